package com.ibm.optx.cps.checker.handler;

import com.ibm.optx.cps.checker.SolutionValidationHandler;
import com.ibm.optx.cps.checker.impl.AbstractChecker;
import com.ibm.optx.cps.context.CPSTaskContext;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.ForbiddenModuleTransition;
import com.ibm.optx.cps.dmn.IndividualResourceAssignment;
import com.ibm.optx.cps.dmn.IndividualResourceOverlapViolation;
import com.ibm.optx.cps.dmn.ScheduledTask;
import com.ibm.optx.cps.dmn.Violation;
import com.ibm.optx.cps.dmn.config.Concept;
import com.ibm.optx.cps.dmn.config.Feature;
import com.ibm.optx.cps.dmn.config.Task;
import com.ibm.optx.cps.model.utils.AbstractExtractor;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.model.utils.SolutionSelectionUtils;
import com.ibm.optx.cps.utils.ElapsedTimer;
import com.ibm.optx.shared.solution.session.SessionContext;
import com.ibm.optx.shared.utils.Duration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class IndividualResourceOverlapConstraintsChecker extends AbstractChecker implements SolutionValidationHandler<CpsCollector>  {

	protected static final Logger logger = Logger			.getLogger(IndividualResourceOverlapConstraintsChecker.class.getName());

    public IndividualResourceOverlapConstraintsChecker() {
		super();
	}


	@Override
	public boolean accept(SessionContext scope) {

		Task.CompleteSolutionValidation task = getCompleteSolutionValidationTask(scope);

		if (task.isSelectedFeature(Feature.ValidatePreassignedOnly.class)) {
			// Preassigned-only validation excludes this checker even when the overlap feature is
			// also selected, because this test comes first.
			return false; // Complete Validation with Preassigned Only, hence nothing selected
		}

		if (task.isSelectedFeature(Feature.ValidateIndividualResourceOverlap.class))
			return true;

		return acceptAllConstraints(scope);
	}

	@Override
	public List<Violation> getViolations(CpsCollector pschedModel, SessionContext scope) throws Exception {
		/**
		 * apply on backward schedule
		 */
		useBackwardSchedule = CPSTaskContext.applyOnBackwardSchedule(scope);

		List<Violation> violations = new ArrayList<Violation>();
		// Ferry checks can be turned off with this model property. It defaults to true.
		boolean reportFerry = ModelDataAccess.getBooleanCustomProperty(pschedModel, "checker.report.ferry", true);

		// target scope is not, or partially, included
		if (!constraintInScope(pschedModel, scope, IndividualResourceOverlapViolation.class,
				Feature.ValidateIndividualResourceOverlap.class))
			return violations;

		// individual resource concept is not supported
		if (!SolutionSelectionUtils.supportConcept(pschedModel, IndividualResourceAssignment.class))
			return violations;

		ElapsedTimer timer = new ElapsedTimer();

		// Results from earlier runs are cleared before any early exit below is possible, so a
		// stale collection is not left behind when assignments exist.
		pschedModel.getCpsIndividualResourceOverlapViolationCollection().clear();

		List<IndividualResourceAssignment> individualWorkforceAssignmentTable = pschedModel
				.getCpsIndividualResourceAssignmentCollection();


		// With no individual assignments there are no pairs, so an empty list is returned. The
		// cleared collection stays empty.
		if (individualWorkforceAssignmentTable.size() == 0) // nothing to check
			return violations;

		Map<AbstractExtractor.IndividualOfPoolResource, ArrayList<ScheduledTask>> allTasksOnIndividual = extractSortedTasksOnIndividualResources(pschedModel);

		// Newly created again in getViolations (to be checked if out of sync)
		existingViolationByKey = new HashMap<>();
		
		// get default transition time
		int defaultTransitionTimeSeconds = ModelDataAccess.getDefaultTransitionTimeSeconds(pschedModel);
		
		for (Map.Entry<AbstractExtractor.IndividualOfPoolResource, ArrayList<ScheduledTask>> entry : allTasksOnIndividual.entrySet()) {
			AbstractExtractor.IndividualOfPoolResource individualRes = entry.getKey();
			ArrayList<ScheduledTask> scheduledTasks = entry.getValue();
			int individualIndex = individualRes.getIndex();
			
			// The lists are sorted, so only adjacent tasks are compared. An individual with zero
			// or one task gives no pairs.
			for (int i = 0; i < scheduledTasks.size() - 1; i++) {
				ScheduledTask schedTask = scheduledTasks.get(i);
				ScheduledTask schedTaskNext = scheduledTasks.get(i + 1);

				// ignore if both tasks are actual tasks
				if (ModelDataAccess.isActual(schedTask.getTask()) && ModelDataAccess.isActual(schedTaskNext.getTask()))
					continue;

				// get expected transition time between consecutive scheduled tasks, if no setup
				//time is specified on the 2 involved tasks, apply the default transition time
				int expectedTransitionTimeSec = ModelDataAccess.getSetupTime(schedTask.getTask(), 
						schedTaskNext.getTask(), Duration.Unit.SECOND,defaultTransitionTimeSeconds);
				
				// get observed transition time
				long observedTransitionTimeSec = (getCurrentStartDate(schedTaskNext).getTime() -getCurrentEndDate(schedTask).getTime()) / 1000L;
				
				/**
				 * check transition type between specific task (correct transition types must be present on the tasks)
				 *  if both tasks supports transition start/end type concept
				 *  if next task start transition type is different from end transition type of current task
				 */
				boolean ferryObserved = reportFerry &&
						SolutionSelectionUtils.supportProperty(schedTask.getTask(),Concept.Task.transitionStartType ) &&
								SolutionSelectionUtils.supportProperty(schedTask.getTask(),Concept.Task.transitionEndType) &&
								schedTask.getTask().getTransitionEndType() != null &&
								schedTaskNext.getTask().getTransitionStartType() != null && 
								!schedTaskNext.getTask().getTransitionStartType().equals(schedTask.getTask().getTransitionEndType());
				
				// check if there is a module transition among the consecutive tasks
				
				ForbiddenModuleTransition moduleTransitionViolation = ModelDataAccess.getModuleTransitionForbidden(
																				individualRes.getPool()	,schedTask.getTask(), schedTaskNext.getTask());
				
				// A pair is reported if any one of three checks fails: a forbidden module
				// transition, a ferry (end type differs from next start type), or a gap shorter
				// than the expected setup time. The pair can therefore be a violation even when
				// the time gap is long enough.
				if (moduleTransitionViolation != null || ferryObserved || observedTransitionTimeSec < expectedTransitionTimeSec) {
					String violationKey = createViolationKey(individualIndex, schedTaskNext.getTask(), schedTask.getTask(),			individualRes.getPool());
					// The key is built from the individual, both tasks and the pool, so the same
					// ordered pair on the same individual is reported only once per call.
					if (!existingViolationByKey.containsKey(violationKey)) {
						schedTaskNext.getTask().getDescription();

						IndividualResourceOverlapViolation newViolation = pschedModel.createCpsIndividualResourceOverlapViolation();
						// Records whether the violation belongs to the backward schedule, using
						// the flag read at the start of getViolations.
						setOnBackwardSchedule(useBackwardSchedule, newViolation);
						newViolation.setIndividualIndex(individualIndex);
						newViolation.setOriginTask(schedTask.getTask());
						newViolation.setTargetTask(schedTaskNext.getTask());
						newViolation.setPool(individualRes.getPool());
						newViolation.setStartDate(getCurrentStartDate(schedTaskNext));
						newViolation.setEndDate(getCurrentEndDate(schedTask));
						// A violation is marked relaxed when the time gap was sufficient, which
						// means only the module or ferry rule triggered it.
						newViolation.setIsRelaxed(observedTransitionTimeSec >= expectedTransitionTimeSec);
						// A negative gap means the two tasks overlap. The observed time is clamped
						// to zero so the duration is never negative, e.g. end 10:00 and next start
						// 09:58 gives -120 s and is stored as 0.
						newViolation.setObservedTransitionTime(new Duration(observedTransitionTimeSec > 0 ? observedTransitionTimeSec : 0.0));
						newViolation.setExpectedTransitionTime(new Duration(expectedTransitionTimeSec));

						// The sign of the raw gap picks the label: a gap of 0 or more reads
						// "Transition Time", a negative gap reads "Overlap".
						newViolation.setDescription((observedTransitionTimeSec >= 0 ? "Transition Time " : "Overlap ") +
								individualRes.getLongName() + 
								": " + schedTask.getTask().getLongName()
								+ "->" + schedTaskNext.getTask().getLongName());
						// a module transition overrides the transition time description; a ferry violation overrides both
						if (moduleTransitionViolation!= null) //module transition attribute included, means that the model contains module transitions
							//change the description
							newViolation.setDescription("Module Transition " +
									individualRes.getLongName() + 
									": " + moduleTransitionViolation.getFromModule().getId()
									+ " "+moduleTransitionViolation.getToModule().getId()+moduleTransitionViolation.getDescription());
						// This runs after the module branch, so when both apply the ferry text is
						// the one kept.
						if (ferryObserved) {
							newViolation.setDescription("Ferry " + individualRes.getLongName() + 
									": " + schedTask.getTask().getTransitionEndType()
									+ " "+schedTaskNext.getTask().getTransitionStartType());
						}
						violations.add(newViolation);
						existingViolationByKey.put(violationKey, newViolation);

					}
				}

			}

		}
		logger.log(logLevelExtr, "extract IndividualResourceOverlapViolation in " + timer);
		return violations;

	}

}
