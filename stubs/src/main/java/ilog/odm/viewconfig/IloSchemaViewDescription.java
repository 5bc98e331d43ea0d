// Stand-in for the host platform's description of a view on one table (ilog.odm.viewconfig); only what this project calls.
package ilog.odm.viewconfig;

public interface IloSchemaViewDescription extends IloViewDescription {
	/** The id of the table the view shows. */
	String getTableId();

	/** How a column is shown. */
	interface ColumnDisplayDescription {
		String getColumnTitle();
	}

	/** How a column of the table is shown; its title is the column id unless a description gives another. */
	default ColumnDisplayDescription getColumnDisplayDescription(final String columnId) {
		return new ColumnDisplayDescription() {
			public String getColumnTitle() { return columnId; }
		};
	}
}
