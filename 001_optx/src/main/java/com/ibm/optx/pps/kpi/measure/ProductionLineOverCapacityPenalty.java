/*
 * Computes the "ProductionLineOverCapacityPenalty" measure, a weighted penalty on planned line
 * usage beyond the period's duration from ModelUtils. It is keyed only by production line and
 * period. The constructor keeps the first selected production-planning task, and getQuantity
 * applies that task's active weight for the over-capacity feature to the excess.
 */
package com.ibm.optx.pps.kpi.measure;

import com.ibm.optx.kpi.dimension.Dimension;
import com.ibm.optx.kpi.measure.DomMeasure;
import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.pps.dmn.ProductionLineUsage;
import com.ibm.optx.pps.dmn.config.Feature;
import com.ibm.optx.pps.dmn.config.Task;
import com.ibm.optx.pps.kpi.dimension.PeriodDimension;
import com.ibm.optx.pps.kpi.dimension.ProductionLineDimension;
import com.ibm.optx.pps.utils.GoalUtils;
import com.ibm.optx.pps.utils.ModelUtils;
import com.ibm.optx.pps.utils.XomUtils;

import java.util.Collection;

public class ProductionLineOverCapacityPenalty  extends DomMeasure<ProductionLineUsage>{
    /**
     * First selected production-planning task, or null when none is selected; used only for the
     * weight lookup.
     */
    protected Task<Feature> task;
    
    public ProductionLineOverCapacityPenalty(PpsCollector collector) {
        super(collector.getPpsProductionLineUsageCollection(), "ProductionLineOverCapacityPenalty");
        Collection<Task<Feature>> tasks = XomUtils.getSolutionModel().getSelectedTasks(Task.PlanProduction.class);
        if (!tasks.isEmpty()) {
              task = tasks.iterator().next(); 
        }
    }
    
    @Override
    protected double getQuantity(ProductionLineUsage plan) {
        // Planned usage, not the scheduled usage that the idle and usage-time measures read.
        double over = plan.getPlanUsage();
        double duration = ModelUtils.getDuration(plan.getPeriod());
        // Usage below the period duration carries no penalty; at equality the excess is zero, so
        // the result is zero too.
        if (over < duration) {
          return 0;
        }
        // Example: usage 100000, duration 86400 and weight 1 give 1 * 13600 = 13600.
        return GoalUtils.getActiveWeight(plan.getCollector(), task,
        Feature.MinimizeOverCapacityPenalty.class)
        * (over - duration);
    }
    
    @Override
    protected Object getDimensionValue(ProductionLineUsage plan,
    		Dimension dim) {
        if (dim instanceof ProductionLineDimension)
              return plan.getLine();
        if (dim instanceof PeriodDimension)
              return plan.getPeriod();
        // Location and product are not supported here, so they yield null.
        return null;
    }
}
