// Stand-in for the chart/Gantt library (Gantt); only what this project calls.
package ilog.views.gantt.graphic;

import java.awt.Graphics2D;
import java.util.Date;

/** A vertical mark at a time of a sheet, drawn by a graphic (a line) with a label. */
public abstract class IlvTimeIndicator {
	private final ilog.views.IlvGraphic renderer;
	private final String label;
	private boolean visible = true;
	private String popupMenuName;

	protected IlvTimeIndicator(ilog.views.IlvGraphic renderer, String label) {
		this.renderer = renderer;
		this.label = label;
	}

	private Date time;

	public Date getTime() { return time; }

	public void setTime(Date time) { this.time = time; }

	public ilog.views.IlvGraphic getRenderer() { return renderer; }
	public String getLabel() { return label; }
	public boolean isVisible() { return visible; }
	public void setVisible(boolean b) { visible = b; }
	public void setPopupMenuName(String name) { popupMenuName = name; }
	public String getPopupMenuName() { return popupMenuName; }

	/** Draws the mark at pixel x over the height of the sheet. */
	public void draw(Graphics2D g, int x, int height) {
		if (renderer instanceof ilog.views.graphic.IlvLine) ((ilog.views.graphic.IlvLine) renderer).draw(g, x, 0, x, height);
		else g.drawLine(x, 0, x, height);
		if (label != null) g.drawString(label, x + 2, height - 4);
	}
}
