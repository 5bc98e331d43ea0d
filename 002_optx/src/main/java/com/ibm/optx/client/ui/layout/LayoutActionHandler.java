/*
 * Routes layout actions from the application's action framework through the shared
 * LayoutController. The two built-in names move backward or forward in the controller's history.
 * Names starting with "layout:" load a user layout file. canHandleAction registers a user layout
 * each time it is asked about one, so the action must pass through it before executeAction can
 * find that layout; getActionNames then lists it. enabled sets Swing enablement, and execution
 * runs under a wait cursor.
 */
package com.ibm.optx.client.ui.layout;

import com.ibm.optx.client.ui.actions.AbstractActionHandler;
import com.ibm.optx.client.ui.actions.ActionHandlerHelper;
import com.ibm.optx.client.ui.utils.WaitContext;

import ilog.odm.studio.views.IloODMApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;

/**
 * Implement a standard IActionHandler. This handler handles the different
 * layout actions in a Configuration.
 * <p>
 * Built-in actions:
 * <ul>
 * <li>switch to next layout <code>nextLayout</code></li>
 * <li>switch to previous layout <code>previousLayout</code></li>
 * </ul>
 * <p>
 * Registered user layouts will have action names of the form
 * <code>layout:&lt;layout-file-name&gt;</code>, and will be executed by
 * switching the workspace to the corresponding user layout.
 * 
 * 
 */
public class LayoutActionHandler extends AbstractActionHandler {

	/** File containing built-in menu entry properties */
	private static final String BUILTIN_PROPERTIES_FILE = "messages";

	/** Namespace for user-defined layout property keys */
	public static final String LAYOUT_NAMESPACE = "layout:";
	/** Prefix for user-defined layout properties */
	public static final String USER_LAYOUT_PROPERTY_PREFIX = "";

	private static final Logger logger = Logger.getLogger(LayoutActionHandler.class.getName());
	private static final Level logLevel = Level.FINE;
	private WaitContext waitContext;

	@Override
	public String[] getResourceFiles() {
		return new String[] { BUILTIN_PROPERTIES_FILE };
	}

	private boolean isUserLayout(String actionName) {
		// actionName must be non-null here; a null name that is not a built-in reaches this call
		// from canHandleAction.
		return actionName.startsWith(LAYOUT_NAMESPACE);
	}

	private String getUserLayout(String actionName) {
		// Strips the namespace: "layout:views/a.xml" gives "views/a.xml", which Layout resolves as
		// a classpath resource.
		return actionName.substring(LAYOUT_NAMESPACE.length());
	}

	@Override
	public boolean canHandleAction(String actionName) {
		if (BuiltinCommand.isBuiltinCommand(actionName)) return true;
		if (isUserLayout(actionName)) {
			try {
				final String layoutFileName = getUserLayout(actionName);
				if (actionName != null && layoutFileName != null) {
					// The key is the full action name, prefix included, which is the same key
					// switchToLayout receives. Re-registering replaces the earlier entry. A file
					// missing from the classpath makes Layout throw MissingResourceException,
					// which is logged below.
					LayoutController.get(getODMApplication()).registerLayout(
							new Layout(actionName, layoutFileName));
					logger.log(logLevel, "Registered user layout '" + layoutFileName
							+ "' with action " + actionName);
				} else {
					logger.log(Level.WARNING, "Failed to get \"layoutFileName\" from \""
							+ actionName + '"');
				}
			} catch (Exception ex) {
				logger.log(Level.SEVERE, ex.toString(), ex);
			}

			// Returns true even when registration failed, so the handler still claims the action.
			// Executing it then finds no registered layout, and the controller logs the failure.
			return true;
		}
		return false;
	}

	@Override
	public String[] getActionNames() {
		List<String> actionNames = new ArrayList<String>();
		actionNames.add(BuiltinCommand.PROPERTY_NEXT_LAYOUT_NAME);
		actionNames.add(BuiltinCommand.PROPERTY_PREVIOUS_LAYOUT_NAME);
		// These keys are the full "layout:" names registered in canHandleAction, listed after the
		// two built-ins.
		for (String layoutName : LayoutController.get(getODMApplication()).getLayouts().keySet()) {
			actionNames.add(layoutName);
		}
		return actionNames.toArray(new String[actionNames.size()]);
	}

	@Override
	public String getQualifiedName(String actionName) {
		if (isUserLayout(actionName)) {
			// Because the prefix is empty, "layout:a.xml" gives just "a.xml".
			return USER_LAYOUT_PROPERTY_PREFIX + getUserLayout(actionName);
		} else {
			return super.getQualifiedName(actionName);
		}
	}

	@Override
	public boolean enabled(Action action) {
		String actionName = ActionHandlerHelper.getActionName(action);
		// Every branch that returns gives true after setting the action's state; the result does
		// not carry the enablement itself.
		if (BuiltinCommand.isBuiltinCommand(actionName)) { // Built-ins
			if (BuiltinCommand.isNextLayout(actionName)) {
				return enabledNext(getODMApplication(), action);
			} else if (BuiltinCommand.isPreviousLayout(actionName)) {
				return enabledPrevious(getODMApplication(), action);
			} else {
				throw new RuntimeException("Error: unrecognized built-in layout action: " + actionName);
			}
		} else { // user layouts are always enabled
			action.setEnabled(true);
			return true;
		}
	}

	public boolean enabledNext(IloODMApplication application, Action action) {
		// When no scenario is selected, navigation is disabled whatever the history holds.
		if (ActionHandlerHelper.getSelectedScenario(application) == null) {
			action.setEnabled(false);
			return true;
		}
		LayoutController lc = LayoutController.get(application);
		if (lc != null && lc.hasNext()) {
			action.setEnabled(true);
			return true;
		}
		action.setEnabled(false);
		return true;
	}

	public boolean enabledPrevious(IloODMApplication application, Action action) {
		if (ActionHandlerHelper.getSelectedScenario(application) == null) {
			action.setEnabled(false);
			return true;
		}
		LayoutController lc = LayoutController.get(application);
		if (lc != null && lc.hasPrevious()) {
			action.setEnabled(true);
			return true;
		}
		action.setEnabled(false);
		return true;
	}

	protected WaitContext getWaitContext() {
		// Created lazily on first use and reused for later actions.
		if (waitContext == null) {
			waitContext = WaitContext.create(getODMApplication());
		}
		return waitContext;
	}
	protected boolean useWaitCursor() {
		return true;
	}

	@Override
	public void executeAction(final String actionName) {
		WaitContext wc = null;
		if (useWaitCursor()) {
			wc = getWaitContext();
			// push comes before the try and pop comes in the finally block, so the cursor is
			// restored even if switching throws.
			wc.push();
		}
		try {

			if (BuiltinCommand.isBuiltinCommand(actionName)) { // Built-ins
				if (BuiltinCommand.isNextLayout(actionName)) {
					executeNext(getODMApplication());
				} else if (BuiltinCommand.isPreviousLayout(actionName)) {
					executePrevious(getODMApplication());
				} else {
					throw new RuntimeException("Error: unrecognized built-in layout action: " + actionName);
				}
			} else { // user layout
				logger.log(logLevel, "Switching to layout " + actionName);
				// Unlike next and previous, which only move the history position, this call
				// appends the layout to the history.
				LayoutController.get(getODMApplication()).switchToLayout(actionName);
			}

		} finally {
			if (wc != null) {
				wc.pop();
			}
		}
	}

	public void executeNext(IloODMApplication application) {
		LayoutController lc = LayoutController.get(application);
		try {
			lc.switchToNextLayout();
		} catch (Exception ex) {
			logger.log(Level.SEVERE, ex.getLocalizedMessage(), ex);
		}
	}

	public void executePrevious(IloODMApplication application) {
		LayoutController lc = LayoutController.get(application);
		try {
			lc.switchToPreviousLayout();
		} catch (Exception ex) {
			logger.log(Level.SEVERE, ex.getLocalizedMessage(), ex);
		}
	}

}
