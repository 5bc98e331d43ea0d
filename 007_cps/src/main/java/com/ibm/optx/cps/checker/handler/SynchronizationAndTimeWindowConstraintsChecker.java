/*
 * Checks a computed schedule against time windows and synchronization links and turns each breach
 * into a violation row. getViolations first scans the scheduled tasks, skipping unscheduled ones,
 * and compares each task's current start and end with task, module, project and planning-horizon
 * bounds. In the same scan it records, for each module and each of its parent modules, the
 * earliest start and latest end of its tasks. Those module dates then feed the module-to-module
 * and task-to-module synchronization checks, while task-to-task links compare the two tasks' own
 * dates. getSynchonizationViolationAmountMs measures how far each link is breached, in
 * milliseconds, and the inherited existingViolationByKey map keeps a single row per task, module,
 * project or link key.
 */
package com.ibm.optx.cps.checker.handler;

import com.ibm.optx.calendar.ResourceCalendarExtractor;
import com.ibm.optx.cps.checker.SolutionValidationHandler;
import com.ibm.optx.cps.checker.impl.AbstractChecker;
import com.ibm.optx.cps.dmn.ActivitiesSynchronization;
import com.ibm.optx.cps.dmn.ActualTaskTime;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.Module;
import com.ibm.optx.cps.dmn.ModuleTimeWindowViolation;
import com.ibm.optx.cps.dmn.ModulesSynchronization;
import com.ibm.optx.cps.dmn.ModulesSynchronizationViolation;
import com.ibm.optx.cps.dmn.PlanningHorizonTimeWindowViolation;
import com.ibm.optx.cps.dmn.PreassignedTime;
import com.ibm.optx.cps.dmn.Project;
import com.ibm.optx.cps.dmn.ProjectPlanningParameters;
import com.ibm.optx.cps.dmn.ProjectTimeWindowViolation;
import com.ibm.optx.cps.dmn.ResourceCalendar;
import com.ibm.optx.cps.dmn.ScheduledTask;
import com.ibm.optx.cps.dmn.SynchronizationType;
import com.ibm.optx.cps.dmn.SynchronizationViolation;
import com.ibm.optx.cps.dmn.TaskModuleSynchronization;
import com.ibm.optx.cps.dmn.TaskModuleSynchronizationViolation;
import com.ibm.optx.cps.dmn.TaskTimeWindowViolation;
import com.ibm.optx.cps.dmn.TasksSynchronization;
import com.ibm.optx.cps.dmn.TasksSynchronizationViolation;
import com.ibm.optx.cps.dmn.Violation;
import com.ibm.optx.cps.dmn.config.Feature;
import com.ibm.optx.cps.dmn.config.Task;
import com.ibm.optx.cps.model.utils.CPSResourceCalendarExtractor;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.model.utils.SolutionSelectionUtils;
import com.ibm.optx.cps.utils.ElapsedTimer;
import com.ibm.optx.cps.utils.PSchedFormat;
import com.ibm.optx.shared.solution.session.SessionContext;
import com.ibm.optx.shared.utils.Duration;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Serves as a solution validation handler: accept decides whether it runs for a session, and
 * getViolations produces the rows, filling the model's violation collections for each constraint
 * type that is in scope.
 */
public class SynchronizationAndTimeWindowConstraintsChecker extends AbstractChecker
		implements SolutionValidationHandler<CpsCollector> {
	/**
	 * Session property key, read with a default of false; when it is true, task synchronization
	 * rows that involve a preassigned fixed end time are marked relaxed depending on the
	 * scheduling direction.
	 */
	private static final String CHECKER_RELAX_TASKS_SYNCHRONIZATION_VIOLATION_ON_PREASSIGNED_AND_DIRECTION = "checker.relax.TasksSynchronizationViolation.OnPreassignedAndDirection";

	protected static final Logger logger = Logger.getLogger(SynchronizationAndTimeWindowConstraintsChecker.class.getName());

	/**
	 * Set at the start of each getViolations call from the model being checked; addDelay and the
	 * StartsAfterEnd calendar branch use it, so getViolations must run before those methods are
	 * called.
	 */
	ResourceCalendarExtractor calExtractor = null;
	
	@Override
	public boolean accept(SessionContext scope) {
		Task.CompleteSolutionValidation task = getCompleteSolutionValidationTask(scope);
		// This exclusion is tested before anything else, so selecting ValidatePreassignedOnly
		// disables this checker even when one of the features below is also selected.
		if (task.isSelectedFeature(Task.CompleteSolutionValidation.ValidatePreassignedOnly)) {
			return false;
		}
		if (task.isSelectedFeature(Task.CompleteSolutionValidation.ValidateTasksSynchronization)) {
			return true;
		}
		if (task.isSelectedFeature(Task.CompleteSolutionValidation.ValidateTaskModuleSynchronization)) {
			return true;
		}
		if (task.isSelectedFeature(Task.CompleteSolutionValidation.ValidateModulesSynchronization)) {
			return true;
		}
		if (task.isSelectedFeature(Task.CompleteSolutionValidation.ValidateTaskTimeWindow)) {
			return true;
		}
		if (task.isSelectedFeature(Task.CompleteSolutionValidation.ValidateProjectTimeWindow)) {  
			return true;
		}
		if (task.isSelectedFeature(Task.CompleteSolutionValidation.ValidateModuleTimeWindow)) {
			return true;
		}
		if (task.isSelectedFeature(Task.CompleteSolutionValidation.ValidateHorizonTimeWindow)) {
			return true;
		}
		
		// Reached only when none of the seven features is selected, so the decision falls to the
		// inherited acceptAllConstraints.
		return acceptAllConstraints(scope);
		
	}

	@Override
	public List<Violation> getViolations(CpsCollector pschedModel, SessionContext scope) throws Exception {
		// Refreshed on every call so that delay and gap computations use the calendars of the
		// model being checked, not those of an earlier one.
		calExtractor = CPSResourceCalendarExtractor.getInstance(pschedModel);
		List<Violation> violations = new ArrayList<>();
		ElapsedTimer timer = new  ElapsedTimer();
		// Keyed by module id; each key receives the earliest current start among the scheduled
		// tasks of that module or of any of its descendant modules.
		Map<String, Date> moduleStartDate = new HashMap<>();
		// Keyed by module id; each key receives the latest current end among the same tasks.
		Map<String, Date> moduleEndDate = new HashMap<>();

		
		// 1- Extract XXXXTimeWindowViolation
		extractModuleStartEndAndTimeWindowViolations(pschedModel, scope, violations, moduleStartDate, moduleEndDate);
		
		// 2- Extract XXXXSynchronizationViolation
		// those violations are always "new" (no existing): reuse code but clear all existing
		// existingViolationByKey is needed to avoid the creation of duplicates 
		existingViolationByKey = new HashMap<>();
		// Task-to-task links read the tasks' own dates, so they do not depend on the module maps.
		extractTasksSynchronisationViolations(pschedModel, scope, violations);
		// Must run after step 1, because the module start and end dates come from the maps that
		// the time-window pass fills.
		extractModulesSynchronizationViolations(pschedModel, scope, violations, moduleStartDate, moduleEndDate);
		extractTaskModuleSynchronizationViolations(pschedModel, scope, violations, moduleStartDate, moduleEndDate);
		
		
		logger.log(logLevelExtr, "extract XXXXSynchronizationViolation & XXXXTimeWindowViolation in " + timer);
		return violations;
	}

	/**
	 * Extract all TimeWindowViolations and all module start/end date
	 */
	protected void extractModuleStartEndAndTimeWindowViolations(CpsCollector pschedModel, SessionContext scope,
			List<Violation> violations, Map<String, Date> moduleStartDate, Map<String, Date> moduleEndDate) {
		
		// Each flag combines the session scope with the model's feature for that violation type; a
		// false flag skips both the clearing of its collection and its per-task check.
		boolean checkTaskTimeWindow = constraintInScope(pschedModel, scope, TaskTimeWindowViolation.class, Feature.ValidateTaskTimeWindow.class);
		boolean checkModuleTimeWindow = constraintInScope(pschedModel, scope, ModuleTimeWindowViolation.class, Feature.ValidateModuleTimeWindow.class);
		boolean checkProjectTimeWindow = constraintInScope(pschedModel, scope, ProjectTimeWindowViolation.class, Feature.ValidateProjectTimeWindow.class);
		boolean checkHorizonTimeWindow = constraintInScope(pschedModel, scope, PlanningHorizonTimeWindowViolation.class, Feature.ValidateHorizonTimeWindow.class, true);
		
		// The collections are emptied before the scan so that rows from an earlier validation are
		// not left beside the rows created in this pass.
		if (checkTaskTimeWindow) pschedModel.getCpsTaskTimeWindowViolationCollection().clear();
		if (checkModuleTimeWindow) pschedModel.getCpsModuleTimeWindowViolationCollection().clear();
		if (checkProjectTimeWindow) pschedModel.getCpsProjectTimeWindowViolationCollection().clear();
		if (checkHorizonTimeWindow) pschedModel.getCpsPlanningHorizonTimeWindowViolationCollection().clear();
		
		// One key map for the whole pass, so each task, module and project gets a single row.
		existingViolationByKey = new HashMap<>();
		ElapsedTimer timer = new  ElapsedTimer();
		for (ScheduledTask schedTask : pschedModel.getCpsScheduledTaskCollection()) {
			// Unscheduled tasks add neither time-window rows nor module dates, so a module whose
			// tasks are all unscheduled has no entry in the date maps.
			if (isUnscheduled(schedTask)) continue;
			com.ibm.optx.cps.dmn.Task task = schedTask.getTask();
			Module module = task.getModule();

			if (checkTaskTimeWindow) checkTaskTimeWindowViolation(pschedModel, schedTask, task, violations);
			
			// The project is found through the task's module, and checkProjectTimeWindowViolation
			// returns early when that project is null.
			if (checkProjectTimeWindow) checkProjectTimeWindowViolation(pschedModel, schedTask, task.getModule().getProject(), violations);	
			
			// One row is created for each scheduled task outside the horizon, because the horizon
			// check does not use the key map.
			if (checkHorizonTimeWindow) checkHorizonTimeWindowViolation(pschedModel, schedTask, pschedModel.getCpsProjectPlanningParameters(), violations);	
			
			// not only 'modules' but also 'parent modules' can have start/end time
			for ( ; module != null && module.getId() != null; module = module.getParentModule()) {
				// The date recording below happens whether or not the module time-window check is
				// in scope, because the synchronization steps need these dates.
				if (checkModuleTimeWindow) checkModuleTimeWindowViolation(pschedModel, schedTask, module, violations);	

				// remember the module start / end date for the validation of modules and tasks with module synchronization		
				if (! moduleStartDate.containsKey(module.getId())
						|| moduleStartDate.get(module.getId()).after(getCurrentStartDate(schedTask))) {
					moduleStartDate.put (module.getId(), getCurrentStartDate(schedTask));
				}
				// This keeps the maximum end. In the same example, M's end is 10:00 after A and
				// becomes 12:00 after B; a parent of M gets the same 08:00 and 12:00 unless other
				// tasks widen them.
				if (! moduleEndDate.containsKey(module.getId())
						|| moduleEndDate.get(module.getId()).before(getCurrentEndDate(schedTask))) {
					moduleEndDate.put (module.getId(), getCurrentEndDate(schedTask));
				}
			}
		}
		
		logger.log(logLevelExtr, "extract"
				+ (checkTaskTimeWindow ? "TaskTimeWindowViolation &" : "")
				+ (checkModuleTimeWindow ? "ModuleTimeWindowViolation &" : "")
				+ (checkProjectTimeWindow ? "ProjectTimeWindowViolation &" : "")
				+ (checkHorizonTimeWindow ? "HorizonTimeWindowViolation &" : "")
				+ " module start/end time in " + timer);
	}

	/**
	 * Add a delay to a date using the given breaks calendar.
	 */
	protected Date addDelay(Date date, long delayMs, String breakCalendarId) {
		// A null date stays null, so callers check their origin date before they use the limit
		// that comes back.
		if (date == null) {
			return null;
		}
		// The delay is truncated to whole seconds before it goes through the breaks calendar, so
		// 1500 ms moves the date by 1 s.
		return calExtractor.addDurationToDate(breakCalendarId, date, new Duration(delayMs/1000));
	}
	
	/**
	 * Compute the amount of time a violation happen for task synchronization.<br>
	 * A value of zero means there is no violation
	 */
	public long getSynchonizationViolationAmountMs(SynchronizationType synchroType, 
			Date originStart, Date originEnd, Date targetStart, Date targetEnd, long delayInMs, String breakCalId) {
		// Stays zero when a date that the type needs is missing or the link holds. Each branch
		// first derives a limit date, the origin start or end shifted by the delay, and then
		// measures how far the target falls on the wrong side of that limit.
		long violationAmountMs = 0;
		
		if (synchroType.getId().equals("StartsAfterEnd")) {
			// With no calendar: originEnd 10:00, a 1 h delay and targetStart 10:20 give a limit of
			// 11:00, so the amount is 40 min (2,400,000 ms). A target at or after 11:00 gives
			// zero.
			Date limitDate = addDelay(originEnd, delayInMs, breakCalId);
			if (targetStart != null && originEnd != null && targetStart.before(limitDate)) {
				if (breakCalId != null) {
					// With a breaks calendar, the amount is the requested delay minus the
					// available time between the origin end and the target start, so breaks in
					// that interval do not count toward the delay.
					Duration delta = calExtractor.getAvailabilityDelta(breakCalId, originEnd, targetStart, false);
					violationAmountMs = delayInMs - (long) (delta.toDouble() * 1000);					
				} else {
					violationAmountMs = limitDate.getTime() - targetStart.getTime();
				}
			}
		} else if (synchroType.getId().equals("StartsAtStart")) {
			Date limitDate = addDelay(originStart, delayInMs, breakCalId);
			// "At" types treat a target on either side of the limit as a breach, so Math.abs makes
			// the amount positive whether the target starts early or late.
			if (targetStart != null && originStart != null && targetStart.getTime() != limitDate.getTime()) {
				violationAmountMs = Math.abs(limitDate.getTime() - targetStart.getTime());
			}
		} else if (synchroType.getId().equals("StartsAtEnd")) {
			Date limitDate = addDelay(originEnd, delayInMs, breakCalId);
			if (targetStart != null && originEnd != null && targetStart.getTime() != limitDate.getTime()) {
				violationAmountMs = Math.abs(addDelay(originEnd, delayInMs, breakCalId).getTime() - targetStart.getTime());
			}
		} else if (synchroType.getId().equals("StartsAfterStart")) {
			Date limitDate = addDelay(originStart, delayInMs, breakCalId);
			// One-sided check: only a target starting before the limit is a breach, and the amount
			// is how much earlier than the limit it starts.
			if (targetStart != null && originStart != null && targetStart.before(limitDate)) {
				violationAmountMs = limitDate.getTime() - targetStart.getTime();
			}
		} else if (synchroType.getId().equals("EndsBeforeEnd")) {
			Date limitDate = addDelay(originEnd, delayInMs, breakCalId);
			// Here the target's end is the value bounded; the breach is how far targetEnd goes
			// past the origin end plus the delay.
			if (originEnd != null && targetEnd != null && limitDate.before(targetEnd)) {
				violationAmountMs = targetEnd.getTime() - addDelay(originEnd, delayInMs, breakCalId).getTime();
			}
		} else if (synchroType.getId().equals("EndsBeforeStart")) {
			Date limitDate = addDelay(originStart, delayInMs, breakCalId);
			// Same as EndsBeforeEnd, but the limit comes from the origin start, so a target ending
			// 30 min after originStart plus the delay gives 1,800,000 ms.
			if (originStart != null && targetEnd != null && limitDate.before(targetEnd)) {
				violationAmountMs = targetEnd.getTime() - addDelay(originStart, delayInMs, breakCalId).getTime();
			}
		// no delay is foreseen with Identical synchronization links
		} else if (synchroType.getId().equals("Identical") && targetStart != null && originStart != null && targetStart.getTime() != originStart.getTime()) {
			violationAmountMs = Math.abs(originStart.getTime() - targetStart.getTime());
		} else if (synchroType.getId().equals("Identical") && targetEnd != null && originEnd != null && targetEnd.getTime() != originEnd.getTime()) {
			violationAmountMs = Math.abs(originEnd.getTime() - targetEnd.getTime());
		} else {

			logger.warning("Unknown type " + synchroType.getId());
		}

		
		return violationAmountMs;
	}

	/**
	 * Format a (delay) duration
	 */
	protected String formatDuration (long msecs) {
		// Milliseconds are truncated to whole seconds before formatting, the same way addDelay
		// truncates them.
		return PSchedFormat.getInstance().formatDuration(new Duration(msecs/1000));
	}

	/**
	 * Builds the row text from the signed requested delay and the positive breach amount. A zero
	 * delay gives a plain gap; otherwise it shows the delay actually observed next to the
	 * requested one.
	 */
	protected void addViolationDescription(SynchronizationViolation violationRow, 
			   long requestedDelay, long violationAmount, boolean isDelayPositive) {
		if (requestedDelay == 0) {
			violationRow.setDescription(" gap : " + formatDuration(violationAmount));
		} else {
			// For example, a requested +2 h with a 30 min breach and a positive delay shows 1 h 30
			// min observed. A requested -2 h (already negated by getFormatedDelayInMs) with the
			// same breach and a non-positive delay gives -2 h + 30 min = -1 h 30 min.
			violationRow.setDescription(" delay observed : " + formatDuration(requestedDelay - violationAmount * (isDelayPositive ? 1: -1))
											+ " requested: " + formatDuration(requestedDelay));
		}
		
	}	
	
	/**
	 * Extract TaskModuleSynchronizationViolation
	 */
	protected void extractTaskModuleSynchronizationViolations(CpsCollector pschedModel, SessionContext scope,
			List<Violation> violations, Map<String, Date> moduleStartDate, Map<String, Date> moduleEndDate) {
		// Both the scope check and the model support check must pass; otherwise this step leaves
		// the existing task-module violation collection untouched.
		if (! constraintInScope(pschedModel, scope, TaskModuleSynchronizationViolation.class, Feature.ValidateTaskModuleSynchronization.class)) return;
		//add this check in case the CPS model does not contain the class TaskModuleSynchronization
		if ( ! SolutionSelectionUtils.supportConcept(pschedModel, TaskModuleSynchronization.class)) return;
		
		pschedModel.getCpsTaskModuleSynchronizationViolationCollection().clear();
		
		ElapsedTimer timer = new  ElapsedTimer();
		for(TaskModuleSynchronization moduleTaskSynchro: pschedModel.getCpsTaskModuleSynchronizationCollection()){
	        com.ibm.optx.cps.dmn.Task t1= moduleTaskSynchro.getOriginTask(); 
	        ScheduledTask schedOrigin = getScheduledTask(t1);
	        // The origin task must be scheduled, but the target module may have no recorded dates.
	        // The map lookups then return null, and every synchronization type yields zero, so no
	        // row is created.
	        if (schedOrigin == null) continue;
	        
	        Module m2 = moduleTaskSynchro.getTargetModule();
	        // The delay is derived from the origin task, so a relative delay scales with that
	        // task's fixed duration.
	        long requestedDelay = getFormatedDelayInMs(moduleTaskSynchro, t1);
	        
			long violationAmount = getSynchonizationViolationAmountMs(moduleTaskSynchro.getSynchronizationType(),
					getCurrentStartDate(schedOrigin), getCurrentEndDate(schedOrigin), 
					moduleStartDate.get(m2.getId()), moduleEndDate.get(m2.getId()), requestedDelay, null);
			if (violationAmount > 0) {
				String violationKey = createViolationKey("TaskModuleSynchronizationViolation",
						t1, m2, moduleTaskSynchro.getSynchronizationType());					
				// The key combines the violation type, the origin task, the target module and the
				// synchronization type, so the same link found twice yields one row.
				if (! existingViolationByKey.containsKey(violationKey)) {
					TaskModuleSynchronizationViolation newRow = pschedModel.createCpsTaskModuleSynchronizationViolation();
					setOnBackwardSchedule(useBackwardSchedule, newRow);
					newRow.setOriginTask(t1);
					newRow.setTargetModule(m2);
					newRow.setSynchronizationType(moduleTaskSynchro.getSynchronizationType());
					// The row is relaxed when the inherited relaxCheck says so or when the
					// relaxation parameters relax task-module synchronizations or all
					// synchronizations.
					newRow.setIsRelaxed(relaxCheck(TaskModuleSynchronizationViolation.class, pschedModel)
							|| isRelaxedOr(pschedModel.getCpsRelaxationParameters().isRelaxTaskModuleSynchronizations(), 
									pschedModel.getCpsRelaxationParameters().isRelaxAllSynchronizations()));
					addViolationDescription(newRow, requestedDelay, violationAmount, ModelDataAccess.isDelayIsPositive(moduleTaskSynchro));
					violations.add(newRow);						
					existingViolationByKey.put(violationKey, newRow);
				}
			}
	    }
		logger.log(logLevelExtr, "extract TaskModuleSynchronizationViolation in " + timer);
	}
	
	
	/**
	 * Extract ModulesSynchronizationViolation
	 */
	protected void extractModulesSynchronizationViolations(CpsCollector pschedModel, SessionContext scope,
			List<Violation> violations, Map<String, Date> moduleStartDate, Map<String, Date> moduleEndDate) {
		if (! constraintInScope(pschedModel, scope, ModulesSynchronizationViolation.class, Feature.ValidateModulesSynchronization.class)) return;
		//add this check in case the CPS model does not contain the class ModulesSynchronization
		if ( ! SolutionSelectionUtils.supportConcept(pschedModel, ModulesSynchronization.class)) return;
		
		pschedModel.getCpsModulesSynchronizationViolationCollection().clear();
		
		ElapsedTimer timer = new  ElapsedTimer();
		for(ModulesSynchronization moduleSyncro: pschedModel.getCpsModulesSynchronizationCollection()){
	        Module m1= moduleSyncro.getOriginModule(); 
	        Module m2 = moduleSyncro.getTargetModule();
	        
			// Both modules' dates come from the maps filled in step 1; a module with no scheduled
			// tasks gives null dates and therefore a zero amount.
			long violationAmount = getSynchonizationViolationAmountMs(moduleSyncro.getSynchronizationType(),
					moduleStartDate.get(m1.getId()), moduleEndDate.get(m1.getId()), 
					moduleStartDate.get(m2.getId()), moduleEndDate.get(m2.getId()), 0, null);

			if (violationAmount > 0) {
				String violationKey = createViolationKey("ModulesSynchronizationViolation",
						m1, m2, moduleSyncro.getSynchronizationType());
				
				// The key combines the violation type, both modules and the synchronization type,
				// so a link found twice yields one row.
				if (! existingViolationByKey.containsKey(violationKey)) {
					ModulesSynchronizationViolation newRow = pschedModel.createCpsModulesSynchronizationViolation();
					setOnBackwardSchedule(useBackwardSchedule, newRow);
					newRow.setOriginModule(m1);
					newRow.setTargetModule(m2);
					newRow.setSynchronizationType(moduleSyncro.getSynchronizationType());
					newRow.setIsRelaxed(relaxCheck(ModulesSynchronizationViolation.class, pschedModel )
							|| isRelaxedOr(pschedModel.getCpsRelaxationParameters().isRelaxModulesSynchronizations(),
									pschedModel.getCpsRelaxationParameters().isRelaxAllSynchronizations()));
					addViolationDescription(newRow, 0, violationAmount, ModelDataAccess.isDelayIsPositive(moduleSyncro));
					violations.add(newRow);
					existingViolationByKey.put(violationKey, newRow);
				}
			}
	    }
		logger.log(logLevelExtr, "extract ModulesSynchronizationViolation in " + timer);
	}

	/**
	 * Extract TasksSynchronisationViolations
	 */
	protected void extractTasksSynchronisationViolations(CpsCollector pschedModel, SessionContext scope,
			List<Violation> violations) {
		if (! constraintInScope(pschedModel, scope, TasksSynchronizationViolation.class, Feature.ValidateTasksSynchronization.class)) return;
		
		pschedModel.getCpsTasksSynchronizationViolationCollection().clear();
		
		ElapsedTimer timer = new  ElapsedTimer();
		for (TasksSynchronization taskSyncro: pschedModel.getCpsTasksSynchronizationCollection()){
			com.ibm.optx.cps.dmn.Task t1= taskSyncro.getOriginTask(); 
			com.ibm.optx.cps.dmn.Task t2 = taskSyncro.getTargetTask();
			ScheduledTask schedOrigin = getScheduledTask(t1);
			ScheduledTask schedTarget = getScheduledTask(t2);
			// The breaks calendar comes from the origin task only, and it affects the limit date
			// for every type that adds a delay.
			ResourceCalendar breakCal = ModelDataAccess.getBreaksCalendar(t1);
			// A link is skipped when either task lacks a scheduled row, because both pairs of
			// dates are needed.
			if (schedOrigin == null || schedTarget == null)
				continue;
			long requestedDelay = getFormatedDelayInMs(taskSyncro, t1);
			long violationAmount = getSynchonizationViolationAmountMs(taskSyncro.getSynchronizationType(),
					getCurrentStartDate(schedOrigin), getCurrentEndDate(schedOrigin), 
					getCurrentStartDate(schedTarget), getCurrentEndDate(schedTarget), 
					requestedDelay, breakCal == null ? null : breakCal.getId());
			if (violationAmount > 0) {
				String violationKey = createViolationKey("TasksSynchronizationViolation",
						t1, t2, taskSyncro.getSynchronizationType());
				// The key combines the violation type, both tasks and the synchronization type, so
				// a link found twice yields one row.
				if (! existingViolationByKey.containsKey(violationKey)) {
					TasksSynchronizationViolation newRow = pschedModel.createCpsTasksSynchronizationViolation();
					setOnBackwardSchedule(useBackwardSchedule, newRow);
					newRow.setOriginTask(t1);
					newRow.setTargetTask(t2);
					newRow.setSynchronizationType(taskSyncro.getSynchronizationType());
					newRow.setIsRelaxed(relaxCheck(TasksSynchronizationViolation.class, pschedModel )
							|| isRelaxedOr(pschedModel.getCpsRelaxationParameters().isRelaxTasksSynchronizations(),
									pschedModel.getCpsRelaxationParameters().isRelaxAllSynchronizations()));
					addViolationDescription(newRow, requestedDelay, violationAmount, ModelDataAccess.isDelayIsPositive(taskSyncro));
					// The text grows in a fixed order: the gap or delay first, then preassignment
					// details for the origin and target tasks, then an Actual marker for each task
					// that has actual times.
					appendPreassignedType(newRow, t1);
					appendPreassignedType(newRow, t2);
					appendActualInfo(newRow, t1);
					appendActualInfo(newRow, t2);
					// if relax is activated by the new option then relax it if:
					// The direction setting is forward and target identical is pre-assigned with fixed end
					// or the direction setting is backward and origin identical is pre-assigned with fixed end.
					boolean relaxSynchroOnPreassignedAndDirection = scope.getProperty(CHECKER_RELAX_TASKS_SYNCHRONIZATION_VIOLATION_ON_PREASSIGNED_AND_DIRECTION, false);
					if (relaxSynchroOnPreassignedAndDirection) {
						// In forward scheduling the target's identical reference task is tested,
						// and in backward scheduling the origin's. The relax flag only ever turns
						// on here; it never clears a flag already set above.
						if (!useBackwardSchedule && ModelDataAccess.hasPreassignedFixedEndTime(ModelDataAccess.getIdenticalReferenceTask(t2), useBackwardSchedule)) {
							newRow.setIsRelaxed(true);
						} else if (useBackwardSchedule && ModelDataAccess.hasPreassignedFixedEndTime(ModelDataAccess.getIdenticalReferenceTask(t1), useBackwardSchedule)) {
							newRow.setIsRelaxed(true);
						}
					}
					// add the violation anyway
					violations.add(newRow);
					existingViolationByKey.put(violationKey, newRow);
				}
			}
	    }
		logger.log(logLevelExtr, "extract TasksSynchronizationViolation in " + timer);
	}

	protected void appendPreassignedType(TasksSynchronizationViolation newRow, com.ibm.optx.cps.dmn.Task task) {
		// Nothing is appended when the task has no preassigned time.
		PreassignedTime pt = ModelDataAccess.getPreassignedTime(task, true);
		if (pt != null) {
			// Appends " <task id>:<request type id>", with an empty string for any part that is
			// null.
			newRow.setDescription(
					(newRow.getDescription()==null ? "" : newRow.getDescription())
					+
					" " +(pt.getTask()==null ? "" : pt.getTask().getId()) +
					":" + (pt.getRequestType()==null ? "" : pt.getRequestType().getId()));
		}		
	}

	protected void appendActualInfo(TasksSynchronizationViolation newRow, com.ibm.optx.cps.dmn.Task task) {
		// Relies on a description already being set, which holds here because
		// addViolationDescription runs before this method for every row.
		ActualTaskTime at = ModelDataAccess.getActualTime(task);
		if (at != null) {
			newRow.setDescription(
					newRow.getDescription() + " " + task.getId() 
					+":"
					+ "Actual" );
		}
	}

	/**
	 * Return the synchronization delay in milliseconds, negated when the delay is not positive
	 */
	protected long getFormatedDelayInMs(ActivitiesSynchronization taskSyncro, com.ibm.optx.cps.dmn.Task task){
		long delay = 0;
		if (SolutionSelectionUtils.supportRelativeDelay(taskSyncro) && taskSyncro.isSetRelativeDelay() && taskSyncro.getRelativeDelay() != 0.0 ) {
			// The relative delay is a fraction of the task's fixed duration, so a 4 h task (14,400
			// s) with 0.5 gives 7,200,000 ms.
			delay = (long)(task.getFixedDuration().convertTo(Duration.Unit.SECOND) * 1000.0 * taskSyncro.getRelativeDelay());
		}
		else if (SolutionSelectionUtils.supportAbsoluteDelay(taskSyncro)) {
			// A supported but unset absolute delay counts as zero, and the sign adjustment below
			// is skipped.
			if (taskSyncro.getAbsoluteDelay() == null) return 0;
			delay = (long)(taskSyncro.getAbsoluteDelay().convertTo(Duration.Unit.SECOND) * 1000.0);
		}
		else return 0;

		// The sign is applied after the magnitude is computed, so a 2 h delay that is not positive
		// becomes -7,200,000 ms.
		if (! ModelDataAccess.isDelayIsPositive(taskSyncro)) delay = -1 * delay;
		return delay;
	}
		
	protected void checkTaskTimeWindowViolation(CpsCollector pschedModel, ScheduledTask schedTask, com.ibm.optx.cps.dmn.Task task, List<Violation> violations) {
		// Tasks with recorded actual times are not checked against their window.
		if (ModelDataAccess.getActualTime(task) != null)
			return;
		boolean violationTaskTW = false;
		// A breach of either bound is enough; the row then stores both bounds and both current
		// dates.
		if (ModelDataAccess.isEarliestStartDateDefined(task) && getCurrentStartDate(schedTask).before(ModelDataAccess.getEarliestStartDate(task))){ 
			violationTaskTW = true;
		}
		if (ModelDataAccess.isLatestEndDateDefined(task) && getCurrentEndDate(schedTask).after(ModelDataAccess.getLatestEndDate(task))) {
			violationTaskTW = true;
		}

		if (violationTaskTW){
			String violationKey = createViolationKey("TaskTimeWindowViolation", task);
	    	// Only the first offending scheduled row of a task creates a row, and the dates
	    	// recorded on it come from that scheduled row.
	    	if (! existingViolationByKey.containsKey(violationKey)) {
				TaskTimeWindowViolation newRow = pschedModel.createCpsTaskTimeWindowViolation();
				setOnBackwardSchedule(useBackwardSchedule, newRow);
				newRow.setTask(task);
				newRow.setEarliestStartDate(ModelDataAccess.getEarliestStartDate(task));
				newRow.setStartDate(getCurrentStartDate(schedTask));
				newRow.setLatestEndDate(ModelDataAccess.getLatestEndDate(task));
				newRow.setEndDate(getCurrentEndDate(schedTask));
				newRow.setIsRelaxed(relaxCheck(TaskTimeWindowViolation.class, pschedModel)
						|| isRelaxed(pschedModel.getCpsRelaxationParameters().isRelaxTimeWindows()));
				violations.add(newRow);
				existingViolationByKey.put(violationKey, newRow);
	    	}
		}
	}
	
	protected void checkModuleTimeWindowViolation(CpsCollector pschedModel, ScheduledTask schedTask, Module module, List<Violation> violations) {
		// Skipped when the task has actual times, so a module's window is judged only by tasks
		// without them.
		if (schedTask.getTask() != null && ModelDataAccess.getActualTime(schedTask.getTask()) != null)
			return;
		boolean hasViolation = false;
		// Each bound is checked only when the model supports that module attribute and the date is
		// defined.
		if (SolutionSelectionUtils.supportEarliestStartDate(module) && isDateDefined(ModelDataAccess.getEarliestStartDate(module)) && getCurrentStartDate(schedTask).before(module.getEarliestStartDate()) ){ 
			hasViolation = true;
		}
		if (SolutionSelectionUtils.supportLatestEndDate(module) && isDateDefined(ModelDataAccess.getLatestEndDate(module)) && getCurrentEndDate(schedTask).after(ModelDataAccess.getLatestEndDate(module))) {
			hasViolation = true;
		}
		if (hasViolation){
			String violationKey = createViolationKey("ModuleTimeWindowViolation", module);
	    	// One row per module; the first offending task seen is stored on it along with that
	    	// task's dates.
	    	if (! existingViolationByKey.containsKey(violationKey)) {
				ModuleTimeWindowViolation newRow = pschedModel.createCpsModuleTimeWindowViolation();
				setOnBackwardSchedule(useBackwardSchedule, newRow);
				newRow.setModule(module);
				newRow.setEarliestStartDate(ModelDataAccess.getEarliestStartDate(module));
				newRow.setStartDate(getCurrentStartDate(schedTask));
				newRow.setLatestEndDate(ModelDataAccess.getLatestEndDate(module));
				newRow.setEndDate(getCurrentEndDate(schedTask));
				newRow.setTask(schedTask.getTask());
				newRow.setIsRelaxed(relaxCheck(ModuleTimeWindowViolation.class, pschedModel)
				|| isRelaxed(pschedModel.getCpsRelaxationParameters().isRelaxTimeWindows()));
				violations.add(newRow);
				existingViolationByKey.put(violationKey, newRow);
	    	}
		}
	}

	protected void checkProjectTimeWindowViolation(CpsCollector pschedModel, ScheduledTask schedTask, Project project, List<Violation> violations) {
		if (project == null) {
			return;
		}
	    // Nothing is checked when the model does not support project time-window violations.
	    if (! SolutionSelectionUtils.supportProjectTimeWindowViolation(pschedModel)) return; 
	    // The actual-time skip applies only when the model supports actual times for tasks.
	    if (schedTask.getTask() != null && SolutionSelectionUtils.supportActualTimes(schedTask.getTask())
	    		&& ModelDataAccess.getActualTime(schedTask.getTask()) != null)
	    	return;
		boolean hasViolation = false;
		if (isDateDefined(ModelDataAccess.getEarliestStartDate(project)) && getCurrentStartDate(schedTask).before(project.getEarliestStartDate()) ){ 
			hasViolation = true;
		}
		if (isDateDefined(ModelDataAccess.getLatestEndDate(project)) && getCurrentEndDate(schedTask).after(ModelDataAccess.getLatestEndDate(project))) {
			hasViolation = true;
		}
		if (hasViolation){
			String violationKey = createViolationKey("ProjectTimeWindowViolation", project);
	    	// One row per project, holding the first offending task and its dates.
	    	if (! existingViolationByKey.containsKey(violationKey)) {
				ProjectTimeWindowViolation newRow = pschedModel.createCpsProjectTimeWindowViolation();
				setOnBackwardSchedule(useBackwardSchedule, newRow);
				newRow.setProject(project);
				newRow.setEarliestStartDate(ModelDataAccess.getEarliestStartDate(project));
				newRow.setStartDate(getCurrentStartDate(schedTask));
				newRow.setLatestEndDate(ModelDataAccess.getLatestEndDate(project));
				newRow.setEndDate(getCurrentEndDate(schedTask));
				newRow.setTask(schedTask.getTask());
				newRow.setIsRelaxed(relaxCheck(ProjectTimeWindowViolation.class, pschedModel)
						|| isRelaxed(pschedModel.getCpsRelaxationParameters().isRelaxTimeWindows()));
				violations.add(newRow);
				existingViolationByKey.put(violationKey, newRow);
	    	}
		}
	}
	
	protected void checkHorizonTimeWindowViolation(CpsCollector pschedModel, ScheduledTask schedTask, ProjectPlanningParameters projectPlanningParameters, List<Violation> violations) {
		// No planning parameters means there is no horizon to check against.
		if (projectPlanningParameters == null)
			return;
		if (schedTask.getTask() != null && ModelDataAccess.getActualTime(schedTask.getTask()) != null)
			return;
		boolean hasViolation = false;
		// The horizon bounds come from the planning parameters' start and end dates; each bound is
		// checked only when it is defined.
		if (isDateDefined(projectPlanningParameters.getStartDate()) && getCurrentStartDate(schedTask).before(projectPlanningParameters.getStartDate()) ){ 
			hasViolation = true;
		}
		if (isDateDefined(projectPlanningParameters.getEndDate()) && getCurrentEndDate(schedTask).after(projectPlanningParameters.getEndDate())) {
			hasViolation = true;
		}
		if (hasViolation){
			PlanningHorizonTimeWindowViolation newRow = pschedModel.createCpsPlanningHorizonTimeWindowViolation();
			setOnBackwardSchedule(useBackwardSchedule, newRow);
			newRow.setEarliestStartDate(projectPlanningParameters.getStartDate());
			newRow.setStartDate(getCurrentStartDate(schedTask));
			newRow.setLatestEndDate(projectPlanningParameters.getEndDate());
			newRow.setEndDate(getCurrentEndDate(schedTask));
			newRow.setTask(schedTask.getTask());
			newRow.setIsRelaxed(relaxCheck(PlanningHorizonTimeWindowViolation.class, pschedModel)
					|| isRelaxed(pschedModel.getCpsRelaxationParameters().isRelaxTimeWindows()));			
			violations.add(newRow);
		}
	}
}
