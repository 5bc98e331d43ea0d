/*
 * Computes the "ProductionLineIdleTime" measure, the part of each production line usage record's
 * period not covered by scheduled usage. It is keyed by period, production line and the line's
 * location. No goal weight is applied.
 */
package com.ibm.optx.pps.kpi.measure;

import com.ibm.optx.kpi.dimension.Dimension;
import com.ibm.optx.kpi.measure.DomMeasure;
import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.pps.dmn.ProductionLineUsage;
import com.ibm.optx.pps.kpi.dimension.LocationDimension;
import com.ibm.optx.pps.kpi.dimension.PeriodDimension;
import com.ibm.optx.pps.kpi.dimension.ProductionLineDimension;

public class ProductionLineIdleTimeMeasure extends DomMeasure<ProductionLineUsage> {

    public ProductionLineIdleTimeMeasure(PpsCollector collector) {
    	super(collector.getPpsProductionLineUsageCollection(), "ProductionLineIdleTime");
    }

    @Override
    protected double getQuantity(ProductionLineUsage plan) {
        // Period length in seconds, the end day counted inclusively
        double periodDuration = (plan.getPeriod().getEnd().getId().getTime() + 86400000L - plan.getPeriod().getStart().getId().getTime()) / 1000l;
        // Worked example: a period starting and ending on the same day gives (0 + 86400000) / 1000
        // = 86400 seconds, so a scheduled usage of 30000 leaves 56400. No lower bound is applied,
        // so usage above the period length gives a negative value. The millisecond difference is
        // divided as a long, so any fraction of a second is dropped before the conversion to
        // double.
        return periodDuration - plan.getScheduleUsage();
    }

    @Override
    protected Object getDimensionValue(ProductionLineUsage plan, Dimension dim) {
        if (dim instanceof PeriodDimension)
            return plan.getPeriod();
        if (dim instanceof ProductionLineDimension)
        	return plan.getLine();
        // Location comes from the production line, since the usage record is read here only
        // through its line.
        if (dim instanceof LocationDimension)
        	return plan.getLine().getLocation();
        return null;
    }
}
