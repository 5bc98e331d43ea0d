// Stand-in for the chart/Gantt library (chart); only what this project calls.
package ilog.views.chart;

/** Something drawn on a chart over its data. */
public abstract class IlvChartDecoration {
	private IlvChart chart;

	public IlvChart getChart() { return chart; }
	void setChart(IlvChart chart) { this.chart = chart; }

	public abstract void draw(java.awt.Graphics2D g);
}
