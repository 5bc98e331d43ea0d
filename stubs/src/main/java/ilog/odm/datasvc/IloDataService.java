// Stand-in for the host platform's data service (ilog.odm.datasvc); the in-memory implementation is ilog.odm.datasvc.internal.IloDataService.
package ilog.odm.datasvc;

import ilog.odm.service.IloService;

import java.util.Collection;

public interface IloDataService extends IloService {
	IloDataServiceContext getApplicationContext();

	Collection<IloWorkspace> getWorkspaces() throws IloDataException;

	IloAdminService getAdminService();

	IloSchemaCatalog getSchemaCatalog();

	void registerServiceHook(Class<?> hookType, Object hook);

	IloUser getCurrentUser();
}
