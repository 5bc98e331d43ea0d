/*
 * Tracks a drag of Gantt activities and turns it into one repair request. startedActivityMove
 * clears the recorded state. The library's activityMoved and resourceChanged callbacks then store
 * the moved task, its new dates and any new pool and individual index. applyActivityMoves queues
 * the repair on the Swing event thread, and finishing or aborting the move clears the state again.
 */
package com.ibm.optx.cps.views.gantt;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.IndividualResourceAssignment;
import com.ibm.optx.cps.dmn.PoolResource;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.model.utils.Individual;

import ilog.odm.studio.views.IloGanttView;
import ilog.odm.studio.views.gantt.interactors.IloAbstractActivityMoveHandler;
import ilog.odm.studio.views.gantt.interactors.IloActivityMoveContext;
import ilog.views.gantt.IlvHierarchyChart;
import ilog.views.util.swing.IlvSwingUtil;

import java.util.Date;

public class GanttActivityMoveHandler extends
		IloAbstractActivityMoveHandler<Object, Object, Object> {

	/**
	 * These fields hold the latest values seen during the current move, so when several activities
	 * move, each callback overwrites them. An index of -1 means no individual was recorded.
	 */
	private Task movedTask;
	private Date newStart;
	private Date newEnd;
	private PoolResource newWorkforce;
	private int newIndex;
	private int currentIndex;

	public GanttActivityMoveHandler(IloGanttView<CpsCollector> ganttView,
			IlvHierarchyChart chart, boolean canMoveMultipleActivities,
			boolean canMoveMultipleReservations, boolean canMoveToInvalidPosition, boolean cursorStatus,
			boolean statusBarStatus, boolean tooltipStatus) {
		super(ganttView, chart);

		setCanMoveMultipleActivities(canMoveMultipleActivities);
		setCanMoveMultipleReservations(canMoveMultipleReservations);
		setCanMoveToInvalidPosition(canMoveToInvalidPosition);
		setCursorStatusEnabled(cursorStatus);
		setStatusBarStatusEnabled(statusBarStatus);
		setTooltipStatusEnabled(tooltipStatus);
	}

	/**
	 * Called at start, finish and abort, so a move never inherits values from an earlier one.
	 */
	private void reset() {
		movedTask = null;
		newStart = null;
		newEnd = null;
		newWorkforce = null;
		newIndex = -1;
		currentIndex = -1;
	}

	@Override
	public void abortedActivityMove() {
		super.abortedActivityMove();
		reset();
	}

	@Override
	protected void finishedActivityMove() {
		super.finishedActivityMove();
		reset();
	}

	@Override
	protected void startedActivityMove() {
		super.startedActivityMove();
		reset();
	}

	/**
	 * Both validators return true, so every position and resource change passes the check in this
	 * handler.
	 */
	protected boolean validateActivityMove(Object activity, Date start,
			Date end, IloActivityMoveContext<Object, Object, Object> context) {
		return true;
	}

	protected boolean validateResourceChange(Object reservation,
			Object activity, Object resource,
			IloActivityMoveContext<Object, Object, Object> context) {
		return true;
	}

	protected void activityMoved(Object activity, Date start, Date end,
			IloActivityMoveContext<Object, Object, Object> context) {
		// A non-Task activity leaves movedTask as it was (null after reset), but its dates are
		// still recorded.
		if (activity instanceof Task) {
			movedTask = (Task) activity;
		}
		newStart = start;
		newEnd = end;
	}

	protected void resourceChanged(Object reservation, Object activity,
			Object resource,
			IloActivityMoveContext<Object, Object, Object> context) {
		// Only IndividualResourceAssignment reservations record a resource change. currentIndex
		// stays -1 unless the initial resource is an Individual.
		if (reservation instanceof IndividualResourceAssignment) {
			IndividualResourceAssignment ira = (IndividualResourceAssignment) reservation;
			newWorkforce = ira.getPool();
			newIndex = ira.getIndividualIndex();
			if (context.getInitialResource() instanceof Individual) {
				Individual i = (Individual) context.getInitialResource();
				currentIndex = i.getIndividualIndex();
			}
		}
	}

	@Override
	protected void applyActivityMoves() throws Exception {
		super.applyActivityMoves();
		// The repair runs later on the event thread. The fields are copied into locals before it
		// is queued, so a later reset does not affect them.
		final Task fMovedTask = movedTask;
		final Date fNewStart = newStart;
		final Date fNewEnd = newEnd;
		final PoolResource fNewWorkforce = newWorkforce;
		final int fNewIndex = newIndex;
		final int fCurrentIndex = currentIndex;
		IlvSwingUtil.invokeLater(new Runnable() {
			public void run() {
				getGanttView().pushWaitCursor();
				getGanttView().handleRepair(fMovedTask, fNewStart, fNewEnd,
						fNewWorkforce, fNewIndex, fCurrentIndex);
				getGanttView().popWaitCursor();
			}
		});
	}

	/**
	 * Narrows the view type for handleRepair and the wait cursor calls. The cast throws if the
	 * view is not an AbstractPSchedGantt.
	 */
	public AbstractPSchedGantt getGanttView() {
		return (AbstractPSchedGantt) super.getGanttView();
	}
}
