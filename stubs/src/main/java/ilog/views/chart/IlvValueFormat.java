// Stand-in for the chart/Gantt library (chart); only what this project calls.
package ilog.views.chart;

/** Formats a scale value into a label. */
public interface IlvValueFormat {
	String formatValue(double value);
}
