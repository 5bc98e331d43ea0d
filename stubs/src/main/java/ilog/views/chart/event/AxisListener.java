// Stand-in for the chart/Gantt library (chart); only what this project calls.
package ilog.views.chart.event;

/** Hears axis changes. */
public interface AxisListener extends java.util.EventListener {
	void axisRangeChanged(AxisRangeEvent event);

	void axisChanged(AxisChangeEvent event);
}
