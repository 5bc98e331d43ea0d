// Stand-in for the SQL model library (org.eclipse.datatools.modelbase.sql) read from the data model (.adm); only what this project calls.
package org.eclipse.datatools.modelbase.sql.tables;

import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.emf.ecore.EObject;

/** A column of a data model table: its name and its type. */
public interface Column extends EObject {
	String getName();
	DataType getDataType();
}
