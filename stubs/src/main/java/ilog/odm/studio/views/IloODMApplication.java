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
}
