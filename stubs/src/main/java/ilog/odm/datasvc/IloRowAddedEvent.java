// Stand-in for the host platform's row added event (ilog.odm.datasvc).
package ilog.odm.datasvc;

public class IloRowAddedEvent extends IloTableEvent {
	private static final long serialVersionUID = 1L;
	private final IloRow row;

	public IloRowAddedEvent(IloTable table, IloRow row) {
		super(table);
		this.row = row;
	}

	public IloRow getRow() {
		return row;
	}
}
