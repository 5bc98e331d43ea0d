// Stand-in for the host platform's table schema (ilog.odm.datasvc); only what this project calls.
package ilog.odm.datasvc;

import java.util.Collection;
import java.util.List;

public interface IloSchema {
	String getId();

	IloColumn getColumn(String name);

	IloColumn getColumnAtIndex(int index);

	int getColumnIndex(String name);

	List<IloColumn> getColumnsList();

	IloForeignKey getForeignKey(String id);

	Collection<IloForeignKey> getForeignKeys();

	List<IloColumn> getPrimaryKeyColumns();

	IloSchemaCatalog getSchemaCatalog();

	boolean isSingleRow();

	boolean isDerived();

	boolean isPrimaryKeyColumn(String name);
}
