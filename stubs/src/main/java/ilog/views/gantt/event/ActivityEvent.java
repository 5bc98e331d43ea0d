// Stand-in for the chart/Gantt library (Gantt); only what this project calls.
package ilog.views.gantt.event;

import ilog.views.gantt.IlvActivity;

/** An activity changed (or is about to; such an event may be vetoed). */
public class ActivityEvent extends java.util.EventObject {
	private static final long serialVersionUID = 1L;
	private final boolean aboutToChange;
	private boolean vetoed;

	public ActivityEvent(IlvActivity activity, boolean aboutToChange) {
		super(activity);
		this.aboutToChange = aboutToChange;
	}

	public IlvActivity getActivity() { return (IlvActivity) getSource(); }
	public boolean isAboutToChangeEvent() { return aboutToChange; }
	public boolean isChangedEvent() { return !aboutToChange; }
	public void veto() { vetoed = true; }
	public boolean isVetoed() { return vetoed; }
}
