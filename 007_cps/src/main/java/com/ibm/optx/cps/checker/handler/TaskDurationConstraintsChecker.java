/*
 * Checks each scheduled task's span against its fixed duration, after subtracting zero-capacity
 * break periods when the task is breakable. It records a TaskDurationViolation when the two differ
 * by more than the planning time unit. accept decides whether the handler runs for a session.
 * getViolations gathers rows into a fresh list through validateScheduledTaskDuration, which does
 * the work once the constraint is in scope and supported by the model.
 */
package com.ibm.optx.cps.checker.handler;

import com.ibm.optx.calendar.dmn.DateResourceAvailability;
import com.ibm.optx.cps.checker.SolutionValidationHandler;
import com.ibm.optx.cps.checker.impl.AbstractChecker;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.ResourceCalendar;
import com.ibm.optx.cps.dmn.ScheduledTask;
import com.ibm.optx.cps.dmn.TaskDurationViolation;
import com.ibm.optx.cps.dmn.Violation;
import com.ibm.optx.cps.dmn.config.Feature;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.model.utils.SolutionSelectionUtils;
import com.ibm.optx.cps.utils.ElapsedTimer;
import com.ibm.optx.shared.solution.session.SessionContext;
import com.ibm.optx.shared.utils.Duration;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

public class TaskDurationConstraintsChecker extends AbstractChecker implements SolutionValidationHandler<CpsCollector> {

	protected static final Logger logger = Logger.getLogger(TaskDurationConstraintsChecker.class.getName());

		
	@Override
	public boolean accept(SessionContext scope) {
		// Preassigned-only validation turns this check off even when task-duration validation is
		// also selected, because this test runs first.
		if ( scope.getTask().isSelectedFeature(Feature.ValidatePreassignedOnly.class) ) return false;
		if ( scope.getTask().isSelectedFeature(Feature.ValidateTaskDuration.class) ) return true;
		return acceptAllConstraints(scope);
	}

	@Override
	public List<Violation> getViolations(CpsCollector pschedModel, SessionContext scope) throws Exception {
		List<Violation> violations = new ArrayList<Violation>();
		validateScheduledTaskDuration(pschedModel, scope, violations);
		return violations;
	}

	
	public void validateScheduledTaskDuration(CpsCollector pschedModel, SessionContext scope,
			List<Violation> violations) {

		// Both guards return before the violation collection is cleared, so a run that is out of
		// scope leaves existing rows in place.
		if ( !constraintInScope(pschedModel, scope, TaskDurationViolation.class, Feature.ValidateTaskDuration.class) ) return;
		if ( !SolutionSelectionUtils.supportTaskDurationViolation(pschedModel) ) return;

		ElapsedTimer timer = new ElapsedTimer();
		
		// Re-init the current collection
		pschedModel.getCpsTaskDurationViolationCollection().clear();
		
		for (ScheduledTask schedTask : pschedModel.getCpsScheduledTaskCollection()) {
			if (isScheduled(schedTask)) {
				// Module span tasks are never compared against a fixed duration.
				if ( ModelDataAccess.isModuleSpanTask(schedTask.getTask()) ) continue;
				boolean partOfActual = ModelDataAccess.getActualTime(schedTask.getTask()) != null ;
				if ( partOfActual ) continue; // Ignore tasks that overlap actual
				
				Date start = getCurrentStartDate(schedTask.getTask());
				Date end = getCurrentEndDate(schedTask.getTask());
				Duration expectedDuration = schedTask.getTask().getFixedDuration();
				if ( expectedDuration == null ) continue; // Ignore tasks without a fixed duration
				// The millisecond difference is truncated to whole seconds; 09:00 to 10:30 gives
				// 5400.
				long observedDurationSecs = (end.getTime()- start.getTime()) / 1000;
				// The fixed duration is truncated to a whole number so that it can be compared
				// with the observed seconds.
				long expectedDurationSecs =  (long) expectedDuration.toDouble();
								
				// Breaks inside the task window do not count towards its observed duration
				if (ModelDataAccess.isBreakable(schedTask.getTask())) {
					ResourceCalendar breaksCal = ModelDataAccess.getBreaksCalendar(schedTask.getTask());
					if (breaksCal != null) {
						List<? extends DateResourceAvailability> breaks = getComputedCalendarAvailabilities(pschedModel,breaksCal.getId(), start, end);
						if (breaks != null) {
							for (DateResourceAvailability b : breaks) {
								if (b.getAvailableCapacity() == 0) {
									Date breakStart = b.getStartDate();
									// Each break is clipped to the task window so that only the
									// overlapping part is subtracted; a break from 08:30 to 09:30
									// on a 09:00 to 11:00 task removes 1800 seconds.
									if (breakStart.before(start))breakStart = start;
									Date breakEnd = b.getEndDate();
									if (breakEnd.after(end))breakEnd = end;
									// A break lying wholly outside the window clips to an empty or
									// reversed span and is skipped.
									if(breakEnd.after(breakStart)) {
										observedDurationSecs -= (breakEnd.getTime() - breakStart.getTime()) / 1000;
										
									}
								}
							}
						}
					}
				}
								
				// The tolerance is one planning time unit. With a 60-second unit, 5400 observed
				// against 5460 expected differs by 60 and passes, while 5340 differs by 120 and is
				// reported.
				if( Math.abs(observedDurationSecs - expectedDurationSecs) >	pschedModel.getCpsProjectPlanningParameters().getTimeUnit().toDouble() ) {
					// The row is created through the model and also added to the caller's list,
					// which getViolations returns.
					TaskDurationViolation newRow = pschedModel.createCpsTaskDurationViolation();
					setOnBackwardSchedule(useBackwardSchedule, newRow);
					newRow.setStartDate( start );
					newRow.setEndDate( end );
					newRow.setTask(schedTask.getTask());
					newRow.setFixedDuration(expectedDuration);
					newRow.setEffectiveDuration(new Duration(observedDurationSecs));
					newRow.setIsRelaxed(partOfActual);
					violations.add(newRow);
				}
			}
		}
		logger.log(logLevelExtr, "extract TaskDurationViolation in " + timer);
	}
	
}
