// Stand-in for the host platform's table column (ilog.odm.datasvc); only what this project calls.
package ilog.odm.datasvc;

import java.io.Serializable;

public interface IloColumn {
	String getId();

	IloDataType getDataType();

	boolean isNullable();

	Serializable getDefaultValue();

	boolean isDerived();
}
