// Stand-in for the host platform's scenario data types (ilog.odm.scenario.data); only what this project calls.
package ilog.odm.scenario.data;

import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloTable;

/** A row of a table, as the data linked to a model value. */
public class IloLinkedData {
	private final String tableId;
	private final IloTable table;
	private final IloRow row;

	public IloLinkedData(String tableId, IloTable table, IloRow row) {
		this.tableId = tableId;
		this.table = table;
		this.row = row;
	}

	public String getTableId() {
		return tableId;
	}

	public IloTable getTable() {
		return table;
	}

	public IloRow getRow() {
		return row;
	}
}
