// Stand-in for the chart/Gantt library (Gantt grid); only what this project calls.
package ilog.views.gantt.graphic.grid;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Date;

import ilog.views.IlvTransformer;
import ilog.views.gantt.IlvTimeInterval;

/** A vertical time grid; a subclass draws in the grid context of a sheet. */
public class IlvVerticalGanttGrid implements IlvGanttGridRenderer {
	private IlvGanttGridContext context;

	/** The context of the next draw(Graphics, Rectangle). */
	public void setGridContext(IlvGanttGridContext context) { this.context = context; }

	/**
	 * This draws nothing in this stub, unlike the library grid, which draws its vertical lines.
	 */
	public void draw(Graphics dst, IlvGanttGridContext context) {
	}

	public void draw(Graphics g, Rectangle bounds) {
		if (context != null) draw(g, context);
	}

	/** The times drawn: those of the clip (or of the context's bounds). */
	protected IlvTimeInterval getDrawingInterval(Graphics dst, IlvGanttGridContext context) {
		Rectangle r = dst.getClipBounds() != null ? dst.getClipBounds() : context.getBounds();
		IlvTransformer t = context.getTransformer();
		double u0 = (r.x - t.getx0()) / t.getx11(), u1 = (r.x + r.width - t.getx0()) / t.getx11();
		Date s = context.getTimeConverter().getTime(u0), e = context.getTimeConverter().getTime(u1);
		return new IlvTimeInterval(s, e);
	}
}
