// Stand-in for the chart/Gantt library (Gantt); only what this project calls.
package ilog.views.gantt;

/** An activity placed on a resource. */
public interface IlvReservation {
	IlvActivity getActivity();

	IlvResource getResource();

	void setResource(IlvResource resource);
}
