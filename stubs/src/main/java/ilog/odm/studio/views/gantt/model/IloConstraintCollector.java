// Stand-in for the host platform studio's Gantt mapping (ilog.odm.studio.views.gantt.model); only what this project calls.
package ilog.odm.studio.views.gantt.model;

import ilog.odm.dom.IloDomCollector;

/** Collects the objects shown as constraints between two mapped activities. */
public abstract class IloConstraintCollector<C extends IloDomCollector, T> extends IloGanttCollector<C, T> {
	protected abstract Object getFromActivity(T constraint);

	protected abstract Object getToActivity(T constraint);

	/** One of the mapping model's CONSTRAINT_* kinds. */
	protected Object getConstraintType(T constraint) { return IloGanttMappingModel.CONSTRAINT_END_START; }
}
