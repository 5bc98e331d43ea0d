// Stand-in for the host platform's workspace link to a scenario (ilog.odm.datasvc); only what this project calls.
package ilog.odm.datasvc;

public interface IloScenarioLink extends IloWorkspaceItem {
	IloScenario getScenario();

	/** Removes the linked scenario from its workspace. */
	void delete() throws IloDataException;
}
