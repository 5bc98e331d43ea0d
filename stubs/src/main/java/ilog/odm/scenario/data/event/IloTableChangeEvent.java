// Stand-in for the host platform's scenario data events (ilog.odm.scenario.data.event); only what this project calls.
package ilog.odm.scenario.data.event;

/** A table changed as a whole. */
public class IloTableChangeEvent extends IloTableEvent {
	private static final long serialVersionUID = 1L;

	public IloTableChangeEvent(Object source, String table) {
		super(source, table);
	}
}
