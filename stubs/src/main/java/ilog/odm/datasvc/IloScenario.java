// Stand-in for the host platform's scenario (ilog.odm.datasvc); only what this project calls.
package ilog.odm.datasvc;

import java.util.Collection;

public interface IloScenario extends IloTableContainer, IloWorkspaceItem {
	/** Renames the scenario; the host refuses a name it cannot take. */
	void setName(String name) throws IloDataException;

	String getPersistentID();

	IloSchemaCatalog getSchemaCatalog();

	IloIssuesReport getIssuesReport();

	IloLock addLock(int lockType);

	/** Adds a lock; the flag (a persistent lock) makes no difference in memory. */
	default IloLock addLock(int lockType, boolean persistent) throws IloDataException {
		return addLock(lockType);
	}

	void removeLock(IloLock lock);

	Collection<IloLock> getLocks();

	void refreshLocks();

	boolean isModified();

	void save() throws IloDataException;

	// throws IloDataException: the scheduling solve hooks (cps OPLServiceInitHook) catch it around this call.
	void beginModifications() throws IloDataException;

	void endModifications();
}
