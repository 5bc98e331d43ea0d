// Stand-in for the host platform's schema catalog (ilog.odm.datasvc); only what this project calls.
package ilog.odm.datasvc;

import java.util.Collection;

public interface IloSchemaCatalog {
	Collection<IloSchema> getTableSchemas();

	IloSchema getTableSchema(String id);

	/** The name of the application the schemas belong to. */
	String getId();
}
