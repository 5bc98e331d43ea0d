// Stand-in for the chart/Gantt library (Gantt); only what this project calls.
package ilog.views.gantt.action;

import java.awt.event.ActionEvent;
import java.util.Date;

import ilog.views.gantt.IlvDuration;
import ilog.views.gantt.IlvGanttModel;
import ilog.views.gantt.IlvHierarchyChart;
import ilog.views.gantt.IlvTimeInterval;

/** Shows the whole span of a chart's activities, or the interval a policy gives. */
public class IlvZoomToFitAction extends IlvAction {
	private static final long serialVersionUID = 1L;

	/** Gives the interval to show for a model. */
	public interface IntervalPolicy {
		IlvTimeInterval getInterval(IlvGanttModel model);
	}

	private final IlvHierarchyChart chart;
	private IntervalPolicy intervalPolicy;

	public IlvZoomToFitAction(IlvHierarchyChart chart) {
		super("Fit to Contents");
		this.chart = chart;
	}

	public IntervalPolicy getIntervalPolicy() { return intervalPolicy; }

	public void setIntervalPolicy(IntervalPolicy policy) { intervalPolicy = policy; }

	@Override
	public void actionPerformed(ActionEvent e) {
		IlvTimeInterval i = intervalPolicy == null ? null : intervalPolicy.getInterval(chart.getGanttModel());
		if (i == null) chart.setVisibleInterval(null, null);
		else chart.setVisibleInterval(i.getStart(), new IlvDuration(i.getEnd().getTime() - i.getStart().getTime()));
	}
}
