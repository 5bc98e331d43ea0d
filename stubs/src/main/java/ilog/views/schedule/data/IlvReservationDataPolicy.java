// Stand-in for the chart/Gantt library (ilog.views.schedule.data); only what this project calls.
package ilog.views.schedule.data;

import java.util.List;

import ilog.views.gantt.IlvGanttModel;
import ilog.views.gantt.IlvReservation;

/** Gives the load a reservation puts on its resource, as steps over time. */
public interface IlvReservationDataPolicy {
	List<IlvDataValue> computeValues(IlvGanttModel model, IlvReservation reservation);
}
