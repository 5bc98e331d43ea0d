// Stand-in for the chart/Gantt library (Gantt); only what this project calls.
package ilog.views.gantt.event;

/** A reservation was added to a model. */
public class ReservationInsertedEvent extends ReservationEvent {
	private static final long serialVersionUID = 1L;

	public ReservationInsertedEvent(ilog.views.gantt.IlvReservation reservation) {
		super(reservation, false);
	}
}
