// Stand-in for the chart/Gantt library (Gantt); only what this project calls.
package ilog.views.gantt.event;

import ilog.views.gantt.IlvReservation;

/** A reservation changed (or is about to; such an event may be vetoed). */
public class ReservationEvent extends java.util.EventObject {
	private static final long serialVersionUID = 1L;
	private final boolean aboutToChange;
	private boolean vetoed;

	public ReservationEvent(IlvReservation reservation, boolean aboutToChange) {
		super(reservation);
		this.aboutToChange = aboutToChange;
	}

	public IlvReservation getReservation() { return (IlvReservation) getSource(); }
	public boolean isAboutToChangeEvent() { return aboutToChange; }
	public boolean isChangedEvent() { return !aboutToChange; }
	public void veto() { vetoed = true; }
	public boolean isVetoed() { return vetoed; }
}
