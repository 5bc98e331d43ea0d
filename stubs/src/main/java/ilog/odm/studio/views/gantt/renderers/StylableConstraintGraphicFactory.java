// Stand-in for the host platform studio's Gantt constraint graphic factory (ilog.odm.studio.views.gantt.renderers); only what this project calls.
package ilog.odm.studio.views.gantt.renderers;

import ilog.odm.studio.views.IloGanttView;
import ilog.views.gantt.IlvConstraint;
import ilog.views.gantt.IlvHierarchyChart;
import ilog.views.gantt.graphic.IlvActivityGraphic;
import ilog.views.gantt.graphic.IlvConstraintGraphic;
import ilog.views.gantt.graphic.IlvConstraintGraphicFactory;

/** Makes stylable constraint graphics for a view's chart. */
public class StylableConstraintGraphicFactory implements IlvConstraintGraphicFactory {
	private final IloGanttView<?> ganttView;
	private final IlvHierarchyChart ganttChart;

	public StylableConstraintGraphicFactory(IloGanttView<?> ganttView, IlvHierarchyChart ganttChart) {
		this.ganttView = ganttView;
		this.ganttChart = ganttChart;
	}

	public IlvConstraintGraphic createConstraintGraphic(IlvActivityGraphic from, IlvActivityGraphic to, IlvConstraint constraint) {
		return new StylableConstraintGraphic(ganttView, ganttChart, from, to, constraint);
	}
}
