// Stand-in for the chart/Gantt library (Gantt); only what this project calls.
package ilog.views.gantt;

/** A constraint from one activity to another. */
public interface IlvConstraint {
	IlvActivity getFromActivity();

	IlvActivity getToActivity();
}
