// Stand-in for the host platform's workspace (ilog.odm.datasvc): a named set of scenarios.
package ilog.odm.datasvc;

import java.util.Collection;

public interface IloWorkspace extends IloWorkspaceFolder {
	String getName();

	Collection<IloScenario> getScenarios();

	IloScenario getScenario(String name);

	// members the web application calls
	void setName(String name);

	IloLock addLock(int lockType);

	void removeLock(IloLock lock);

	/** Removes the workspace and its scenarios from the data service. */
	void delete() throws IloDataException;

	/** Creates an empty scenario at the index (-1: at the end) and returns its link. */
	IloScenarioLink createChildScenario(int index) throws IloDataException;

	/** Reloads the workspace from the repository; in memory there is nothing to reload. */
	default void refresh() {
	}
}
