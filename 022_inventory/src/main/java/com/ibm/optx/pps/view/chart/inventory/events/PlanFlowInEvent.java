/*
 * Wraps a planned inbound flow as a chart event valued at its quantity, dated midway through its
 * period.
 */
package com.ibm.optx.pps.view.chart.inventory.events;

import com.ibm.optx.pps.dmn.PlanFlowIn;
import com.ibm.optx.pps.utils.ModelUtils;
import com.ibm.optx.shared.scheduling.ValuedEvent;

import java.util.Date;

public class PlanFlowInEvent implements ValuedEvent {

	PlanFlowIn fi;

	public PlanFlowInEvent(PlanFlowIn fi) {
		this.fi = fi;
	}

	@Override
	public Date getDate() {
		// Start is averaged with end plus ModelUtils.DAY: start 0 and end 4*DAY give 2.5*DAY.
		return new Date((fi.getPeriod().getStart().getId().getTime() + fi
				.getPeriod().getEnd().getId().getTime() + ModelUtils.DAY) / 2);
	}

	@Override
	public double getValue() {
		return fi.getQuantity();
	}

}
