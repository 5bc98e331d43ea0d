// Stand-in for the host platform studio's scenario selection (ilog.odm.studio.views); only what this project calls.
package ilog.odm.studio.views;

import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloScenarioLink;
import ilog.odm.datasvc.IloWorkspace;

/** The scenario selected in the studio: the application's current scenario. */
public class IloScenarioSelectionInteractor {
	private final IloODMApplication application;

	public IloScenarioSelectionInteractor(IloODMApplication application) {
		this.application = application;
	}

	/** A link to the current scenario, or null when none is open. */
	public IloScenarioLink getCurrentScenario() {
		final IloScenario s = application.getCurrentScenario();
		return s == null ? null : new IloScenarioLink() {
			public IloScenario getScenario() { return s; }
			public String getName() { return s.getName(); }
			public IloWorkspace getWorkspace() { return s.getWorkspace(); }
			public void delete() { }
		};
	}
}
