// Stand-in for the chart/Gantt library (Gantt); only what this project calls.
package ilog.views.gantt.graphic;

import ilog.views.gantt.IlvReservation;

/** A reservation drawn as the bar of its activity on its resource row. */
public class IlvReservationGraphic extends IlvActivityGraphic {
	private final IlvReservation reservation;

	public IlvReservationGraphic(IlvGanttSheet sheet, IlvReservation reservation) {
		super(sheet, reservation.getActivity());
		this.reservation = reservation;
	}

	public IlvReservation getReservation() { return reservation; }
}
