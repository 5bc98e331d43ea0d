/*
 * Builds and solves a CP Optimizer scheduling model in which tasks draw on pool resources, with
 * each member of a pool modeled as its own individual, and then writes the chosen individual
 * assignments back to the model. createSchedulingModel lets the base class build the task
 * intervals first. For each pool request it then adds one optional interval per compatible
 * individual, tied to the task by an alternative constraint. It caps pool usage with a cumulative
 * function and calendar periods, keeps each individual's intervals out of its calendar periods,
 * and puts each individual's intervals in a no-overlap sequence with transition times. Maps keyed
 * by pool id and individual index link these intervals to the objective builders, the warm start
 * and the write-back, so model creation must fill them before those run. The objective is the sum
 * of optional weighted criteria, kept by name and expression in two parallel lists.
 */
package com.ibm.optx.cps.solve;

import com.ibm.optx.calendar.dmn.DateResourceAvailability;
import com.ibm.optx.cps.dmn.ActivityWithTimeWindow;
import com.ibm.optx.cps.dmn.ActualTaskPoolResource;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.IndividualResource;
import com.ibm.optx.cps.dmn.IndividualResourceAssignment;
import com.ibm.optx.cps.dmn.OptimizationWeights;
import com.ibm.optx.cps.dmn.PoolResource;
import com.ibm.optx.cps.dmn.PoolResourceRequest;
import com.ibm.optx.cps.dmn.PreassignedPoolResource;
import com.ibm.optx.cps.dmn.ResourceSkill;
import com.ibm.optx.cps.dmn.ScheduledTask;
import com.ibm.optx.cps.dmn.Skill;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.dmn.TaskTimeWindow;
import com.ibm.optx.cps.dmn.config.Concept;
import com.ibm.optx.cps.model.utils.CPSResourceCalendarExtractor;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.model.utils.SolutionSelectionUtils;
import com.ibm.optx.shared.solution.session.SessionContext;
import com.ibm.optx.shared.utils.Duration;

import ilog.concert.IloConstraint;
import ilog.concert.IloCumulFunctionExpr;
import ilog.concert.IloException;
import ilog.concert.IloIntExpr;
import ilog.concert.IloIntervalSequenceVar;
import ilog.concert.IloIntervalVar;
import ilog.concert.IloNumExpr;
import ilog.concert.IloNumToNumStepFunction;
import ilog.concert.IloSolution;
import ilog.cp.IloCP;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Adds individual-level pool allocation on top of the base scheduler; each pool is modeled with
 * extraPoolResourceSize individuals beyond its capacity, so every loop over a pool's individuals
 * runs from index 1 to capacity plus that extra.
 */
public class PoolAssignmentScheduleOptimizer extends BaseScheduleOptimizer {
	/**
	 * Criterion names; notifyNewSolutionFound looks each one up as localized text, and a criterion
	 * whose text comes back empty is kept out of the user-facing progress message.
	 */
	private static final String TOTAL_PLAN_IMPACT_COST = "TotalImpactCost";
	private static final String TOTAL_SETUP_COST = "TotalSetupCost";
	private static final String TOTAL_ACTIVATION_COST = "TotalActivationCost";
	private static final String TOTAL_UNPERFORMED_COST = "TotalUnperformedCost";
	private static final String TOTAL_ALLOCATION_COST = "TotalAllocationCost";
	private static final String TOTAL_TASK_LATENESS = "TotalTaskLateness";
	private static final String TOTAL_MODULE_LATENESS = "TotalModuleLateness";
	private static final String TOTAL_PROJECT_LATENESS = "TotalProjectLateness";
	private static final String AVERAGE_TASK_START_HOURS = "AverageTaskStartHours";
	private static final String MAKESPAN = "Makespan";
	private static final String TOTAL_COST = "TotalCost";

	private static Logger logger = Logger.getLogger(PoolAssignmentScheduleOptimizer.class.getName());
	int extraPoolResourceSize = -1; // negative until computed by getExtraPoolResource

	/**
	 * Stays null until addOptimizationObjectives builds it from the optim.progress.kpi.format
	 * property, whose default pattern is 0.00.
	 */
	NumberFormat kpiMessageFormatter = null;
	/**
	 * Fallback used when the kpi.weight.averageTaskStartHours property is absent;
	 * averageTaskStartHoursWeight holds the value actually used, which addOptimizationObjectives
	 * reads and getTaskStartHoursWeight returns.
	 */
	protected double defaultAverageTaskStartHoursWeight = 0.1;
	protected double averageTaskStartHoursWeight = 0.0;
	/**
	 * Criterion weights taken from the model in addOptimizationObjectives; the criterion builders
	 * read it, so they must run after that assignment.
	 */
	OptimizationWeights weights = null;

	/**
	 * Holds every candidate pair of request and individual in creation order; the allocation cost
	 * criterion walks this list.
	 */
	ArrayList<IndividualResourceCandidateAllocation> individualCandidateAllocs = new ArrayList<IndividualResourceCandidateAllocation>();
	// Map from poolresourcerequest + individual index / or same key generating an individual resourceAssignment
	// Used by the allocative cost
	// Used by the forceActualAlloc
	// Used by the setWarm start.
	Map<String, IloIntervalVar> intervalOfIndividualAlloc = new HashMap<String, IloIntervalVar>();
	/**
	 * Cumulative usage function of each pool, keyed by pool id; filled only for pools with at
	 * least one request whose task has an interval.
	 */
	Map<String, IloCumulFunctionExpr> cumulsOnPoolResources = new HashMap<String, IloCumulFunctionExpr>();
	// Map from individualIndex to a single machine per individual resource used both for sequence constraint -
	// and activation objective.
	Map<String, ArrayList<PoolOptimModelBuilder.TypedIntervalVar>> intervalOfIndividualResource = new HashMap<String, ArrayList<PoolOptimModelBuilder.TypedIntervalVar>>();
	/**
	 * Holds one sequence per individual, keyed like intervalOfIndividualResource;
	 * createSequenceConstraint sets it, and the setup cost criterion reads it through typeOfNext.
	 */
	Map<String, IloIntervalSequenceVar> sequenceOfIndividualResource = new HashMap<String, IloIntervalSequenceVar>();

	/**
	 * Returns the candidate intervals placed on one individual, or null when no request produced a
	 * candidate for it.
	 */
	protected ArrayList<PoolOptimModelBuilder.TypedIntervalVar> getTypedIntervalsOfIndividualResource(PoolResource poolRes, int individualIndex) {
		String individualResourceKey = getIndividualResourceKey(poolRes, individualIndex);
		return intervalOfIndividualResource.get(individualResourceKey);
	}

	protected IloIntervalSequenceVar getSequenceOfIndividualResource(PoolResource poolRes, int individualIndex) {
		String individualResourceKey = getIndividualResourceKey(poolRes, individualIndex);
		return sequenceOfIndividualResource.get(individualResourceKey);
	}

	/**
	 * Returns null when this individual was filtered out as skill or allocation incompatible, or
	 * when the request's task had no interval.
	 */
	protected IloIntervalVar getIntervalOfIndividualAlloc(PoolResourceRequest poolResourceRequest, int individualIndex) {
		String individualResourceReqKey = getIndividualResourceCandidateAllocationKey(individualIndex, poolResourceRequest);
		return intervalOfIndividualAlloc.get(individualResourceReqKey);
	}

	/**
	 * Resolves the request from task, pool and skill first, so it returns null both when the task
	 * has no such request and when no candidate exists for that individual.
	 */
	protected IloIntervalVar getIntervalOfIndividualAlloc(Task task, Skill skill, PoolResource pool, int individualIndex) {
		PoolResourceRequest req = getPoolResourceRequest(task, pool, skill);
		if (req == null)
			return null;
		return getIntervalOfIndividualAlloc(req, individualIndex);
	}

	// Objective
	ArrayList<IloNumExpr> allObjectiveExpr = new ArrayList<IloNumExpr>();
	/**
	 * Parallel to allObjectiveExpr: entry i names expression i, and addObjectiveCriteria appends
	 * to both together so the indices stay aligned.
	 */
	ArrayList<String> allObjectiveNames = new ArrayList<String>();
	/**
	 * Run mode id that turns off the lateness, allocation, activation, setup and plan impact
	 * criteria; makespan, average start and unperformed cost still apply.
	 */
	static final String MODE_ASAP = "schedule ASAP";

	/**
	 * One possible placement of a pool request on a single individual; calendarId is the calendar
	 * of the first individual with that index that has one, and stays null otherwise.
	 */
	class IndividualResourceCandidateAllocation {
		PoolResourceRequest poolResourceRequest;
		int individualIndex;
		String calendarId;

		String getKey() {
			return getIndividualResourceCandidateAllocationKey(individualIndex, poolResourceRequest);
		}

	}

	/**
	 * Key of a candidate allocation: pool id, dash, individual index, hash, then the collector
	 * index of the request. For pool P1, individual 2 and a request with collector index 7 this
	 * gives P1-2#7, so two requests on the same individual get distinct keys.
	 */
	static String getIndividualResourceCandidateAllocationKey(int individualIndex, PoolResourceRequest poolResourceRequest) {
		return poolResourceRequest.getPool().getId() + "-" + individualIndex + "#" + poolResourceRequest.getCollectorIndex();
	}

	/**
	 * Key of an individual itself, for example P1-2; it is the prefix of every candidate
	 * allocation key of that individual.
	 */
	protected static String getIndividualResourceKey(PoolResource pool, int individualIndex) {
		return pool.getId() + "-" + individualIndex;
	}

	/**
	 * The module span tasks are added to the model before the base class builds it. Pool
	 * constraints are added only when the base model succeeded and pools exist. The steps run in a
	 * fixed order: candidate intervals must exist before the cumul, calendar and sequence steps
	 * read the maps, and the forced allocations can only find intervals that
	 * extractIndividualAllocsIntervalVar created. A failed propagation makes the method return
	 * false.
	 */
	@Override
	protected boolean createSchedulingModel(CpsCollector model) throws IloException {
		ModelDataAccess.createModuleSpanTasksForModulePoolResourceRequests(model);
		boolean isOK = super.createSchedulingModel(model);
		if (isOK && model.getCpsPoolResourceCollection().size() > 0) {
			// Caches the extra individual count; every later loop over a pool's individuals reads
			// extraPoolResourceSize, so this must come first.
			extraPoolResourceSize = getExtraPoolResource(model);

			createIloTransitionDistance(model, null);
			extractIndividualAllocsIntervalVar(model);
			createPoolResourceCumulConstraint(model);
			createIndividualCalendarConstraint(model);
			createSequenceConstraint(model);
			forceActualAllocations(model);
			forcePreassignedAllocations(model);
			if (!skipIntermediatePropagate)
				isOK = cp.propagate();
		}
		return isOK;
	}

	/**
	 * Criteria are added only when applyObjective allows it; otherwise the solve runs without the
	 * weighted sum.
	 */
	@Override
	public void defineObjective(CpsCollector pschedModel) throws IloException {
		if (applyObjective()) {
			addOptimizationObjectives(pschedModel);
		}
	}

	/**
	 * Logs the global objective and then each criterion by name; getObjectiveValue reads the
	 * current solution, so this is only meaningful after a successful solve.
	 */
	@Override
	protected void processSolveSuccess(CpsCollector model, SessionContext sessionTaskContext) throws IloException {
		super.processSolveSuccess(model, sessionTaskContext);
		if (cp.hasObjective()) {
			logger.info("Solution found,  objective = " + cp.getObjValue());
		}
		for (int i = 0; i < allObjectiveExpr.size(); i++) {
			logger.info("Objective " + getObjectiveName(i) + " = " + getObjectiveValue(i));
		}
	}

	/**
	 * Builds a progress message from the incumbent solution. The total and each criterion with a
	 * non-empty localized label go into the message passed to notifyProgress, while criteria with
	 * an empty label are only logged at fine level. It relies on kpiMessageFormatter, which
	 * addOptimizationObjectives sets.
	 */
	@Override
	protected void notifyNewSolutionFound(IloCP cp) throws IloException {
		// Note this method is called during solve by the cp engine
		StringBuffer solutionProgressString = new StringBuffer();
		StringBuffer internalProgressString = new StringBuffer();
		if (cp.hasObjective()) {
			solutionProgressString.append(' ');
			String msg = getLocalizedTextOrKey(TOTAL_COST);
			// An empty label leaves the total out of the message.
			if (!msg.isEmpty()) {
				solutionProgressString.append(msg + " = " + kpiMessageFormatter.format(cp.getObjValue()) + " \n");
			}
			for (int i = 0; i < allObjectiveExpr.size(); i++) {
				msg = getLocalizedTextOrKey(getObjectiveName(i));
				double value = getObjectiveValue(i);
				if (!msg.isEmpty()) {
					solutionProgressString.append(msg + " = " + kpiMessageFormatter.format(value) + " \n");
				} else {
					internalProgressString.append(getObjectiveName(i) + " = " + kpiMessageFormatter.format(value) + " \n");
				}
			}
			logger.fine(solutionProgressString.toString());
			logger.fine(internalProgressString.toString());
			notifyProgress(solutionProgressString.toString());
		}
	}

	/**
	 * Reads the weights and properties, then builds each criterion, and a builder that returns
	 * null adds nothing. The order of these calls fixes each criterion's index in the name and
	 * expression lists. The minimized objective is the plain sum, so each criterion's weight and
	 * unit scaling must already be inside its expression.
	 */
	protected void addOptimizationObjectives(CpsCollector model) throws IloException {
		weights = model.getCpsOptimizationWeights();

		kpiMessageFormatter = new DecimalFormat(ModelDataAccess.getStringCustomProperty(model, "optim.progress.kpi.format", "0.00"));
		averageTaskStartHoursWeight = ModelDataAccess.getDoubleCustomProperty(model, "kpi.weight.averageTaskStartHours", defaultAverageTaskStartHoursWeight);

		addObjectiveCriteria(MAKESPAN, getGlobalMakespanExpr(model));
		addObjectiveCriteria(AVERAGE_TASK_START_HOURS, getAverageTaskStartHoursExpr(model));
		addObjectiveCriteria(TOTAL_PROJECT_LATENESS, getTotalProjectLatenessExpr(model));
		addObjectiveCriteria(TOTAL_MODULE_LATENESS, getTotalModuleLatenessExpr(model));
		addObjectiveCriteria(TOTAL_TASK_LATENESS, getTotalTaskLatenessExpr(model));
		addObjectiveCriteria(TOTAL_ALLOCATION_COST, getTotalAllocationCostExpr(model));
		addObjectiveCriteria(TOTAL_UNPERFORMED_COST, getTotalUnperformedCostExpr(model));
		addObjectiveCriteria(TOTAL_ACTIVATION_COST, getTotalActivationCostExpr(model));
		addObjectiveCriteria(TOTAL_SETUP_COST, getTotalSetupCostExpr(model));
		addObjectiveCriteria(TOTAL_PLAN_IMPACT_COST, getTotalPlanImpactExpr(model));

		cp.add(cp.minimize(cp.sum(allObjectiveExpr.toArray(new IloNumExpr[allObjectiveExpr.size()]))));
	}

	/**
	 * Skipping null means a criterion that does not apply leaves no entry; the name and the
	 * expression are appended together.
	 */
	protected void addObjectiveCriteria(String name, IloNumExpr expr) {
		if (expr != null) {
			allObjectiveExpr.add(expr);
			allObjectiveNames.add(name);
		}
	}

	public int getNumberOfObjectiveCriteria() {
		return allObjectiveNames.size();
	}

	public String getObjectiveName(int i) {
		return allObjectiveNames.get(i);
	}

	public IloNumExpr getObjectiveExpr(int i) {
		return allObjectiveExpr.get(i);
	}

	/**
	 * Evaluates criterion i in the solver's current solution; i runs from 0 to
	 * getNumberOfObjectiveCriteria minus one.
	 */
	public double getObjectiveValue(int i) {
		return cp.getValue(allObjectiveExpr.get(i));
	}

	/**
	 * Lateness cost for modules or projects. For each activity with a latest end date and an
	 * interval, max(end, due) minus due is its lateness in time units, zero when it is on time. An
	 * absent interval's end is read as the plan start. The hourly tardiness cost is scaled to time
	 * units by secondsPerTimeUnit / 3600: with 60 s units, a cost of 10 per hour and weight 1 the
	 * factor is 1/6, so 30 units late costs 5. Returns null when time windows are relaxed, in ASAP
	 * mode, or when no activity contributes.
	 */
	protected IloNumExpr getTotalActivityLatenessExpr(CpsCollector model, List<? extends ActivityWithTimeWindow> listOActivities) throws IloException {
		if (model.getCpsRelaxationParameters().isRelaxTimeWindows())
			return null;

		if (isRunModeAsap(model))
			return null;
		double weight = 1;// by default the weight of the objective is 1
		if (SolutionSelectionUtils.isPropertySelected(weights, Concept.OptimizationWeights.tardinessCostWeight)) {
			if (weights.isSetTardinessCostWeight()) {
				weight = weights.getTardinessCostWeight();
			}
		}

		ArrayList<IloNumExpr> allTasksExpr = new ArrayList<IloNumExpr>();
		int horizonStart = toSchedUnit(getPlanStartDate());
		for (ActivityWithTimeWindow act : listOActivities) {
			if (ModelDataAccess.getLatestEndDate(act) != null) {
				int dueDate = toSchedUnit(act.getLatestEndDate());

				if (getIntervalVar(act) != null) {
					allTasksExpr.add(cp.prod(cp.diff(cp.max(cp.endOf(getIntervalVar(act), horizonStart), dueDate), dueDate), weight * act.getTardinessCost() * secondsPerTimeUnit / 3600));
				}
			}
		}
		if (allTasksExpr.size() == 0)
			return null;
		IloNumExpr globalExpr = cp.sum(allTasksExpr.toArray(new IloNumExpr[allTasksExpr.size()]));
		return globalExpr;
	}

	protected IloNumExpr getTotalModuleLatenessExpr(CpsCollector model) throws IloException {
		return getTotalActivityLatenessExpr(model, model.getCpsModuleCollection());
	}

	protected IloNumExpr getTotalProjectLatenessExpr(CpsCollector model) throws IloException {
		return getTotalActivityLatenessExpr(model, model.getCpsProjectCollection());
	}

	/**
	 * Uses the same lateness formula over task time windows, with the tardiness cost taken from
	 * the task's type; nothing is added when the model does not support TaskTimeWindow.
	 */
	protected IloNumExpr getTotalTaskLatenessExpr(CpsCollector model) throws IloException {
		if (isRunModeAsap(model))
			return null;
		if (model.getCpsRelaxationParameters().isRelaxTimeWindows())
			return null;
		double weight = 1;// by default the weight of the objective is 1
		if (weights.isSetTardinessCostWeight() && SolutionSelectionUtils.isPropertySelected(weights, Concept.OptimizationWeights.tardinessCostWeight)) {
			weight = weights.getTardinessCostWeight();
		}

		ArrayList<IloNumExpr> allTasksExpr = new ArrayList<IloNumExpr>();
		int horizonStart = toSchedUnit(getPlanStartDate());
		if (SolutionSelectionUtils.supportConcept(model, TaskTimeWindow.class)) {
			for (TaskTimeWindow act : model.getCpsTaskTimeWindowCollection()) {
				if (act.getLatestEndDate() != null) {
					int dueDate = toSchedUnit(act.getLatestEndDate());

					if (getIntervalVar(act.getTask()) != null) {
						allTasksExpr.add(cp.prod(cp.diff(cp.max(cp.endOf(getIntervalVar(act.getTask()), horizonStart), dueDate), dueDate), weight * act.getTask().getTaskType().getTardinessCost() * secondsPerTimeUnit / 3600));
					}
				}
			}
		}
		if (allTasksExpr.size() == 0)
			return null;
		IloNumExpr globalExpr = cp.sum(allTasksExpr.toArray(new IloNumExpr[allTasksExpr.size()]));
		return globalExpr;
	}

	/**
	 * True only when a run mode is set and its id equals MODE_ASAP; a missing run mode counts as
	 * not ASAP.
	 */
	public boolean isRunModeAsap(CpsCollector model) {
		return model.getCpsOptimizationParameters().getRunMode() != null && model.getCpsOptimizationParameters().getRunMode().getId().equals(MODE_ASAP);
	}

	/**
	 * Allocation cost over the candidate allocations whose individual has a matching resource
	 * skill with a positive cost per hour. With a known duration the cost is presence times hours
	 * times cost per hour. Without one, the interval's size in time units, zero when it is absent,
	 * is converted to hours. Returns null in ASAP mode or when no candidate has a positive cost.
	 */
	protected IloNumExpr getTotalAllocationCostExpr(CpsCollector model) throws IloException {
		if (isRunModeAsap(model))
			return null;
		double weight = 1;// by default the weight of the objective is 1
		if (weights.isSetAllocationCostWeight()) {
			weight = weights.getAllocationCostWeight();
		}

		ArrayList<IloNumExpr> allAllocExpr = new ArrayList<IloNumExpr>();
		for (IndividualResourceCandidateAllocation candidateAlloc : individualCandidateAllocs) {
			IloIntervalVar interval = intervalOfIndividualAlloc.get(candidateAlloc.getKey());
			ResourceSkill resSkill = ModelDataAccess.getResourceSkill(candidateAlloc.poolResourceRequest.getPool(), candidateAlloc.individualIndex, candidateAlloc.poolResourceRequest.getSkill());
			if (resSkill == null)
				continue;
			// The weight is folded into the hourly cost, so a weight of zero or below drops every
			// term through the positive-cost test.
			double costPerHour = resSkill.getCostPerHour() * weight;
			// The fixed or actual duration is rounded up to whole time units before being turned into hours.
			// For example, 90 s with 60 s units gives ceil(1.5) = 2 units, which is 120 s or 1/30
			// h.
			Duration durObj = getFixedOrActualDuration(candidateAlloc.poolResourceRequest.getTask());
			double durationInHour = durObj == null ? 0 : Math.ceil(durObj.convertTo(Duration.Unit.SECOND) / secondsPerTimeUnit) * secondsPerTimeUnit / 3600;
			if (costPerHour > 0) {
				allAllocExpr.add(durObj == null ? cp.prod(cp.sizeOf(interval), costPerHour * secondsPerTimeUnit / 3600) : cp.prod(cp.presenceOf(interval), durationInHour * costPerHour));
			}
		}
		if (allAllocExpr.size() == 0)
			return null;
		IloNumExpr globalExpr = cp.sum(allAllocExpr.toArray(new IloNumExpr[allAllocExpr.size()]));
		return globalExpr;
	}

	// Have a cost even if not assigned
	protected IloNumExpr getTotalUnperformedCostExpr(CpsCollector model) throws IloException {
		double weight = 1;// by default the weight of the objective is 1
		if (!SolutionSelectionUtils.supportConcept(Concept.UnperformedTask.SINGLETON))
			return null;
		if (weights != null && SolutionSelectionUtils.isPropertySelected(weights, Concept.OptimizationWeights.unperformedPenaltyCostWeight) && weights.isSetUnperformedPenaltyCostWeight()) {
			weight = weights.getUnperformedPenaltyCostWeight();
		}
		ArrayList<IloNumExpr> allUnperfCostExpr = new ArrayList<IloNumExpr>();
		for (Task t : model.getCpsTaskCollection()) {
			double unitCots = ModelDataAccess.getUnperformedPenaltyCost(t) * weight;
			if (getIntervalVar(t) != null) {
				allUnperfCostExpr.add(cp.prod(cp.diff(1, cp.presenceOf(getIntervalVar(t))), unitCots));
			}
		}
		if (allUnperfCostExpr.size() == 0)
			return null;
		IloNumExpr globalExpr = cp.sum(allUnperfCostExpr.toArray(new IloNumExpr[allUnperfCostExpr.size()]));
		return globalExpr;
	}

	/**
	 * Charges each individual its activation cost once if any of its candidate intervals is
	 * present, because the max of the presence values is 1 as soon as one is used. For an
	 * individual with three candidates, two of them present, the max is 1 and the cost counts
	 * once. Returns null in ASAP mode or when no individual has candidates.
	 */
	protected IloNumExpr getTotalActivationCostExpr(CpsCollector model) throws IloException {
		if (isRunModeAsap(model))
			return null;
		double weight = 1;// by default the weight of the objective is 1
		if (SolutionSelectionUtils.isPropertySelected(weights, Concept.OptimizationWeights.activationCostWeight) && weights.isSetActivationCostWeight()) {
			weight = weights.getActivationCostWeight();
		}
		ArrayList<IloNumExpr> allResActivationCostExpr = new ArrayList<IloNumExpr>();

		for (PoolResource poolRes : model.getCpsPoolResourceCollection()) {
			for (int individualIndex = 1; individualIndex <= poolRes.getCapacity() + extraPoolResourceSize; individualIndex++) {
				String individualResourceKey = getIndividualResourceKey(poolRes, individualIndex);
				ArrayList<IloIntExpr> allAllocActivationExpr = new ArrayList<IloIntExpr>();
				ArrayList<PoolOptimModelBuilder.TypedIntervalVar> vars = intervalOfIndividualResource.get(individualResourceKey);
				if (vars != null) {
					for (PoolOptimModelBuilder.TypedIntervalVar interval : vars) {
						allAllocActivationExpr.add(cp.presenceOf(interval.interval));
					}
					double activationCost = ModelDataAccess.getActivationCost(poolRes, individualIndex) * weight;
					allResActivationCostExpr.add((cp.prod(activationCost, cp.max(allAllocActivationExpr))));
				}
			}
		}
		if (allResActivationCostExpr.size() == 0)
			return null;
		IloNumExpr globalExpr = cp.sum(allResActivationCostExpr.toArray(new IloNumExpr[allResActivationCostExpr.size()]));
		return globalExpr;
	}

	/**
	 * Weighted average of task start offsets in hours. Each task with an interval adds weight
	 * times (start minus plan start) in units, times secondsPerTimeUnit / 3600, divided by the
	 * task count; an absent task starts at the plan start and adds zero. With 60 s units, weight
	 * 0.1 and 10 tasks, a task starting 600 units (10 h) in adds 0.1. This builder never returns
	 * null.
	 */
	protected IloNumExpr getAverageTaskStartHoursExpr(CpsCollector model) throws IloException {
		// sum of start times. We want to start task soon.
		ArrayList<IloNumExpr> allTasksExpr = new ArrayList<IloNumExpr>();

		int horizonStart = toSchedUnit(getPlanStartDate());
		for (Task t : model.getCpsTaskCollection()) {
			IloIntervalVar interval = getIntervalVar(t);
			if (interval != null) {
				allTasksExpr.add(cp.prod(getTaskStartHoursWeight(t) * secondsPerTimeUnit / 3600 / model.getCpsTaskCollection().size(), cp.diff(cp.startOf(interval, horizonStart), horizonStart)));
			}
		}
		IloNumExpr globalExpr = cp.sum(allTasksExpr.toArray(new IloNumExpr[allTasksExpr.size()]));
		return globalExpr;
	}

	/**
	 * Returns one weight for all tasks; being protected, it can be overridden to weight tasks
	 * differently.
	 */
	protected double getTaskStartHoursWeight(Task t) {
		return averageTaskStartHoursWeight;
	}

	/**
	 * Makespan cost: the latest task end, measured from the plan start with absent tasks counted
	 * as ending there, times the hourly makespan cost and weight scaled to time units. With 60 s
	 * units, a cost of 6 per hour and a latest end 120 units in, 6 × 60/3600 × 120 gives 12. This
	 * criterion is added in every run mode.
	 */
	protected IloNumExpr getGlobalMakespanExpr(CpsCollector model) throws IloException {
		double weight = 1;// by default the weight of the objective is 1
		if (weights.isSetMakespanCostWeight()) {
			weight = weights.getMakespanCostWeight();
		}
		ArrayList<IloIntExpr> allTasksMakespan = new ArrayList<IloIntExpr>();
		int horizonStart = toSchedUnit(getPlanStartDate());

		for (Task t : model.getCpsTaskCollection()) {
			IloIntervalVar interval = getIntervalVar(t);
			if (interval != null)
				allTasksMakespan.add(cp.diff(cp.endOf(interval, horizonStart), horizonStart));
		}
		double costPerHour = baseParameters.getMakespanCostPerHour() * weight;
		IloNumExpr globalMakespan = cp.prod(costPerHour * secondsPerTimeUnit / 3600, cp.max(allTasksMakespan));
		return globalMakespan;
	}

	/**
	 * Setup cost from each individual's sequence. For each candidate interval, typeOfNext gives
	 * the transition type of the interval that follows it, and element picks that entry from the
	 * current type's row of the transition cost table. When the interval is absent or last, the
	 * next type reads as 0, so the row's entry for type 0 is charged. The integer sum is then
	 * multiplied by the weight; returns null in ASAP mode or when no individual has candidates.
	 */
	protected IloNumExpr getTotalSetupCostExpr(CpsCollector model) throws IloException {
		if (isRunModeAsap(model))
			return null;
		double weight = 1;// by default the weight of the objective is 1
		if (SolutionSelectionUtils.isPropertySelected(weights, Concept.OptimizationWeights.transitionCostWeight) && weights.isSetTransitionCostWeight()) {
			weight = weights.getTransitionCostWeight();
		}

		ArrayList<IloIntExpr> allSetupCostOfNextExpr = new ArrayList<IloIntExpr>();
		for (PoolResource poolRes : model.getCpsPoolResourceCollection()) {
			for (int individualIndex = 1; individualIndex <= poolRes.getCapacity() + extraPoolResourceSize; individualIndex++) {
				String individualResourceKey = getIndividualResourceKey(poolRes, individualIndex);
				// createSequenceConstraint sets a sequence for every individual that has
				// candidates, which is the same condition tested below.
				IloIntervalSequenceVar sequence = sequenceOfIndividualResource.get(individualResourceKey);
				ArrayList<PoolOptimModelBuilder.TypedIntervalVar> vars = intervalOfIndividualResource.get(individualResourceKey);
				if (vars != null) {
					for (PoolOptimModelBuilder.TypedIntervalVar interval : intervalOfIndividualResource.get(individualResourceKey)) {
						int nbTypes = getNumberOfTransitionTypes();
						IloIntExpr typeOfNextExpr = cp.typeOfNext(sequence, interval.interval, 0, 0);
						int typeOfCurrentTask = interval.type;

						// Sized nbTypes + 1 to hold one cost for every type from 0 through
						// nbTypes.
						int transitionCost[] = new int[nbTypes + 1];
						for (int type = 0; type <= nbTypes; type++) {
							transitionCost[type] = getIloTransitionDistanceCost().getValue(typeOfCurrentTask, type);
						}
						IloIntExpr costOfNextExpr = cp.element(transitionCost, typeOfNextExpr);
						allSetupCostOfNextExpr.add(costOfNextExpr);
					}
				}
			}
		}

		if (allSetupCostOfNextExpr.size() == 0)
			return null;
		IloNumExpr globalExpr = cp.prod(weight, cp.sum(allSetupCostOfNextExpr.toArray(new IloIntExpr[allSetupCostOfNextExpr.size()])));
		return globalExpr;
	}

	/**
	 * Plan change cost against a previous schedule. Each scheduled task adds the absolute start
	 * shift times the per-unit time change cost. Each previous individual assignment whose
	 * candidate interval ends up absent adds the allocation change cost. With 60 s units and 1 per
	 * hour, a shift of 120 units costs 2, and a lost assignment costs 1000 by default. The total
	 * is scaled by the weight, and the criterion is left out when that weight is zero.
	 */
	protected IloNumExpr getTotalPlanImpactExpr(CpsCollector model) throws IloException {

		if (isRunModeAsap(model))
			return null;
		// Starts from the optim.weight.planImpact property, default 0, and is replaced by the plan
		// change weight when that weight is selected and set.
		double weight = ModelDataAccess.getDoubleCustomProperty(model, "optim.weight.planImpact", 0);
		if (SolutionSelectionUtils.isPropertySelected(weights, Concept.OptimizationWeights.planChangeImpactCostWeight) && weights.isSetPlanChangeImpactCostWeight()) {
			weight = weights.getPlanChangeImpactCostWeight();
		}
		if (weight == 0)// No impact cost needed.
			return null;
		double changeTimeUnitCostPerHour = ModelDataAccess.getDoubleCustomProperty(model, "optim.weight.planImpact.timeChangeUnitCost", 1);
		double changeAllocUnitCost = ModelDataAccess.getDoubleCustomProperty(model, "optim.weight.planImpact.allocChangeUnitCost", 1000);

		// Model parameters, when selected and set, override the property defaults of 1000 per
		// allocation change and 1 per hour of start shift.
		if (SolutionSelectionUtils.isPropertySelected(baseParameters, Concept.ProjectPlanningParameters.taskAllocationChangeUnitCost) && baseParameters.isSetTaskAllocationChangeUnitCost())
			changeAllocUnitCost = baseParameters.getTaskAllocationChangeUnitCost();

		if (SolutionSelectionUtils.isPropertySelected(baseParameters, Concept.ProjectPlanningParameters.taskStartTimeChangeCostPerHour) && baseParameters.isSetTaskStartTimeChangeCostPerHour())
			changeTimeUnitCostPerHour = baseParameters.getTaskStartTimeChangeCostPerHour();

		// Converts the hourly cost to one time unit; with 60 s units, 1 per hour becomes 1/60.
		double changeTimeUnitCost = changeTimeUnitCostPerHour * secondsPerTimeUnit / 3600;
		ArrayList<IloNumExpr> allImpactCostExpr = new ArrayList<IloNumExpr>();
		for (ScheduledTask initialTime : model.getCpsScheduledTaskCollection()) {
			if (initialTime.getTask() == null)
				continue;
			IloIntervalVar interval = getIntervalVar(initialTime.getTask());
			if (interval != null) {
				// startOf is given no absent value here, so an absent task is taken to start at 0,
				// the solver's default.
				allImpactCostExpr.add(cp.abs(cp.prod(changeTimeUnitCost,
						cp.diff(cp.startOf(interval), toSchedUnit(initialTime.getStartDate())))));
			}
		}

		// Cost for initial task assignment
		for (IndividualResourceAssignment initialAlloc : model.getCpsIndividualResourceAssignmentCollection()) {
			Task task = initialAlloc.getTask();
			// Null when the task has no request on that pool and skill or the individual has no
			// candidate; the old assignment then adds no cost.
			IloIntervalVar interval = getIntervalOfIndividualAlloc(task, initialAlloc.getSkill(), initialAlloc.getPool(), initialAlloc.getIndividualIndex());
			if (interval != null) {
				allImpactCostExpr.add(cp.prod(changeAllocUnitCost, cp.diff(1, cp.presenceOf(interval))));
			}
		}

		if (allImpactCostExpr.size() == 0) {
			return null;
		}
		IloNumExpr globalExpr = cp.prod(weight, cp.sum(allImpactCostExpr.toArray(new IloNumExpr[allImpactCostExpr.size()])));
		return globalExpr;
	}

	/**
	 * Ties two tasks to the same individuals of a pool. For each request naming a same-resource
	 * task, the partner request of the other task on the same pool is found. On every individual
	 * where both tasks have a candidate interval, their presences are made equal. A request with
	 * no matching partner is logged and skipped.
	 */
	protected void addSameResourceOnPoolConstraint(CpsCollector model,
			ArrayList<PoolResourceRequest> poolResourceRequestWithSameResourceConstraint) throws IloException {
		int nbSameResourceOnPoolConstraints = 0;
		for (PoolResourceRequest request : poolResourceRequestWithSameResourceConstraint) {
			Task baseTask = request.getTask();
			Task taskOnSameResource = ModelDataAccess.getSameResourceTask(request);

			if (taskOnSameResource == null)
				continue;
			PoolResourceRequest associatedRequest = null;
			for (PoolResourceRequest candidateAssociatedRequest : taskOnSameResource.getPoolResourceRequests()) {
				// The pool is compared by identity, and the first matching partner request is
				// used.
				if (candidateAssociatedRequest.getPool() == request.getPool() && candidateAssociatedRequest.getQuantity() == request.getQuantity()) {
					associatedRequest = candidateAssociatedRequest;
					break;
				}
			}
			if (associatedRequest == null) {
				logger.severe("SameResourceOnPoolConstraint data issue skipped for " + baseTask.getId() + " ");
				continue;
			}
			nbSameResourceOnPoolConstraints++;

			PoolResource pool = request.getPool();
			// Individuals where only one of the two tasks has a candidate get no constraint.
			for (int individualIndex = 1; individualIndex <= pool.getCapacity() + extraPoolResourceSize; individualIndex++) {
				String individualResourceKey = getIndividualResourceKey(pool, individualIndex);
				ArrayList<PoolOptimModelBuilder.TypedIntervalVar> array = intervalOfIndividualResource.get(individualResourceKey);
				if (array == null)
					continue;
				IloIntervalVar baseReservation = null;
				IloIntervalVar associatedReservation = null;
				for (PoolOptimModelBuilder.TypedIntervalVar candidateReservation : array) {
					if (candidateReservation.getTask() == baseTask)
						baseReservation = candidateReservation.interval;
					if (candidateReservation.getTask() == taskOnSameResource)
						associatedReservation = candidateReservation.interval;
					if (baseReservation != null && associatedReservation != null)
						break;
				}
				if (baseReservation != null && associatedReservation != null) {
					IloConstraint ct = cp.eq(cp.presenceOf(baseReservation), cp.presenceOf(associatedReservation));
					ct.setName("Same resource :" + pool.getId() + "/" + individualIndex + " " + baseTask.getId() + " " + taskOnSameResource.getId());
					cp.add(ct);
				}
			}
		}
		logger.info("Created " + nbSameResourceOnPoolConstraints + " Same Resource On Pool Constraints ");
	}

	// For each Pool resource request r of a Task t on poolResource pr
	// create pr.capacity + extra IntervalVar
	// add presence constraint and alternative depending on the capacity of the pr
	protected void extractIndividualAllocsIntervalVar(CpsCollector model) throws IloException {
		int maxHorizon = toSchedUnitForward(getLatestDate());
		ArrayList<PoolResourceRequest> poolResourceRequestWithSameResourceConstraint = new ArrayList<PoolResourceRequest>();
		int nb = 0;
		for (PoolResourceRequest prr : model.getCpsPoolResourceRequestCollection()) {
			ArrayList<IloIntervalVar> intervalsForPoolResourceRequest = new ArrayList<IloIntervalVar>();
			Task task = prr.getTask();
			PoolResource pool = prr.getPool();
			IloIntervalVar taskInterval = getIntervalVar(task);
			// A task without an interval gets no candidates and no alternative constraint.
			if (taskInterval == null)
				continue;

			if (ModelDataAccess.getSameResourceTask(prr) != null)
				poolResourceRequestWithSameResourceConstraint.add(prr);

			for (int individualIndex = 1; individualIndex <= pool.getCapacity() + extraPoolResourceSize; individualIndex++) {
				if (!ModelDataAccess.isSkillCompatible(pool, individualIndex, prr.getSkill()))
					continue;
				if (ModelDataAccess.checkAllocationIncompatibility(model, pool, individualIndex, task) != null)
					continue;
				IndividualResourceCandidateAllocation alloc = new IndividualResourceCandidateAllocation();
				alloc.poolResourceRequest = prr;
				alloc.individualIndex = individualIndex;
				individualCandidateAllocs.add(alloc);
				for (IndividualResource individual : pool.getIndividuals()) {
					if (individual.getIndividualIndex() == individualIndex && individual.getCalendar() != null) {
						alloc.calendarId = individual.getCalendar().getId();
						break;
					}
				}

				String intervalKey = alloc.getKey();
				IloIntervalVar tiPoolResourcealloc = createIloInterval(intervalKey);
				nb++;
				tiPoolResourcealloc.setOptional();
				tiPoolResourcealloc.setStartMin(0);
				tiPoolResourcealloc.setStartMax(maxHorizon);
				tiPoolResourcealloc.setEndMin(0);

				Duration durObj = getFixedOrActualDuration(task);
				if (durObj != null) {
					int duration = toSchedUnit(durObj);
					tiPoolResourcealloc.setSizeMin(duration);
					tiPoolResourcealloc.setSizeMax(duration);
				}
				cp.add(tiPoolResourcealloc);

				IloNumToNumStepFunction unavailabilityStepFunction = getUnavailIntensity(task);
				if (unavailabilityStepFunction != null) {
					// With an intensity, the interval's size is the work done at that rate over
					// its extent, so its length can exceed its size.
					tiPoolResourcealloc.setIntensity(unavailabilityStepFunction);
					declareIntensity(tiPoolResourcealloc);
				}
				intervalOfIndividualAlloc.put(intervalKey, tiPoolResourcealloc);
				String individualResourceKey = getIndividualResourceKey(pool, individualIndex);
				ArrayList<PoolOptimModelBuilder.TypedIntervalVar> array = intervalOfIndividualResource.get(individualResourceKey);
				if (array == null) {
					array = new ArrayList<PoolOptimModelBuilder.TypedIntervalVar>();
					intervalOfIndividualResource.put(individualResourceKey, array);
				}
				int type = getTransitionType(task);
				array.add(new PoolOptimModelBuilder.TypedIntervalVar(tiPoolResourcealloc, type, task));

				intervalsForPoolResourceRequest.add(tiPoolResourcealloc);
			}

			// The requested quantity must be covered by the compatible candidate individuals
			int quantityRequested = ModelDataAccess.getIntQuantity(prr);
			// Too few candidates means the requested quantity could never be staffed, so a
			// RuntimeException is thrown whose message carries the task, pool, requested count and
			// available count. For example, a request for 2 on a pool with only one compatible
			// individual fails here.
			if (intervalsForPoolResourceRequest.size() < quantityRequested) {
				String errorMessage = getLocalizedTextOrKey("NotEnoughPoolResource", task.getId(), pool.getId(), quantityRequested, intervalsForPoolResourceRequest.size());
				logger.severe(errorMessage);
				throw new RuntimeException(errorMessage);
			}

			// Alternative with a cardinality: when the task is present, exactly quantityRequested
			// candidates are present and share its start and end, and when it is absent they all
			// are. With quantity 2 and five compatible individuals, the solver picks exactly two.
			IloConstraint ct = cp.alternative(taskInterval, intervalsForPoolResourceRequest.toArray(new IloIntervalVar[intervalsForPoolResourceRequest.size()]), quantityRequested);
			setCtName(task, pool, null, ct, "Alternative for task " + task.getId() + " on pool " + pool.getId() + " nb=" + prr.getQuantity());
			cp.add(ct);
		}
		logger.info("Created " + nb + " intervals Of Individual Alloc ");
		if (poolResourceRequestWithSameResourceConstraint.size() > 0) {
			addSameResourceOnPoolConstraint(model, poolResourceRequestWithSameResourceConstraint);
		}
	}

	/**
	 * True when any actual assignment of the task names this pool, compared by identity, and this
	 * index; false for a task with no actual assignments.
	 */
	protected boolean isActualCompatible(Task task, PoolResource pool, int individualIndex) {
		boolean okWithActual = false;
		for (ActualTaskPoolResource actualRes : task.getActualAssignments()) {
			if ((actualRes.getPool() == pool && actualRes.getIndividualIndex() == individualIndex)) {
				okWithActual = true;
			}
		}
		return okWithActual;
	}

	/**
	 * Any preassignment whose priority is not infinite makes the method return true at once. Only
	 * when every preassignment has infinite priority must the individual match one of them. A task
	 * with no preassignments gives false.
	 */
	protected boolean isPreassignedCompatible(Task task, PoolResource pool, int individualIndex) {
		boolean okWithPreassigned = false;
		for (PreassignedPoolResource preassignedRes : task.getPreassignedPoolResources()) {
			if (!isPreassignedPriorityInfinity(preassignedRes.getPriorityLevel()))
				return true;
			if (preassignedRes.getPool() == pool && preassignedRes.getIndividualIndex() == individualIndex) {
				okWithPreassigned = true;
			}
		}
		return okWithPreassigned;
	}

	/**
	 * When the model supports actual assignments, makes each one's candidate interval present. A
	 * missing request for the task, pool and skill throws, while a candidate left out by the
	 * compatibility filters is ignored.
	 */
	protected void forceActualAllocations(CpsCollector model) {
		if (SolutionSelectionUtils.supportConcept(model, ActualTaskPoolResource.class)) {
			for (ActualTaskPoolResource actualPoolAssignment : model.getCpsActualTaskPoolResourceCollection()) {
				Task task = actualPoolAssignment.getTask();
				PoolResourceRequest poolResourceRequest = getPoolResourceRequest(task, actualPoolAssignment.getPool(),
						actualPoolAssignment.getSkill());
				if (poolResourceRequest == null)
					throw new RuntimeException("Missing resource request for actual assignment on the task " + task.getId() + " pool " + actualPoolAssignment.getPool().getId());
				String individualResourceKey = getIndividualResourceCandidateAllocationKey(actualPoolAssignment.getIndividualIndex(),
						poolResourceRequest);
				IloIntervalVar interval = intervalOfIndividualAlloc.get(individualResourceKey);
				if (interval != null) { // Can be null if no candidate interval was created.
					interval.setPresent();
				}
			}
		}
	}

	/**
	 * Forces only preassignments with positive priority; a priority of zero or below leaves the
	 * choice to the solver.
	 */
	protected void forcePreassignedAllocations(CpsCollector model) {
		for (PreassignedPoolResource preassignedPoolAssignment : model.getCpsPreassignedPoolResourceCollection()) {
			Task task = preassignedPoolAssignment.getTask();
			PoolResourceRequest poolResourceRequest = getPoolResourceRequest(task, preassignedPoolAssignment.getPool(),
					preassignedPoolAssignment.getSkill());
			String individualResourceKey = getIndividualResourceCandidateAllocationKey(preassignedPoolAssignment.getIndividualIndex(),
					poolResourceRequest);
			IloIntervalVar interval = intervalOfIndividualAlloc.get(individualResourceKey);
			if (interval != null && preassignedPoolAssignment.getPriorityLevel() > 0) {
				interval.setPresent();
			}
		}
	}

	/**
	 * Pool and skill are compared by identity and the first match is returned; null when the task
	 * has none.
	 */
	protected PoolResourceRequest getPoolResourceRequest(Task task, PoolResource pool, Skill skill) {
		for (PoolResourceRequest candidate : task.getPoolResourceRequests()) {
			if (candidate.getPool() == pool && candidate.getSkill() == skill)
				return candidate;
		}
		return null;
	}

	/**
	 * For each pool with at least one request whose task has an interval, sums a pulse of the
	 * requested quantity over each task interval and caps the sum at capacity plus extra. With
	 * capacity 3 and extra 1, no more than 4 units are in use at any time. Each calendar period
	 * ending after the current date further bounds the sum to that period's capacity over its
	 * span.
	 */
	void createPoolResourceCumulConstraint(CpsCollector model) throws IloException {
		Date currentDate = getCurrentDate(model);
		for (PoolResource poolRes : model.getCpsPoolResourceCollection()) {
			IloCumulFunctionExpr currentSubCumul = cp.cumulFunctionExpr();
			int n = 0;
			for (PoolResourceRequest request : poolRes.getResourceRequests()) {
				Task task = request.getTask();
				IloIntervalVar taskInterval = getIntervalVar(task);
				if (taskInterval != null) {
					currentSubCumul.add(cp.pulse(taskInterval, ModelDataAccess.getIntQuantity(request)));
					n++;
				}
			}
			if (n == 0)
				continue;

			IloConstraint cumulCapacityConstraint = cp.le(currentSubCumul, ModelDataAccess.getIntCapacity(poolRes) + extraPoolResourceSize);
			setCtName(null, poolRes, null, cumulCapacityConstraint, "CumulCapacityConstraint pool" + poolRes.getId() + " max cap =" + (poolRes.getCapacity() + extraPoolResourceSize));
			cp.add(cumulCapacityConstraint);
			cumulsOnPoolResources.put(poolRes.getId(), currentSubCumul);

			if (poolRes.getCalendar() != null) {
				CPSResourceCalendarExtractor calandarExtractor = CPSResourceCalendarExtractor.getInstance(model);
				for (DateResourceAvailability avail : calandarExtractor.getComputedCalendarAvailabilities(poolRes.getCalendar().getId())) {
					if (avail.getEndDate().after(currentDate)) {
						// With inverseTime, the period's end date is converted as the start and
						// its start date as the end; spans that come out empty are skipped.
						int startTime = toSchedUnit(inverseTime ? avail.getEndDate() : avail.getStartDate(), true);
						int endTime = toSchedUnit(inverseTime ? avail.getStartDate() : avail.getEndDate(), true);
						if (startTime < endTime) {
							// alwaysIn keeps the cumulative sum between 0 and the period's
							// capacity throughout [startTime, endTime).
							IloConstraint ct = cp.alwaysIn(currentSubCumul, startTime, endTime, 0, ModelDataAccess.getIntCapacity(avail));
							setCtName(null, poolRes, null, ct, "CalendarBaseCumulConstraint Pool " + poolRes.getId());
							cp.add(ct);
						}
					}
				}
			}
		}
	}

	/**
	 * For each individual with a calendar, builds a step function that is 1 before, between and
	 * after the listed periods ending after the current date, and 0 inside them. forbidExtent then
	 * keeps each of that individual's candidate intervals from overlapping any point where the
	 * function is 0. The gaps are found by walking the periods in the order returned, so they must
	 * arrive sorted by time.
	 */
	void createIndividualCalendarConstraint(CpsCollector model) throws IloException {
		Date currentDate = getCurrentDate(model);
		CPSResourceCalendarExtractor calandarExtractor = CPSResourceCalendarExtractor.getInstance(model);
		for (IndividualResource individual : model.getCpsIndividualResourceCollection()) {
			if (individual.getCalendar() == null)
				continue;
			IloNumToNumStepFunction stepFunction = cp.numToNumStepFunction();
			int timeCursor = 0;
			for (DateResourceAvailability avail : calandarExtractor.getComputedCalendarAvailabilities(individual.getCalendar().getId())) {
				if (avail.getEndDate().after(currentDate)) {
					int startTime = toSchedUnit(inverseTime ? avail.getEndDate() : avail.getStartDate(), true);
					int endTime = toSchedUnit(inverseTime ? avail.getStartDate() : avail.getEndDate(), true);
					if (startTime < endTime) {
						stepFunction.setValue(timeCursor, startTime, 1);
						timeCursor = endTime;
					}
				}
			}
			// Extends the last gap to Integer.MAX_VALUE so that time after the last period stays
			// allowed.
			stepFunction.setValue(timeCursor, Integer.MAX_VALUE, 1);
			String individualResourceKey = getIndividualResourceKey(individual.getPool(), individual.getIndividualIndex());
			ArrayList<PoolOptimModelBuilder.TypedIntervalVar> intervalCol = intervalOfIndividualResource.get(individualResourceKey);
			// An individual with a calendar but no candidate intervals gets no constraint.
			if (intervalCol == null)
				continue;

			for (PoolOptimModelBuilder.TypedIntervalVar interval : intervalCol) {
				IloConstraint ct = cp.forbidExtent(interval.interval, stepFunction);
				setCtName(null, individual.getPool(), null, ct, "Indiv cal " + individual.getId() + " " + individualResourceKey + " " + individual.getCalendar().getId());
				cp.add(ct);
			}
		}
	}

	/**
	 * For each individual with candidates, groups its intervals into one sequence with their
	 * transition types and adds noOverlap with the transition time matrix. An individual therefore
	 * works on one allocation at a time, with the setup time left between two allocations.
	 * Individuals without candidates are only logged.
	 */
	void createSequenceConstraint(CpsCollector model) throws IloException {
		for (PoolResource poolRes : model.getCpsPoolResourceCollection()) {
			for (int individualIndex = 1; individualIndex <= poolRes.getCapacity() + extraPoolResourceSize; individualIndex++) {
				String individualResourceKey = getIndividualResourceKey(poolRes, individualIndex);
				ArrayList<PoolOptimModelBuilder.TypedIntervalVar> intervalCol = intervalOfIndividualResource.get(individualResourceKey);
				if (intervalCol == null) {
					logger.info("No resource requests for pool resource " + poolRes.getId() + " " + individualIndex);
					continue;
				}
				// create an IntervalSequenceVar and a noOverlap constraint
				IloIntervalVar[] intervals = new IloIntervalVar[intervalCol.size()];
				int[] types = new int[intervalCol.size()];
				int i = 0;
				for (PoolOptimModelBuilder.TypedIntervalVar interval : intervalCol) {
					intervals[i] = interval.interval;
					types[i] = interval.type;
					i++;
				}

				// The sequence is named by the individual key and keeps each interval's type,
				// which the transition matrix and typeOfNext both use.
				IloIntervalSequenceVar sequence = cp.intervalSequenceVar(intervals, types, individualResourceKey);

				sequenceOfIndividualResource.put(individualResourceKey, sequence);

				IloConstraint ct = cp.noOverlap(sequence, getIloTransitionDistanceTime());

				setCtName(null, poolRes, null, ct, "NoOverlap sequence on individual resource " + individualResourceKey);
				cp.add(ct);
			}
		}
	}

	/**
	 * Reads the count from the model on the first call and returns the cached value afterwards.
	 */
	public int getExtraPoolResource(CpsCollector model) {
		if (extraPoolResourceSize >= 0)
			return extraPoolResourceSize;
		extraPoolResourceSize = ModelDataAccess.getExtraPoolResource(model);
		return extraPoolResourceSize;
	}

	/**
	 * Reuses the existing assignment for this task, pool, index and skill, or creates one through
	 * the task's collector; the skill is set in both cases.
	 */
	public IndividualResourceAssignment getOrCreateIndividualResourceAssignment(Task task, PoolResource pool, int individualIndex, Skill skill) {
		IndividualResourceAssignment iwa = ModelDataAccess.getIndividualResourceAssignment(task, pool, individualIndex, skill);
		if (iwa == null) {
			iwa = task.getCollector().createCpsIndividualResourceAssignment();
			iwa.setPool(pool);
			iwa.setIndividualIndex(individualIndex);
			iwa.setTask(task);
		}
		iwa.setSkill(skill);
		return iwa;
	}

	/**
	 * Writes the chosen individual assignments right after the base class stores the task's
	 * schedule.
	 */
	@Override
	protected void populateSchedulingData(Task task, int startMin, int endMin) {
		super.populateSchedulingData(task, startMin, endMin);
		populateAssignments(task);
	}

	/**
	 * For each request of the task, records an assignment for every individual whose candidate
	 * interval is present. Only population of the collector is handled; with populateDomCollector
	 * false, a present candidate throws.
	 */
	protected void populateAssignments(Task task) {
		for (PoolResourceRequest rr : task.getPoolResourceRequests()) {
			PoolResource poolRes = rr.getPool();
			int nb = 0;
			for (int individualIndex = 1; individualIndex <= poolRes.getCapacity() + extraPoolResourceSize; individualIndex++) {
				String individualResourceKey = getIndividualResourceCandidateAllocationKey(individualIndex, rr);
				IloIntervalVar interval = intervalOfIndividualAlloc.get(individualResourceKey);
				// isPresent reads the solver's current solution, so this only holds after a solve.
				if (interval != null && cp.isPresent(interval)) {
					if (populateDomCollector) {
						getOrCreateIndividualResourceAssignment(task, poolRes, individualIndex, rr.getSkill());
					} else {
						throw new RuntimeException("Not yet implemented pool and populateDomCollector = false");
					}
					nb++;
				}
			}
		}
	}

	/**
	 * Seeds the search from the previous plan when warm start is on. Each scheduled task's start
	 * is set to its recorded date, and each recorded individual assignment marks its candidate
	 * interval present. Assignments without a candidate are skipped.
	 */
	@Override
	void setWarmStart(CpsCollector model) throws IloException {
		if (!model.getCpsOptimizationParameters().isUseWarmStart()) {
			return;
		}
		logger.info("use warm start ....");
		IloSolution startingSolution = cp.solution();

		for (ScheduledTask initialTime : model.getCpsScheduledTaskCollection()) {
			if (initialTime.getTask() == null)
				continue;
			IloIntervalVar interval = getIntervalVar(initialTime.getTask());
			if (interval != null) {
				startingSolution.setStart(interval, toSchedUnit(initialTime.getStartDate()));
			}
		}

		for (PoolResourceRequest prr : model.getCpsPoolResourceRequestCollection()) {
			Task task = prr.getTask();
			PoolResource pool = prr.getPool();
			Skill skill = prr.getSkill();
			for (int individualIndex = 1; individualIndex <= pool.getCapacity() + extraPoolResourceSize; individualIndex++) {
				IndividualResourceAssignment iwa = ModelDataAccess.getIndividualResourceAssignment(task, pool, individualIndex, skill);
				if (iwa != null) {
					// The request is looked up again with the assignment's own skill, which may
					// differ from the skill of the outer loop's request.
					PoolResourceRequest rr = getPoolResourceRequest(task, pool, iwa.getSkill());
					String individualResourceKey = getIndividualResourceCandidateAllocationKey(individualIndex, rr);
					IloIntervalVar interval = intervalOfIndividualAlloc.get(individualResourceKey);
					if (interval != null) {
						startingSolution.setPresent(interval);
					}
				}
			}
		}
		// The starting point is only a hint, and the solver may move away from it.
		cp.setStartingPoint(startingSolution);
	}
}
