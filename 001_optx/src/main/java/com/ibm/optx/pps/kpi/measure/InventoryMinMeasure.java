/*
 * Computes the "InventoryMin" measure, a weighted penalty on each plan inventory record whose end
 * inventory falls to or below its minimum, keyed by product, period and location. The constructor
 * keeps the first selected production-planning task, and getQuantity uses that task's active
 * weight for the missed-target-inventory feature. Records with no minimum set, or with end
 * inventory strictly above it, contribute zero.
 */
package com.ibm.optx.pps.kpi.measure;

import com.ibm.optx.kpi.dimension.Dimension;
import com.ibm.optx.kpi.measure.DomMeasure;
import com.ibm.optx.pps.dmn.PlanInventory;
import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.pps.dmn.config.Feature;
import com.ibm.optx.pps.dmn.config.Task;
import com.ibm.optx.pps.kpi.dimension.LocationDimension;
import com.ibm.optx.pps.kpi.dimension.PeriodDimension;
import com.ibm.optx.pps.kpi.dimension.ProductDimension;
import com.ibm.optx.pps.utils.GoalUtils;
import com.ibm.optx.pps.utils.XomUtils;

import java.util.Collection;

public class InventoryMinMeasure extends DomMeasure<PlanInventory> {

	/**
	 * First selected production-planning task, or null when none is selected; used only for the
	 * weight lookup.
	 */
	protected Task<Feature> task;
    
    public InventoryMinMeasure(PpsCollector collector) {
    	super(collector.getPpsPlanInventoryCollection(), "InventoryMin");
        Collection<Task<Feature>> tasks = XomUtils.getSolutionModel().getSelectedTasks(Task.PlanProduction.class);
        if (!tasks.isEmpty()) {
        	task = tasks.iterator().next(); 
        }
    }

    @Override
    protected double getQuantity(PlanInventory plan) {
    	// An unset minimum means there is no floor to miss, so the penalty is zero.
    	if (! plan.isSetMinInventory()) {
    		return 0.0;
    	}
        // Equality falls through, but the shortfall is then zero, so the result is still zero.
        if (plan.getEndInventory() > plan.getMinInventory()) {
        	return 0.0;
        }
        // Here end inventory is at most the minimum, so the absolute value equals the shortfall;
        // example: minimum 50, end 20, weight 1 give 1 * 30 = 30.
        return GoalUtils.getActiveWeight(plan.getCollector(), task, Feature.MinimizeMissedTargetInventoryPenalties.class)
    			* Math.abs(plan.getMinInventory() - plan.getEndInventory());
    }

    @Override
    protected Object getDimensionValue(PlanInventory plan, Dimension dim) {
        if (dim instanceof ProductDimension)
            return plan.getProduct();
        if (dim instanceof PeriodDimension)
            return plan.getPeriod();
        if (dim instanceof LocationDimension)
        	return plan.getLocation();
        return null;
    }
}
