// Stand-in for the chart/Gantt library (chart data models); only what this project calls.
package ilog.views.chart.datax;

/** A column of a model: its name and value type. */
public interface IlvDataColumnInfo {
	String getName();

	Class<?> getType();
}
