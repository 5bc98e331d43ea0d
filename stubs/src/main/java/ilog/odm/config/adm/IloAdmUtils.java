// Stand-in for the host platform's data model (.adm) reader (ilog.odm.config.adm); only what this project calls.
package ilog.odm.config.adm;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Looks up the tables of a loaded data model resource.
 */
public class IloAdmUtils {

	private final Resource resource;

	public IloAdmUtils(Resource resource) {
		this.resource = resource;
	}

	/**
	 * @return the table of that name anywhere in the model, or null
	 */
	public BaseTable getTableByName(String name) {
		for (Iterator<?> it = resource.getAllContents(); it.hasNext();) {
			Object o = it.next();
			if (o instanceof BaseTable && name.equals(((BaseTable) o).getName())) {
				return (BaseTable) o;
			}
		}
		return null;
	}
}
