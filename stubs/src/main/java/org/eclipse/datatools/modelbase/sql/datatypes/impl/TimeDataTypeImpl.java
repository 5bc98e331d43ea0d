// Stand-in for the SQL model library (org.eclipse.datatools.modelbase.sql) read from the data model (.adm); only what this project calls.
package org.eclipse.datatools.modelbase.sql.datatypes.impl;

import org.eclipse.datatools.modelbase.sql.datatypes.TimeDataType;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.ecore.EClass;

public class TimeDataTypeImpl extends SQLSchemaPackage.NamedObject implements TimeDataType {
	public TimeDataTypeImpl(EClass eClass) {
		super(eClass);
	}
}
