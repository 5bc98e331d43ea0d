// Stand-in for the chart/Gantt library (Gantt); only what this project calls.
package ilog.views.gantt.graphic;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;

import ilog.views.IlvGraphic;
import ilog.views.IlvRect;
import ilog.views.gantt.IlvActivity;

/** An activity drawn as a bar with its label. */
public class IlvActivityGraphic extends IlvGraphic {
	private final IlvGanttSheet sheet;
	private final IlvActivity activity;
	private Paint background = new Color(120, 160, 220);
	private Color foreground = Color.black;
	private Color borderColor = Color.darkGray;
	private String label;
	private String toolTipText;

	public IlvActivityGraphic(IlvGanttSheet sheet, IlvActivity activity) {
		this.sheet = sheet;
		this.activity = activity;
	}

	public IlvActivity getActivity() { return activity; }
	public IlvGanttSheet getGanttSheet() { return sheet; }
	public Paint getBackground() { return background; }
	public void setBackground(Paint p) { background = p; }
	public Color getForeground() { return foreground; }
	public void setForeground(Color c) { foreground = c; }
	public Color getBorderColor() { return borderColor; }
	public void setBorderColor(Color c) { borderColor = c; }
	public String getLabel() { return label != null ? label : activity.getName(); }
	public void setLabel(String s) { label = s; }
	public String getToolTipText() { return toolTipText; }
	public void setToolTipText(String s) { toolTipText = s; }

	/** Draws the bar and its label in its bounds. */
	public void draw(Graphics2D g) {
		// This stub paints a plain filled rectangle and the label itself, outlined in red when
		// selected, while the library's activity graphic draws through its activity renderer.
		IlvRect r = boundingBox();
		g.setPaint(background);
		g.fill(r);
		g.setColor(isSelected() ? Color.red : borderColor);
		g.draw(r);
		String s = getLabel();
		if (s != null) {
			g.setColor(foreground);
			Graphics2D c = (Graphics2D) g.create();
			c.clip(r);
			c.drawString(s, r.x + 3, r.y + r.height / 2 + c.getFontMetrics().getAscent() / 2 - 1);
			c.dispose();
		}
	}
}
