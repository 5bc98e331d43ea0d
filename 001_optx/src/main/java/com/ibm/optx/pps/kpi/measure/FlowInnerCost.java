/*
 * Prices internal flows: each PlanFlowInner quantity times the variable cost of the inner lane
 * from its origin to its destination, times the active weight of the inner transport cost feature.
 * Only product and period dimensions are mapped.
 */
package com.ibm.optx.pps.kpi.measure;

import com.ibm.optx.kpi.dimension.Dimension;
import com.ibm.optx.kpi.measure.DomMeasure;
import com.ibm.optx.pps.dmn.LaneInner;
import com.ibm.optx.pps.dmn.PlanFlowInner;
import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.pps.dmn.config.Feature;
import com.ibm.optx.pps.dmn.config.Task;
import com.ibm.optx.pps.kpi.dimension.PeriodDimension;
import com.ibm.optx.pps.kpi.dimension.ProductDimension;
import com.ibm.optx.pps.utils.GoalUtils;
import com.ibm.optx.pps.utils.XomUtils;

import java.util.Collection;

public class FlowInnerCost extends DomMeasure<PlanFlowInner> {

	/**
	 * First selected production-planning task, or null when none is selected.
	 */
	protected Task<Feature> task;

	public FlowInnerCost(PpsCollector collector) {
		super(collector.getPpsPlanFlowInnerCollection(),"FlowInnerCost");
		Collection<Task<Feature>> tasks = XomUtils.getSolutionModel().getSelectedTasks(Task.PlanProduction.class);
		if (! tasks.isEmpty()) {
			task = tasks.iterator().next();
		}
	}

	@Override
	protected double getQuantity(PlanFlowInner plan) {
		PpsCollector collector = plan.getCollector();
		// The lane is found by the plan's from and to ends; with assertions off a missing lane
		// surfaces as a NullPointerException.
		LaneInner lane = collector.getFromPpsLaneInnerCollection(plan.getFrom(), plan.getTo());
		assert (lane != null);
		return GoalUtils.getActiveWeight(plan.getCollector(), task, Feature.MinimizeLaneInnerTransportationCost.class)  *  plan.getQuantity()  *  lane.getVariableCost();
	}

	@Override
	protected Object getDimensionValue(PlanFlowInner plan, Dimension dim) {
		if (dim instanceof ProductDimension) {
			return plan.getProduct();
		} else if (dim instanceof PeriodDimension) {
			return plan.getPeriod();
		} else {
			return null;
		}
	}
}
