// Stand-in for the host platform studio's Gantt mapping (ilog.odm.studio.views.gantt.model); only what this project calls.
package ilog.odm.studio.views.gantt.model;

import java.util.List;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.dom.IloDomModelManager;

/** Gives the model objects of one kind that a Gantt mapping shows, and hears objects added or removed. */
public abstract class IloGanttCollector<C extends IloDomCollector, T> {
	/** The objects, given the model and the object of the parent row (null at the top). */
	public abstract List<T> getObjects(IloDomModelManager<C> modelMgr, Object parent);

	public boolean acceptObject(Object object) { return false; }

	public void objectAdded(Object object, Object parent) {
	}

	public void objectRemoved(Object object, Object parent) {
	}

	/** The names of the extra properties put on each row or bar. */
	public String[] getCustomPropertyNames() { return new String[0]; }

	public Object getCustomPropertyValue(String propertyName, T object) { return null; }
}
