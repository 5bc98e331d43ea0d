// Stand-in for the chart/Gantt library (Gantt); only what this project calls.
package ilog.views.gantt.event;

/** A constraint changed. */
public class ConstraintEvent extends java.util.EventObject {
	private static final long serialVersionUID = 1L;

	public ConstraintEvent(ilog.views.gantt.IlvConstraint constraint) {
		super(constraint);
	}

	public ilog.views.gantt.IlvConstraint getConstraint() { return (ilog.views.gantt.IlvConstraint) getSource(); }
}
