/*
 * Gantt action that, when performed, first runs the superclass behaviour and then asks the
 * production order Gantt view to repair the schedule.
 */
package com.ibm.optx.pps.view.gantt.actions;

import com.ibm.optx.client.gantt.actions.GanttAction;
import com.ibm.optx.pps.view.gantt.ProductionOrderGanttView;

public class RepairScheduleAction extends GanttAction {

	private static final String ID = "repairSchedule";
	private static final String DISPLAY = "view.gantt.actions.repairSchedule";

	private static final long serialVersionUID = 5066581557349155072L;

	public RepairScheduleAction() {
		super(ID, DISPLAY);
	}

	@Override
	public void perform() {
		super.perform();
		// The cast fails unless the action sits on a ProductionOrderGanttView.
		ProductionOrderGanttView view = (ProductionOrderGanttView) getGanttView();
		view.performRepairSchedule();
	}

}
