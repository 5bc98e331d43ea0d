// Stand-in for the host platform studio's Gantt chart state (ilog.odm.studio.views.gantt.view); only what this project calls.
package ilog.odm.studio.views.gantt.view;

import java.util.Date;

import ilog.odm.studio.views.IloGanttView;
import ilog.odm.studio.views.gantt.model.IloGanttContext;
import ilog.views.gantt.IlvDuration;
import ilog.views.gantt.IlvHierarchyChart;

/** The visible time interval and vertical position of a view's chart, saved and restored around a change. */
public class IloGanttChartState {
	private Date visibleTime;
	private IlvDuration visibleDuration;
	private int verticalPosition;

	public void saveState(@SuppressWarnings("rawtypes") IloGanttView ganttView, IloGanttContext ganttContext) {
		IlvHierarchyChart chart = ganttContext.getGanttChart();
		visibleTime = chart.getVisibleTime();
		visibleDuration = chart.getVisibleDuration();
		verticalPosition = chart.getVerticalPosition();
	}

	public void restoreState(@SuppressWarnings("rawtypes") IloGanttView ganttView, IloGanttContext ganttContext) {
		IlvHierarchyChart chart = ganttContext.getGanttChart();
		if (visibleTime != null) chart.setVisibleInterval(visibleTime, visibleDuration);
		chart.setVerticalPosition(verticalPosition);
	}
}
