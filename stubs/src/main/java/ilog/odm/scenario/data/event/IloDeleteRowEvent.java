// Stand-in for the host platform's scenario data events (ilog.odm.scenario.data.event); only what this project calls.
package ilog.odm.scenario.data.event;

/** A row was removed from a table. */
public class IloDeleteRowEvent extends IloTableEvent {
	private static final long serialVersionUID = 1L;

	public IloDeleteRowEvent(Object source, String table) {
		super(source, table);
	}
}
