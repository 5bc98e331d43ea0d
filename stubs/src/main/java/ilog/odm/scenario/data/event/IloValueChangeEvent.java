// Stand-in for the host platform's scenario data events (ilog.odm.scenario.data.event); only what this project calls.
package ilog.odm.scenario.data.event;

/** A value of a row changed. */
public class IloValueChangeEvent extends IloTableEvent {
	private static final long serialVersionUID = 1L;

	public IloValueChangeEvent(Object source, String table) {
		super(source, table);
	}
}
