/*
 * Boolean Gantt action for vertical sync mode. Its perform method passes the action's boolean
 * state to the view, which it reads as an IloGanttView.
 */
package com.ibm.optx.client.gantt.actions;

import com.ibm.optx.client.gantt.view.ViewResources;

import ilog.odm.studio.views.IloGanttView;

public class SyncVerticalMode  extends GanttBooleanAction {
	
	public static final String ID_SYNC_VERTICAL_MODE = "syncVertical";
	private static final String STR_SYNC_VERTICAL_MODE = "com.ibm.optx.client.gantt.view.action.syncVertical";

	private static final long serialVersionUID = 3801778328203524717L;

	public SyncVerticalMode(boolean selected) {
		super(ID_SYNC_VERTICAL_MODE, STR_SYNC_VERTICAL_MODE, ViewResources.SYNC_VERTICAL_ICON,
				ViewResources.SYNC_VERTICAL_DISABLED_ICON, selected);
	}

	@Override
	public void perform() {
		IloGanttView g = getGanttView();
		// Without an attached view the toggle keeps only its own state and nothing is applied.
		if (g != null) {
			g.setSyncVerticalMode(getBooleanState());
		}
	}

}
