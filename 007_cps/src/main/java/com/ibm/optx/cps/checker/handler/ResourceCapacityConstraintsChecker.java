/*
 * Checks a scheduled solution against resource capacity rules and turns each breach into a
 * violation row. getViolations reads the tolerance and multiplier settings from model custom
 * properties, fixes the reference date, and decides which of four violation kinds are in scope.
 * validateResourceCapacities then runs a pool pass and a finite-capacity pass. Each pass builds
 * per-resource usage profiles of time steps with ScheduledTaskResourceProfileExtractor. Keyed rows
 * are recorded in the inherited existingViolationByKey map, so a key already present suppresses a
 * second row. Rows for steps ending before the reference date are marked relaxed.
 */
package com.ibm.optx.cps.checker.handler;

import com.ibm.optx.cps.checker.SolutionValidationHandler;
import com.ibm.optx.cps.checker.impl.AbstractChecker;
import com.ibm.optx.cps.dmn.ActualsParameters;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.DisableFCResourceViolation;
import com.ibm.optx.cps.dmn.FCResourceRequest;
import com.ibm.optx.cps.dmn.FiniteCapacityResource;
import com.ibm.optx.cps.dmn.FiniteCapacityResourceViolation;
import com.ibm.optx.cps.dmn.IndividualResourceAssignment;
import com.ibm.optx.cps.dmn.PoolResource;
import com.ibm.optx.cps.dmn.PoolResourceViolation;
import com.ibm.optx.cps.dmn.ScheduledTask;
import com.ibm.optx.cps.dmn.TaskExtremityInBreakViolation;
import com.ibm.optx.cps.dmn.Violation;
import com.ibm.optx.cps.dmn.config.Feature;
import com.ibm.optx.cps.dmn.config.Task;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.model.utils.ResourceProfileExtractor;
import com.ibm.optx.cps.model.utils.ScheduledTaskResourceProfileExtractor;
import com.ibm.optx.cps.model.utils.SolutionSelectionUtils;
import com.ibm.optx.cps.utils.ElapsedTimer;
import com.ibm.optx.shared.solution.session.SessionContext;
import com.ibm.optx.shared.utils.Duration;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.logging.Logger;

public class ResourceCapacityConstraintsChecker extends AbstractChecker implements SolutionValidationHandler<CpsCollector> {

	/**
	 * Key of the localized text that becomes a finite-capacity violation's description when a
	 * requesting task holds the resource for an extra delay before release.
	 */
	private static final String PSCHED_CHECKER_HAS_EXTRA_DELAY_BEFORE_RELASE = "com.ibm.optx.cps.checker.hasExtraDelayBeforeRelase";

	protected static final Logger logger = Logger.getLogger(ResourceCapacityConstraintsChecker.class.getName());

	/**
	 * When true, pool profile steps whose capacity equals the pool's full capacity are skipped, so
	 * pool overuse is only reported in steps where the available capacity is reduced.
	 */
	protected boolean ignoreViolationIfOverlapGenerated = true;
	/**
	 * Relative slack for finite-capacity overuse: usage must exceed capacity times (1 +
	 * tolerancePrct), so capacity 10 with 0.01 only reports usage above 10.1.
	 */
	protected double tolerancePrct = 0.01;
	/**
	 * When true, a finite-capacity step that exceeds the tolerance is only reported if the step
	 * also counts as overused once the optimization multiplier is applied.
	 */
	protected boolean considerOptimMultipler = true;

	/**
	 * Runs when any of the four capacity-related features is selected; otherwise the choice falls
	 * back to acceptAllConstraints.
	 */
	@Override
	public boolean accept(SessionContext scope) {
		Task.CompleteSolutionValidation task = getCompleteSolutionValidationTask(scope);
		if (task.isSelectedFeature(Feature.ValidateFiniteCapacityResourceCapacityProfile.class))
			return true;
		if (task.isSelectedFeature(Feature.ValidatePoolResourceCapacityProfile.class))
			return true;
		if (task.isSelectedFeature(Feature.ValidateFiniteCapacityResourceDisabling.class))
			return true;
		if (task.isSelectedFeature(Feature.ValidateBreakableTaskExtremityInCalendar.class))
			return true;
		return acceptAllConstraints(scope);
	}

	/**
	 * Reference date used to relax old violations; it is set by getViolations, so calling
	 * validateResourceCapacities directly relies on the value left by an earlier getViolations
	 * call.
	 */
	Date currentDate = null;

	@Override
	public List<Violation> getViolations(CpsCollector pschedModel, SessionContext scope) throws Exception {
		List<Violation> violations = new ArrayList<>();
		// The custom properties default to the current field values and overwrite them, so a value
		// read on one call becomes the default for the next call on this instance.
		tolerancePrct = ModelDataAccess.getDoubleCustomProperty(pschedModel, "checker.resource.tolerance", tolerancePrct);
		considerOptimMultipler = ModelDataAccess.getBooleanCustomProperty(pschedModel, "checker.resource.considerOptimMultipler", considerOptimMultipler);

		// Reset first so that a date from an earlier call cannot survive when the model has no
		// actuals.
		currentDate = null;
		if (SolutionSelectionUtils.supportConcept(pschedModel, ActualsParameters.class)) {
			currentDate = pschedModel.getCpsActualsParameters().getCurrentDate();
		}
		// Falls back to the planning start date when actuals are not supported or carry no current
		// date.
		if (currentDate == null) {
			currentDate = pschedModel.getCpsProjectPlanningParameters().getStartDate();
		}
		boolean checkPoolResource = constraintInScope(pschedModel, scope, PoolResourceViolation.class,
				Feature.ValidatePoolResourceCapacityProfile.class);
		boolean checkFCResource = constraintInScope(pschedModel, scope, FiniteCapacityResourceViolation.class,
				Feature.ValidateFiniteCapacityResourceCapacityProfile.class);
		boolean checkFCDisableResource = constraintInScope(pschedModel, scope, DisableFCResourceViolation.class,
				Feature.ValidateFiniteCapacityResourceDisabling.class);
		boolean checkTaskExtremityInBreak = constraintInScope(pschedModel, scope, TaskExtremityInBreakViolation.class,
				Feature.ValidateBreakableTaskExtremityInCalendar.class);
		boolean checkNotPressignedTasks = !includesRequirement(scope, "preassignedOnly");

		// Passing true clears the model's existing violation collections for each kind being
		// checked before new rows are added.
		validateResourceCapacities(pschedModel, violations, checkPoolResource, checkFCResource, checkFCDisableResource, checkTaskExtremityInBreak,
				checkNotPressignedTasks, true);
		return violations;
	}

	public void validateResourceCapacities(CpsCollector pschedModel, List<Violation> violations, boolean checkPoolResource, boolean checkFCResource,
			boolean checkFCDisableResource, boolean checkTaskExtremityInBreak, boolean checkNotPressignedTasks, boolean clearExistingViolations) {
		List<ScheduledTask> scheduledTaskTable = pschedModel.getCpsScheduledTaskCollection();
		// With no scheduled tasks nothing is checked, and the existing violation collections are
		// left uncleared.
		if (scheduledTaskTable == null || scheduledTaskTable.size() < 1) {
			return;
		}

		if (checkPoolResource || checkTaskExtremityInBreak) {
			validatePoolResourceCapacities(pschedModel, violations, checkNotPressignedTasks, clearExistingViolations, checkPoolResource,
					checkTaskExtremityInBreak);
		}
		if (checkFCResource || checkFCDisableResource) {
			validateFiniteCapacityResourceCapacities(pschedModel, violations, checkFCResource, checkFCDisableResource, checkNotPressignedTasks,
					clearExistingViolations);
		}
	}

	/**
	 * Pool pass: first flags assignments whose individual index lies outside the pool, then walks
	 * each pool's profile for overuse and for breakable tasks that start or resume inside a break.
	 */
	protected void validatePoolResourceCapacities(CpsCollector pschedModel, List<Violation> violations, boolean checkNotPressignedTasks,
			boolean clearExistingViolations, boolean checkPoolResource, boolean checkTaskExtremityInBreak) {
		boolean ignorePoolResourceViolation = !checkPoolResource;
		boolean ignoreTaskExtremityInBreakViolation = !checkTaskExtremityInBreak;
		if (ignorePoolResourceViolation && ignoreTaskExtremityInBreakViolation) {
			return;
		}
		ElapsedTimer timer = new ElapsedTimer();
		if (clearExistingViolations) {
			if (checkPoolResource) {
				pschedModel.getCpsPoolResourceViolationCollection().clear();
			}
			if (checkTaskExtremityInBreak) {
				pschedModel.getCpsTaskExtremityInBreakViolationCollection().clear();
			}
		}
		int extraPoolResourceSize = ModelDataAccess.getExtraPoolResource(pschedModel);
		HashSet<PoolResource> outsideRangeOverusedPool = new HashSet<>();
		for (IndividualResourceAssignment assign : pschedModel.getCpsIndividualResourceAssignmentCollection()) {
			// Valid indices run from 1 to capacity plus the model's extra pool size; with capacity
			// 3 and 2 extra, indices 1 to 5 pass, while 0 or 6 are flagged.
			if (assign.getIndividualIndex() < 1 || assign.getIndividualIndex() > assign.getPool().getCapacity() + extraPoolResourceSize) {
				// Only the first out-of-range assignment per pool creates a row, and its required
				// capacity is that assignment's index; these rows carry no dates and are not added
				// to the key map.
				if (!outsideRangeOverusedPool.contains(assign.getPool())) {
					PoolResourceViolation newRow = pschedModel.createCpsPoolResourceViolation();
					setOnBackwardSchedule(useBackwardSchedule, newRow);
					newRow.setPool(assign.getPool());
					newRow.setCapacity((int) assign.getPool().getCapacity());
					newRow.setRequiredCapacity(assign.getIndividualIndex());
					newRow.setIsRelaxed(false);
					violations.add(newRow);
				}
				outsideRangeOverusedPool.add(assign.getPool());
			}
		}
		ScheduledTaskResourceProfileExtractor profileExtractor = new ScheduledTaskResourceProfileExtractor(useBackwardSchedule);
		List<PoolResource> poolResources = pschedModel.getCpsPoolResourceCollection();
		for (int i = 0; i < poolResources.size(); i++) {
			PoolResource poolResource = poolResources.get(i);
			List<ResourceProfileExtractor.ResourceProfileStep> resProfile = profileExtractor.extractProfile(poolResource);

			for (ResourceProfileExtractor.ResourceProfileStep profileStep : resProfile) {
				if (ignoreViolationIfOverlapGenerated && (poolResource.getCapacity() == profileStep.getCapacity())) {
					continue; /* no violation, this step is generated because of an overlap */
				}
				// Overuse is only reported when at least one task requests the pool in this step.
				if (profileStep.getNumberOfRequestingTasks() > 0 && profileStep.isOverUsed()) {
					if (!ignorePoolResourceViolation) {
						// Pool and step start form the key, so a second row for the same pool and
						// start is not created.
						String violationKey = createViolationKey(poolResource, profileStep.getStartTime());
						if (!existingViolationByKey.containsKey(violationKey)) {
							PoolResourceViolation newRow = pschedModel.createCpsPoolResourceViolation();
							setOnBackwardSchedule(useBackwardSchedule, newRow);
							newRow.setStartDate(profileStep.getStartTime());
							newRow.setEndDate(profileStep.getEndTime());
							newRow.setPool(poolResource);
							newRow.setCapacity((int) profileStep.getCapacity());
							newRow.setRequiredCapacity((int) profileStep.getUsage());
							// Usage above the pool's nominal capacity is never relaxed; otherwise
							// the overuse comes from reduced step capacity, so it is relaxed
							// exactly when availability calendars are relaxed. With nominal
							// capacity 5, step capacity 3 and usage 4, calendar relaxation
							// decides.
							boolean isRelaxed = profileStep.getUsage() > poolResource.getCapacity() ? false
									: (boolean) isRelaxed(pschedModel.getCpsRelaxationParameters().isRelaxAvailabilityCalendars());
							if (profileStep.getEndTime().before(currentDate))
								isRelaxed = true;
							newRow.setIsRelaxed(isRelaxed);
							violations.add(newRow);
							existingViolationByKey.put(violationKey, newRow);
						}
					}
				}
				if (ignoreTaskExtremityInBreakViolation) {
					continue;
				}
				// A step with zero capacity is treated as a break; each breakable task that starts
				// or resumes here but is not a requesting task in the step gets one row, with no
				// key-based deduplication.
				if (profileStep.getCapacity() == 0) {
					// No pool Resource available -> probably the times table breaks
					for (ResourceProfileExtractor.TaskUsage taskUsage : profileStep.getTasksStartingOrResuming()) {
						if (ModelDataAccess.isBreakable(taskUsage.getTask()) && !profileStep.getRequestingTasks().contains(taskUsage)) {

							logger.log(logLevel, "task start in break break !! " + taskUsage.getTask().getId());
							TaskExtremityInBreakViolation newRow = pschedModel.createCpsTaskExtremityInBreakViolation();
							setOnBackwardSchedule(useBackwardSchedule, newRow);
							newRow.setStartDate(profileStep.getStartTime());
							newRow.setEndDate(profileStep.getEndTime());
							newRow.setIsRelaxed(isRelaxed(pschedModel.getCpsRelaxationParameters().isRelaxBreakableTasks()));
							newRow.setTask(taskUsage.getTask());
							newRow.setBreaksCalendar(ModelDataAccess.getBreaksCalendar(taskUsage.getTask()));
							violations.add(newRow);
						}
					}
				}
			}
		}
		logger.log(logLevelExtr, "extract PoolResourceViolation & TaskExtremityInBreakViolation in " + timer);
	}

	/**
	 * Finite-capacity pass: profiles each eligible resource and reports, per step with requesting
	 * tasks, tasks that disable the resource and usage above the tolerated capacity.
	 */
	protected void validateFiniteCapacityResourceCapacities(CpsCollector pschedModel, List<Violation> violations, boolean checkFCResource,
			boolean checkFCDisableResource, boolean checkNotPressignedTasks, boolean clearExistingViolations) {
		if (clearExistingViolations) {
			if (checkFCResource) {
				pschedModel.getCpsFiniteCapacityResourceViolationCollection().clear();
			}
			if (checkFCDisableResource) {
				pschedModel.getCpsDisableFCResourceViolationCollection().clear();
			}
		}
		// Optimization management: do not process the useless parts
		boolean ignoreDisableFCResourceViolation = !checkFCDisableResource;
		boolean ignoreFiniteCapacityResourceViolation = !checkFCResource;
		if (ignoreDisableFCResourceViolation && ignoreFiniteCapacityResourceViolation) {
			return;
		}

		ElapsedTimer timer = new ElapsedTimer();
		// Process only resource that support the concept of DisabledResourceRequest

		checkFCDisableResource = checkFCDisableResource && !ignoreDisableFCResourceViolation;
		checkFCResource = checkFCResource && !ignoreFiniteCapacityResourceViolation;
		ScheduledTaskResourceProfileExtractor extractor = new ScheduledTaskResourceProfileExtractor(useBackwardSchedule);
		for (FiniteCapacityResource res : pschedModel.getCpsFiniteCapacityResourceCollection()) {
			// Only resources with positive capacity, or with at least one disabled resource
			// request where that concept is supported, are profiled.
			if (res.getCapacity() > 0 || (SolutionSelectionUtils.supportDisabledResourceRequests(res) && res.getDisabledResourceRequests().size() > 0)) {
				List<ResourceProfileExtractor.ResourceProfileStep> resProfile = extractor.extractProfile(res);
				for (ResourceProfileExtractor.ResourceProfileStep profileStep : resProfile) {
					// Steps nobody requests produce no violation of either kind.
					if (profileStep.getNumberOfRequestingTasks() > 0) {

						if (checkFCDisableResource && profileStep.getNumberOfDisablingTasks() > 0) {
							// do not output a violation for a resource disabled by itself
							boolean selfDisabling = false;
							// Self-disabling is only recognised when exactly one task requests and
							// exactly one disables, and both are the same TaskUsage object.
							if (profileStep.getNumberOfRequestingTasks() == 1 && profileStep.getNumberOfDisablingTasks() == 1) {
								selfDisabling = (profileStep.getRequestingTasks().get(0) == profileStep.getDisablingTasks().get(0));
							}
							if (!selfDisabling) {
								for (ResourceProfileExtractor.TaskUsage disablingSchedTask : profileStep.getDisablingTasks()) {
									// The key uses the disabling task's current scheduled start
									// and end, so a task disabling the resource over several steps
									// yields a single row.
									String violationKey = createViolationKey(res, disablingSchedTask.getTask(),
											getCurrentStartDate(disablingSchedTask.getTask().getScheduledTime()),
											getCurrentEndDate(disablingSchedTask.getTask().getScheduledTime()));
									DisableFCResourceViolation existingRow = (DisableFCResourceViolation) existingViolationByKey.get(violationKey);
									if (existingRow == null) {
										DisableFCResourceViolation newRow = pschedModel.createCpsDisableFCResourceViolation();
										setOnBackwardSchedule(useBackwardSchedule, newRow);
										newRow.setStartDate(disablingSchedTask.getCurrentStartDate());
										newRow.setEndDate(disablingSchedTask.getCurrentEndDate());
										newRow.setFiniteCapacityResource(res);
										newRow.setTask(disablingSchedTask.getTask());
										// Required capacity is the whole step usage, not only the
										// disabling task's share.
										newRow.setRequiredCapacity(profileStep.getUsage());
										boolean isRelaxed = (boolean) isRelaxed(pschedModel.getCpsRelaxationParameters().isRelaxDisableFcResourceRequests());
										if (profileStep.getEndTime().before(currentDate))
											isRelaxed = true;
										newRow.setIsRelaxed(isRelaxed);
										violations.add(newRow);
										existingViolationByKey.put(violationKey, newRow);
									}
								}
							}
						}

						if (checkFCResource) {
							// Capacity 0 makes the threshold 0, so any positive usage counts as
							// over capacity here.
							if (profileStep.getUsage() > profileStep.getCapacity() * (1 + tolerancePrct)) {
								// Equivalent to: multiplier handling off, or the step overused
								// once the multiplier is applied.
								if (!considerOptimMultipler || (considerOptimMultipler && profileStep.isOverUsedConsideringMultiplier(pschedModel))) {
									String violationKey = createViolationKey(res, profileStep.getStartTime());
									if (!existingViolationByKey.containsKey(violationKey)) {
										FiniteCapacityResourceViolation newRow = pschedModel.createCpsFiniteCapacityResourceViolation();
										setOnBackwardSchedule(useBackwardSchedule, newRow);
										newRow.setStartDate(profileStep.getStartTime());
										newRow.setEndDate(profileStep.getEndTime());
										newRow.setFiniteCapacityResource(res);
										newRow.setCapacity(profileStep.getCapacity());
										newRow.setRequiredCapacity(profileStep.getUsage());
										updateDescriptionIfExtraDelayBeforeRelease(res, profileStep, newRow);
										boolean resourceRequestRelaxed = (boolean) isRelaxed(pschedModel.getCpsRelaxationParameters().isRelaxFcResourceRequests());
										boolean calendarRelaxed = (boolean) isRelaxed(pschedModel.getCpsRelaxationParameters().isRelaxAvailabilityCalendars());
										// Relaxed when resource requests are relaxed, or when
										// calendars are relaxed and the step capacity is below the
										// resource's nominal capacity, meaning a calendar reduced
										// it.
										boolean isRelaxed = resourceRequestRelaxed || (calendarRelaxed && profileStep.getCapacity() < res.getCapacity());
										if (profileStep.getEndTime().before(currentDate))
											isRelaxed = true;
										newRow.setIsRelaxed(isRelaxed);
										violations.add(newRow);
										existingViolationByKey.put(violationKey, newRow);
									}
								}
							}
						}
					}
				}
			}
		}
		logger.log(logLevelExtr, "extract DisableFCResourceViolation & FiniteCapacityResourceViolation in " + timer);
	}

	/**
	 * Scans the requesting tasks' finite-capacity requests on this resource; if any has a positive
	 * extra delay before release, the violation gets the localized description, otherwise the
	 * description is left as it is.
	 */
	protected void updateDescriptionIfExtraDelayBeforeRelease(FiniteCapacityResource res, ResourceProfileExtractor.ResourceProfileStep profileStep,
			FiniteCapacityResourceViolation newRow) {
		boolean hasExtraDelayBeforeRelease = false;
		for (ResourceProfileExtractor.TaskUsage taskUsage : profileStep.getRequestingTasks()) {
			if (taskUsage.getTask() != null) {
				for (FCResourceRequest fcr : taskUsage.getTask().getFiniteCapacityResourceRequests()) {
					if (fcr.getFiniteCapacityResource() == res) {
						Duration delay = ModelDataAccess.getExtraDelayBeforeRelease(fcr);
						if (delay != null && delay.toDouble() > 0) {
							hasExtraDelayBeforeRelease = true;
							// Leaves only this task's request loop; the remaining tasks are still
							// scanned, which does not change the result.
							break;
						}
					}
				}
			}
		}
		if (hasExtraDelayBeforeRelease) {
			String message = getLocalizedText(PSCHED_CHECKER_HAS_EXTRA_DELAY_BEFORE_RELASE);
			newRow.setDescription(message);
		}
	}
}
