// Stand-in for the chart/Gantt library (chart renderers); only what this project calls.
package ilog.views.chart.renderer;

/** High/low renderer; drawn here as a polyline per data set. */
public class IlvHiLoChartRenderer extends IlvCompositeChartRenderer {
	private static final long serialVersionUID = 1L;

	public IlvHiLoChartRenderer() {
	}
}
