// Stand-in for the host platform's workspace folder (ilog.odm.datasvc); only what this project calls.
package ilog.odm.datasvc;

import java.util.List;

public interface IloWorkspaceFolder extends IloWorkspaceItem {
	List<IloWorkspaceItem> getChildren();

	/** Creates an empty scenario in the folder at the index (-1: at the end) and returns its link. */
	IloScenarioLink createChildScenario(int index) throws IloDataException;
}
