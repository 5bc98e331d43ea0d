// Stand-in for the host platform's table container (ilog.odm.datasvc); only what this project calls.
package ilog.odm.datasvc;

import java.util.Collection;

public interface IloTableContainer {
	IloTable getTable(String tableId);

	Collection<IloTable> getTables();

	IloSchemaCatalog getSchemaCatalog();
}
