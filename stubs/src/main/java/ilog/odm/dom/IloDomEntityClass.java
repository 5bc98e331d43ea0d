// Stand-in for the host platform's entity class description (ilog.odm.dom); only what this project calls.
package ilog.odm.dom;

import java.util.List;

public interface IloDomEntityClass {
	String getName();

	String getDisplayName();

	Class<? extends IloDomObject> getEntity();

	IloDomEntityFeature getFeature(String name);

	List<IloDomEntityFeature> getFeatures();

	/** The entity and its sub-entities that have objects of their own (a table each). */
	List<Class<? extends IloDomObject>> getConcreteEntities();
}
