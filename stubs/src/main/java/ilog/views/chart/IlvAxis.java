// Stand-in for the chart/Gantt library (chart); only what this project calls.
package ilog.views.chart;

import java.util.ArrayList;
import java.util.List;

import ilog.views.chart.data.IlvDataSet;
import ilog.views.chart.event.AxisListener;
import ilog.views.chart.event.AxisRangeEvent;

/** An axis of a chart: its data range comes from the chart's data sets, its visible range may be set. */
public class IlvAxis {
	private final IlvChart chart;
	private final boolean xAxis;
	private IlvDataInterval visibleRange;
	private final List<AxisListener> listeners = new ArrayList<AxisListener>();

	IlvAxis(IlvChart chart, boolean xAxis) {
		this.chart = chart;
		this.xAxis = xAxis;
	}

	public IlvChart getChart() { return chart; }

	public boolean isXAxis() { return xAxis; }

	/** The range covered by the data of the visible renderers (a copy). */
	public IlvDataInterval getDataRange() {
		double min = Double.POSITIVE_INFINITY, max = Double.NEGATIVE_INFINITY;
		for (IlvChartRenderer r : chart.getRenderers()) {
			if (!r.isVisible() || r.getDataSource() == null) continue;
			for (IlvDataSet ds : r.getDataSource().getDataSets()) {
				for (int i = 0; i < ds.size(); i++) {
					double v = xAxis ? ds.getXData(i) + r.getXShift() : ds.getYData(i);
					if (Double.isNaN(v)) continue;
					min = Math.min(min, v);
					max = Math.max(max, v);
				}
			}
		}
		if (min > max) {
			return new IlvDataInterval(0, 1);
		}
		if (xAxis && chart.getXScale().isCategory()) {
			min -= 0.5;
			max += 0.5;
		} else if (!xAxis) {
			min = Math.min(0, min);
		}
		if (min == max) {
			max = min + 1;
		}
		return new IlvDataInterval(min, max);
	}

	public double getDataMin() { return getDataRange().getMin(); }

	public double getDataMax() { return getDataRange().getMax(); }

	/** The visible range (a copy): the one set, else the data range. */
	public IlvDataInterval getVisibleRange() {
		return new IlvDataInterval(visibleRange != null ? visibleRange : getDataRange());
	}

	/** Sets the visible range; null goes back to the data range. */
	public void setVisibleRange(IlvDataInterval range) {
		visibleRange = (range == null) ? null : new IlvDataInterval(range);
		AxisRangeEvent event = new AxisRangeEvent(this, false);
		for (AxisListener l : new ArrayList<AxisListener>(listeners)) {
			l.axisRangeChanged(event);
		}
		chart.repaint();
	}

	public void setVisibleRange(double min, double max) {
		setVisibleRange(new IlvDataInterval(min, max));
	}

	public void addAxisListener(AxisListener l) { listeners.add(l); }
	public void removeAxisListener(AxisListener l) { listeners.remove(l); }

	/**
	 * Stored only: getDataRange ignores these fields and the auto flags, unlike the library's
	 * axis, where a set data range replaces the computed one.
	 */
	private double dataMin = Double.NaN;

	/** The least value the axis shows. */
	public void setDataMin(double min) { dataMin = min; }

	// added for the resource load chart (cps 011): an explicit data range and the visible bounds
	private double dataMax = Double.NaN;
	private boolean autoDataMin = true;
	private boolean autoDataMax = true;

	/** The greatest value the axis shows. */
	public void setDataMax(double max) { dataMax = max; }

	/** Sets both ends of the data range (and turns off its automatic computation). */
	public void setDataRange(double min, double max) { dataMin = min; dataMax = max; autoDataMin = false; autoDataMax = false; }

	public void setAutoDataRange(boolean auto) { autoDataMin = auto; autoDataMax = auto; }

	public void setAutoDataMin(boolean auto) { autoDataMin = auto; }

	public void setAutoDataMax(boolean auto) { autoDataMax = auto; }

	public double getVisibleMin() { return getVisibleRange().getMin(); }

	public double getVisibleMax() { return getVisibleRange().getMax(); }
}
