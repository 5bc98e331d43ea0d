// Stand-in for the chart/Gantt library (Gantt); only what this project calls.
package ilog.views.gantt.event;

public interface ConstraintListener extends java.util.EventListener {
	void constraintChanged(ConstraintEvent event);
}
