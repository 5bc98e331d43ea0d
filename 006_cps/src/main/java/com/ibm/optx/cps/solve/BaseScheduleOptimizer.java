/*
 * Builds a CP Optimizer scheduling model over the tasks of a CpsCollector, solves it, and writes
 * the solved dates back onto the tasks. computeSchedule drives the sequence: initialize turns
 * custom and session properties into solver options, createSchedulingModel posts intervals and
 * then, in a fixed order, preassigned times, existing schedules, time windows and capacity
 * constraints, and defineObjective may add an objective. The search then loops over solutions, and
 * populatePlanResults converts each fixed interval into dates, with inverse-time runs swapping the
 * roles of start and end. The solver instance is ended and set to null in a finally block, so
 * every computeSchedule call works on a freshly built model.
 */
package com.ibm.optx.cps.solve;

import com.ibm.optx.cps.dmn.ActualTaskTime;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.FiniteCapacityResource;
import com.ibm.optx.cps.dmn.IndividualResourceAssignment;
import com.ibm.optx.cps.dmn.Module;
import com.ibm.optx.cps.dmn.PoolResource;
import com.ibm.optx.cps.dmn.PreassignedTime;
import com.ibm.optx.cps.dmn.Project;
import com.ibm.optx.cps.dmn.ResourceCalendar;
import com.ibm.optx.cps.dmn.ScheduledTask;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.dmn.UnperformedTask;
import com.ibm.optx.cps.model.utils.CPSResourceCalendarExtractor;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.model.utils.SolutionSelectionUtils;
import com.ibm.optx.cps.planning.IterationSinglePlanGenerator;
import com.ibm.optx.cps.planning.NotIterativeSinglePlanGenerator;
import com.ibm.optx.cps.planning.SinglePlanGenerator;
import com.ibm.optx.cps.planning.UsedCumulSegment;
import com.ibm.optx.shared.solution.session.SessionContext;

import ilog.concert.IloConstraint;
import ilog.concert.IloException;
import ilog.concert.IloIntExpr;
import ilog.concert.IloIntVar;
import ilog.concert.IloIntervalVar;
import ilog.cp.IloCP;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

/**
 * Fields used here but not declared here, such as cp, inverseTime, intervalOfTask,
 * resultCollector, isAborted and storeUsedCumulProfiles, come from PoolOptimModelBuilder.
 */
public class BaseScheduleOptimizer extends PoolOptimModelBuilder implements SinglePlanGenerator,
		IterationSinglePlanGenerator, NotIterativeSinglePlanGenerator {

	private static Logger logger = Logger.getLogger(BaseScheduleOptimizer.class.getName());

	/**
	 * Joins four fields in every constraint name built by setCtName: task id, pool id, finite
	 * capacity resource id and a free description.
	 */
	protected static final String CONFLICT_COL_SEP = "_#_";

	/**
	 * Set by each failing step of createSchedulingModel, by processSolveFailure and by a caught
	 * IloException; no line resets it to null, so it keeps the last failure seen by this instance.
	 */
	String errorMessage = null;

	ArrayList<PropagateInfo> propagateInfoList = new ArrayList<PropagateInfo>();

	/**
	 * Start windows per task, applied by addTimeRangeOnTasks only when
	 * considerExistingScheduledTasks is true; null means no windows.
	 */
	ArrayList<PropagateInfo> timeRangeList = null;

	/**
	 * Task subset to schedule; null means the whole task collection of the model.
	 */
	ArrayList<Task> taskScope = null;
	/**
	 * Starts equal to taskScope; extractTasks may replace it with the scope plus already scheduled
	 * tasks, and getAllTasks returns it in place of the full collection whenever it is non-null.
	 */
	List<Task> extendedTaskScope = null;

	/**
	 * When false, solveAndLoopOnSolutions stops at the first solution; a session property can
	 * switch it either way.
	 */
	boolean applyObjective = true;
	/**
	 * Enables the calendar-break shifting of start and end dates for breakable tasks in
	 * populateSchedulingData.
	 */
	boolean ensureStartEndOfTaskOutsideBreak = true;
	/**
	 * When true, populatePlanResults empties the scheduled-task output collections before writing
	 * new dates.
	 */
	boolean clearOutputAfterSolve = false;

	public void setClearOutputAfterSolve(boolean clearOutputAfterSolve) {
		this.clearOutputAfterSolve = clearOutputAfterSolve;
	}

	public void setEnsureStartEndOfTaskOutsideBreak(boolean b) {
		ensureStartEndOfTaskOutsideBreak = b;
	}

	public boolean applyObjective() {
		return this.applyObjective;
	}

	@Override
	public void initialize(CpsCollector pschedModel, SessionContext sessionTaskContext) {

		super.initialize(pschedModel, sessionTaskContext);

		// Propagation level defaults to Basic; matching ignores case, and an empty or unrecognised
		// property value also leaves Basic in place.
		IloCP.ParameterValues propertyBasedPropagationLevel = IloCP.ParameterValues.Basic;
		{
			String propagationLevelText = ModelDataAccess.getStringCustomProperty(pschedModel,
					"optim.propagationLevel", "");

			if (propagationLevelText.equalsIgnoreCase("extended")) {
				propertyBasedPropagationLevel = IloCP.ParameterValues.Extended;
			} else if (propagationLevelText.equalsIgnoreCase("medium")) {
				propertyBasedPropagationLevel = IloCP.ParameterValues.Medium;
			} else if (propagationLevelText.equalsIgnoreCase("basic")) {
				propertyBasedPropagationLevel = IloCP.ParameterValues.Basic;
			} else if (propagationLevelText.equalsIgnoreCase("low")) {
				propertyBasedPropagationLevel = IloCP.ParameterValues.Low;
			}
		}

		setPropagationLevel(propertyBasedPropagationLevel);

		// Worker count comes from optim.cpoWorkers, then a positive threads parameter overrides
		// it: cpoWorkers=4 with threads=2 gives 2 workers, with threads=0 gives 4.
		setNoOfWorkers(ModelDataAccess.getIntCustomProperty(pschedModel,
				"optim.cpoWorkers", this.noOfWorkers));

		if (pschedModel.getCpsOptimizationParameters().getThreads() > 0) {
			setNoOfWorkers(pschedModel.getCpsOptimizationParameters().getThreads());
		}

		setLogPeriod(ModelDataAccess.getIntCustomProperty(pschedModel,
				"optim.cpoLogPeriod", this.logPeriod));

		// Stays null unless the property is set; createCpoLogFile only opens a file when it is
		// non-null.
		setCpoTraceFile(ModelDataAccess.getStringCustomProperty(pschedModel,
				"optim.cpoTraceFile", null));

		skipPresolve(ModelDataAccess.getBooleanCustomProperty(pschedModel,
				"optim.cpoSkipPresolve", this.skipPresolve));

		skipIntermediatePropagate(ModelDataAccess.getBooleanCustomProperty(pschedModel,
				"optim.cpoSkipIntermediatePropagate", this.skipIntermediatePropagate));

		setEnsureStartEndOfTaskOutsideBreak(ModelDataAccess.getBooleanCustomProperty(pschedModel,
				"optim.ensureStartEndOfTaskOutsideBreak", this.ensureStartEndOfTaskOutsideBreak));

		// Session flags are read only when a context is given; the first four can only switch
		// their options on, never off, while applyObjective can be set either way.
		if (sessionTaskContext != null) {
			if (sessionTaskContext.getProperty("scheduleByInternalName", false)) {
				// Configuration 128 is applied first, but the optim.cpoSearchConfiguration
				// property read below runs later and replaces it whenever it is not -1.
				setSearchConfiguration(128);
				logger.warning("IloCP::SearchConfiguration=" + this.searchConfiguration);
			}
			if (sessionTaskContext.getProperty("populateDomCollector", true)) {
				populateDomCollector = true;
			}
			if (sessionTaskContext.getProperty("clearOutputAfterSolve", false)) {
				clearOutputAfterSolve = true;
			}

			if (sessionTaskContext.getProperty("forcePreassignedTimeConstraint", false)) {
				forcePreassignedTimeConstraint = true;
			}
			applyObjective = sessionTaskContext.getProperty("applyObjective", applyObjective);

		}

		int forcedSearchConfiguration = ModelDataAccess.getIntCustomProperty(pschedModel,
				"optim.cpoSearchConfiguration", -1);
		if (forcedSearchConfiguration != -1) {
			setSearchConfiguration(forcedSearchConfiguration);
		}

		// The property defaults to the current field value, so a value set through the setter
		// survives when the property is absent.
		useFinishAsLateAsPossibleObjective = ModelDataAccess.getBooleanCustomProperty(pschedModel,
				"optim.useFinishAsLateAsPossibleObjective", useFinishAsLateAsPossibleObjective);

		// populateSchedulingData writes to the DOM collector only when populateDomCollector is
		// true and to resultCollector only when it is non-null; forcing the flag here means solved
		// dates always reach at least one of them.
		if (resultCollector == null) {
			populateDomCollector = true;
		}

	}

	/**
	 * When false, createSchedulingModel skips both the finite capacity constraints and the
	 * resource disable constraints.
	 */
	boolean postFiniteCapacityConstraints = true;

	public void applyFiniteCapacityConstraints(boolean b) {
		postFiniteCapacityConstraints = b;
	}

	// solver options
	boolean useSolve = false;
	/**
	 * Default single worker; initialize may raise it from properties or the threads parameter.
	 */
	int noOfWorkers = 1;
	/**
	 * -1 leaves the solver's own log period; addOptimizationParameters only sets values >= 0.
	 */
	int logPeriod = -1;
	String cpoTraceFile = null;
	boolean skipPresolve = false;
	/**
	 * -1 means unset; only values >= 0 are passed to the solver.
	 */
	int searchConfiguration = -1;
	/**
	 * When true, createSchedulingModel performs no standalone propagate and passes false as the
	 * propagate flag to the constraint-adding steps.
	 */
	boolean skipIntermediatePropagate = true;
	/**
	 * Gates addTimeRangeOnTasks, addPreallocatedScheduledTasks and the scope extension in
	 * extractTasks; all three do nothing extra while it is false.
	 */
	boolean considerExistingScheduledTasks = false;
	IloCP.ParameterValues propagationLevel = IloCP.ParameterValues.Basic;
	/**
	 * When true, solved dates are written into ScheduledTask objects of the collector.
	 */
	boolean populateDomCollector = false;

	protected boolean forcePreassignedTimeConstraint = false;
	protected boolean useFinishAsLateAsPossibleObjective = false;

	@Override
	public void inverseTime(boolean b) {
		inverseTime = b;
	}

	public void useFinishAsLateAsPossibleObjective(boolean b) {
		useFinishAsLateAsPossibleObjective = b;
	}

	public void setPropagationLevel(IloCP.ParameterValues v) {
		propagationLevel = v;
	}

	public void useSolve(boolean b) {
		useSolve = b;
	}

	public void forcePreassignedTimeConstraint(boolean b) {
		forcePreassignedTimeConstraint = b;
	}

	public void skipIntermediatePropagate(boolean b) {
		skipIntermediatePropagate = b;
	}

	public void setNoOfWorkers(int n) {
		noOfWorkers = n;
	}

	public void setLogPeriod(int n) {
		logPeriod = n;
	}

	public void setCpoTraceFile(String fileName) {
		cpoTraceFile = fileName;
	}

	public void skipPresolve(boolean b) {
		skipPresolve = b;
	}

	public void considerExistingScheduledTasks(boolean b) {
		considerExistingScheduledTasks = b;
	}

	public void setSearchConfiguration(int n) {
		searchConfiguration = n;
	}

	/**
	 * Both scope fields get the same list so getAllTasks honours the scope even before
	 * extractTasks runs; synchronization with scheduled tasks is switched on as a side effect.
	 */
	@Override
	public void setTaskListScope(ArrayList<Task> taskScope) {
		this.taskScope = taskScope;
		this.extendedTaskScope = taskScope;
		applySynchronizationWithScheduledTask(true);
	}

	/**
	 * Filled by processSolveSuccess only when storeUsedCumulProfiles is set; otherwise it stays
	 * null.
	 */
	Map<FiniteCapacityResource, ArrayList<UsedCumulSegment>> usedCumulProfiles = null;

	public void setTaskTimeRange(ArrayList<PropagateInfo> timeRanges) {
		timeRangeList = timeRanges;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	/**
	 * return the current ScheduledTask of the input task or create and return a new task if missing
	 */
	public ScheduledTask getOrCreateScheduledTask(CpsCollector pschedModel, Task task) {
		// A task that has no schedule gets a new ScheduledTask created through the collector and
		// linked back to the task with setTask.
		ScheduledTask st = task.getScheduledTime();
		if (st != null) {
			return st;
		} else {
			st = pschedModel.createCpsScheduledTask();
			st.setTask(task);
		}
		return st;
	}

	/**
	 * Finish-as-late-as-possible is the only objective built here; with the option off no
	 * objective is posted.
	 */
	public void defineObjective(CpsCollector pschedModel) throws IloException {
		if (this.useFinishAsLateAsPossibleObjective) {
			addFinishAsLateAsPossibleObjective(pschedModel);
		}
	}

	/**
	 * Caps every task interval at the first project's latest end date and minimises the total
	 * slack before it. With the latest date at step 100 and two tasks ending at 90 and 95, the
	 * cost is 10 + 5 = 15, so later finishes lower the cost. A null or zero latest date skips the
	 * objective with a severe log.
	 */
	protected void addFinishAsLateAsPossibleObjective(CpsCollector pschedModel) throws IloException {
		Project project = pschedModel.getCpsProjectCollection().get(0);
		Date latestDate = ModelDataAccess.getLatestEndDate(project);
		if (latestDate == null || latestDate.getTime() == 0) {
			logger.severe("Backward schedule impossible need a project max end date, objective skipped");
			return;
		}
		int latestDateAsStep = toSchedUnit(latestDate);

		logger.info("backward schedule" + latestDate);

		ArrayList<IloIntVar> allVars = new ArrayList<IloIntVar>();

		// expressions are summed in batches of this size
		final int size = 5000;
		ArrayList<IloIntExpr> allStartEarlyPainExprs = new ArrayList<IloIntExpr>();
		for (IloIntervalVar interval : getAllTasksIntervalVar()) {
			cp.add(cp.le(cp.endOf(interval), latestDateAsStep));
			allStartEarlyPainExprs.add(cp.diff(latestDateAsStep, cp.endOf(interval)));

			// Each full batch is summed into its own integer variable; 12000 intervals give three
			// variables holding 5000, 5000 and 2000 terms.
			if (allStartEarlyPainExprs.size() >= size) {
				IloIntVar var = cp.intVar(0, Integer.MAX_VALUE);
				allVars.add(var);
				cp.addEq(var, cp.sum(allStartEarlyPainExprs.toArray(new IloIntExpr[allStartEarlyPainExprs.size()])));
				allStartEarlyPainExprs = new ArrayList<IloIntExpr>();
			}
		}

		// Sums the partial batch; when the interval count is an exact multiple of the batch size
		// this list is empty and nothing is added.
		if (allStartEarlyPainExprs.size() >= 1) {
			// add remaining expr
			IloIntVar var = cp.intVar(0, Integer.MAX_VALUE);
			allVars.add(var);
			cp.addEq(var, cp.sum(allStartEarlyPainExprs.toArray(new IloIntExpr[allStartEarlyPainExprs.size()])));
		}

		// The objective adds up the batch variables rather than every interval term directly.
		cp.add(cp.minimize(cp.sum(allVars.toArray(new IloIntVar[allVars.size()]))));

		return;
	}

	/**
	 * Builds a label prefix from session counters, omitting any value below 1: pass 2 and
	 * iteration 3 give "Pass 2-It 3-", neither set gives "".
	 */
	protected String getRunPassId(SessionContext sessionTaskContext) {
		String id = "";
		long passIndex = sessionTaskContext.getProperty("SchedulingPass", -1L);
		if (passIndex >= 1) {
			id = id + "Pass " + passIndex + "-";
		}
		long iteration = sessionTaskContext.getProperty("SchedulingIteration", -1L);
		if (iteration >= 1) {
			id = id + "It " + iteration + "-";
		}
		return id;
	}

	/**
	 * Redirects solver output to the trace file; if it cannot be opened, cpoTraceFile is cleared
	 * so later calls do not try again, and null is returned.
	 */
	protected OutputStream createCpoLogFile() throws IloException {
		OutputStream outStream = null;
		if (this.cpoTraceFile != null) {
			try {
				logger.warning("create cpo log file : " + this.cpoTraceFile);
				outStream = new FileOutputStream(this.cpoTraceFile);
				cp.setOut(outStream);
			} catch (FileNotFoundException e) {
				logger.warning("not able to open the cpo log file : " + this.cpoTraceFile);
				outStream = null;
				cpoTraceFile = null;
			}
		}
		return outStream;
	}

	/**
	 * Add a time range on tasks, present in the timeRangeList
	 */
	protected boolean addTimeRangeOnTasks(CpsCollector pschedModel) {
		// Always returns true. Each window is intersected with the current start bounds: an
		// interval with start in [10,50] and a range of [20,80] ends up with [20,50]. Entries
		// without a task or without a modelled interval are skipped.
		if (!considerExistingScheduledTasks || timeRangeList == null) {
			return true;
		}
		for (PropagateInfo range : timeRangeList) {

			Task task = range.getTask();
			if (task == null) {
				continue;
			}
			int startTimeMin = range.startMin;
			int startTimeMax = range.startMax;

			IloIntervalVar interval = getIntervalVar(task);
			if (interval == null) {
				continue;
			}

			interval.setStartMin(Math.max(startTimeMin, interval.getStartMin()));
			interval.setStartMax(Math.min(startTimeMax, interval.getStartMax()));
		}
		return true;
	}

	/**
	 * add existing scheduled Tasks presents on relevant tasks considered by the model.
	 * 
	 * @param pschedModel
	 * @param useConstraints
	 *            post the start times as constraints instead of bounding the interval variables
	 * @throws IloException
	 */
	protected boolean addPreallocatedScheduledTasks(CpsCollector pschedModel, boolean useConstraints)
			throws IloException {
		// Pins the start of every scheduled task in the whole collection, not only in the scope,
		// provided its task has a modelled interval. With useConstraints false the start bounds
		// are set directly and no propagation happens; with true all equalities are posted
		// together and the propagation result is returned.
		if (!considerExistingScheduledTasks) {
			return true;
		}
		logger.info(" add preallocated ScheduledTask. numbers : " + pschedModel.getCpsScheduledTaskCollection().size());

		ArrayList<IloConstraint> allConstraints = new ArrayList<IloConstraint>();

		for (ScheduledTask scheduledTask : pschedModel.getCpsScheduledTaskCollection()) {

			Task task = scheduledTask.getTask();
			if (task == null) {
				continue;
			}
			int startTime = toSchedUnit(scheduledTask.getStartDate());

			IloIntervalVar interval = this.getIntervalVar(task);
			if (interval == null) {
				continue;
			}

			IloConstraint ct;
			if (inverseTime) {
				throw new RuntimeException("TODO inverseTime ");
			} else {
				if (!useConstraints) {
					interval.setStartMin(startTime);
					interval.setStartMax(startTime);
					continue;
				} else {
					ct = cp.eq(cp.startOf(interval), startTime);
				}
			}
			allConstraints.add(ct);
		}
		if (useConstraints) {
			cp.add(allConstraints.toArray(new IloConstraint[allConstraints.size()]));
			return cp.propagate();
		}
		return true;
	}

	/**
	 * Merges each task's active preassigned time and actual time into one ModelPrefixedTime,
	 * unless relaxed. In forced mode the bounds are written straight onto the interval. Otherwise
	 * constraints are collected, then either posted blindly or checked one by one. When checking
	 * fails, a conflict report is built and the method returns false, which stops
	 * createSchedulingModel.
	 */
	protected boolean tryAddPreassignedTimeConstraints(CpsCollector pschedModel, boolean forceConstraint,
			boolean propagateIt) throws IloException {
		logger.info(" try preassigned time range. numbers : " + pschedModel.getCpsPreassignedTimeCollection().size());
		// With both kinds of input relaxed, there is nothing to apply.
		if (isRelaxPreassignments && isRelaxActuals) {
			return true;
		}

		ArrayList<IloConstraint> allConstraints = new ArrayList<IloConstraint>();
		for (Task task : pschedModel.getCpsTaskCollection()) {
			PreassignedTime frozenTime = null;
			if (!isRelaxPreassignments) {
				frozenTime = ModelDataAccess.getActivePreassignedTime(task, inverseTime);
			}
			ActualTaskTime actualTime = null;
			if (!isRelaxActuals) {
				actualTime = ModelDataAccess.getActualTime(task);
			}
			if (frozenTime == null && actualTime == null) {
				continue;
			}

			ModelPrefixedTime timeInfo = createModelPrefixedTimeInstance(task);
			timeInfo.extractPreassignedTimeInfo(frozenTime, inverseTime);
			timeInfo.extractActualTimeInfo(actualTime, inverseTime, false);

			IloIntervalVar interval = getIntervalVar(task);
			if (interval == null) {
				continue;
			}

			// typically to diagnose why preassigned time are conflicting
			if (!forceConstraint) {
				trySetTimeAsConstraint(allConstraints, task, timeInfo, interval, frozenTime);
			} else {
				forceTime(timeInfo, interval);
			}
		}

		// Forced bounds are already on the intervals, so only propagation is left to report
		// feasibility.
		if (forceConstraint) {
			if (propagateIt) {
				return cp.propagate();
			} else {
				return true;
			}
		} else {
			logger.info("applyOrRemoveConstraints on " + allConstraints.size() + " preassigned time contraints");

			if (!propagateIt) {
				cp.add(allConstraints.toArray(new IloConstraint[allConstraints.size()]));
				return true;
			}
			// A null result is treated as every preassigned constraint being accepted.
			IloConstraint infeasibleConstraint = PropagateUtils.applyOrRemoveConstraints(cp, allConstraints, true, null);

			if (infeasibleConstraint == null) {
				logger.warning("OK to add all preassigned time constraints ");
				return true;
			}

			// Removes constraints from the model in list order and stops right after the
			// infeasible one; constraints after it are left as they are.
			for (IloConstraint ct : allConstraints) {
				cp.remove(ct);
				if (ct == infeasibleConstraint) {
					break;
				}
			}

			logger.warning("fail to add all preassigned time constraints, Compute report - Part 1");
			// order existing constraint so that the bad one is iterated firstly.
			allConstraints.remove(infeasibleConstraint);
			allConstraints.add(0, infeasibleConstraint);

			List<IloConstraint> firstPreassignTimeInconsitencySet = PropagateUtils.extractFirstInconsitencySet(cp,
					allConstraints);
			logger.warning("preassign time confictings " + firstPreassignTimeInconsitencySet.size());

			// Synchronization constraints are taken out so the next propagate tests the
			// conflicting preassigned subset alone.
			cp.remove(allSynchronizationConstraints
					.toArray(new IloConstraint[allSynchronizationConstraints.size()]));

			for (IloConstraint ct : firstPreassignTimeInconsitencySet) {
				cp.add(ct);
			}

			// If the subset fails alone, the preassigned times clash with each other; otherwise
			// the synchronization constraints are searched for their first inconsistent set
			// against that subset. In both cases the model is left modified and false is returned.
			if (!cp.propagate()) {
				logger.warning("preassigned time are already incompatible");
			} else {
				logger.warning("looking for incompatible synchronization constraints - Part 2");
				List<IloConstraint> firstSynchroInconsitencySet = PropagateUtils.extractFirstInconsitencySet(cp,
						allSynchronizationConstraints);
				logger.warning("Synchros confictings" + firstSynchroInconsitencySet.size());

			}
			return false;
		}
	}

	/**
	 * Only positive values are applied, so 0 means unset. Forward time maps frozen times to fixed
	 * bounds, earliest values to minima and latest values to maxima. Inverse time mirrors these
	 * onto the opposite end: an earliestStartTime of 30 becomes endMax 30. The setters run in this
	 * order, and a later one replaces any earlier value for the same bound.
	 */
	protected void forceTime(ModelPrefixedTime timeInfo, IloIntervalVar interval) {
		if (!inverseTime) {
			if (timeInfo.getFrozenStartTime() > 0) {
				interval.setStartMin(timeInfo.getFrozenStartTime());
				interval.setStartMax(timeInfo.getFrozenStartTime());
			}
			if (timeInfo.getFrozenEndTime() > 0) {
				interval.setEndMin(timeInfo.getFrozenEndTime());
				interval.setEndMax(timeInfo.getFrozenEndTime());
			}
			if (timeInfo.earliestStartTime > 0) {
				interval.setStartMin(timeInfo.earliestStartTime);
			}
			if (timeInfo.earliestEndTime > 0) {
				interval.setEndMin(timeInfo.earliestEndTime);
			}
			if (timeInfo.latestStartTime > 0) {
				interval.setStartMax(timeInfo.latestStartTime);
			}
			if (timeInfo.latestEndTime > 0) {
				interval.setEndMax(timeInfo.latestEndTime);
			}
		} else {
			if (timeInfo.getFrozenStartTime() > 0) {
				interval.setEndMin(timeInfo.getFrozenStartTime());
				interval.setEndMax(timeInfo.getFrozenStartTime());
			}
			if (timeInfo.getFrozenEndTime() > 0) {
				interval.setStartMin(timeInfo.getFrozenEndTime());
				interval.setStartMax(timeInfo.getFrozenEndTime());
			}
			if (timeInfo.earliestStartTime > 0) {
				interval.setEndMax(timeInfo.earliestStartTime);
			}
			if (timeInfo.earliestEndTime > 0) {
				interval.setStartMax(timeInfo.earliestEndTime);
			}
			if (timeInfo.latestStartTime > 0) {
				interval.setEndMin(timeInfo.latestStartTime);
			}
			if (timeInfo.latestEndTime > 0) {
				interval.setStartMin(timeInfo.latestEndTime);
			}
		}
	}

	/**
	 * Posts at most one start constraint and one end constraint, choosing frozen over earliest
	 * over latest; with earliest start 10 and latest start 50 both set, only start >= 10 is
	 * posted. For optional tasks each constraint is combined with presenceOf, so satisfying it
	 * also requires the interval to be present.
	 */
	protected void trySetTimeAsConstraint(ArrayList<IloConstraint> allConstraints, Task task,
			ModelPrefixedTime timeInfo, IloIntervalVar interval, PreassignedTime frozenTime) throws IloException {
		IloConstraint ct1 = null;
		// either fixed time, or earliest start or Latest start if they exist...
		if (timeInfo.getFrozenStartTime() > 0) {
			ct1 = cp.eq((inverseTime ? cp.endOf(interval) : cp.startOf(interval)), timeInfo.getFrozenStartTime());
		} else if (timeInfo.earliestStartTime > 0) {
			if (!inverseTime) {
				ct1 = cp.ge(cp.startOf(interval), timeInfo.earliestStartTime);
			} else {
				ct1 = cp.le(cp.endOf(interval), timeInfo.earliestStartTime);
			}
		} else if (timeInfo.latestStartTime > 0) {
			if (!inverseTime) {
				ct1 = cp.le(cp.startOf(interval), timeInfo.latestStartTime);
			} else {
				ct1 = cp.ge(cp.endOf(interval), timeInfo.latestStartTime);
			}
		}
		if (ct1 != null) {
			if (ModelDataAccess.isOptional(task)) {
				ct1 = cp.and(cp.presenceOf(interval), ct1);
			}
			setCtName(task, null, null, ct1, "Preassigned start time for " + task.getId() + "  "
					+ (frozenTime == null ? timeInfo.getFrozenStartTime() : frozenTime.getStartDate()));
			allConstraints.add(ct1);
		}

		IloConstraint ct2 = null;
		if (timeInfo.getFrozenEndTime() > 0) {
			ct2 = cp.eq((inverseTime ? cp.startOf(interval) : cp.endOf(interval)), timeInfo.getFrozenEndTime());
		} else if (timeInfo.earliestEndTime > 0) {
			if (!inverseTime) {
				ct2 = cp.ge(cp.endOf(interval), timeInfo.earliestEndTime);
			} else {
				ct2 = cp.le(cp.startOf(interval), timeInfo.earliestEndTime);
			}
		} else if (timeInfo.latestEndTime > 0) {
			if (!inverseTime) {
				ct2 = cp.le(cp.endOf(interval), timeInfo.latestEndTime);
			} else {
				ct2 = cp.ge(cp.startOf(interval), timeInfo.latestEndTime);
			}
		}
		if (ct2 != null) {
			if (ModelDataAccess.isOptional(task)) {
				ct2 = cp.and(cp.presenceOf(interval), ct2);
			}
			setCtName(task, null, null, ct2, "Preassigned end time for " + task.getId() + "  "
					+ (frozenTime == null ? timeInfo.getFrozenEndTime() : frozenTime.getEndDate()));
			allConstraints.add(ct2);
		}
	}

	/**
	 * Orders intervals by their current start minimum in cp, then by start maximum; equal pairs
	 * compare as 0. Bounds are narrowed to int before comparing.
	 */
	class IntervalComparator implements Comparator<IloIntervalVar> {
		IloCP cp;

		public IntervalComparator(IloCP cp) {
			this.cp = cp;
		}

		@Override
		public int compare(IloIntervalVar t1, IloIntervalVar t2) {
			int startMin1 = (int) cp.getStartMin(t1);
			int startMin2 = (int) cp.getStartMin(t2);
			if (startMin1 < startMin2) {
				return -1;
			} else if (startMin1 > startMin2) {
				return 1;
			}

			int startMax1 = (int) cp.getStartMax(t1);
			int startMax2 = (int) cp.getStartMax(t2);
			if (startMax1 < startMax2) {
				return -1;
			} else if (startMax1 > startMax2) {
				return 1;
			}
			return 0;
		}
	}

	/**
	 * A null scope returns the full task collection and leaves extendedTaskScope unchanged. With
	 * existing schedules considered, tasks already scheduled in the current direction come first,
	 * then scope tasks not yet scheduled that way, and this combined list also becomes
	 * extendedTaskScope.
	 */
	protected List<Task> extractTasks(CpsCollector pschedModel, ArrayList<Task> taskScope) {
		if (taskScope == null) {
			return pschedModel.getCpsTaskCollection();
		}
		List<Task> allTasks = null;
		if (considerExistingScheduledTasks) {
			allTasks = new ArrayList<Task>();
			for (ScheduledTask st : pschedModel.getCpsScheduledTaskCollection()) {
				if (!inverseTime && st.getStartDate() != null) {
					allTasks.add(st.getTask());
				}
				if (inverseTime && st.getBackwardStart() != null) {
					allTasks.add(st.getTask());
				}
			}

			for (Task t : taskScope) {
				// tasks already scheduled in the current direction were added above
				if (t.getScheduledTime() != null) {
					if (inverseTime && t.getScheduledTime().getBackwardStart() != null
							|| !inverseTime && t.getScheduledTime().getStartDate() != null) {
						continue;
					}
				}

				allTasks.add(t);
			}
			extendedTaskScope = allTasks;
		} else {
			allTasks = (taskScope);
		}
		return allTasks;
	}

	/**
	 * Without an ignore set the input list itself is returned; otherwise a new list holds the
	 * tasks that ignoreTask rejects.
	 */
	protected List<Task> filterIgnoredTasks(CpsCollector pschedModel, List<Task> taskList) {
		if (ignoredTasksIdsSet == null) {
			return taskList;
		}

		List<Task> filteredList = new ArrayList<Task>();
		for (Task t : taskList) {
			if (!this.ignoreTask(t)) {
				filteredList.add(t);
			}
		}
		return filteredList;

	}

	/**
	 * A task list of the same size as the full collection is taken to mean all tasks, so all
	 * modules are returned; otherwise the distinct modules of the listed tasks, in HashSet order.
	 */
	protected List<Module> extractModules(CpsCollector pschedModel, List<Task> tasksSet) {
		if (tasksSet == null || tasksSet.size() == pschedModel.getCpsTaskCollection().size()) {
			return pschedModel.getCpsModuleCollection();
		}
		Set<Module> modules = new HashSet<Module>();
		for (Task t : tasksSet) {
			modules.add(t.getModule());
		}
		return new ArrayList<Module>(modules);
	}

	@Override
	public Map<FiniteCapacityResource, ArrayList<UsedCumulSegment>> getUsedCumulProfiles() {
		return this.usedCumulProfiles;
	}

	/**
	 * Parameters are extracted before the intervals are built, and synchronization constraints are
	 * added only after every task interval exists.
	 */
	protected void createActivityModel(CpsCollector pschedModel, boolean applyTimeWindowStart, boolean applyTimeWindowEnd) {
		extractOptimizationParameters(pschedModel);
		List<Task> tasksSet = extractTasks(pschedModel, taskScope);
		tasksSet = filterIgnoredTasks(pschedModel, tasksSet);
		createActivitiesIntervalModel(pschedModel.getCpsProjectCollection(),
				extractModules(pschedModel, tasksSet), tasksSet, null, true, applyTimeWindowStart,
				applyTimeWindowEnd, false);
		addAllSynchronizationConstraints(pschedModel);
	}

	protected void addOptimizationParameters(CpsCollector pschedModel) throws IloException {
		logger.fine("cpo Set Workers to " + this.noOfWorkers);
		// Workers and inference level are always set; presolve and search configuration are
		// changed only when their options ask for it.
		cp.setParameter(IloCP.IntParam.Workers, this.noOfWorkers);
		logger.fine("cpo Set DefaultInferenceLevel to " + this.propagationLevel);
		cp.setParameter(IloCP.IntParam.DefaultInferenceLevel, this.propagationLevel);

		// 0 means no output; negative means to use default value
		if (logPeriod >= 0) {
			logger.fine("cpo Set LogPeriod to " + logPeriod);
			cp.setParameter(IloCP.IntParam.LogPeriod, logPeriod);
		}

		if (this.skipPresolve) {
			logger.info("CPO Set presolve off...");
			cp.setParameter(IloCP.IntParam.Presolve, IloCP.ParameterValues.Off);
		}
		if (searchConfiguration >= 0) {
			logger.info("CPO Set SearchConfiguration = " + searchConfiguration);
			cp.setParameter(IloCP.IntParam.SearchConfiguration, searchConfiguration);
		}

	}

	/**
	 * Each step after the activity model can fail; a failure records errorMessage, logs it and
	 * returns false before later steps run. Preassigned times come before existing schedules and
	 * time windows, and capacity constraints come last, followed by custom constraints and the
	 * trace file.
	 */
	protected boolean createSchedulingModel(CpsCollector pschedModel) throws IloException {
		if (inverseTime) {
			extractInverseTimeMax(pschedModel);
		}
		logger.fine("createSchedulingModel...");

		// Time window starts are always applied, while window ends are applied only when the
		// forceTaskTimeWindowEnd property is true.
		boolean forceTaskTimeWindowEnd = ModelDataAccess.getBooleanCustomProperty(pschedModel,
				"forceTaskTimeWindowEnd", false);
		createActivityModel(pschedModel, true, forceTaskTimeWindowEnd);

		addOptimizationParameters(pschedModel);

		// The propagate status is only logged, so an infeasible model does not stop here.
		if (!this.skipIntermediatePropagate) {
			logger.warning("Performing propagate...");
			boolean statusPropagate = cp.propagate();
			logger.warning("propagate done..." + statusPropagate);
		}

		if (!tryAddPreassignedTimeConstraints(pschedModel, forcePreassignedTimeConstraint, !skipIntermediatePropagate)) {
			errorMessage = "tryAddPreassignedTimeConstraints inconcistency !!!!!!!!!!!";
			logger.severe(errorMessage);
			return false;
		}
		if (!addPreallocatedScheduledTasks(pschedModel, false)) {
			errorMessage = "addPreallocatedScheduledTasks solve by chunck inconcistency !!!!!!!!!!!!!!";
			logger.severe(errorMessage);
			return false;
		}

		if (!addTimeRangeOnTasks(pschedModel)) {
			errorMessage = "addTimeRangeOnTasks solve by chunck inconcistency !!!!!!!!!!!!!!";
			logger.severe(errorMessage);
			return false;
		}

		if (!tryAddCurrentTimeConstraint(pschedModel, !skipIntermediatePropagate)) {
			errorMessage = "tryAddCurrentTimeConstraint inconcistency !!!!!!!!!!!";
			logger.severe(errorMessage);
			return false;
		}

		if (postFiniteCapacityConstraints) {
			if (!addFiniteCapacityConstraints(pschedModel, !skipIntermediatePropagate)) {
				errorMessage = "addFiniteCapacityConstraints inconcistency !!!!!!!!!!!";
				logger.severe(errorMessage);
				return false;
			}
			if (!addFCResourceDisableConstraints(pschedModel, !skipIntermediatePropagate)) {
				errorMessage = "addPoolResourceDisableConstraints inconcistency !!!!!!!!!!!";
				logger.severe(errorMessage);
				return false;
			}
		}

		addCustomConstraints(cp, pschedModel);

		createCpoLogFile();

		return true;
	}

	/**
	 * Locking on the class means that, across all instances and threads, only one search start
	 * runs at a time.
	 */
	protected void extractAndStartNewSearch() throws IloException {
		synchronized (BaseScheduleOptimizer.class) {

			cp.startNewSearch();
		}
	}

	/**
	 * Empty here; computeSchedule calls it after limits are set and before the search starts.
	 */
	void setWarmStart(CpsCollector model) throws IloException {
	}

	@Override
	public boolean computeSchedule(CpsCollector pschedModel, SessionContext sessionTaskContext) {
		logger.info("BaseScheduleOptimizer.computeSchedule");
		initialize(pschedModel, sessionTaskContext);

		try {

			boolean modelOk = createSchedulingModel(pschedModel);
			if (!modelOk) {
				return false;
			}

			defineObjective(pschedModel);

			addOptimizationLimits(pschedModel);

			setWarmStart(pschedModel);

			boolean ok = false;

			logger.info("extractAndStartNewSearch");

			extractAndStartNewSearch();

			dumpCpoFile(pschedModel);

			spleepBeforeSolve(pschedModel);

			// At least one solution means success; zero covers infeasibility, an exhausted limit
			// and an abort before the first solution.
			if (solveAndLoopOnSolutions() > 0) {
				ok = true;
			}

			cp.endSearch();

			if (!ok) {
				processSolveFailure(pschedModel, sessionTaskContext);
				return false;
			}

			processSolveSuccess(pschedModel, sessionTaskContext);

			return populatePlanResults(pschedModel);
		} catch (IloException e) {
			logger.severe(e.toString());
			e.printStackTrace();
			errorMessage = e.toString();
			return false;
		} finally {
			if (cp != null) cp.end();
			// just to force recreation of a new cp.
			cp = null;
		}

	}

	/**
	 * Iterates over the solutions found by the search.
	 * 
	 * @return the number of solutions found
	 * @throws IloException
	 */
	protected int solveAndLoopOnSolutions() throws IloException {
		int nbSolutionFound = 0;
		logger.info("solve and loop on solutions");

		while (cp.next() && !this.isAborted) {
			nbSolutionFound++;
			notifyNewSolutionFound(cp);
			
			if (!this.applyObjective
					|| nbSolutionFound >= cp.getParameter(IloCP.IntParam.SolutionLimit)) {
				break;
			}
		}
		return nbSolutionFound;
	}

	/**
	 * Waits the number of seconds in optim.sleep.before.solve; an interruption is printed and ends
	 * the wait early.
	 */
	protected void spleepBeforeSolve(CpsCollector pschedModel) {

		long sleepSec = ModelDataAccess.getIntCustomProperty(pschedModel,
				"optim.sleep.before.solve", 0);
		if (sleepSec > 0) {
			try {
				logger.info("sleeping for  optim.sleep.before.solve=" + sleepSec
						+ "  s  ");
				Thread.sleep(sleepSec * 1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			logger.info("sleeping done  ");
		}

	}

	/**
	 * A blank dump name counts as none. The model is exported when a dump name is given or when
	 * optim.export.model is true, which is its default, so by default it is written to
	 * optim.export.model.path or cpomodel.cpo.
	 */
	protected void dumpCpoFile(CpsCollector pschedModel) throws IloException {
		String dumpName = pschedModel.getCpsOptimizationParameters().getDumpFileName();
		if (dumpName != null && dumpName.trim().isEmpty()) {
			dumpName = null;
		}
		if (dumpName != null
				|| ModelDataAccess.getBooleanCustomProperty(pschedModel, "optim.export.model",
						true)) {
			if (dumpName == null) {
				dumpName = ModelDataAccess.getStringCustomProperty(pschedModel,
						"optim.export.model.path", "cpomodel.cpo");
			}
			logger.info("optim.export.model = " + dumpName);
			cp.exportModel(dumpName);
		}
	}

	/**
	 * Empty here; called once per solution found by solveAndLoopOnSolutions.
	 */
	protected void notifyNewSolutionFound(IloCP cp) throws IloException {
	}

	protected void processSolveSuccess(CpsCollector pschedModel, SessionContext sessionTaskContext) throws IloException {
		// Profiles are extracted only for resources with positive capacity.
		for (FiniteCapacityResource equipment : pschedModel.getCpsFiniteCapacityResourceCollection()) {
			if (equipment.getCapacity() > 0) {
				extractUsedCumulProfileForResource(equipment);
			}
		}

		if (this.storeUsedCumulProfiles) {
			usedCumulProfiles = extractUsedCumulProfiles(pschedModel);
		}
	}

	/**
	 * Conflict refinement runs only when the builder supports it and
	 * optim.refineConflictsOnInfeasibility is true. With optim.refineConflicts.once at its default
	 * of true, it runs only while the collector holds no conflicts yet. An encoding failure during
	 * refinement is logged and otherwise ignored.
	 */
	protected void processSolveFailure(CpsCollector pschedModel, SessionContext sessionTaskContext) throws IloException {
		errorMessage = "solve impossible !!";
		logger.severe(errorMessage);

		boolean refineConflicts = ModelDataAccess.getBooleanCustomProperty(pschedModel,
				"optim.refineConflictsOnInfeasibility", true);
		if (this.supportConflictExtraction && refineConflicts) {
			boolean populateConflictOnce = ModelDataAccess.getBooleanCustomProperty(pschedModel,
					"optim.refineConflicts.once", true);

			if (!populateConflictOnce || pschedModel.getCpsConflictCollection().size() == 0) {

				ConflictRefiner cr = new ConflictRefiner(this.cp, sessionTaskContext);
				try {
					boolean populateConflict = ModelDataAccess.getBooleanCustomProperty(pschedModel,
							"optim.refineConflictsOnInfeasibility.populateConflicts", true);
					boolean populateConflictStatus = ModelDataAccess.getBooleanCustomProperty(pschedModel,
							"optim.refineConflictsOnInfeasibility.populateConflictStatus", false);
					
					cr.refineConflict(pschedModel, populateConflict, populateConflictStatus);
				} catch (UnsupportedEncodingException e) {
					logger.warning("not able to extract conflicts");
				}
			}
		}
		return;

	}

	/**
	 * Null parts become empty fields: task T1, no pool, resource R2 and name x give
	 * "T1_#__#_R2_#_x".
	 */
	@Override
	protected IloConstraint setCtName(Task task, PoolResource pool, FiniteCapacityResource fcr, IloConstraint ct,
			String name) {
		ct.setName((task != null ? task.getId() : "") + CONFLICT_COL_SEP + (pool != null ? pool.getId() : "")
				+ CONFLICT_COL_SEP + (fcr != null ? fcr.getId() : "") + CONFLICT_COL_SEP + name);
		return ct;
	}

	/**
	 * Static, so shared by all instances; when markTaskWithChunk is set, each populatePlanResults
	 * call suffixes long names with the current pass and then increments it.
	 */
	static int pass = 1;
	static boolean markTaskWithChunk = false;

	/**
	 * Extract the scheduling plan and populate the plannedResults in DOM Collector..
	 * 
	 * @param pschedModel
	 * @return true when the results were populated
	 * @throws IloException
	 */
	boolean populatePlanResults(CpsCollector pschedModel) throws IloException {

		// Writes to the collector happen under its lock, so concurrent optimizers sharing one
		// collector do not interleave their results. Every interval must be fixed by the solution;
		// an unfixed one raises IloException, which computeSchedule turns into false.
		synchronized (pschedModel) {

			if (clearOutputAfterSolve) {
				pschedModel.getCpsScheduledTaskCollection().clear();
				if (SolutionSelectionUtils.supportConcept(pschedModel, IndividualResourceAssignment.class)) {
					pschedModel.getCpsIndividualResourceAssignmentCollection().clear();
				}
				if (SolutionSelectionUtils.supportConcept(pschedModel, UnperformedTask.class)) {
					pschedModel.getCpsUnperformedTaskCollection().clear();
				}
			}

			logger.info("populatePlanResults...   " + Thread.currentThread().getId());

			for (Map.Entry<String, IloIntervalVar> taskAndInterval : intervalOfTask.entrySet()) {
				IloIntervalVar intervalVar = taskAndInterval.getValue();

				try {
					cp.getStartMin(intervalVar);
				} catch (java.lang.RuntimeException e) {
					logger.severe("populatePlanResults  cp.getStartMin(intervalVar) " + e.toString());
				}

				int startMin = (int) cp.getStartMin(intervalVar);
				int startMax = (int) cp.getStartMax(intervalVar);
				int endMin = (int) cp.getEndMin(intervalVar);

				// A solved interval has equal start minimum and maximum, so a difference means the
				// solver left this task unfixed.
				if (startMax != startMin) {
					throw new IloException("Not able to solve");
				}
				logger.finer("Task " + intervalVar.getName() + "  min:" + startMin + " max:" + startMax + " free:"
						+ (startMax - startMin) + " end:" + endMin);
				Task task = ModelDataAccess.getTask(pschedModel, taskAndInterval.getKey());

				// All tasks identical to the modelled one receive the same start and end.
				for (Task indenticalTask : ModelDataAccess.getIdenticalTasks(task, true)) {
					populateSchedulingData(indenticalTask, startMin, endMin);

					if (markTaskWithChunk) {
						indenticalTask.setLongName(indenticalTask.getId() + "_" + pass);
					}
				}
			}

			if (markTaskWithChunk) {
				pass++;
			}

			logger.info("populatePlanResults done.   " + Thread.currentThread().getId());
		}
		return true;
	}

	/**
	 * Converts solver steps to dates, swapping them in inverse time so stored values always read
	 * start before end. Breakable tasks with a nonzero span may have their end and start moved out
	 * of breaks, and dates are then written to the DOM collector, the result collector, or both.
	 */
	protected void populateSchedulingData(Task task, int start, int end) {

		Date cpoStartDateTmp = schedUnitToDate(start);
		Date cpoEndDateTmp = schedUnitToDate(end);

		// when inverse time, then we populate data as if it would be forward time scheduling
		Date taskScheduledStart = (inverseTime ? cpoEndDateTmp : cpoStartDateTmp);
		Date taskScheduledEnd = (inverseTime ? cpoStartDateTmp : cpoEndDateTmp);

		if (ensureStartEndOfTaskOutsideBreak && ModelDataAccess.isBreakable(task)
				&& taskScheduledStart.getTime() != taskScheduledEnd.getTime()) {
			Date baseTaskScheduledEnd = taskScheduledEnd;
			Date baseTaskScheduledStart = taskScheduledStart;

			ResourceCalendar cal = ModelDataAccess.getBreaksCalendar(task);

			CPSResourceCalendarExtractor calUtil = getCalendarExtraction(task.getCollector());

			boolean endIsFullyPreassigned = ModelDataAccess.hasPreassignedFixedEndTime(
					ModelDataAccess.getIdenticalReferenceTask(task), inverseTime);
			// An end fixed by preassignment is never moved; zero-duration tasks skip the end
			// shift.
			if (!endIsFullyPreassigned && task.getFixedDuration().toDouble() > 0) {

				// first shift end
				Date shiftedTaskScheduledEnd = calUtil.shiftOutsideBreak(cal.getId(), taskScheduledEnd, false, true,
						true, false);
				if (!shiftedTaskScheduledEnd.equals(taskScheduledEnd)) {
					taskScheduledEnd = shiftedTaskScheduledEnd;
				}
			}

			// and then only shift start
			if (task.getFixedDuration().toDouble() > 0) {
				Date shiftedTaskScheduledStart = calUtil.shiftOutsideBreak(cal.getId(), taskScheduledStart, true,
						false, false, false);
				if (!shiftedTaskScheduledStart.equals(taskScheduledStart)) {
					taskScheduledStart = shiftedTaskScheduledStart;
				}
			} else {
				// A zero-duration task collapses onto its possibly shifted end.
				taskScheduledStart = taskScheduledEnd;
			}

			// The span is compared in seconds against the fixed duration. A 3600 s task whose
			// shifted span is 3000 s fails the check, and the unshifted dates are restored.
			if ((taskScheduledEnd.getTime() - taskScheduledStart.getTime()) / 1000 < task.getFixedDuration().toDouble()) {
				logger.severe("Inconsistent duration for schedule task- Initial scheduled " + task.getId() + " backward="
						+ inverseTime + " " + baseTaskScheduledStart + " to " + baseTaskScheduledEnd);
				logger.severe("Inconsistent duration for schedule task- Moved  " + task.getId() + " backward="
						+ inverseTime + " " + taskScheduledStart + " to " + taskScheduledEnd);

				// copy back original times but alert
				taskScheduledStart = baseTaskScheduledStart;
				taskScheduledEnd = baseTaskScheduledEnd;
			}
		}

		if (this.populateDomCollector) {
			ScheduledTask st = getOrCreateScheduledTask(task.getCollector(), task);

			// A reversed range is only logged; the dates are still written.
			if (taskScheduledStart.after(taskScheduledEnd)) {
				logger.severe("Negative duration for schedule task " + task.getId() + " inverseTime=" + inverseTime);
			}

			// Forward runs fill the start and end dates, inverse runs fill the backward fields, so
			// one ScheduledTask can carry both directions.
			if (!inverseTime) {
				st.setStartDate(taskScheduledStart);
				st.setEndDate(taskScheduledEnd);
			} else {
				st.setBackwardStart(taskScheduledStart);
				st.setBackwardEnd(taskScheduledEnd);
			}
		}
		if (resultCollector != null) {
			resultCollector.setScheduledDate(task, taskScheduledStart, taskScheduledEnd);
		}
	}

	@Override
	protected List<Task> getAllTasks(CpsCollector pschedModel) {
		if (extendedTaskScope != null) {
			return extendedTaskScope;
		} else {
			return pschedModel.getCpsTaskCollection();
		}
	}
}
