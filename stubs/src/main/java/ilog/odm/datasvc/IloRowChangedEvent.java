// Stand-in for the host platform's row changed event (ilog.odm.datasvc).
package ilog.odm.datasvc;

public class IloRowChangedEvent extends IloTableEvent {
	private static final long serialVersionUID = 1L;
	private final IloRow row;

	public IloRowChangedEvent(IloTable table, IloRow row) {
		super(table);
		this.row = row;
	}

	public IloRow getRow() {
		return row;
	}
}
