/*
 * Computes the "ProductionCost" measure, the weighted variable cost of each production plan
 * record. It is keyed by product, period, production line and the line's location. The constructor
 * keeps the first selected production-planning task, and getQuantity multiplies that task's active
 * weight for the production-cost feature by planned quantity and the recipe's variable cost.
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

public class ProductionCostMeasure extends DomMeasure<PlanProduction> {

	/**
	 * First selected production-planning task, or null when none is selected; used only for the
	 * weight lookup.
	 */
	protected Task<Feature> task;
    
    public ProductionCostMeasure(PpsCollector collector) {
    	super(collector.getPpsPlanProductionCollection(), "ProductionCost");
        Collection<Task<Feature>> tasks = XomUtils.getSolutionModel().getSelectedTasks(Task.PlanProduction.class);
        if (!tasks.isEmpty()) {
        	task = tasks.iterator().next(); 
        }
    }

    @Override
    protected double getQuantity(PlanProduction plan) {
    	// A recipe without a variable cost contributes zero rather than using an unset value.
    	if (! plan.getRecipe().isSetVariableCost()) {
    		return 0.0;
    	}
		// Example: weight 1, quantity 200 and variable cost 0.5 give 1 * 200 * 0.5 = 100.
		return GoalUtils.getActiveWeight(plan.getCollector(), task, Feature.MinimizeProductionCost.class)
				* plan.getQuantity() * plan.getRecipe().getVariableCost();
    }

    @Override
    protected Object getDimensionValue(PlanProduction plan, Dimension dim) {
        if (dim instanceof ProductDimension)
            return plan.getProduct();
        if (dim instanceof PeriodDimension)
            return plan.getPeriod();
        if (dim instanceof ProductionLineDimension)
        	return plan.getLine();
        // Location is not read from the record itself but taken from its production line.
        if (dim instanceof LocationDimension)
        	return plan.getLine().getLocation();
        // Any other dimension yields null.
        return null;
    }
}
