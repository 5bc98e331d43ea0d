/*
 * Prices each customer plan's order shortfall: the undelivered order quantity, scaled by customer
 * priority when that property is selected and set, times the active weight of the missed-order
 * feature for the production-planning task. Settings come from the solution model once, at
 * construction. Plans slice by product, period or customer.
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

public class CustomerMissedOrdersCost extends DomMeasure<PlanCustomer> {
	
	/**
	 * First selected production-planning task, or null if none is selected; passed on to
	 * GoalUtils.getActiveWeight.
	 */
	protected Task<Feature> task;
	boolean useCustomerPriority = false;
	boolean useCustomerOrderPriority = false;

	
	public CustomerMissedOrdersCost(PpsCollector collector) {
		super(collector.getPpsPlanCustomerCollection(),"CustomerMissedOrdersCost");
		Collection<Task<Feature>> tasks = XomUtils.getSolutionModel().getSelectedTasks(Task.PlanProduction.class);
		if (! tasks.isEmpty()) {
			task = tasks.iterator().next();
		}
		useCustomerPriority = XomUtils.isSelectedProperty(Concept.Customer.SINGLETON, Concept.Customer.priority);
		useCustomerOrderPriority = XomUtils.isSelectedProperty(Concept.CustomerOrder.SINGLETON, Concept.CustomerOrder.priority);
	}

	@Override
	protected double getQuantity(PlanCustomer plan) {
		// A fully or over-delivered order contributes zero.
		if (plan.getOrderQuantityDelivered() >= plan.getOrderQuantityRequested()) {
			return 0;
		} else {
			double value = plan.getOrderQuantityRequested() - plan.getOrderQuantityDelivered();
			// A customer without a set priority keeps the raw shortfall, so 40 undelivered units
			// stay 40; with priority 3 they become 120.
			if (useCustomerPriority && plan.getCustomer().isSetPriority()) {
				value *= (double)plan.getCustomer().getPriority();
			}
			return GoalUtils.getActiveWeight(plan.getCollector(), task, Feature.MinimizeMissedCustomerOrdersPenalties.class) * value;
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
