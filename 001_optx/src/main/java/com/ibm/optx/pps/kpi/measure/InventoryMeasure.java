/*
 * Reports each plan inventory record's end inventory as the "Inventory" measure, keyed by product,
 * period and location. No goal weight or cost is applied, so values stay in inventory units.
 */
package com.ibm.optx.pps.kpi.measure;

import com.ibm.optx.kpi.dimension.Dimension;
import com.ibm.optx.kpi.measure.DomMeasure;
import com.ibm.optx.pps.dmn.PlanInventory;
import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.pps.kpi.dimension.LocationDimension;
import com.ibm.optx.pps.kpi.dimension.PeriodDimension;
import com.ibm.optx.pps.kpi.dimension.ProductDimension;

public class InventoryMeasure extends DomMeasure<PlanInventory> {

    public InventoryMeasure(PpsCollector collector) {
    	super(collector.getPpsPlanInventoryCollection(), "Inventory");
    }

    @Override
    protected double getQuantity(PlanInventory plan) {
        // Raw end inventory with no weighting, unlike the cost and penalty measures on the same
        // records.
        return plan.getEndInventory();
    }

    @Override
    protected Object getDimensionValue(PlanInventory plan, Dimension dim) {
        if (dim instanceof ProductDimension)
            return plan.getProduct();
        if (dim instanceof PeriodDimension)
            return plan.getPeriod();
        if (dim instanceof LocationDimension)
        	return plan.getLocation();
        // Dimensions other than product, period and location give null.
        return null;
    }
}
