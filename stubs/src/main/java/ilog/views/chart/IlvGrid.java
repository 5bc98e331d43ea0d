// Stand-in for the chart/Gantt library (chart); only what this project calls.
package ilog.views.chart;

import java.awt.Paint;
import java.awt.Stroke;

/** The grid lines of an axis. */
public class IlvGrid {
	private Stroke majorStroke;
	private Paint majorPaint;

	public void setMajorStroke(Stroke s) { majorStroke = s; }
	public Stroke getMajorStroke() { return majorStroke; }
	public void setMajorPaint(Paint p) { majorPaint = p; }
	public Paint getMajorPaint() { return majorPaint; }
}
