// Stand-in for the chart/Gantt library (ilog.views.gantt.model.general); only what this project calls.
package ilog.views.gantt.model.general;

/** A user property of a reservation changed. */
public class ReservationUserPropertyEvent extends ilog.views.gantt.event.ReservationEvent {
	private static final long serialVersionUID = 1L;

	public ReservationUserPropertyEvent(ilog.views.gantt.IlvReservation reservation) {
		super(reservation, false);
	}
}
