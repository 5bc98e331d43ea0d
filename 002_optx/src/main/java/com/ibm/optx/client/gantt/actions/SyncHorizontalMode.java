/*
 * Boolean Gantt action for horizontal sync mode. Its perform method passes the action's boolean
 * state to the view, which it reads as an IloGanttView.
 */
package com.ibm.optx.client.gantt.actions;

import com.ibm.optx.client.gantt.view.ViewResources;

import ilog.odm.studio.views.IloGanttView;

public class SyncHorizontalMode  extends GanttBooleanAction {

	public static final String ID_SYNC_HORIZONTAL_MODE = "syncHorizontal";
	private static final String STR_SYNC_HORIZONTAL_MODE = "com.ibm.optx.client.gantt.view.action.syncHorizontal";

	private static final long serialVersionUID = 2023283375542598056L;

	public SyncHorizontalMode(boolean selected) {
		super(ID_SYNC_HORIZONTAL_MODE, STR_SYNC_HORIZONTAL_MODE, ViewResources.SYNC_HORIZONTAL_ICON,
				ViewResources.SYNC_HORIZONTAL_DISABLED_ICON, selected);
	}

	@Override
	public void perform() {
		IloGanttView g = getGanttView();
		// Without an attached view the toggle keeps only its own state and nothing is applied.
		if (g != null) {
			g.setSyncHorizontalMode(getBooleanState());
		}
	}
}
