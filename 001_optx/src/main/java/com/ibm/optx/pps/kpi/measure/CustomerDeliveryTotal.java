/*
 * Measures total delivered quantity per customer plan, read from the collector's PlanCustomer
 * collection under the name "CustomerDeliveryTotal". Each plan can be sliced by product, period or
 * customer.
 */
package com.ibm.optx.pps.kpi.measure;

import com.ibm.optx.kpi.dimension.Dimension;
import com.ibm.optx.kpi.measure.DomMeasure;
import com.ibm.optx.pps.dmn.PlanCustomer;
import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.pps.kpi.dimension.CustomerDimension;
import com.ibm.optx.pps.kpi.dimension.PeriodDimension;
import com.ibm.optx.pps.kpi.dimension.ProductDimension;

public class CustomerDeliveryTotal extends DomMeasure<PlanCustomer> {

	public CustomerDeliveryTotal(PpsCollector collector) {
		super(collector.getPpsPlanCustomerCollection(),"CustomerDeliveryTotal");
	}

	@Override
	protected double getQuantity(PlanCustomer plan) {
		// Forecast and order deliveries are added, so a plan delivering 30 forecast and 20 ordered
		// units counts 50.
		return plan.getForecastQuantityDelivered() + plan.getOrderQuantityDelivered();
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
