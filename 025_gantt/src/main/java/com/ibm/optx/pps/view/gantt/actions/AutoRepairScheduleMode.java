/*
 * Gantt toggle action for auto-repair schedule mode; the constructor hands its identifier, display
 * key and starting on/off state to the superclass.
 */
package com.ibm.optx.pps.view.gantt.actions;

import com.ibm.optx.client.gantt.actions.GanttBooleanAction;

/**
 * This class implement auto-repair schedule mode.
 */
public class AutoRepairScheduleMode extends GanttBooleanAction {

	private static final long serialVersionUID = 6148720742543650849L;
	private static final String ID = "autoRepairSchedule";
	private static final String DISPLAY = "view.gantt.actions.autoRepairSchedule";

	public AutoRepairScheduleMode(boolean selected) {
		super(ID, DISPLAY, selected);
	}

}
