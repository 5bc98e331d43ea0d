// Stand-in for the host platform studio's Gantt grid with a current-time line (ilog.odm.studio.views.gantt.renderers); only what this project calls.
package ilog.odm.studio.views.gantt.renderers;

import java.awt.Graphics;
import java.awt.Rectangle;

import ilog.views.gantt.graphic.grid.IlvGanttGridRenderer;

/** Draws the wrapped grid. */
public class CurrentTimeVerticalGrid implements IlvGanttGridRenderer {
	private IlvGanttGridRenderer grid;
	private java.util.Date currentDate;

	/** The date of the line; null for none. */
	public void setCurrentDate(java.util.Date date) { currentDate = date; }

	public java.util.Date getCurrentDate() { return currentDate; }

	public void setGridRenderer(IlvGanttGridRenderer grid) { this.grid = grid; }

	public CurrentTimeVerticalGrid(IlvGanttGridRenderer grid) {
		this.grid = grid;
	}

	@Override
	public void draw(Graphics g, Rectangle bounds) {
		if (grid != null) grid.draw(g, bounds);
	}
}
