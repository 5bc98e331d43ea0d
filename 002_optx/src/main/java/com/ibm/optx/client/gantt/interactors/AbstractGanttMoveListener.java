package com.ibm.optx.client.gantt.interactors;

import com.ibm.optx.client.gantt.view.GanttView;

import ilog.odm.studio.views.gantt.interactors.IloGanttMoveListener;
import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.IlvHierarchyChart;
import ilog.views.gantt.IlvReservation;
import ilog.views.gantt.IlvResource;
import ilog.views.gantt.IlvTimeInterval;
import ilog.views.gantt.event.ActivityEvent;
import ilog.views.gantt.event.ActivityTimeIntervalEvent;
import ilog.views.gantt.event.ReservationEvent;
import ilog.views.gantt.event.ReservedResourceEvent;

import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Tracks one interactive move from start to finish: it records the first activity and reservation
 * touched together with their original values, so the move can be undone on abort or passed to
 * handleChanges on finish.
 */
public abstract class AbstractGanttMoveListener implements IloGanttMoveListener {

	private static final Logger logger = Logger.getLogger(AbstractGanttMoveListener.class.getName()); 
	private static final Level logLevel = Level.FINE;

	private final GanttView<?> ganttView;
	private final IlvHierarchyChart chart;

	private boolean canMoveMultipleActivities = false;
	private boolean canMoveMultipleReservations = false;

	private IlvReservation reservationChanged; // Reservation being changed
	private IlvActivity activityChanged; // Activity being changed
	private IlvTimeInterval oldTimeInterval; // Original interval to allow undo
	private IlvResource oldResource; // Original resource for undo

	public AbstractGanttMoveListener(GanttView<?> ganttView, IlvHierarchyChart chart) {
		super();
		this.ganttView = ganttView;
		this.chart = chart;
	}

	public GanttView<?> getGanttView() { return ganttView; }

	public IlvHierarchyChart getGanttChart() { return chart; }

	protected boolean getCanMoveMultipleActivities() {
		return canMoveMultipleActivities;
	}

	protected void setCanMoveMultipleActivities(boolean can) { 
		this.canMoveMultipleActivities = can; 
	}

	protected boolean getCanMoveMultipleReservations() {
		return canMoveMultipleReservations;
	}

	protected void setCanMoveMultipleReservations(boolean can) {
		this.canMoveMultipleReservations = can; 
	}

	/**
	 * The old interval is kept only from the first event of a move, so later events in the same
	 * drag cannot overwrite the value used for undo.
	 */
	protected void setModifiedActivity(IlvActivity act, IlvTimeInterval oldInterval) {
		if (oldTimeInterval == null) {
			oldTimeInterval = oldInterval;
		}
		if (activityChanged != null) {
			// With multiple moves disabled, an event for a second activity during one drag throws,
			// because only one original interval is stored.
			if (!getCanMoveMultipleActivities() && !activityChanged.equals(act)) {
				throw new IllegalArgumentException(
						"Warning: mismatched activites: " + 
								activityChanged.getID() + "/" + activityChanged.getName() + " and " + 
								act.getID() + "/" + act.getName());
			}
		} else {
			activityChanged = act;
		}
	}

	protected void clearModifiedActivity() {
		activityChanged = null;
		oldTimeInterval = null;
	}

	protected void setModifiedReservation(ReservedResourceEvent e) {
		// Like the activity case, the first old resource of the move is kept for undo.
		if (oldResource == null) {
			oldResource = e.getOldResource();
		} 
		if (reservationChanged != null) {
			if (!getCanMoveMultipleReservations() && !reservationChanged.equals(e.getReservation())) {
				throw new IllegalArgumentException("Error: mismatched reservation");
			}
		} else {
			reservationChanged = e.getReservation();
		}
	}

	protected void clearModifiedReservation() {
		reservationChanged = null;
		oldResource = null;
	}

	protected boolean intervalsEqual(IlvTimeInterval t1, IlvTimeInterval t2) {
		Date start1 = t1.getStart();
		Date end1 = t1.getEnd();
		Date start2 = t2.getStart();
		Date end2 = t2.getEnd();
		// intervals count as equal when start and end differ by less than one second
		return (Math.abs(start1.getTime() - start2.getTime()) < 1000 &&
				Math.abs(end1.getTime() - end2.getTime()) < 1000);
	}

	/**
	 * Invoked when an activity is about to be moved by the user to check whether the
	 * change is OK or not.
	 */
	protected abstract boolean canChangeActivity(ActivityTimeIntervalEvent event);

	/**
	 * Invoked when an reservation's activity is about to be moved by the user to check whether the
	 * change is OK or not.
	 */
	protected abstract boolean canChangeReservation(ReservedResourceEvent e);

	/**
	 * perform any magnetism for the event if necessary.
	 * <p>
	 * Optional.
	 * <p>
	 * The default behavior is to perform any magnetism if it is enabled in the Gantt, but does not take into account any lock status, so
	 * subclasses should add lock awareness if necessary.
	 */
	protected void performMagnetism(ActivityTimeIntervalEvent event) {
		// Skipped when the view or chart is null, so a listener built without them never applies
		// magnetism.
		if (getGanttView() != null && getGanttChart() != null && getGanttView().isMagnetMode()) {
			getGanttView().performMagnetism(getGanttChart(), event);
		}
	}

	@Override
	public void activityChanged(ActivityEvent e) {
		if (e instanceof ActivityTimeIntervalEvent) {
			ActivityTimeIntervalEvent event = (ActivityTimeIntervalEvent) e;

			// we only handle the events before the change now
			if (event.isAboutToChangeEvent()) {
				// as we only handle the about to change we can do magnetism here.
				performMagnetism(event);
				if (!canChangeActivity(event)) {
					event.veto();
				} else {
					// the activity is now about to be changed.
					setModifiedActivity(event.getActivity(), event.getOldTimeInterval());
				}
			}
		} else {
			logger.log(logLevel, "Unhandled activity event " + e);
		}
	}

	@Override
	public void reservationChanged(ReservationEvent e) {
		if (e instanceof ReservedResourceEvent) {
			ReservedResourceEvent event = (ReservedResourceEvent) e;

			// we only handle the events about to change
			if (event.isAboutToChangeEvent()) {
				if (!canChangeReservation(event)) {
					event.veto();
				} else {
					setModifiedReservation(event);
				}
			}
		} else {
			logger.log(logLevel, "Unhandled reservation event " + e);
		}
	}

	@Override
	public void abortedActivityMove() {
		if (activityChanged != null) {
			IlvTimeInterval interval = activityChanged.getTimeInterval();
			// Exact equals here, unlike the one-second tolerance used on finish.
			if (!interval.equals(oldTimeInterval)) {
				// undo any changes performed
				activityChanged.setTimeInterval(oldTimeInterval);
			}
		}
		if (reservationChanged != null) {
			if (!reservationChanged.getResource().equals(oldResource)) {
				// undo any changes performed
				reservationChanged.setResource(oldResource);
			}
		}

		clearModifiedActivity();
		clearModifiedReservation();
	}

	@Override
	public void finishedActivityMove() {
		try {
			if (activityChanged != null) {
				IlvTimeInterval interval = activityChanged.getTimeInterval();
				// A move that shifted the activity by less than one second counts as no change, so
				// it is not reported.
				if (intervalsEqual(interval, oldTimeInterval)) {
					clearModifiedActivity();
				}
			}
			if (reservationChanged != null) {
				// A reservation dropped back on its original resource counts as no change.
				if (reservationChanged.getResource().equals(oldResource)) {
					clearModifiedReservation();
				}
			}
			if (reservationChanged != null || activityChanged != null) {
				handleChanges(reservationChanged, activityChanged); 
			}
		} finally {
			clearModifiedActivity();
			clearModifiedReservation();
		}
	}

	@Override
	public void startedActivityMove() {
		// Clears anything left over from an earlier move that ended without a finish or abort
		// callback.
		clearModifiedActivity();
		clearModifiedReservation();
	}

	protected abstract void handleChanges(IlvReservation reservation, IlvActivity activity);

}
