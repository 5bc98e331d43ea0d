/*
 * A toggle action that turns constraint display on or off in the Gantt sheets of the view's
 * primary and secondary charts, following the action's boolean state.
 */
package com.ibm.optx.cps.views.gantt.actions;

import com.ibm.optx.client.gantt.actions.GanttBooleanAction;
import com.ibm.optx.cps.views.gantt.ViewResources;

import ilog.odm.studio.views.IloGanttView;
import ilog.views.gantt.IlvHierarchyChart;

public class ShowConstraintsMode extends GanttBooleanAction implements ViewResources {

	private static final String ID_SHOW_CONSTRAINTS_MODE = "showConstraints";
	private static final String STR_SHOW_CONSTRAINTS_MODE = "com.ibm.optx.cps.views.gantt.action.showConstraints";
	private static final long serialVersionUID = 6180147699397049843L;

	public ShowConstraintsMode(boolean defaultOn) {
		super(ID_SHOW_CONSTRAINTS_MODE, STR_SHOW_CONSTRAINTS_MODE, CONSTRAINTS_ICON, CONSTRAINTS_DISABLED_ICON, defaultOn);
	}

	private void setConstraints (IlvHierarchyChart chart) {
		// A null chart is skipped.
		if (chart!=null) 
			chart.getGanttSheet().setDisplayingConstraints(getBooleanState());
	}
	
	public void perform() {
		IloGanttView<?> view = getGanttView();
		// Both charts are set from the same state, so they show or hide constraints together.
		setConstraints(view.getGanttChart());
		setConstraints(view.getSecondaryGanttChart());
	}

}
