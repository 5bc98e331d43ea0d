// Stand-in for the chart/Gantt library (chart data models); only what this project calls.
package ilog.views.chart.datax.adapter.partition;

import ilog.views.chart.datax.IlvDataColumnInfo;

/** Splits rows into groups by the value of a column. */
public interface IlvPartitionerFactory {
	IlvDataColumnInfo getColumn();
}
