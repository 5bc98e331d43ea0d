/*
 * Builds an IloCP constraint-programming scheduling model from a CpsCollector of projects,
 * modules, tasks, synchronizations and finite-capacity resources; solving is not done here. The
 * initialize methods read flags once from the model's custom properties and the session context,
 * and extractOptimizationParameters must then set the time unit, because every date and duration
 * passes through toSchedUnit into integer steps. Forward steps count from the epoch; in inverse
 * time they count back from inverseTimeMaxEndDate, which extractInverseTimeMax computes.
 * createActivitiesIntervalModel creates and records interval variables for projects, modules and
 * tasks in id-keyed maps. The synchronization, current-time, capacity and disable-state constraint
 * builders that run afterwards look intervals up in those maps and skip any entity that has none.
 */
package com.ibm.optx.cps.solve;

import com.ibm.optx.calendar.dmn.DateResourceAvailability;
import com.ibm.optx.cps.dmn.ActualTaskTime;
import com.ibm.optx.cps.dmn.ActualsParameters;
import com.ibm.optx.cps.dmn.BaseActivity;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.DisableFCResourceRequest;
import com.ibm.optx.cps.dmn.FCResourceRequest;
import com.ibm.optx.cps.dmn.FiniteCapacityResource;
import com.ibm.optx.cps.dmn.Module;
import com.ibm.optx.cps.dmn.ModulesSynchronization;
import com.ibm.optx.cps.dmn.OptimizationParameters;
import com.ibm.optx.cps.dmn.PoolResource;
import com.ibm.optx.cps.dmn.PoolResourceRequest;
import com.ibm.optx.cps.dmn.PreassignedTime;
import com.ibm.optx.cps.dmn.Project;
import com.ibm.optx.cps.dmn.ProjectPlanningParameters;
import com.ibm.optx.cps.dmn.RepairParameters;
import com.ibm.optx.cps.dmn.ResourceCalendar;
import com.ibm.optx.cps.dmn.ScheduledTask;
import com.ibm.optx.cps.dmn.SynchronizationType;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.dmn.TaskModuleSynchronization;
import com.ibm.optx.cps.dmn.TasksSynchronization;
import com.ibm.optx.cps.model.utils.CPSResourceCalendarExtractor;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.model.utils.SolutionSelectionUtils;
import com.ibm.optx.cps.planning.UsedCumulSegment;
import com.ibm.optx.cps.planning.data.OptimDataCollector;
import com.ibm.optx.cps.planning.result.OptimResultCollector;
import com.ibm.optx.cps.planning.result.OptimResultTask;
import com.ibm.optx.cps.utils.SnapUtils;
import com.ibm.optx.shared.solution.session.SessionContext;
import com.ibm.optx.shared.utils.Duration;

import ilog.concert.IloConstraint;
import ilog.concert.IloCumulFunctionExpr;
import ilog.concert.IloException;
import ilog.concert.IloIntervalVar;
import ilog.concert.IloNumToNumStepFunction;
import ilog.concert.IloStateFunction;
import ilog.cp.IloCP;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Base class for all modelbuilder - builds model but does not run solve.
 */
public class OptimModelBuilder extends AbstractParameterizedSolver {

	/**
	 * Term count per sub-expression in extractCumulForFCResource: a new sub-cumul opens every 1000
	 * terms and the blocks are summed at the end, so 2500 requests give three blocks.
	 */
	private static final int CUMUL_FUNCTION_BLOCK_SIZE_MAX = 1000;

	/**
	 * Base priority used when no repair parameters exist; each kind of synchronization adds its
	 * own extra, giving 10.2 for task pairs, 10.1 for task-module and 10.0 for module pairs. The
	 * value only reaches addPriorityBasedConstraint, which adds the constraint without applying
	 * it.
	 */
	private static final double DEFAULT_SYNCHRONIZATION_PRIORITY = 10.0;
	private static final double EXTRA_PRIORITY_FOR_TASK_SYNCHRONISATION = 0.2;
	private static final double EXTRA_PRIORITY_FOR_TASK_MODULE_SYNCHRONISATION = 0.1;
	private static final double EXTRA_PRIORITY_FOR_MODULE_SYNCHRONISATION = 0.0;

	/**
	 * Guards initialize(CpsCollector, SessionContext) so the combined setup runs once, until
	 * resetInitialization clears it.
	 */
	boolean initialized = false; 

	/**
	 * When true and an OptimDataCollector is set, interval names get the task's internal name as
	 * prefix and sortTaskList may order tasks by TaskPriorityComparator; the session property
	 * scheduleByInternalName can override it.
	 */
	boolean considerInternalTaskPriority = true;
	
	/**
	 * Negative synchronization delays are clamped in addSynchronizationConstraint to the fixed
	 * duration of the origin task (the target when time is inverted); the smaller-size variant
	 * clamps one step further.
	 */
	boolean limitNegativeDelayToTaskSize = true;
	boolean limitNegativeDelayToSmallerTaskSize = false;
	
	/**
	 * Set from supportConcept checks in initialize(CpsCollector); they decide whether module and
	 * task-module synchronizations are built and whether modules need intervals.
	 */
	boolean supportModulesSynchronization = false;
	boolean supportTaskModuleSynchronization = false;
	boolean supportPoolResource = false;
	boolean supportActualTimes = false;
	
	/**
	 * -1 turns the copy off; with n >= 0, createIloInterval writes the interval name into the
	 * task's long name whenever debugContext contains "Pass:n".
	 */
	int passForCopyInternalVarNameToTaskLongName = -1;
	
	/**
	 * When set, isAlreadyScheduled and getExistingResult read earlier results from it instead of
	 * from the Task's own scheduled time.
	 */
	OptimResultCollector resultCollector = null;
	OptimDataCollector inputDataExtraInfo = null; 

	/**
	 * Built by initialize(SessionContext) as "Pass:p/fwd|bwd/Iteration:i"; createIloInterval and
	 * sortTaskList match substrings of it to decide per pass.
	 */
	StringBuilder debugContext = new StringBuilder();
	
	
	protected OptimModelBuilder() {
		super();
	}
	
	/**
	 * A null context leaves every field unchanged. Each property is read with the current field
	 * value as default, so an unset property keeps the earlier setting.
	 */
	public void initialize(SessionContext sessionTaskContext) {
		if( sessionTaskContext == null )
			return;
		
		this.debugContext.append("Pass:"+sessionTaskContext.getProperty("SchedulingPass",0L));
		this.debugContext.append(this.inverseTime?"/bwd":"/fwd");

		this.debugContext.append("/Iteration:"+sessionTaskContext.getProperty("SchedulingIteration",1L));

		// Only creates a collector when none is set yet, so one injected through
		// setResultCollector is kept.
		if( this.resultCollector == null && sessionTaskContext.getProperty("useResultCollector",false))
			this.setResultCollector(new OptimResultCollector());

		this.considerInternalTaskPriority = sessionTaskContext.getProperty("scheduleByInternalName", this.considerInternalTaskPriority);
		
		this.limitNegativeDelayToTaskSize = sessionTaskContext.getProperty("optim.limitNegativeDelayToTaskSize",this.limitNegativeDelayToTaskSize);
		this.limitNegativeDelayToSmallerTaskSize = sessionTaskContext.getProperty("optim.limitNegativeDelayToSmallerTaskSize",this.limitNegativeDelayToSmallerTaskSize);
		
	}
	
	public void setResultCollector(OptimResultCollector resultCollector) {
		this.resultCollector = resultCollector;
	}
	
	public OptimResultCollector getResultCollector() {
		return this.resultCollector;
	}
	

	//
	// Methods and Data to define the Task priority order
	//
	public void setExtraDataInfo(OptimDataCollector  dataCollector) {
		this.inputDataExtraInfo = dataCollector;
	}
	
	public OptimDataCollector getExtraDataInfo() {
		return this.inputDataExtraInfo;
	}

	
	/**
	 * Reads the model's custom properties and concept support into flags; a null model leaves them
	 * as they are.
	 */
	protected void initialize(CpsCollector pschedModel) {
		if( pschedModel == null)
			return;
		
		this.addExtraTasksWhenNegativeSynchroDelay(ModelDataAccess.getBooleanCustomProperty(pschedModel,"optim.cpoExtraTasksWhenNegativeSynchroDelay", true)); 
		
		this.nameCpoEntities(ModelDataAccess.getBooleanCustomProperty(pschedModel,"optim.nameCpoEntities", true));
		
		this.passForCopyInternalVarNameToTaskLongName = ModelDataAccess.getIntCustomProperty(pschedModel, "optim.passForCopyInternalVarNameToTaskLongName", this.passForCopyInternalVarNameToTaskLongName);
		

		// The multiplier is only taken when the parameter is set; zero or negative values fall
		// back to 1.0, so the capacity conversions never scale by a non-positive factor.
		if( pschedModel.getCpsOptimizationParameters().isSetFcQuantityMultiplier())
			this.finiteCapacityConversionFactor = ModelDataAccess.getFiniteCapacityResourceQuantityMultiplier(pschedModel);
		if( this.finiteCapacityConversionFactor <= 0. )
			this.finiteCapacityConversionFactor = 1.0;
				
		this.supportActualTimes = SolutionSelectionUtils.supportConcept(pschedModel, ActualTaskTime.class);
		logger.fine("supportActualTimes = "+this.supportActualTimes);
		this.supportModulesSynchronization = SolutionSelectionUtils.supportConcept(pschedModel, ModulesSynchronization.class); 
		this.supportTaskModuleSynchronization = SolutionSelectionUtils.supportConcept(pschedModel, TaskModuleSynchronization.class); 

		
		// Pool resources count as supported only when both the resource and the request concept
		// are present.
		this.supportPoolResource = (SolutionSelectionUtils.supportConcept(pschedModel, PoolResource.class) && SolutionSelectionUtils.supportConcept(pschedModel, PoolResourceRequest.class)) ; 
	}
	
	
	/**
	 * Runs the model-based and then the session-based setup, then initParams with both, all only
	 * on the first call; later calls do nothing until resetInitialization.
	 */
	public void initialize(CpsCollector pschedModel, SessionContext sessionTaskContext) {
		if( initialized == false) {
			this.initialize(pschedModel);
			this.initialize(sessionTaskContext);
			initialized = true;
			
			initParams(pschedModel,sessionTaskContext);
		}	
	}
	
	protected void resetInitialization() {
		this.initialized = false;
	}
	
	private static Logger logger = Logger.getLogger( OptimModelBuilder.class.getName() );

	/**
	 * Set at the start of addAllSynchronizationConstraints, from the repair parameters or the
	 * default of 10.
	 */
	protected double synchronizationPriority = 0.0;
	
	/**
	 * 100 * 365 days in milliseconds after the epoch (3,153,600,000,000 ms), in long arithmetic
	 * because of 100L. createActivitiesIntervalModel turns it into maxHorizon; with a one-hour
	 * time unit that is 876,000 steps.
	 */
	private final static long latestDateMs = 100L * 365*24*60*60*1000; // 100 YEARS
	private final static Date latestDate = new Date(latestDateMs);

	/**
	 * Created lazily by the first createActivitiesIntervalModel call; every constraint builder and
	 * abort use this instance.
	 */
	IloCP cp = null;
	
	protected IloCP getIloCP() { return cp; }
		
	Level traceLevel = Level.INFO;		
	
	
	
	/**
	 * Set by extractOptimizationParameters; every step conversion divides by it, so that method
	 * must run before any toSchedUnit call.
	 */
	double secondsPerTimeUnit = 0.;
	/**
	 * Anchor for inverted time: backward steps measure the distance back from this date, and
	 * toSchedUnit throws while it is null.
	 */
	Date inverseTimeMaxEndDate = null;
	
	/**
	 * When true, no project or module intervals are created and no span constraints are added.
	 */
	boolean skipSpanConstraints = false;

	
	void skipSpanConstraints(boolean b) {
		this.skipSpanConstraints = b;
	}
	
	/**
	 * When false, intervals and constraints are created unnamed, which also makes setCtName a
	 * no-op.
	 */
	boolean nameCpoEntities = true;
	
	/**
	 * for debug purpose - enable/disable cpo naming.
	 * @param b
	 */
	public void nameCpoEntities(boolean b) {
		this.nameCpoEntities = b;
	}
			
	/**
	 * Project intervals keyed by project id; only projects with a positive tardiness cost get one.
	 */
	protected Map<String, IloIntervalVar> intervalOfProject = new HashMap<String, IloIntervalVar>();
	
	/**
	 * Task intervals keyed by task id; absent tasks and identical clones have no entry.
	 */
	protected Map<String, IloIntervalVar> intervalOfTask = new HashMap<String, IloIntervalVar>();

	/**
	 * Module intervals keyed by module id; only modules passing needIntervalForModule get one.
	 */
	protected Map<String, IloIntervalVar> intervalOfModule = new HashMap<String, IloIntervalVar>();

	public boolean hasIntervalVar(Task task) {
		return this.intervalOfTask.containsKey(task.getId());
	}
	
	/**
	 * Identical clones get no interval of their own in createActivitiesIntervalModel, so they
	 * resolve to their master's interval. The result is null for tasks left out of the model.
	 */
	public IloIntervalVar getIntervalVar(Task task) {
		Task identicalMaster = ModelDataAccess.getIdenticalMasterTask(task);
		if( identicalMaster != null)
			return this.intervalOfTask.get(identicalMaster.getId());
		else
			return this.intervalOfTask.get(task.getId());
	}

	public IloIntervalVar getIntervalVar(Module module) {
		return this.intervalOfModule.get(module.getId());
	}

	public IloIntervalVar getIntervalVar(Project project) {
		return this.intervalOfProject.get(project.getId());
	}
	
	/**
	 * Dispatches on the concrete activity type; other types and null give null.
	 */
	public IloIntervalVar getIntervalVar(BaseActivity  activity) { 
		if( activity instanceof Task )
			return getIntervalVar( (Task) activity );
		if( activity instanceof Module) 
			return getIntervalVar( (Module) activity );
		if( activity instanceof Project)
			return getIntervalVar( (Project) activity );
		return null;
	}
		
	/**
	 * Live views of the maps, so they reflect intervals added later.
	 */
	public Collection<IloIntervalVar> getAllTasksIntervalVar() {
		return this.intervalOfTask.values();
	}
	
	public Collection<IloIntervalVar> getAllModulesIntervalVar() {
		return this.intervalOfModule.values();
	}
	
	public Collection<IloIntervalVar> getAllProjectsIntervalVar() {
		return this.intervalOfProject.values();
	}

	ProjectPlanningParameters baseParameters = null;
	RepairParameters repairParameters = null;
	ActualsParameters actualsParameters = null;
	
	/**
	 * Collects every synchronization constraint added; its size is logged after all
	 * synchronizations are built.
	 */
	List<IloConstraint> allSynchronizationConstraints = new ArrayList<IloConstraint>();
	
	
	/**
	 * Lets a synchronization apply when one side has no interval but is already scheduled; see
	 * needSynchronization.
	 */
	boolean applySynchronizationWithScheduledTask = false;
	boolean addExtraTasksWhenNegativeSynchroDelay = false;
	/**
	 * Turned on directly or by setAlreadyUsedCumulProfiles; it disables the capacity-skip shortcut
	 * in applyCalandarBasedCumulProfile and enables the already-used limits.
	 */
	boolean storeUsedCumulProfiles = false;
	
	double finiteCapacityConversionFactor = 1.0;
	
	public void setFiniteCapacityConversionFactor(double d) {
		this.finiteCapacityConversionFactor=d;
	}
	
	public void storeUsedCumulProfiles(boolean b) {
		this.storeUsedCumulProfiles = b;
	}
	
	/**
	 * Suffix for dummy interval names; it is incremented per dummy, so after n dummies it reads
	 * n+1 in the summary log.
	 */
	int dummyCounter = 1;
	
	public void addExtraTasksWhenNegativeSynchroDelay(boolean b) {
		this.addExtraTasksWhenNegativeSynchroDelay = b;
	}
	
	public void applySynchronizationWithScheduledTask(boolean b) {
		 this.applySynchronizationWithScheduledTask = b;
	}
	
	
	/**
	 * Holds propagated time bounds of a task; -1 marks a bound not filled in.
	 */
	public class PropagateInfo {
		protected Task task = null;
		public PropagateInfo(Task aTask) {
			this.task = aTask;
		}
		public Task getTask() {
			return this.task;
		}
		protected int startMin =-1;
		protected int startMax =-1;
		protected int endMin =-1;
	}
	
	public static void sortPropagateInfoList(ArrayList<PropagateInfo> list) {
		Collections.sort(list, new PropagateInfoComparator());
	}

	/**
	 * Orders by startMin, then startMax, then endMin, and finally task id, so the order is total;
	 * e.g. (5,8,10) comes before (5,9,7).
	 */
	public static class PropagateInfoComparator implements Comparator<PropagateInfo> {
		public int compare(PropagateInfo info1, PropagateInfo info2){
			if( info1.startMin < info2.startMin)
				return -1;
			if( info1.startMin > info2.startMin)
				return 1;
			if( info1.startMax < info2.startMax)
				return -1;
			if( info1.startMax > info2.startMax)
				return 1;
			if( info1.endMin < info2.endMin)
				return -1;
			if( info1.endMin > info2.endMin)
				return 1;
			return info1.task.getId().compareTo(info2.task.getId());
		}
	}		

	/**
	 * Factory hook so subclasses can supply their own ModelPrefixedTime subtype.
	 */
	protected ModelPrefixedTime createModelPrefixedTimeInstance(Task task) {
		return new  ModelPrefixedTime(task);
	}

	/**
	 * Whether a preassigned priority level stands for infinite priority.
	 */
	protected boolean isPreassignedPriorityInfinity(int priorityLevel) {
			// -1 and Integer.MAX_VALUE both mean an infinite priority.
			return priorityLevel == -1 || priorityLevel == Integer.MAX_VALUE;
	}

	// Wrapper gathering the time bounds of a task from its preassigned and actual times.
	public class ModelPrefixedTime {
		/**
		 * Time bounds are in steps of the current direction; -1 means unset.
		 */
		protected Task task = null;
		public ModelPrefixedTime(Task aTask) {
			this.task = aTask;
		}
		
		/**
		 * A start counts as frozen only when earliest and latest are equal and set; earliest 120
		 * and latest 120 gives 120, while 120 and 130 gives -1.
		 */
		protected int getFrozenStartTime() {
			if( this.earliestStartTime >= 0 && this.latestStartTime == this.earliestStartTime)
				return this.earliestStartTime;
			return -1;
		}
		
		protected int getFrozenEndTime() {
			if( this.earliestEndTime >= 0 && this.latestEndTime == this.earliestEndTime)
				return this.earliestEndTime;
			return -1;
		}
		
		protected int earliestStartTime = -1;
		protected int earliestEndTime = -1;
		
		protected int latestStartTime = -1;
		protected int latestEndTime = -1;
		
		protected int priorityLevel = 0;
		
		protected boolean isPriorityInfinity() {
			return priorityLevel == -1 || priorityLevel == Integer.MAX_VALUE; 
		}
		
		/**
		 * Rejects null and dates at or before the epoch, so such dates leave the bound at -1.
		 */
		boolean isValid(Date aDate) {
			if( aDate==null || aDate.getTime() <= 0)
				return false;
			return true;
		}
		
		void setEarliestStartTime(Date aDate) {
			if( ! isValid(aDate)) return;
			// Converted in the current direction, so in inverted time the step counts back from
			// inverseTimeMaxEndDate.
			this.earliestStartTime = toSchedUnit(aDate);
		}
		
		void setLatestStartTime(Date aDate) {
			if( ! isValid(aDate)) return;
			this.latestStartTime = toSchedUnit(aDate);
		}
		
		void setEarliestEndTime(Date aDate) {
			if( ! isValid(aDate)) return;
			this.earliestEndTime = toSchedUnit(aDate);
		}
		
		void setLatestEndTime(Date aDate) {
			if( ! isValid(aDate)) return;
			this.latestEndTime = toSchedUnit(aDate);
		}
		
		
		/**
		 * Setting both bounds to the same step is what makes getFrozenStartTime return it.
		 */
		void setFixedStartTime(Date aDate) {
			setEarliestStartTime(aDate);
			setLatestStartTime(aDate);
		}

		void setFixedEndTime(Date aDate) {
			setEarliestEndTime(aDate);
			setLatestEndTime(aDate);
		}
		/**
		 * Hard frozen needs at least one frozen bound and an infinite priority level.
		 */
		boolean isHardFrozen() {
			return (getFrozenStartTime() >= 0 || getFrozenEndTime() >= 0) && isPreassignedPriorityInfinity(priorityLevel);
		}
		
		/**
		 * Extraction of the time related information from the preassigned time. 
		 * @param frozenTime
		 * @param isBackward
		 */
		void extractPreassignedTimeInfo(PreassignedTime frozenTime, boolean isBackward) {
			// Three cases: an actual carried by preassignment fixes both ends when
			// considerActualTime is on; an earliest- or latest-type preassignment not treated as
			// fixed only sets that side's bounds; any other preassignment sets earliest bounds,
			// latest bounds or both from the same dates. When both are set, start and end become
			// frozen.
			if( frozenTime == null)
				return;

			this.priorityLevel = frozenTime.getPriorityLevel();
			Date startDate = frozenTime.getStartDate();
			Date endDate = frozenTime.getEndDate();
			if( ModelDataAccess.isActualByPreassignment(frozenTime)) {
				if( considerActualTime ) {
					setFixedStartTime(startDate);
					setFixedEndTime(endDate);
					extractFrozenDuration(startDate, endDate);
				}
				
			} else {  
				// here is the handling of the preassigned time from another source  (not from Actual)

				if( !considerEarliestPreassignedAsFixedTime && ModelDataAccess.isEarliestDate(frozenTime)) {
					if( considerPreassignedEarliestTime ) {
						setEarliestStartTime(startDate);
						setEarliestEndTime(endDate);
					}
					
				} else if( !considerLatestPreassignedAsFixedTime && ModelDataAccess.isLatestDate(frozenTime)) {
					if( considerPreassignedLatestTime ) {
						setLatestStartTime(startDate);
						setLatestEndTime(endDate);
					}
					
				} else {
					// forcePreassignedFixedTime belongs to the builder, not this wrapper, so once
					// set it stays set and changes how skipTasksSynchronizationForPreassigned
					// treats later synchronizations.
					if( considerEarliestPreassignedAsFixedTime && ModelDataAccess.isEarliestDate(frozenTime))
						forcePreassignedFixedTime = true;
					if( considerLatestPreassignedAsFixedTime && ModelDataAccess.isLatestDate(frozenTime))
						forcePreassignedFixedTime = true;


					if( considerPreassignedEarliestTime || forcePreassignedFixedTime) {
						setEarliestStartTime(startDate);
						setEarliestEndTime(endDate);
					}

					if( considerPreassignedLatestTime || forcePreassignedFixedTime) {
						setLatestStartTime(startDate);
						setLatestEndTime(endDate);
					}

				}
			}
		}
		
		/**
		 * Extraction of the time related information from the actual date. 
		 * @param actualTime
		 * @param isBackward
		 * @param ignoreIfNotSartAndEndSet
		 */
		public void extractActualTimeInfo(ActualTaskTime actualTime, boolean isBackward, boolean ignoreIfNotSartAndEndSet) {
			// With ignoreIfNotSartAndEndSet, a missing start or end makes the actual be logged and
			// skipped; without it, the setters ignore the null side. When actuals are honoured,
			// both ends are fixed.
			if( actualTime == null) return;
			
			Date startDate = actualTime.getActualStart();
			Date endDate = actualTime.getActualOrEstimatedEnd();
			
			if( ignoreIfNotSartAndEndSet &&  (startDate==null || endDate == null)) {
				logger.warning("actual start info skipped as not complete for "+task.getId());
				return;
			}
			
			// if to not consider actual, just return.
			if( ! considerActualTime ) return;
			
	
			this.setFixedStartTime(startDate);
			this.setFixedEndTime(endDate);
				
			this.extractFrozenDuration(startDate,endDate);
				
			// priority is infinite
			this.priorityLevel = Integer.MAX_VALUE;
		}
		
		protected void extractFrozenDuration(Date startDate,Date endDate) {
			if( startDate == null || startDate.getTime()<=0 || endDate == null||endDate.getTime()<=0)
				return;
		}

 	}

	
	
	/**
	 * Repair and actuals parameters are read only when their concepts are supported and stay null
	 * otherwise, which makes synchronizationPriority use its default and getCurrentDate fall back
	 * to the plan start. Missing time unit, start or end date throws. For a one-hour unit,
	 * secondsPerTimeUnit becomes 3600.
	 */
	protected void extractOptimizationParameters(CpsCollector pschedModel) {
		
		this.baseParameters = pschedModel.getCpsProjectPlanningParameters();
		
		if( SolutionSelectionUtils.supportConcept(pschedModel, RepairParameters.class))
			this.repairParameters = pschedModel.getCpsRepairParameters();
		
		if( SolutionSelectionUtils.supportConcept(pschedModel, ActualsParameters.class))
			this.actualsParameters = pschedModel.getCpsActualsParameters();
		
		if( baseParameters.getTimeUnit() == null)
			throw new RuntimeException("missing TimeUnit in parameter table ProjectPlanningParameters");
		if( baseParameters.getStartDate() == null)
			throw new RuntimeException("missing StartDate in parameter table ProjectPlanningParameters");
		if( baseParameters.getEndDate() == null)
			throw new RuntimeException("missing EndDate in parameter table ProjectPlanningParameters");

		this.secondsPerTimeUnit = baseParameters.getTimeUnit().convertTo(Duration.Unit.SECOND);
	}
	
	/**
	 * Compares the synchronization type id with the given id; a null synchronization or id gives
	 * false.
	 */
	protected boolean isOfSynchroType(TasksSynchronization taskSyncro, String typeId) {
		if( taskSyncro == null || typeId == null) return false;
		return  ( typeId.equals(taskSyncro.getSynchronizationType().getId()) );
	}
	
	/**
	 * Returns true to drop a task synchronization: when either reference task is missing, when
	 * both ends are actual, or, under forcePreassignedFixedTime, when both have active fixed
	 * preassignments. For StartsAfterEnd it also depends on preassignments of origin and target
	 * and the ignore flags.
	 */
	boolean skipTasksSynchronizationForPreassigned(TasksSynchronization taskSyncro) {
		Task t1 = ModelDataAccess.getIdenticalReferenceTask(taskSyncro.getOriginTask());
		Task t2 = ModelDataAccess.getIdenticalReferenceTask(taskSyncro.getTargetTask());
		if( t1 == null  || t2 == null) return true;
		
		
		// the 2 tasks have valid and compatible actual time 
		boolean t1IsActual = false;
		boolean t2IsActual = false;
		
		if( considerActualTime) { 
			t1IsActual = ModelDataAccess.getActualTime(t1) != null;
			t2IsActual = ModelDataAccess.getActualTime(t2) != null;
			t1IsActual |= ModelDataAccess.isActiveActualByPreassignment(t1,inverseTime);
			t2IsActual |= ModelDataAccess.isActiveActualByPreassignment(t2,inverseTime);

			if( t1IsActual && t2IsActual) return true; 
			
		}
		

		// Synchronization does not apply when preassigned with infinity fixed times whatever the Synchronization type.

		boolean t1HasPreassignedFixedTime = false;
		boolean t2HasPreassignedFixedTime = false;
		// Fixed-time flags are computed only under forcePreassignedFixedTime; otherwise they stay
		// false and the fixed-time skips below never fire.
		if( forcePreassignedFixedTime) {
			t1HasPreassignedFixedTime = ModelDataAccess.hasActivePreassignedFixedTime(t1, this.inverseTime);
			t2HasPreassignedFixedTime = ModelDataAccess.hasActivePreassignedFixedTime(t2, this.inverseTime);  
			if( t1HasPreassignedFixedTime && t2HasPreassignedFixedTime) return true; 
		}
		

		// For StartsAfterEnd the origin is dropped as predecessor when it is fixed and fixed
		// successors are ignored, or has an earliest preassignment and those are ignored; the
		// target is checked the same way with the predecessor flags and latest preassignments.
		if( isOfSynchroType(taskSyncro,"StartsAfterEnd")) {

			if( !ignoreFixedTimeTaskSynchroSuccessors || !t1HasPreassignedFixedTime) { 
				if( ignoreEarliestTimeTaskSynchroSuccessors &&  ModelDataAccess.hasActivePreassignedEarliestTime(t1, inverseTime))
					return true;
			}
			else
				return true;
			
			if( !ignoreFixedTimeTaskSynchroPredecessors || !t2HasPreassignedFixedTime)  {
				if( ignoreLatestTimeTaskSynchroPredecessors && ModelDataAccess.hasActivePreassignedLatestTime(t2, inverseTime) )
					return true;
			} else
			return true;
		}
			
		return false;
	}
	
	/**
	 * Hook for subclasses; returning true skips all synchronization constraints.
	 */
	protected boolean skipSynchronizationConstraints() {
		return false;
	}

	
	protected void addAllSynchronizationConstraints(CpsCollector pschedModel) {

		// The priority is set before the relax checks, so it holds a value even when nothing is
		// added.
		this.synchronizationPriority = (this.repairParameters == null)?DEFAULT_SYNCHRONIZATION_PRIORITY:this.repairParameters.getSynchronizationConstraintPriority();
		
		if( this.isRelaxAllSynchronizations)
			return;
		
		if( this.skipSynchronizationConstraints())
			return;
		
		// Each family has its own relax flag and is built in the order tasks, task-module,
		// modules.
		if( ! this.isRelaxTasksSynchronizations)
			this.addAllTasksSynchronizationConstraints(pschedModel);
		if( ! this.isRelaxTaskModuleSynchronizations)
			this.addAllTaskModuleSynchronizationConstraints(pschedModel);
		if( ! this.isRelaxModulesSynchronizations)
			this.addAllModulesSynchronizationConstraints(pschedModel);

		if( this.addExtraTasksWhenNegativeSynchroDelay)
			logger.info("addExtraTasksWhenNegativeSynchroDelay  dummy tasks : "+this.dummyCounter);

		

		logger.info("allSynchronizationConstraints  : "+this.allSynchronizationConstraints.size());
	}

	/**
	 * A module interval exists only when needIntervalForModule holds. A side without one passes no
	 * Task, and isAlreadyScheduled(null) is false, so needSynchronization drops that pair. The
	 * relative delay passed is 0.0, so only the absolute delay counts.
	 */
	protected void addAllModulesSynchronizationConstraints(CpsCollector pschedModel) {

		if( supportModulesSynchronization) {

			logger.info("addAllModulesSynchronizationConstraints  :"+pschedModel.getCpsModulesSynchronizationCollection().size());
			
			for (ModulesSynchronization moduleSyncro : pschedModel.getCpsModulesSynchronizationCollection()) {
				Module m1 = moduleSyncro.getOriginModule();
				Module m2 = moduleSyncro.getTargetModule();
				// the synchro constraints are based on the id.
				addSynchronizationConstraint(this.intervalOfModule.get(m1.getId()), null, this.intervalOfModule.get(m2.getId()), null,
						moduleSyncro.getSynchronizationType(), ModelDataAccess.getAbsoluteDelay(moduleSyncro),
						0.0, ModelDataAccess.isDelayIsPositive(moduleSyncro),
						getDescription(moduleSyncro), synchronizationPriority + EXTRA_PRIORITY_FOR_MODULE_SYNCHRONISATION);
			}

		}
	}

	/**
	 * Only the origin task is passed, so a module target without an interval is dropped and the
	 * negative-delay clamp uses the origin task's duration.
	 */
	protected void addAllTaskModuleSynchronizationConstraints(CpsCollector pschedModel) {
		if( supportTaskModuleSynchronization) {

			logger.info("addAllTaskModuleSynchronizationConstraints  :"+pschedModel.getCpsTaskModuleSynchronizationCollection().size());

			for (TaskModuleSynchronization moduleTaskSynchro : pschedModel.getCpsTaskModuleSynchronizationCollection()) {
				Task t1 = moduleTaskSynchro.getOriginTask();
				Module m2 = moduleTaskSynchro.getTargetModule();
				addSynchronizationConstraint(this.intervalOfTask.get(t1.getId()), t1, this.intervalOfModule.get(m2.getId()), null,
						moduleTaskSynchro.getSynchronizationType(), ModelDataAccess.getAbsoluteDelay(moduleTaskSynchro),
						ModelDataAccess.getRelativeDelay(moduleTaskSynchro), ModelDataAccess.isDelayIsPositive(moduleTaskSynchro),
						getDescription(moduleTaskSynchro), synchronizationPriority + EXTRA_PRIORITY_FOR_TASK_MODULE_SYNCHRONISATION);
			}

		}
	}

	protected void addAllTasksSynchronizationConstraints(CpsCollector pschedModel) {
		logger.info("+addAllTasksSynchronizationConstraints :"+pschedModel.getCpsTasksSynchronizationCollection().size());

		for (TasksSynchronization taskSyncro : pschedModel.getCpsTasksSynchronizationCollection()) {

			Task t1 = taskSyncro.getOriginTask();
			Task t2 = taskSyncro.getTargetTask();
			
			// Clones share their master's interval through getIntervalVar, so no constraint is
			// built between them.
			if( this.isOfSynchroType(taskSyncro, "Identical")) {
				continue; // constraint not needed after Translation to CPO
			}

			if( this.skipTasksSynchronizationForPreassigned(taskSyncro))
				continue;
				
			// getIntervalVar maps clones to their master, so a synchronization touching a clone
			// binds the master's interval.
			addSynchronizationConstraint(getIntervalVar(t1), t1, getIntervalVar(t2), t2,
					taskSyncro.getSynchronizationType(),
					ModelDataAccess.getAbsoluteDelay(taskSyncro), ModelDataAccess.getRelativeDelay(taskSyncro),
					ModelDataAccess.isDelayIsPositive(taskSyncro), getDescription(taskSyncro), synchronizationPriority+EXTRA_PRIORITY_FOR_TASK_SYNCHRONISATION);
		}
	}

	/**
	 * Builds "ModulesSynchro-<target>-<type id or ?>-<origin> <description>"; the two methods
	 * below follow the same pattern for their kinds.
	 */
	protected String getDescription(ModulesSynchronization moduleSyncro) {
		return "ModulesSynchro-"+moduleSyncro.getTargetModule().getId()+"-"+(moduleSyncro.getSynchronizationType()==null?"?":moduleSyncro.getSynchronizationType().getId())+"-"+moduleSyncro.getOriginModule().getId()+" "+(moduleSyncro.getDescription()==null?"":moduleSyncro.getDescription());
	}

	protected String getDescription(TaskModuleSynchronization moduleTaskSynchro) {
		return "TaskModuleSynchro-"+moduleTaskSynchro.getTargetModule().getId()+"-"+(moduleTaskSynchro.getSynchronizationType()==null?"?":moduleTaskSynchro.getSynchronizationType().getId())+"-"+moduleTaskSynchro.getOriginTask().getId()+" "+(moduleTaskSynchro.getDescription()==null?"":moduleTaskSynchro.getDescription());
	}

	protected String getDescription(TasksSynchronization taskSyncro) {
		return "TasksSynchro-"+taskSyncro.getTargetTask().getId()+"-"+(taskSyncro.getSynchronizationType()==null?"?":taskSyncro.getSynchronizationType().getId())+"-"+taskSyncro.getOriginTask().getId()+" "+(taskSyncro.getDescription()==null?"":taskSyncro.getDescription());
	}

	/**
	 * Adds the constraint to the model, naming it first if it has no name.
	 * The priority is not applied to the model.
	 * @param ct
	 * @param name
	 * @param priority
	 */
	protected void addPriorityBasedConstraint(IloConstraint ct, String name, double priority) {

		// An IloException is printed and not rethrown, so model building continues without that
		// constraint.
		try {
			if( ct.getName() == null) setCtName(null, null, null, ct, name);
			cp.add(ct);
		} catch (IloException e) {
			e.printStackTrace();
		}
	}



	/**
	 * Without a collector, a task counts as scheduled when its scheduled time has a start for the
	 * current direction: backwardStart when inverted, startDate otherwise.
	 */
	protected boolean isAlreadyScheduled(Task t) {
		if( t == null ) return false;
	
		if( this.resultCollector != null) {
			boolean alreadyScheduled = this.resultCollector.isScheduled(t);
			return alreadyScheduled;
		} else {
			if( t.getScheduledTime() == null) return false;
			ScheduledTask st = t.getScheduledTime(); 
			if( inverseTime && st.getBackwardStart()==null ) return false; 
			if( !inverseTime && st.getStartDate()==null ) return false;
			return true;
		}
	}
	
	
	/**
	 * With both intervals present the constraint is always built. Otherwise it needs
	 * applySynchronizationWithScheduledTask, at least one interval, and the side lacking its
	 * interval already scheduled.
	 */
	boolean needSynchronization(IloIntervalVar originInterval, Task originScheduled, IloIntervalVar targetInterval, Task targetScheduled) {
		// execute only if not both null and if applySynchronizationWithScheduledTask
		if( originInterval ==null || targetInterval == null) {
			if( this.applySynchronizationWithScheduledTask == false ) return false;
			if( originInterval == null && targetInterval == null ) return false;
			if( originInterval == null && ! isAlreadyScheduled(originScheduled) ) return false;
			if( targetInterval == null && ! isAlreadyScheduled(targetScheduled) ) return false;
		}
		return true;
	}
	
	/**
	 * Without a collector, wraps the task's stored scheduled dates for the current direction in a
	 * new OptimResultTask; null when the task has no scheduled time.
	 */
	protected OptimResultTask getExistingResult(Task t) {
		if( this.resultCollector != null)
			return this.resultCollector.getTaskResult(t);
		else {
			if( t.getScheduledTime() == null)
				return null;
			ScheduledTask st = t.getScheduledTime(); 
			OptimResultTask res = new OptimResultTask(t, ModelDataAccess.getScheduledStartDate(st, this.inverseTime), ModelDataAccess.getScheduledEndDate(st, this.inverseTime) );
			return res;
		}
	}
	
	
	/**
	 * Computes the delay in steps, applies its sign and the negative-delay clamp, then for the
	 * synchronization type builds either a precedence between two intervals or a bound of the
	 * present interval against a fixed step taken from the existing result of the scheduled side.
	 * Unknown type ids add nothing.
	 */
	protected void addSynchronizationConstraint(IloIntervalVar originInterval, Task originTask,
			IloIntervalVar targetInterval, Task targetTask,
			SynchronizationType synchronizationType, Duration absoluteDelay, Double relativeDelay,
			boolean isDelayPositive, String name, double priority) {

		if( ! needSynchronization(originInterval, originTask, targetInterval, targetTask) ) return;
		
		// Existing results are fetched only for a side without interval, so originScheduled is
		// null whenever originInterval exists.
		OptimResultTask originScheduled = originInterval!=null?null:this.getExistingResult(originTask);
		OptimResultTask targetScheduled = targetInterval!=null?null:this.getExistingResult(targetTask);
		
		// A positive relative delay overrides the absolute one as a fraction of the origin minimum
		// length (of its earlier result when the origin is already scheduled); for length 10 and
		// 0.5 the delay is 5.
		int delay = absoluteDelay==null?0:toSchedUnit(absoluteDelay);
		if( relativeDelay != null && relativeDelay > 0 )
			delay = (int)( relativeDelay * (originInterval != null ? originInterval.getLengthMin() : toSchedUnit(originScheduled.getEndDate()) - toSchedUnit(originScheduled.getStartDate())));
			
		// A negative flag turns the magnitude into a negative delay; 2 hours at a one-hour unit
		// becomes -2.
		if(!isDelayPositive)
			delay *= -1;
		
		// Clamps a negative delay to the fixed duration of the origin task (target when inverted);
		// e.g. delay -5 with a 3-step task becomes -3, or -2 with the smaller-size option. Nothing
		// is clamped when that task is null.
		if( this.limitNegativeDelayToTaskSize || this.limitNegativeDelayToSmallerTaskSize) {
			if( delay < 0 && (this.inverseTime?targetTask:originTask) != null) {
				int limitDelay = toSchedUnit(this.inverseTime?targetTask.getFixedDuration():originTask.getFixedDuration());
				if( this.limitNegativeDelayToSmallerTaskSize) limitDelay--;
				if( Math.abs(delay) > limitDelay) {
					delay = -1 * limitDelay;
				}
			}
		}
		// True here, so delays after a breakable origin are counted in working time through its
		// intensity.
		boolean delayConsiderBreaks = true;

		if( logger.isLoggable(Level.FINER)) {
			logger.log(Level.FINER,"addSynchronizationConstraint "+(originInterval==null?originTask.getId():originInterval.getName())+" "+(targetInterval==null?targetTask.getId():targetInterval.getName()) +" "+name+" "+synchronizationType.getId() +" priority ="+priority);
		}

		try {
			IloConstraint ct = null;
			if( synchronizationType.getId().equals("StartsAfterEnd")) {
				// With a breakable origin and a negative delay, no direct precedence is built;
				// otherwise the origin end precedes the target start by the delay, with the pair
				// swapped when time is inverted.
				if(originInterval != null && targetInterval != null ) {
					// With breaks considered on a breakable origin, a negative delay gets no direct
					// precedence; only the dummy interval below expresses it.
					if( delay >= 0 || delayConsiderBreaks == false || !hasIntensity(originInterval) ) {
						if( inverseTime == false)
							ct = cp.endBeforeStart(originInterval, targetInterval, delay);
						else // inverse is : (identical)  endBeforeStart(targetInterval, originInterval, delay);
							ct = cp.endBeforeStart(targetInterval, originInterval, delay);
					}
					// A breakable origin gets a dummy interval that carries a non-zero delay
					// through the same break calendar.
					if( delayConsiderBreaks && delay != 0 ) {
						if( hasIntensity(originInterval) ) {
							addExtraDummyTaskDelay(originInterval,targetInterval,delay);
						}
					}

					// Negative delays may also add a dummy in front of the origin (target when
					// inverted), with the delay passed as positive.
					if( delay < 0 && this.addExtraTasksWhenNegativeSynchroDelay ) {
						addExtraDummyTaskNegativeDelay( (this.inverseTime?targetInterval:originInterval), -delay);
					}
				} else if( originInterval == null ) {
					// Forward: constraint start
					// Backward: constraint end
					int step;
					// Origin already scheduled: the target bound is the origin end plus the delay,
					// through the breaks calendar when the origin is breakable; e.g. origin end at
					// step 40 and delay 3 require target start >= 43. A calendar failure is logged
					// with both ids and rethrown.
					if( delayConsiderBreaks && ModelDataAccess.isBreakable( originScheduled.getTask())) {
						String calId = null;
						if( originTask.getTaskType() != null && originTask.getTaskType().getBreaksCalendar() != null)
							calId = originTask.getTaskType().getBreaksCalendar().getId();
						try {
							step = toSchedUnit(this.getCalendarExtraction(originTask.getCollector()).addDurationToDate(calId, originScheduled.getEndDate(), toDuration(delay*(this.inverseTime?-1:1))));
						} catch(RuntimeException e) {
							logger.severe("Outside of limit for "+(originInterval==null?originTask.getId():originInterval.getName())+" "+(targetInterval==null?targetTask.getId():targetInterval.getName())+ " "+name+" "+synchronizationType.getId());
							throw e;
						}
					} else {
						step = toSchedUnit(originScheduled.getEndDate()) + delay;
					}

					// Forward + targetInterval.getStartMax() > step ||  Backward +  targetInterval.getStartMin() < step
					if(this.inverseTime == false)
						ct = this.cp.ge(this.cp.startOf(targetInterval), step);
					else {
						ct = this.cp.le(this.cp.endOf(targetInterval), step);
						logger.severe("Danger Iterative on Backward and STARTS_AFTER_END constraint");
					}
					
				} else if( targetInterval == null ) {
					// Forward  : constraint : end
					// Backward: constraint : start
					int step;
					// Target already scheduled: the bound is the target start minus the delay,
					// through the origin's breaks calendar when the origin has an intensity;
					// without one the sign of the delay follows the direction. Forward bounds the
					// origin end from above, inverted time the origin start from below.
					if( delayConsiderBreaks && hasIntensity(originInterval) ) {
						String calId = null;
						if( originTask.getTaskType() != null && originTask.getTaskType().getBreaksCalendar() != null)
							calId = originTask.getTaskType().getBreaksCalendar().getId();
						step = toSchedUnit(this.getCalendarExtraction(originTask.getCollector()).addDurationToDate(calId, targetScheduled.getStartDate(), toDuration(-delay)));				
					} else {
						step = toSchedUnit(targetScheduled.getStartDate()) + (this.inverseTime?1:-1) * delay;
						logger.severe("Danger Iterative on Backward and STARTS_AFTER_END constraint");
					}

					if(this.inverseTime == false)  {
						ct = this.cp.le(this.cp.endOf(originInterval), step);
						logger.severe("Danger Iterative on Backward and STARTS_AFTER_END constraint");
					}
					else {
						ct = this.cp.ge(this.cp.startOf(originInterval), step);
					}
				}
			}
			else if( synchronizationType.getId().equals("StartsAtEnd")) {
				// StartsAtEnd fixes the target start at origin end plus delay; against a scheduled
				// side it becomes an equality on a step, e.g. origin ended at 40, delay 2 gives
				// target start = 42.
				if(originInterval != null && targetInterval != null ) {
					ct = cp.endAtStart(originInterval, targetInterval, delay);
				} else if( originInterval == null ) {
					// constraint : start
					int step = toSchedUnit(originScheduled.getEndDate()) + delay;
					ct = this.cp.eq(this.cp.startOf(targetInterval), step);
				} else if( targetInterval == null ) {
					// constraint : end
					int step = toSchedUnit(targetScheduled.getStartDate()) - delay;
					ct = this.cp.eq(this.cp.endOf(originInterval), step);
				}
			}
			else if( synchronizationType.getId().equals("StartsAtStart")) {
				// StartsAtStart equates the starts up to the delay; a scheduled target at step 30
				// with delay 5 fixes the origin start at 25.
				if(originInterval != null && targetInterval != null ) {
					ct = cp.startAtStart(originInterval, targetInterval, delay);
				} else if( originInterval == null ) {
					// constraint : start
					int step = toSchedUnit(originScheduled.getStartDate()) + delay;
					ct = this.cp.eq(this.cp.startOf(targetInterval), step);
				} else if( targetInterval == null ) {
					// constraint : start
					int step = toSchedUnit(targetScheduled.getStartDate()) - delay;
					ct = this.cp.eq(this.cp.startOf(originInterval), step);
				}
			}
			else if( synchronizationType.getId().equals("StartsAfterStart")) {
				// constraint : start
				if( originInterval != null  && targetInterval != null ) {
					// StartsAfterStart only bounds: the target start is at least origin start plus
					// delay, or the origin start at most target start minus delay.
					ct = cp.startBeforeStart(originInterval, targetInterval, delay);
				} else if( originInterval == null ) {
					// Forward C: start
					int step = toSchedUnit(originScheduled.getStartDate()) + delay;
					ct = this.cp.ge(this.cp.startOf(targetInterval), step);
				} else if( targetInterval == null ) {
					// Forward: constraint : start
					int step = toSchedUnit(targetScheduled.getStartDate()) - delay;
					ct = this.cp.le(this.cp.startOf(originInterval), step);
				}
			}
			else if( synchronizationType.getId().equals("EndsBeforeStart")) {
				// constraint : end
				if( originInterval != null  && targetInterval != null ) {
					// Argument order is reversed: the target must end at least delay before the
					// origin starts. With a scheduled origin starting at 50 and delay 4, the
					// target end is at most 46.
					ct = cp.endBeforeStart(targetInterval, originInterval, delay);
				} else if( originInterval == null ) {
					// Forward: constraint : end
					int step = toSchedUnit(originScheduled.getStartDate()) - delay;
					ct = this.cp.le(this.cp.endOf(targetInterval), step);
				} else if( targetInterval == null ) {
					// Forward: constraint : start
					int step = toSchedUnit(targetScheduled.getEndDate()) + delay;
					ct = this.cp.ge(this.cp.startOf(originInterval), step);
				}
			}
			else if( synchronizationType.getId().equals("EndsBeforeEnd")) {
				// constraint : end
				if( originInterval != null  && targetInterval != null ) {
					// The target end plus delay must not exceed the origin end; the scheduled-side
					// cases bound the present end by the same rule.
					ct = cp.endBeforeEnd(targetInterval, originInterval, delay);
				} else if( originInterval == null ) {
					// Forward: constraint : end
					int step = toSchedUnit(originScheduled.getEndDate()) - delay;
					ct = this.cp.le(this.cp.endOf(targetInterval), step);
				} else if( targetInterval == null ) {
					// Forward: constraint : end
					int step = toSchedUnit(targetScheduled.getEndDate()) + delay;
					ct = this.cp.ge(this.cp.endOf(originInterval), step);
				}
			}

			// The name uses the origin task, or the target task when there is no origin task; the
			// constraint is recorded before it is added.
			if( ct != null) {
				setCtName(originTask==null?targetTask:originTask,null,null,ct,"SynchronizationConstraint "+(originInterval==null?originTask.getId():originInterval.getName())+" "+(targetInterval==null?targetTask.getId():targetInterval.getName())+" "+name);
				
				this.allSynchronizationConstraints.add(ct);
				
				addPriorityBasedConstraint(ct,name,priority);
			}
		} catch (IloException ex) {

		}

	}


	/**
	 * Only acts when the interval has a fixed size not exceeding the delay; a dummy of length 1 +
	 * (delay - size) then ends where the interval starts. For size 3 and delay 5, the dummy is 3
	 * steps long.
	 */
	protected void addExtraDummyTaskNegativeDelay(IloIntervalVar originInterval, int delayAsPositive) throws IloException {

		// if no one else could schedule on origin interval, add extra task
		if( delayAsPositive >= originInterval.getSizeMax() && originInterval.getSizeMax() == originInterval.getSizeMin()) {

			int duration = 1 + (delayAsPositive-originInterval.getSizeMax());

			IloIntervalVar dummyInterval = this.createIloInterval(duration, "DUMMYNegDelay"+this.dummyCounter++);
			IloConstraint ct = cp.endAtStart(dummyInterval, originInterval);
			setCtName(null,null,null,ct,"ExtraDummyNegDelayStartendAtStart "+originInterval.getName());
			cp.add(ct);

		}
	}
	
	
 	/**
 	 * Intervals that were given an intensity step function; membership is what marks an interval
 	 * as breakable for the delay and forbid-start logic.
 	 */
 	HashSet<IloIntervalVar> intervalWithIntensity = new HashSet<IloIntervalVar>();
 	
 	boolean hasIntensity( IloIntervalVar intervalVar) {
 		return this.intervalWithIntensity.contains(intervalVar);
 	}

 	void declareIntensity( IloIntervalVar intervalVar) {
 		this.intervalWithIntensity.add(intervalVar);
 	}

 	
 	/**
	 * Add an interval with fixed duration delay between both setup based on the delay.
	 * @param from
	 * @param to
	 * @param delay
	 * @throws IloException
	 */
	protected void addExtraDummyTaskDelay(IloIntervalVar from, IloIntervalVar to, int delay) throws IloException {
		// The dummy has the delay's absolute size and the origin's intensity, so its length
		// stretches over the same breaks. A positive delay chains origin end, dummy and target
		// start. A negative delay makes the dummy end with the origin and lets the target start no
		// earlier than the dummy start. Roles swap when time is inverted. Forward, delay 4 and no
		// break: origin ends at 10, dummy runs 10..14, target starts at 14 or later.
		if( delay != 0 && hasIntensity(from) ) {

			IloIntervalVar dummyInterval = this.createIloInterval(Math.abs(delay),"DUMMYDelay"+this.dummyCounter++);
			dummyInterval.setIntensity(from.getIntensity());
			declareIntensity(dummyInterval);

			IloConstraint ct = null;
			if( delay>0) 
				ct = cp.endAtStart((this.inverseTime?to:from), dummyInterval);
			else 
				ct = cp.endAtEnd((this.inverseTime?to:from), dummyInterval);
				
			setCtName(null,null,null,ct,"ExtraDummyDelayendAtStart "+from.getName()+"-"+to.getName());
			cp.add(ct);

			if( delay>0) 
				ct = cp.endBeforeStart(dummyInterval, (this.inverseTime?from:to));
			else 
				ct = cp.startBeforeStart(dummyInterval, (this.inverseTime?from:to));
			setCtName(null,null,null,ct,"ExtraDummyDelayendBeforeStart "+from.getName()+"-"+to.getName());
			cp.add(ct);
			
		}
	}
	
	/**
	 * General method to apply module earliestDate/latestDate to task
	 * @param task
	 * @param interval
	 * @param applyEarliestStart
	 * @param applyLatestEnd
	 */
	protected void addModuleBasedTimeWindow(Task task, IloIntervalVar interval, boolean applyEarliestStart, boolean applyLatestEnd) {
		
		// Walks from the task's module up through every parent, applying each level's earliest
		// start and latest end to the task interval.
		Module parentModule = task.getModule();
		int cpt=0;
		while(parentModule != null) {
			if(  applyEarliestStart && SolutionSelectionUtils.supportEarliestStartDate(parentModule) )
				addEarliestStart(interval, ModelDataAccess.getEarliestStartDate(parentModule));
			if(  applyLatestEnd  && SolutionSelectionUtils.supportLatestEndDate(parentModule) )
				addLatestEnd(interval, ModelDataAccess.getLatestEndDate(parentModule));
			
			parentModule = parentModule.getParentModule();
			// Throws once more than a thousand parent steps are taken, which stops a parent chain
			// that loops.
			if( cpt++ > 1000)
				throw new RuntimeException("Parent Module loop for task "+task.getId());
		}
	}
		
	/**
	 * Forward-only by assertion; a task counts as performed when it has a scheduled time.
	 */
	protected boolean isNotUnperformed(Task task) {
		assert( this.inverseTime == false);
		return task.getScheduledTime() != null;
	}


	/**
	 * Created on first use by getCalendarExtraction and reused for every later collector.
	 */
	CPSResourceCalendarExtractor  _calendarExtraction = null;

	/**
	 * Forbid start of breakable tasks on breaks. This is needed when the interval is added
	 * @throws IloException 
	 * 
	 */
	protected void addForbidStartOnBreakConstraint( IloIntervalVar interval, Task task) throws IloException {
		// Breakable tasks get no forbid-start constraint when they have an actual time, a
		// preassignment with both dates, a start anchored in the current direction (preassigned
		// start forward, preassigned end backward), or zero duration with a preassigned end going
		// forward.
		if( this.isRelaxForbidStartOnBreakConstraint)
			return;

		if( this.isRelaxBreakableTasks == false && ModelDataAccess.isBreakable(task) ) {
			
			// do not set constraint if actual exist
			ActualTaskTime actual = ModelDataAccess.getActualTime(task);
			if( actual != null ) {
				return;  // no break constraint
			}
			
			PreassignedTime preassigned = ModelDataAccess.getActivePreassignedTime(task,this.inverseTime);
			if( preassigned != null && preassigned.getStartDate() != null && preassigned.getEndDate() != null ) {
				return;  // no break constraint
			}
			
			if( preassigned != null && preassigned.getEndDate() != null && this.inverseTime ) {
				return;  // no break constraint
			}
			
			if( preassigned != null && preassigned.getStartDate() != null && !this.inverseTime ) {
				return;  // no break constraint
			}
			
			if( preassigned != null && task.getFixedDuration().toDouble() == 0 && preassigned.getEndDate()!=null && !this.inverseTime ) {
				return;  // no break constraint
			}
			
			// The interval is looked up by task id when the caller passes none; only intervals
			// with an intensity are constrained.
			if( interval == null)
				interval = this.intervalOfTask.get(task.getId());
			
			if( interval != null && hasIntensity(interval)) {
				// forbidStart uses the intensity so starts are barred where intensity is 0.
				IloConstraint ct = cp.forbidStart(interval,interval.getIntensity());
				setCtName(task, null, null,ct,"ForbidStartOnBreakConstraint");
				cp.add(ct);
			}
			
		}
	}


	/**
	 * Latest date of the planning horizon.
	 * @return
	 */
	protected Date getLatestDate() {
		return latestDate;
	}
	
	/**
	 * Create if needed the CPS resource calendar extraction
	 * 
	 * @return CPSResourceCalendarExtractor
	 */
	protected CPSResourceCalendarExtractor getCalendarExtraction(CpsCollector collector) {
		// The first collector passed decides the instance; later calls return the cached one
		// whatever collector they pass.
		if( _calendarExtraction == null) 
			_calendarExtraction = CPSResourceCalendarExtractor.getInstance(collector);

		return _calendarExtraction;
	}

	
	/**
	 * Create an IloIntervalVar named after the task, prefixed by its internal name or "ZA"
	 * @param task
	 * @return
	 * @throws IloException
	 */
	protected IloIntervalVar createIloInterval(Task task) throws IloException {
		// Names are the task id prefixed by "ZA" or by the internal name plus "-"; internal name
		// "P01" and task "T7" give "P01-T7", with no internal name "ZAT7".
		String prefix = "ZA";
		if( this.considerInternalTaskPriority && this.inputDataExtraInfo != null ) {
			String fullSortCriteriaName =  this.inputDataExtraInfo.getInternalName(task);
			if( fullSortCriteriaName != null && !fullSortCriteriaName.isEmpty() ) {
				prefix = fullSortCriteriaName+"-";
			}
		}
		String name = prefix+task.getId();
		if( this.passForCopyInternalVarNameToTaskLongName >= 0) 
			if(	this.debugContext.toString().contains("Pass:"+passForCopyInternalVarNameToTaskLongName)) 
				task.setLongName(name);
		
		return this.nameCpoEntities?cp.intervalVar(name):cp.intervalVar();
	}
	
	/**
	 * Create an IloIntervalVar with name 
	 * @param name
	 * @return
	 * @throws IloException
	 */
	protected IloIntervalVar createIloInterval(String name) throws IloException {
		// Non-task intervals get the "ZZ" prefix, so projects, modules and dummies stay apart from
		// task names.
		return this.nameCpoEntities?cp.intervalVar("ZZ"+name):cp.intervalVar();
	}
	
	protected IloIntervalVar createIloInterval(int duration, String name ) throws IloException {
		// Fixed-size variant used for dummy delay intervals; the size is in steps.
		return this.nameCpoEntities?cp.intervalVar(duration,"ZZ"+name):cp.intervalVar(duration);
	}

	/**
	 * In case of intervals has breaks - extract the number to num stepfunction
	 */
	protected IloNumToNumStepFunction getUnavailIntensity(Task task) {
		// Returns the breaks function only for a task whose interval was given an intensity; null
		// otherwise.
		IloIntervalVar itv = this.getIntervalVar(task);
		if( itv == null )
			return null;
		if( !this.hasIntensity(itv) )
			return null; // none
		return itv.getIntensity();
	}
	
	protected Duration getFixedOrActualDuration(Task task) {
		// An actual time gives the elapsed seconds between actual start and actual-or-estimated
		// end, e.g. 9:00 to 11:30 gives 9000 seconds; otherwise the task's fixed duration.
		ActualTaskTime actual = ModelDataAccess.getActualTime(task);
		if( actual != null)
			return new Duration( (actual.getActualOrEstimatedEnd().getTime()-actual.getActualStart().getTime())/1000 );
		return task.getFixedDuration();
	}

	
	public static class TaskPriorityComparator implements Comparator<Task>{
		
		OptimDataCollector inputDataExtraInfo = null;
		
		public TaskPriorityComparator(OptimDataCollector inputDataExtraInfo) {
			this.inputDataExtraInfo  = inputDataExtraInfo;
		}
		
		/**
		 * Without a data collector every task falls back to "ZZZZ" plus its id, so tasks are
		 * ordered by id alone; named tasks sort by internal name ahead of unnamed ones beginning
		 * "ZZZZ".
		 */
		public int compare(Task t1, Task t2){

			String crit1 = (this.inputDataExtraInfo==null?null:this.inputDataExtraInfo.getInternalName(t1));
			String crit2 = (this.inputDataExtraInfo==null?null:this.inputDataExtraInfo.getInternalName(t2));
			
			// tasks without internal name are prefixed with 'ZZZZ' to put them at the end of the list 
			String s1 = crit1==null?"ZZZZ"+t1.getId():crit1;
			String s2 = crit2==null?"ZZZZ"+t2.getId():crit2;

			return s1.compareTo(s2);
		}
	}
	
	
	
	
	/**
	 * Creates the task intervals in sorted order, after project and module intervals when spans
	 * are kept. Each task gets horizon bounds, an optional break intensity, time windows, a fixed
	 * size and span membership. Span constraints are added once every child is known. Duplicate
	 * task ids throw after the loop.
	 */
	void createActivitiesIntervalModel(Collection<Project> projects,
			Collection<Module> modules, Collection<Task> tasks, Task blockedTask, boolean setDuration, boolean applyEarliestDate,
			boolean applyLatestDate, boolean skipUnperformedTask) 
	{		
		if( this.cp == null) {
			// The solver is created once and kept for every later build step.
			this.cp =  new IloCP();
			logCpoVersion();
		}
		
		try {
			
			// The horizon is always computed forward from latestDate, so it is the same in both
			// directions.
			int maxHorizon = this.toSchedUnitForward(latestDate);

			Map<String, ArrayList<IloIntervalVar>> spanOfModule = new HashMap<String, ArrayList<IloIntervalVar>>();
			Map<String, ArrayList<IloIntervalVar>> spanOfProject = new HashMap<String, ArrayList<IloIntervalVar>>();

			
			if( !this.skipSpanConstraints) {
				for (Project p : projects) {
					// Projects get an interval only with a positive tardiness cost; others have no
					// interval and no span.
					if(needIntervalForproject(p)) {
						IloIntervalVar interval = this.createIloInterval(p.getId());
						interval.setStartMin(0);
						interval.setStartMax(maxHorizon);
						interval.setEndMin(0);
						interval.setEndMax(maxHorizon);
						
						this.intervalOfProject.put(p.getId(), interval);
						spanOfProject.put(p.getId(), new ArrayList<IloIntervalVar>());
						
						if( applyEarliestDate && SolutionSelectionUtils.supportEarliestStartDate(p) ) {
							addEarliestStart(interval, ModelDataAccess.getEarliestStartDate(p));
						}
						
						if( applyLatestDate && SolutionSelectionUtils.supportLatestEndDate(p)) {
							addLatestEnd(interval, ModelDataAccess.getLatestEndDate(p));
						}

					}
				}
			}


			logger.info("create IloIntervalVar for modules  "+modules.size());
			if( !this.skipSpanConstraints) {
				for (Module m : modules) {
					if(needIntervalForModule(m) ) {

						IloIntervalVar interval = this.createIloInterval(m.getId());
						interval.setStartMin(0);
						interval.setStartMax(maxHorizon);
						interval.setEndMin(0);
						interval.setEndMax(maxHorizon);

						// Modules become optional when unperformed tasks may be skipped, so a
						// module whose tasks are all absent can be absent too.
						if( skipUnperformedTask ) {
							interval.setOptional();
						}

						this.intervalOfModule.put(m.getId(), interval);
						// assume root module is included into project
						if( spanOfProject.get(m.getProject().getId()) != null)
							spanOfProject.get(m.getProject().getId()).add(interval);


						spanOfModule.put(m.getId(), new ArrayList<IloIntervalVar>());

						if( m.getParentModule() != null) {
							if( ! spanOfModule.containsKey(m.getParentModule().getId()))
								spanOfModule.put(m.getParentModule().getId(), new ArrayList<IloIntervalVar>());
							// The child's interval joins its parent module's span list, created
							// here when the parent has none yet.
							spanOfModule.get(m.getParentModule().getId()).add(interval);
						}

						if( applyEarliestDate && SolutionSelectionUtils.supportEarliestStartDate(m) ) {
							addEarliestStart(interval, m.getEarliestStartDate());
						}

						if( applyLatestDate && SolutionSelectionUtils.supportLatestEndDate(m)) {
							addLatestEnd(interval, ModelDataAccess.getLatestEndDate(m));
						}


					}
				}
			}


			logger.info("create IloIntervalVar for tasks  "+tasks.size());
			int noOfTaskIdDuplicates = 0;

			// Sorting changes creation order and hence the interval order seen by the solver.
			Collection<Task> sortedTaskList = sortTaskList(tasks);
			for (Task t : sortedTaskList) {
				
				// Clones reuse the master interval through getIntervalVar.
				if( isIdenticalClone(t)) 
					continue;

				boolean ignoreActualInPast = false;
				
				if ( ignoreActualInPast ) {
					ActualTaskTime actualTime = ModelDataAccess.getActualTime(t);
					if ( ! this.inverseTime && actualTime != null && 
							actualTime.getActualOrEstimatedEnd().before(getCurrentDate(actualTime.getCollector())) )
						continue;
				}


				IloIntervalVar interval = createIloInterval(t); 
				logger.finer("intervalVar "+interval.getStartMin()+" "+interval.getStartMax()+" -- "+interval.getEndMin()+" "+interval.getEndMax());

				// Each task starts with the full horizon 0..maxHorizon;
				// computeUnavailabilityStepFunction below relies on these bounds.
				interval.setStartMin(0);
				interval.setStartMax(maxHorizon);
				interval.setEndMin(0);
				interval.setEndMax(maxHorizon);


				// The blocked task keeps its intensity but gets no forbid-start constraint.
				IloNumToNumStepFunction unavailabilityStepFunction = computeUnavailabilityStepFunction(t, interval);
				if( unavailabilityStepFunction != null ) {
					interval.setIntensity(unavailabilityStepFunction);
					declareIntensity(interval);
					if(blockedTask!=t)
						addForbidStartOnBreakConstraint(interval,t);
				}

				logger.finer("intervalVar "+interval.getStartMin()+" "+interval.getStartMax()+" -- "+interval.getEndMin()+" "+interval.getEndMax());

				// Unperformed tasks and tasks of inactive modules become absent and are never
				// stored in intervalOfTask or added, so later builders find no interval and skip
				// them.
				if( ( skipUnperformedTask && !isNotUnperformed(t)) || ModelDataAccess.isPartOfInactiveModule(t)) {
					logger.fine("set optional :"+t.getId());
					interval.setOptional();
					interval.setAbsent();
					continue;
				}

				// A duplicate id replaces the earlier entry; after more than 100 duplicates the
				// loop stops, and any duplicate makes the method throw after the loop.
				if( intervalOfTask.get(t.getId()) != null) {
					logger.severe("ERROR ---------------> duplicate ID for task !!! not acceptable"+t.getId());
					if( ++noOfTaskIdDuplicates > 100)
						break;
				}

				intervalOfTask.put(t.getId(), interval);


				if( spanOfModule==null)
					throw new RuntimeException("createActivitiesIntervalModel-spanOfModule is null ?!?");
				if( t.getModule()==null)
					throw new RuntimeException("createActivitiesIntervalModel-t.getModule() is null ?!?"+t.getId());
				
				// Module span tasks are tied to their module by equalities instead of joining its
				// span.
				if( ! skipSpanConstraints && ! ModelDataAccess.isModuleSpanTask(t) && spanOfModule.containsKey(t.getModule().getId())) {
					spanOfModule.get(t.getModule().getId()).add(interval);
				}

				// Forward mode always applies the plan start date as an earliest start; task and
				// project earliest dates are forward-only, while latest dates apply in both
				// directions.
				if( !ModelDataAccess.hasActivePreassignedFixedTime(t, this.inverseTime) ) { // if preassigned fixed time -> no more constraints
					if( this.inverseTime == false ) addEarliestStart(interval, getPlanStartDate());
					if( applyEarliestDate && this.inverseTime == false ) {
						addEarliestStart(interval, ModelDataAccess.getEarliestStartDate(t));
						if( t.getModule() != null && SolutionSelectionUtils.supportEarliestStartDate(t.getModule().getProject()) )
							addEarliestStart(interval, t.getModule().getProject().getEarliestStartDate());
					}

					if( applyLatestDate ) {
						addLatestEnd(interval, ModelDataAccess.getLatestEndDate(t));
						if( t.getModule() != null && SolutionSelectionUtils.supportLatestEndDate(t.getModule().getProject()) )
							addLatestEnd(interval, ModelDataAccess.getLatestEndDate(t.getModule().getProject()));
					}
					addModuleBasedTimeWindow(t, interval, applyEarliestDate, applyLatestDate);
				}

				// The size is the fixed or actual duration rounded up to steps; 90 minutes at a
				// one-hour unit gives 2.
				if( setDuration ) {
					Duration durationObj = this.getFixedOrActualDuration(t);
					if( durationObj != null ) {
						int duration  = toSchedUnit(durationObj);
						interval.setSizeMin(duration);
						interval.setSizeMax(duration);
					}
				}

				if( ModelDataAccess.isModuleSpanTask(t))
					this.synchronizeModuleSpanTaskToModule(t);

				// The interval is added only after all its bounds and constraints are set.
				cp.add(interval);
			}


			if( noOfTaskIdDuplicates > 0) {
				throw new RuntimeException("Duplicate in task ids cannot continue solve!!!!");
			}

			// Spans are added last so every child interval is already registered;
			// addSpanConstraint skips entities without an interval or with an empty list.
			if( !skipSpanConstraints) {
				// add span constraints to projects
				for (Project p : projects) {
					addSpanConstraint(this.intervalOfProject.get(p.getId()), spanOfProject.get(p.getId()));
				}

				// add span constraints to modules
				for (Module m : modules) {
					addSpanConstraint(this.intervalOfModule.get(m.getId()), spanOfModule.get(m.getId()));
				}
			}

		}
		catch (IloException e) {
			// IloException is logged and rethrown as RuntimeException, ending model building.
			logger.log( Level.SEVERE, e.toString(), e );
			throw new RuntimeException(e.toString());
		}

		logger.info("number of intervalOfTask  = "+this.intervalOfTask.size());
		logger.fine("CPO model: activities "+projects.size() +" + " + modules.size() +" + "+ tasks.size());

	}


	/**
	 * Constrains a module span task to start and end with its module.
	 * 
	 * @param task
	 * @throws IloException
	 */
	protected void synchronizeModuleSpanTaskToModule(Task task) throws IloException {
		// Both start and end of the span task are made equal to its module's; nothing is added
		// when either interval is missing.
		Module module = ModelDataAccess.getModuleOfSpanTask(task);
		IloIntervalVar moduleInterval = this.intervalOfModule.get(module.getId());
		IloIntervalVar taskInterval = this.getIntervalVar(task);
		if( moduleInterval == null || taskInterval == null) return;

		IloConstraint ct = this.cp.eq(this.cp.startOf(moduleInterval), this.cp.startOf(taskInterval));
		setCtName(task,null,null,ct,"SynchronizeModuleSpanTaskToModuleStart "+task.getId());
		cp.add(ct);

		IloConstraint ct1 = this.cp.eq(this.cp.endOf(moduleInterval), this.cp.endOf(taskInterval));
		setCtName(task,null,null,ct1,"SynchronizeModuleSpanTaskToModuleEnd "+task.getId());
		cp.add(ct1);
	}
	

	
	protected Collection<Task> sortTaskList(Collection<Task> tasks) {

		// The collector is taken from the first task, so an empty list returns unchanged.
		if( tasks.size() == 0)
			return tasks;
		
		CpsCollector pschedModel = tasks.iterator().next().getCollector();
		// Sorting happens only when the optim.displaySortTasks property is true; the result is a
		// sorted copy and the input list is left unchanged.
		boolean sortTaskInputList = ModelDataAccess.getBooleanCustomProperty(pschedModel, "optim.displaySortTasks", false);
		if ( sortTaskInputList ) {
			ArrayList<Task> sortedTaskList = new ArrayList<Task>();
			sortedTaskList.addAll(tasks);

			if( sortedTaskList.size() > 0 &&  this.considerInternalTaskPriority) {

				boolean driveByInternalPriority = ModelDataAccess.getBooleanCustomProperty(sortedTaskList.get(0).getCollector(), "leveling.driveByInternalPriority", true);
				boolean driveByTotalFloat = ModelDataAccess.getBooleanCustomProperty(sortedTaskList.get(0).getCollector(), "leveling.useTotalFloat", false);
				// Sorting needs considerInternalTaskPriority and either leveling property; the
				// order is logged for every pass except when the context contains "Pass:1".
				if(  driveByInternalPriority || driveByTotalFloat )
				{
					Collections.sort( sortedTaskList, new TaskPriorityComparator(this.inputDataExtraInfo));
					
					if( this.debugContext.toString().contains("Pass:1") == false) {
						logger.fine(" Sorted tasks for pass "+debugContext.toString());
						for (Task t : sortedTaskList) {
							 String internalName = inputDataExtraInfo==null?t.getId():inputDataExtraInfo.getInternalName(t);
							 logger.fine(" "+t.getId()+"/"+internalName);
							 
						}
						logger.fine("\n DONE Sorted tasks for pass "+debugContext.toString());
					}
				}
			}
			return sortedTaskList;
		} 
		else {
			return tasks;  // not sorted
		}
	}


	protected void logCpoVersion() {
		// Any failure to read the version is ignored; only logging depends on it.
		try {
			logger.info("CPO version is "+cp.getVersion());
		} catch (IloException e) {
		}
	}


	protected boolean isIdenticalClone(Task t) {
		Task master = ModelDataAccess.getIdenticalMasterTask(t);
		return master != null;
	}


	protected boolean needIntervalForModule(Module m) {
		// A module needs an interval for a positive tardiness cost, a module synchronization on
		// either side, an incoming task-module synchronization, or a pool-resource request.
		return (SolutionSelectionUtils.supportTardinessCost(m) && m.getTardinessCost() >0.0) || 
				(supportModulesSynchronization && m.getOriginModulesSynchronizations().size() > 0) || 
				(supportModulesSynchronization && m.getTargetModulesSynchronizations().size() > 0) ||  
				(supportTaskModuleSynchronization && m.getTargetTaskModuleSynchronizations().size() > 0) ||
				ModelDataAccess.isModuleRequestingPoolResource(m);
	}


	protected boolean needIntervalForproject(Project p) {
		return (SolutionSelectionUtils.supportTardinessCost(p) && p.getTardinessCost() >0.0);
	}

	/**
	 * Step functions keyed by breaks calendar id, shared by all tasks using that calendar.
	 */
	HashMap<String, IloNumToNumStepFunction> allBreaksNumToNumStepFunctions = new HashMap<String, IloNumToNumStepFunction>();

	/**
	 * Get the number to num step function for unavailability based on the task breakable calendar
	 * @param t
	 * @param interval
	 * @return
	 * @throws IloException
	 */
	protected IloNumToNumStepFunction computeUnavailabilityStepFunction(Task t,
			IloIntervalVar interval) throws IloException {

		// Returns null when breaks are relaxed, the task is not breakable, a complete actual
		// exists, or there is no breaks calendar. Otherwise the function is 100 over the
		// interval's bounds and 0 over each zero-capacity break.
		if( isRelaxBreakableTasks == false && ModelDataAccess.isBreakable(t) ) {

			// skipped as actual taken into account
			ActualTaskTime actualTime = ModelDataAccess.getActualTime(t);
			if( actualTime != null && actualTime.getActualStart()!=null && actualTime.getActualOrEstimatedEnd()!=null) {
				return null;
			}

			ResourceCalendar cal = ModelDataAccess.getBreaksCalendar(t);
			if( cal == null)
				return null;

			// use cache to get all similar breaks 
			IloNumToNumStepFunction fn = allBreaksNumToNumStepFunctions.get(cal.getId());
			// The cached function was built from the first task's bounds; all task intervals have
			// 0..maxHorizon at this point, so it covers the same range for each.
			if( fn != null)
				return fn;


			List<? extends DateResourceAvailability> breaks = this.getCalendarExtraction(t.getCollector()).getComputedCalendarAvailabilities(cal.getId());
			IloNumToNumStepFunction stepFunction = cp.numToNumStepFunction();
			int startMin = interval.getStartMin();
			int endMax = interval.getEndMax();
			stepFunction.setValue(startMin, endMax, 100.0);

			for( DateResourceAvailability calendarBreak: breaks) {
				if( calendarBreak.getAvailableCapacity() == 0.0) {
					int startUnavailable = toSchedUnitInTimeMaxEndDate(calendarBreak.getStartDate());
					int endUnavailable = toSchedUnitInTimeMaxEndDate(calendarBreak.getEndDate());
					// Zero-length breaks are skipped.
					if( startUnavailable == endUnavailable)
						continue;

					// In inverted time a break's start maps to the larger step, so the range is
					// swapped; forward break steps 10..12 give 0 on [10,12), and backward steps
					// 50..48 give 0 on [48,50).
					if( this.inverseTime == false) {
						if( startUnavailable <= endUnavailable) 
							stepFunction.setValue(startUnavailable, endUnavailable, 0.0);
					} else {
						if( endUnavailable <= startUnavailable)
							stepFunction.setValue(endUnavailable, startUnavailable, 0.0);
					}
				}
			}
			
			logger.finer("stepFunction = "+stepFunction.toString());

			// cache for same break caldendar at other places
			allBreaksNumToNumStepFunctions.put(cal.getId(), stepFunction);

			return stepFunction;
		}
		return null;
	}


	protected void addEarliestStart(IloIntervalVar interval, Date date) {
		//Ignore date if null or equal to Jan 1, 1970
		if( date == null || date.getTime() == 0) return ;

		int timeAsStep = toSchedUnit(date);
		if( this.inverseTime == false) { 
			if( interval.getStartMin() < timeAsStep)
				interval.setStartMin(timeAsStep);
		} else {
			if( timeAsStep > 0 && interval.getEndMax() > timeAsStep)
				interval.setEndMax(timeAsStep);
		}
	}

	protected void addLatestEnd(IloIntervalVar interval, Date date) {
		//Ignore date if null or equal to Jan 1, 1970
		if( date == null || date.getTime() == 0) return ;
		
		int timeAsStep = toSchedUnit(date);
		if( this.inverseTime == false) {
			if( timeAsStep > 0 && interval.getEndMax() > timeAsStep)
				interval.setEndMax(timeAsStep);
		} else {
			if( interval.getStartMin() < timeAsStep)
				interval.setStartMin(timeAsStep);
		}
	}

	protected void addSpanConstraint(IloIntervalVar interval, ArrayList<IloIntervalVar> span) throws IloException {
		// Nothing is added for a missing interval or list; an empty list is only logged.
		if( interval == null || span == null)
			return;

		if( span.size() > 0) {
			IloConstraint ct = cp.span(interval, span.toArray(new IloIntervalVar[span.size()]));
			setCtName(null,null,null,ct,"SpanConstraint "+interval.getName());
			cp.add(ct);
		} else {
			logger.finer("Empty span: "+interval.getName());
		}
	}


	protected List<Task> getAllTasks(CpsCollector pschedModel) {
		return pschedModel.getCpsTaskCollection();
	}
	

	Date currentDate = null;  // Will be snaped
	
	/**
	 * Computed once and cached: the actuals current date when given, otherwise the plan start,
	 * snapped through SnapUtils.
	 */
	protected Date getCurrentDate(CpsCollector pschedModel) {
		if( this.currentDate != null)
			return this.currentDate;
		if(this.actualsParameters != null && this.actualsParameters.getCurrentDate() != null) {
			this.currentDate = this.actualsParameters.getCurrentDate();
		} else {
			this.currentDate = this.baseParameters.getStartDate();
		}
			
		SnapUtils snaper = SnapUtils.getInstance(null);
        this.currentDate = snaper.snapDate(this.currentDate);
        return this.currentDate;
	}

	
	Date planStartDate = null;  // Will be snaped
	
	/**
	 * Snapped once on first use and cached for the builder's lifetime.
	 */
	protected Date getPlanStartDate() {
		if( this.planStartDate == null) {
			this.planStartDate = this.baseParameters.getStartDate();
			SnapUtils snaper = SnapUtils.getInstance(null);
			this.planStartDate = snaper.snapDate(this.planStartDate);
		}
		return this.planStartDate;
	}
		
	//
	// generic IloConstraint to take in consideration of the current Date
	//
	protected boolean tryAddCurrentTimeConstraint(CpsCollector pschedModel, boolean propagateIt) throws IloException {

		// Only forward mode is constrained; no current date, or one not after the plan start,
		// returns true with nothing added.
		if( this.inverseTime)
			return true;
		
		Date currentDate = getCurrentDate(pschedModel);
		if( currentDate == null ||  currentDate.getTime() == 0)
			return true;
		
		Date planStartDate = getPlanStartDate();
		if( planStartDate != null && currentDate.compareTo(planStartDate) <= 0 )
			return true;
		
		logger.info("try add current time constraint time");

		int curentTimeStep = toSchedUnit(currentDate);

		ArrayList<IloConstraint> allConstraints = new ArrayList<IloConstraint>();
		// Tasks with actuals, proxies, module span tasks and tasks without an interval are
		// skipped; the rest must start at or after the current step.
		for (Task task : pschedModel.getCpsTaskCollection()) {
			// Task has ActualTimes then others constraints are setting already schedule time
			if( ModelDataAccess.getActualTime(task) != null)
				continue;
			if( task.isProxy() )
				continue;
			
			if( ModelDataAccess.isModuleSpanTask(task))
				continue;
			
			// only tasks without preassignment or with an earliest-date preassignment are constrained
			PreassignedTime preassgn = ModelDataAccess.getActivePreassignedTime(task,this.inverseTime);
			if( preassgn != null && !ModelDataAccess.isEarliestDate(preassgn)) 
				continue;
			
			
			IloIntervalVar interval = this.intervalOfTask.get(task.getId());
			if( interval == null) continue;
			
			IloConstraint ct = cp.ge(this.cp.startOf(interval), curentTimeStep);
			setCtName(task,null,null,ct,"Enforce after current time  task: "+task.getId()+"  after: "+currentDate);
			allConstraints.add(ct);
		}
		
		logger.info("applyOrRemoveConstraints on "+allConstraints.size()+" after current time contraints");
		// Without propagation all constraints are added and true is returned unchecked; otherwise
		// PropagateUtils.applyOrRemoveConstraints decides and its result is returned.
		if( ! propagateIt ) {
			cp.add(allConstraints.toArray(new IloConstraint[allConstraints.size()]));
			return true; // does not check if consistent
		}
		boolean ok = PropagateUtils.applyOrRemoveConstraints(cp, allConstraints);
		
		logger.info("Add all current time constraint :"+ok);
		
		return ok;
	}
	

	/**
	 * Capacities round up, requests round down; with factor 10, capacity 2.01 becomes 21 and a
	 * request of 0.37 becomes 3.
	 */
	protected int getFCIntConvertedAmountCeil( double rowValue ) {
		return (int)Math.ceil(rowValue*this.finiteCapacityConversionFactor);
	}

	protected int getFCIntConvertedAmountFloor( double rowValue ) {
		return (int)Math.floor(rowValue*this.finiteCapacityConversionFactor);
	}
	
	
	protected int getFCIntConvertedAmount( FCResourceRequest fcReq ) {
		
		Task t = fcReq.getTask();
		// A positive request on a task whose actual comes through preassignment is logged and
		// counted as 0.
		if( ModelDataAccess.isActiveActualByPreassignment(t, inverseTime) && fcReq.getQuantity()>0.0 ) {
			logger.severe("ERROR-> Task with Actuals should not request capacity - skipped :"+t.getId());
			return 0;
		}
		return getFCIntConvertedAmountFloor(fcReq.getQuantity());
	}

	protected int getFCIntConvertedAmount( FiniteCapacityResource res ) {
		return getFCIntConvertedAmountCeil(res.getCapacity());
	}

	protected int getFCIntConvertedAmount( DateResourceAvailability atw ) {
		return getFCIntConvertedAmountCeil(atw.getAvailableCapacity());
	}
	

	void addQuantityOnMap(Map<FiniteCapacityResource, Map<Task, Integer>> map, Task task, FiniteCapacityResource equipment, FCResourceRequest er) {
			// The map must already hold an inner map for the resource;
			// addFiniteCapacityConstraints creates one for each resource with positive capacity.
			// Repeated requests by one task add up.
			Map<Task, Integer> requests = map.get(equipment);
			Integer taskRequestsForEquipement = requests.get(task);
			if( taskRequestsForEquipement == null ) {
				 requests.put(task, new Integer(getFCIntConvertedAmount(er)));
			 } else {
				 requests.put(task, new Integer(taskRequestsForEquipement.intValue()+getFCIntConvertedAmount(er)));
			 }
	}

	
	protected IloIntervalVar createExtrayDelayInterval(FCResourceRequest er, String name) throws IloException {
		
		// Returns null when requests are relaxed, the request has no positive extra delay, or the
		// task has no interval; otherwise a fixed-size interval starting where the task ends.
		if( this.isRelaxFCResourceRequests)
			return null;	
		
		IloIntervalVar interval = null;
		if( ModelDataAccess.getExtraDelayBeforeReleaseInSeconds(er) > 0) {
			Task task = er.getTask();
			
			if( this.intervalOfTask.containsKey(task.getId()) == false)
				return null;
			
			interval = this.createIloInterval(name);
	        
	        int duration = this.toSchedUnit(ModelDataAccess.getExtraDelayBeforeRelease(er));
			interval.setSizeMin(duration);
			interval.setSizeMax(duration);
			
			// The delay interval is optional for an optional task or one in an inactive module.
			if( ModelDataAccess.isOptional(task) || ModelDataAccess.isPartOfInactiveModule(task) )
				interval.setOptional();
			
	        IloConstraint ct = cp.eq(cp.endOf(this.intervalOfTask.get(task.getId())),cp.startOf(interval));
	        setCtName(er.getTask(),null,er.getFiniteCapacityResource(),ct,"ExtrayDelayInterval "+name);
	        cp.add(ct);		
		}		
		return interval;
 	}
	
	
	/**
	 * Cumul per resource for which a capacity constraint was built;
	 * extractUsedCumulProfileForResource reads it after solving.
	 */
	Map<FiniteCapacityResource, IloCumulFunctionExpr> cumulForFCResource = new HashMap<FiniteCapacityResource, IloCumulFunctionExpr>();
	
	
	/**
	 * Aggregates the converted request quantity per resource and task, split between pulses
	 * (released at end) and steps at start, and sums them per resource.
	 * applyCalandarBasedCumulProfile then turns them into capacity constraints, followed
	 * optionally by propagation.
	 */
	protected boolean addFiniteCapacityConstraints(CpsCollector pschedModel, boolean propagateIt) throws IloException {
		
		if( this.isRelaxFCResourceRequests)
			return true;
		
		logger.info("Add Finite Capacity Constraints "+" "+( "(not relaxed)"));
		List<FiniteCapacityResource> equipments = pschedModel.getCpsFiniteCapacityResourceCollection();


		Map<FiniteCapacityResource, Map<Task, Integer>> aggregatedPulseRequestsByEquipmentAndTasks = new HashMap<FiniteCapacityResource, Map<Task,Integer>>();
		Map<FiniteCapacityResource, Map<Task, Integer>> aggregatedFromStartRequestsByEquipmentAndTasks = new HashMap<FiniteCapacityResource, Map<Task,Integer>>();
		Map<FiniteCapacityResource, Integer> sumOfRequestQuantity = new HashMap<FiniteCapacityResource, Integer>();

		for( FiniteCapacityResource e: equipments) {
			// Resources with zero capacity get no maps and are skipped everywhere below.
			if( e.getCapacity() > 0.0) {  // we don't support 0 capacity for resource in CPO
				aggregatedPulseRequestsByEquipmentAndTasks.put(e, new HashMap<Task, Integer>());
				aggregatedFromStartRequestsByEquipmentAndTasks.put(e, new HashMap<Task, Integer>());
				sumOfRequestQuantity.put(e,new Integer(0));
			}
		}

		List<FCResourceRequest> equipmentRequests = pschedModel.getCpsFCResourceRequestCollection();
		for(FCResourceRequest er: equipmentRequests) {
			Task task = er.getTask();
			if( task == null || task.isProxy() )
				continue;
			if( this.intervalOfTask.containsKey(task.getId()) ==false )
				continue;
			
			// With actuals supported, requests of tasks whose actual end is before the current
			// date add no load.
			if( supportActualTimes && task.getActualTimes() != null && getCurrentDate(pschedModel)!=null && task.getActualTimes().getActualOrEstimatedEnd().before(getCurrentDate(pschedModel)))
				continue;
			
			FiniteCapacityResource equipment = er.getFiniteCapacityResource(); 

			// A request also loads every enclosing resource through getIncludedIn; ancestors with
			// zero capacity are passed over but the walk continues.
			while( null != equipment) {
				if( equipment.getCapacity() > 0.0) {
					
					if( ModelDataAccess.isReleasedAtEnd(er)) {
						 addQuantityOnMap(aggregatedPulseRequestsByEquipmentAndTasks, task, equipment, er);
					 } else {
						 addQuantityOnMap(aggregatedFromStartRequestsByEquipmentAndTasks, task, equipment, er);
					 }
					sumOfRequestQuantity.put(equipment, new Integer(sumOfRequestQuantity.get(equipment).intValue()+getFCIntConvertedAmount(er)));
				}
				// set the request to the parent
				equipment = equipment.getIncludedIn();
			}
		}


		applyCalandarBasedCumulProfile(pschedModel, sumOfRequestQuantity,
				aggregatedPulseRequestsByEquipmentAndTasks, aggregatedFromStartRequestsByEquipmentAndTasks);

		 if( !propagateIt )
			 return true;
		 
		 boolean ok = this.cp.propagate();
		 return ok;
	}

	protected IloCumulFunctionExpr getCumulFunctionExpr(FiniteCapacityResource resource ) {
		return this.cumulForFCResource.get(resource);
	}
	
	
	/**
	 * @throws IloException
	 */
	protected void applyCalandarBasedCumulProfile(
			CpsCollector pschedModel,
			Map<FiniteCapacityResource, Integer> sumOfRequestQuantity,
			Map<FiniteCapacityResource, Map<Task, Integer>> aggregatedPulseRequestsByEquipmentAndTasks,
			Map<FiniteCapacityResource, Map<Task, Integer>> aggregatedFromStartRequestsByEquipmentAndTasks) throws IloException {
		// Per resource with positive capacity, adds cumul <= capacity plus calendar and
		// already-used limits; the cumul is kept in cumulForFCResource.
		for( FiniteCapacityResource e: pschedModel.getCpsFiniteCapacityResourceCollection()) {
		
			// to reduce number of  constraints
			if( e.getCapacity() <= 0.0)
				continue;
					
			Integer maxCapacityRequired = sumOfRequestQuantity.get(e);
			// Skipped when total demand cannot exceed capacity, no calendar applies and profiles
			// are not stored; e.g. capacity 5 with requests summing to 4.
			if ( this.storeUsedCumulProfiles==false && (maxCapacityRequired.intValue() <= getFCIntConvertedAmount(e)) && (e.getCalendar()==null || this.isRelaxAvailabilityCalendars))
			{
				logger.info("SKIP max constraint of "+e.getCapacity()+" for FCRes: "+e.getId()+"  max requested="+maxCapacityRequired);
				continue;
			}

			IloCumulFunctionExpr cumul = extractCumulForFCResource(
					aggregatedPulseRequestsByEquipmentAndTasks,
					aggregatedFromStartRequestsByEquipmentAndTasks, e);
			if (cumul == null)
				continue;
			
			if( logger.isLoggable(Level.FINE) ) {
				Map<Task, Integer> tab1 = aggregatedPulseRequestsByEquipmentAndTasks.get(e);
				Map<Task, Integer> tab2= aggregatedFromStartRequestsByEquipmentAndTasks.get(e);
				logger.fine("Add cumul max constraint of "+e.getCapacity()+" for "+e.getId()+"  max requested="+maxCapacityRequired);
				logger.fine("aggregatedPulseRequests: "+tab1.size()+" aggregatedFromStartRequests:"+tab2.size());
			}

			this.cumulForFCResource.put(e, cumul);

			IloConstraint cumulCapacityConstraint = this.cp.le(cumul, getFCIntConvertedAmount(e));
			setCtName(null,null,e, cumulCapacityConstraint,"CumulCapacityConstraint "+e.getId()+" <="+e.getCapacity());
			cp.add(cumulCapacityConstraint);

			if( e.getCalendar() != null && !this.isRelaxAvailabilityCalendars) {

				applyCalendarBaseCumulConstraint(pschedModel, e, cumul);

				if( this.storeUsedCumulProfiles && initialCumulProfiles != null) {
					applyCalendarBaseAlreadyUsedCumulConstraint(pschedModel, e, cumul);
				}
			}
		}
	}

	/**
	 * Names the constraint only when nameCpoEntities is on and returns the same constraint.
	 */
	protected IloConstraint setCtName(Task task, PoolResource pool, FiniteCapacityResource fcr, IloConstraint ct, String name) {
		if( this.nameCpoEntities )
			ct.setName(name);
		return ct;
	}
			
	/**
	 *  Limits the cumul to the calendar capacity over each availability period of the resource.
	 */
	protected void applyCalendarBaseCumulConstraint(CpsCollector pschedModel,
			FiniteCapacityResource e, IloCumulFunctionExpr cumul)
			throws IloException {

		// Each availability bounds the cumul to its converted capacity over its window. In
		// inverted time start and end swap, out-of-range dates clamp to 0, empty windows are
		// skipped and a negative capacity throws.
		for (DateResourceAvailability r: this.getCalendarExtraction(pschedModel).getComputedCalendarAvailabilitiesResourceNoBreaks(e)) {
			int startTime = toSchedUnit(this.inverseTime?r.getEndDate():r.getStartDate(),true);
			int endTime = toSchedUnit(this.inverseTime?r.getStartDate():r.getEndDate(),true);
			if (startTime >= endTime) 
				continue;
			
			int capacity = getFCIntConvertedAmount(r);
			if( capacity < 0 ) {
				logger.severe("Negative capacity for resource"+e.getId()+" <= "+capacity);
				throw new RuntimeException("Negative capacity for resource"+e.getId()+" <= "+capacity);
			}
			IloConstraint ct = this.cp.alwaysIn(cumul, startTime, endTime, 0, capacity);
			setCtName(null,null,e,ct,"CalendarBaseCumulConstraint "+e.getId());
			cp.add(ct);
		}
	}

	protected IloCumulFunctionExpr extractCumulForFCResource(
			Map<FiniteCapacityResource, Map<Task, Integer>> aggregatedPulseRequestsByEquipmentAndTasks,
			Map<FiniteCapacityResource, Map<Task, Integer>> aggregatedFromStartRequestsByEquipmentAndTasks,
			FiniteCapacityResource e) throws IloException {

		// Adds pulses, then extra-delay pulses, then steps at start, opening a new sub-cumul at
		// each multiple of CUMUL_FUNCTION_BLOCK_SIZE_MAX; returns null when there is no term.
		ArrayList<IloCumulFunctionExpr> arrayCumul= new ArrayList<IloCumulFunctionExpr>();

		int size = 0;
		IloCumulFunctionExpr currentSubCumul = null;
		for (Map.Entry<Task, Integer> taskAndQty : aggregatedPulseRequestsByEquipmentAndTasks.get(e).entrySet()) {
			if( size==0 || size % CUMUL_FUNCTION_BLOCK_SIZE_MAX ==0) {
				currentSubCumul = this.cp.cumulFunctionExpr();
				arrayCumul.add(currentSubCumul);
			}
			size++;
			// if requested per unit add positive value 
			if( taskAndQty.getValue().intValue() > 0)
				currentSubCumul.add(this.cp.pulse(this.intervalOfTask.get(taskAndQty.getKey().getId()), taskAndQty.getValue().intValue()) );
			else
				currentSubCumul.sub(this.cp.pulse(this.intervalOfTask.get(taskAndQty.getKey().getId()), -1 * taskAndQty.getValue().intValue()));
		}
		
		// The extra-delay intervals come from the resource's own requests and keep the load during
		// the release delay after the task ends.
		for (FCResourceRequest request : e.getResourceRequests() ) {
			if( request.getTask() != null && !request.getTask().isProxy() ) {
				if( size==0 || size % CUMUL_FUNCTION_BLOCK_SIZE_MAX == 0) {
					currentSubCumul = this.cp.cumulFunctionExpr();
					arrayCumul.add(currentSubCumul);
				}
				IloIntervalVar extraInterval = this.createExtrayDelayInterval(request, "ExtraDelay_"+request.getTask().getId()+"_"+request.getFiniteCapacityResource().getId()+"_"+size++);
				if(  extraInterval != null) {
					size++;
					currentSubCumul.add(cp.pulse(extraInterval,getFCIntConvertedAmount(request) ));
				}
			}
		}
		
		for (Map.Entry<Task, Integer> taskAndQty : aggregatedFromStartRequestsByEquipmentAndTasks.get(e).entrySet()) {
			if( size==0 || size % CUMUL_FUNCTION_BLOCK_SIZE_MAX == 0) {
				currentSubCumul = this.cp.cumulFunctionExpr();
				arrayCumul.add(currentSubCumul);
			}
			size++;
			currentSubCumul.add(cp.stepAtStart(this.intervalOfTask.get(taskAndQty.getKey().getId()), taskAndQty.getValue().intValue()));
		}


		if( size==0)
			return null;
		
		// Sums all blocks into one expression, which the capacity constraints use.
		IloCumulFunctionExpr cumul = this.cp.cumulFunctionExpr(); // empty !
		
		for(IloCumulFunctionExpr cumulItem: arrayCumul)
			cumul.add(cumulItem);
		

		logger.fine(" cumul for "+e.getId()+" size:"+size);


		return cumul;
	}

	
	
	
	/**
	 * Needs a solution: reads every cumul segment and keeps those with a positive value; null when
	 * the resource has no cumul.
	 */
	ArrayList<UsedCumulSegment> extractUsedCumulProfileForResource(FiniteCapacityResource  e) throws IloException {
		ArrayList<UsedCumulSegment> profile = new ArrayList<UsedCumulSegment>();
		
		IloCumulFunctionExpr cumul = this.cumulForFCResource.get(e);
		if( cumul == null)
			return null;
		int noOfSegments = cp.getNumberOfSegments(cumul);
		
		for( int s=0; s < noOfSegments; s++) {
			int value = cp.getSegmentValue(cumul, s);
			if(  value > 0 ) {
				UsedCumulSegment segment = new UsedCumulSegment();
				profile.add(segment);
				segment.startStep = cp.getSegmentStart(cumul, s);
				segment.endStep = cp.getSegmentEnd(cumul, s);
				segment.value = cp.getSegmentValue(cumul, s);
			}
		}
		return profile;
	}
	
	// just to debug
	protected void displayProfile(String id,  ArrayList<UsedCumulSegment> profile) {
		if( profile == null) {
			System.out.println("CUMUL for "+id+" NULL");
		} else {
			for(UsedCumulSegment segment: profile) {
				System.out.println("CUMUL for "+id+"  "+segment.startStep+".."+segment.endStep+"  = "+segment.value);
			}
		}
	}
	
	
	protected  Map<FiniteCapacityResource, ArrayList<UsedCumulSegment>> extractUsedCumulProfiles(CpsCollector pschedModel) throws IloException {
		Map<FiniteCapacityResource, ArrayList<UsedCumulSegment>> map = new HashMap<FiniteCapacityResource, ArrayList<UsedCumulSegment>>();
		for( FiniteCapacityResource e: pschedModel.getCpsFiniteCapacityResourceCollection()) {	
			
			if( e.getCapacity() > 0.0) {  // we don't support 0 capacity for resource in CPO

				// Each resource with positive capacity gets its solved profile merged with any
				// earlier profile from setAlreadyUsedCumulProfiles.
				ArrayList<UsedCumulSegment> profile = extractUsedCumulProfileForResource(e);

				// when multi solve and incremental has the merged profile
				ArrayList<UsedCumulSegment> initialProfile = (this.initialCumulProfiles==null)?null:this.initialCumulProfiles.get(e);
				profile = aggregateCumulProfile(profile, initialProfile);
				map.put(e, profile);
			}

		}
		
		return map;
	}


	/**
	 * This algo does not work fort unsorted segment list ...
	 * @param profile1 - can be null
	 * @param profile2 - can be null
	 * @return the aggregated profile
	 */
	protected ArrayList<UsedCumulSegment> aggregateCumulProfile(ArrayList<UsedCumulSegment> profile1,  ArrayList<UsedCumulSegment> profile2) {

		// Merges two start-sorted profiles, summing values where segments overlap and skipping
		// zero-value or empty segments. It moves segment starts inside the input lists as it goes.
		// Example: [0,10)=2 with [5,15)=3 gives [0,5)=2, [5,10)=5, [10,15)=3.
		ArrayList<UsedCumulSegment> profileSum = new ArrayList<UsedCumulSegment>();

		int currentIndex1 = 0;
		int currentIndex2 = 0;
		
		// A null or empty side returns the other list itself, not a copy.
		if( profile1==null && profile2==null) 
				return profileSum;

		if( profile1==null) 
			return profile2;

		if( profile2==null)
			return profile1;
		
		if( profile1.size() == 0) 
			return profile2;
		
		if( profile2.size() == 0)
			return profile1;
		
		while(true) {
			UsedCumulSegment segment1 = null;
			long s1 = -1;
			long e1 = -1;
			int value1 = -1;
			if( currentIndex1 < profile1.size() ) {
				segment1 = profile1.get(currentIndex1);
				s1 = segment1.startStep;
				e1 = segment1.endStep;
				value1 = segment1.value;
			}
			
			if( value1 == 0 || (s1 >= 0 && s1==e1)) {
				currentIndex1++;
				continue;
			}

			long s2 = -1;
			long e2 = -1;
			int value2 = -1;
			UsedCumulSegment segment2 = null;
			if( currentIndex2 < profile2.size() ) {
				segment2 = profile2.get(currentIndex2);
				s2 = segment2.startStep;
				e2 = segment2.endStep;
				value2 = segment2.value;
			}
			
			if( value2 == 0 || (s2 >= 0 && s2==e2)) {
				currentIndex2++;
				continue;
			}

			// Both lists are used up only when neither index points at a segment.
			if( segment1==null && segment2==null ) break;
			
			UsedCumulSegment seg = new UsedCumulSegment();
			profileSum.add(seg);
			
			if( segment1 == null) {
				seg.startStep = s2;	seg.endStep = e2; seg.value = value2;
				currentIndex2++;
			} else if( segment2 == null) {
				seg.startStep = s1;	seg.endStep = e1; seg.value = value1;
				currentIndex1++;
			}
			else if( s1==s2 && e1==e2) {
				seg.startStep = s1;	seg.endStep = e1; seg.value = value1+value2;
				currentIndex1++;
				currentIndex2++;
			} 
			else if( e1 <= s2) { // no interval
				seg.startStep = s1;	seg.endStep = e1; seg.value = value1;
				currentIndex1++;
			} 
			else if( e2 <= s1) { // no interval
				seg.startStep = s2;	seg.endStep = e2; seg.value = value2;
				currentIndex2++;
			} 
			else { // interval
				if( s1 == s2 && e1 < e2) { // interval
					seg.startStep = s1; seg.endStep = e1; seg.value = value1+value2;
					segment2.startStep = e1; // continue with not used
					currentIndex1++;  // use next segment1
				} else if( s1 == s2 && e2 < e1) { 
					seg.startStep = s1; 
					seg.endStep = e2; 
					seg.value = value1+value2;
					segment1.startStep = e2; // continue with not used
					currentIndex2++;  // use next segment2
				} else if(s1 < s2 ) {
					// Emits the part of the earlier segment before the other starts and moves its
					// start up, so the next pass compares equal starts.
					seg.startStep = s1; seg.endStep = s2; seg.value = value1;
					segment1.startStep = s2; // continue with not used
				} else if( s2 < s1) {
					seg.startStep = s2; seg.endStep = s1; seg.value = value2;
					segment2.startStep = s1; // continue with not used
				}
				else
					throw new RuntimeException("aggregateCumulProfile error !!");
			}
		}

		return profileSum;
	}

	
	/**
	 * Profiles already used by earlier solves; when set,
	 * applyCalendarBaseAlreadyUsedCumulConstraint lowers the capacity left.
	 */
	Map<FiniteCapacityResource, ArrayList<UsedCumulSegment>> initialCumulProfiles = null;
	
	public void setAlreadyUsedCumulProfiles(Map<FiniteCapacityResource, ArrayList<UsedCumulSegment>> map) {
		// Also turns on profile storage so the capacity skip does not drop constraints.
		this.storeUsedCumulProfiles = true;  // just to prepare for the coming save before solving 
		this.initialCumulProfiles = map;
	}

	/**
	 * Limits the cumul to the capacity left by the already used profile of the resource,
	 * per calendar availability when applicable, otherwise per segment.
	 */
	protected void applyCalendarBaseAlreadyUsedCumulConstraint(CpsCollector pschedModel, FiniteCapacityResource e,
			IloCumulFunctionExpr cumul) throws IloException {
		// For each used segment and each overlapping availability, the cumul over the overlap is
		// limited to the availability minus the used value, floored at 0; 6 available with 4 used
		// leaves 2. If some availability covers the whole segment, the global limit is skipped.
		CPSResourceCalendarExtractor calExtraction = this.getCalendarExtraction(pschedModel);
		
		ArrayList<UsedCumulSegment> profile = this.initialCumulProfiles.get(e);
		if( profile != null ) {
			for(UsedCumulSegment segment: profile) {
				if( segment.endStep <= segment.startStep) {
					logger.info(".");
				}
				Date segStartDate = schedUnitToDate((int) (this.inverseTime?segment.endStep:segment.startStep) );
				Date segEndDate =  schedUnitToDate((int) (this.inverseTime?segment.startStep:segment.endStep) );
				boolean skipGlobalSegmentLimit = false;
				
				if( e.getCalendar() != null && !this.isRelaxAvailabilityCalendars) {
					// had calendar constraints
					List<? extends DateResourceAvailability> avails = calExtraction.getComputedCalendarAvailabilitiesResourceNoBreaks(e, segStartDate , segEndDate, false);
					if( avails != null)
					{
						for (DateResourceAvailability atw: avails) {
							// no overlap => skip
							if( atw.getEndDate().after(segStartDate) == false || atw.getStartDate().before(segEndDate) == false ){
								logger.info(".");
								continue;
							}
							
							int remainingCapacity = getFCIntConvertedAmount(atw) - segment.value;
							long atwStartStep = toSchedUnit(this.inverseTime?atw.getEndDate():atw.getStartDate(),true);
							long atwEndStep = toSchedUnit(this.inverseTime?atw.getStartDate():atw.getEndDate(),true);
							
							int startTime = (int) Math.max(segment.startStep,atwStartStep);
							int endTime = (int) Math.min(segment.endStep,atwEndStep);
							
							if (startTime >= endTime) {
								logger.info(".");
								continue;
							}
							
							IloConstraint ct = this.cp.alwaysIn(cumul, startTime, endTime, 0, Math.max(0, remainingCapacity));
							setCtName(null,null,e,ct,"CalendarBaseAlreadyUsedCumulConstraint "+e.getId());
							cp.add(ct);
							
							if( startTime == segment.startStep && endTime == segment.endStep)
								skipGlobalSegmentLimit = true;
						}
					}
				}
				
				
				// add global limit
				if( !skipGlobalSegmentLimit ) {
					// Global fallback: resource capacity minus used value; a negative remainder
					// throws.
					int remainingCapacity = getFCIntConvertedAmount(e) - segment.value;
					if( remainingCapacity < 0 )
						throw new RuntimeException("Negative capacity for "+e.getId()+" : "+remainingCapacity);
					IloConstraint ct = this.cp.alwaysIn(cumul, (int)segment.startStep, (int)segment.endStep, 0, Math.max(0, remainingCapacity));
					setCtName(null,null,e, ct,"GlobalCumulConstraint "+e.getId());
					cp.add(ct);
				}
			}
		}
	}



	protected Duration toDuration(int steps) {
		// Steps to seconds; 3 steps at 3600 seconds each give 10800 seconds.
		return new Duration(steps*this.secondsPerTimeUnit);
	}
	
	protected int toSchedUnit(Duration fixedDuration) {
		// Rounds up, so any partial step counts whole; 90 minutes at one hour gives 2.
		return (int) Math.ceil(fixedDuration.convertTo(Duration.Unit.SECOND) / this.secondsPerTimeUnit);
	}

	protected int toSchedUnitForward(Date date) {
		// Always forward and truncated, whatever the direction.
		return (int) (date.getTime()/1000./this.secondsPerTimeUnit);
	}
	
	protected int toSchedUnit(Date date) {
		return toSchedUnit(date,false);
	}


	protected int toSchedUnit(Date date, boolean forceInRange) {
		// Forward truncates seconds since the epoch; with forceInRange a negative step becomes 0.
		if( this.inverseTime==false) {
			int unit = (int) (date.getTime()/1000./this.secondsPerTimeUnit);
			if( unit<0 && forceInRange)
				return 0;
			return unit;
		} else {
			// Inverted time returns whole steps back from inverseTimeMaxEndDate; 5 hours before it
			// at a one-hour unit gives 5. Later dates give 0 with forceInRange, otherwise throw.
			if( date==null || this.inverseTimeMaxEndDate == null ) {
				throw new RuntimeException("Inversion of time - null ");
			}
			if( date.getTime()>inverseTimeMaxEndDate.getTime()) {
				if( forceInRange)
					return 0;
				else
					throw new RuntimeException("Inversion of time - Date "+date.toString()+" after inverseTimeMaxEndDate "+inverseTimeMaxEndDate);
			}
			return (int) ((inverseTimeMaxEndDate.getTime()-date.getTime())/1000./this.secondsPerTimeUnit);
		}	
	} 
	
	/**
	 * Set the date used beyond the end of the planning horizon to horizon-end
	 * @param date
	 * @return
	 */
	protected int toSchedUnitInTimeMaxEndDate(Date date) {
		// In inverted time, dates after the anchor are replaced by the anchor, i.e. step 0,
		// instead of throwing.
		if( !this.inverseTime || !date.after(inverseTimeMaxEndDate))
			return  this.toSchedUnit(date);
		else
			return  this.toSchedUnit(this.inverseTimeMaxEndDate);
	}

	protected Date schedUnitToDate(int units) {
		// Inverse of toSchedUnit: forward 10 one-hour steps give 36,000,000 ms after the epoch;
		// backward subtracts the same amount from the anchor.
		long stepAsMs = (long) (units*this.secondsPerTimeUnit*1000);
		Date date = this.inverseTime?(new Date(inverseTimeMaxEndDate.getTime()-stepAsMs)):(new Date(stepAsMs));
		return date; 
	}
	protected void extractInverseTimeMax(CpsCollector pschedModel) {
		// set inverseTimeMaxEndDate plan end date 
		inverseTimeMaxEndDate = ModelDataAccess.getLatestEndDate(pschedModel.getCpsProjectCollection().get(0));
		for( Project p: pschedModel.getCpsProjectCollection()) {
			if( ModelDataAccess.getLatestEndDate(p)!=null && p.getLatestEndDate().after(inverseTimeMaxEndDate)) 
				inverseTimeMaxEndDate = p.getLatestEndDate();
		}

		for( PreassignedTime preassignedTime: pschedModel.getCpsPreassignedTimeCollection()) {
			if( preassignedTime.getEndDate()!=null && preassignedTime.getEndDate().after(inverseTimeMaxEndDate))
				inverseTimeMaxEndDate = preassignedTime.getEndDate();
			if( preassignedTime.getStartDate()!=null && preassignedTime.getStartDate().after(inverseTimeMaxEndDate))
				inverseTimeMaxEndDate = preassignedTime.getStartDate();
		}

		// extend by the longest task duration plus the largest synchronization delay
		double maxTaskDuration = 0;
		HashSet<String> allBreakCalendars = new HashSet<String>();
		for (Task t: pschedModel.getCpsTaskCollection()) {
			if( maxTaskDuration < t.getFixedDuration().toDouble())
				maxTaskDuration = t.getFixedDuration().toDouble();
			ResourceCalendar cal = ModelDataAccess.getBreaksCalendar(t);
			if( cal != null)
				allBreakCalendars.add(cal.getId());
		}
		double maxDelay = 0;
		for (TasksSynchronization sych: pschedModel.getCpsTasksSynchronizationCollection()) {
			if( sych.getAbsoluteDelay() != null  && maxDelay < Math.abs(sych.getAbsoluteDelay().toDouble()))
				maxDelay = sych.getAbsoluteDelay().toDouble();
		}
		// The extension adds the longest task duration and the largest delay, first in plain time
		// and then through each break calendar; the latest candidate wins and the result is
		// snapped.
		maxTaskDuration += maxDelay;

		inverseTimeMaxEndDate = getCalendarExtraction(pschedModel).addDurationToDate(null,inverseTimeMaxEndDate, new Duration(maxTaskDuration));

		for (String calId: allBreakCalendars) {
			Date candidateDate = getCalendarExtraction(pschedModel).addDurationToDate(calId,inverseTimeMaxEndDate, new Duration(maxTaskDuration));
			if (candidateDate.after(inverseTimeMaxEndDate)) {
				inverseTimeMaxEndDate  =  candidateDate;
			}
		}
	
        SnapUtils snaper = SnapUtils.getInstance(null);
        inverseTimeMaxEndDate =  snaper.snapDate(inverseTimeMaxEndDate);
        
	}

	
	
	protected boolean addFCResourceDisableConstraints(CpsCollector pschedModel, boolean propagateIt) throws IloException  {

		if( this.isRelaxDisableFCResourceRequests)
			return true;

		// One state function per disabled resource id; only these resources get state constraints.
		Map<String, IloStateFunction> equipmentToStateMap = new HashMap<String, IloStateFunction>();


		List<DisableFCResourceRequest> disableFCResourceRequests = pschedModel.getCpsDisableFCResourceRequestCollection();

		// A task with a disable request sets the state to 0, or to 10 plus its collector index
		// when it also requests a resource included in the disabled one; index 3 gives 13.
		for (DisableFCResourceRequest der : disableFCResourceRequests) {

			Task task = der.getTask();
			if ( !hasIntervalVar(task) )
				continue;

			FiniteCapacityResource equipment = der.getFiniteCapacityResource(); 				
			if( !equipmentToStateMap.containsKey(equipment.getId())) {
				equipmentToStateMap.put(equipment.getId(),cp.stateFunction());
			}

			boolean positiveRequestAlsoExists = false;  
			for(FCResourceRequest er: task.getFiniteCapacityResourceRequests()) {
				if( ModelDataAccess.isIncluded(er.getFiniteCapacityResource(),equipment)) {
					positiveRequestAlsoExists = true;
					break;
				}
			}

			IloStateFunction stateFunction = equipmentToStateMap.get(equipment.getId());
			IloIntervalVar interval = this.getIntervalVar(task);

			if( ! positiveRequestAlsoExists ) {
				cp.add(cp.alwaysEqual(stateFunction, interval,0));
			}
			else 
				cp.add(cp.alwaysEqual(stateFunction, interval,10+task.getCollectorIndex()));

		}

		// Each request on a resource or ancestor with a state function sets it to 1, or to the
		// task's own 10+index when that task also disables it. Intervals with different values
		// cannot overlap, so disabling tasks exclude other requesters.
		for(FCResourceRequest er: pschedModel.getCpsFCResourceRequestCollection()) {

			Task task = er.getTask();
			if( task == null || task.isProxy() )
				continue;

			if ( !hasIntervalVar(task) )
				continue;

			FiniteCapacityResource resource = er.getFiniteCapacityResource();
			while( resource != null) { 

				if( !equipmentToStateMap.containsKey(resource.getId())) {
					resource = resource.getIncludedIn();
					continue;
				}


				boolean isExclusive = false;  
				for (DisableFCResourceRequest der : disableFCResourceRequests) {
					if(er.getTask() == der.getTask() && 
							ModelDataAccess.isIncluded(resource, der.getFiniteCapacityResource())) {
						isExclusive = true;
						break;
					}
				}
				
				IloStateFunction stateFunction = equipmentToStateMap.get(resource.getId());
				IloIntervalVar interval =  this.getIntervalVar(er.getTask());
				if( isExclusive) 
					cp.add(cp.alwaysEqual(stateFunction, interval,10+er.getTask().getCollectorIndex()));
				else
					cp.add(cp.alwaysEqual(stateFunction, interval,1));

				resource = resource.getIncludedIn(); // the high level one !
			}
		}

		if( propagateIt )
			return this.cp.propagate();
		return true;
	}

	@Override
	public void abort() {
		super.abort();
		if(this.cp != null)
			this.cp.abortSearch();
	}
	
	protected void addOptimizationLimits(CpsCollector pschedModel) throws IloException {
		OptimizationParameters parameters = pschedModel.getCpsOptimizationParameters();
		addOptimizationLimits(pschedModel,parameters.getTimeLimit(),parameters.getSolutionLimit(),parameters.getFailLimit());
	}
	
	/**
	 * Hook for subclasses to add extra constraints; it adds nothing here.
	 */
	protected void addCustomConstraints(IloCP cp,CpsCollector pschedModel) {
	}
	
	protected void addOptimizationLimits(CpsCollector pschedModel, Duration timeLimit, Integer baseSolLimit, Integer failLimit) throws IloException {
		// Solution limit needs a positive value, fail limit any non-null value; time limit is set
		// in seconds. Branch limit comes from optim.branch.limit and is skipped when negative, the
		// default being -1.
		if (baseSolLimit != null  && baseSolLimit > 0)
			cp.setParameter(IloCP.IntParam.SolutionLimit, baseSolLimit);
		if (failLimit != null )
			cp.setParameter(IloCP.IntParam.FailLimit, failLimit);
		
		if (timeLimit != null)  {
			cp.setParameter(IloCP.DoubleParam.TimeLimit, timeLimit.convertTo(Duration.Unit.SECOND));
		}

		int branchLimit = ModelDataAccess.getIntCustomProperty(pschedModel, "optim.branch.limit", -1);
		if( branchLimit >= 0)
			cp.setParameter(IloCP.IntParam.BranchLimit, branchLimit);

		logger.fine("time limit = "+cp.getParameter(IloCP.DoubleParam.TimeLimit));
	}

}
