// Stand-in for the host platform's studio workspace service events (ilog.odm.studio.workspacesvc); only what this project calls.
package ilog.odm.studio.workspacesvc;

public class IloWorkspaceServiceKeyEvent extends IloWorkspaceServiceEvent {
	private static final long serialVersionUID = 1L;

	public IloWorkspaceServiceKeyEvent(Object source) {
		super(source);
	}
}
