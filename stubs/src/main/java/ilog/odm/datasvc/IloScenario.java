// Stand-in for the host platform's scenario (ilog.odm.datasvc); only what this project calls.
package ilog.odm.datasvc;

import java.util.Collection;

public interface IloScenario extends IloTableContainer, IloWorkspaceItem {
	void setName(String name);

	String getPersistentID();

	IloSchemaCatalog getSchemaCatalog();

	IloIssuesReport getIssuesReport();

	IloLock addLock(int lockType);

	void removeLock(IloLock lock);

	Collection<IloLock> getLocks();

	void refreshLocks();

	boolean isModified();

	void save() throws IloDataException;

	void beginModifications();

	void endModifications();
}
