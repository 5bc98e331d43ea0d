/*
 * Reports each production order's quantity as the "ProductionOrderQuantity" measure, keyed by
 * product, period and production line. It uses the same dimension mapping as the order-count
 * measure, so the two can be compared per key. The period is looked up through the ModelUtils
 * singleton.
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

public class ProductionOrderQuantityMeasure extends DomMeasure<ProductionOrder> {

    public ProductionOrderQuantityMeasure(PpsCollector collector) {
    	super(collector.getPpsProductionOrderCollection(), "ProductionOrderQuantity");
    }

    @Override
    protected double getQuantity(ProductionOrder order) {
    	// Raw order quantity with no goal weight, unlike the production plan measures.
    	return order.getQuantity();
    }

    @Override
    protected Object getDimensionValue(ProductionOrder plan, Dimension dim) {
        if (dim instanceof ProductDimension)
            return plan.getProduct();
        if (dim instanceof PeriodDimension) {
        	// The period is found for the order through ModelUtils rather than read directly from
        	// it.
        	ModelUtils modelUtils = ModelUtils.getInstance();
        	return modelUtils.getPeriod(plan);
        }
        if (dim instanceof ProductionLineDimension)
        	return plan.getLine();
        // Location and any other dimension yield null.
        return null;
    }
}
