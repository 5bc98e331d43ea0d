// Stand-in for the chart/Gantt library (chart renderers); only what this project calls.
package ilog.views.chart.renderer;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import ilog.views.chart.IlvChart;
import ilog.views.chart.IlvStyle;
import ilog.views.chart.data.IlvDataSet;

/** Draws one data set as bars. */
public class IlvSingleBarRenderer extends ilog.views.chart.IlvChartRenderer {
	private static final long serialVersionUID = 1L;
	private double widthPercent;
	private boolean useCategorySpacingAtBorders;
	private int barShape;

	public IlvSingleBarRenderer() {
		this(null, 80);
	}

	public IlvSingleBarRenderer(IlvStyle style, double widthPercent) {
		if (style != null) setStyle(style);
		this.widthPercent = widthPercent;
	}

	public double getWidthPercent() { return widthPercent; }
	public void setWidthPercent(double w) { widthPercent = w; }
	public void setUseCategorySpacingAtBorders(boolean b) { useCategorySpacingAtBorders = b; }
	public boolean isUseCategorySpacingAtBorders() { return useCategorySpacingAtBorders; }
	public void setBarShape(int shape) { barShape = shape; }
	public int getBarShape() { return barShape; }

	@Override
	protected void drawDataSet(Graphics2D g, IlvChart chart, IlvDataSet ds, int index, int count, double shift) {
		IlvStyle s = getStyle(ds, 0);
		double unit = chart.toDisplay(1, 0).getX() - chart.toDisplay(0, 0).getX();
		double w = Math.abs(unit) * widthPercent / 100.0 / Math.max(1, count);
		for (int i = 0; i < ds.size(); i++) {
			double y = ds.getYData(i);
			if (Double.isNaN(y)) continue;
			Point2D p = chart.toDisplay(ds.getXData(i) + shift, y);
			Point2D z = chart.toDisplay(ds.getXData(i) + shift, 0);
			double x0 = p.getX() - w * count / 2 + w * index;
			// This stub draws plain filled rectangles and ignores the bar shape and border spacing
			// set above.
			Rectangle2D r = new Rectangle2D.Double(x0, Math.min(p.getY(), z.getY()), Math.max(1, w), Math.abs(z.getY() - p.getY()));
			g.setPaint(s.getFillPaint());
			g.fill(r);
		}
	}
}
