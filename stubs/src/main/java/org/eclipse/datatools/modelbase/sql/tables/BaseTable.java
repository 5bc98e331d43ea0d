// Stand-in for the SQL model library (org.eclipse.datatools.modelbase.sql) read from the data model (.adm); only what this project calls.
package org.eclipse.datatools.modelbase.sql.tables;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/** A table of the data model: its name and its columns. */
public interface BaseTable extends EObject {
	String getName();
	EList getColumns();
}
