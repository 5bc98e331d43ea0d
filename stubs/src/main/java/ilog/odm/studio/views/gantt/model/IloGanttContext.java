// Stand-in for the host platform studio's Gantt chart context (ilog.odm.studio.views.gantt.model); only what this project calls.
package ilog.odm.studio.views.gantt.model;

import java.awt.event.ActionEvent;
import java.util.Date;

import ilog.views.gantt.IlvDuration;
import ilog.views.gantt.IlvHierarchyChart;
import ilog.views.gantt.IlvTimeInterval;
import ilog.views.gantt.action.IlvAction;

/** The standard actions of one Gantt chart: fit to contents, zoom in, zoom out. */
public class IloGanttContext {
	private final IlvHierarchyChart chart;

	public IloGanttContext(IlvHierarchyChart chart) {
		this.chart = chart;
	}

	public IlvHierarchyChart getGanttChart() { return chart; }

	private IlvAction zoom(String name, final double factor) {
		return new IlvAction(name) {
			private static final long serialVersionUID = 1L;

			@Override
			public void actionPerformed(ActionEvent e) {
				IlvTimeInterval vi = chart.getVisibleInterval();
				long len = vi.getEnd().getTime() - vi.getStart().getTime();
				long mid = vi.getStart().getTime() + len / 2;
				long newLen = Math.max(1000, Math.round(len * factor));
				chart.setVisibleInterval(new Date(mid - newLen / 2), new IlvDuration(newLen));
			}
		};
	}

	private ilog.views.gantt.action.IlvZoomToFitAction fitAction;

	public IlvAction getFitToContentAction() {
		if (fitAction == null) fitAction = new ilog.views.gantt.action.IlvZoomToFitAction(chart);
		return fitAction;
	}

	public IlvAction getZoomInAction() { return zoom("Zoom In", 0.5); }

	public IlvAction getZoomOutAction() { return zoom("Zoom Out", 2); }
}
