/*
 * Flags individual resources whose assigned, scheduled tasks overlap a zero-capacity window of
 * that resource's own calendar. accept turns the checker off for preassigned-only validation and
 * on when individual-calendar validation is selected, and otherwise defers to
 * acceptAllConstraints. Validation gathers the zero-capacity windows from the computed calendar
 * availabilities, then maps "poolId-individualIndex" to each worker's calendar. It then tests each
 * assignment's task dates against that calendar's windows. The inherited existingViolationByKey
 * map is reset per run and removes duplicate reports, and rows are never relaxed.
 */
package com.ibm.optx.cps.checker.handler;

import com.ibm.optx.calendar.dmn.DateResourceAvailability;
import com.ibm.optx.cps.checker.SolutionValidationHandler;
import com.ibm.optx.cps.checker.impl.AbstractChecker;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.IndividualResource;
import com.ibm.optx.cps.dmn.IndividualResourceAssignment;
import com.ibm.optx.cps.dmn.IndividualResourceCalendarViolation;
import com.ibm.optx.cps.dmn.ResourceCalendar;
import com.ibm.optx.cps.dmn.ScheduledTask;
import com.ibm.optx.cps.dmn.Violation;
import com.ibm.optx.cps.dmn.config.Feature;
import com.ibm.optx.cps.dmn.config.Task;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.model.utils.SolutionSelectionUtils;
import com.ibm.optx.cps.utils.ElapsedTimer;
import com.ibm.optx.shared.solution.session.SessionContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class IndividualResourceCalendarConstraintsChecker extends AbstractChecker
		implements SolutionValidationHandler<CpsCollector> {
	protected static final Logger logger = Logger.getLogger(IndividualResourceCalendarConstraintsChecker.class.getName());

	@Override
	public boolean accept(SessionContext sessionContext) {
		Task.CompleteSolutionValidation task = getCompleteSolutionValidationTask(sessionContext);
		// The preassigned-only feature is tested first, so it overrides the calendar feature.
		if (task.isSelectedFeature(Task.CompleteSolutionValidation.ValidatePreassignedOnly)) {
			return false;
		}
		if (task.isSelectedFeature(Task.CompleteSolutionValidation.ValidateIndividualResourceCalendar)) {
			return true;
		}
		return acceptAllConstraints(sessionContext);
	}

	@Override
	public List<Violation> getViolations(CpsCollector pschedModel, SessionContext sessionContext) throws Exception {
		List<Violation> violations = new ArrayList<>();
		validateIndividualResourceCalendar(pschedModel, sessionContext, violations);

		return violations;
	}

	/*
	 * Check Individual Resource Calendar for resource being available within dates
	 * allocated
	 */
	public void validateIndividualResourceCalendar(CpsCollector pschedModel, SessionContext sessionContext,
			List<Violation> violations) {
		if (!constraintInScope(pschedModel, sessionContext, IndividualResourceCalendarViolation.class,
				Feature.ValidateIndividualResourceCalendar.class)) {
			return;
		}
		// Models that do not support the IndividualResourceAssignment concept produce no
		// violations.
		if (!SolutionSelectionUtils.supportConcept(pschedModel, IndividualResourceAssignment.class)) {
			return;
		}
		
		ElapsedTimer timer = new ElapsedTimer();

		// Clearing happens before the early returns below, so an empty assignment table or a run
		// without calendars leaves the collection empty.
		pschedModel.getCpsIndividualResourceCalendarViolationCollection().clear();

		List<IndividualResourceAssignment> individualWorkforceAssignmentTable = pschedModel
				.getCpsIndividualResourceAssignmentCollection();
		List<IndividualResource> workers = pschedModel.getCpsIndividualResourceCollection();
		// The keys are in the format "poolId-individualIndex", and the values are
		// instances of ResourceCalendar.
		Map<String, ResourceCalendar> individualCalendars = new HashMap<>();

		// The computed calendar availabilities.
		List<? extends DateResourceAvailability> calendars = getComputedCalendarAvailabilities(pschedModel);

		// Get the time windows where the available capacity = 0,
		// so that scheduled tasks only need to be compared with those time windows.
		ArrayList<DateResourceAvailability> emptyCalendarTWs = null;
		if (emptyCalendarTWs == null) {
			emptyCalendarTWs = new ArrayList<>();

			for (DateResourceAvailability av : calendars)
			{
				// Only windows with capacity exactly 0 are kept; partly available windows never
				// produce a violation.
				if (av.getAvailableCapacity() == 0) {
					emptyCalendarTWs.add(av);
				}
			}
		}
		if (individualWorkforceAssignmentTable.size() == 0) {
			return;
		}

		// Populate the key-value pairs of the individualCalendars map.
		for (IndividualResource worker : workers) {
			// Workers with no calendar or an empty calendar id are skipped. Pool "P1" with index 3
			// gives key "P1-3"; if two workers share a key, the later one's calendar wins.
			if (worker.getCalendar() != null && !worker.getCalendar().getId().isEmpty()) {
				String key = worker.getPool().getId() + "-" + worker.getIndividualIndex();
				individualCalendars.put(key, worker.getCalendar());
			}
		}
		if (individualCalendars.size() == 0) {
			return;
		}
		// The key includes the individual, pool and window dates but not the task, so several
		// tasks overlapping one window give a single row.
		existingViolationByKey = new HashMap<>();
		// Check for a resource being used during an unavailable time window of its
		// calendar.
		for (IndividualResourceAssignment assign : individualWorkforceAssignmentTable) {
			String key = assign.getPool().getId() + "-" + assign.getIndividualIndex();

			if (individualCalendars.containsKey(key)) {
				ScheduledTask schedTask = getScheduledTask(assign.getTask());
				// Unscheduled tasks and tasks with actual times are not checked against calendars.
				if (isUnscheduled(schedTask) || ModelDataAccess.getActualTime(schedTask.getTask()) != null) {
					// skip tasks that are not scheduled or that have actual times
					continue;
				}

				ResourceCalendar calendar = individualCalendars.get(key);
				for (DateResourceAvailability av : emptyCalendarTWs) {
					// Compares calendar object references, not ids.
					if (av.getCalendar() == calendar) {
						// check whether the scheduled task overlaps a calendar entry where availability=0
						boolean overlapCalendar = getCurrentStartDate(schedTask).before(av.getEndDate())
								&& getCurrentEndDate(schedTask).after(av.getStartDate());
						if (overlapCalendar) {
							String violationKey = createViolationKey(assign.getIndividualIndex(),assign.getPool(),av.getStartDate(),av.getEndDate());
							if (!existingViolationByKey.containsKey(violationKey)) {
								IndividualResourceCalendarViolation newRow = pschedModel
										.createCpsIndividualResourceCalendarViolation();
								setOnBackwardSchedule(useBackwardSchedule, newRow);
								newRow.setStartDate(av.getStartDate());
								newRow.setEndDate(av.getEndDate());
								newRow.setPool(assign.getPool());
								newRow.setIndividualIndex(assign.getIndividualIndex());
								// The row is always marked not relaxed, whatever the relaxation
								// parameters say.
								newRow.setIsRelaxed(false); //never relax Individual resource assignment
								violations.add(newRow);
								existingViolationByKey.put(violationKey, newRow);
							}
						}
					}
				}
			}
		}
		logger.log(logLevelExtr, "extract IndividualResourceCalendarViolation in " + timer);
	}
}
