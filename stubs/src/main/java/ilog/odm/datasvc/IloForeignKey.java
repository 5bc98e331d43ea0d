// Stand-in for the host platform's foreign key description (ilog.odm.datasvc); only what this project calls.
package ilog.odm.datasvc;

import java.util.List;

public interface IloForeignKey {
	String getId();

	IloSchema getTargetTableSchema();

	List<IloColumn> getColumns();

	/** The referencing columns of the source table. */
	default List<IloColumn> getSourceColumns() {
		return getColumns();
	}

	/** The referenced columns: the key columns of the target table. */
	default List<IloColumn> getTargetColumns() {
		return getTargetTableSchema().getPrimaryKeyColumns();
	}
}
