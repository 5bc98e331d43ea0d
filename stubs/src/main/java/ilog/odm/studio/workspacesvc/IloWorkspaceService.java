// Stand-in for the host platform's studio workspace service (ilog.odm.studio.workspacesvc); only what this project calls.
package ilog.odm.studio.workspacesvc;

import ilog.odm.datasvc.IloWorkspaceItem;
import ilog.odm.service.IloService;

import java.util.Collection;

public interface IloWorkspaceService extends IloService {
	Collection<IloWorkspaceItem> getTagWorskpaceItems(String tag);

	/** The link to the scenario kept under a key (such as "CURRENT_KEY"), or null. */
	ilog.odm.datasvc.IloScenarioLink getKeyScenarioLink(String key);

	/** Workspaces of the stand-in change only through the project's own calls, so no event is sent. */
	default void addWorkspaceListener(IloWorkspaceServiceListener listener) {
	}
}
