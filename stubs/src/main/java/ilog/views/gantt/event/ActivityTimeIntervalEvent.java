// Stand-in for the chart/Gantt library (Gantt); only what this project calls.
package ilog.views.gantt.event;

import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.IlvTimeInterval;

/** The time interval of an activity changed. */
public class ActivityTimeIntervalEvent extends ActivityEvent {
	private static final long serialVersionUID = 1L;
	private final IlvTimeInterval oldInterval;
	private IlvTimeInterval newInterval;

	public ActivityTimeIntervalEvent(IlvActivity activity, IlvTimeInterval oldInterval, IlvTimeInterval newInterval, boolean aboutToChange) {
		super(activity, aboutToChange);
		this.oldInterval = oldInterval;
		this.newInterval = newInterval;
	}

	public IlvTimeInterval getOldTimeInterval() { return oldInterval; }
	public IlvTimeInterval getNewTimeInterval() { return newInterval; }
	/** Lets a listener of an about-to-change event change the interval the activity gets. */
	public void setNewTimeInterval(IlvTimeInterval interval) { newInterval = interval; }
}
