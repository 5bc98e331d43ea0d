/*
 * Charts the total quantity of a planned production run as a positive value dated at the middle of
 * its period.
 */
package com.ibm.optx.pps.view.chart.inventory.events;

import com.ibm.optx.pps.dmn.PlanProduction;
import com.ibm.optx.pps.utils.ModelUtils;
import com.ibm.optx.shared.scheduling.ValuedEvent;

import java.util.Date;

public class PlanProductionEvent implements ValuedEvent {

	PlanProduction prod;

	public PlanProductionEvent(PlanProduction prod) {
		this.prod = prod;
	}

	@Override
	public Date getDate() {
		// Averages start with end plus ModelUtils.DAY, matching the consumption event's date for
		// the same run.
		return new Date((prod.getPeriod().getStart().getId().getTime() + prod.getPeriod().getEnd().getId()
				.getTime() + ModelUtils.DAY) / 2);
	}

	@Override
	public double getValue() {
		return prod.getQuantity();
	}

}
