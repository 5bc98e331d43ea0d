/*
 * Exposes raw inbound flow quantities as the "FlowIn" measure over the collector's PlanFlowIn
 * collection, unweighted and uncosted.
 */
package com.ibm.optx.pps.kpi.measure;

import com.ibm.optx.kpi.dimension.Dimension;
import com.ibm.optx.kpi.measure.DomMeasure;
import com.ibm.optx.pps.dmn.PlanFlowIn;
import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.pps.kpi.dimension.LocationDimension;
import com.ibm.optx.pps.kpi.dimension.PeriodDimension;
import com.ibm.optx.pps.kpi.dimension.ProductDimension;
import com.ibm.optx.pps.kpi.dimension.SupplierDimension;

public class FlowInMeasure extends DomMeasure<PlanFlowIn> {

	public FlowInMeasure(PpsCollector collector) {
		super(collector.getPpsPlanFlowInCollection(),"FlowIn");
	}
	
	@Override
	protected double getQuantity(PlanFlowIn plan) {
		// The plan quantity is taken as is, with no weight or lane cost, unlike FlowInCost.
		return plan.getQuantity();
	}

	/**
	 * Product, period, supplier and location dimensions map to the plan's fields; any other
	 * dimension yields null.
	 */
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
