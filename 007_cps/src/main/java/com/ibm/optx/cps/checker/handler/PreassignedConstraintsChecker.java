/*
 * Checks a computed schedule against preassigned constraints and returns a violation row for each
 * breach. accept enables the checker when either preassignment feature is selected, and otherwise
 * defers to acceptAllConstraints. getViolations runs the time check and then the pool-individual
 * check, and both append to one shared list. Each check returns early when its constraint is out
 * of scope, clears the model's matching violation collection, builds rows through the collector
 * and logs its elapsed time. The inherited useBackwardSchedule flag decides which preassigned time
 * is active and which time rows are forced to relaxed.
 */
package com.ibm.optx.cps.checker.handler;

import com.ibm.optx.cps.checker.SolutionValidationHandler;
import com.ibm.optx.cps.checker.impl.AbstractChecker;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.IndividualResourceAssignment;
import com.ibm.optx.cps.dmn.PreassignedPoolResource;
import com.ibm.optx.cps.dmn.PreassignedPoolResourceViolation;
import com.ibm.optx.cps.dmn.PreassignedTime;
import com.ibm.optx.cps.dmn.PreassignedTimeViolation;
import com.ibm.optx.cps.dmn.ScheduledTask;
import com.ibm.optx.cps.dmn.Violation;
import com.ibm.optx.cps.dmn.config.Feature;
import com.ibm.optx.cps.dmn.config.Task;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.utils.ElapsedTimer;
import com.ibm.optx.shared.solution.session.SessionContext;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

public class PreassignedConstraintsChecker extends AbstractChecker implements SolutionValidationHandler<CpsCollector> {
	
	protected final static Logger logger = Logger.getLogger(PreassignedConstraintsChecker.class.getName());

	@Override
	public boolean accept(SessionContext scope) {
		// A selected feature enables the checker even when acceptAllConstraints would return
		// false.
		final Task.CompleteSolutionValidation task = getCompleteSolutionValidationTask(scope);
		if (task.isSelectedFeature(Feature.ValidatePreassignedTime.class)) return true;
		if (task.isSelectedFeature(Feature.ValidatePreassignedIndividualPoolResources.class)) return true;
		return acceptAllConstraints(scope);
	}

	@Override
	public List<Violation> getViolations(CpsCollector pschedModel, SessionContext scope) {
		 final List<Violation> violations = new ArrayList<Violation>();
		 // The time violations come first in the returned list, followed by the pool violations.
		 validatePreassignedTime(pschedModel, scope, violations);
		 validatePreassignedPoolResource(pschedModel, scope, violations);
		 return violations;
	}
	
	
	protected boolean isEarliestDate(PreassignedTime preassignedTime) {
		return ModelDataAccess.isEarliestDate(preassignedTime);
	}
	
	protected boolean isLatestDate(PreassignedTime preassignedTime) {
		return ModelDataAccess.isLatestDate(preassignedTime);
	}
	
	
	/** inspects CpsPreassignedTimeCollection, CpsScheduledTaskCollection
	 *  checks if the preassigned activities start and end date are within bounds */
	public void validatePreassignedTime(CpsCollector pschedModel, SessionContext scope, List<Violation> violations) {
		if (!constraintInScope(pschedModel, scope, PreassignedTimeViolation.class, Feature.ValidatePreassignedTime.class)) return;
		ElapsedTimer timer = new ElapsedTimer(); 
		// Clears rows left in the model by an earlier run before the collection is filled again.
		pschedModel.getCpsPreassignedTimeViolationCollection().clear();
		for (PreassignedTime preassignedTime : pschedModel.getCpsPreassignedTimeCollection()) {
			// Each task is checked only against its active preassigned time for the current
			// direction; the comparison is by identity, so every other preassigned time for the
			// task is skipped.
			if (ModelDataAccess.getActivePreassignedTime(preassignedTime.getTask(), useBackwardSchedule)!=preassignedTime) continue;
			ScheduledTask scheduled = getScheduledTask(preassignedTime.getTask());
			if (scheduled == null) continue;
			Date startDate = getScheduledStartDate(scheduled);
			Date endDate = getScheduledEndDate(scheduled);
			if (startDate == null || endDate == null || scheduled == null) continue;
			// Starting before the preassigned start always violates. Starting after it violates
			// only when the preassignment is not an earliest date. For example, with a preassigned
			// start of 10:00 and a scheduled start of 11:00, an earliest-date entry passes and any
			// other entry fails, so it must match exactly. An undefined preassigned start never
			// violates.
			boolean violatesStartTime = isDateDefined(preassignedTime.getStartDate()) && 
											(   getScheduledStartDate(scheduled).compareTo(preassignedTime.getStartDate()) < 0 || 
                                                (!isEarliestDate(preassignedTime)&& getScheduledStartDate(scheduled).compareTo(preassignedTime.getStartDate()) > 0));
			// The same rule is applied to the end date, with the earliest-date flag again allowing
			// a later scheduled end.
			boolean violatesEndTime = isDateDefined(preassignedTime.getEndDate()) &&
					 					(getScheduledEndDate(scheduled).compareTo(preassignedTime.getEndDate()) < 0 ||
                                          (!isEarliestDate(preassignedTime) && getScheduledEndDate(scheduled).compareTo(preassignedTime.getEndDate()) > 0));
			if (violatesStartTime || violatesEndTime) {
				PreassignedTimeViolation newRow = pschedModel.createCpsPreassignedTimeViolation();
				setOnBackwardSchedule(useBackwardSchedule, newRow);
				newRow.setTask(preassignedTime.getTask());
				// The relaxation parameter sets the default relaxed state, and the direction
				// checks below may override it.
				newRow.setIsRelaxed(isRelaxed(pschedModel.getCpsRelaxationParameters().isRelaxPreassignments()));
				newRow.setPreassignedStart(preassignedTime.getStartDate());
				newRow.setStartDate(getScheduledStartDate(scheduled));
				newRow.setIsEarliestDate(isEarliestDate(preassignedTime));
				newRow.setIsLatestDate(isLatestDate(preassignedTime));
				newRow.setPreassignedEnd(preassignedTime.getEndDate());
				newRow.setEndDate(getScheduledEndDate(scheduled));
				newRow.setRequestType(preassignedTime.getRequestType());
				// In a backward schedule an earliest-date breach is marked relaxed, and in a
				// forward schedule a latest-date breach is, whatever the parameter says.
				if (useBackwardSchedule && isEarliestDate(preassignedTime)) newRow.setIsRelaxed(true);
				else if (!useBackwardSchedule && isLatestDate(preassignedTime)) newRow.setIsRelaxed(true);
				violations.add(newRow);
			}
		}
		logger.log(logLevelExtr,"extract PreassignedTimeViolation in " + timer); 
	}
	
	
	/** inspects CpsPreassignedPoolResourceCollection, CpsIndividualResourceAssignmentCollection
	 *  checks if the preassigned pool individual is used */
	protected void validatePreassignedPoolResource(CpsCollector pschedModel, SessionContext scope, List<Violation> violations) {
		if (!constraintInScope(pschedModel, scope, PreassignedPoolResourceViolation.class, Feature.ValidatePreassignedIndividualPoolResources.class)) return;
		ElapsedTimer timer = new ElapsedTimer(); 
		pschedModel.getCpsPreassignedPoolResourceViolationCollection().clear();
		for (PreassignedPoolResource preassignedWorkforce : pschedModel.getCpsPreassignedPoolResourceCollection()) {
			IndividualResourceAssignment scheduled = null;
			// A violation arises only when no assignment of the task matches both the preassigned
			// pool and the preassigned individual index.
			for (IndividualResourceAssignment assg : preassignedWorkforce.getTask().getAssignedPool()) {
				if (assg.getPool().equals(preassignedWorkforce.getPool()) && assg.getIndividualIndex()==preassignedWorkforce.getIndividualIndex()) {
					scheduled = assg;
				}
			}
			if (scheduled == null) {
				int poolResourceIndexUsed = -1;
				// Finds the lowest index in the range 0 to capacity, inclusive, at which the task
				// uses the same pool, or keeps -1 if there is none. For example, with capacity 3,
				// a preassigned index of 2 and the task using index 1, the result is 1.
				for (int candidateIndex=0; candidateIndex<=preassignedWorkforce.getPool().getCapacity(); candidateIndex++) {
					IndividualResourceAssignment candidateAssignment = null;
					for (IndividualResourceAssignment assg : preassignedWorkforce.getTask().getAssignedPool()) {
						if (assg.getPool().equals(preassignedWorkforce.getPool()) && assg.getTask()==preassignedWorkforce.getTask() && assg.getIndividualIndex()==candidateIndex) {
							candidateAssignment = assg;
						}
					}
					if (candidateAssignment != null) {
						poolResourceIndexUsed = candidateIndex;
						break;
					}
				}
				PreassignedPoolResourceViolation newRow = pschedModel.createCpsPreassignedPoolResourceViolation();
				setOnBackwardSchedule(useBackwardSchedule, newRow);
				newRow.setIndividualIndex(preassignedWorkforce.getIndividualIndex());
				newRow.setTask(preassignedWorkforce.getTask());
				newRow.setPool(preassignedWorkforce.getPool());
				newRow.setIsRelaxed(isRelaxed(pschedModel.getCpsRelaxationParameters().isRelaxPreassignments()));
				// This overwrites the index set above, so the row holds the index actually used,
				// or -1, and not the preassigned one.
				newRow.setIndividualIndex(poolResourceIndexUsed);
				violations.add(newRow);
			}
				
		}
		// The elapsed time of the extraction is logged at the inherited logLevelExtr level.
		logger.log(logLevelExtr,"extract PreassignedPoolResourceViolation in " + timer); 
	}
}
