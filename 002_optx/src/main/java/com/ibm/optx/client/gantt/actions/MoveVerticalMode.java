/*
 * Boolean Gantt action that turns vertical moving in the view on or off. Its perform method copies
 * the action's boolean state to the view.
 */
package com.ibm.optx.client.gantt.actions;

import com.ibm.optx.client.gantt.view.GanttView;
import com.ibm.optx.client.gantt.view.ViewResources;

public class MoveVerticalMode extends GanttBooleanAction {
	
	public static final String ID_MOVE_VERTICAL_MODE = "moveVertical";
	private static final String STR_MOVE_VERTICAL_MODE = "com.ibm.optx.client.gantt.view.action.moveVertical";

	private static final long serialVersionUID = 3801778328203524717L;

	public MoveVerticalMode(boolean selected) {
		super(ID_MOVE_VERTICAL_MODE, STR_MOVE_VERTICAL_MODE, ViewResources.MOVE_VERTICAL_ICON,
				ViewResources.MOVE_VERTICAL_DISABLED_ICON, selected);
	}

	@Override
	public void perform() {
		GanttView g = getGanttView();
		// Without an attached view the toggle keeps only its own state and changes nothing in the
		// chart.
		if (g != null) {
			g.setMoveVerticalMode(getBooleanState());
		}
	}

}
