// Stand-in for the host platform's data service (ilog.odm.datasvc); the in-memory implementation is ilog.odm.datasvc.internal.IloDataService.
package ilog.odm.datasvc;

import ilog.odm.service.IloService;

import java.util.Collection;

public interface IloDataService extends IloService {
	IloDataServiceContext getApplicationContext();

	Collection<IloWorkspace> getWorkspaces();

	IloAdminService getAdminService();

	IloSchemaCatalog getSchemaCatalog();

	void registerServiceHook(Class<?> hookType, Object hook);

	IloUser getCurrentUser();

	// members the web application calls
	IloWorkspace createWorkspace();

	/** Runs the data check on the scenario; its issues go to the scenario's report (category "check"). */
	boolean checkData(IloScenario scenario) throws IloDataException;

	/** A template instance of the scenario source (null: the application's default data). */
	IloTemplateInstance getScenarioUpdaterInstance(String sourceId) throws IloDataException;

	void updateScenario(IloScenario scenario, IloTemplateInstance instance) throws IloDataException;

	void dispose();

	/** Whether the repository has several users (a single user here). */
	default boolean isMultiUserMode() {
		return false;
	}
}
