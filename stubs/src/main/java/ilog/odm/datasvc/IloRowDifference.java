// Stand-in for the host platform's row difference between two scenarios (ilog.odm.datasvc).
package ilog.odm.datasvc;

/** A row only in the first scenario (REMOVED), only in the second (ADDED), or in both with other values (CHANGED). */
public class IloRowDifference {
	public enum Type {
		ADDED, REMOVED, CHANGED
	}

	private final Type type;
	private final IloRow row1;
	private final IloRow row2;

	public IloRowDifference(Type type, IloRow row1, IloRow row2) {
		this.type = type;
		this.row1 = row1;
		this.row2 = row2;
	}

	public Type getType() {
		return type;
	}

	public IloRow getRow1() {
		return row1;
	}

	public IloRow getRow2() {
		return row2;
	}
}
