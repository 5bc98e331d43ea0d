/*
 * Prices outbound flows: each PlanFlowOut quantity times the variable cost of the outbound lane
 * for its customer and location, times the active weight of the outbound transport cost feature.
 * Plans slice by product, period, customer or location.
 */
package com.ibm.optx.pps.kpi.measure;

import com.ibm.optx.kpi.dimension.Dimension;
import com.ibm.optx.kpi.measure.DomMeasure;
import com.ibm.optx.pps.dmn.LaneOut;
import com.ibm.optx.pps.dmn.PlanFlowOut;
import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.pps.dmn.config.Feature;
import com.ibm.optx.pps.dmn.config.Task;
import com.ibm.optx.pps.kpi.dimension.CustomerDimension;
import com.ibm.optx.pps.kpi.dimension.LocationDimension;
import com.ibm.optx.pps.kpi.dimension.PeriodDimension;
import com.ibm.optx.pps.kpi.dimension.ProductDimension;
import com.ibm.optx.pps.utils.GoalUtils;
import com.ibm.optx.pps.utils.XomUtils;

import java.util.Collection;

public class FlowOutCost extends DomMeasure<PlanFlowOut> {

	/**
	 * First selected production-planning task, or null when none is selected.
	 */
	protected Task<Feature> task;

	public FlowOutCost(PpsCollector collector) {
		super(collector.getPpsPlanFlowOutCollection(),"FlowOutCost");
		Collection<Task<Feature>> tasks = XomUtils.getSolutionModel().getSelectedTasks(Task.PlanProduction.class);
		if (! tasks.isEmpty()) {
			task = tasks.iterator().next();
		}
	}

	@Override
	protected double getQuantity(PlanFlowOut plan) {
		PpsCollector collector = plan.getCollector();
		// Lane lookup takes the customer first, then the location; with assertions off a missing
		// lane surfaces as a NullPointerException at getVariableCost.
		LaneOut lane = collector.getFromPpsLaneOutCollection(plan.getCustomer(),plan.getLocation());
		assert (lane != null);
		// Example: weight 2, quantity 10, variable cost 3 gives 60.
		return GoalUtils.getActiveWeight(plan.getCollector(), task, Feature.MinimizeLaneOutTransportationCost.class)  *  plan.getQuantity()  *  lane.getVariableCost();
	}

	@Override
	protected Object getDimensionValue(PlanFlowOut plan, Dimension dim) {
		if (dim instanceof ProductDimension) {
			return plan.getProduct();
		} else if (dim instanceof PeriodDimension) {
			return plan.getPeriod();
		} else if (dim instanceof CustomerDimension) {
			return plan.getCustomer();
		} else if (dim instanceof LocationDimension) {
			return plan.getLocation();
		} else {
			return null;
		}
	}
}
