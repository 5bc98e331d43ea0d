// Stand-in for the host platform's data object model base type (ilog.odm.dom); only what this project calls.
package ilog.odm.dom;

import java.util.Map;

public interface IloDomObject {
	IloDomCollector getCollector();

	boolean eIsProxy();

	int getCollectorIndex();

	IloDomEntityClass getDomEntityClass();

	Class<? extends IloDomObject> getEntity();

	String getMappedTableName();

	IloDomObjectKey getObjectKey();

	Map<Object, Object> getProperties();

	boolean isNullOrProxy(IloDomObject domObject);

	boolean isProxy();
}
