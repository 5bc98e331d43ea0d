/*
 * Computes the "InventoryMax" measure, a weighted penalty on each plan inventory record whose end
 * inventory reaches its maximum, keyed by product, period and location. The constructor keeps the
 * first selected production-planning task, and getQuantity uses that task's active weight for the
 * missed-target-inventory feature. Records with no maximum set, or with end inventory strictly
 * below it, contribute zero.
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

public class InventoryMaxMeasure extends DomMeasure<PlanInventory> {

	/**
	 * First selected production-planning task, or null when none is selected; used only for the
	 * weight lookup.
	 */
	protected Task<Feature> task;
    
    public InventoryMaxMeasure(PpsCollector collector) {
    	super(collector.getPpsPlanInventoryCollection(), "InventoryMax");
        Collection<Task<Feature>> tasks = XomUtils.getSolutionModel().getSelectedTasks(Task.PlanProduction.class);
        if (!tasks.isEmpty()) {
        	task = tasks.iterator().next(); 
        }
    }

    @Override
    protected double getQuantity(PlanInventory plan) {
    	// An unset maximum means there is nothing to exceed, so the penalty is zero.
    	if (! plan.isSetMaxInventory()) {
    		return 0.0;
    	}
        // Equality falls through, but then the excess is zero, so the result is still zero.
        if (plan.getEndInventory() < plan.getMaxInventory()) {
        	return 0.0;
        }
        // Here end inventory is at least the maximum, so the absolute value equals the excess;
        // example: maximum 100, end 130, weight 2 give 2 * 30 = 60.
        return GoalUtils.getActiveWeight(plan.getCollector(), task, Feature.MinimizeMissedTargetInventoryPenalties.class)
    			* Math.abs(plan.getMaxInventory() - plan.getEndInventory());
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
