package com.ibm.optx.client.gantt.actions;

import javax.swing.Icon;

/**
 * Abstract class for all actions in the ODM Gantt Viewer.
 * 
 */
public abstract class GanttAction extends AbstractGanttAction {
	private static final long serialVersionUID = 9049219569925572541L;

	/**
	 * Ctor.
	 * 
	 * @param actionId
	 *            The action id
	 * @param resourceKey
	 *            The name of the resource holding the action's descriptions
	 */
	protected GanttAction(String actionId, String resourceKey) {
		// With no icons, addedToButton shows the localized name as plain button text.
		super(actionId, resourceKey, null, null);
	}

	/**
	 * Ctor.
	 * 
	 * @param actionId
	 *            The action id
	 * @param resourceKey
	 *            The name of the resource holding the action's descriptions
	 * @param icon
	 *            This action's icon
	 * @param disabledIcon
	 *            This action's disabled icon.
	 */
	protected GanttAction(String actionId, String resourceKey, Icon icon, Icon disabledIcon) {
		// A non-null icon makes addedToButton use the disabled icon as the unselected image and
		// the icon as the selected image.
		super(actionId, resourceKey, icon, disabledIcon);
	}
}
