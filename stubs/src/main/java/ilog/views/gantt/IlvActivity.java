// Stand-in for the chart/Gantt library (Gantt); only what this project calls.
package ilog.views.gantt;

import java.util.Date;

/** An activity with a time interval. */
public interface IlvActivity extends IlvHierarchyNode {
	IlvTimeInterval getTimeInterval();

	void setTimeInterval(IlvTimeInterval interval);

	Date getStartTime();

	Date getEndTime();

	default void setStartTime(Date start) { setTimeInterval(new IlvTimeInterval(start, getEndTime())); }

	default void setEndTime(Date end) { setTimeInterval(new IlvTimeInterval(getStartTime(), end)); }

	default void setTimeInterval(Date start, Date end) { setTimeInterval(new IlvTimeInterval(start, end)); }

	default void setID(String id) { throw new UnsupportedOperationException("The id of " + getID() + " is fixed"); }

	default void setName(String name) { throw new UnsupportedOperationException("The name of " + getID() + " is fixed"); }

	/** Which events of child activities this activity hears; null for none. */
	default ilog.views.util.collections.IlvUnaryPredicate<ilog.views.gantt.event.ActivityEvent> getChildEventFilter() { return null; }

	default void processChildEvent(ilog.views.gantt.event.ActivityEvent event) {
	}

	/** Tells the activity the model it belongs to. */
	default void setGanttModelImpl(IlvGanttModel model) {
	}
}
