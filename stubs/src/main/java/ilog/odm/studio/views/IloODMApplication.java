// Stand-in for the host platform's studio application (ilog.odm.studio.views); only what this project calls.
package ilog.odm.studio.views;

import ilog.odm.datasvc.IloDataServiceContext;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloWorkspaceFolder;

public interface IloODMApplication {
	IloDataServiceContext getDataServiceContext();

	IloWorkspaceFolder getRootFolder();

	Object getService(Class<?> serviceType);

	IloScenario getCurrentScenario();

	/** The schema catalog of the current scenario. */
	default ilog.odm.datasvc.IloSchemaCatalog getSchemaCatalog() {
		IloScenario s = getCurrentScenario();
		return s == null ? null : s.getSchemaCatalog();
	}

	default IloComparisonManager getComparisonManager() {
		return IloComparisonManager.of(this);
	}

	default IloLegendManager getLegendManager() {
		return new IloLegendManager();
	}

	default ilog.odm.studio.settings.IloSettingsManager getSettingsManager() {
		return new ilog.odm.studio.settings.IloSettingsManager();
	}

	default ilog.odm.utils.IloResourceProvider getResourceProvider() {
		return new ilog.odm.utils.IloResourceProvider();
	}

	// added for the scheduling views (cps): the studio's status bar
	default IloStatusBar getStatusBar() {
		return IloStatusBar.DEFAULT;
	}

	// added for the action handlers (cps and others): the scenario selected in the studio
	default IloScenarioSelectionInteractor getScenarioSelectionInteractor() {
		return new IloScenarioSelectionInteractor(this);
	}

	// added for the resource load chart (cps 011): the studio's edit factory; the studio edits through the application itself
	default IloEditFactory getEditFactory() {
		return new IloEditFactory(this);
	}
}
