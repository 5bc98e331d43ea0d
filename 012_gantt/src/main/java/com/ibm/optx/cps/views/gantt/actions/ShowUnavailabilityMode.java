/*
 * Action whose boolean state switches the display of unavailability in the Gantt view. perform
 * passes the current state to the view and does nothing when the view is not an
 * AbstractPSchedGantt.
 */
package com.ibm.optx.cps.views.gantt.actions;

import com.ibm.optx.client.gantt.actions.GanttBooleanAction;
import com.ibm.optx.cps.views.gantt.AbstractPSchedGantt;

public class ShowUnavailabilityMode extends GanttBooleanAction {
	private static final String ID_UNAVAILABILITY_MODE_ACTION = "unavailabilityMode";
	private static final String STR_UNAVAILABILITY_MODE_ACTION = "com.ibm.optx.cps.views.gantt.action.unavailabilityMode";
	private static final long serialVersionUID = -8014305271942542239L;
	
	public ShowUnavailabilityMode(boolean state) {
		// setup the action with the basic information
		super(ID_UNAVAILABILITY_MODE_ACTION, STR_UNAVAILABILITY_MODE_ACTION, state);
	}
	
	public void perform() {
		if (getGanttView() instanceof AbstractPSchedGantt) {
			AbstractPSchedGantt psg = (AbstractPSchedGantt) getGanttView();
			psg.displayUnavailability(getBooleanState());
		}
	}

}
