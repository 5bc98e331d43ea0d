/*
 * Charts the quantity shipped into a planned inventory, dated midway through that inventory's
 * period.
 */
package com.ibm.optx.pps.view.chart.inventory.events;

import com.ibm.optx.pps.dmn.PlanInventory;
import com.ibm.optx.pps.utils.ModelUtils;
import com.ibm.optx.shared.scheduling.ValuedEvent;

import java.util.Date;

public class PlanInventoryInEvent implements ValuedEvent {

	PlanInventory inv;

	public PlanInventoryInEvent(PlanInventory inv) {
		this.inv = inv;
	}

	@Override
	public Date getDate() {
		// Same midpoint rule as the other events: start 0 and end 6*DAY give 3.5*DAY.
		return new Date((inv.getPeriod().getStart().getId().getTime() + inv.getPeriod().getEnd().getId()
				.getTime() + ModelUtils.DAY) / 2);
	}

	@Override
	public double getValue() {
		return inv.getShippedIn();
	}

}
