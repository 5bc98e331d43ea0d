// Stand-in for the chart/Gantt library (Gantt); only what this project calls.
package ilog.views.gantt.event;

/** A resource changed. */
public class ResourceEvent extends java.util.EventObject {
	private static final long serialVersionUID = 1L;

	public ResourceEvent(ilog.views.gantt.IlvResource resource) {
		super(resource);
	}

	public ilog.views.gantt.IlvResource getResource() { return (ilog.views.gantt.IlvResource) getSource(); }
}
