/*
 * Boolean Gantt action that turns horizontal moving in the view on or off. Its perform method
 * copies the action's boolean state to the view.
 */
package com.ibm.optx.client.gantt.actions;

import com.ibm.optx.client.gantt.view.GanttView;
import com.ibm.optx.client.gantt.view.ViewResources;

public class MoveHorizontalMode extends GanttBooleanAction {
	
	public static final String ID_MOVE_HORIZONTAL_MODE = "moveHorizontal";
	private static final String STR_MOVE_HORIZONTAL_MODE = "com.ibm.optx.client.gantt.view.action.moveHorizontal";

	private static final long serialVersionUID = 2023283375542598056L;

	public MoveHorizontalMode(boolean selected) {
		super(ID_MOVE_HORIZONTAL_MODE, STR_MOVE_HORIZONTAL_MODE, ViewResources.MOVE_HORIZONTAL_ICON,
				ViewResources.MOVE_HORIZONTAL_DISABLED_ICON, selected);
	}

	@Override
	public void perform() {
		GanttView g = getGanttView();
		// Without an attached view the toggle keeps only its own state and changes nothing in the
		// chart.
		if (g != null) {
			g.setMoveHorizontalMode(getBooleanState());
		}
	}

}
