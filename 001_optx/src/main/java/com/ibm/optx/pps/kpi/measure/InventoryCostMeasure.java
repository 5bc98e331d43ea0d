/*
 * Computes a weighted inventory holding cost for each plan inventory record and exposes it as the
 * "InventoryCost" measure, keyed by product, period and location. The constructor hands the
 * collector's plan inventory collection to the superclass and keeps the first selected
 * production-planning task. getQuantity looks up the record's product-location properties through
 * the record's own collector, then multiplies the task's active weight for the inventory-cost
 * feature by end inventory and variable inventory cost.
 */
package com.ibm.optx.pps.kpi.measure;

import com.ibm.optx.kpi.dimension.Dimension;
import com.ibm.optx.kpi.measure.DomMeasure;
import com.ibm.optx.pps.dmn.PlanInventory;
import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.pps.dmn.ProductLocationProperties;
import com.ibm.optx.pps.dmn.config.Feature;
import com.ibm.optx.pps.dmn.config.Task;
import com.ibm.optx.pps.kpi.dimension.LocationDimension;
import com.ibm.optx.pps.kpi.dimension.PeriodDimension;
import com.ibm.optx.pps.kpi.dimension.ProductDimension;
import com.ibm.optx.pps.utils.GoalUtils;
import com.ibm.optx.pps.utils.XomUtils;

import java.util.Collection;

public class InventoryCostMeasure extends DomMeasure<PlanInventory> {

    /**
     * First selected production-planning task; it stays null when no such task is selected, and is
     * passed unchanged to the weight lookup.
     */
    protected Task<Feature> task;

    public InventoryCostMeasure(PpsCollector collector) {
	super(collector.getPpsPlanInventoryCollection(), "InventoryCost");
	Collection<Task<Feature>> tasks = XomUtils.getSolutionModel().getSelectedTasks(Task.PlanProduction.class);
        if (!tasks.isEmpty()) {
        	task = tasks.iterator().next(); 
        }
    }

    @Override
    protected double getQuantity(PlanInventory plan) {
        PpsCollector collector = plan.getCollector();
        ProductLocationProperties props = collector.getFromPpsProductLocationPropertiesCollection(plan.getLocation(), plan.getProduct());
        // A product and location with no properties contributes zero instead of failing on a null
        // lookup.
        if (props == null) {
            return 0;
        }
        // Example: weight 1, end inventory 40 and variable cost 2.5 give 1 * 40 * 2.5 = 100.
        return GoalUtils.getActiveWeight(collector, task, Feature.MinimizeInventoryCost.class)
				* plan.getEndInventory() * props.getVariableInventoryCost();
    }

    @Override
    protected Object getDimensionValue(PlanInventory plan, Dimension dim) {
        if (dim instanceof ProductDimension)
            return plan.getProduct();
        if (dim instanceof PeriodDimension)
            return plan.getPeriod();
        if (dim instanceof LocationDimension)
            return plan.getLocation();
        // Any dimension other than product, period or location yields null for this record.
        return null;
    }
}
