/*
 * Repairs an existing schedule after one task is moved, reassigned to another individual of a
 * pool, inserted from the unperformed set, or made unperformed. executeRepair checks the move and
 * extracts a cluster of affected tasks through the registered cluster extractor handlers. It then
 * builds a CP Optimizer model over that cluster: task intervals, per-individual allocation
 * intervals synchronized with them, no-overlap sequences, calendar breaks, finite-capacity and
 * synchronization constraints. The model minimizes the total start deviation from the current
 * plan, and prioritized soft constraints are posted last, dropping any that fail propagation on
 * their own. On success, solved times and assignments are written back to the collector and
 * recorded in a change set; on failure, repairOk and errorMessage say why and null is returned.
 */
package com.ibm.optx.cps.solve;

import com.ibm.optx.calendar.dmn.DateResourceAvailability;
import com.ibm.optx.cps.dmn.AbstractPoolResourceTaskIncompatibility;
import com.ibm.optx.cps.dmn.ActualTaskTime;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.IndividualResource;
import com.ibm.optx.cps.dmn.IndividualResourceAssignment;
import com.ibm.optx.cps.dmn.PoolResource;
import com.ibm.optx.cps.dmn.PoolResourceRequest;
import com.ibm.optx.cps.dmn.PreassignedTime;
import com.ibm.optx.cps.dmn.RepairParameters;
import com.ibm.optx.cps.dmn.RepairScope;
import com.ibm.optx.cps.dmn.ResourceSkill;
import com.ibm.optx.cps.dmn.ScheduledTask;
import com.ibm.optx.cps.dmn.Skill;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.dmn.UnperformedTask;
import com.ibm.optx.cps.model.utils.CPSResourceCalendarExtractor;
import com.ibm.optx.cps.model.utils.Individual;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.model.utils.SolutionSelectionUtils;
import com.ibm.optx.cps.repair.BatchRepair;
import com.ibm.optx.cps.repair.ScopeClusterExtractorHandler;
import com.ibm.optx.cps.repair.impl.BaseScopeClusterExtractorHandlerImpl;
import com.ibm.optx.cps.repair.impl.Scope;
import com.ibm.optx.cps.repair.impl.ScopeClusterImpl;
import com.ibm.optx.cps.solution.update.CandidateIndividualResourceAssignment;
import com.ibm.optx.cps.solution.update.SolutionChangeSetImpl;
import com.ibm.optx.cps.solution.update.TaskUpdate;
import com.ibm.optx.cps.solve.service.CPSServiceFactory;
import com.ibm.optx.cps.utils.PSchedFormat;
import com.ibm.optx.shared.solution.session.SessionContext;
import com.ibm.optx.shared.utils.Duration;
import com.ibm.optx.shared.utils.MessageHandler;

import ilog.concert.IloConstraint;
import ilog.concert.IloException;
import ilog.concert.IloIntExpr;
import ilog.concert.IloIntervalSequenceVar;
import ilog.concert.IloIntervalVar;
import ilog.concert.IloNumToNumStepFunction;
import ilog.concert.IloSolution;
import ilog.cp.IloCP;
import ilog.odm.datasvc.IloDataException;
import ilog.odm.dom.IloDomObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class RepairOptimizer extends PoolOptimModelBuilder implements BatchRepair<CpsCollector, SolutionChangeSetImpl, Scope, ScopeClusterImpl> {
	/**
	 * Custom property, true by default, that lets a breakable moved task whose start falls inside
	 * a break be shifted to the end of that break before modeling.
	 */
	private static final String CPS_REPAIR_SHIFT_OUTSIDE_OF_CALENDAR_PROPERTY = "cps.repair.shiftOutsideOfCalendar";

	/**
	 * Message ids are wrapped as prefix + id + suffix to form the localized text key used by
	 * getFormatedText.
	 */
	private static final String MESSAGE_PREFIX = "com.ibm.optx.cps.model.RepairOptimizer.";
	private static final String MESSAGE_SUFFIX = ".description";

	private static final String DUPLICATE_ON_WORKFORCE = "DuplicateOnPoolResource";
	private static final String INFEASIBLE_WITH_DISABLED_EQUIPMENT = "InfeasibleWithDisabledFCResource";
	private static final String INFEASIBLE_WITH_SHARED_EQUIPMENT = "InfeasibleWithSharedFCResource";
	private static final String CPOPROPAGATE_ERROR = "CPOPropagateError";
	private static final String BEFORE_CURRENT_TIME = "BeforeCurrentTime";
	private static final String PART_OF_ACTUALS = "PartOfActuals";
	private static final String INFEASIBLE_AFTER_TIME_LIMIT = "InfeasibleAfterTimeLimit";
	private static final String INFEASIBLE_IN_SOLVE = "InfeasibleInSolve";
	private static final String INFEASIBLE_WITH_WORKFORCE = "InfeasibleWithPoolResource";
	private static final String INFEASIBLE_WITH_TIMES = "InfeasibleWithTimes";
	private static final String REPAIR_NEEDS_A_TASK_AS_INPUT = "RepairNeedsATaskAsInput";
	private static final String INFEASIBLE_WITH_SKILLS = "InfeasibleWithSkill";
	private static final String INTERNAL_ERROR = "InternalError";
	private static final String INFEASIBLE_MULTI_SKILLS = "InfeasibleDueToSkill";

	private static Logger logger = Logger.getLogger(RepairOptimizer.class.getName());

	/**
	 * Set to false by every error path and by reportNoChange; read through isRepairOk.
	 */
	boolean repairOk = true;

	/**
	 * Non-empty text here makes executeRepair return null; solve resets it to null before setting
	 * its own failure message.
	 */
	String errorMessage="";

	/**
	 * Soft constraints from addPriorityBasedConstraint and from frozen or preassigned time bounds;
	 * they reach the model only through applyAllPendingConstraints, highest priority first.
	 */
	ArrayList<ConstraintWithPriority> allCPConstraints = new ArrayList();

	/**
	 * Keyed by task id; holds each cluster task's planned start and end in scheduling units, with
	 * frozen, preassigned and actual time info layered on by extractInitialTimes.
	 */
	Map<String, InitialTime> initialScheduledTime = new HashMap<String, InitialTime>();
	/**
	 * Task id to that task's allocation intervals, one per individual it uses; lists are created
	 * in createIloIntervalOfTasks and filled in populateSequenceInfo.
	 */
	Map<String,ArrayList<IloIntervalVar>> poolResourceIntervalOfTask=new HashMap<String, ArrayList<IloIntervalVar>>();
	/**
	 * Individual key to the allocation intervals that individual must run without overlap.
	 */
	Map<String,ArrayList<SequenceInfo>> poolResourceIntervalOfSequence=new HashMap<String, ArrayList<SequenceInfo>>();
	/**
	 * Individuals met while creating allocations, under the same key, so each gets exactly one
	 * no-overlap sequence.
	 */
	Map<String, Individual> allIndividualResources = new HashMap<String, Individual>();

    /**
     * Set when the collector defines no resource skills; every individual then passes the skill
     * checks.
     */
    boolean ignoreSkill =false;

    /**
     * Custom property repair.extractInfeasDetail; when false, propagate() skips intermediate
     * propagation, so most model-building steps cannot report which constraint group is
     * infeasible.
     */
    boolean extractInfeasibilityDetailInfo=false;

    /**
     * Priority of the precedence constraints between consecutive tasks of one individual, read
     * from the repair parameters.
     */
    private int sequencePriority=0;

	void info(String msg) {
		logger.info(msg);
	}

	void fine(String msg) {
		logger.fine(msg);
	}

	/**
	 * Builds the localized message for an id; if the lookup throws, the raw id followed by the
	 * argument array's text is returned, so an error path still yields non-empty text.
	 */
	protected String getFormatedText(String message, Object... args) {
		try {
			return MessageHandler.getLocalizedText(MESSAGE_PREFIX + message + MESSAGE_SUFFIX, args);
		} catch (Exception ignore) {
			return message + args.toString();
		}
	}

	/**
	 * One allocation interval on an individual's sequence, with its transition type and the task's
	 * initial start, which orders the sequence.
	 */
	protected class SequenceInfo {
		private IloIntervalVar interval;
		private int setupType;
		private int initialStartTime;
		private Task task;

		private SequenceInfo(IloIntervalVar anInterval, int theSetupType, int baseStartTime, Task t) {
			interval = anInterval;
			setupType = theSetupType;
			initialStartTime = baseStartTime;
			task = t;
		}
	}

	/**
	 * Per-task time info for one repair: the start and end the plan currently holds, in scheduling
	 * units, next to the frozen and preassigned data kept by the base class.
	 */
	class InitialTime extends OptimModelBuilder.ModelPrefixedTime {
		int startTime, endTime;

		public InitialTime(Task aTask, int startUnit, int endUnit) {
			super(aTask);
			startTime = startUnit;
			endTime = endUnit;
		}

		public void setTimes(int startUnit, int endUnit) {
			startTime = startUnit;
			endTime = endUnit;
		}

		/**
		 * A frozen start of zero or more wins over the planned start; this value is both the
		 * objective's target and the warm-start value.
		 */
		public int getBestStartTime() {
			if (getFrozenStartTime() >= 0)
				return getFrozenStartTime();
			return startTime;
		}
	}

	/**
	 * Orders by initial start ascending; equal starts compare as 0, so Collections.sort keeps
	 * their insertion order.
	 */
	class SequenceInfoComparator implements Comparator<SequenceInfo> {
		@Override
		public int compare(SequenceInfo t1, SequenceInfo t2) {
			if (t1.initialStartTime < t2.initialStartTime)
				return -1;
			else
				if (t1.initialStartTime > t2.initialStartTime)
					return +1;
			return 0;
		}
	}

	/**
	 * Logs the milliseconds elapsed since the repair started, at fine level.
	 */
	void traceTime(String stage, java.util.Date startRepairTime) {
		fine("------ "+stage + "  ----  " + ((new Date().getTime() - startRepairTime.getTime())) + "ms");
	}

	/**
	 * True when no skill is given or skills are ignored; otherwise true only if the pool lists
	 * this exact skill for this individual index, and a null listed skill never matches.
	 */
	protected boolean isSkillCompatibleWithWorker(Skill skill, PoolResource poolResource , int poolResourceIndex) {
		if (skill !=null && ! ignoreSkill)  {
			for (ResourceSkill skillOfWorkforce : poolResource.getSkills()) {
				if (skillOfWorkforce.getIndividualIndex()==poolResourceIndex) {
					if ((skillOfWorkforce.getSkill()!=null) && skill.equals(skillOfWorkforce.getSkill())) {
						return true;
					}
				}
			}
			return false;
		}
		return true;
	}


	/**
	 * Keeps the same individual of the same pool from being picked twice for one inserted task,
	 * across all of its requests.
	 */
	protected  boolean alreadyInserted(ArrayList<CandidateIndividualResourceAssignment> listOfInsertion, PoolResource poolResource, int workerIndex) {
		for (CandidateIndividualResourceAssignment iwati : listOfInsertion) {
			if ( iwati.getPoolResource().equals(poolResource) && (workerIndex == iwati.getIndividualIndex())) return true;
		}
		return false;
	}

	/**
	 * Keeps only computed calendar windows with capacity exactly 0.0 and stores them in
	 * zeroCapacityTimeWindows, which extractReservationsToInsert and
	 * addIndividualResourceConstraints read later.
	 */
	protected List<DateResourceAvailability> extractZeroCapacityTimeWindows(CpsCollector pschedModel) {
		zeroCapacityTimeWindows =new ArrayList<DateResourceAvailability>();
		for (DateResourceAvailability avail : getCalendarExtraction(pschedModel).getAllComputedCalendarAvailabilities())	{
			if (avail.getAvailableCapacity() == 0.0) {
				zeroCapacityTimeWindows.add(avail);
			}
		}
		return zeroCapacityTimeWindows;
	}


	ArrayList<DateResourceAvailability> zeroCapacityTimeWindows=null ;



	/**
	 * Handles exactly one task update. Making a task unperformed returns right after initialize,
	 * without a model. Otherwise order matters: zero-capacity windows before extendScope, which
	 * uses them to pick individuals; skill and rule checks before cluster extraction; the cluster
	 * before the model; objective and limits before solve. Exceptions thrown inside the try block
	 * are caught here and mark the repair failed, and the method returns null whenever
	 * errorMessage then holds text.
	 */
	@Override
	public SolutionChangeSetImpl executeRepair(CpsCollector collector,SolutionChangeSetImpl updatedPlan,  Scope scope, SessionContext sessionTaskContext) {
		// More than one update is rejected before any state is touched.
		if (updatedPlan.getTaskUpdates().size() > 1)
			throw new RepairOptimizerException("Not yet Implemented, Move of 2+ tasks");

		TaskUpdate taskMove = updatedPlan.getTaskUpdates().iterator().next();

		Task movedTask = taskMove.getTask();
		Date newStart =taskMove.getNewStart();
		Date newEnd = taskMove.getNewEnd();

		PoolResource newWorkforce = taskMove.getPoolResource();
		int newIndex = taskMove.getNewIndividualIndex();
		int currentIndex = taskMove.getCurrentIndividualIndex();

		SolutionChangeSetImpl actualChange = new SolutionChangeSetImpl();

		initialize(collector,sessionTaskContext);

		// Making a task unperformed only edits collector rows; errorMessage is not set, so the
		// change set is returned as is.
		if (taskMove.isUnperformed()) {
			executeMakeUnperformed(collector, movedTask, actualChange);
			return actualChange;
		}

		java.util.Date startRepairTime =new java.util.Date();
		fine("Scope is  = " + scope.getName());
		fine("MovedTask = "+(movedTask==null?"NULL":movedTask.getId()));
		fine("newPoolResource = "+(newWorkforce==null?"NULL":newWorkforce.getId()));

		// Captured before solving because applyChanges overwrites the scheduled start; used only
		// in the final action log.
		String currentStartDateAsString = ModelDataAccess.getScheduledTask(movedTask)==null?"NULL":PSchedFormat.getInstance().formatTimeStamp(ModelDataAccess.getScheduledStartDate(movedTask,false));
		String newStartDateAsString =newStart==null?"NULL":PSchedFormat.getInstance().formatTimeStamp(newStart);

		fine("newStart = "+newStartDateAsString);
		fine("newEnd = "+(newEnd==null?"NULL":PSchedFormat.getInstance().formatTimeStamp(newEnd)));
		fine("newIndex = "+newIndex);
		fine("currentIndex = "+currentIndex);

		if (collector.getCpsResourceSkillCollection().size() == 0) {//no skills defined: skip skill checks
			ignoreSkill=true;
		}

		extractOptimizationParameters(collector);

		try {
			if (movedTask == null) {
				errorMessage =getFormatedText(REPAIR_NEEDS_A_TASK_AS_INPUT);
				repairOk = false;
				throw new RepairOptimizerException(errorMessage);
			}

			// Must run before extendScope, which reads these windows when choosing individuals for
			// an inserted task.
			extractZeroCapacityTimeWindows(collector);

			boolean shiftOutsideOfCalendar=ModelDataAccess.getBooleanCustomProperty(collector,CPS_REPAIR_SHIFT_OUTSIDE_OF_CALENDAR_PROPERTY,true);

			extractInfeasibilityDetailInfo = ModelDataAccess.getBooleanCustomProperty(collector,"repair.extractInfeasDetail", false);


			// Example: a breakable task dropped at 12:30 inside a 12:00 to 13:00 break window of
			// its breaks calendar is modeled as starting at 13:00.
			if (shiftOutsideOfCalendar ) newStart = updateNewStartOutsideOfCalendars(movedTask,newStart);

			// For an insertion from unperformed, adds the chosen individual assignments to
			// taskMove, so taskMove.getNewAssignments() below includes them.
			extendScope(collector, taskMove);

			// Throws before any model is built if a reassignment breaks a skill or compatibility
			// rule.
			checkSkillAddRulesCompatibility(collector, movedTask, newWorkforce, newIndex, currentIndex, newStart);

			RepairParameters parameters = collector.getCpsRepairParameters();
			sequencePriority = parameters.getSynchronizationConstraintPriority();


			// The cluster bounds the model: only its tasks get intervals, initial times and
			// objective terms.
			cluster = extractScopeCluster(collector, updatedPlan, scope, sessionTaskContext);
			fine("****** Cluster for " + movedTask.getId() + "  : " + cluster.getModulesInCluster().size() + " modules and " + cluster.getTasksInCluster().size() + " tasks");


			// A new solver per repair; the starting-point solution is filled while intervals are
			// created and becomes the warm start once the model is complete.
			cp = new IloCP();
			IloSolution startingPointSolution = cp.solution();

			createOptimizationModel(collector, scope, movedTask, newStart, newEnd, newWorkforce, newIndex, currentIndex, startingPointSolution, taskMove.getNewAssignments(), startRepairTime);
			traceTime("minimizeobj", startRepairTime);
			defineObjective(collector);
			// Time, solution and fail limits come from repairParameters.
			addOptimizationLimits(collector, repairParameters.getTimeLimit(), repairParameters.getSolutionLimit(), repairParameters.getFailLimit());
			traceTime("setStartingPoint", startRepairTime);

			addWarmStart(startingPointSolution);

			traceTime("solve model", startRepairTime);
			solve(collector, movedTask, newWorkforce, newIndex, currentIndex, startRepairTime, taskMove.getNewAssignments(), actualChange);

			traceTime("solve model done", startRepairTime);
		} catch (IloException e) {
			errorMessage =getFormatedText(INTERNAL_ERROR,e.toString());
			logger.log(Level.SEVERE,errorMessage,e);
			reportNoChange(collector, movedTask);
		} catch(IloDataException e2) {
			errorMessage =getFormatedText(INTERNAL_ERROR,e2.toString());
			logger.log(Level.SEVERE,errorMessage,e2);
			reportNoChange(collector, movedTask);
		}catch (RepairOptimizerException e3) {
			reportNoChange(collector, movedTask);
		}catch (RuntimeException e4) {
			errorMessage =getFormatedText(INTERNAL_ERROR,e4.toString());
			logger.log(Level.SEVERE,errorMessage,e4);
			reportNoChange(collector, movedTask);
		}
		fine("Repair done with "+actualChange.getTasks().size()+" changes  in " + ((new Date().getTime() - startRepairTime.getTime())) / 1000.0 + " secs");
		if (!repairOk) {
			logger.log(Level.SEVERE,"error="+errorMessage);
		}
		// The index part is left out when the two indexes sum to -2, as when both are -1.
		ModelDataAccess.logAction(collector,"Repair","Repairing " +  (cluster == null ? "0" : cluster.getTasksInCluster().size())  + " tasks. Target: "+(movedTask==null?"NULL":movedTask.getId())+
				                                     " start:"+currentStartDateAsString+
				                                     " to:" +newStartDateAsString+
				                                     (newWorkforce==null?"":" pool: "+newWorkforce.getId())+
				                                     ((currentIndex+newIndex)==-2?"":" index: "+currentIndex + " to:"+newIndex)+" "+errorMessage,startRepairTime,repairOk?"OK":"Error");

		// Non-empty text means failure, even when some changes were already recorded in
		// actualChange.
		if (errorMessage!=null && !errorMessage.isEmpty()) {
			return null;
		}else {
			return actualChange;
		}
	}

	/**
	 * Only an insertion, with a new index set and current index -1, needs extra assignments; a
	 * plain move or a reassignment keeps the task's existing ones.
	 */
	protected void extendScope(CpsCollector collector, TaskUpdate taskMove) {
		Task movedTask = taskMove.getTask();
		Date newStart = taskMove.getNewStart();
		Date newEnd = taskMove.getNewEnd();
		PoolResource newWorkforce = taskMove.getPoolResource();
		int newIndex = taskMove.getNewIndividualIndex();
		int currentIndex = taskMove.getCurrentIndividualIndex();

		if ( hasNewInsertionFromUnperformed(newWorkforce, newIndex, currentIndex)){
			ArrayList<CandidateIndividualResourceAssignment> extraAssignements = extractReservationsToInsert(collector, movedTask, newIndex, newStart, newEnd, newWorkforce);
            for (CandidateIndividualResourceAssignment assign : extraAssignements) {
            	taskMove.addNewAssignment(assign);
            }
		}
	}

	/**
	 * On success writes the solution back; otherwise tells a search stopped by a limit apart from
	 * one that ended without a solution, for the message.
	 */
	protected void solve(CpsCollector ps,Task movedTask, PoolResource newWorkforce, int newIndex, int currentIndex, Date startRepairTime, List<CandidateIndividualResourceAssignment> listOfReservationInsertions, SolutionChangeSetImpl actualChange) throws IloException, IloDataException {
		if (cp.solve()) {
			fine("Solution with objective "+cp.getObjValue()+":"+ (new Date().getTime() - startRepairTime.getTime()) + "ms");
			applyChanges(ps, movedTask, newWorkforce, newIndex, currentIndex, listOfReservationInsertions, actualChange);
		} else {
			logger.warning("No solution found.");
			errorMessage=null;
			// FailStatus shows whether the search stopped because a limit was reached.
			int failStatus =cp.getInfo(IloCP.IntInfo.FailStatus);
			if (failStatus ==  IloCP.ParameterValues.SearchStoppedByLimit.getValue()) {
				errorMessage= getFormatedText(INFEASIBLE_AFTER_TIME_LIMIT);
			}
			else {
				errorMessage=getFormatedText(INFEASIBLE_IN_SOLVE);
			}
			reportNoChange(ps, movedTask);
		}
	}

	protected void addWarmStart(IloSolution startingPointSolution) {
		cp.setStartingPoint(startingPointSolution);
	}

	/**
	 * Minimizes the summed absolute deviation of each cluster task's start from its best start.
	 * Example: a task planned at 100 that the solver starts at 120 adds 20; the moved task's best
	 * start is its requested new start unless a frozen start overrides it.
	 */
	protected void defineObjective(CpsCollector collector) throws IloException {
		IloIntExpr gapToInitialPlan = cp.intExpr();
		for (Task t : cluster.getTasksInCluster()) {
			IloIntervalVar interval = getIntervalVar(t);
			InitialTime time= initialScheduledTime.get(t.getId());

			gapToInitialPlan = cp.sum(gapToInitialPlan, cp.abs(cp.diff(cp.startOf(interval), time.getBestStartTime())));
		}
		cp.add(cp.minimize(gapToInitialPlan));
	}

	/**
	 * Builds the model in a fixed order. Initial times come first because interval creation reads
	 * them, and task intervals come before allocations because populateSequenceInfo appends to
	 * lists created there. Allocations come before no-overlap sequences, and prioritized soft
	 * constraints come last so each is tested against the full hard model. The check after
	 * allocations always propagates; the others only do when detail extraction is on.
	 */
	protected void createOptimizationModel(CpsCollector collector,  Scope scope, Task movedTask, Date newStart, Date newEnd, PoolResource newWorkforce, int newIndex, int currentIndex, IloSolution startingPointSolution, List<CandidateIndividualResourceAssignment> listOfReservationInsertions, Date startRepairTime) throws IloException {

		traceTime("propagLevel", startRepairTime);
		cp.setParameter(IloCP.IntParam.DefaultInferenceLevel,IloCP.ParameterValues.Extended);

		traceTime("extractInitialTimes", startRepairTime);
		extractInitialTimes(collector, movedTask, newStart, newEnd);

		traceTime("createActivitiesIntervalModel", startRepairTime);
		createActivitiesIntervalModel(cluster.getProjectsInCluster(), cluster.getModulesInCluster(), cluster.getTasksInCluster(),  movedTask, false, false, false, false);


		// The moved task's requested start in scheduling units, used to pin its interval.
		int movedTaskNewStartUnit = toSchedUnit(newStart);

		traceTime("loop on task group", startRepairTime);
		createIloIntervalOfTasks(movedTask, newEnd, startingPointSolution, movedTaskNewStartUnit);

		if (!propagate()) throw createBusinessException(INFEASIBLE_WITH_TIMES);

		createIloTransitionDistance(collector, cluster.getTasksInCluster());

		traceTime("loop on IndividualResourceAssignment", startRepairTime);
		createIloIntervalForAllocations(movedTask, newWorkforce, newIndex, currentIndex, startRepairTime, listOfReservationInsertions);

		try {
			if (!cp.propagate()) throw createBusinessException(INFEASIBLE_WITH_TIMES);
		}
		catch (IloException e) {
			throw createBusinessException(INFEASIBLE_WITH_TIMES);
		}

		traceTime("addIndividualResourceConstraints", startRepairTime);
		addIndividualResourceConstraints(collector, poolResourceIntervalOfSequence, movedTask);

		if (!propagate()) throw createBusinessException(INFEASIBLE_WITH_WORKFORCE);

		traceTime("addFiniteCapacityResourceConstraints", startRepairTime);
		addFiniteCapacityResourceConstraints(collector, scope);

		traceTime("addAllSynchronizationConstraints", startRepairTime);
		applySynchronizationWithScheduledTask(false);
		addAllSynchronizationConstraints(collector);

		addCustomConstraints(cp, collector);

		traceTime("applyAllPendingConstraints", startRepairTime);
		// Posting soft constraints last lets each one be kept only if it fits every hard
		// constraint posted above.
		applyAllPendingConstraints();

	}

	ScopeClusterImpl cluster = null;

	protected ScopeClusterImpl getScopeCluster() {
		return cluster;
	}

	/**
	 * Only breakable tasks are shifted, and only when the start lies strictly inside a
	 * zero-capacity window of the task's breaks calendar; a start exactly on a window edge is
	 * kept.
	 */
	protected Date updateNewStartOutsideOfCalendars(Task task, Date candidateStart) {
		CPSResourceCalendarExtractor calExtractor = getCalendarExtraction(task.getCollector());

		if (ModelDataAccess.isBreakable(task)) {
			List<? extends DateResourceAvailability> avails=calExtractor.getComputedCalendarAvailabilities(ModelDataAccess.getBreaksCalendar(task).getId(), candidateStart,candidateStart,false);
			if (null != avails) {
				for (DateResourceAvailability avail : avails) {
					if (avail.getAvailableCapacity() == 0.0) {
						if (avail.getStartDate().before(candidateStart) && avail.getEndDate().after(candidateStart)) {
							return avail.getEndDate();
						}
					}
				}
			}
		}

		return candidateStart;
	}


	/**
	 * Copies all the task's requests into relatedPoolResourceRequests and returns the first one on
	 * newWorkforce whose skill the chosen individual holds, or null when no target pool is given.
	 * It fails when the task has no request, or when a target pool is given and no request fits
	 * it. The matching request is moved to the front, so extractReservationsToInsert gives its
	 * first slot to newIndex.
	 */
	protected PoolResourceRequest extractInsertionRelatedPoolResourceRequests(Task movedTask, PoolResource newWorkforce, int newIndex, ArrayList<PoolResourceRequest> relatedPoolResourceRequests) {
		PoolResourceRequest skillCompatiblePoolResourceRequest = null;
		for (PoolResourceRequest wfr : movedTask.getPoolResourceRequests()) {
			relatedPoolResourceRequests.add(wfr);
			if (newWorkforce != null && skillCompatiblePoolResourceRequest == null && isEqual(newWorkforce, wfr.getPool())) {
				Skill wfrSkill = wfr.getSkill();
				if (isSkillCompatibleWithWorker(wfrSkill, newWorkforce, newIndex)) {
					skillCompatiblePoolResourceRequest = wfr;
				}
			}
		}
		if (relatedPoolResourceRequests.size() == 0) {
			repairOk = false;
			errorMessage = getFormatedText(INTERNAL_ERROR, "Task without poolResource request!!! " + movedTask.getId());
			throw new RepairOptimizerException(errorMessage);
		}

		if (newWorkforce!= null && skillCompatiblePoolResourceRequest == null) {
			String requiredSkills="";
			for (PoolResourceRequest wfr : relatedPoolResourceRequests) {
				requiredSkills += (requiredSkills.isEmpty() ? "" :"-" )+ wfr.getPool().getLongName()+"/"+wfr.getSkill().getLongName();
			}
			errorMessage = getFormatedText(INFEASIBLE_WITH_SKILLS,requiredSkills);
			repairOk = false;
			throw new RepairOptimizerException(errorMessage);
		}

		// Assumption : only the first poolResource request has new index ...
		if (skillCompatiblePoolResourceRequest != null && relatedPoolResourceRequests.size() > 1 && relatedPoolResourceRequests.get(0) != skillCompatiblePoolResourceRequest) {
			relatedPoolResourceRequests.remove(skillCompatiblePoolResourceRequest);
			relatedPoolResourceRequests.add(0, skillCompatiblePoolResourceRequest);
		}

		return skillCompatiblePoolResourceRequest;
	}

	/**
	 * Picks one individual per unit of requested quantity. The first slot of the matching request
	 * goes to newIndex. Every other slot scans indexes 1 to capacity, skipping individuals already
	 * picked or lacking the skill, and takes the first one whose calendar windows do not overlap
	 * the task at all. Failing that, it keeps the one with the lowest summed overlap ratio. Any
	 * slot left empty aborts the insertion with a message giving the required and found counts.
	 */
	protected ArrayList<CandidateIndividualResourceAssignment> extractReservationsToInsert(CpsCollector collector, Task movedTask, int newIndex, Date newStart, Date newEnd, PoolResource newWorkforce) {

		ArrayList<PoolResourceRequest> relatedPoolResourceRequests = new ArrayList<PoolResourceRequest>();

		PoolResourceRequest skillCompatiblePoolResourceRequest = extractInsertionRelatedPoolResourceRequests(movedTask, newWorkforce, newIndex,
				relatedPoolResourceRequests);

		ArrayList<CandidateIndividualResourceAssignment> listOfInsertion = new ArrayList<CandidateIndividualResourceAssignment>();
		// Total quantity over all requests; used only in log and error messages.
		int numberOfWorkersRequired = 0;
		for (PoolResourceRequest wfr : relatedPoolResourceRequests) {
			numberOfWorkersRequired += wfr.getQuantity();
		}

		for (PoolResourceRequest wfr : relatedPoolResourceRequests) {
			logger.fine("Looking for " + wfr.getQuantity() + " workers of skill " + wfr.getSkill().getLongName() + "  /" + numberOfWorkersRequired);
			for (int i = 0; i < wfr.getQuantity(); i++) {
				logger.fine("Look for #" + i);
				boolean workerFound = false;
				PoolResource poolResource = wfr.getPool();

				if (skillCompatiblePoolResourceRequest == null || !skillCompatiblePoolResourceRequest.equals(wfr) || i != 0) {//not selected
					CandidateIndividualResourceAssignment newResaButNotOkWithCalendar = null;

					// Starts at 1.0, so an individual whose summed overlap reaches a full task
					// duration or more is never taken as the fallback.
					double bestOverlapRatio = 1.0;

					for (int individualWFIndex = 1; individualWFIndex <= poolResource.getCapacity(); individualWFIndex++) {
						if ( ! alreadyInserted(listOfInsertion, poolResource, individualWFIndex) && isSkillCompatibleWithWorker(wfr.getSkill(), poolResource, individualWFIndex)) {

							double workerUnavailOverlapRatio=0.0;

							IndividualResource worker = ModelDataAccess.getIndividualResource(poolResource, individualWFIndex);
							// Individuals with neither a pool nor an individual calendar keep zero
							// overlap and are taken at once.
							if  (null != poolResource.getCalendar() || (worker!=null && null!= worker.getCalendar())) {
								for (DateResourceAvailability avail : zeroCapacityTimeWindows) {

									// A window counts when it belongs to the pool calendar or to
									// this individual's own calendar.
									if ((null != poolResource.getCalendar()) && isEqual(avail.getCalendar(), poolResource.getCalendar()) ||
										 (worker!=null && null!= worker.getCalendar()) && isEqual(avail.getCalendar(),worker.getCalendar())) {

										double overlapRatio = computeOverlapRatio(newStart, newEnd,avail);

										if (overlapRatio > 0.0 && ModelDataAccess.isBreakable(movedTask) &&  (null != poolResource.getCalendar()) && isEqual(avail.getCalendar(),poolResource.getCalendar())) {
											logger.finer("Breakable task inside a unavailable break"+avail.getCalendar().getId() + " from " + avail.getStartDate() +" " +  avail.getEndDate() + "  ratio = " + overlapRatio);
											overlapRatio = 0.0;//ignore known pool unavailability break when task is breakable, but consider it at individual level
										}

										if (overlapRatio > 0.0) {
											logger.finer("Unavailable " + avail.getCalendar().getId() + " from " + avail.getStartDate() +" " +  avail.getEndDate() + "  ratio = " + overlapRatio);
											workerUnavailOverlapRatio += overlapRatio;
										}
									}
								}
							}
							CandidateIndividualResourceAssignment newResa = new CandidateIndividualResourceAssignment(poolResource, individualWFIndex, movedTask, wfr.getSkill());
							if (workerUnavailOverlapRatio == 0.0) {//no any overlap at calendar/task level ==> this worker is selected
								logger.fine("Worker 100% compatible with skill & calendar found: " + individualWFIndex);
								listOfInsertion.add(newResa);
								workerFound = true;
								break;//found best worker
							} else {
								//look for better worker
								if (workerUnavailOverlapRatio < bestOverlapRatio) {
									bestOverlapRatio = workerUnavailOverlapRatio;
									newResaButNotOkWithCalendar = newResa;
								}
							}
						}
					}
					if ((!workerFound) && (newResaButNotOkWithCalendar != null)) {//best worker not completly OK
						logger.fine("Best worker selected , calendar overlap ratio:" + bestOverlapRatio + " is index:  " + newResaButNotOkWithCalendar.getIndividualIndex());
						listOfInsertion.add(newResaButNotOkWithCalendar);
						workerFound = true;
					}
				} else {
					// The matching request's first slot goes straight to the individual chosen by
					// the user, with no calendar check.
					CandidateIndividualResourceAssignment newResa = new CandidateIndividualResourceAssignment(poolResource, newIndex, movedTask, wfr.getSkill());
					listOfInsertion.add(newResa);
					workerFound = true;
					logger.fine("First worker is index:  " + newIndex);
				}
				if (!workerFound) {
					logger.fine("Cannot find new worker for " + wfr.getSkill().getLongName());
					repairOk = false;
					errorMessage = getFormatedText(INFEASIBLE_MULTI_SKILLS, movedTask.getId(), numberOfWorkersRequired, listOfInsertion.size(), wfr.getPool().getLongName() + "/" + wfr.getSkill().getLongName());
					throw new RepairOptimizerException(errorMessage);
				}
			}
		}
		return listOfInsertion;
	}

	/**
	 * Identity comparison of domain objects; also used to compare tasks.
	 */
	protected boolean isEqual(IloDomObject calendar, IloDomObject calendar2) {
		return calendar== calendar2;
	}

	/**
	 * Returns the share of the task's duration covered by the window. Example: task 8:00 to 10:00,
	 * window 9:00 to 12:00; the task starts before the window, so the overlap is min(10:00, 12:00)
	 * minus 9:00, that is 60 minutes, giving 0.5. A task strictly inside the window gives 1.0, and
	 * one spanning the whole window gives window length over task length.
	 */
	protected double computeOverlapRatio(Date newStart, Date newEnd, DateResourceAvailability avail) {
		Date zeroAvailStartDate = avail.getStartDate();
		Date zeroAvailEndDate = avail.getEndDate();
		if (newEnd.before(zeroAvailStartDate)) {
			return 0.0;
		} else if (newStart.after(zeroAvailEndDate)) {
			return 0.0;
		} else {
			double taskDuration = newEnd.getTime() - newStart.getTime();
			if (newStart.before(zeroAvailStartDate) && newEnd.after(zeroAvailEndDate)) {
				return (zeroAvailEndDate.getTime() - zeroAvailStartDate.getTime()) / taskDuration;
			}
			if (newStart.after((zeroAvailStartDate)) && newEnd.before(zeroAvailEndDate)) {
				return 1.0;
			}
			if (newStart.before((zeroAvailStartDate))) {
				return (Math.min(newEnd.getTime(), zeroAvailEndDate.getTime()) - zeroAvailStartDate.getTime()) / taskDuration;
			}
			// Remaining case: the task starts at or after the window start, so the overlap runs
			// from the task start to the earlier of the two ends.
			return (Math.min(newEnd.getTime(), zeroAvailEndDate.getTime()) - newStart.getTime()) / taskDuration;


		}
	}

	/**
	 * Applies only when an existing assignment moves from one individual to another of the same
	 * pool, with both indexes set and different. The target individual must hold the skill of the
	 * current assignment, unless that skill is null or skills are ignored. Then the allocation
	 * compatibility rules are checked at the new start.
	 */
	protected void checkSkillAddRulesCompatibility(CpsCollector collector, Task task, PoolResource newWorkforce, int newIndex, int currentIndex, Date newStart) {
		if ((newIndex != -1) && (currentIndex != -1) && (newIndex != currentIndex) && (newWorkforce !=null)) {
			IndividualResourceAssignment oldReservation = ModelDataAccess.getAnySkillIndividualResourceAssignment(task, newWorkforce, currentIndex);
			Skill oldSkill = oldReservation.getSkill();

			boolean moveIsCompatible = false;//incompatible until a matching skill is found
			if (oldSkill != null && ! ignoreSkill) {
				for (ResourceSkill skillOfWorkforce : newWorkforce.getSkills()) {
					if (skillOfWorkforce.getIndividualIndex() == newIndex) {
						if ((skillOfWorkforce.getSkill() != null) && oldSkill.equals(skillOfWorkforce.getSkill())) {
							moveIsCompatible = true;
							break;
						}
					}
				}
				if (!moveIsCompatible) {
					errorMessage = getFormatedText(INFEASIBLE_WITH_SKILLS, newWorkforce.getLongName()+"/"+oldSkill.getLongName());
					repairOk = false;
					throw new RepairOptimizerException(errorMessage);
				}
			}

			AbstractPoolResourceTaskIncompatibility incompat = ModelDataAccess.checkAllocationIncompatibility(collector,newWorkforce, newIndex,task,newStart);
			if (incompat != null){
				errorMessage = getFormatedText("InfeasibleWithCompatRule", incompat.getDescription());
				repairOk = false;
				throw new RepairOptimizerException(errorMessage);
			}
		}
	}

	/**
	 * For a breakable task, builds an intensity that also drops to 0 over this individual's own
	 * zero-capacity windows, so the task pauses there too. When the individual has no calendar, or
	 * the task asks this pool for a quantity other than 1, the base function itself is returned.
	 */
	protected IloNumToNumStepFunction computeIndividualUnavailabilityStepFunction(Task task, IloNumToNumStepFunction base, PoolResource poolResource, int poolResourceIndex) throws IloException {
		IndividualResource worker = ModelDataAccess.getIndividualResource(poolResource, poolResourceIndex);
		if (worker == null || worker.getCalendar() == null) {
			return base;
		}
		for ( PoolResourceRequest req : task.getPoolResourceRequests()) {
			if (req.getPool() == poolResource && req.getQuantity() != 1.0) {
				return base;//multi -request task
			}
		}
		// Copied so the task's shared intensity is not altered for its other allocations.
		IloNumToNumStepFunction stepFunction = base.copy();
		for (DateResourceAvailability calendarBreak : getCalendarExtraction(worker.getCollector()).getComputedCalendarAvailabilities(worker.getCalendar().getId())) {
			if (calendarBreak.getAvailableCapacity() == 0.0) {
				int startUnavailable = toSchedUnit(calendarBreak.getStartDate());
				int endUnavailable = toSchedUnit(calendarBreak.getEndDate());

			    stepFunction.setValue(startUnavailable, endUnavailable, 0.0);
			}
		}
		return stepFunction;
	}


	/**
	 * Creates the allocation interval of one task on one individual and registers it under the
	 * task and under the individual's sequence key. A breakable task with an intensity gets the
	 * individual's intensity and a size fixed to its fixed or actual duration. Requires
	 * poolResourceIntervalOfTask to hold a list for the task and initialScheduledTime to hold its
	 * times.
	 */
	protected void populateSequenceInfo(Task task,PoolResource poolResource, int poolResourceIndex) throws IloException {
		String sequencekey = Individual.getIndividualKey(poolResource, poolResourceIndex);

        IloIntervalVar allocationInterval = cp.intervalVar(task.getId()+"_"+sequencekey);
        IloNumToNumStepFunction taskIntensity = getUnavailIntensity(task);

        if ((taskIntensity != null) && ModelDataAccess.isBreakable(task)) {
        	allocationInterval.setIntensity(computeIndividualUnavailabilityStepFunction(task, taskIntensity,  poolResource, poolResourceIndex));
        	declareIntensity(allocationInterval);
        	int duration = toSchedUnit(getFixedOrActualDuration(task));

        	allocationInterval.setSizeMin(duration);
        	allocationInterval.setSizeMax(duration);
        }

        poolResourceIntervalOfTask.get(task.getId()).add(allocationInterval);
        if (! poolResourceIntervalOfSequence.containsKey(sequencekey)) {
        	poolResourceIntervalOfSequence.put(sequencekey, new ArrayList<SequenceInfo>());
        }

        int setupType = getTransitionType(task);

        poolResourceIntervalOfSequence.get(sequencekey).add(new SequenceInfo(allocationInterval, setupType, initialScheduledTime.get(task.getId()).startTime, task));

        if (! allIndividualResources.containsKey(sequencekey)) {
        	fine("Add IndividualResource " + sequencekey);
        	allIndividualResources.put(sequencekey,new Individual(poolResourceIndex, poolResource));
        }
	}

	/**
	 * Creates allocations from the collector's current assignments of modeled tasks, with the
	 * moved task's assignment on newWorkforce redirected from currentIndex to newIndex. Example: a
	 * task moved from individual 2 to 5 gets its allocation on individual 5's sequence. For an
	 * insertion, the candidate assignments are added as well. Each cluster task interval is then
	 * synchronized with all its allocations so they share its start and end.
	 */
	protected void createIloIntervalForAllocations(Task movedTask, PoolResource newWorkforce, int newIndex, int currentIndex, Date startRepairTime, List<CandidateIndividualResourceAssignment> listOfReservationInsertions) throws IloException {
		for (IndividualResourceAssignment iwa : movedTask.getCollector().getCpsIndividualResourceAssignmentCollection()) {
			Task task= iwa.getTask();

			// Assignments of tasks outside the model are skipped.
			if (! hasIntervalVar(task)) continue;

			int poolResourceIndex= iwa.getIndividualIndex();
			PoolResource poolResource= iwa.getPool();

			if ((newWorkforce != null) && (newIndex != -1)) {
				if (poolResourceIndex == currentIndex){
					if (isEqual(task,movedTask)) {
				    	if (iwa.getPool().equals(newWorkforce)) {
				    		poolResourceIndex = newIndex;
				    	}
					}
				}
			}
			populateSequenceInfo(task, poolResource, poolResourceIndex);
		}

		if (hasNewInsertionFromUnperformed(newWorkforce, newIndex, currentIndex)) {
			for (CandidateIndividualResourceAssignment insertedReservation : listOfReservationInsertions) {
				populateSequenceInfo(insertedReservation.getTask(), insertedReservation.getPoolResource(), insertedReservation.getIndividualIndex());
			}
		}

		traceTime("synchronize", startRepairTime);
		for (Task t : cluster.getTasksInCluster()) {
			ArrayList<IloIntervalVar> allIntervalAllocsOfTask = poolResourceIntervalOfTask.get(t.getId());
			logger.finer("allIntervalAllocsOfTask " + t.getId() + " size:" + allIntervalAllocsOfTask.size());
			// A task with no allocation gets no synchronize constraint and is only logged.
			if (allIntervalAllocsOfTask.size() > 0) {

		        cp.add(cp.synchronize(getIntervalVar(t), allIntervalAllocsOfTask.toArray(new IloIntervalVar[1])));
			} else {
				fine("task without allocs : " + t.getId());
			}
		}
	}

	/**
	 * Sets errorMessage as a side effect and returns the exception for the caller to throw.
	 */
	RepairOptimizerException createBusinessException(String messageId, Object... args) {
		errorMessage = getFormatedText(messageId, args);
		return new RepairOptimizerException(errorMessage);
	}

	/**
	 * Total requested quantity; zero means the task requests no pool resource.
	 */
	int getSumResourceRequests(Task t) {
		int sq=0;
		for (PoolResourceRequest r: t.getPoolResourceRequests())sq += r.getQuantity();
		return sq;
	}

	/**
	 * Sets time bounds and the warm-start value on every cluster task interval. The moved task is
	 * pinned to the requested times. Other tasks get their fixed duration, with frozen and
	 * preassigned times added as soft constraints, or are pinned when hard frozen. Tasks without
	 * initial times only get an empty allocation list.
	 */
	protected void createIloIntervalOfTasks(Task movedTask, Date newEnd, IloSolution startingPointSolution, int movedTaskNewStartUnit) throws IloException {

		// Custom property repair.addPlanHorizonEndLimit, false by default.
		boolean addPlanHorizonEndLimit=ModelDataAccess.getBooleanCustomProperty(movedTask.getCollector(), "repair.addPlanHorizonEndLimit",false);


		for (Task t : cluster.getTasksInCluster()) {

			IloIntervalVar interval = getIntervalVar(t);

			// Created for every cluster task, including those skipped just below, because
			// populateSequenceInfo appends to this list.
			poolResourceIntervalOfTask.put(t.getId(), new ArrayList<IloIntervalVar>());

			InitialTime timeInfo = initialScheduledTime.get(t.getId());

			if (timeInfo == null)	continue;

			if (isEqual(t, movedTask)) {
				int proposedEnd = toSchedUnit(newEnd);

				// A non-breakable moved task is pinned at both its start and its end.
				if (! ModelDataAccess.isBreakable(t)) {
					interval.setStartMin(movedTaskNewStartUnit);
					interval.setStartMax(movedTaskNewStartUnit);
					interval.setEndMin(proposedEnd);
					interval.setEndMax(proposedEnd);
				} else {
					// Forcing duration = fixed duration for tasks without resource request (with a frozen duration, the constraint may contradict)
					if (getSumResourceRequests(t) == 0) {
						int duration = toSchedUnit(t.getFixedDuration());
			        	interval.setSizeMin(duration);
			        	interval.setSizeMax(duration);
					}
					// Pins the start when the task is hard frozen, when the new start lies in
					// working time (nonzero intensity) or when the end lies where intensity is
					// zero or less. Otherwise the start is in a break, so the end is pinned and
					// the start may slide before the break.
					if (timeInfo.isHardFrozen() || (interval.getIntensity().getValue(movedTaskNewStartUnit) != 0.0)  || (interval.getIntensity().getValue(proposedEnd) <= 0.0)) {
						interval.setStartMin(movedTaskNewStartUnit);
						interval.setStartMax(movedTaskNewStartUnit);
					} else {
						interval.setEndMin(proposedEnd);
						interval.setEndMax(proposedEnd);
					}
				}
				// A hard-frozen moved task may not leave its frozen start.
				if (timeInfo.isHardFrozen()) {//fixStart
					if (interval.getStartMin() != timeInfo.getFrozenStartTime()) {
						throw createBusinessException(PART_OF_ACTUALS, movedTask.getId());
					}
				}
			} else {
				Duration durObj=t.getFixedDuration();
				int duration=-1;
				if (durObj!=null) {
					duration = toSchedUnit(durObj);
					logger.finer("T_" + t.getId() + " duration: " + duration+"  "+(t.getFixedDuration().convertTo(Duration.Unit.MINUTE)+"m  "+t.getFixedDuration().convertTo(Duration.Unit.SECOND)+"s"));
				}else {
					logger.finer("T_" + t.getId() + " duration: null");
				}

				// Soft bounds are posted only for values above 0, so a frozen or preassigned time
				// of 0 or below adds nothing.
				if (!timeInfo.isHardFrozen()) {
					if (duration >= 0) {
						interval.setSizeMin(duration);
						interval.setSizeMax(duration);
					}
					if (timeInfo.getFrozenStartTime()>0) {
						allCPConstraints.add(new ConstraintWithPriority(cp.eq(cp.startOf(interval), timeInfo.getFrozenStartTime()), timeInfo.priorityLevel, "Frozen start " + interval.getName()));
					}
					if (timeInfo.getFrozenEndTime()>0) {
						allCPConstraints.add(new ConstraintWithPriority(cp.eq(cp.endOf(interval), timeInfo.getFrozenEndTime()), timeInfo.priorityLevel, "Frozen end " + interval.getName()));
					}
					if (timeInfo.earliestStartTime >0) {
						allCPConstraints.add(new ConstraintWithPriority(cp.ge(cp.startOf(interval), timeInfo.earliestStartTime), timeInfo.priorityLevel, "Preassigne earliest start " + interval.getName()));
					}
					if (timeInfo.earliestEndTime >0) {
						allCPConstraints.add(new ConstraintWithPriority(cp.ge(cp.endOf(interval), timeInfo.earliestEndTime), timeInfo.priorityLevel, "Preassigne earliest end " + interval.getName()));
					}
				} else {
					interval.setStartMin(timeInfo.getFrozenStartTime());
					interval.setStartMax(timeInfo.getFrozenStartTime());
					interval.setEndMin(timeInfo.getFrozenEndTime());
					interval.setEndMax(timeInfo.getFrozenEndTime());
				}
			}

			// Tasks that are not hard frozen may not start before the current time; if their
			// latest start is already earlier, the repair fails.
			if (! timeInfo.isHardFrozen()) {
				int currentTimeSchedUnit = toSchedUnit(getCurrentDate(movedTask.getCollector()));
				if (interval.getStartMax() < currentTimeSchedUnit) {
					logger.warning("TMP TRACE before current time  tsk: " + interval.getName() + "  startMax=" + interval.getStartMax() + " currentTime=" + currentTimeSchedUnit);
					logger.warning("TMP TRACE movedTask: " + movedTask.getId() + " newStart=" + movedTaskNewStartUnit + " newEnd=" + toSchedUnit(newEnd));
					throw createBusinessException("BeforeCurrentTime", t.getId());
				}
				interval.setStartMin(Math.max(currentTimeSchedUnit,interval.getStartMin()));

				if (addPlanHorizonEndLimit) {
					int horizonEndSchedUnit= toSchedUnit(baseParameters.getEndDate());
					if (horizonEndSchedUnit >= interval.getStartMin()) {//ensure CP consistency
						interval.setEndMax(Math.min(horizonEndSchedUnit,interval.getEndMax()));
					}
				}
			}


			// Every task, hard frozen or not, starts no earlier than the plan start and its
			// project's earliest start.
			interval.setStartMin(Math.max(toSchedUnit(getPlanStartDate()), interval.getStartMin()));
			interval.setStartMin(Math.max(toSchedUnit(ModelDataAccess.getEarliestStartDate(t.getModule().getProject())), interval.getStartMin()));

			// The warm start uses the frozen start when set, else the planned start.
			startingPointSolution.setStart(interval, timeInfo.getBestStartTime());
		}
	}

	int numberOfPropagateExecuted=0;

	/**
	 * Posts a group of soft constraints and propagates. If the group fails, it is removed and
	 * split into a first half of size/2 and the rest, each tried recursively. The first half is
	 * tried first and stays posted if it succeeds, so higher-priority constraints win. Example: 5
	 * constraints fail together, halves of 2 and 3 are tried, and so on down to single ones.
	 */
	protected void applyOrRemoveConstraints(ArrayList<ConstraintWithPriority> constraints) {
		fine("try applyOrRemoveConstraints for  "+constraints.size()+ " constraints");
		int size =constraints.size();
		if (size ==0 ) {
			return;
		}
		try {

			for (ConstraintWithPriority constraint : constraints) {
				cp.add(constraint.constraint);
			}

			numberOfPropagateExecuted++;
			if (cp.propagate()) {
				fine(" added succesfully  "+constraints.size()+ " constraints");
				return;//OK succesfully added
			}
            for (ConstraintWithPriority constraint : constraints) {
                 cp.remove(constraint.constraint);
			}
			// A single constraint that fails alone is left out for good.
			if (size ==1) {
				ConstraintWithPriority ctToRemove = constraints.get(0);
				info("----> Constraint relaxed " + ctToRemove.getName() + " priority " + ctToRemove.priority);
				return;
			}
		} catch (IloException e) {
			// A solver exception while posting stops the repair, reporting the group size and its
			// first constraint's name.
			throw createBusinessException(CPOPROPAGATE_ERROR,constraints.size(),constraints.get(0).getName());
		}

		ArrayList<ConstraintWithPriority> constraintsPart1= new ArrayList<RepairOptimizer.ConstraintWithPriority>();
		ArrayList<ConstraintWithPriority> constraintsPart2= new ArrayList<RepairOptimizer.ConstraintWithPriority>();
		int index=0;
		for (ConstraintWithPriority constraint : constraints ) {
			if (index<size/2) {
				constraintsPart1.add(constraint);
			}else {
				constraintsPart2.add(constraint);
			}
			index ++;
		}
		applyOrRemoveConstraints(constraintsPart1);
		applyOrRemoveConstraints(constraintsPart2);
	}

	/**
	 * Sorting puts the highest priority first, so the halving keeps those in preference to lower
	 * ones.
	 */
	protected void applyAllPendingConstraints() throws IloException {
        fine("posting constraints with priority...");
        Collections.sort(allCPConstraints);

        applyOrRemoveConstraints(allCPConstraints);//relax constraints with a dichotomic approach

        fine("propagate called : "+numberOfPropagateExecuted+" for "+ allCPConstraints.size()+ " constraints");
        fine("Constraint posting done.");
	}

	protected void addFiniteCapacityResourceConstraints(CpsCollector collector, Scope scope) throws IloException {

		addSharedFCResourceConstraints(collector, scope);

		addFCResourceDisableConstraints(collector, scope);
	}

	/**
	 * Posted only when the scope includes shared finite capacity resources.
	 */
	protected void addSharedFCResourceConstraints(CpsCollector collector, Scope scope) throws IloException {

		if (!scope.includes(Scope.ImpactedSharedFiniteCapacityResources)) return;

    	addFiniteCapacityConstraints(collector,  false);

		if (!propagate()) throw createBusinessException(INFEASIBLE_WITH_SHARED_EQUIPMENT);
	}

	protected void addFCResourceDisableConstraints(CpsCollector collector, Scope scope) throws IloException {

		if (!scope.includes(Scope.ImpactedDisabledFiniteCapacityResources)) return;

		addFCResourceDisableConstraints(collector,  false);

		if (!propagate()) throw createBusinessException(INFEASIBLE_WITH_DISABLED_EQUIPMENT);
	}

	/**
	 * Returns true without propagating unless infeasibility detail extraction is on.
	 */
	protected boolean propagate() throws IloException{
		if (extractInfeasibilityDetailInfo) {
			return cp.propagate();
		}else {
			return true;
		}
	}

	/**
	 * Only flags the failure; the collector is not touched.
	 */
	protected void reportNoChange(CpsCollector collector, Task movedTask) {
		repairOk = false;
	}

	/**
	 * Seeds initialScheduledTime from each cluster task's scheduled time, then sets the moved
	 * task's times to the requested start and end, creating the entry when the task was
	 * unscheduled. Preassigned and actual times are layered on afterwards.
	 */
	protected void extractInitialTimes(CpsCollector collector, Task movedTask, Date newStart, Date newEnd) throws IloException {
		for (Task t : cluster.getTasksInCluster()) {
			if (t.getScheduledTime() != null) {
				ScheduledTask st = t.getScheduledTime();                                                    //inexact for break intensity task ... not necessarily an impact
				initialScheduledTime.put(st.getTask().getId(), new InitialTime(st.getTask(), toSchedUnit(st.getStartDate()), toSchedUnit(st.getEndDate())));
			}
		}
		if (!initialScheduledTime.containsKey(movedTask.getId())) {
			initialScheduledTime.put(movedTask.getId(), new InitialTime(movedTask, toSchedUnit(newStart), toSchedUnit(newEnd)));
		} else {
			initialScheduledTime.get(movedTask.getId()).setTimes(toSchedUnit(newStart), toSchedUnit(newEnd));
		}

		extractUserRequests(collector);
		extractActualTimes(collector);
	}

	protected void extractUserRequests(CpsCollector collector) throws IloException {
		for (Task task : cluster.getTasksInCluster()) {
			PreassignedTime frozenTime = ModelDataAccess.getPreassignedTime(task);
			if (frozenTime == null)	continue;

			InitialTime time = initialScheduledTime.get(task.getId());
			if (time != null) {
				time.extractPreassignedTimeInfo(frozenTime, false);//mode = repair
			}
		}
	}

	/**
	 * Applies only when the inherited considerActualTime flag is set.
	 */
	protected void extractActualTimes(CpsCollector collector) throws IloException {
		if (considerActualTime) {
			for (Task task : cluster.getTasksInCluster()) {
				ActualTaskTime actualTime = collector.getFromCpsActualTaskTimeCollection(task);
				if (actualTime == null)	continue;

				InitialTime time = initialScheduledTime.get(task.getId());
				time.extractActualTimeInfo(actualTime, false, true);//mode = repair
			}
		}
	}

	/**
	 * Writes the solved start and end into every scheduled task that has an interval, recording a
	 * change only when the start moved. A reassignment rewrites the existing assignment's index.
	 * An insertion creates the scheduled task if missing, clears the unperformed row and creates
	 * or updates the candidate assignments. The moved task and every task whose start changed form
	 * the new repair scope.
	 */
	protected void applyChanges(CpsCollector collector, Task movedTask, PoolResource newWorforce, int newIndex, int currentIndex, List<CandidateIndividualResourceAssignment> listOfReservationInsertions, SolutionChangeSetImpl actualChange) throws IloDataException, IloException {
		if (supportConflictExtraction) {
			collector.getCpsConflictCollection().clear();
		}

		Set<Task> changedTaskScope = new HashSet<Task>();
		changedTaskScope.add(movedTask);

		List<ScheduledTask> initialTimes = collector.getCpsScheduledTaskCollection();

		for (ScheduledTask st: initialTimes) {//update of start dates here
			IloIntervalVar taskInterval = getIntervalVar(st.getTask());

			if (taskInterval!=null) {
				Date newStart = schedUnitToDate(cp.getStart(taskInterval));
				Date oldStartDate = st.getStartDate();
				Date newEnd = schedUnitToDate(cp.getEnd(taskInterval));
				st.setStartDate(newStart);
				// Only a start change is reported; the end is still written below for every
				// modeled task.
				if (oldStartDate.compareTo(newStart)!=0 ){
					info("Date change for "+st.getTask().getId()+ " moved :" + ((newStart.getTime() - oldStartDate.getTime()) / 1000.0 / 60.0) + " mn   cp:"+ cp.getDomain(taskInterval)+" was: "+PSchedFormat.getInstance().formatTimeStamp(oldStartDate)+" "+PSchedFormat.getInstance().formatTimeStamp(st.getEndDate())+" becomes : "+PSchedFormat.getInstance().formatTimeStamp(st.getStartDate())+"  "+PSchedFormat.getInstance().formatTimeStamp(newEnd));
					changedTaskScope.add(st.getTask());
					actualChange.setNewTaskTime(st.getTask(),newStart,newEnd);
				}


				st.setEndDate(newEnd);
			}
		}

		// The existing assignment on currentIndex is rewritten in place to newIndex.
		if ((newWorforce != null) && (currentIndex != -1) && (newIndex != -1)) {// Change of allocation
			IndividualResourceAssignment iwa = ModelDataAccess.getAnySkillIndividualResourceAssignment(movedTask,newWorforce,currentIndex);
			iwa.setIndividualIndex(newIndex);
			actualChange.setNewTaskAssignement(movedTask, newWorforce, currentIndex, newIndex);
		}

		if (hasNewInsertionFromUnperformed(newWorforce, newIndex, currentIndex)) {
			ScheduledTask scheduledTask = ModelDataAccess.getScheduledTask(movedTask);
			if (scheduledTask==null){
				// An unperformed task has no scheduled time, so one is created from the solved
				// interval.
				scheduledTask = collector.createCpsScheduledTask();
				scheduledTask.setTask(movedTask);

				IloIntervalVar taskInterval = getIntervalVar(movedTask);

				Date newStart = schedUnitToDate(cp.getStart(taskInterval));
				Date newEnd = schedUnitToDate(cp.getEnd(taskInterval));
				scheduledTask.setStartDate(newStart);
				scheduledTask.setEndDate(newEnd);

				info("Inserted unperformed task " +movedTask.getId()+ cp.getDomain(taskInterval) +" "+ PSchedFormat.getInstance().formatTimeStamp(scheduledTask.getStartDate()));
				actualChange.setNewTaskTime(movedTask,newStart,newEnd);

			}

			List<UnperformedTask> unperformedCollection = collector.getCpsUnperformedTaskCollection();
			UnperformedTask unperformedRow = getUnperformedTask(collector, movedTask);
			if (unperformedRow != null) {
				// Removing this row marks the task as performed again.
				unperformedCollection.remove(unperformedRow);//remove unperformed condition
			} else {
				logger.severe("Should be unperformed at this stage!!!  "+movedTask.getId());
			}

			for (CandidateIndividualResourceAssignment insertion : listOfReservationInsertions) {
				IndividualResourceAssignment iwa = ModelDataAccess.getAnySkillIndividualResourceAssignment(movedTask, insertion.getPoolResource(), insertion.getIndividualIndex());

				// An assignment already present only takes the candidate's skill; a new one is
				// also reported, with -1 as the previous index.
				if (iwa == null) {
					iwa = ModelDataAccess.createIndividualResourceAssignment(movedTask, insertion.getPoolResource(), insertion.getIndividualIndex(), insertion.getSkill());
	                actualChange.setNewTaskAssignement(movedTask, insertion.getPoolResource(), -1, insertion.getIndividualIndex(), insertion.getSkill());
				} else {
					iwa.setSkill(insertion.getSkill());
				}
			}
		}
		updateRepairScope(collector,changedTaskScope);
	}

	/**
	 * Equivalent to newIndex >= 0 and currentIndex == -1, whatever newWorkforce is.
	 */
	protected boolean hasNewInsertionFromUnperformed(PoolResource newWorkforce, int newIndex, int currentIndex) {
		return (newWorkforce != null && newIndex >= 0 && currentIndex == -1) || (newWorkforce == null && newIndex >= 0 && currentIndex == -1);
	}

	/**
	 * Replaces all repair scope rows with one per changed task, and only when the collector
	 * supports the repair scope concept.
	 */
	protected static void updateRepairScope(CpsCollector collector,Set<Task> changedTaskScope) {
		if (!SolutionSelectionUtils.supportConcept(collector, RepairScope.class)) {
			return;
		}

		List<RepairScope> collec = collector.getCpsRepairScopeCollection();
		collec.clear();
		if (changedTaskScope != null) {
			for (Task t : changedTaskScope) {
				RepairScope scope  = collector.createCpsRepairScope();
				scope.setTask(t);
				collec.add(scope);
			}
		}
	}
	private static UnperformedTask getUnperformedTask(CpsCollector collector, Task movedTask) {
		return movedTask.getUnperformed();
	}

	/**
	 * Adds an unperformed row if the task has none, reporting the change only then. It removes the
	 * task's scheduled time and removes each of its assignments from the collector's assignment
	 * collection. The repair scope becomes just this task.
	 */
	public void executeMakeUnperformed(CpsCollector collector, Task unperformedTask, SolutionChangeSetImpl actualChange) {

		List<UnperformedTask> unperformedCollection = collector.getCpsUnperformedTaskCollection();
		if (getUnperformedTask(collector, unperformedTask) == null) {
            UnperformedTask ut = collector.createCpsUnperformedTask();
	        ut.setTask(unperformedTask);
	        unperformedCollection.add(ut);
	        actualChange.setTaskUnperformed(unperformedTask);
		}

        List<ScheduledTask> initialTimes = collector.getCpsScheduledTaskCollection();
        ScheduledTask scheduledTask = ModelDataAccess.getScheduledTask(unperformedTask);
        if (scheduledTask != null) {
        	initialTimes.remove(scheduledTask);
        }
        //delete all allocated skill manpower ...
        ArrayList<IndividualResourceAssignment> toBeRemovedList = new ArrayList<IndividualResourceAssignment>();
        List<IndividualResourceAssignment> existingReservations = unperformedTask.getAssignedPool();
	    for (IndividualResourceAssignment iwa : existingReservations) {
	    	toBeRemovedList.add(iwa);
	    }

        List<IndividualResourceAssignment> allReservations = collector.getCpsIndividualResourceAssignmentCollection();
        for (IndividualResourceAssignment toBeRemoved : toBeRemovedList) {
		        allReservations.remove(toBeRemoved);
		}
        Set<Task> changedTaskScope = new HashSet<Task>();
        changedTaskScope.add(unperformedTask);
        updateRepairScope(collector,changedTaskScope);
    }


	/**
	 * For each individual, orders its allocations by initial start and chains consecutive ones
	 * with different starts by soft end-before-start constraints at sequencePriority. It forbids
	 * calendar breaks for every task but the moved one and adds a no-overlap sequence with
	 * transitions by setup type. Example: starts 10, 10 and 20 give one precedence, from the
	 * second task to the third.
	 */
	protected void addIndividualResourceConstraints(CpsCollector collector, Map<String,ArrayList<SequenceInfo>> poolResourceIntervalOfSequence, Task movedTask) throws IloException {


		// Each individual key seen in populateSequenceInfo gets one sequence.
		for (Individual iwf : allIndividualResources.values()) {
			ArrayList<SequenceInfo> allInfos = poolResourceIntervalOfSequence.get(iwf.getKey());

		    Collections.sort(allInfos, new SequenceInfoComparator());

			IndividualResource worker=iwf.getIndividualResource();

		    ArrayList<DateResourceAvailability> breaks = new ArrayList<DateResourceAvailability>();
		    ArrayList<DateResourceAvailability> breaksWorkerLevel = new ArrayList<DateResourceAvailability>();


		    // Windows of the pool calendar go only into breaks; windows of the individual's own
		    // calendar go into both lists.
		    if  (null != iwf.getPool().getCalendar() || (worker!=null && null!= worker.getCalendar())) {
				for (DateResourceAvailability avail : zeroCapacityTimeWindows) {

					if ((null != iwf.getPool().getCalendar()) && isEqual(avail.getCalendar(), iwf.getPool().getCalendar())   || (worker!=null && null!= worker.getCalendar()) && isEqual(avail.getCalendar(),worker.getCalendar())) {
						assert (avail.getAvailableCapacity() == 0.0);
						breaks.add(avail);
						if (worker!=null && null!= worker.getCalendar() && isEqual(avail.getCalendar(),worker.getCalendar())) {
							breaksWorkerLevel.add(avail);
						}
					}
				}
		    }

	    	fine("no overlap on individual poolResource "+iwf.getKey());

	        //no overlap
	        IloIntervalVar[] intervals = new IloIntervalVar[allInfos.size()];
	        int[] types = new int[allInfos.size()];

	        int i = 0;
	        SequenceInfo previousInfoInSequence = null;
	        for (SequenceInfo info : allInfos) {
	            intervals[i] = info.interval;
	            fine(i+" task "+intervals[i].getName()+ " start ="+info.initialStartTime);

	            types[i] = info.setupType;
	            i++;
	            if (previousInfoInSequence != null && previousInfoInSequence.initialStartTime < info.initialStartTime) {// a task with the same initialStartTime should not have sequence constraints.
	            	addPriorityBasedConstraint(cp.endBeforeStart(previousInfoInSequence.interval, info.interval), "Sequence " + previousInfoInSequence.interval.getName() + " - " + info.interval.getName(),sequencePriority);
	            	logger.finer( previousInfoInSequence.interval.getName()+" before "+info.interval.getName());
	            }
	            // The moved task is exempt from break constraints, so the time the user chose is
	            // not rejected by a calendar.
	            if (! isEqual(info.task, movedTask)) {
					addBreakConstraint(info.interval, breaks, breaksWorkerLevel, iwf.getPool(), ModelDataAccess.isBreakable(info.task));
	            }
	            previousInfoInSequence = info;
	        }

	        // Interval types come from each task's setup type and pick the transition distance
	        // applied between consecutive intervals.
	        IloIntervalSequenceVar sequence = cp.intervalSequenceVar(intervals, types, iwf.getKey());
	        cp.add(cp.noOverlap(sequence, getIloTransitionDistanceTime()));

	    } // eo foreach PoolResource
	} // eof addIndividualResourceConstraints


	/**
	 * Breakable tasks only avoid the individual's own breaks, while non-breakable tasks avoid pool
	 * and individual breaks alike. Each break becomes a step function equal to 1 outside it and 0
	 * inside, and forbidExtent keeps the interval from covering any point where the function is 0.
	 */
	protected void addBreakConstraint(IloIntervalVar interval, ArrayList<DateResourceAvailability> breaks, ArrayList<DateResourceAvailability> breaksWorkerLevel, PoolResource poolResource, boolean isBreakable) throws IloException {
		ArrayList<DateResourceAvailability> forbidExtentBreaks = new ArrayList<DateResourceAvailability>();
		if (breaksWorkerLevel!=null) {
			forbidExtentBreaks.addAll(breaksWorkerLevel);
		}
		if (!isBreakable) {
		    forbidExtentBreaks.addAll(breaks) ;
		}
		for (DateResourceAvailability calendarBreak : forbidExtentBreaks) {
			int startUnavailable = toSchedUnit(calendarBreak.getStartDate());
			int endUnavailable = toSchedUnit(calendarBreak.getEndDate());
			assert (calendarBreak.getAvailableCapacity() == 0.0);

			IloNumToNumStepFunction f = cp.numToNumStepFunction();
			if (startUnavailable > 0) {
				f.addValue(0.0, startUnavailable, 1.0);
			}
			f.addValue(startUnavailable, endUnavailable, 0.0);
			f.addValue(endUnavailable, Integer.MAX_VALUE, 1.0);

	        // A break that the interval's current domain cannot avoid is skipped with a warning
	        // instead of being posted.
	        boolean domainFeasible = isWithinDomain(interval, startUnavailable, endUnavailable);

	        if (!domainFeasible) {
	        	logger.warning("Task time not compatible with calendar "+interval.getName()+" "+poolResource.getLongName());
	        	continue;
	        }

			cp.add(cp.forbidExtent(interval, f));
		}
	}

	/**
	 * Returns false when the current domain forces an overlap: the start must fall strictly inside
	 * the break, the end must, or the interval must span it. Example: a break from 100 to 200 with
	 * the start bounded to 120..150 gives false through the first test.
	 */
	protected boolean isWithinDomain(IloIntervalVar interval, int startUnavailable, int endUnavailable) {
		if ((cp.getStartMax(interval) < endUnavailable) && (cp.getStartMin(interval) > startUnavailable)) {
			return false;
		}
		if ((cp.getEndMax(interval) < endUnavailable) && (cp.getEndMin(interval) > startUnavailable)) {
			return false;
		}
		if ((cp.getStartMax(interval) <= startUnavailable) && (cp.getEndMin(interval) >= endUnavailable)) {
			return false;
		}
		return true;
	}

	/**
	 * Needs exactly one task in the change set, else returns null. Each registered extractor
	 * handler is initialized and then asked to extend the same cluster, in the order the factory
	 * gives, followed by one post-processing step. A duplicate on a pool resource becomes a
	 * business message naming the individual; any other exception fails the repair with an
	 * internal error.
	 */
	@Override
	public ScopeClusterImpl extractScopeCluster(CpsCollector collector, SolutionChangeSetImpl taskChange, Scope scope, SessionContext sessionTaskContext) {

		initialize(collector,sessionTaskContext);

		fine("=============");
		fine("Scope is  = " + scope.getName());
		if (taskChange.getTasks().size()!=1) {
			logger.log(Level.SEVERE,"Scope cluster extraction need a single task as seed.");
			return null;
		}
		Task targetTask = taskChange.getTasks().get(0);
		fine("targetTask = " + (targetTask==null?"NULL":targetTask.getId()));

		try {
			List<ScopeClusterExtractorHandler<CpsCollector, SolutionChangeSetImpl, Scope, ScopeClusterImpl>> clusterExtractors = CPSServiceFactory.getScopeClusterExtractorHandlers();

			cluster = createScopeCluster();
			for (ScopeClusterExtractorHandler<CpsCollector, SolutionChangeSetImpl, Scope,ScopeClusterImpl> scopeHandler : clusterExtractors) {
				scopeHandler.initialize(collector, taskChange, scope, cluster);
			    scopeHandler.extendsCluster(collector, taskChange, scope, cluster);
			}
			cluster.extractionPostProcess(collector);

		} catch (BaseScopeClusterExtractorHandlerImpl.DuplicateOnPoolResourceException ex) {
			throw createBusinessException(DUPLICATE_ON_WORKFORCE,targetTask.getId(),Individual.getIndividualName(ex.getPoolResource(),taskChange.getTaskUpdates().iterator().next().getNewIndividualIndex()));
		} catch (Exception ex) {
			errorMessage =getFormatedText(INTERNAL_ERROR,ex.toString());
			logger.log(Level.SEVERE,errorMessage,ex);
			reportNoChange(collector, targetTask);
			throw new RepairOptimizerException(errorMessage);
		}
		return cluster;
	}

	protected ScopeClusterImpl createScopeCluster() {
		return new ScopeClusterImpl();
	}

	/**
	 * A soft constraint with its priority; the constructor also names the constraint. compareTo
	 * orders higher priority first, and equal priorities compare as 0.
	 */
	public class ConstraintWithPriority implements Comparable<Object>{
		IloConstraint constraint;
		double priority;
		ConstraintWithPriority(IloConstraint aConstraint, double aPriority,String aName) {
			constraint = aConstraint;
			constraint.setName(aName);
			priority = aPriority;
		}
		@Override
		public int compareTo(Object otherConstraint) {
			if (otherConstraint==this) {
				return 0;
			}
			double otherPriority = ((ConstraintWithPriority) otherConstraint).priority;
			if (priority==otherPriority) {
				return 0;
			}
			return (priority>otherPriority)? -1:1;
		}

		protected String getName() {
			return constraint.getName();
		}
	}

	/**
	 * Defers the constraint to allCPConstraints instead of adding it to the model, so it can be
	 * relaxed later.
	 */
	@Override
	protected void addPriorityBasedConstraint(IloConstraint ct, String name, double priority) {
		allCPConstraints.add(new ConstraintWithPriority(ct, priority,"Constraint "+name));
	}

	protected class RepairOptimizerException extends RuntimeException {
		RepairOptimizerException(String msg) {
			super(msg);
		}

		private static final long serialVersionUID = -8077108424887730518L;
	}

	public boolean isRepairOk() {
		return repairOk;
	}


	@Override
	public String getErrorMessage() {

		return errorMessage;
	}

	/**
	 * True only when intervalOfTask holds exactly one element.
	 */
	@Override
	protected boolean skipSynchronizationConstraints() {
		if (intervalOfTask.size()==1) {
			return true;
		}
		return false;
	}

}
