// Stand-in for the SQL model library (org.eclipse.datatools.modelbase.sql) read from the data model (.adm); only what this project calls.
package org.eclipse.datatools.modelbase.sql.datatypes;

public interface BooleanDataType extends DataType {
}
