// Stand-in for the host platform's workspace lock (ilog.odm.datasvc.internal).
package ilog.odm.datasvc.internal;

import ilog.odm.datasvc.IloUser;

public class IloLock extends ilog.odm.datasvc.IloLock {
	public IloLock(int lockType, IloUser locker) {
		super(lockType, locker);
	}
}
