// Stand-in for the host platform's scenario data events (ilog.odm.scenario.data.event); only what this project calls.
package ilog.odm.scenario.data.event;

/** A value of a row changed. */
public class IloValueChangeEvent extends IloTableEvent {
	private static final long serialVersionUID = 1L;

	public IloValueChangeEvent(Object source, String table) {
		super(source, table);
	}

	// a change of one value of a row, applied by doit (called by the production planning pivot hooks)
	private ilog.odm.datasvc.IloRow row;
	private String column;
	private java.io.Serializable value;

	public IloValueChangeEvent(Object source, ilog.odm.datasvc.IloRow row, String column, java.io.Serializable value) {
		super(source, null);
		this.row = row;
		this.column = column;
		this.value = value;
	}

	public void doit(ilog.odm.datasvc.IloTableContainer container) {
		if (row != null)
			row.setValue(column, value);
	}
}
