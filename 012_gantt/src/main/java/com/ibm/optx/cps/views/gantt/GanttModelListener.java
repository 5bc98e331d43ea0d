/*
 * Watches drag edits on a Gantt chart and decides whether each proposed change to a task's time
 * interval or assigned individual may go ahead, vetoing the pending event when it may not.
 * startedActivityMove resets the per-drag state and, when the view asks for validation during
 * drags, obtains an on-the-fly checker and turns status display on; activityChanged and
 * reservationChanged act only while that drag flag is set. They snap and apply magnetism to
 * intervals, then call canChangeActivity or canChangeReservation, which look up model objects
 * through the view's mapping model and pass a one-task change set to the checker. Outcomes appear
 * as view status messages and, when status display is on, as a green- or red-bordered popup near
 * the mouse. finishedActivityMove or abortedActivityMove clear this state, hide the popup and
 * restore the row heights that fixRowHeights froze when the drag began.
 */
package com.ibm.optx.cps.views.gantt;

import com.ibm.optx.client.gantt.interactors.AbstractGanttMoveListener;
import com.ibm.optx.client.gantt.interactors.GanttSelectionListener;
import com.ibm.optx.cps.checker.SolutionChangeSetValidation;
import com.ibm.optx.cps.checker.service.CPSServiceFactory;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.FiniteCapacityResource;
import com.ibm.optx.cps.dmn.IndividualResourceAssignment;
import com.ibm.optx.cps.dmn.Module;
import com.ibm.optx.cps.dmn.PoolResource;
import com.ibm.optx.cps.dmn.PreassignedPoolResource;
import com.ibm.optx.cps.dmn.PreassignedTime;
import com.ibm.optx.cps.dmn.Project;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.model.utils.Individual;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.solution.update.SolutionChangeSetImpl;
import com.ibm.optx.cps.utils.PSchedFormat;
import com.ibm.optx.cps.utils.SnapUtils;
import com.ibm.optx.shared.utils.Duration;
import com.ibm.optx.shared.utils.MessageHandler;

import ilog.views.IlvGraphic;
import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.IlvHierarchyChart;
import ilog.views.gantt.IlvReservation;
import ilog.views.gantt.IlvResource;
import ilog.views.gantt.IlvTimeInterval;
import ilog.views.gantt.event.ActivityEvent;
import ilog.views.gantt.event.ActivityTimeIntervalEvent;
import ilog.views.gantt.event.ReservationEvent;
import ilog.views.gantt.event.ReservationInsertedEvent;
import ilog.views.gantt.event.ReservedResourceEvent;
import ilog.views.gantt.event.SelectionEvent;
import ilog.views.gantt.graphic.IlvActivityLayout;
import ilog.views.gantt.graphic.IlvActivityTileLayout;
import ilog.views.gantt.graphic.IlvReservationGraphic;
import ilog.views.gantt.model.general.ReservationUserPropertyEvent;
import ilog.views.gantt.property.IlvUserPropertyHolder;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.PointerInfo;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JToolTip;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.border.LineBorder;

/**
 * Listens for changes to the Gantt model, and initiates the solution update operations
 */
public class GanttModelListener extends AbstractGanttMoveListener implements
        PropertyConstants, GanttSelectionListener
{
    /**
     * Message keys resolved through getString; the validating-plan key is shown at drag start, the
     * two incompatible keys take the expected and the found type name, the single-resource key
     * takes one type name, and the start-date key takes a formatted timestamp.
     */
    private static final String STR_STATUS_MESSAGE_VALIDATING_PLAN = "com.ibm.optx.cps.views.gantt.status.message.validating.plan";
    private static final String STR_STATUS_MESSAGE_INCOMPATIBLE_RESERVATION = "com.ibm.optx.cps.views.gantt.status.message.incompatible.reservation";
    private static final String STR_STATUS_MESSAGE_INCOMPATIBLE_RESOURCE = "com.ibm.optx.cps.views.gantt.status.message.incompatible.resource";
    private static final String STR_STATUS_MESSAGE_OK = "com.ibm.optx.cps.views.gantt.status.message.ok";
    private static final String STR_STATUS_MESSAGE_NONE = "com.ibm.optx.cps.views.gantt.status.message.none";
    private static final String STR_STATUS_MESSAGE_NO_RESOURCE_AVAILABLE = "com.ibm.optx.cps.views.gantt.status.message.no.resource.available";
    private static final String STR_STATUS_MESSAGE_INCOMPATIBLE_SINGLE_RESOURCE = "com.ibm.optx.cps.views.gantt.status.message.incompatible.single.resource";
    private static final String STR_STATUS_MESSAGE_ACTIVITY_START_DATE = "com.ibm.optx.cps.views.gantt.status.message.activity.start.date";
    
    private static final Logger logger = Logger.getLogger(GanttModelListener.class.getName());
    /**
     * Level used for the detailed trace messages, so they appear only when the logger is set to
     * FINE or finer.
     */
    protected final static Level logLevel = Level.FINE;
    
    /**
     * True only between startedActivityMove and finishedActivityMove or abortedActivityMove; both
     * change handlers return at once while it is false, so edits outside a drag are never checked
     * or vetoed.
     */
    private boolean inActivityMove = false;
    /**
     * Non-null only during a drag where the view requested validation; while null, isValidPlan
     * accepts every change and magnetism follows the view's own magnet mode.
     */
    private SolutionChangeSetValidation<CpsCollector,SolutionChangeSetImpl> onTheFlyChecker;

    /**
     * Individual that held the reservation, captured by canChangeReservation on the first
     * reservation check of a drag and reset to null at drag start; canChangeActivity reads its
     * pool and index.
     */
    private Individual oldIndividual;
    /**
     * Interval of the latest activity event that reached canChangeActivity; canChangeReservation
     * prefers these dates over the activity's own start and end when validating a resource change.
     */
    private Date lastStart;
    private Date lastEnd;
    /**
     * Index of the individual chosen by the latest accepted reservation change, or -1 when none
     * has happened in this drag yet.
     */
    private int lastIndividualIndex;
    /**
     * Gates status output: while false, showStatusMessage drops messages unless forced, and no
     * popup is shown.
     */
    private boolean showStatus;
    /**
     * Non-null while a message posted by this listener may be visible, so clearStatusMessage
     * clears the view only when it has something to clear.
     */
    private String lastStatusMessage;
    /**
     * The single popup currently on screen; popTooltip hides it before showing another, so at most
     * one exists.
     */
    private Popup tooltipWindow;
    private final boolean showDragTooltip = true;
    private final int popupXOffset = 0;
    /**
     * Combined with the centring in popTooltip, these place the popup's bottom edge 12 pixels
     * above the pointer.
     */
    private final int popupYOffset = -12;
    /**
     * Snaps dates to the unit given to the constructor; when it is not snapping, intervals pass
     * through unchanged.
     */
    private final SnapUtils snapUtils;
    /**
     * Localized once in the constructor and reused for every drag.
     */
    private final String okMessage;
    private final String noneMessage;
    private final String noResourceAvailableMessage;
    
    // Creates an activity move listener
    public GanttModelListener(AbstractPSchedGantt view,
            IlvHierarchyChart ganttChart, Duration.Unit snap) {
        super(view, ganttChart);
        this.snapUtils = new SnapUtils(snap);
        this.okMessage = getString(STR_STATUS_MESSAGE_OK);
        this.noneMessage = getString(STR_STATUS_MESSAGE_NONE);
        this.noResourceAvailableMessage = getString(STR_STATUS_MESSAGE_NO_RESOURCE_AVAILABLE);
    }
    
    // gets the Gantt view that we're listening to
    private AbstractPSchedGantt getView() {
        // The constructor accepts only an AbstractPSchedGantt, so this cast holds for the view
        // passed there.
        return (AbstractPSchedGantt) getGanttView();
    }
    
    private String getString(String key, Object... args) {
        // The arguments are substituted into the localized text found for the key.
        return MessageHandler.getLocalizedText(key, args);

    }
    
    private void notifyManualEditing(boolean isManual) {
    }

    // --------------------------------------------------------------------
    // GanttMoveListener interface
    // --------------------------------------------------------------------
    
    // Called when a move is about to start
    @Override
    public void startedActivityMove() {
        logger.entering(getClass().getName(), "startedActivityMove");
        notifyManualEditing(true);
        // Forces constant row heights for the length of the drag and remembers the selection; both
        // end-of-drag handlers call unfixRowHeights to revert this.
        fixRowHeights();
        super.startedActivityMove();
        inActivityMove = true;
        // Reset so dates, indexes and the old individual from a previous drag are not used to
        // validate this one.
        oldIndividual = null;
        lastStart = null;
        lastEnd = null;
        lastIndividualIndex = -1;
        onTheFlyChecker = null;
        showStatus = false;
        // showStatus is set before the message is posted, because showStatusMessage would
        // otherwise drop it.
        if (getView().validatePlanOnDrag()) {
            onTheFlyChecker = CPSServiceFactory.getSolutionUpdateChecker();
            showStatus = true;
            showStatusMessage(getString(STR_STATUS_MESSAGE_VALIDATING_PLAN),
                    true);
        }
        logger.exiting(getClass().getName(), "startedActivityMove");
    }

    // Called when an ongoing move is aborted
    @Override
    public void abortedActivityMove() {
        logger.entering(getClass().getName(), "abortedActivityMove");
        inActivityMove = false;
        // Mirrors finishedActivityMove step for step, differing only in the flag passed to
        // unfixRowHeights.
        unfixRowHeights(false);
        lastStart = null;
        lastEnd = null;
        lastIndividualIndex = -1;
        onTheFlyChecker = null;
        // Clears the view's message if one was posted and hides any popup that is still showing.
        clearStatusMessage();
        showStatus = false;
        super.abortedActivityMove();
        notifyManualEditing(false);
        logger.exiting(getClass().getName(), "abortedActivityMove");
    }

    // Called when an ongoing move is complete
    @Override
    public void finishedActivityMove() {
        logger.entering(getClass().getName(), "finishedActivityMove");
        inActivityMove = false;
        // Restores variable row heights and, when a reservation was dragged, asks the view to keep
        // its row under the mouse.
        unfixRowHeights(true);
        lastStart = null;
        lastEnd = null;
        lastIndividualIndex = -1;
        onTheFlyChecker = null;
        clearStatusMessage();
        showStatus = false;
        super.finishedActivityMove();
        notifyManualEditing(false);
        logger.exiting(getClass().getName(), "finishedActivityMove");
    }
    
    protected void handleChanges(IlvReservation reservation, IlvActivity activity) {
        logger.log(logLevel, "handleChanges: activity='" + activity + "' reservation='" + reservation + "'");
        // Delegates the actual model update to the view.
        getView().handleChanges(reservation, activity);
    }

    public void activityChanged(ActivityEvent event) {
        logger.entering(getClass().getName(), "activityChanged");
        
        // Only about-to-change interval events during a drag are examined; every other activity
        // event is let through untouched.
        if (inActivityMove() == false) {
            return;
        }
        
        if (event instanceof ActivityTimeIntervalEvent) {
            ActivityTimeIntervalEvent intervalEvent = (ActivityTimeIntervalEvent)event;
            if (intervalEvent.isAboutToChangeEvent()) {
                logger.log(logLevel, "activityChanged: isAboutToChangeEvent: " + event);

                // Maps the Gantt activity to its model object; only a Task is checked, while null,
                // Module, Project and other types return without a veto, so their change goes
                // ahead unchecked.
                Object task = getView().getGanttMappingModel(getGanttChart().getGanttModel()).getActivity(intervalEvent.getActivity());
                if (task instanceof Task) {
                    // OK
                }
                else if (task == null) {
                    logger.log(logLevel, "Ignoring activityChanged as no model object for activity " + intervalEvent.getActivity());
                    return;
                }
                else if (task instanceof Module || task instanceof Project) {
                    // Expected here
                    return;
                }
                else {
                    logger.log(logLevel, "Ignoring activityChanged for " + task.getClass().getName());
                    return;
                }

                // 1. Snap to snap size
                roundTimeInterval(intervalEvent);
                
                // 2. Compute magnetism
                if (onTheFlyChecker != null) {
                    // With a checker active, magnetism always runs: at the view's normal range in
                    // magnet mode, otherwise at 2 pixels, with the view's own setting restored in
                    // the finally block even if performMagnetism throws.
                    if (getView().isMagnetMode()) {
                        getView().performMagnetism(getGanttChart(), intervalEvent);
                    }
                    else {
                        // Not in magnet mode: apply magnetism with a small fixed range only
                        int pixels = getView().getMagnetPixels();
                        try {
                            getView().setMagnetPixels(2);
                            getView().performMagnetism(getGanttChart(), intervalEvent);
                        }
                        finally {
                            getView().setMagnetPixels(pixels);
                        }
                    }
                }
                else {
                    if (getView().isMagnetMode()) {
                        getView().performMagnetism(getGanttChart(), intervalEvent);
                    }
                }
                
                // 3. Set producer
                lastStart = intervalEvent.getNewTimeInterval().getStart();
                lastEnd = intervalEvent.getNewTimeInterval().getEnd();
                if (!canChangeActivity(intervalEvent) ) {
                    // A veto cancels the pending interval change, leaving the activity where it
                    // was.
                    intervalEvent.veto();
                    return;
                }
                
                lastStart = intervalEvent.getNewTimeInterval().getStart();
                lastEnd = intervalEvent.getNewTimeInterval().getEnd();

                // 4. Record the modified activity
                setModifiedActivity(intervalEvent.getActivity(), intervalEvent.getOldTimeInterval());
            }
            else if (intervalEvent.isChangedEvent()) {
            }
        }
            
    }

    public void reservationChanged(ReservationEvent event) {
        logger.entering(getClass().getName(), "reservationChanged");
        // Like activityChanged, this ignores events outside a drag and examines only
        // about-to-change resource reassignments.
        if(inActivityMove()==false){
            return;
        }
        if (event instanceof ReservedResourceEvent) {
            ReservedResourceEvent reservationEvent = (ReservedResourceEvent)event;
           
            if (reservationEvent.isAboutToChangeEvent()) {
                logger.log(logLevel, "reservationChanged: isAboutToChangeEvent: " + reservationEvent);
                
                // cancel operation if resources don't belong to same pool
                if (!canChangeReservation(reservationEvent)) {
                    reservationEvent.veto();
                    return;
                }
                // Any reservation being moved away from a FiniteCapacityResource is vetoed,
                // whatever canChangeReservation decided.
                if (isEquipment(reservationEvent.getOldResource())) {
                    reservationEvent.veto();
                    return;
                }
                // This local shadows the field of the same name; both resources must map to
                // Individual objects in pools with equal ids, or the move is vetoed.
                Individual oldIndividual = getIndividual(reservationEvent.getOldResource());
                Individual newIndividual = getIndividual(reservationEvent.getNewResource());
                if (oldIndividual != null && newIndividual != null) {
                    if (!resourcesMatch(oldIndividual, newIndividual)) {
                        reservationEvent.veto();
                        return;
                    }
                } else {
                    reservationEvent.veto();
                    return;
                }
                // set producer
                setModifiedReservation(reservationEvent);
                // Remembered so later interval changes in the same drag are validated against the
                // newly chosen individual.
                lastIndividualIndex = newIndividual.getIndividualIndex();
            } else if (reservationEvent.isChangedEvent()) {
            }
        } else if (event instanceof ReservationInsertedEvent) {
        } else if (event instanceof ReservationUserPropertyEvent) {
        }
    }
    
    // --------------------------------------------------------------------
    // Status handling 
    // --------------------------------------------------------------------

    private void showStatusMessage(String message, boolean ok) {
        // Unforced, so the message is dropped when status display is off.
        showStatusMessage(message, ok, false);
        
    }

    /**
     * With status on, the message goes to the view and to a popup; when forced with status off, it
     * goes to the view only, without a popup; otherwise it is discarded.
     */
    private void showStatusMessage(String message, boolean ok, boolean force) {
        if (showStatus) {
            getView().showStatusMessage(message);
            lastStatusMessage = message;
            if (showDragTooltip) {
                popTooltip(message, ok);
            }
        } 
        else if (force) {
            getView().showStatusMessage(message);
            lastStatusMessage = message;
        }
    }
    
    private void okStatusMessage() {
        // Shown with a green popup border.
        showStatusMessage(okMessage, true);
    }

    private void clearStatusMessage() {
        if (lastStatusMessage != null) {
            lastStatusMessage = null;
            getView().clearStatusMessage();
        } 
        // Always called with null, which only hides the current popup.
        popTooltip(null, true);
    }
    
    /**
     * Hides any existing popup, then, for a non-null message, builds a tooltip with a 2-pixel
     * rounded border, green when ok and red otherwise, at screen coordinates from the pointer; for
     * a 100 by 20 tooltip with the pointer at (500, 300), it appears at x 450, y 268.
     */
    private void popTooltip(String message, boolean ok) {
        if (tooltipWindow != null) {
            tooltipWindow.hide();
            tooltipWindow = null;
        }
        if (message != null) {
            JToolTip tooltip = getView().getGanttChart().createToolTip();
            tooltip.setTipText(message);
            LineBorder border = new LineBorder(ok ? Color.green : Color.red, 2, true);
            tooltip.setBorder(border);
            PopupFactory popupFactory = PopupFactory.getSharedInstance();
            PointerInfo info = MouseInfo.getPointerInfo();
            Point mousePoint = info.getLocation();
            Dimension size = tooltip.getPreferredSize();
            tooltipWindow = popupFactory.getPopup(getGanttChart(), tooltip, mousePoint.x - (size.width/2) + popupXOffset, mousePoint.y - size.height + popupYOffset);
            tooltipWindow.show();
        }
    }
    

    // --------------------------------------------------------------------
    // Activity restrictions 
    // --------------------------------------------------------------------
    
    private boolean inActivityMove() {
        return inActivityMove;
    }

    /**
     * A Task counts as frozen when it has a collector and a preassigned time that refers to a
     * task; every other object, null included, is not frozen.
     */
    public static boolean isFrozenTask(Object o) {
        if (o instanceof Task) {
            Task task = (Task) o;
            if (task.getCollector() != null) {
                PreassignedTime assn = ModelDataAccess.getPreassignedTime(task);
                if (isValid(assn)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * These overloads treat a record as usable only when it and the references it links are
     * non-null.
     */
    private static boolean isValid(PreassignedTime preassignedTime) {
        return preassignedTime != null && preassignedTime.getTask() != null;

    }

    private static boolean isValid(IndividualResourceAssignment iwa) {
        return iwa != null && iwa.getTask() != null && iwa.getPool() != null;
    }

    private static boolean isValid(PreassignedPoolResource preassignment) {
        return preassignment  != null && preassignment.getTask() != null && preassignment.getPool()  != null;
    }

    private static boolean matches(IndividualResourceAssignment iwa,
            PreassignedPoolResource preassignment) {
        // Task and pool are compared with equals and the individual index with ==; skill is not
        // compared here.
        return ((Object) iwa.getTask()).equals(preassignment.getTask())
                && ((Object) iwa.getPool()).equals(preassignment.getPool())
                && iwa.getIndividualIndex() == preassignment.getIndividualIndex();
    }

    /**
     * An assignment is frozen when a preassignment exists for its task, pool, skill and individual
     * index and that preassignment matches it on task, pool and index; any other object, or null,
     * is not.
     */
    public static boolean isFrozenAssignment(Object o) {
        if (o == null) {
            return false;
        }
        if (o instanceof IndividualResourceAssignment) {
            IndividualResourceAssignment iwa = (IndividualResourceAssignment) o;
            if (isValid(iwa)) {
                PreassignedPoolResource preassignedWorkforce = ModelDataAccess.getPreassignedPoolResource(iwa.getTask(), iwa.getPool(), iwa.getSkill(), iwa.getIndividualIndex());
                if (isValid(preassignedWorkforce)) {
                    if (GanttModelListener.matches(iwa, preassignedWorkforce)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    
    /**
     * Returns null when not snapping, which tells the caller to leave the interval alone.
     */
    private IlvTimeInterval snapInterval(IlvTimeInterval interval) {
        if (!snapUtils.isSnapping()) {
            return null;
        }
        // snap the start, then snap the end computed from the original duration
        Date start = snapUtils.snapDate(interval.getStart());
        Date end = snapUtils.snapDate(interval.getDuration().add(start));
        return new IlvTimeInterval(start, end);
    }

    private void roundTimeInterval(ActivityTimeIntervalEvent arg) {
        IlvTimeInterval newInterval = null;
        newInterval = snapInterval(arg.getNewTimeInterval());
        if (newInterval != null) {
            // Replaces the event's pending interval, so later steps and the eventual change use
            // the snapped dates.
            arg.setNewTimeInterval(newInterval);
        }
    }
    
    /**
     * Returns null when the resource maps to anything other than an Individual, including when
     * there is no mapping.
     */
    private Individual getIndividual(IlvResource resource) {
        Object obj = getView().getGanttMappingModel(getGanttChart().getGanttModel()).getResource(resource);
        if (obj instanceof Individual) {
            return (Individual)obj;
        }
        return null;
    }
    
    private boolean resourcesMatch(Individual oldIndividual, Individual newIndividual) {
        if (oldIndividual != null && newIndividual != null) {
            // Individuals are compatible only when their pools have equal ids, compared with
            // equals.
            return oldIndividual.getPool().getId().equals(newIndividual.getPool().getId());
        }
        else {
            return false;
        }
    }
    
    /**
     * Treats a resource as equipment when it maps to a FiniteCapacityResource.
     */
    private boolean isEquipment(IlvResource resource) {
        Object obj = getView().getGanttMappingModel(getGanttChart().getGanttModel()).getResource(resource);
        if (obj instanceof FiniteCapacityResource) {
            return true;
        }
        return false;
    }

    /**
     * Builds a change set for the single task and asks the checker; a null result means accepted,
     * and any other result is a message shown with a red border before rejecting. Without a
     * checker every plan is accepted.
     */
    private boolean isValidPlan(Task task, Date start, Date end, PoolResource poolResource, int individualIndex, int oldIndividualIndex) {
        if (onTheFlyChecker != null) {
            SolutionChangeSetImpl update = new SolutionChangeSetImpl();
            update.setTaskUpdate(task, start, end, poolResource, oldIndividualIndex, individualIndex);
            String result = onTheFlyChecker.validatePlanChange(task.getCollector(), update, null);
            if (result != null) {
                showStatusMessage(result, false);
                return false;
            }
        }
        return true;
    }

    private boolean isUnavailable(IlvActivity activity) {
        return ModelDataAccess.isUnavailable(getView().getGanttMappingModel(getGanttChart().getGanttModel())
                .getActivity(activity));
    }
    
    /**
     * A Task with a recorded actual time cannot be moved; other model objects are not treated as
     * actual.
     */
    private boolean isActual(IlvActivity activity) {
        Object modelObj = getView().getGanttMappingModel(getGanttChart().getGanttModel()).getActivity(
                activity);
        if (modelObj instanceof Task) {
            Task task = (Task) modelObj;
            if (ModelDataAccess.getActualTime(task) != null) {
                return true;
            }
        }
        return false;
    }
    
    private Object getProperty(Object ganttObject, String key) {
        // Objects that cannot hold user properties yield null instead of throwing.
        if (ganttObject instanceof IlvUserPropertyHolder) {
            IlvUserPropertyHolder holder = (IlvUserPropertyHolder)ganttObject;
            return holder.getProperty(key);
        }
        return null;
    }
    
    // --------------------------------------------------------------------
    // Producers 
    // --------------------------------------------------------------------

    protected boolean canChangeActivity(ActivityTimeIntervalEvent intervalEvent) {
        logger.log(logLevel, "canChangeActivity: " + intervalEvent.getActivity());
        
        IlvActivity activity = intervalEvent.getActivity();
        
        // 1. Check if activity is frozen
        if (isFrozenTask(getView().getGanttMappingModel(getGanttChart().getGanttModel()).getActivity(activity))) {
            return false;
        }
        // 2. Unavailable tasks
        else if (isUnavailable(activity)) {
            return false;
        }
        else if (isActual(activity)) {
            return false;
        }
        // 3. Proposed plan
        Object modelObj = getView().getGanttMappingModel(getGanttChart().getGanttModel()).getActivity(activity);
        if (modelObj instanceof Task) {
            Task task = (Task)modelObj;
            PoolResource oldPool = null;
            int oldIwaIndex = -1;
            // With no old individual yet, the old pool stays null and the old index is -1.
            if (oldIndividual != null) {
                oldPool = oldIndividual.getPool();
                oldIwaIndex = oldIndividual.getIndividualIndex();
            }
            // With oldIndividual at index 3 and no reservation change yet, the index becomes 3 and
            // the check sees a time-only change; after a move to index 5, the new interval is
            // validated for 5 against the old 3.
            if (lastIndividualIndex < 0) {
                lastIndividualIndex = oldIwaIndex;
            }
            if (!isValidPlan(task, intervalEvent.getNewTimeInterval().getStart(), intervalEvent.getNewTimeInterval().getEnd(), oldPool, lastIndividualIndex, oldIwaIndex)) {
                return false;
            }
            // Forced, so the new start date, formatted at the snap unit, reaches the view even
            // when status display is off.
            showStatusMessage(getString(STR_STATUS_MESSAGE_ACTIVITY_START_DATE, PSchedFormat.getInstance().formatTimeStamp(intervalEvent.getNewTimeInterval().getStart(), snapUtils.getSnapUnit())), true, true);
            return true;
        }
        else {
            throw new IllegalArgumentException("Error: unhandled activity " + modelObj);
        }
    }

    
    
    /**
     * Checks in order: the assignment is not frozen, the activity has no actual time, the
     * reservation maps to an IndividualResourceAssignment, the new resource maps to an Individual,
     * and the checker accepts the change.
     */
    protected boolean canChangeReservation(ReservedResourceEvent reservationEvent) {
        
        logger.log(logLevel, "canChangeReservation: " + reservationEvent.getReservation());
        
        IlvReservation reservation = reservationEvent.getReservation();
        
        // 1. Check if reservation is frozen
        if (isFrozenAssignment(getView().getGanttMappingModel(getGanttChart().getGanttModel()).getReservation(reservation))) {
            return false;
        }

        if (isActual(reservation.getActivity())) {
            return false;
        }

        // 2. Proposed reservation
        Object resObject = getView().getGanttMappingModel(getGanttChart().getGanttModel()).getReservation(reservation);
        if (resObject instanceof IndividualResourceAssignment) {
            // OK
        }
        else {
            if (resObject == null) {
                // The message names the expected type and the type found, or the none text when
                // there is no model object.
                String msg = getString(STR_STATUS_MESSAGE_INCOMPATIBLE_RESERVATION, getUserName(IndividualResourceAssignment.class), noneMessage);
                showStatusMessage(msg, false);
            }
            else {
                String msg = getString(STR_STATUS_MESSAGE_INCOMPATIBLE_RESERVATION, getUserName(IndividualResourceAssignment.class), getUserName(resObject.getClass()));
                showStatusMessage(msg, false);
            }
            return false;
        }
        
        Object modelObj = getView().getGanttMappingModel(getGanttChart().getGanttModel()).getResource(reservationEvent.getNewResource());
        if (modelObj instanceof Individual) {
            // OK
        }
        else {
            if (modelObj == null) {
                String msg = getString(STR_STATUS_MESSAGE_INCOMPATIBLE_RESOURCE, getUserName(Individual.class), noneMessage);
                showStatusMessage(msg, false);
            }
            else {
                String msg = getString(STR_STATUS_MESSAGE_INCOMPATIBLE_RESOURCE, getUserName(Individual.class), getUserName(modelObj.getClass()));
                showStatusMessage(msg, false);
            }
            return false;
        }

        IndividualResourceAssignment iwa = (IndividualResourceAssignment)resObject;
        
        Object newResource = getView().getGanttMappingModel(getGanttChart().getGanttModel()).getResource(reservationEvent.getNewResource());

        // Captured once per drag from the event's old resource, so later checks in the same drag
        // keep comparing against this first individual even after the reservation has moved.
        if (oldIndividual == null) {
            Object resource = getView().getGanttMappingModel(getGanttChart().getGanttModel()).getResource(reservationEvent.getOldResource());
            if (resource instanceof Individual) {
                this.oldIndividual = (Individual)resource;
            }
        }
        
        if (oldIndividual == null) {
            // Reached when the old resource maps to no Individual at all, which aborts the event
            // handling with an exception.
            throw new IllegalArgumentException("Error: unexpected old resource for IndividualResourceAssignment: " + reservationEvent.getOldResource());
        }
        
        if (newResource instanceof Individual) {
            // OK
        }
        else {
            if (newResource != null) {
                showStatusMessage(getString(STR_STATUS_MESSAGE_INCOMPATIBLE_SINGLE_RESOURCE, getUserName(newResource.getClass())), false);
            }
            else {
                showStatusMessage(noResourceAvailableMessage, false);
            }
            return false;
        }
        
        Individual newIndividual = (Individual)newResource;
        // Falls back to the activity's current dates when no interval change has been recorded in
        // this drag.
        Date start = (lastStart != null ? lastStart : reservation.getActivity().getStartTime());
        Date end = (lastEnd != null ? lastEnd : reservation.getActivity().getEndTime());
        if (!isValidPlan(iwa.getTask(), start, end, iwa.getPool(), newIndividual.getIndividualIndex(), oldIndividual.getIndividualIndex())) {
            return false;
        }
    
        // Acceptance is shown as the localized OK message with a green popup border.
        okStatusMessage();
        return true;
    }
    
    public static String getUserName(Class<?> modelObject) {
        // Strips a trailing Impl, so a class named IndividualResourceAssignmentImpl is shown as
        // IndividualResourceAssignment, while Individual stays unchanged.
        String name = modelObject.getSimpleName();
        if (name.endsWith("Impl")) {
            name = name.substring(0, name.length() - "Impl".length());
        }
        return name;
    }

    public void selectionChanged(SelectionEvent event) {
        if (event.isSelected()) {
            // Intermediate adjusting events are ignored; only the final selection of an activity,
            // or a reservation's activity, shows that activity's status property.
            if (!event.isAdjusting()) {
                IlvActivity activity = null;
                if (event.getSource() instanceof IlvActivity) {
                    activity = (IlvActivity)event.getSource();
                } else if (event.getSource() instanceof IlvReservation) {
                    IlvReservation reservation = (IlvReservation)event.getSource();
                    activity = reservation.getActivity();
                } else if (event.getSource() instanceof IlvResource) {
                    // resource selections carry no activity status
                } else {
                    logger.log(logLevel, "Unrecognized event source: " + event.getSource());
                }
                if (activity != null) {
                    Object status = getProperty(activity, "com.ibm.optx.cps:status");
                    if (status != null) {
                        getView().showStatusMessage(status.toString());
                    }
                }
            }
        }
        else {
            // Any deselection clears the status line by showing an empty message.
            getView().showStatusMessage("");
        }
    }
    
    // --------------------------------------------------------------------
    // Dispose
    // --------------------------------------------------------------------
    
    public void dispose() {
    }

    // --------------------------------------------------------------------
    // Fixing row heights
    // --------------------------------------------------------------------

    private boolean fixedRowHeight = false;
    private IlvGraphic[] selectedRows = null; 

    /**
     * Only a tile layout without constant row heights is changed; the flag records this so
     * unfixRowHeights reverts only what was changed here.
     */
    @SuppressWarnings("static-access")
    protected void fixRowHeights() {
        fixedRowHeight = false;
        selectedRows = null;
        IlvActivityLayout layout = getGanttChart().getGanttSheet().getActivityLayout();
        if (layout instanceof IlvActivityTileLayout) {
            IlvActivityTileLayout tileLayout = (IlvActivityTileLayout)layout;
            if (!tileLayout.isConstantRowHeight()) {
                tileLayout.setConstantRowHeight(true);
                fixedRowHeight = true;
                // The selection is captured at drag start so the dragged reservation can be found
                // after the drag.
                selectedRows = getGanttChart().getSelectedGraphics();
            }
        }
    }

    /**
     * Restores variable row heights and, when the first remembered graphic is a reservation,
     * passes the view the top of its resource row, the pointer's screen y and the resource's model
     * object so the view can position the rows vertically.
     */
    protected void unfixRowHeights(boolean makeVisible) {
        if (fixedRowHeight) {
            fixedRowHeight = false;
            
            IlvActivityLayout layout = getGanttChart().getGanttSheet().getActivityLayout();
            if (layout instanceof IlvActivityTileLayout) {
                IlvActivityTileLayout tileLayout = (IlvActivityTileLayout)layout;
                tileLayout.setConstantRowHeight(false);
            }
            if (selectedRows != null && selectedRows.length > 0 && selectedRows[0] instanceof IlvReservationGraphic) {
                // keep the row of the dragged reservation at the mouse position
                IlvReservationGraphic reservationGraphic = (IlvReservationGraphic)selectedRows[0];
                IlvResource resource = reservationGraphic.getReservation().getResource();
                int y = getGanttChart().getGanttSheet().getGanttConfiguration().getVerticalDisplayController().getNodeBounds(resource).y;
                // get mouse position
                PointerInfo info = MouseInfo.getPointerInfo();
                Point mousePoint = info.getLocation();

                AbstractPSchedGantt.VerticalPosition pos = new AbstractPSchedGantt.VerticalPosition(
                        y, mousePoint.y, getGanttView().getGanttMappingModel(
                                getGanttChart().getGanttModel()).getResource(
                                resource));
                getView().setDesiredVerticalPosition(pos);
            }
        }
        // Cleared on every call, so a later drag never reuses this drag's selection.
        selectedRows = null;
    }


}
