// Stand-in for the chart/Gantt library (Gantt); only what this project calls.
package ilog.views.gantt;

/** A Gantt chart whose rows are resources, showing reservations. */
public class IlvScheduleChart extends IlvHierarchyChart {
	private static final long serialVersionUID = 1L;

	@Override
	public boolean isScheduleChart() {
		return true;
	}
}
