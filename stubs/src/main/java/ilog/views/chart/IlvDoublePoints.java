// Stand-in for the chart/Gantt library (chart): a growable list of (x, y) points; only what this project calls.
package ilog.views.chart;

import java.util.Arrays;

public class IlvDoublePoints {
	private double[] xs;
	private double[] ys;
	private int size;

	public IlvDoublePoints(int capacity) {
		xs = new double[Math.max(capacity, 4)];
		ys = new double[xs.length];
	}

	private void grow(int needed) {
		if (needed > xs.length) {
			xs = Arrays.copyOf(xs, Math.max(needed, 2 * xs.length));
			ys = Arrays.copyOf(ys, xs.length);
		}
	}

	public void add(double x, double y) {
		grow(size + 1);
		xs[size] = x;
		ys[size] = y;
		size++;
	}

	/** Inserts the first count points of the arrays before the index. */
	public void add(int index, double[] x, double[] y, int count) {
		grow(size + count);
		System.arraycopy(xs, index, xs, index + count, size - index);
		System.arraycopy(ys, index, ys, index + count, size - index);
		System.arraycopy(x, 0, xs, index, count);
		System.arraycopy(y, 0, ys, index, count);
		size += count;
	}

	public int size() { return size; }

	public double getX(int i) { return xs[i]; }

	public double getY(int i) { return ys[i]; }

	public void setY(int i, double y) { ys[i] = y; }

	/** The x values (an array at least size() long). */
	public double[] getXValues() { return xs; }

	public double[] getYValues() { return ys; }
}
