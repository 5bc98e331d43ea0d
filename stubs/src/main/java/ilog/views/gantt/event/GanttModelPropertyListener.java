// Stand-in for the chart/Gantt library (Gantt); only what this project calls.
package ilog.views.gantt.event;

public interface GanttModelPropertyListener extends java.util.EventListener {
	void ganttModelPropertyChanged(java.util.EventObject event);
}
