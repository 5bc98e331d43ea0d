// Stand-in for the host platform's studio workspace service events (ilog.odm.studio.workspacesvc); only what this project calls.
package ilog.odm.studio.workspacesvc;

public interface IloWorkspaceServiceListener {
	void keyScenarioChanged(IloWorkspaceServiceKeyEvent event);

	void workspaceChanged(IloWorkspaceServiceEvent event);

	void workspaceContentChanged(IloWorkspaceServiceEvent event);

	void workspaceItemTagChanged(IloWorkspaceServiceTagEvent event);
}
