// Stand-in for the chart/Gantt library (Gantt); only what this project calls.
package ilog.views.gantt.event;

/** Hears selection changes of a Gantt chart. */
public interface SelectionListener extends java.util.EventListener {
	void selectionChanged(SelectionEvent event);
}
