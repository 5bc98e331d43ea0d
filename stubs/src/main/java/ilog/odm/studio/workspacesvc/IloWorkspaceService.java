// Stand-in for the host platform's studio workspace service (ilog.odm.studio.workspacesvc); only what this project calls.
package ilog.odm.studio.workspacesvc;

import ilog.odm.datasvc.IloWorkspaceItem;
import ilog.odm.service.IloService;

import java.util.Collection;

public interface IloWorkspaceService extends IloService {
	Collection<IloWorkspaceItem> getTagWorskpaceItems(String tag);
}
