package com.ibm.optx.client.ui.actions;

import com.ibm.optx.client.ui.utils.TableUtils;

import java.awt.Container;

import javax.swing.Action;
import javax.swing.JPanel;
import javax.swing.JTable;

public abstract class AbstractTableActionhandler extends PopupActionHandler {

	/** Access to the Interaction - JTable */
	private final TableUtils tableUtils = TableUtils.getInstance();

	protected AbstractTableActionhandler(String actionName, String menuTitle) {
		// getActionName reads element 0 of this array, so subclasses are expected to pass a
		// non-null action name.
		super(actionName != null ? new String[]{actionName} : null, null, menuTitle);
	}

	/** Access to TableUtils */
	protected TableUtils getTableUtils() {
		return tableUtils;
	}

	/** get the container */
	protected Container getTableContainer() {
		// All table, secondary table and filter panel lookups below search this frame.
		return getTableInteractor().getFrame();
	}

	/** Obtain the name of the associated action from popupmenu */
	protected String getActionName() {
		// Only the first popup action counts as this handler's action.
		return getPopupMenuActions()[0];
	}

	/** Check whether this is the correct action. */
	@Override
	public boolean enabled(Action action) {
		String actionName = getActionName();
		// Enables the action only when its command matches; any other action is left untouched and
		// reports false.
		if (actionName.equals(ActionHandlerHelper.getActionName(action))) {
			action.setEnabled(true);
			return true;
		}
		return false;
	}

	/** get the active JTable from the interactor container */
	protected JTable getVisibleTable() {
		return getTableUtils().getVisibleTable(getTableContainer());
	}

	/** get secondary active JTable (e.g. expanded row) from interactor container */
	protected JTable getSecondaryVisibleTable() {
		return getTableUtils().getSecondaryVisibleTable(getTableContainer());
	}
	
	/** get the filter panel from the interactor container */
	protected JPanel getFilterPanel() {
		return getTableUtils().getFilterPanel(getTableContainer());
	}
}
