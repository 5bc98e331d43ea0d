/*
 * Charts the quantity shipped out of a planned inventory, dated midway through the period, with
 * the value left positive.
 */
package com.ibm.optx.pps.view.chart.inventory.events;

import com.ibm.optx.pps.dmn.PlanInventory;
import com.ibm.optx.pps.utils.ModelUtils;
import com.ibm.optx.shared.scheduling.ValuedEvent;

import java.util.Date;

public class PlanInventoryOutEvent implements ValuedEvent {

	PlanInventory inv;

	public PlanInventoryOutEvent(PlanInventory inventory) {
		this.inv = inventory;
	}

	@Override
	public Date getDate() {
		// End plus ModelUtils.DAY is averaged with start, so start 0 and end 4*DAY give 2.5*DAY.
		return new Date((inv.getPeriod().getStart().getId().getTime() + inv.getPeriod().getEnd().getId()
				.getTime() + ModelUtils.DAY) / 2);
	}

	@Override
	public double getValue() {
		return inv.getShippedOut();
	}

}
