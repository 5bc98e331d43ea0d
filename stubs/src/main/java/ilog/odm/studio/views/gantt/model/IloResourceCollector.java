// Stand-in for the host platform studio's Gantt mapping (ilog.odm.studio.views.gantt.model); only what this project calls.
package ilog.odm.studio.views.gantt.model;

import ilog.odm.dom.IloDomCollector;

/** Collects the objects shown as resource rows. */
public abstract class IloResourceCollector<C extends IloDomCollector, T> extends IloGanttCollector<C, T> {
	protected String getResourceId(T resource) { return String.valueOf(System.identityHashCode(resource)); }

	protected String getResourceName(T resource) { return String.valueOf(resource); }

	/** The capacity of a resource. */
	protected float getResourceCapacity(T resource) { return 1; }
}
