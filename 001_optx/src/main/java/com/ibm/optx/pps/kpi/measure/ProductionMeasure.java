/*
 * Computes the "Production" measure, each production plan record's planned quantity scaled by the
 * active weight of the maximize-production feature for the first selected production-planning
 * task. It is keyed by product, period, production line and the line's location. The constructor
 * fetches the task once, and getQuantity reuses it for every record.
 */
package com.ibm.optx.pps.kpi.measure;

import com.ibm.optx.kpi.dimension.Dimension;
import com.ibm.optx.kpi.measure.DomMeasure;
import com.ibm.optx.pps.dmn.PlanProduction;
import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.pps.dmn.config.Feature;
import com.ibm.optx.pps.dmn.config.Task;
import com.ibm.optx.pps.kpi.dimension.LocationDimension;
import com.ibm.optx.pps.kpi.dimension.PeriodDimension;
import com.ibm.optx.pps.kpi.dimension.ProductDimension;
import com.ibm.optx.pps.kpi.dimension.ProductionLineDimension;
import com.ibm.optx.pps.utils.GoalUtils;
import com.ibm.optx.pps.utils.XomUtils;

import java.util.Collection;

public class ProductionMeasure extends DomMeasure<PlanProduction> {

	/**
	 * First selected production-planning task, or null when none is selected; used only for the
	 * weight lookup.
	 */
	protected Task<Feature> task;
    
    public ProductionMeasure(PpsCollector collector) {
    	super(collector.getPpsPlanProductionCollection(), "Production");
        Collection<Task<Feature>> tasks = XomUtils.getSolutionModel().getSelectedTasks(Task.PlanProduction.class);
        if (!tasks.isEmpty()) {
        	task = tasks.iterator().next(); 
        }
    }

    @Override
    protected double getQuantity(PlanProduction plan) {
		// Example: weight 1 and quantity 500 give 500. With a weight of 0, every record reports
		// zero.
		return GoalUtils.getActiveWeight(plan.getCollector(), task, Feature.MaximizeProduction.class)
				* plan.getQuantity();
    }

    @Override
    protected Object getDimensionValue(PlanProduction plan, Dimension dim) {
        if (dim instanceof ProductDimension)
            return plan.getProduct();
        if (dim instanceof PeriodDimension)
            return plan.getPeriod();
        if (dim instanceof ProductionLineDimension)
        	return plan.getLine();
        // Location is derived from the production line.
        if (dim instanceof LocationDimension)
        	return plan.getLine().getLocation();
        // Any other dimension yields null.
        return null;
    }
}
