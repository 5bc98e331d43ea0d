// Stand-in for the chart/Gantt library (chart); only what this project calls.
package ilog.views.chart;

/** A legend entry: the renderer of one data set. */
public class IlvRendererLegendItem {
	private final IlvChartRenderer renderer;

	public IlvRendererLegendItem(IlvChartRenderer renderer) {
		this.renderer = renderer;
	}

	public IlvChartRenderer getRenderer() {
		return renderer;
	}
}
