/*
 * Charts a planned inventory's target level as a dated value, using the same period midpoint as
 * the other inventory events.
 */
package com.ibm.optx.pps.view.chart.inventory.events;

import com.ibm.optx.pps.dmn.PlanInventory;
import com.ibm.optx.pps.utils.ModelUtils;
import com.ibm.optx.shared.scheduling.ValuedEvent;

import java.util.Date;

public class PlanInventoryTargetEvent implements ValuedEvent {

	PlanInventory inv;

	public PlanInventoryTargetEvent(PlanInventory inv) {
		this.inv = inv;
	}

	@Override
	public Date getDate() {
		// With start 0 and end 2*DAY this yields 1.5*DAY, the centre of a three-day span.
		return new Date((inv.getPeriod().getStart().getId().getTime() + inv.getPeriod().getEnd().getId()
				.getTime() + ModelUtils.DAY) / 2);
	}

	@Override
	public double getValue() {
		return inv.getTargetInventory();
	}

}
