/*
 * Exposes raw internal flow quantities as the "FlowInner" measure over the collector's
 * PlanFlowInner collection, with no weights or costs applied.
 */
package com.ibm.optx.pps.kpi.measure;

import com.ibm.optx.kpi.dimension.Dimension;
import com.ibm.optx.kpi.measure.DomMeasure;
import com.ibm.optx.pps.dmn.PlanFlowInner;
import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.pps.kpi.dimension.PeriodDimension;
import com.ibm.optx.pps.kpi.dimension.ProductDimension;

public class FlowInnerMeasure extends DomMeasure<PlanFlowInner> {

	public FlowInnerMeasure(PpsCollector collector) {
		super(collector.getPpsPlanFlowInnerCollection(),"FlowInner");
	}

	@Override
	protected double getQuantity(PlanFlowInner plan) {
		// Unweighted quantity, unlike FlowInnerCost.
		return plan.getQuantity();
	}

	/**
	 * Only product and period are mapped; every other dimension yields null.
	 */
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
