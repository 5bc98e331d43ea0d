// Stand-in for the SQL model library (org.eclipse.datatools.modelbase.sql) read from the data model (.adm); only what this project calls.
package org.eclipse.datatools.modelbase.sql.datatypes;

import org.eclipse.emf.ecore.EObject;

/** A column type of the data model. */
public interface DataType extends EObject {
	String getName();
}
