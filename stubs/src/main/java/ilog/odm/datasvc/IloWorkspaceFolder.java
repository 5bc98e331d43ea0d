// Stand-in for the host platform's workspace folder (ilog.odm.datasvc); only what this project calls.
package ilog.odm.datasvc;

public interface IloWorkspaceFolder extends IloWorkspaceItem {
}
