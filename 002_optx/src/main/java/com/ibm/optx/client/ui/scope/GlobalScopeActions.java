package com.ibm.optx.client.ui.scope;

import com.ibm.optx.client.ui.actions.AbstractActionHandler;
import com.ibm.optx.client.ui.actions.ActionHandlerHelper;

import ilog.odm.studio.views.IloScenarioView;
import ilog.odm.studio.viewsvc.IloViewService;

import java.util.Collection;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;

/**
 * Import and export menu actions, active only when the active scenario view is a
 * GlobalScopeHandler.
 */
public class GlobalScopeActions extends AbstractActionHandler {
	// action IDs
	public static final String ACTION_IMPORT_SCOPE = "importScope";
	public static final String ACTION_EXPORT_SCOPE = "exportScope";

	// resource bundle name
	private static final String BUNDLE_NAME = "messages";

	// logger
	private static final Logger logger = Logger.getLogger(GlobalScopeActions.class.getName());
	private static final Level logLevel = Level.FINE; //can change to lower level for debugging

	/**
	 * The order here is the menu order, with separators placed around the two scope actions.
	 */
	private static final String actions[] = new String[] { "separator",ACTION_IMPORT_SCOPE, ACTION_EXPORT_SCOPE, "separator"};

	/**
	 * Retrieves the active view.
	 */
	private IloScenarioView getActiveView() {
		// Returns the first view reporting active, or null if the view service is absent or no
		// view is active.
		final IloViewService service = (IloViewService) getODMApplication()
				.getService(IloViewService.class);
		if (service != null) {
			final List<String> viewIds = service.getViewIds();
			for (final String id : viewIds) {
				final IloScenarioView view = service.getView(id);
				if (view.isActive()) {
					return view;
				}
			}
		}
		return null;
	}

	@Override
	public String[] getResourceFiles() {
		return new String[] { BUNDLE_NAME };
	}

	private static boolean isImport(String action) {
		// Action names are matched case-insensitively.
		return ACTION_IMPORT_SCOPE.equalsIgnoreCase(action);
	}

	private static boolean isExport(String action) {
		return ACTION_EXPORT_SCOPE.equalsIgnoreCase(action);
	}
	
	/**
	 * Method to check whether global scope contains elements
	 * 
	 * @return true if global scope has at least one element
	 */
	protected boolean haveScope() {
		return GlobalScope.scopeSize() > 0;
	}


	/**
	 * Method to get supported actions
	 * 
	 * @return array of actions
	 */
	@Override
	public String[] getActionNames() {
		return actions;
	}

	/**
	 * Determines whether current active view supports this global scope
	 * interface
	 */
	@Override
	public boolean enabled(Action action) {
		final String actionId = ActionHandlerHelper.getActionName(action);

		boolean enabled = false;

		// verify is global scope view is active
		final IloScenarioView view = getActiveView();
		// The instanceof test also rejects null, so the explicit null check is redundant but
		// harmless.
		if (view != null && view instanceof GlobalScopeHandler) {
			final GlobalScopeHandler handler = (GlobalScopeHandler) view;
			// A manual import or export is offered only when the handler does not already do it
			// automatically and says it can. Import additionally needs a non-empty scope.
			if (isImport(actionId)) {
				if (haveScope()) // action is only enabled if global scope has
									// elements
					enabled = !handler.isAutoImportScope()
							&& handler.canImportScope();
			} else if (isExport(actionId)) {
				enabled = !handler.isAutoExportScope() && handler.canExportScope();
			}

		}
		action.setEnabled(enabled);
		// Always returns true. The actual state is carried by setEnabled, which is false for any
		// unknown action or view.
		return true;
	}

	/**
	 * Performs action
	 */
	@Override
	public void executeAction(String id) {
		final IloScenarioView view = getActiveView();
		if (view != null && view instanceof GlobalScopeHandler) {
			final GlobalScopeHandler handler = (GlobalScopeHandler) view;
			if (isImport(id)) {
				logger.log(logLevel, "Execute action " + id);
				handler.importScope(GlobalScope.getScope());
				return;
			} else if (isExport(id)) {
				logger.log(logLevel, "Execute action " + id);
				final Collection<String> scope = handler.exportScope();
				// An empty or null export leaves the global scope unchanged rather than clearing
				// it. The handler is passed as the source, so it is not notified of its own
				// change.
				if (scope != null && scope.size() > 0)
					GlobalScope.setScope(scope, handler, false);
				return;
			}
			// Not a return: an unknown id on a handler view logs both this message and the one
			// below.
			logger.log(Level.SEVERE, "Unhandled action: " + id);
		}
		
		logger.log(Level.SEVERE, "Not able to handle action: " + id);
	}

}
