// Stand-in for the host platform's data location of an issue or a cell (ilog.odm.datasvc): table, column index, row.
package ilog.odm.datasvc;

public class IloDataLocation {
	public static final IloDataLocation NO_LOCATION = new IloDataLocation(null, -1, (IloRowKey) null);

	private final String table;
	private final int colIndex;
	private final Long rowId;
	private final IloRowKey rowKey;

	public IloDataLocation(String table, int colIndex, Long rowId) {
		this.table = table;
		this.colIndex = colIndex;
		this.rowId = rowId;
		this.rowKey = null;
	}

	public IloDataLocation(String table, int colIndex, IloRowKey rowKey) {
		this.table = table;
		this.colIndex = colIndex;
		this.rowId = null;
		this.rowKey = rowKey;
	}

	public String getTable() {
		return table;
	}

	public int getColIndex() {
		return colIndex;
	}

	public Long getRowId() {
		return rowId;
	}

	/** The row of the scenario's table at this location (by row id, else by row key), or null. */
	public IloRow getRow(IloTableContainer scenario) {
		IloTable t = table == null ? null : scenario.getTable(table);
		if (t == null)
			return null;
		return rowId != null ? t.getRowAtId(rowId) : rowKey != null ? t.getRowAtKey(rowKey) : null;
	}

	// getRowIndex: called by the production order Gantt view
	/** The position of the row of this location among the rows of its table, or -1. */
	public int getRowIndex(IloTableContainer scenario) {
		IloRow row = getRow(scenario);
		int i = 0;
		if (row != null)
			for (IloRow r : scenario.getTable(table).getRows()) {
				if (r == row || r.getRowId().equals(row.getRowId()))
					return i;
				i++;
			}
		return -1;
	}

	public IloRowKey getRowKey() {
		return rowKey;
	}

	/** The key of the row at this location in the scenario. */
	public IloRowKey getRowKey(IloTableContainer scenario) {
		if (rowKey != null)
			return rowKey;
		IloRow row = getRow(scenario);
		return row == null ? null : row.getRowKey();
	}

	/** The id of the column at this location (null for a whole row). */
	public String getColumnId(IloSchemaCatalog catalog) {
		IloSchema schema = table == null ? null : catalog.getTableSchema(table);
		return schema == null || colIndex < 0 ? null : schema.getColumnAtIndex(colIndex).getId();
	}

	@Override
	public String toString() {
		return table + "[" + (rowKey != null ? rowKey : rowId) + "]" + (colIndex >= 0 ? "." + colIndex : "");
	}
}
