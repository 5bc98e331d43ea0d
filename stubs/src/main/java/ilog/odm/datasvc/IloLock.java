// Stand-in for the host platform's scenario lock (ilog.odm.datasvc).
package ilog.odm.datasvc;

import java.util.Date;

public class IloLock {
	private static long nextId = 1;
	private final long id;
	private final int lockType;
	private final IloUser locker;
	private final Date lockStartDate = new Date();

	public IloLock(int lockType, IloUser locker) {
		synchronized (IloLock.class) {
			id = nextId++;
		}
		this.lockType = lockType;
		this.locker = locker;
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return "lock" + id;
	}

	public int getLockType() {
		return lockType;
	}

	public IloUser getLocker() {
		return locker;
	}

	public Date getLockStartDate() {
		return lockStartDate;
	}

	@Override
	public String toString() {
		return getName() + "(type " + lockType + (locker != null ? ", " + locker.getName() : "") + ")";
	}
}
