/*
 * Validates a CPS plan by running each accepted validation handler from the service factory
 * against the model and gathering their violations into one returned list. validatePlan fixes the
 * order: it resolves a missing scope, reads the KPI property and starts the timer, sets the
 * backward-schedule flag and notifies the calendar extractor. It then calls extractBaseViolations,
 * extractExtraViolations, reportDetailNumberOfIssues and validationPostProcess in that order.
 * Subclasses can narrow the handlers with accept, add violations in extractExtraViolations and
 * change the post-processing, which by default computes KPIs. The timer and the computeKPI flag
 * are instance state, reset or reread on each validatePlan call.
 */
package com.ibm.optx.cps.checker.impl;

import com.ibm.optx.cps.checker.SolutionValidation;
import com.ibm.optx.cps.checker.SolutionValidationHandler;
import com.ibm.optx.cps.checker.service.CPSServiceFactory;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.Violation;
import com.ibm.optx.cps.dmn.config.Concept;
import com.ibm.optx.cps.kpi.KPICalculator;
import com.ibm.optx.cps.model.utils.CPSResourceCalendarExtractor;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.model.utils.SolutionSelectionUtils;
import com.ibm.optx.cps.utils.ElapsedTimer;
import com.ibm.optx.shared.solution.session.SessionContext;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Default implementation of a Solution Validator
 * 
 * Calls all the registered {@link SolutionValidationHandler}s and returns the violations found
 * 
 */
public class ValidatePlan extends AbstractChecker implements SolutionValidation<CpsCollector> {
	private static final String CPS_DOMAIN_MODEL_SHORT_NAME_PREFIX = "Cps";

	protected static final Logger logger = Logger.getLogger(ValidatePlan.class.getName());

	/**
	 * Created anew at the start of each validatePlan call; its start date is passed to the action
	 * log, and it stays null until the first validation runs.
	 */
	protected ElapsedTimer validationTimer = null;

	/**
	 * Serves only as the default for the "checker.computeKPI" custom property, which validatePlan
	 * reads into this field on every call; a value set through the setter therefore holds only
	 * when the model lacks that property.
	 */
	protected boolean computeKPI = true;
	

	public ValidatePlan() {

	}

	/**
	 * The model property read in validatePlan overrides this value, and that result is kept for
	 * later calls.
	 */
	public void setComputeKPI(boolean value) {
		this.computeKPI = value;
	}

	/**
	 * Returns a new list of the elements whose runtime class is constraintType or a subtype, in
	 * their original order, each cast to that type. For example, [A, B, A] filtered with A's class
	 * gives the two A elements. An empty input gives an empty list. The method is static
	 * synchronized, so calls lock on the ValidatePlan class object.
	 */
	public static synchronized <V extends Violation> List<V> extractViolationType(List<? extends Violation> baseList, Class<V> constraintType) {
		ArrayList<V> subset = new ArrayList<V>();
		for (Violation v : baseList) {
			if (constraintType.isAssignableFrom(v.getClass())) {
				subset.add((constraintType.cast(v)));
			}
		}
		return subset;
	}

	@Override
	public List<Violation> validatePlan(CpsCollector model, SessionContext scope) throws Exception {
		// With no scope supplied, a checker scope is built from the model and its checker task
		// context, so later steps always have a scope to query.
		if (scope == null) {
			scope = SolutionCheckerScopeImpl.getSolutionCheckerScope(model, SolutionCheckerScopeImpl.getCheckerTaskContext(model), false);
		}

		// The model property wins when present; otherwise the current field value is kept as the
		// default.
		computeKPI = ModelDataAccess.getBooleanCustomProperty(model, "checker.computeKPI", computeKPI);

		validationTimer = new ElapsedTimer();

		// Sets the inherited flag from the scope's "backward" requirement; it only changes the
		// Bwd/Fwd wording in the action log below.
		useBackwardSchedule = this.includesRequirement(scope, "backward");

		logger.log(Level.INFO, "validate plan...");
		List<Violation> extractedViolations = new ArrayList<>();

		// notify the calendar extractor of model changes
		CPSResourceCalendarExtractor.notifyChanges(model);
		// The finally block logs elapsed time and the violation count even when a step throws. The
		// action log further down runs only when all four steps succeed.
		try {
			extractBaseViolations(model, scope, extractedViolations);
			// Runs after the base handlers, so subclass additions are appended after the handler
			// results in the same list.
			extractExtraViolations(model, scope, extractedViolations);
			
			// Counts come from the model's own violation collections, not from the list built
			// here, so they reflect whatever the handlers stored in the model.
			reportDetailNumberOfIssues(model);

			// Runs last, after all violations are gathered; by default it computes KPIs, which can
			// throw a RuntimeException out of validatePlan.
			validationPostProcess(model, scope);
		} finally {
			logger.log(Level.INFO, "Validation done in " + validationTimer + " with " + extractedViolations.size() + " violations");

		}
		// Records the task count, the schedule direction and the issue count, stamped with the
		// timer's start date.
		ModelDataAccess.logAction(model, "ValidatePlan", "Validating " + model.getCpsTaskCollection().size() + " tasks for "
				+ (useBackwardSchedule ? "Bwd" : "Fwd") + " schedule. " + extractedViolations.size() + " issues", validationTimer.getStartDate(), "OK");
		return extractedViolations;
	}

	/**
	 * An override that adds steps should call this version to keep KPI computation.
	 */
	protected void validationPostProcess(CpsCollector model, SessionContext scope) {
		this.computeKPIs(model, scope);
	}

	/** Can be used to compute KPI */
	protected void computeKPIs(CpsCollector model, SessionContext scope) {
		// KPIs are computed when either the instance flag is set or the scope carries the
		// "solutionValidation.computeKPI" requirement, so the scope can turn them on even when the
		// property turns them off.
		if (computeKPI || includesRequirement(scope,"solutionValidation.computeKPI")) {
			KPICalculator kpiCalc = CPSServiceFactory.getKPICalculator();
			try {
				kpiCalc.evaluatePlan(model, true);
			} catch (Exception e) {
				logger.log(Level.SEVERE, e.toString(), e);
				throw new RuntimeException("KPI computation error " + e.toString(), e);
			}
		}
	}

	protected void extractBaseViolations(CpsCollector model, SessionContext scope, List<Violation> violations) {
		// Tracks whether at least one handler passed both filters, for the warning after the loop.
		boolean accepted = false;
		try {
			List<Violation> newViolations = null;

			// Fetch the violation handlers
			List<SolutionValidationHandler<CpsCollector>> constraintsHandlers = CPSServiceFactory.getAllConstraintViolationHandler();

			// Handlers run in the order the factory returns them, and their results are appended
			// in that order.
			for (SolutionValidationHandler<CpsCollector> handler : constraintsHandlers) {
				// A handler must pass both this class's accept filter and its own scope check.
				if (accept(handler) && handler.accept(scope)) {
					accepted = true;
					// initialize is called on the handler before getViolations for the same model
					// and scope.
					handler.initialize(model, scope);
					newViolations = handler.getViolations(model, scope);
					violations.addAll(newViolations);
				}
			}

		} catch (Exception e) {
			logger.log(Level.SEVERE, e.toString(), e);
			throw new RuntimeException("Internal error " + e.toString(), e);
		}
		// When no handler qualifies, the method only logs an error and adds nothing, so
		// validatePlan returns an empty list.
		if (!accepted) {
			logger.log(Level.SEVERE, "No compatible SolutionValidationHandler");

		}
	}

	/** Can be used to filter handler of interest. by default all of them
	 * @param handler the handler to check
	 * @return true if the handler should be used
	 */
	protected boolean accept(SolutionValidationHandler<CpsCollector> handler) {
		// Accepts every handler; subclasses override this to restrict which handlers run.
		return true;
	}

	/** inheriting class can override this to add other violations */
	protected void extractExtraViolations(CpsCollector model, SessionContext context, List<Violation> violations) {

	}


	/**
	 * Display number of violations per each concept/class used in model. The
	 * static report checks each known concept; the dynamic report iterates on
	 * all the class methods and from the method name detects the methods
	 * dealing with violation concepts.
	 */
	protected void reportDetailNumberOfIssues(CpsCollector model) {
		// The static report is on by default and the dynamic report is off; both are read from the
		// model's custom properties.
		boolean performStaticReport = ModelDataAccess.getBooleanCustomProperty(model, "cps.reportDetailNumberOfIssuesStatic", true);
		boolean performDynamicReport = ModelDataAccess.getBooleanCustomProperty(model, "cps.reportDetailNumberOfIssuesDynamic", false);
		// Because of the else-if, the dynamic report runs only when the static report is turned
		// off, never both. In each static block a concept is reported only if
		// SolutionSelectionUtils supports it and its collection is non-empty.
		if (performStaticReport) {
			// Each block follows the same pattern; for example, three task module synchronization
			// violations log " TaskModuleSynchronizationViolation   found 3 violations(s) ".
			if (SolutionSelectionUtils.supportConcept(Concept.TaskModuleSynchronizationViolation.SINGLETON)){
				if (model.getCpsTaskModuleSynchronizationViolationCollection().size() > 0) {
					logger.log(Level.INFO, " TaskModuleSynchronizationViolation " + "  found " + model.getCpsTaskModuleSynchronizationViolationCollection().size() + " violations(s) ");
				}
			}
			if (SolutionSelectionUtils.supportConcept(Concept.ProjectTimeWindowViolation.SINGLETON)){
				if (model.getCpsProjectTimeWindowViolationCollection().size() > 0) {
				    logger.log(Level.INFO, " ProjectTimeWindowViolation " + "  found " + model.getCpsProjectTimeWindowViolationCollection().size() + " violations(s) ");				}
			}
			if (SolutionSelectionUtils.supportConcept(Concept.PlanningHorizonTimeWindowViolation.SINGLETON)){
				if (model.getCpsPlanningHorizonTimeWindowViolationCollection().size() > 0) {
				    logger.log(Level.INFO, " PlanningHorizonTimeWindowViolation " + "  found " + model.getCpsPlanningHorizonTimeWindowViolationCollection().size() + " violations(s) ");				}
			}
			if (SolutionSelectionUtils.supportConcept(Concept.DisableFCResourceViolation.SINGLETON)) {
				if (model.getCpsDisableFCResourceViolationCollection().size() > 0) {
					logger.log(Level.INFO, " DisableFCResourceViolation " + "  found " + model.getCpsDisableFCResourceViolationCollection().size() + " violations(s) ");
				}
			}
			if (SolutionSelectionUtils.supportConcept(Concept.ActualPoolResourceViolation.SINGLETON)) {
				if (model.getCpsActualPoolResourceViolationCollection().size() > 0) {
					logger.log(Level.INFO, " ActualPoolResourceViolation " + "  found " + model.getCpsActualPoolResourceViolationCollection().size() + " violations(s) ");
				}
			}
			if (SolutionSelectionUtils.supportConcept(Concept.PreassignedTimeViolation.SINGLETON)) {
				if (model.getCpsPreassignedTimeViolationCollection().size() > 0) {
					logger.log(Level.INFO, " PreassignedTimeViolation " + "  found " + model.getCpsPreassignedTimeViolationCollection().size() + " violations(s) ");
				}
			}
			if (SolutionSelectionUtils.supportConcept(Concept.PoolResourceRequestViolation.SINGLETON)) {
				if (model.getCpsPoolResourceRequestViolationCollection().size() > 0) {
					logger.log(Level.INFO, " PoolResourceRequestViolation " + "  found " + model.getCpsPoolResourceRequestViolationCollection().size() + " violations(s) ");
				}
			}
			if (SolutionSelectionUtils.supportConcept(Concept.FiniteCapacityResourceViolation.SINGLETON)) {
				if (model.getCpsFiniteCapacityResourceViolationCollection().size() > 0) {
					logger.log(Level.INFO, " FiniteCapacityResourceViolation " + "  found " + model.getCpsFiniteCapacityResourceViolationCollection().size() + " violations(s) ");
				}
			}
			if (SolutionSelectionUtils.supportConcept(Concept.ModulesSynchronizationViolation.SINGLETON)) {
				if (model.getCpsModulesSynchronizationViolationCollection().size() > 0) {
					logger.log(Level.INFO, " ModulesSynchronizationViolation " + "  found " + model.getCpsModulesSynchronizationViolationCollection().size() + " violations(s) ");
				}
			}
			if (SolutionSelectionUtils.supportConcept(Concept.IndividualResourceOverlapViolation.SINGLETON)) {
				if (model.getCpsIndividualResourceOverlapViolationCollection().size() > 0) {
					logger.log(Level.INFO, " IndividualResourceOverlapViolation " + "  found " + model.getCpsIndividualResourceOverlapViolationCollection().size() + " violations(s) ");
				}
			}
			if (SolutionSelectionUtils.supportConcept(Concept.ActualTimeViolation.SINGLETON)) {
				if (model.getCpsActualTimeViolationCollection().size() > 0) {
					logger.log(Level.INFO, " ActualTimeViolation " + "  found " + model.getCpsActualTimeViolationCollection().size() + " violations(s) ");
				}
			}
			if (SolutionSelectionUtils.supportConcept(Concept.TasksSynchronizationViolation.SINGLETON)) {
				if (model.getCpsTasksSynchronizationViolationCollection().size() > 0) {
					logger.log(Level.INFO,
							" TasksSynchronizationViolation " + "  found " + model.getCpsTasksSynchronizationViolationCollection().size() + " violations(s) ");
				}
			}
			if (SolutionSelectionUtils.supportConcept(Concept.IndividualResourceCalendarViolation.SINGLETON)) {
				if (model.getCpsIndividualResourceCalendarViolationCollection().size() > 0) {
					logger.log(Level.INFO,
							" IndividualResourceCalendarViolation " + "  found " + model.getCpsIndividualResourceCalendarViolationCollection().size() + " violations(s) ");
				}
			}
			if (SolutionSelectionUtils.supportConcept(Concept.PoolResourceViolation.SINGLETON)) {
				if (model.getCpsPoolResourceViolationCollection().size() > 0) {
					logger.log(Level.INFO, " PoolResourceViolation " + "  found " + model.getCpsPoolResourceViolationCollection().size() + " violations(s) ");
				}
			}
			if (SolutionSelectionUtils.supportConcept(Concept.ResourceSkillViolation.SINGLETON)) {
				if (model.getCpsResourceSkillViolationCollection().size() > 0) {
					logger.log(Level.INFO, " ResourceSkillViolation " + "  found " + model.getCpsResourceSkillViolationCollection().size() + " violations(s) ");
				}
			}
			if (SolutionSelectionUtils.supportConcept(Concept.PreassignedPoolResourceViolation.SINGLETON)) {
				if (model.getCpsPreassignedPoolResourceViolationCollection().size() > 0) {
					logger.log(Level.INFO,
							" PreassignedPoolResourceViolation " + "  found " + model.getCpsPreassignedPoolResourceViolationCollection().size() + " violations(s) ");
				}
			}
			if (SolutionSelectionUtils.supportConcept(Concept.ActualScheduleViolation.SINGLETON)) {
				if (model.getCpsActualScheduleViolationCollection().size() > 0) {
					logger.log(Level.INFO, " ActualScheduleViolation " + "  found " + model.getCpsActualScheduleViolationCollection().size() + " violations(s) ");
				}
			}
			if (SolutionSelectionUtils.supportConcept(Concept.ResourceViolation.SINGLETON)) {
				if (model.getCpsResourceViolationCollection().size() > 0) {
					logger.log(Level.INFO, " ResourceViolation " + "  found " + model.getCpsResourceViolationCollection().size() + " violations(s) ");
				}
			}
			if (SolutionSelectionUtils.supportConcept(Concept.SynchronizationViolation.SINGLETON)) {
				if (model.getCpsSynchronizationViolationCollection().size() > 0) {
					logger.log(Level.INFO, " SynchronizationViolation " + "  found " + model.getCpsSynchronizationViolationCollection().size() + " violations(s) ");
				}
			}
			if (SolutionSelectionUtils.supportConcept(Concept.TimeWindowViolation.SINGLETON)) {
				if (model.getCpsTimeWindowViolationCollection().size() > 0) {
					logger.log(Level.INFO, " TimeWindowViolation " + "  found " + model.getCpsTimeWindowViolationCollection().size() + " violations(s) ");
				}
			}

			if (SolutionSelectionUtils.supportConcept(Concept.UserRequestViolation.SINGLETON)) {
				if (model.getCpsUserRequestViolationCollection().size() > 0) {
					logger.log(Level.INFO, " UserRequestViolation " + "  found " + model.getCpsUserRequestViolationCollection().size() + " violations(s) ");
				}
			}
			// Checks the general Violation concept against its own collection, separate from the
			// specific concepts above.
			if (SolutionSelectionUtils.supportConcept(Concept.Violation.SINGLETON)) {
				if (model.getCpsViolationCollection().size() > 0) {
					logger.log(Level.INFO, " Violation " + "  found " + model.getCpsViolationCollection().size() + " violations(s) ");
				}
			}
			if (SolutionSelectionUtils.supportConcept(Concept.CyclicMaintenanceViolation.SINGLETON)){
				if (model.getCpsCyclicMaintenanceViolationCollection().size() > 0) {
					logger.log(Level.INFO, " CyclicMaintenanceViolation " + "  found " + model.getCpsCyclicMaintenanceViolationCollection().size() + " violations(s) ");				}
			}
			if (SolutionSelectionUtils.supportConcept(Concept.ModuleTimeWindowViolation.SINGLETON)) {
				if (model.getCpsModuleTimeWindowViolationCollection().size() > 0) {
					logger.log(Level.INFO, " ModuleTimeWindowViolation " + "  found " + model.getCpsModuleTimeWindowViolationCollection().size() + " violations(s) ");				}
			}
			if (SolutionSelectionUtils.supportConcept(Concept.TaskDurationViolation.SINGLETON)){
				if (model.getCpsTaskDurationViolationCollection().size() > 0) {
					logger.log(Level.INFO, " TaskDurationViolation " + "  found " + model.getCpsTaskDurationViolationCollection().size() + " violations(s) ");				}
			}
			if (SolutionSelectionUtils.supportConcept(Concept.TaskExtremityInBreakViolation.SINGLETON)){
				if (model.getCpsTaskExtremityInBreakViolationCollection().size() > 0) {
					logger.log(Level.INFO, " TaskExtremityInBreakViolation " + "  found " + model.getCpsTaskExtremityInBreakViolationCollection().size() + " violations(s) ");				}
			}
			if (SolutionSelectionUtils.supportConcept(Concept.TaskTimeWindowViolation.SINGLETON)){
				if (model.getCpsTaskTimeWindowViolationCollection().size() > 0) {
					logger.log(Level.INFO, " TaskTimeWindowViolation " + "  found " + model.getCpsTaskTimeWindowViolationCollection().size() + " violations(s) ");				}
			}

		} else if (performDynamicReport) {
			// getDeclaredMethods lists only the methods declared by the model's exact runtime
			// class, not inherited ones, in no guaranteed order.
			Method[] methodList = model.getClass().getDeclaredMethods();

			// With the default prefix "Cps", a getter such as
			// getCpsTaskDurationViolationCollection matches the test below.
			String cpsViolationPrefix = ModelDataAccess.getStringCustomProperty(model, "cps.shortName.for.violation", "Cps");
			
			for (Method m : methodList) {
				String methodName = m.getName();
				// Only no-argument getters whose names start with "get" plus the prefix and end
				// with "ViolationCollection" are invoked.
				if (m.getParameterTypes().length == 0 && methodName.startsWith("get" + cpsViolationPrefix) && methodName.endsWith("ViolationCollection")) {

					try {

						// The result is used only when it is a List; the getter is called a second
						// time to obtain the typed list.
						Object res = m.invoke(model);
						if (res instanceof List) {

							List<? extends Violation> violations = (List<? extends Violation>) m.invoke(model);
							if (violations.size() > 0) {
								// The label comes from the first element's class, so a list
								// holding several violation classes is reported under the first
								// one's name.
								logger.log(Level.INFO, getDisplayName(violations.get(0).getClass()) + "  found " + violations.size() + "  violations(s) " + methodName);
							}
						}
					} catch (InvocationTargetException e) {
						logger.log(Level.FINE, " Violation undefined :" + methodName);

					} catch (Exception e) {
						// Any other reflection failure is printed, and the report continues with
						// the remaining methods.
						e.printStackTrace();
					}

				}
			}

		}
	}

	/**
	 * Cuts the simple class name at its first "Impl": "TaskDurationViolationImpl" gives
	 * "TaskDurationViolation". A name without "Impl", or one starting with it (index 0), is
	 * returned whole.
	 */
	protected String getDisplayName(Class<? extends Violation> violationClass) {
		String simpleName = violationClass.getSimpleName();
		int index = simpleName.indexOf("Impl");
		if (index > 0)
			return simpleName.substring(0, index);
		else
			return simpleName;

	}

}
