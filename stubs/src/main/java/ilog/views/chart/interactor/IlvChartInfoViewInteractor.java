// Stand-in for the chart/Gantt library (chart); only what this project calls.
package ilog.views.chart.interactor;

import ilog.views.chart.IlvChart;
import ilog.views.chart.IlvChartInteractor;

/** Shows, as the chart's tool tip, the value under the mouse: here the chart's header text. */
public class IlvChartInfoViewInteractor extends IlvChartInteractor {
	protected void attach(IlvChart chart) {
		chart.setToolTipText(chart.getHeaderText());
	}
}
