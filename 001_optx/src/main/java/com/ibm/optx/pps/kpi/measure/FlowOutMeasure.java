/*
 * Exposes raw outbound flow quantities as the "FlowOut" measure over the collector's PlanFlowOut
 * collection, with no weight or lane cost applied.
 */
package com.ibm.optx.pps.kpi.measure;

import com.ibm.optx.kpi.dimension.Dimension;
import com.ibm.optx.kpi.measure.DomMeasure;
import com.ibm.optx.pps.dmn.PlanFlowOut;
import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.pps.kpi.dimension.CustomerDimension;
import com.ibm.optx.pps.kpi.dimension.LocationDimension;
import com.ibm.optx.pps.kpi.dimension.PeriodDimension;
import com.ibm.optx.pps.kpi.dimension.ProductDimension;

public class FlowOutMeasure extends DomMeasure<PlanFlowOut> {

	public FlowOutMeasure(PpsCollector collector) {
		super(collector.getPpsPlanFlowOutCollection(),"FlowOut");
	}

	@Override
	protected double getQuantity(PlanFlowOut plan) {
		// Returns the plan quantity unchanged, the same figure FlowOutCost multiplies by weight
		// and lane cost.
		return plan.getQuantity();
	}

	/**
	 * Product, period, customer and location dimensions map to the plan's matching fields; any
	 * other dimension yields null, as in FlowOutCost.
	 */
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
