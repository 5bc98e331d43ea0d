// Stand-in for the chart/Gantt library (a float rectangle); only what this project calls.
package ilog.views;

/** A rectangle in float coordinates. */
public class IlvRect extends java.awt.geom.Rectangle2D.Float {
	private static final long serialVersionUID = 1L;

	public IlvRect() {
	}

	public IlvRect(float x, float y, float w, float h) {
		super(x, y, w, h);
	}

	public int widthFloor() { return (int) Math.floor(width); }

	public int heightFloor() { return (int) Math.floor(height); }

	public int xFloor() { return (int) Math.floor(x); }

	public int yFloor() { return (int) Math.floor(y); }
}
