// Stand-in for the host platform studio's Gantt mapping (ilog.odm.studio.views.gantt.model); only what this project calls.
package ilog.odm.studio.views.gantt.model;

import ilog.views.gantt.IlvActivity;

/** Tells what a model object is in a Gantt chart and how objects relate. */
public interface IloGanttMappingModel<C> {
	boolean isActivity(Object o);

	boolean isReservation(Object o);

	boolean isResource(Object o);

	boolean isConstraint(Object o);

	Object getReservationActivity(Object reservation);

	Object getReservationResource(Object reservation);

	Object getParentActivity(Object activity);

	Object getParentResource(Object resource);

	IlvActivity getIlvActivity(Object activity);

	Object getActivity(IlvActivity activity);
}
