// Stand-in for the host platform studio's Gantt constraint graphic (ilog.odm.studio.views.gantt.renderers); only what this project calls.
package ilog.odm.studio.views.gantt.renderers;

import ilog.odm.studio.views.IloGanttView;
import ilog.views.gantt.IlvConstraint;
import ilog.views.gantt.IlvHierarchyChart;
import ilog.views.gantt.graphic.IlvActivityGraphic;
import ilog.views.gantt.graphic.IlvConstraintGraphic;

/** A constraint graphic that knows its view and chart (for the view's styles). */
public class StylableConstraintGraphic extends IlvConstraintGraphic {
	private final IloGanttView<?> ganttView;
	private final IlvHierarchyChart ganttChart;

	public StylableConstraintGraphic(IloGanttView<?> ganttView, IlvHierarchyChart ganttChart, IlvActivityGraphic from, IlvActivityGraphic to, IlvConstraint constraint) {
		super(from, to, constraint);
		this.ganttView = ganttView;
		this.ganttChart = ganttChart;
	}

	public IloGanttView<?> getGanttView() { return ganttView; }

	public IlvHierarchyChart getGanttChart() { return ganttChart; }
}
