// Stand-in for the host platform's studio scenario view (ilog.odm.studio.views): a plain Swing panel.
package ilog.odm.studio.views;

import ilog.odm.viewconfig.IloViewDescription;

import javax.swing.JPanel;

public abstract class IloScenarioView extends JPanel {
	private static final long serialVersionUID = 1L;
	private IloViewDescription viewDescription;
	private IloODMApplication application;

	private boolean displayed;

	public IloScenarioView() {
	}

	public IloScenarioView(IloViewDescription viewDescription, IloODMApplication application) {
		this.viewDescription = viewDescription;
		this.application = application;
	}

	/** Called by the host when the view is shown (true) or hidden (false). */
	public void setDisplayed(boolean yes) {
		displayed = yes;
	}

	public boolean isDisplayed() {
		return displayed;
	}

	/** A view is active while it is shown. */
	public boolean isActive() {
		return displayed;
	}

	/** Called by the host when the legend (comparison) settings change. */
	public void legendChanged() {
	}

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

	// getId, getSummary, showDataLocation: added for the scheduling views' "show in" menu (cps ShowDataLocationService)
	/** The id of the view (its description's). */
	public String getId() {
		return viewDescription == null ? null : viewDescription.getId();
	}

	/** The component that shows the view's summary: the view itself. */
	public java.awt.Component getSummary() {
		return this;
	}

	/** Brings the data at the location into sight; a plain view has nothing to move to. */
	public void showDataLocation(ilog.odm.datasvc.IloDataLocation location) {
	}

	// added for the scheduling views (cps 011): the message files of the view (none by default)
	public String[] getResourceFiles() {
		return null;
	}
}
