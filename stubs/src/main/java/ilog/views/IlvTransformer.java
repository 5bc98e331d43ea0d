// Stand-in for the chart/Gantt library (a 2D transform); only what this project calls.
package ilog.views;

/** Maps units to pixels: x' = x0 + x * x11, y' = y0 + y * y22. */
public class IlvTransformer {
	private final double x11, x0, y22, y0;

	public IlvTransformer(double x11, double x0, double y22, double y0) {
		this.x11 = x11;
		this.x0 = x0;
		this.y22 = y22;
		this.y0 = y0;
	}

	public double getx11() { return x11; }
	public double getx0() { return x0; }
	public double gety22() { return y22; }
	public double gety0() { return y0; }
}
