// Stand-in for the host platform's table change event (ilog.odm.datasvc).
package ilog.odm.datasvc;

public class IloTableEvent extends java.util.EventObject {
	private static final long serialVersionUID = 1L;

	public IloTableEvent(IloTable table) {
		super(table);
	}

	public IloTable getTable() {
		return (IloTable) getSource();
	}
}
