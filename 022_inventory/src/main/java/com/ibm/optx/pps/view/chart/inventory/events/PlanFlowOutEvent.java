/*
 * Wraps a planned outbound flow as a chart event valued at its quantity, dated midway through its
 * period.
 */
package com.ibm.optx.pps.view.chart.inventory.events;

import com.ibm.optx.pps.dmn.PlanFlowOut;
import com.ibm.optx.pps.utils.ModelUtils;
import com.ibm.optx.shared.scheduling.ValuedEvent;

import java.util.Date;

public class PlanFlowOutEvent implements ValuedEvent {

	PlanFlowOut fo;

	public PlanFlowOutEvent(PlanFlowOut fo) {
		this.fo = fo;
	}

	@Override
	public Date getDate() {
		return new Date(
				(fo.getPeriod().getStart().getId().getTime()
						+ fo.getPeriod().getEnd().getId().getTime() + ModelUtils.DAY) / 2);
	}

	@Override
	public double getValue() {
		// The quantity is returned as stored, not negated as the consumption event's value is.
		return fo.getQuantity();
	}
}
