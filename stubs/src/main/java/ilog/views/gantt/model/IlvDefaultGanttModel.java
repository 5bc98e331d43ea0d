// Stand-in for the chart/Gantt library's in-memory Gantt model (ilog.views.gantt.model); only what this project calls.
package ilog.views.gantt.model;

import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.IlvConstraint;
import ilog.views.gantt.IlvGanttModel;
import ilog.views.gantt.IlvHierarchyNode;
import ilog.views.gantt.IlvReservation;
import ilog.views.gantt.IlvResource;
import ilog.views.gantt.IlvTimeInterval;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds a tree of activities, a tree of resources, reservations and constraints, and tells its
 * listeners of changes. It also takes plain rows (each under an optional parent) with the
 * activities put on each row; a sheet then draws those rows.
 */
public class IlvDefaultGanttModel implements IlvGanttModel {
	private final List<IlvHierarchyNode> rows = new ArrayList<IlvHierarchyNode>();
	private final Map<IlvHierarchyNode, IlvHierarchyNode> parents = new HashMap<IlvHierarchyNode, IlvHierarchyNode>();
	private final Map<IlvHierarchyNode, List<IlvActivity>> activities = new HashMap<IlvHierarchyNode, List<IlvActivity>>();

	public IlvDefaultGanttModel() {
	}

	/** Adds a row under the parent row (null for a top row). */
	public void addRow(IlvHierarchyNode row, IlvHierarchyNode parent) {
		rows.add(row);
		if (parent != null)
			parents.put(row, parent);
	}

	/** Puts an activity on a row. */
	public void addActivity(IlvHierarchyNode row, IlvActivity activity) {
		List<IlvActivity> l = activities.get(row);
		if (l == null)
			activities.put(row, l = new ArrayList<IlvActivity>());
		l.add(activity);
	}

	/** Removes every row and activity. */
	public void clear() {
		rows.clear();
		parents.clear();
		activities.clear();
		rootActivity = null;
		rootResource = null;
		children.clear();
		treeParents.clear();
		reservations.clear();
		constraints.clear();
	}

	public IlvHierarchyNode getParent(IlvHierarchyNode node) {
		IlvHierarchyNode p = treeParents.get(node);
		return p != null ? p : parents.get(node);
	}

	public List<IlvHierarchyNode> getRows() {
		return rows.isEmpty() ? IlvGanttModel.super.getRows() : rows;
	}

	public List<IlvActivity> getActivities(IlvHierarchyNode row) {
		if (rows.isEmpty()) return IlvGanttModel.super.getActivities(row);
		List<IlvActivity> l = activities.get(row);
		return l != null ? l : new ArrayList<IlvActivity>();
	}
	// the trees
	private IlvActivity rootActivity;
	private IlvResource rootResource;
	private final Map<IlvHierarchyNode, List<IlvHierarchyNode>> children = new HashMap<IlvHierarchyNode, List<IlvHierarchyNode>>();
	private final Map<IlvHierarchyNode, IlvHierarchyNode> treeParents = new HashMap<IlvHierarchyNode, IlvHierarchyNode>();
	private final List<IlvReservation> reservations = new ArrayList<IlvReservation>();
	private final List<IlvConstraint> constraints = new ArrayList<IlvConstraint>();
	private final List<ActivityListener> activityListeners = new ArrayList<ActivityListener>();
	private final List<ReservationListener> reservationListeners = new ArrayList<ReservationListener>();
	private final List<ResourceListener> resourceListeners = new ArrayList<ResourceListener>();
	private final List<ConstraintListener> constraintListeners = new ArrayList<ConstraintListener>();
	private final List<ActivityHierarchyListener> activityHierarchyListeners = new ArrayList<ActivityHierarchyListener>();
	private final List<ResourceHierarchyListener> resourceHierarchyListeners = new ArrayList<ResourceHierarchyListener>();
	private final List<GanttModelPropertyListener> propertyListeners = new ArrayList<GanttModelPropertyListener>();
	private boolean adjusting;
	private boolean batching;

	private List<IlvHierarchyNode> kids(IlvHierarchyNode node) {
		List<IlvHierarchyNode> l = children.get(node);
		if (l == null) children.put(node, l = new ArrayList<IlvHierarchyNode>());
		return l;
	}

	@SuppressWarnings("unchecked")
	private <T> List<T> kidsOf(IlvHierarchyNode node) {
		return new ArrayList<T>((List<T>) (List<?>) kids(node));
	}

	private void addChild(IlvHierarchyNode parent, IlvHierarchyNode child, int index) {
		List<IlvHierarchyNode> l = kids(parent);
		l.add(index < 0 || index > l.size() ? l.size() : index, child);
		treeParents.put(child, parent);
	}

	private void removeNode(IlvHierarchyNode node) {
		IlvHierarchyNode p = treeParents.remove(node);
		if (p != null) kids(p).remove(node);
		for (IlvHierarchyNode c : new ArrayList<IlvHierarchyNode>(kids(node))) removeNode(c);
		children.remove(node);
	}

	private <T extends IlvHierarchyNode> void preorder(T node, List<T> out) {
		if (node == null) return;
		out.add(node);
		for (T c : this.<T>kidsOf(node)) preorder(c, out);
	}

	public Iterator<IlvActivity> activityPreorderIterator(IlvActivity activity) {
		List<IlvActivity> l = new ArrayList<IlvActivity>();
		preorder(activity, l);
		return l.iterator();
	}

	public Iterator<IlvResource> resourcePreorderIterator(IlvResource resource) {
		List<IlvResource> l = new ArrayList<IlvResource>();
		preorder(resource, l);
		return l.iterator();
	}

	public void addActivity(IlvActivity parentActivity, IlvActivity activity) { addActivity(parentActivity, activity, -1); }
	public void addActivity(IlvActivity parentActivity, IlvActivity activity, int index) {
		addChild(parentActivity, activity, index);
		for (ActivityHierarchyListener l : new ArrayList<ActivityHierarchyListener>(activityHierarchyListeners)) l.activityHierarchyChanged(new ActivityEvent(activity, false));
	}
	public void addResource(IlvResource parentResource, IlvResource resource) { addResource(parentResource, resource, -1); }
	public void addResource(IlvResource parentResource, IlvResource resource, int index) {
		addChild(parentResource, resource, index);
		for (ResourceHierarchyListener l : new ArrayList<ResourceHierarchyListener>(resourceHierarchyListeners)) l.resourceHierarchyChanged(new ResourceEvent(resource));
	}
	public void addReservation(IlvReservation reservation) {
		reservations.add(reservation);
		fireReservationEvent(new ilog.views.gantt.event.ReservationInsertedEvent(reservation));
	}
	/**
	 * In this stub the constraint is stored without telling any constraint listener, unlike the
	 * library's model, which fires a constraint-inserted event to its constraint listeners.
	 */
	public void addConstraint(IlvConstraint constraint) { constraints.add(constraint); }

	public void addActivityHierarchyListener(ActivityHierarchyListener listener) { activityHierarchyListeners.add(listener); }
	public void addActivityListener(ActivityListener listener) { activityListeners.add(listener); }
	public void addConstraintListener(ConstraintListener listener) { constraintListeners.add(listener); }
	public void addGanttModelPropertyListener(GanttModelPropertyListener listener) { propertyListeners.add(listener); }
	public void addReservationListener(ReservationListener listener) { reservationListeners.add(listener); }
	public void addResourceHierarchyListener(ResourceHierarchyListener listener) { resourceHierarchyListeners.add(listener); }
	public void addResourceListener(ResourceListener listener) { resourceListeners.add(listener); }
	public void removeActivityHierarchyListener(ActivityHierarchyListener listener) { activityHierarchyListeners.remove(listener); }
	public void removeActivityListener(ActivityListener listener) { activityListeners.remove(listener); }
	public void removeConstraintListener(ConstraintListener listener) { constraintListeners.remove(listener); }
	public void removeGanttModelPropertyListener(GanttModelPropertyListener listener) { propertyListeners.remove(listener); }
	public void removeReservationListener(ReservationListener listener) { reservationListeners.remove(listener); }
	public void removeResourceHierarchyListener(ResourceHierarchyListener listener) { resourceHierarchyListeners.remove(listener); }
	public void removeResourceListener(ResourceListener listener) { resourceListeners.remove(listener); }

	public Iterator<IlvActivity> childActivityIterator(IlvActivity activity) { return this.<IlvActivity>kidsOf(activity).iterator(); }
	public Iterator<IlvResource> childResourceIterator(IlvResource resource) { return this.<IlvResource>kidsOf(resource).iterator(); }

	public Iterator<IlvConstraint> constraintIterator() { return new ArrayList<IlvConstraint>(constraints).iterator(); }
	public Iterator<IlvConstraint> constraintIteratorFromActivity(IlvActivity activity) {
		List<IlvConstraint> l = new ArrayList<IlvConstraint>();
		for (IlvConstraint c : constraints) if (c.getFromActivity() == activity) l.add(c);
		return l.iterator();
	}
	public Iterator<IlvConstraint> constraintIteratorToActivity(IlvActivity activity) {
		List<IlvConstraint> l = new ArrayList<IlvConstraint>();
		for (IlvConstraint c : constraints) if (c.getToActivity() == activity) l.add(c);
		return l.iterator();
	}

	public boolean contains(IlvHierarchyNode node) { return node == rootActivity || node == rootResource || treeParents.containsKey(node); }
	public boolean contains(IlvConstraint constraint) { return constraints.contains(constraint); }
	public boolean contains(IlvReservation reservation) { return reservations.contains(reservation); }

	public void fireActivityEvent(ActivityEvent event) {
		for (ActivityListener l : new ArrayList<ActivityListener>(activityListeners)) l.activityChanged(event);
	}
	public void fireConstraintEvent(ConstraintEvent event) {
		for (ConstraintListener l : new ArrayList<ConstraintListener>(constraintListeners)) l.constraintChanged(event);
	}
	public void fireReservationEvent(ReservationEvent event) {
		for (ReservationListener l : new ArrayList<ReservationListener>(reservationListeners)) l.reservationChanged(event);
	}
	public void fireResourceEvent(ResourceEvent event) {
		for (ResourceListener l : new ArrayList<ResourceListener>(resourceListeners)) l.resourceChanged(event);
	}

	public IlvHierarchyNode getChild(IlvHierarchyNode parent, int index) { return kids(parent).get(index); }
	public IlvActivity getChildActivity(IlvActivity parentActivity, int index) { return (IlvActivity) getChild(parentActivity, index); }
	public int getChildActivityCount(IlvActivity activity) { return getChildCount(activity); }
	public int getChildActivityIndex(IlvActivity parentActivity, IlvActivity activity) { return getChildIndex(parentActivity, activity); }
	public int getChildCount(IlvHierarchyNode parent) { return kids(parent).size(); }
	public int getChildIndex(IlvHierarchyNode parent, IlvHierarchyNode child) { return kids(parent).indexOf(child); }
	public IlvResource getChildResource(IlvResource resource, int index) { return (IlvResource) getChild(resource, index); }
	public int getChildResourceCount(IlvResource resource) { return getChildCount(resource); }
	public int getChildResourceIndex(IlvResource parentResource, IlvResource resource) { return getChildIndex(parentResource, resource); }
	public IlvActivity getParentActivity(IlvActivity activity) { return (IlvActivity) treeParents.get(activity); }
	public int getParentActivityIndex(IlvActivity activity) { return getParentIndex(activity); }
	public int getParentIndex(IlvHierarchyNode node) {
		IlvHierarchyNode p = treeParents.get(node);
		return p == null ? -1 : kids(p).indexOf(node);
	}
	public IlvResource getParentResource(IlvResource resource) { return (IlvResource) treeParents.get(resource); }
	public int getParentResourceIndex(IlvResource resource) { return getParentIndex(resource); }
	public IlvActivity getRootActivity() { return rootActivity; }
	public IlvResource getRootResource() { return rootResource; }
	public void setRootActivity(IlvActivity activity) { rootActivity = activity; }
	public void setRootResource(IlvResource resource) { rootResource = resource; }
	public boolean isAdjusting() { return adjusting; }
	public boolean isBatching() { return batching; }
	public void setAdjusting(boolean adjusting) { this.adjusting = adjusting; }
	public void setBatching(boolean batching) { this.batching = batching; }

	public void moveActivity(IlvActivity parentActivity, IlvActivity activity, int index) {
		IlvHierarchyNode p = treeParents.remove(activity);
		if (p != null) kids(p).remove(activity);
		addChild(parentActivity, activity, index);
	}
	public void moveResource(IlvResource parentResource, IlvResource resource, int index) {
		IlvHierarchyNode p = treeParents.remove(resource);
		if (p != null) kids(p).remove(resource);
		addChild(parentResource, resource, index);
	}
	/**
	 * In this stub the activity's reservations and constraints are dropped, and the activity
	 * leaves the tree, with no event to activity, hierarchy or constraint listeners; the library's
	 * model fires removal events for these changes.
	 */
	public void removeActivity(IlvActivity activity) {
		for (IlvReservation r : new ArrayList<IlvReservation>(reservations)) if (r.getActivity() == activity) removeReservation(r);
		for (IlvConstraint c : new ArrayList<IlvConstraint>(constraints)) if (c.getFromActivity() == activity || c.getToActivity() == activity) constraints.remove(c);
		if (activity == rootActivity) rootActivity = null;
		removeNode(activity);
	}
	public void removeActivity(IlvActivity parentActivity, int index) { removeActivity(getChildActivity(parentActivity, index)); }
	public void removeConstraint(IlvConstraint constraint) { constraints.remove(constraint); }
	/**
	 * In this stub the reservation is dropped without an event, unlike the library's model, which
	 * fires a reservation-removed event to its reservation listeners; removeResource above also
	 * drops reservations silently.
	 */
	public void removeReservation(IlvReservation reservation) { reservations.remove(reservation); }
	public void removeResource(IlvResource resource) {
		for (IlvReservation r : new ArrayList<IlvReservation>(reservations)) if (r.getResource() == resource) reservations.remove(r);
		if (resource == rootResource) rootResource = null;
		removeNode(resource);
	}
	public void removeResource(IlvResource parentResource, int index) { removeResource(getChildResource(parentResource, index)); }

	public Iterator<IlvReservation> reservationIterator() { return new ArrayList<IlvReservation>(reservations).iterator(); }
	public Iterator<IlvReservation> reservationIterator(IlvActivity activity) {
		List<IlvReservation> l = new ArrayList<IlvReservation>();
		for (IlvReservation r : reservations) if (r.getActivity() == activity) l.add(r);
		return l.iterator();
	}
	public Iterator<IlvReservation> reservationIterator(IlvResource resource) {
		List<IlvReservation> l = new ArrayList<IlvReservation>();
		for (IlvReservation r : reservations) if (r.getResource() == resource) l.add(r);
		return l.iterator();
	}
	public Iterator<IlvReservation> reservationIterator(IlvResource resource, IlvTimeInterval interval) {
		List<IlvReservation> l = new ArrayList<IlvReservation>();
		for (IlvReservation r : reservations) {
			if (r.getResource() == resource && r.getActivity().getStartTime().before(interval.getEnd()) && interval.getStart().before(r.getActivity().getEndTime())) l.add(r);
		}
		return l.iterator();
	}
}
