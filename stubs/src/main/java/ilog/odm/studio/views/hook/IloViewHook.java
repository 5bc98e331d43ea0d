// Stand-in for the host platform's studio view hook base (ilog.odm.studio.views.hook); only what this project calls.
package ilog.odm.studio.views.hook;

import ilog.odm.studio.views.IloODMApplication;
import ilog.odm.viewconfig.IloViewDescription;

public abstract class IloViewHook {
	private IloViewDescription viewDescription;
	private IloODMApplication application;

	public void setViewDescription(IloViewDescription viewDescription) {
		this.viewDescription = viewDescription;
	}

	public IloViewDescription getViewDescription() {
		return viewDescription;
	}

	public void setODMApplication(IloODMApplication application) {
		this.application = application;
	}

	public IloODMApplication getODMApplication() {
		return application;
	}

	// getViewInteractor: called by the production planning pivot hooks
	private final IloViewInteractor viewInteractor = new IloViewInteractor();

	public IloViewInteractor getViewInteractor() {
		return viewInteractor;
	}
}
