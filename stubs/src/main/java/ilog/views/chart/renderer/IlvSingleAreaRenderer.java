// Stand-in for the chart/Gantt library (chart renderers); only what this project calls.
package ilog.views.chart.renderer;

import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;

import ilog.views.chart.IlvChart;
import ilog.views.chart.IlvStyle;
import ilog.views.chart.data.IlvDataSet;

/** Draws one data set as a filled area down to zero. */
public class IlvSingleAreaRenderer extends IlvSinglePolylineRenderer {
	private static final long serialVersionUID = 1L;

	@Override
	protected void drawDataSet(Graphics2D g, IlvChart chart, IlvDataSet ds, int index, int count, double shift) {
		IlvStyle s = getStyle(ds, 0);
		Path2D.Double path = new Path2D.Double();
		Point2D first = null, last = null;
		for (int i = 0; i < ds.size(); i++) {
			double y = ds.getYData(i);
			if (Double.isNaN(y)) continue;
			Point2D p = chart.toDisplay(ds.getXData(i) + shift, y);
			if (first == null) { first = chart.toDisplay(ds.getXData(i) + shift, 0); path.moveTo(first.getX(), first.getY()); }
			path.lineTo(p.getX(), p.getY());
			last = chart.toDisplay(ds.getXData(i) + shift, 0);
		}
		if (first == null) return;
		path.lineTo(last.getX(), last.getY());
		path.closePath();
		g.setPaint(s.getFillPaint());
		g.fill(path);
	}
}
