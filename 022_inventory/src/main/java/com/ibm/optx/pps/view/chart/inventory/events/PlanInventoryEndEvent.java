/*
 * Charts a planned inventory's end stock level, dated at the period end shifted by ModelUtils.DAY
 * rather than at the midpoint the other events use.
 */
package com.ibm.optx.pps.view.chart.inventory.events;

import com.ibm.optx.pps.dmn.PlanInventory;
import com.ibm.optx.pps.utils.ModelUtils;
import com.ibm.optx.shared.scheduling.ValuedEvent;

import java.util.Date;

public class PlanInventoryEndEvent implements ValuedEvent {

	PlanInventory inventory;

	public PlanInventoryEndEvent(PlanInventory inventory) {
		this.inventory=inventory;
	}
	
	@Override
	public Date getDate() {
		return new Date(inventory.getPeriod().getEnd().getId().getTime() + ModelUtils.DAY);
	}

	@Override
	public double getValue() {
		return inventory.getEndInventory();
	}

}
