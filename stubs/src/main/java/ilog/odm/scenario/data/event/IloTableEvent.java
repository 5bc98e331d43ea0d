// Stand-in for the host platform's scenario data events (ilog.odm.scenario.data.event); only what this project calls.
package ilog.odm.scenario.data.event;

/** A change in a table of a scenario. */
public class IloTableEvent extends IloDataEvent {
	private static final long serialVersionUID = 1L;
	private final String table;

	public IloTableEvent(Object source, String table) {
		super(source);
		this.table = table;
	}

	/** The id of the table. */
	public String getTable() { return table; }
}
