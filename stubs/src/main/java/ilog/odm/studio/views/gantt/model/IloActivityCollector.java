// Stand-in for the host platform studio's Gantt mapping (ilog.odm.studio.views.gantt.model); only what this project calls.
package ilog.odm.studio.views.gantt.model;

import java.util.Date;

import ilog.odm.dom.IloDomCollector;

/** Collects the objects shown as activities (bars with a start and an end). */
public abstract class IloActivityCollector<C extends IloDomCollector, T> extends IloGanttCollector<C, T> {
	protected String getActivityId(T activity) { return String.valueOf(System.identityHashCode(activity)); }

	protected String getActivityName(T activity) { return String.valueOf(activity); }

	protected abstract Date getActivityStartDate(T activity);

	protected abstract Date getActivityEndDate(T activity);
}
