// Stand-in for the chart/Gantt library (chart data models); only what this project calls.
package ilog.views.chart.datax;

/** Rows of values, one per column. */
public interface IlvModelWithColumns {
	int getRowCount();

	int getColumnCount();

	IlvDataColumnInfo getColumn(int index);

	Object getValueAt(int row, IlvDataColumnInfo column);
}
