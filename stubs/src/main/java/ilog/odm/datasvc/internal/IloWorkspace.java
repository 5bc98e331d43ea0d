// Stand-in for the host platform's workspace internals (ilog.odm.datasvc.internal); only what this project calls.
package ilog.odm.datasvc.internal;

import ilog.odm.datasvc.IloDataException;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloScenarioLink;

public interface IloWorkspace extends ilog.odm.datasvc.IloWorkspace {
	String getPersistentID();

	IloLock addLock(int lockType);

	/** Creates an empty scenario at the index (-1: at the end) and returns its link. */
	IloScenarioLink createChildScenario(int index) throws IloDataException;

	/** Creates a copy of the source scenario at the index (-1: at the end) and returns its link. */
	IloScenarioLink createChildScenario(int index, IloScenario source) throws IloDataException;
}
