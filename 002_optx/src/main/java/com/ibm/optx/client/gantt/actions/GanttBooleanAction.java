package com.ibm.optx.client.gantt.actions;

import ilog.views.util.swing.IlvSwingUtil;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.AbstractButton;
import javax.swing.Icon;

/**
 * Abstract class for boolean (checkable) actions. It keeps the boolean state of the action in sync with the
 * selection state of the buttons the action is added to.
 * 
 */
public abstract class GanttBooleanAction extends AbstractGanttAction {
	private static final long serialVersionUID = 4328953681854822576L;

	/**
	 * The boolean state of the action
	 */
	private boolean booleanState;

	/**
	 * Ctor.
	 * 
	 * @param actionId
	 *            The action id
	 * @param propertyBaseID
	 *            The name of the resource holding the action's descriptions
	 * @param booleanState
	 *            The initial boolean state of the action
	 */
	protected GanttBooleanAction(String actionId, String propertyBaseID, boolean booleanState) {
		this(actionId, propertyBaseID, null, null, booleanState);
	}

	/**
	 * Ctor.
	 * 
	 * @param actionId
	 *            The action id
	 * @param propertyBaseID
	 *            The name of the resource holding the action's descriptions
	 * @param icon
	 *            This action's icon
	 * @param disabledIcon
	 *            This action's disabled icon.
	 * @param booleanState
	 *            The initial boolean state of the action
	 */
	protected GanttBooleanAction(String actionId, String propertyBaseID, Icon icon, Icon disabledIcon, boolean booleanState) {
		super(actionId, propertyBaseID, icon, disabledIcon);
		this.booleanState = booleanState;
		// The "checkable" value is put on every boolean action, whatever its icons.
		putValue("checkable", Boolean.TRUE);
	}

	/**
	 * Sets up the button as for any action, then keeps the boolean state of the action in sync with the button's
	 * selection and initializes the button's selection from the current boolean state.
	 */
	public void addedToButton(final AbstractButton b) {
		super.addedToButton(b);
		// The listener ties the state to the button. With several buttons on one action, the last
		// item event received decides the state.
		b.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					setBooleanState(true);
				} else if (e.getStateChange() == ItemEvent.DESELECTED) {
					setBooleanState(false);
				}
			}
		});
		// The initial selection is applied on the Swing event thread, now if already on it,
		// otherwise later. Calling setSelected fires the listener above, which writes back the
		// same state.
		IlvSwingUtil.invokeNowOrLater(new Runnable() {
			public void run() {
				b.setSelected(getBooleanState());
			}
		});
	}

	/**
	 * Returns the boolean state of the action.
	 * 
	 * @return the boolean state of the action.
	 */
	public boolean getBooleanState() {
		return booleanState;
	}

	/**
	 * Sets the boolean state of the action.
	 */
	public void setBooleanState(boolean newState) {
		// This changes only the field. Buttons already attached are not reselected to match.
		booleanState = newState;
	}
}
