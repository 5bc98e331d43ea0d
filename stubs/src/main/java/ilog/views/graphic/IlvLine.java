// Stand-in for the chart/Gantt library (a line graphic); only what this project calls.
package ilog.views.graphic;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

/** A line, with its colour, width and dash pattern. */
public class IlvLine extends ilog.views.IlvGraphic {
	private Color foreground = Color.black;
	private float lineWidth = 1;
	private int maximumLineWidth;
	private float[] lineStyle;

	public void setForeground(Color c) { foreground = c; }
	public Color getForeground() { return foreground; }
	public void setLineWidth(float w) { lineWidth = w; }
	public float getLineWidth() { return lineWidth; }
	/** The widest the line is drawn (0: no limit). */
	public void setMaximumLineWidth(int w) { maximumLineWidth = w; }
	public void setLineStyle(float[] dashes) { lineStyle = dashes; }

	/** Draws the line from (x0, y0) to (x1, y1). */
	public void draw(Graphics2D g, int x0, int y0, int x1, int y1) {
		float w = maximumLineWidth > 0 ? Math.min(lineWidth, maximumLineWidth) : lineWidth;
		Graphics2D c = (Graphics2D) g.create();
		c.setColor(foreground);
		c.setStroke(lineStyle == null || lineStyle.length == 0 ? new BasicStroke(w) : new BasicStroke(w, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f, lineStyle, 0f));
		c.drawLine(x0, y0, x1, y1);
		c.dispose();
	}
}
