// Stand-in for the host platform studio's action handler base (ilog.odm.studio.actions); only what this project calls.
package ilog.odm.studio.actions;

import ilog.odm.studio.views.IloMessageMapper;
import ilog.odm.studio.views.IloODMApplication;
import ilog.odm.viewconfig.IloActionDescription;

/**
 * An action handler the host creates with (application, description): it names its message files
 * and settings files (actions and where they go) and maps each action to its methods.
 */
public abstract class IloActionHandler {
	private final IloODMApplication application;
	private final IloActionDescription actionDescription;

	protected IloActionHandler(IloODMApplication application, IloActionDescription actionDescription) {
		this.application = application;
		this.actionDescription = actionDescription;
	}

	public IloODMApplication getODMApplication() { return application; }

	public IloActionDescription getActionDescription() { return actionDescription; }

	public String[] getResourceFiles() {
		return null;
	}

	public String[] getSettingsFiles() {
		return null;
	}

	public void registerMappings(IloMessageMapper mapper) {
	}
}
