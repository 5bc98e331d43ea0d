// Stand-in for the host platform's client of the data object model for a scenario view (ilog.odm.dom.ui); only what this project calls.
package ilog.odm.dom.ui;

import ilog.odm.datasvc.IloScenario;
import ilog.odm.dom.IloDomCollector;
import ilog.odm.dom.ui.edit.IloDomEditModelManager;
import ilog.odm.dom.ui.edit.IloDomEditModelManagerFactory;

/**
 * Gives a view the model of the application's current scenario: when the view is shown it opens
 * the model (of the description's model id, connected to the scenario) and activates it; when the
 * current scenario changes it disposes the old model and opens the new one.
 */
public abstract class IloDomScenarioViewClient<C extends IloDomCollector> {
	private final IloDomScenarioViewDescription<C> description;
	private IloDomEditModelManager<C> currentModelManager;

	protected IloDomScenarioViewClient(IloDomScenarioViewDescription<C> description) {
		this.description = description;
	}

	public IloDomScenarioViewDescription<C> getDescription() {
		return description;
	}

	public IloDomEditModelManager<C> getCurrentModelManager() {
		return currentModelManager;
	}

	public void setDisplayed(boolean displayed) {
		if (displayed && currentModelManager == null)
			open();
		else if (!displayed && currentModelManager != null)
			passivateModelManager(currentModelManager);
	}

	public void currentScenarioChanged() {
		if (currentModelManager != null) {
			disposeModelManager(currentModelManager);
			currentModelManager.disconnect(false);
			currentModelManager = null;
		}
		open();
	}

	@SuppressWarnings("unchecked")
	private void open() {
		IloScenario scenario = description.getODMApplication() == null ? null : description.getODMApplication().getCurrentScenario();
		if (scenario == null)
			return;
		IloDomEditModelManager<C> m = IloDomEditModelManagerFactory.createModelManager(description.getModelId());
		try {
			m.connect(scenario);
		} catch (java.io.IOException e) {
			throw new IllegalStateException("Cannot connect the model to scenario " + scenario, e);
		}
		currentModelManager = m;
		activateModelManager(m);
	}

	protected void activateModelManager(IloDomEditModelManager<C> modelManager) {
	}

	protected void passivateModelManager(IloDomEditModelManager<C> modelManager) {
	}

	protected void disposeModelManager(IloDomEditModelManager<C> modelManager) {
	}
}
