// Stand-in for the host platform's studio scenario view (ilog.odm.studio.views): a plain Swing panel.
package ilog.odm.studio.views;

import ilog.odm.viewconfig.IloViewDescription;

import javax.swing.JPanel;

public abstract class IloScenarioView extends JPanel {
	private static final long serialVersionUID = 1L;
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
}
