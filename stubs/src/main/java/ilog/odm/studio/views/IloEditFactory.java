// Stand-in for the host platform studio's edit factory (ilog.odm.studio.views); only what this project calls.
package ilog.odm.studio.views;

import ilog.odm.scenario.data.event.IloDataEvent;

/** Applies the edits of the views to the current scenario of the application. */
public class IloEditFactory {
	private final IloODMApplication application;

	public IloEditFactory(IloODMApplication application) {
		this.application = application;
	}

	public void registerEditEvent(IloDataEvent event, IloSelectionDescription before, IloSelectionDescription after, String label) {
		event.doit(application.getCurrentScenario());
	}
}
