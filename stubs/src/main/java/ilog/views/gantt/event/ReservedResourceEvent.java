// Stand-in for the chart/Gantt library (Gantt); only what this project calls.
package ilog.views.gantt.event;

import ilog.views.gantt.IlvReservation;
import ilog.views.gantt.IlvResource;

/** The resource of a reservation changed. */
public class ReservedResourceEvent extends ReservationEvent {
	private static final long serialVersionUID = 1L;
	private final IlvResource oldResource;

	public ReservedResourceEvent(IlvReservation reservation, IlvResource oldResource, boolean aboutToChange) {
		super(reservation, aboutToChange);
		this.oldResource = oldResource;
	}

	public IlvResource getOldResource() { return oldResource; }

	private IlvResource newResource;

	public ReservedResourceEvent(IlvReservation reservation, IlvResource oldResource, IlvResource newResource, boolean aboutToChange) {
		this(reservation, oldResource, aboutToChange);
		this.newResource = newResource;
	}

	/** The resource the reservation moves (or moved) to. */
	public IlvResource getNewResource() { return newResource != null ? newResource : getReservation().getResource(); }
}
