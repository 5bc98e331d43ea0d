/*
 * Wraps a planned inner flow as a chart event valued at its quantity, dated midway through its
 * period.
 */
package com.ibm.optx.pps.view.chart.inventory.events;

import com.ibm.optx.pps.dmn.PlanFlowInner;
import com.ibm.optx.pps.utils.ModelUtils;
import com.ibm.optx.shared.scheduling.ValuedEvent;

import java.util.Date;

public class PlanFlowInnerEvent implements ValuedEvent {

	PlanFlowInner fi;

	public PlanFlowInnerEvent(PlanFlowInner fi) {
		this.fi=fi;
	}
	
	@Override
	public Date getDate() {
		// Adding ModelUtils.DAY to the end before halving means start 0 and end 2*DAY give
		// 1.5*DAY.
		return new Date((fi.getPeriod().getStart().getId().getTime() +
 				fi.getPeriod().getEnd().getId().getTime() +
				ModelUtils.DAY)/2);
	}

	@Override
	public double getValue() {
		return fi.getQuantity();
	}
}
