// Stand-in for the host platform's scenario internals (ilog.odm.datasvc.internal); only what this project calls.
package ilog.odm.datasvc.internal;

import ilog.odm.datasvc.IloScenarioDiff;

public interface IloScenario extends ilog.odm.datasvc.IloScenario {
	IloScenarioDiff getScenarioDiff(ilog.odm.datasvc.IloScenario other);

	/** Hands the lock over to the user. */
	void transferLockOwnership(IloLock lock, IloUser user);
}
