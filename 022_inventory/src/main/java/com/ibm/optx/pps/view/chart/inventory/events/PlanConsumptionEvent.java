/*
 * Reports how much of one product a planned production run consumes, as a dated chart value placed
 * at the middle of the run's period.
 */
package com.ibm.optx.pps.view.chart.inventory.events;

import com.ibm.optx.pps.dmn.BillOfMaterialsItem;
import com.ibm.optx.pps.dmn.PlanProduction;
import com.ibm.optx.pps.dmn.Product;
import com.ibm.optx.pps.utils.ModelUtils;
import com.ibm.optx.shared.scheduling.ValuedEvent;

import java.util.Date;

public class PlanConsumptionEvent implements ValuedEvent {

	PlanProduction prod;
	Product product;

	public PlanConsumptionEvent(PlanProduction prod, Product product) {
		this.prod = prod;
		this.product = product;
	}

	@Override
	public Date getDate() {
		return new Date((prod.getPeriod().getStart().getId().getTime() + prod
				.getPeriod().getEnd().getId().getTime() + ModelUtils.DAY) / 2);
	}

	@Override
	public double getValue() {
		for (BillOfMaterialsItem item : prod.getRecipe().getBillOfMaterials()
				.getItems()) {
			if (item.getProduct().equals(product)) {
				// Only the first matching recipe line counts: 10 units made at 2 per unit give
				// -20, and a product missing from the recipe falls through to 0.
				return prod.getQuantity() * item.getQuantity() * (-1);
			}
		}
		return 0;
	}

}
