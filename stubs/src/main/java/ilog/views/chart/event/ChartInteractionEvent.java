// Stand-in for the chart/Gantt library (chart); only what this project calls.
package ilog.views.chart.event;

import ilog.views.chart.IlvChartInteractor;

/** An interactor did something on a chart. */
public class ChartInteractionEvent extends java.util.EventObject {
	private static final long serialVersionUID = 1L;

	public ChartInteractionEvent(IlvChartInteractor interactor) {
		super(interactor);
	}

	public IlvChartInteractor getInteractor() { return (IlvChartInteractor) getSource(); }
}
