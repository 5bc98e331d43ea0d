// Stand-in for the chart/Gantt library (Gantt); only what this project calls.
package ilog.views.gantt;

/** A Gantt chart whose rows are activities. */
public class IlvGanttChart extends IlvHierarchyChart {
	private static final long serialVersionUID = 1L;
}
