// Stand-in for the host platform studio's Gantt mapping (ilog.odm.studio.views.gantt.model); only what this project calls.
package ilog.odm.studio.views.gantt.model;

import ilog.odm.dom.IloDomCollector;

/** Collects the objects shown as reservations: each places a mapped activity on a mapped resource. */
public abstract class IloReservationCollector<C extends IloDomCollector, T> extends IloGanttCollector<C, T> {
	protected abstract Object getActivity(T reservation);

	protected abstract Object getResource(T reservation);
}
