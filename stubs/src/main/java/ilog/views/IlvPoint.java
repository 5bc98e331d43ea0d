// Stand-in for the chart/Gantt library (a float point); only what this project calls.
package ilog.views;

/** A point in float coordinates. */
public class IlvPoint extends java.awt.geom.Point2D.Float {
	private static final long serialVersionUID = 1L;

	public IlvPoint() {
	}

	public IlvPoint(float x, float y) {
		super(x, y);
	}

	public int xFloor() { return (int) Math.floor(x); }

	public int yFloor() { return (int) Math.floor(y); }
}
