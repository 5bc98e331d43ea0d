// Stand-in for the host platform's row deleted event (ilog.odm.datasvc).
package ilog.odm.datasvc;

public class IloRowDeletedEvent extends IloTableEvent {
	private static final long serialVersionUID = 1L;
	private final IloRow row;

	public IloRowDeletedEvent(IloTable table, IloRow row) {
		super(table);
		this.row = row;
	}

	public IloRow getRow() {
		return row;
	}
}
