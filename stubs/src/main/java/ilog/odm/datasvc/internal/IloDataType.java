// Stand-in for the host platform's internal data type constants (ilog.odm.datasvc.internal); only what this project calls.
package ilog.odm.datasvc.internal;

public final class IloDataType {
	/** The date-and-time type (java.util.Date values). */
	public static final ilog.odm.datasvc.IloDataType DATE = ilog.odm.datasvc.IloDataType.TIMESTAMP;

	private IloDataType() {
	}
}
