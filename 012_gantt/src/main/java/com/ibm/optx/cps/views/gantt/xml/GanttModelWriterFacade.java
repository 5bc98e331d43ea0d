/*
 * Presents an IlvGanttModel to a serializer as a read-only view in which a WriterControl decides
 * which activities and resources are visible. Each iterator and count method asks the wrapped
 * model for its nodes, passes them through one of the four private filter helpers, and returns an
 * iterator over the resulting list. Reservations and constraints are kept only when every node
 * they link passes the filter, so a kept link points only at accepted nodes. The two final fields
 * are the only state, so every call queries the model and runs the filter again.
 */
package com.ibm.optx.cps.views.gantt.xml;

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
import java.util.Iterator;
import java.util.List;

/**
 * Facade that hides parts of the model being serialized.
 * Most methods are not yet implemented.
 */
public class GanttModelWriterFacade implements IlvGanttModel {

    /**
     * Source of every node and link; all read calls delegate here before any filtering is applied.
     */
    private final IlvGanttModel model;
    /**
     * Consulted once for each candidate node on every call, and twice for each reservation or
     * constraint, once per linked node.
     */
    private final WriterControl filter;

    /**
     * Neither argument is checked here, so a null model or filter only shows up as a
     * NullPointerException on the first read call that uses it.
     */
    public GanttModelWriterFacade(IlvGanttModel model,
            WriterControl filter) {
        this.model = model;
        this.filter = filter;
    }

    /**
     * Drains the iterator eagerly into a new list, so callers get a snapshot: later changes to the
     * model do not appear in an iterator already handed out, and remove on the returned iterator
     * only alters the list, not the model. An empty source gives an empty list. The test is made
     * per node, not per subtree, so an included child of an excluded parent still passes.
     */
    private List<IlvActivity> getFilteredActivities(Iterator<IlvActivity> iterator) {
        List<IlvActivity> activities = new ArrayList<IlvActivity>();
        while (iterator.hasNext()) {
            IlvActivity activity = iterator.next();
            if (filter.include(activity)) {
                activities.add(activity);
            }
        }
        return activities;
    }

    /**
     * Same snapshot-and-test loop as for activities, applied to resources; each resource is judged
     * alone, with no regard to its parent.
     */
    private List<IlvResource> getFilteredResources(Iterator<IlvResource> iterator) {
        List<IlvResource> resources = new ArrayList<IlvResource>();
        while (iterator.hasNext()) {
            IlvResource resource = iterator.next();
            if (filter.include(resource)) {
                resources.add(resource);
            }
        }
        return resources;
    }

    /**
     * A reservation survives only when both its activity and its resource pass the filter. For
     * example, a reservation of an included activity on an excluded resource is dropped, and so is
     * one on an included resource whose activity is excluded. The && short-circuits, so the
     * resource is not tested once the activity has failed.
     */
    private List<IlvReservation> getFilteredReservations(Iterator<IlvReservation> iterator) {
        List<IlvReservation> reservations = new ArrayList<IlvReservation>();
        while (iterator.hasNext()) {
            IlvReservation reservation = iterator.next();
            if (filter.include(reservation.getActivity()) && filter.include(reservation.getResource())) {
                reservations.add(reservation);
            }
        }
        return reservations;
    }

    /**
     * A constraint survives only when both its source and target activities pass the filter; if
     * either end fails the constraint is dropped, and the short-circuit skips the target test when
     * the source already failed.
     */
    private List<IlvConstraint> getFilteredConstraints(Iterator<IlvConstraint> iterator) {
        List<IlvConstraint> constraints = new ArrayList<IlvConstraint>();
        while (iterator.hasNext()) {
            IlvConstraint constraint = iterator.next();
            if (filter.include(constraint.getFromActivity()) && filter.include(constraint.getToActivity())) {
                constraints.add(constraint);
            }
        }
        return constraints;
    }

    @Override
    public Iterator<IlvActivity> activityPreorderIterator(IlvActivity activity) {
        // Because filtering is per node, an excluded activity is removed from the preorder
        // sequence while its included descendants remain. For example, with A excluded and its
        // child B included, B follows directly after whatever node came before A.
        return getFilteredActivities(model.activityPreorderIterator(activity)).iterator();
    }

    @Override
    public void addActivity(IlvActivity parentActivity, IlvActivity activity) {
        throw new NotYetImplementedException("addActivity");
    }

    @Override
    public void addActivity(IlvActivity parentActivity, IlvActivity activity,
            int index) {
        throw new NotYetImplementedException("addActivity");
    }

    @Override
    public void addActivityHierarchyListener(ActivityHierarchyListener listener) {
        throw new NotYetImplementedException("addActivityHierarchyListener");
    }

    @Override
    public void addActivityListener(ActivityListener listener) {
        throw new NotYetImplementedException("addActivityListener");
    }

    @Override
    public void addConstraint(IlvConstraint constraint) {
        throw new NotYetImplementedException("addConstraint");
    }

    @Override
    public void addConstraintListener(ConstraintListener listener) {
        throw new NotYetImplementedException("addConstraintListener");
    }

    @Override
    public void addGanttModelPropertyListener(
            GanttModelPropertyListener listener) {
        throw new NotYetImplementedException("addGanttModelPropertyListener");
    }

    @Override
    public void addReservation(IlvReservation reservation) {
        throw new NotYetImplementedException("addReservation");
    }

    @Override
    public void addReservationListener(ReservationListener listener) {
        throw new NotYetImplementedException("addReservationListener");
    }

    @Override
    public void addResource(IlvResource parentResource, IlvResource resource) {
        throw new NotYetImplementedException("addResource");
    }

    @Override
    public void addResource(IlvResource parentResource, IlvResource resource,
            int index) {
        throw new NotYetImplementedException("addResource");
    }

    @Override
    public void addResourceHierarchyListener(ResourceHierarchyListener listener) {
        throw new NotYetImplementedException("addResourceHierarchyListener");
    }

    @Override
    public void addResourceListener(ResourceListener listener) {
        throw new NotYetImplementedException("addResourceListener");
    }

    @Override
    public Iterator<IlvActivity> childActivityIterator(IlvActivity activity) {
        // Only direct children that pass the filter are returned, so a walk that recurses through
        // this method never reaches anything below an excluded child, unlike
        // activityPreorderIterator.
        return getFilteredActivities(model.childActivityIterator(activity)).iterator();
    }

    @Override
    public Iterator<IlvResource> childResourceIterator(IlvResource resource) {
        // As with activities, a recursive walk through this method skips the whole subtree of an
        // excluded resource, while resourcePreorderIterator still yields its included descendants.
        return getFilteredResources(model.childResourceIterator(resource)).iterator();
    }

    @Override
    public Iterator<IlvConstraint> constraintIterator() {
        // Every constraint in the model goes through the two-ended test.
        return getFilteredConstraints(model.constraintIterator()).iterator();
    }

    @Override
    public Iterator<IlvConstraint> constraintIteratorFromActivity(
            IlvActivity activity) {
        // Each constraint the model returns is still checked at both ends, whatever activity was
        // passed in.
        return getFilteredConstraints(model.constraintIteratorFromActivity(activity)).iterator();
    }

    @Override
    public Iterator<IlvConstraint> constraintIteratorToActivity(
            IlvActivity activity) {
        // Same two-ended check as the other constraint iterators, applied to the model's
        // constraints for this activity.
        return getFilteredConstraints(model.constraintIteratorToActivity(activity)).iterator();
    }

    @Override
    public boolean contains(IlvHierarchyNode node) {
        throw new NotYetImplementedException("contains");
    }

    @Override
    public boolean contains(IlvConstraint constraint) {
        throw new NotYetImplementedException("contains");
    }

    @Override
    public boolean contains(IlvReservation reservation) {
        throw new NotYetImplementedException("contains");
    }

    @Override
    public void fireActivityEvent(ActivityEvent event) {
        throw new NotYetImplementedException("fireActivityEvent");
    }

    @Override
    public void fireConstraintEvent(ConstraintEvent event) {
        throw new NotYetImplementedException("fireConstraintEvent");
    }

    @Override
    public void fireReservationEvent(ReservationEvent event) {
        throw new NotYetImplementedException("fireReservationEvent");
    }
    @Override
    public void fireResourceEvent(ResourceEvent event) {
        throw new NotYetImplementedException("fireResourceEvent");
    }

    @Override
    public IlvHierarchyNode getChild(IlvHierarchyNode parent, int index) {
        throw new NotYetImplementedException("getChild");
    }

    @Override
    public IlvActivity getChildActivity(IlvActivity parentActivity, int index) {
        throw new NotYetImplementedException("getChildActivity");
    }

    @Override
    public int getChildActivityCount(IlvActivity activity) {
        // Counts by building the same filtered list that childActivityIterator builds, so for an
        // unchanged model and filter the count equals the number of elements that iterator yields;
        // each call costs a full pass over the children. For example, five children with two
        // excluded give 3.
        return getFilteredActivities(model.childActivityIterator(activity)).size();
    }

    @Override
    public int getChildActivityIndex(IlvActivity parentActivity,
            IlvActivity activity) {
        throw new NotYetImplementedException("getChildActivityIndex");
    }

    @Override
    public int getChildCount(IlvHierarchyNode parent) {
        throw new NotYetImplementedException("getChildCount");
    }

    @Override
    public int getChildIndex(IlvHierarchyNode parent, IlvHierarchyNode child) {
        throw new NotYetImplementedException("getChildIndex");
    }

    @Override
    public IlvResource getChildResource(IlvResource resource, int index) {
        throw new NotYetImplementedException("getChildResource");
    }

    @Override
    public int getChildResourceCount(IlvResource resource) {
        // Built from the same filtered list as childResourceIterator, so both agree; for example,
        // four child resources with one excluded give 3.
        return getFilteredResources(model.childResourceIterator(resource)).size();
    }

    @Override
    public int getChildResourceIndex(IlvResource parentResource,
            IlvResource resource) {
        throw new NotYetImplementedException("getChildResourceIndex");
    }

    @Override
    public IlvHierarchyNode getParent(IlvHierarchyNode parent) {
        throw new NotYetImplementedException("getParent");
    }

    @Override
    public IlvActivity getParentActivity(IlvActivity activity) {
        throw new NotYetImplementedException("getParentActivity");
    }

    @Override
    public int getParentActivityIndex(IlvActivity activity) {
        throw new NotYetImplementedException("getParentActivityIndex");
    }

    @Override
    public int getParentIndex(IlvHierarchyNode parent) {
        throw new NotYetImplementedException("getParentIndex");
    }

    @Override
    public IlvResource getParentResource(IlvResource resource) {
        throw new NotYetImplementedException("getParentResource");
    }

    @Override
    public int getParentResourceIndex(IlvResource resource) {
        throw new NotYetImplementedException("getParentResourceIndex");
    }

    @Override
    public IlvActivity getRootActivity() {
        // The root is passed through without asking the filter, so it is returned even when
        // include would reject it.
        return model.getRootActivity();
    }

    @Override
    public IlvResource getRootResource() {
        // Like the root activity, the root resource bypasses the filter.
        return model.getRootResource();
    }

    @Override
    public boolean isAdjusting() {
        throw new NotYetImplementedException("isAdjusting");
    }

    @Override
    public boolean isBatching() {
        throw new NotYetImplementedException("isBatching");
    }

    @Override
    public void moveActivity(IlvActivity parentActivity, IlvActivity activity, int index) {
        throw new NotYetImplementedException("moveActivity");
    }

    @Override
    public void moveResource(IlvResource parentResource, IlvResource resource, int index) {
        throw new NotYetImplementedException("moveResource");
    }

    @Override
    public void removeActivity(IlvActivity activity) {
        throw new NotYetImplementedException("removeActivity");
    }

    @Override
    public void removeActivity(IlvActivity parentActivity, int index) {
        throw new NotYetImplementedException("removeActivity");
    }

    @Override
    public
    void removeActivityHierarchyListener(ActivityHierarchyListener listener) {
        throw new NotYetImplementedException("removeActivityHierarchyListener");
    }

    @Override
    public void removeActivityListener(ActivityListener listener) {
        throw new NotYetImplementedException("removeActivityListener");
    }

    @Override
    public void removeConstraint(IlvConstraint constraint) {
        throw new NotYetImplementedException("removeConstraint");
    }

    @Override
    public void removeConstraintListener(ConstraintListener listener) {
        throw new NotYetImplementedException("removeConstraintListener");
    }

    @Override
    public
    void removeGanttModelPropertyListener(GanttModelPropertyListener listener) {
        throw new NotYetImplementedException("removeGanttModelPropertyListener");
    }

    @Override
    public void removeReservation(IlvReservation reservation) {
        throw new NotYetImplementedException("removeReservation");
    }

    @Override
    public void removeReservationListener(ReservationListener listener) {
        throw new NotYetImplementedException("removeReservationListener");
    }

    @Override
    public void removeResource(IlvResource resources) {
        throw new NotYetImplementedException("removeResource");
    }

    @Override
    public void removeResource(IlvResource parentResource, int index) {
        throw new NotYetImplementedException("removeResource");
    }

    @Override
    public
    void removeResourceHierarchyListener(ResourceHierarchyListener listener) {
        throw new NotYetImplementedException("removeResourceHierarchyListener");
    }

    @Override
    public void removeResourceListener(ResourceListener listener) {
        throw new NotYetImplementedException("removeResourceListener");
    }

    @Override
    public Iterator<IlvReservation> reservationIterator() {
        // Every reservation in the model goes through the test on both its activity and its
        // resource.
        return getFilteredReservations(model.reservationIterator()).iterator();
    }

    @Override
    public Iterator<IlvReservation> reservationIterator(IlvActivity activity) {
        // Each reservation the model returns for this activity is still tested on both its
        // activity and its resource, so only those whose two nodes both pass remain.
        return getFilteredReservations(model.reservationIterator(activity)).iterator();
    }

    @Override
    public Iterator<IlvReservation> reservationIterator(IlvResource resource) {
        // Same two-node test as the other reservation iterators, applied to the model's
        // reservations for this resource.
        return getFilteredReservations(model.reservationIterator(resource)).iterator();
    }

    @Override
    public Iterator<IlvReservation> reservationIterator(IlvResource resource,
            IlvTimeInterval interval) {
        throw new NotYetImplementedException("reservationIterator");
    }

    @Override
    public Iterator<IlvResource> resourcePreorderIterator(IlvResource resource) {
        // Filtered per node like activityPreorderIterator, so an excluded resource is removed from
        // the sequence while its included descendants stay.
        return getFilteredResources(model.resourcePreorderIterator(resource)).iterator();
    }

    @Override
    public void setAdjusting(boolean adjusting) {
        throw new NotYetImplementedException("setAdjusting");
    }

    @Override
    public void setBatching(boolean batching) {
        throw new NotYetImplementedException("setBatching");
    }

    @Override
    public void setRootActivity(IlvActivity activity) {
        throw new NotYetImplementedException("setRootActivity");
    }

    @Override
    public void setRootResource(IlvResource resource) {
        throw new NotYetImplementedException("setRootResource");
    }

}
