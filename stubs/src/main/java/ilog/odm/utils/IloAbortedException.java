// Stand-in for the host platform's utilities (ilog.odm.utils); only what this project calls.
package ilog.odm.utils;

/** Thrown when a running process is aborted. */
public class IloAbortedException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public IloAbortedException() {
		super("aborted");
	}

	/** True when the exception, or one of its causes, is an abort. */
	public static boolean isNativeAbortedException(Throwable e) {
		for (Throwable t = e; t != null; t = t.getCause())
			if (t instanceof IloAbortedException)
				return true;
		return false;
	}
}
