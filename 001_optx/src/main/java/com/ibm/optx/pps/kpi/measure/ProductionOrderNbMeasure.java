/*
 * Counts production orders as the "ProductionOrderNumber" measure, keyed by product, period and
 * production line. Each order contributes 1, so a sum over orders is their count. The period is
 * looked up through the ModelUtils singleton rather than read from the order.
 */
package com.ibm.optx.pps.kpi.measure;

import com.ibm.optx.kpi.dimension.Dimension;
import com.ibm.optx.kpi.measure.DomMeasure;
import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.pps.dmn.ProductionOrder;
import com.ibm.optx.pps.kpi.dimension.PeriodDimension;
import com.ibm.optx.pps.kpi.dimension.ProductDimension;
import com.ibm.optx.pps.kpi.dimension.ProductionLineDimension;
import com.ibm.optx.pps.utils.ModelUtils;

public class ProductionOrderNbMeasure extends DomMeasure<ProductionOrder> {

    public ProductionOrderNbMeasure(PpsCollector collector) {
    	super(collector.getPpsProductionOrderCollection(), "ProductionOrderNumber");
    }

    @Override
    protected double getQuantity(ProductionOrder plan) {
        // A constant 1 per order, so three orders for one product and line total 3.
        return 1.0;
    }

    @Override
    protected Object getDimensionValue(ProductionOrder plan, Dimension dim) {
        if (dim instanceof ProductDimension)
            return plan.getProduct();
        if (dim instanceof PeriodDimension) {
        	// The period comes from ModelUtils for the order, not from a field on the order.
        	ModelUtils modelUtils = ModelUtils.getInstance();
        	return modelUtils.getPeriod(plan);
        }
        if (dim instanceof ProductionLineDimension)
        	return plan.getLine();
        // Location and any other dimension yield null.
        return null;
    }
}
