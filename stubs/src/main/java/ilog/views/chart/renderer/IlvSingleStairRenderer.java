// Stand-in for the chart/Gantt library (chart renderers); only what this project calls.
package ilog.views.chart.renderer;

import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;

import ilog.views.chart.IlvChart;
import ilog.views.chart.IlvStyle;
import ilog.views.chart.data.IlvDataSet;

/** Draws one data set as steps. */
public class IlvSingleStairRenderer extends IlvSinglePolylineRenderer {
	private static final long serialVersionUID = 1L;

	@Override
	protected void drawDataSet(Graphics2D g, IlvChart chart, IlvDataSet ds, int index, int count, double shift) {
		IlvStyle s = getStyle(ds, 0);
		Path2D.Double path = new Path2D.Double();
		Point2D prev = null;
		double firstX = 0;
		for (int i = 0; i < ds.size(); i++) {
			double y = ds.getYData(i);
			if (Double.isNaN(y)) continue;
			Point2D p = chart.toDisplay(ds.getXData(i) + shift, y);
			if (prev == null) { path.moveTo(p.getX(), p.getY()); firstX = p.getX(); }
			else { path.lineTo(p.getX(), prev.getY()); path.lineTo(p.getX(), p.getY()); }
			prev = p;
		}
		if (prev == null) return;
		// the area under the steps is filled (a data set without stroke shows by its fill alone)
		if (s.isFillOn() && s.getFillPaint() != null) {
			Path2D.Double area = new Path2D.Double(path);
			Point2D base = chart.toDisplay(0, 0);
			area.lineTo(prev.getX(), base.getY());
			area.lineTo(firstX, base.getY());
			area.closePath();
			g.setPaint(s.getFillPaint());
			g.fill(area);
		}
		if (!s.isStrokeOn()) return;
		g.setStroke(s.getStroke());
		g.setPaint(s.getFillPaint());
		g.draw(path);
	}
}
