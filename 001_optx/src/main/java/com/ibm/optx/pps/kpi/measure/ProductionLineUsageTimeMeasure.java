/*
 * Reports each production line usage record's scheduled usage as the "ProductionLineUsageTime"
 * measure, keyed by period, production line and the line's location. No goal weight is applied, so
 * the values pair directly with the idle-time measure over the same records.
 */
package com.ibm.optx.pps.kpi.measure;

import com.ibm.optx.kpi.dimension.Dimension;
import com.ibm.optx.kpi.measure.DomMeasure;
import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.pps.dmn.ProductionLineUsage;
import com.ibm.optx.pps.kpi.dimension.LocationDimension;
import com.ibm.optx.pps.kpi.dimension.PeriodDimension;
import com.ibm.optx.pps.kpi.dimension.ProductionLineDimension;

public class ProductionLineUsageTimeMeasure extends DomMeasure<ProductionLineUsage> {

    public ProductionLineUsageTimeMeasure(PpsCollector collector) {
    	super(collector.getPpsProductionLineUsageCollection(), "ProductionLineUsageTime");
    }

    @Override
    protected double getQuantity(ProductionLineUsage plan) {
        // Scheduled usage, unweighted; the over-capacity penalty reads planned usage instead.
        return plan.getScheduleUsage();
    }

    @Override
    protected Object getDimensionValue(ProductionLineUsage plan, Dimension dim) {
        if (dim instanceof PeriodDimension)
            return plan.getPeriod();
        if (dim instanceof ProductionLineDimension)
        	return plan.getLine();
        // Location is taken from the production line.
        if (dim instanceof LocationDimension)
        	return plan.getLine().getLocation();
        // Product and any other dimension yield null.
        return null;
    }
}
