// Stand-in for the host platform studio's Gantt move listener (ilog.odm.studio.views.gantt.interactors); only what this project calls.
package ilog.odm.studio.views.gantt.interactors;

import ilog.views.gantt.event.ActivityEvent;
import ilog.views.gantt.event.ReservationEvent;

/** Hears activities and reservations being moved in a Gantt chart. */
public interface IloGanttMoveListener extends ilog.views.gantt.event.ActivityListener, ilog.views.gantt.event.ReservationListener {
	void startedActivityMove();

	void activityChanged(ActivityEvent e);

	void reservationChanged(ReservationEvent e);

	void abortedActivityMove();

	void finishedActivityMove();
}
