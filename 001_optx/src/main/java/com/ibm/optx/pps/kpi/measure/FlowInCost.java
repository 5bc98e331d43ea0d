/*
 * Prices inbound flows: each PlanFlowIn quantity times the variable cost of the inbound lane
 * matching its location and supplier, times the active weight of the inbound transport cost
 * feature. Plans slice by product, period, supplier or location.
 */
package com.ibm.optx.pps.kpi.measure;

import com.ibm.optx.kpi.dimension.Dimension;
import com.ibm.optx.kpi.measure.DomMeasure;
import com.ibm.optx.pps.dmn.LaneIn;
import com.ibm.optx.pps.dmn.PlanFlowIn;
import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.pps.dmn.config.Feature;
import com.ibm.optx.pps.dmn.config.Task;
import com.ibm.optx.pps.kpi.dimension.LocationDimension;
import com.ibm.optx.pps.kpi.dimension.PeriodDimension;
import com.ibm.optx.pps.kpi.dimension.ProductDimension;
import com.ibm.optx.pps.kpi.dimension.SupplierDimension;
import com.ibm.optx.pps.utils.GoalUtils;
import com.ibm.optx.pps.utils.ModelUtils;
import com.ibm.optx.pps.utils.XomUtils;

import java.util.Collection;

public class FlowInCost extends DomMeasure<PlanFlowIn> {
	
	/**
	 * First selected production-planning task, or null when none is selected.
	 */
	protected Task<Feature> task;
	
	public FlowInCost(PpsCollector collector) {
		super(collector.getPpsPlanFlowInCollection(),"FlowInCost");
		Collection<Task<Feature>> tasks = XomUtils.getSolutionModel().getSelectedTasks(Task.PlanProduction.class);
		if (! tasks.isEmpty()) {
			task = tasks.iterator().next();
		}
	}

	@Override
	protected double getQuantity(PlanFlowIn plan) {
		ModelUtils.getInstance();
		// The lane is looked up per plan by location and supplier; the assert only runs with
		// assertions enabled, otherwise a missing lane fails at getVariableCost with a
		// NullPointerException.
		LaneIn lane = plan.getCollector().getFromPpsLaneInCollection(plan.getLocation(),plan.getSupplier());
		assert (lane != null);
		// Example: weight 1, quantity 50, variable cost 2.5 gives 125.
		return GoalUtils.getActiveWeight(plan.getCollector(), task, Feature.MinimizeLaneInTransportationCost.class) * plan.getQuantity() * lane.getVariableCost();
	}

	@Override
	protected Object getDimensionValue(PlanFlowIn plan, Dimension dim) {
		if (dim instanceof ProductDimension) {
			return plan.getProduct();
		} else if (dim instanceof PeriodDimension) {
			return plan.getPeriod();
		} else if (dim instanceof SupplierDimension) {
			return plan.getSupplier();
		} else if (dim instanceof LocationDimension) {
			return plan.getLocation();
		} else {
			return null;
		}
	}
}
