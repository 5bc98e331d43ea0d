// Stand-in for the chart/Gantt library (chart renderers); only what this project calls.
package ilog.views.chart.renderer;

import ilog.views.chart.IlvChart;
import ilog.views.chart.IlvChartRenderer;
import ilog.views.chart.IlvStyle;
import ilog.views.chart.data.IlvDataSet;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Arc2D;

/** Draws the first data set as a pie: one slice per point, sized by its y value, in the point's style. */
public class IlvPieChartRenderer extends IlvChartRenderer {
	private static final long serialVersionUID = 1L;

	public void draw(Graphics2D g, IlvChart chart) {
		if (!isVisible() || getDataSource() == null || getDataSource().getDataSets().length == 0)
			return;
		IlvDataSet ds = getDataSource().getDataSets()[0];
		double total = 0;
		for (int i = 0; i < ds.size(); i++)
			total += Math.max(0, ds.getYData(i));
		Rectangle area = chart.getPlotArea() != null ? chart.getPlotArea() : chart.getBounds();
		int d = Math.min(area.width, area.height) - 20;
		int x = area.x + (area.width - d) / 2, y = area.y + (area.height - d) / 2;
		double start = 90;
		for (int i = 0; i < ds.size() && total > 0; i++) {
			double extent = 360 * Math.max(0, ds.getYData(i)) / total;
			Arc2D slice = new Arc2D.Double(x, y, d, d, start, -extent, Arc2D.PIE);
			IlvStyle s = getStyle(i);
			g.setPaint(s.getFillPaint());
			g.fill(slice);
			g.setPaint(s.getStrokePaint());
			g.draw(slice);
			String label = ds.getDataLabel(i);
			if (label != null && extent > 0) {
				double mid = Math.toRadians(start - extent / 2);
				g.setColor(Color.black);
				g.drawString(label, (int) (x + d / 2 + Math.cos(mid) * d / 3), (int) (y + d / 2 - Math.sin(mid) * d / 3));
			}
			start -= extent;
		}
	}
}
