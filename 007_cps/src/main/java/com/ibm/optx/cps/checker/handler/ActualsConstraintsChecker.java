/*
 * Compares recorded actuals with the scheduled solution and builds violation rows for differences.
 * accept turns the checker off for preassigned-only validation, on when either actual-time or
 * actual-pool validation is selected, and otherwise falls back to acceptAllConstraints.
 * getViolations runs the time check and then the workforce check into one list. Each check first
 * tests constraintInScope, clears its violation collection in the model, creates rows through the
 * model's factory methods, and marks each row relaxed according to the relaxActuals parameter.
 */
package com.ibm.optx.cps.checker.handler;

import com.ibm.optx.cps.checker.SolutionValidationHandler;
import com.ibm.optx.cps.checker.impl.AbstractChecker;
import com.ibm.optx.cps.dmn.ActualPoolResourceViolation;
import com.ibm.optx.cps.dmn.ActualTaskPoolResource;
import com.ibm.optx.cps.dmn.ActualTaskTime;
import com.ibm.optx.cps.dmn.ActualTimeViolation;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.IndividualResourceAssignment;
import com.ibm.optx.cps.dmn.ScheduledTask;
import com.ibm.optx.cps.dmn.Violation;
import com.ibm.optx.cps.dmn.config.Feature;
import com.ibm.optx.cps.dmn.config.Task;
import com.ibm.optx.cps.utils.ElapsedTimer;
import com.ibm.optx.shared.solution.session.SessionContext;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class ActualsConstraintsChecker extends AbstractChecker implements SolutionValidationHandler<CpsCollector> {
	protected static final Logger logger = Logger.getLogger(ActualsConstraintsChecker.class.getName());

	@Override
	public boolean accept(SessionContext sessionContext) {
		Task.CompleteSolutionValidation task = getCompleteSolutionValidationTask(sessionContext);
		// The preassigned-only feature is tested first, so it overrides the actual-time and pool
		// features.
		if (task.isSelectedFeature(Task.CompleteSolutionValidation.ValidatePreassignedOnly)) {
			return false;
		}
		if (task.isSelectedFeature(Task.CompleteSolutionValidation.ValidateActualTime)) {
			return true;
		}
		if (task.isSelectedFeature(Task.CompleteSolutionValidation.ValidateActualPoolAllocations)) {
			return true;
		}
		return acceptAllConstraints(sessionContext);
	}

	@Override
	public List<Violation> getViolations(CpsCollector pschedModel, SessionContext sessionContext) throws Exception {
		List<Violation> violations = new ArrayList<>();
		validateActualTime(pschedModel, sessionContext, violations);
		validateActualWorkforce(pschedModel, sessionContext, violations);
		return violations;
	}

	protected void validateActualTime(CpsCollector pschedModel, SessionContext sessionContext, List<Violation> violations) {
		if (!constraintInScope(pschedModel, sessionContext, ActualTimeViolation.class,
				Feature.ValidateActualTime.class)) {
			return;
		}

		ElapsedTimer timer = new ElapsedTimer();

		// Previous ActualTimeViolation rows are cleared so each run starts fresh.
		pschedModel.getCpsActualTimeViolationCollection().clear();
		for (ActualTaskTime actualTime : pschedModel.getCpsActualTaskTimeCollection()) {
			ScheduledTask scheduled = getScheduledTask(actualTime.getTask());
			// An actual for a task with no scheduled task produces no violation.
			if (scheduled == null) {
				continue;
			}
			// Start and end must match exactly: an actual of 08:00–10:00 against a schedule of
			// 08:00–10:30 fails on the end and creates a row.
			if (getScheduledStartDate(scheduled).compareTo(actualTime.getActualStart()) != 0
					|| getScheduledEndDate(scheduled).compareTo(actualTime.getActualOrEstimatedEnd()) != 0) {
				ActualTimeViolation newRow = pschedModel.createCpsActualTimeViolation();
				setOnBackwardSchedule(useBackwardSchedule, newRow);
				newRow.setTask(actualTime.getTask());
				// The row's relaxed state comes from the relaxActuals parameter via isRelaxed, so
				// it may count as a warning rather than a violation.
				newRow.setIsRelaxed(isRelaxed(pschedModel.getCpsRelaxationParameters().isRelaxActuals()));
				newRow.setPreassignedStart(actualTime.getActualStart());
				newRow.setStartDate(getScheduledStartDate(scheduled));
				newRow.setPreassignedEnd(actualTime.getActualOrEstimatedEnd());
				newRow.setEndDate(getScheduledEndDate(scheduled));
				violations.add(newRow);
			}
		}
		logger.log(logLevelExtr, "extract ActualTimeViolation in " + timer);
	}

	protected void validateActualWorkforce(CpsCollector pschedModel, SessionContext sessionContext, List<Violation> violations) {
		if (!constraintInScope(pschedModel, sessionContext, ActualPoolResourceViolation.class,
				Feature.ValidateActualPoolAllocations.class)) {
			return;
		}
		ElapsedTimer timer = new ElapsedTimer();

		pschedModel.getCpsActualPoolResourceViolationCollection().clear();
		for (ActualTaskPoolResource actualWorkforce : pschedModel.getCpsActualTaskPoolResourceCollection()) {
			IndividualResourceAssignment scheduled = null;
			// Finds the task's assignment with the same pool and individual index; if several
			// match, the last one is kept.
			for (IndividualResourceAssignment assg : actualWorkforce.getTask().getAssignedPool()) {
				if (assg.getPool().equals(actualWorkforce.getPool())
						&& assg.getIndividualIndex() == actualWorkforce.getIndividualIndex())
					scheduled = assg;
			}

			// The actual individual is not assigned to this task in the schedule.
			if (scheduled == null) {
				int poolResourceIndexUsed = -1;
				// check if selected individual resource is used somewhere else
				for (int candidateIndex = 0; candidateIndex <= actualWorkforce.getPool().getCapacity(); candidateIndex++) {
					IndividualResourceAssignment candidateAssignment = null;
					for (IndividualResourceAssignment assg : actualWorkforce.getTask().getAssignedPool()) {
						if (assg.getPool().equals(actualWorkforce.getPool())
								&& assg.getIndividualIndex() == candidateIndex) {
							candidateAssignment = assg;
						}
					}
					if (candidateAssignment != null) {
						poolResourceIndexUsed = candidateIndex;
						break;
					}
				}

				ActualPoolResourceViolation newRow = pschedModel.createCpsActualPoolResourceViolation();
				setOnBackwardSchedule(useBackwardSchedule, newRow);
				newRow.setIndividualIndex(actualWorkforce.getIndividualIndex());
				newRow.setTask(actualWorkforce.getTask());
				newRow.setPool(actualWorkforce.getPool());
				newRow.setIsRelaxed(isRelaxed(pschedModel.getCpsRelaxationParameters().isRelaxActuals()));
				// This call replaces the index set above, so the row records the index found by
				// the scan, or -1.
				newRow.setIndividualIndex(poolResourceIndexUsed);
				violations.add(newRow);
			}
		}
		logger.log(logLevelExtr, "extract ActualPoolResourceViolation in " + timer);
	}
}
