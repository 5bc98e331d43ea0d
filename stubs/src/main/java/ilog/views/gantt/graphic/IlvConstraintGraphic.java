// Stand-in for the chart/Gantt library (Gantt); only what this project calls.
package ilog.views.gantt.graphic;

import java.awt.Graphics;

import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.gantt.IlvConstraint;

/** A constraint drawn as a line from the end of one bar to the start of another. */
public class IlvConstraintGraphic extends ilog.views.IlvGraphic {
	private final IlvActivityGraphic from;
	private final IlvActivityGraphic to;
	private final IlvConstraint constraint;
	private boolean visible = true;
	private java.awt.Color foreground = java.awt.Color.darkGray;

	public IlvConstraintGraphic(IlvActivityGraphic from, IlvActivityGraphic to, IlvConstraint constraint) {
		this.from = from;
		this.to = to;
		this.constraint = constraint;
	}

	public IlvConstraint getConstraint() { return constraint; }
	public IlvActivityGraphic getFromGraphic() { return from; }
	public IlvActivityGraphic getToGraphic() { return to; }
	public boolean isVisible() { return visible; }
	public void setVisible(boolean b) { visible = b; }
	public java.awt.Color getForeground() { return foreground; }
	public void setForeground(java.awt.Color c) { foreground = c; }

	/** Sets the two ends of the line, in pixels. */
	public void getConnectionPoints(IlvPoint start, IlvPoint end, IlvTransformer transformer) {
		IlvRect a = from.boundingBox(), b = to.boundingBox();
		start.setLocation(a.x + a.width, a.getCenterY());
		end.setLocation(b.x, b.getCenterY());
	}

	public void draw(Graphics g, IlvTransformer transformer) {
		IlvPoint s = new IlvPoint(), e = new IlvPoint();
		getConnectionPoints(s, e, transformer);
		g.setColor(foreground);
		g.drawLine((int) s.x, (int) s.y, (int) e.x, (int) e.y);
	}
}
