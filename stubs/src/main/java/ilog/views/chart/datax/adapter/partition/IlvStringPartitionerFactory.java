// Stand-in for the chart/Gantt library (chart data models); only what this project calls.
package ilog.views.chart.datax.adapter.partition;

import ilog.views.chart.datax.IlvDataColumnInfo;

/** Groups rows by the text of a column. */
public class IlvStringPartitionerFactory implements IlvPartitionerFactory {
	private final IlvDataColumnInfo column;

	public IlvStringPartitionerFactory(IlvDataColumnInfo column) {
		this.column = column;
	}

	public IlvDataColumnInfo getColumn() {
		return column;
	}
}
