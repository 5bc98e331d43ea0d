/*
 * Action that asks the Gantt view to update its unperformed tasks when it is performed.
 */
package com.ibm.optx.cps.views.gantt.actions;

import com.ibm.optx.client.gantt.actions.GanttBooleanAction;
import com.ibm.optx.cps.dmn.UnperformedTask;
import com.ibm.optx.cps.model.utils.SolutionSelectionUtils;
import com.ibm.optx.cps.views.gantt.AbstractPSchedGantt;

public class ShowUnperformedTasks extends GanttBooleanAction {
	private static final String ID_SHOW_UNPERFORMED_ACTION = "showUnperformed";
	private static final String STR_SHOW_UNPERFORMED_ACTION = "com.ibm.optx.cps.views.gantt.action.showUnperformed";
	private static final long serialVersionUID = 7340318766387401777L;

	public ShowUnperformedTasks(boolean state) {
		// setup the action with the basic information
		super(ID_SHOW_UNPERFORMED_ACTION, STR_SHOW_UNPERFORMED_ACTION, state);
	}
	
	/**
	 * Acts only when a view exists and its collector supports the UnperformedTask concept. The
	 * boolean state itself is not passed to the view here.
	 */
	public void perform() {
		AbstractPSchedGantt psg = (AbstractPSchedGantt) getGanttView();
		if ((psg != null) && 
			SolutionSelectionUtils.supportConcept(psg.getCpsCollector(), UnperformedTask.class)) {
			psg.updateUnperformedTasks();
		}
	}

}
