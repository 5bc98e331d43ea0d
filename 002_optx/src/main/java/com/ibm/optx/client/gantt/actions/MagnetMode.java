/*
 * Boolean Gantt action for magnet mode, built from its identifier, its resource key and the magnet
 * icons for the enabled and disabled states; it adds no behaviour of its own.
 */
package com.ibm.optx.client.gantt.actions;

import com.ibm.optx.client.gantt.view.ViewResources;

public class MagnetMode extends GanttBooleanAction implements ViewResources {
	
	public static final String ID_MAGNET_MODE = "magnetMode";
	private static final String STR_MAGNET_MODE = "com.ibm.optx.client.gantt.view.action.magnetMode";

	private static final long serialVersionUID = -1430282503623054606L;

	public MagnetMode(boolean selected) {
		super(ID_MAGNET_MODE, STR_MAGNET_MODE, MAGNET_ICON, MAGNET_ICON_DISABLED, selected);
	}

}
