// Stand-in for the chart/Gantt library (Gantt); only what this project calls.
package ilog.views.gantt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ilog.views.gantt.event.ActivityEvent;
import ilog.views.gantt.event.ActivityHierarchyListener;
import ilog.views.gantt.event.ActivityListener;
import ilog.views.gantt.event.ConstraintEvent;
import ilog.views.gantt.event.ConstraintListener;
import ilog.views.gantt.event.GanttModelPropertyListener;
import ilog.views.gantt.event.ReservationEvent;
import ilog.views.gantt.event.ReservationListener;
import ilog.views.gantt.event.ResourceEvent;
import ilog.views.gantt.event.ResourceHierarchyListener;
import ilog.views.gantt.event.ResourceListener;

/**
 * The data of a Gantt chart: a tree of activities, a tree of resources, the reservations of
 * activities on resources and the constraints between activities.
 */
public interface IlvGanttModel {
	Iterator<IlvActivity> activityPreorderIterator(IlvActivity activity);
	void addActivity(IlvActivity parentActivity, IlvActivity activity);
	void addActivity(IlvActivity parentActivity, IlvActivity activity, int index);
	void addActivityHierarchyListener(ActivityHierarchyListener listener);
	void addActivityListener(ActivityListener listener);
	void addConstraint(IlvConstraint constraint);
	void addConstraintListener(ConstraintListener listener);
	void addGanttModelPropertyListener(GanttModelPropertyListener listener);
	void addReservation(IlvReservation reservation);
	void addReservationListener(ReservationListener listener);
	void addResource(IlvResource parentResource, IlvResource resource);
	void addResource(IlvResource parentResource, IlvResource resource, int index);
	void addResourceHierarchyListener(ResourceHierarchyListener listener);
	void addResourceListener(ResourceListener listener);
	Iterator<IlvActivity> childActivityIterator(IlvActivity activity);
	Iterator<IlvResource> childResourceIterator(IlvResource resource);
	Iterator<IlvConstraint> constraintIterator();
	Iterator<IlvConstraint> constraintIteratorFromActivity(IlvActivity activity);
	Iterator<IlvConstraint> constraintIteratorToActivity(IlvActivity activity);
	boolean contains(IlvHierarchyNode node);
	boolean contains(IlvConstraint constraint);
	boolean contains(IlvReservation reservation);
	void fireActivityEvent(ActivityEvent event);
	void fireConstraintEvent(ConstraintEvent event);
	void fireReservationEvent(ReservationEvent event);
	void fireResourceEvent(ResourceEvent event);
	IlvHierarchyNode getChild(IlvHierarchyNode parent, int index);
	IlvActivity getChildActivity(IlvActivity parentActivity, int index);
	int getChildActivityCount(IlvActivity activity);
	int getChildActivityIndex(IlvActivity parentActivity, IlvActivity activity);
	int getChildCount(IlvHierarchyNode parent);
	int getChildIndex(IlvHierarchyNode parent, IlvHierarchyNode child);
	IlvResource getChildResource(IlvResource resource, int index);
	int getChildResourceCount(IlvResource resource);
	int getChildResourceIndex(IlvResource parentResource, IlvResource resource);
	IlvHierarchyNode getParent(IlvHierarchyNode node);
	IlvActivity getParentActivity(IlvActivity activity);
	int getParentActivityIndex(IlvActivity activity);
	int getParentIndex(IlvHierarchyNode node);
	IlvResource getParentResource(IlvResource resource);
	int getParentResourceIndex(IlvResource resource);
	IlvActivity getRootActivity();
	IlvResource getRootResource();
	boolean isAdjusting();
	boolean isBatching();
	void moveActivity(IlvActivity parentActivity, IlvActivity activity, int index);
	void moveResource(IlvResource parentResource, IlvResource resource, int index);
	void removeActivity(IlvActivity activity);
	void removeActivity(IlvActivity parentActivity, int index);
	void removeActivityHierarchyListener(ActivityHierarchyListener listener);
	void removeActivityListener(ActivityListener listener);
	void removeConstraint(IlvConstraint constraint);
	void removeConstraintListener(ConstraintListener listener);
	void removeGanttModelPropertyListener(GanttModelPropertyListener listener);
	void removeReservation(IlvReservation reservation);
	void removeReservationListener(ReservationListener listener);
	void removeResource(IlvResource resource);
	void removeResource(IlvResource parentResource, int index);
	void removeResourceHierarchyListener(ResourceHierarchyListener listener);
	void removeResourceListener(ResourceListener listener);
	Iterator<IlvReservation> reservationIterator();
	Iterator<IlvReservation> reservationIterator(IlvActivity activity);
	Iterator<IlvReservation> reservationIterator(IlvResource resource);
	Iterator<IlvReservation> reservationIterator(IlvResource resource, IlvTimeInterval interval);
	Iterator<IlvResource> resourcePreorderIterator(IlvResource resource);
	void setAdjusting(boolean adjusting);
	void setBatching(boolean batching);
	void setRootActivity(IlvActivity activity);
	void setRootResource(IlvResource resource);

	/** The rows a sheet draws, top to bottom: the resource tree when there is one, else the activity tree. */
	default List<IlvHierarchyNode> getRows() {
		// getRows and getActivities are helpers of this stub, not methods of the library's
		// interface; the stub's chart reads the rows and activities it draws through them.
		List<IlvHierarchyNode> rows = new ArrayList<IlvHierarchyNode>();
		if (getRootResource() != null) {
			for (Iterator<IlvResource> it = resourcePreorderIterator(getRootResource()); it.hasNext();) rows.add(it.next());
		} else if (getRootActivity() != null) {
			for (Iterator<IlvActivity> it = activityPreorderIterator(getRootActivity()); it.hasNext();) rows.add(it.next());
		}
		return rows;
	}

	/** The activities drawn on a row: those reserving a resource row, or the activity row itself. */
	default List<IlvActivity> getActivities(IlvHierarchyNode row) {
		List<IlvActivity> l = new ArrayList<IlvActivity>();
		if (row instanceof IlvResource && getRootResource() != null) {
			for (Iterator<IlvReservation> it = reservationIterator((IlvResource) row); it.hasNext();) l.add(it.next().getActivity());
		} else if (row instanceof IlvActivity) {
			l.add((IlvActivity) row);
		}
		return l;
	}
}
