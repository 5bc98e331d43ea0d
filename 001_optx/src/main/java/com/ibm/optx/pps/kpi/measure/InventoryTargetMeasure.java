/*
 * Computes the "InventoryTarget" measure, a weighted penalty on how far each plan inventory
 * record's end inventory lies from its target, keyed by product, period and location. The
 * constructor keeps the first selected production-planning task, and getQuantity uses that task's
 * active weight for the missed-target-inventory feature. Unlike the minimum and maximum measures,
 * deviation on either side is penalized.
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

public class InventoryTargetMeasure extends DomMeasure<PlanInventory> {

	/**
	 * First selected production-planning task, or null when none is selected; used only for the
	 * weight lookup.
	 */
	protected Task<Feature> task;
    
    public InventoryTargetMeasure(PpsCollector collector) {
    	super(collector.getPpsPlanInventoryCollection(), "InventoryTarget");
        Collection<Task<Feature>> tasks = XomUtils.getSolutionModel().getSelectedTasks(Task.PlanProduction.class);
        if (!tasks.isEmpty()) {
        	task = tasks.iterator().next(); 
        }
    }

    @Override
    protected double getQuantity(PlanInventory plan) {
    	// Records without a target contribute zero.
    	if (! plan.isSetTargetInventory()) {
    		return 0.0;
    	}
        // The absolute value makes shortfall and surplus count alike; example: target 100 and
        // weight 1 give 20 for an end inventory of either 80 or 120.
        return GoalUtils.getActiveWeight(plan.getCollector(), task, Feature.MinimizeMissedTargetInventoryPenalties.class)
    			* Math.abs(plan.getEndInventory() - plan.getTargetInventory());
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
