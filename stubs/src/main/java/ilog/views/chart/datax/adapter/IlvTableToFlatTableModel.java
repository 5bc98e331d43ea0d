// Stand-in for the chart/Gantt library (chart data models); only what this project calls.
package ilog.views.chart.datax.adapter;

import ilog.views.chart.datax.IlvDataColumnInfo;
import ilog.views.chart.datax.IlvModelWithColumns;

import java.util.Arrays;

import javax.swing.table.TableModel;

/** A Swing table model seen through the given columns (column i of the table is column i here). */
public class IlvTableToFlatTableModel implements IlvModelWithColumns {
	private final TableModel model;
	private final IlvDataColumnInfo[] columns;

	public IlvTableToFlatTableModel(TableModel model, IlvDataColumnInfo[] columns) {
		this.model = model;
		this.columns = columns;
	}

	public int getRowCount() {
		return model.getRowCount();
	}

	public int getColumnCount() {
		return columns.length;
	}

	public IlvDataColumnInfo getColumn(int index) {
		return columns[index];
	}

	public Object getValueAt(int row, IlvDataColumnInfo column) {
		return model.getValueAt(row, Arrays.asList(columns).indexOf(column));
	}
}
