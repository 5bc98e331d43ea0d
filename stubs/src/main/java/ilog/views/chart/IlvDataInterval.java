// Stand-in for the chart/Gantt library (chart); only what this project calls.
package ilog.views.chart;

/** A range of values [min, max]. */
public class IlvDataInterval {
	public double min;
	public double max;

	public IlvDataInterval() {
	}

	public IlvDataInterval(double min, double max) {
		this.min = min;
		this.max = max;
	}

	public IlvDataInterval(IlvDataInterval other) {
		this(other.min, other.max);
	}

	public double getMin() { return min; }
	public double getMax() { return max; }
	public void setMin(double min) { this.min = min; }
	public void setMax(double max) { this.max = max; }
	public double getLength() { return max - min; }
	public double getMiddle() { return (min + max) / 2; }

	public void translate(double delta) {
		min += delta;
		max += delta;
	}

	public boolean isStrictlyInside(double v) {
		return v > min && v < max;
	}

	public boolean isStrictlyOutside(double v) {
		return v < min || v > max;
	}

	@Override
	public String toString() {
		return "[" + min + "," + max + "]";
	}
}
