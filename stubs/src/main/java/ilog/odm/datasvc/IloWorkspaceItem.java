// Stand-in for the host platform's workspace item (ilog.odm.datasvc); only what this project calls.
package ilog.odm.datasvc;

public interface IloWorkspaceItem {
	String getName();

	IloWorkspace getWorkspace();
}
