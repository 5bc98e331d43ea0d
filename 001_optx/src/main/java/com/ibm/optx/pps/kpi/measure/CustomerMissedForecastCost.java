/*
 * Prices each customer plan's forecast shortfall: the undelivered forecast quantity, optionally
 * scaled by customer priority, times the active weight of the missed-forecast feature for the
 * production-planning task. The task and the priority switch are read once from the solution model
 * at construction. Plans slice by product, period or customer.
 */
package com.ibm.optx.pps.kpi.measure;

import com.ibm.optx.kpi.dimension.Dimension;
import com.ibm.optx.kpi.measure.DomMeasure;
import com.ibm.optx.pps.dmn.PlanCustomer;
import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.pps.dmn.config.Concept;
import com.ibm.optx.pps.dmn.config.Feature;
import com.ibm.optx.pps.dmn.config.Task;
import com.ibm.optx.pps.kpi.dimension.CustomerDimension;
import com.ibm.optx.pps.kpi.dimension.PeriodDimension;
import com.ibm.optx.pps.kpi.dimension.ProductDimension;
import com.ibm.optx.pps.utils.GoalUtils;
import com.ibm.optx.pps.utils.XomUtils;

import java.util.Collection;

public class CustomerMissedForecastCost extends DomMeasure<PlanCustomer> {

	/**
	 * First selected production-planning task, or null when none is selected.
	 */
	protected Task<Feature> task;
	boolean useCustomerPriority = false;

	public CustomerMissedForecastCost(PpsCollector collector) {
		super(collector.getPpsPlanCustomerCollection(),"CustomerMissedForecastCost");
		Collection<Task<Feature>> tasks = XomUtils.getSolutionModel().getSelectedTasks(Task.PlanProduction.class);
		if (! tasks.isEmpty()) {
			task = tasks.iterator().next();
		}
		useCustomerPriority = XomUtils.isSelectedProperty(Concept.Customer.SINGLETON, Concept.Customer.priority);
	}

	@Override
	protected double getQuantity(PlanCustomer plan) {
		// Meeting or exceeding the requested forecast costs nothing.
		if (plan.getForecastQuantityDelivered() >= plan.getForecastQuantityRequested()) {
			return 0;
		} else {
			double value = plan.getForecastQuantityRequested() - plan.getForecastQuantityDelivered();
			// Example: requested 100, delivered 70, priority 2 gives 60 before the weight;
			// priority is applied whenever the property is selected.
			if (useCustomerPriority) {
				value *= (double)plan.getCustomer().getPriority();
			}
			return GoalUtils.getActiveWeight(plan.getCollector(), task, Feature.MinimizeMissedForecastPenalties.class) * value;
		}
	}


	@Override
	protected Object getDimensionValue(PlanCustomer plan, Dimension dim) {
		if (dim instanceof ProductDimension) {
			return plan.getProduct();
		} else if (dim instanceof PeriodDimension) {
			return plan.getPeriod();
		} else if (dim instanceof CustomerDimension) {
			return plan.getCustomer();
		} else {
			return null;
		}
	}
}
