// Stand-in for the host platform's editable data change (ilog.odm.scenario.data.event); only what this project calls.
package ilog.odm.scenario.data.event;

import ilog.odm.datasvc.IloTableContainer;

/** A change of the data of a scenario that the studio applies and can undo. */
public class IloDataEvent extends java.util.EventObject {
	private static final long serialVersionUID = 1L;

	public IloDataEvent(Object source) {
		super(source);
	}

	/** Applies the change to the tables. */
	public void doit(IloTableContainer container) {
	}

	/** The change that undoes this one, or null. */
	public IloDataEvent getOpposite() {
		return null;
	}

	/** The ids of the tables changed. */
	public String[] getTables() {
		return new String[0];
	}

	private boolean opposite;

	/** Whether this change undoes another. */
	public boolean isOpposite() { return opposite; }

	public void setOpposite(boolean opposite) { this.opposite = opposite; }
}
