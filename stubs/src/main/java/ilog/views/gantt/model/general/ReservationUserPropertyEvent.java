// Stand-in for the chart/Gantt library (ilog.views.gantt.model.general); only what this project calls.
package ilog.views.gantt.model.general;

public class ReservationUserPropertyEvent extends ilog.views.gantt.event.ReservationEvent {
}
