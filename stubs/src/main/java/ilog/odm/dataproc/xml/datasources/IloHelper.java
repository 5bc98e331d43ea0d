// Stand-in for the host platform's data processing helper (ilog.odm.dataproc.xml.datasources); only what this project calls.
package ilog.odm.dataproc.xml.datasources;

import ilog.odm.datasvc.IloSchemaCatalog;

public class IloHelper {
	/** The full id of an application table: the id itself when the catalog knows it, else "app." + id. */
	public static String makeFullAppId(IloSchemaCatalog catalog, String tableId) {
		if (tableId == null || tableId.startsWith("app.") || (catalog != null && catalog.getTableSchema(tableId) != null))
			return tableId;
		return "app." + tableId;
	}
}
