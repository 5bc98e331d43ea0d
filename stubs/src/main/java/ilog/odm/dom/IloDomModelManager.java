// Stand-in for the host platform's data object model manager (ilog.odm.dom); only what this project calls.
package ilog.odm.dom;

import ilog.odm.datasvc.IloScenario;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public interface IloDomModelManager<C extends IloDomCollector> {
	C getCollector();

	String getModelId();

	IloScenario getScenario();

	Set<Class<? extends IloDomObject>> getEntities();

	Set<Class<? extends IloDomObject>> getInputEntities();

	Set<Class<? extends IloDomObject>> getOutputEntities();

	Class<? extends IloDomObject> getEntity(String name);

	IloDomEntityClass getDomEntityClass(Class<?> entity);

	<T extends IloDomObject> List<T> getEntityObjects(Class<T> entity);

	void bulkDeleteEntityObjects(Class<? extends IloDomObject> entity);

	void deleteObjectAndReferences(IloDomObject object);

	Collection<Class<? extends IloDomObject>> getMappedEntities(Collection<String> tableNames);
}
