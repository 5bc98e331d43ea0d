/*
 * Builds and solves a CPLEX 0/1 model that assigns the tasks of a date horizon to the individual
 * resources of one pool, then writes the chosen assignments back into the collector. The caller
 * runs init, sets the mode, pool, indexes and horizon, then calls createModel, solve and
 * extractSolution, and finally end. createModel sorts the considered tasks by time and finds a
 * frozen initial and final task per resource. It then creates one boolean variable per task,
 * resource index and site, and stores it in several shared maps that every later constraint method
 * reads, so the steps inside createModel must keep their order. The ferry and module-transition
 * constraints are collected in lists and added last, either as lazy or as ordinary constraints,
 * and the objective trades allocation cost against keeping or adding assignments depending on the
 * mode.
 */
package com.ibm.optx.cps.solve.allocation;

import com.ibm.optx.cps.dmn.ActualTaskPoolResource;
import com.ibm.optx.cps.dmn.ActualTaskTime;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.ForbiddenModuleTransition;
import com.ibm.optx.cps.dmn.IndividualResource;
import com.ibm.optx.cps.dmn.IndividualResourceAssignment;
import com.ibm.optx.cps.dmn.MaintenanceSiteFCResourceRequest;
import com.ibm.optx.cps.dmn.PoolResource;
import com.ibm.optx.cps.dmn.PoolResourceRequest;
import com.ibm.optx.cps.dmn.PreassignedTime;
import com.ibm.optx.cps.dmn.ResourceSkill;
import com.ibm.optx.cps.dmn.SharedSkillRequest;
import com.ibm.optx.cps.dmn.Skill;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.dmn.TransitionData;
import com.ibm.optx.cps.dmn.UnperformedTask;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.shared.utils.Duration;

import ilog.concert.IloConstraint;
import ilog.concert.IloException;
import ilog.concert.IloIntVar;
import ilog.concert.IloNumExpr;
import ilog.concert.IloRange;
import ilog.cplex.IloCplex;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/*
 * Optimization engine specialized for tail allocation
 */
public class SimpleTailAllocationOptimizer {

	// ---------------------------------------------------------------------------------------------------
	// Optimizer data section
	// ---------------------------------------------------------------------------------------------------
	AllocationEngineOrchestrator scheduler = null; // link the brains

	/**
	 * Tasks that start after this instant, or flights that end after it, are optimized; an
	 * assigned task starting at or before it can become the resource's initial frozen task, and
	 * addSharedSkillRequestConstraint starts its day loop here.
	 */
	Date optimHorizonStartDate = null; // the optimization start date must end at the initial frozen tasks
	/**
	 * Tasks that end before this instant, or flights that start before it, are optimized; an
	 * assigned task ending at or after it can become the resource's final frozen task, and it is
	 * also the last day of the shared skill loop.
	 */
	Date optimHorizonEndDate = null; // the optimization end date must extend beyond the final frozen tasks

	/**
	 * Only requests and assignments whose pool is this exact object (compared with ==) enter the
	 * model.
	 */
	PoolResource consideredPool = null; // link to the collector pool
	/**
	 * Resource indexes of the considered pool; add them through addConsideredIndex, because that
	 * also creates the per-index list that createVariables and addNoOverlapConstraints read
	 * without a null check.
	 */
	HashSet<Integer> consideredPoolIndexes = new HashSet<Integer>(); // these are the planes we are optimizing

	// ---------------------------------------------------------------------------------------------------
	// Balancing input data
	// ---------------------------------------------------------------------------------------------------
	HashMap<Integer, Task> initialTaskOnIndividualResource = new HashMap<Integer, Task>(); // for balancing in
																							// AMS/FRA/..., we need to
																							// prevent a transition
																							// between out of location
																							// task
	HashMap<Integer, Task> finalTaskOnIndividualResource = new HashMap<Integer, Task>(); // For balancing out AMS/FRA/...,
																							// we need to prevent a
																							// transition between out of
																							// location task

	HashSet<String> possibleAirportsTransitionTypes = new HashSet<String>(); // airports being departure airport or
																				// arrival airport
	double maxHoursToExtremityForNoFerryConstraint = -1; // hours from the initial/final task
	/**
	 * Read in createModel (default 48); multiplied by 3,600,000, so 48 hours gives 172,800,000 ms,
	 * and pairs whose starts are at least that far apart get no in-between ferry or module
	 * constraint.
	 */
	double maxHoursBetweenTaskForNoFerryConstraint = -1; // hours between aviation tasks to consider for
															// interferences

	boolean forbidFerry = true;

	// ---------------------------------------------------------------------------------------------------
	// optim mode : do not change when optimizing.
	// ---------------------------------------------------------------------------------------------------
	boolean improveMode = true;
	/**
	 * In repair mode, moving a task off its current resource costs an extra 1000 in the objective,
	 * and too-short connections between tasks already on the same resource are no longer
	 * tolerated.
	 */
	boolean repairMode = false;
	/**
	 * With this flag or rebuildSolutionMode, flights may stay unperformed and the objective is
	 * maximized with negated costs plus a large bonus per chosen allocation.
	 */
	boolean removeUnperformedMode = false; // flush flights and put back the most relevant ones
	/**
	 * Shares the flight-dropping and maximizing behaviour of removeUnperformedMode; it also turns
	 * off the current-plan tolerances in the no-overlap and ferry constraints.
	 */
	boolean rebuildSolutionMode = false; // smart way to remove and put back somewhere
	/**
	 * Created in init and released and set to null in end, so every model build needs a fresh
	 * init.
	 */
	IloCplex cplex;

	public IloCplex getCplex() {
		return cplex;
	}

	// ---------------------------------------------------------------------------------------------------
	// Considered Flights and inbetween Flights
	// ---------------------------------------------------------------------------------------------------
	protected class PossibleAllocation {
		/**
		 * The task's first preassigned time; extractSolution uses it to create a scheduled task
		 * when the chosen task has none.
		 */
		PreassignedTime preassignedTime;
		com.ibm.optx.cps.dmn.Task task; // link the task being allocated
		PoolResource pool; // link to the plane resource
		/**
		 * Same index as used in the allocation key and in possibleAllocationsOnIndividualResource.
		 */
		int individualIndex; // redundant but faster
		/**
		 * Value 1 in the solution means the task runs on this resource, at alternativeLocation
		 * when that is set.
		 */
		IloIntVar var; // the boolean var

		/**
		 * Filled by getTotalAllocationCostExpr with the skill of the first request on this pool;
		 * extractSolution compares it by identity with existing assignments.
		 */
		public Skill skill;
		/**
		 * Partner task that must share the resource, read by addSameResourceConstraint; null when
		 * there is none.
		 */
		public Task sameResourceTask;

		/**
		 * Duration in hours times the resource's cost per hour, e.g. 2.5 h at 400 per hour gives
		 * 1000; it stays 0 when the resource has no cost record for the skill.
		 */
		public double allocationCost; // cost of the allocation, must be calculated when choosing a skill

		/**
		 * Back reference set in createVariables, used for start, end, duration and current index.
		 */
		TaskWithInfo taskInfo; // quick access to start/end times and other utils (backward ref)
		/**
		 * One of the task's alternative sites for multi-site tasks; null means the task's own
		 * transition types apply.
		 */
		String alternativeLocation; // null if fixed location

		/**
		 * A chosen site overrides both ends, so a multi-site candidate starts and ends at the same
		 * site.
		 */
		public String getTransitionEndType() {
			if (alternativeLocation != null)
				return alternativeLocation;
			return task.getTransitionEndType();
		}

		public String getTransitionStartType() {
			if (alternativeLocation != null)
				return alternativeLocation;
			return task.getTransitionStartType();
		}
	}

	/**
	 * Only set when the custom property optim.tail.useAborter is true; otherwise abort cannot
	 * interrupt a running solve.
	 */
	protected IloCplex.Aborter aborter = null;
	boolean isAborted = false;

	/**
	 * Every candidate keyed by getKey, e.g. "T1_3" for a fixed-location task on index 3 or
	 * "T1_3_S" for site S; possibleAllocationsOnIndividualResource holds the same objects grouped
	 * by index.
	 */
	HashMap<String, PossibleAllocation> possibleAllocations = new HashMap<String, PossibleAllocation>(); // ( task plane
																										// location)
	HashMap<Integer, ArrayList<PossibleAllocation>> possibleAllocationsOnIndividualResource = new HashMap<Integer, ArrayList<PossibleAllocation>>(); // ( plane
																																													// index)
	ArrayList<TaskWithInfo> consideredTasksWithAllocation = new ArrayList<TaskWithInfo>();
	/**
	 * Preassigned times that fall inside the horizon, sorted by start; each becomes one
	 * TaskWithInfo in that order, so consideredTasksWithAllocation is time-ordered, which
	 * extractInBetweenTasks relies on to stop early.
	 */
	ArrayList<PreassignedTime> timePreassignedTasks = new ArrayList<PreassignedTime>();

	// ---------------------------------------------------------------------------------------------------
	// Global forbid ferry constraints
	// ---------------------------------------------------------------------------------------------------
	ArrayList<IloConstraint> forbidFerryConstraints = new ArrayList<IloConstraint>();
	/**
	 * Both lists are filled while addNoOverlapConstraints runs and are only given to CPLEX at the
	 * end of createModel, as lazy or as ordinary constraints.
	 */
	ArrayList<IloConstraint> forbidModuleTransitionConstraints = new ArrayList<IloConstraint>();

	// ---------------------------------------------------------------------------------------------------
	// Logger
	// ---------------------------------------------------------------------------------------------------
	private static Logger logger = Logger.getLogger(SimpleTailAllocationOptimizer.class.getName());

	// ---------------------------------------------------------------------------------------------------
	// Considered task with its timing and possible allocations
	// ---------------------------------------------------------------------------------------------------
	protected class TaskWithInfo {

		/**
		 * One list per resource index with one entry per site; a fixed-location task has a single
		 * entry whose site is null.
		 */
		HashMap<Integer, ArrayList<PossibleAllocation>> allocationsByPoolIndex = new HashMap<Integer, ArrayList<PossibleAllocation>>(); // ( plane
																																		// index,
																																		// task
																																		// alternative
																																		// allocation
																																		// site
																																		// variable)
		Task task; // direct link to the task
		/**
		 * The preassigned time this task info was built from; createVariables reads it for the
		 * incompatibility check date.
		 */
		PreassignedTime preassignedTime; // the interesting thing, contains the preassigned time
		/**
		 * Scheduled times when the task has them, otherwise preassigned start plus fixed duration.
		 */
		long start, end; // number of milliseconds since epoch
		/**
		 * Index of the task's first assignment, whatever its pool, read when a solution is
		 * compared with the current plan.
		 */
		int currentIndividualIndex; // -1 if not allocated
		/**
		 * Fixed duration in seconds divided by 3600, e.g. 5400 s gives 1.5 hours.
		 */
		double taskDurationHours; // = task.getFixedDuration() in seconds / 3600.0
		/**
		 * Set by extractSolution for chosen candidates; considered tasks left false are turned
		 * into unperformed tasks.
		 */
		boolean isAllocatedInSolution = false; // to unassign CPS internal data model master objects for unselected
												// allocations

		void addPossibleAllocation(int index, PossibleAllocation alloc) {
			// Creates the per-index list on first use so callers never see a missing list for an
			// index they added.
			if (!this.allocationsByPoolIndex.containsKey(index))
				this.allocationsByPoolIndex.put(index, new ArrayList<PossibleAllocation>());
			this.allocationsByPoolIndex.get(index).add(alloc);
		}

		/**
		 * True only when the task has two or more site variables on this resource.
		 */
		boolean hasAlternativeAllocationVariable(int individualIndex) {
			ArrayList<PossibleAllocation> allocs = this.allocationsByPoolIndex.get(individualIndex);
			if (allocs == null)
				return false;
			return allocs.size() > 1;
		}

		/**
		 * Returns only the first site's variable, so for a multi-site task the callers see a
		 * single variable per resource.
		 */
		public IloIntVar getAllocationVariable(int individualIndex) {
			ArrayList<PossibleAllocation> alloc = this.allocationsByPoolIndex.get(individualIndex);
			if (alloc == null || alloc.size() == 0)
				return null;
			return alloc.get(0).var;
		}

		/**
		 * Null means no candidate on that resource, which addOneSitePerTask treats the same as a
		 * single variable.
		 */
		public ArrayList<IloIntVar> getAlternativeAllocationVariables(int individualIndex) {
			ArrayList<PossibleAllocation> alloc = this.allocationsByPoolIndex.get(individualIndex);
			if (alloc == null)
				return null;
			ArrayList<IloIntVar> vars = new ArrayList<IloIntVar>();
			for (PossibleAllocation allocation : alloc)
				vars.add(allocation.var);
			return vars;

		}

		/**
		 * Collects the variables over every resource and site, which
		 * addAllNeedToBePerformedConstraints sums to force or allow the task.
		 */
		public ArrayList<IloIntVar> getAllAllocationVariables() {
			Collection<ArrayList<PossibleAllocation>> allocs = this.allocationsByPoolIndex.values();
			if (allocs == null)
				return null;
			ArrayList<IloIntVar> vars = new ArrayList<IloIntVar>();
			for (ArrayList<PossibleAllocation> allocsForIndex : allocs)
				for (PossibleAllocation allocation : allocsForIndex)
					vars.add(allocation.var);
			return vars;
		}

		public Task getTask() {
			return task;
		}

		@Override
		public String toString() {
			return "TaskInfo for " + task.getId();
		}
	};

	// ---------------------------------------------------------------------------------------------------
	// Specialization methods : parameterize the optimization mode
	// ---------------------------------------------------------------------------------------------------
	protected void resetAllModes() {
		// Clears every mode flag, so each mode setter below leaves at most one mode true, and a
		// call with false leaves all four false.
		improveMode = false;
		repairMode = false;
		removeUnperformedMode = false;
		rebuildSolutionMode = false;
	}

	public void improveMode(boolean b) {
		this.resetAllModes();
		this.improveMode = b;
	}

	public void repairMode(boolean b) {
		this.resetAllModes();
		this.repairMode = b;
	}

	public void removeUnperformedMode(boolean b) {
		this.resetAllModes();
		this.removeUnperformedMode = b;
	}

	public void rebuildSolutionMode(boolean b) {
		this.resetAllModes();
		this.rebuildSolutionMode = b;
	}

	boolean forceSolutionChange = false;

	/**
	 * When true, extractSolution writes the solution back even in improve mode when it does not
	 * beat the initial chunk cost.
	 */
	public void forceSolutionChange(boolean b) {
		this.forceSolutionChange = b;
	}

	// ---------------------------------------------------------------------------------------------------
	// Simple initialisation methods
	// ---------------------------------------------------------------------------------------------------
	public void initWithAll(CpsCollector collector) {
		// Takes the first pool of the collection; if the collection is empty the considered pool
		// keeps its previous value.
		Iterator<PoolResource> poolIterator = collector.getCpsPoolResourceCollection().iterator();
		if (poolIterator.hasNext()) {
			PoolResource pool = poolIterator.next();
			this.consideredPool = pool;
		}
		// Adds every resource of the chosen pool, so the whole pool is optimized at once.
		for (IndividualResource plane : collector.getCpsIndividualResourceCollection()) {
			if (plane.getPool() == this.consideredPool)
				this.addConsideredIndex(plane.getIndividualIndex());
		}

		// The horizon runs from the actuals' current date to the planning end date.
		this.optimHorizonStartDate = collector.getCpsActualsParameters().getCurrentDate();
		this.optimHorizonEndDate = collector.getCpsProjectPlanningParameters().getEndDate();
	}

	public void setConsideredPool(PoolResource pool) {
		consideredPool = pool;
	}

	/**
	 * Duplicates are ignored, so an index's existing candidate list is never replaced.
	 */
	public void addConsideredIndex(int i) {
		if (!consideredPoolIndexes.contains(i)) {
			consideredPoolIndexes.add(i);
			possibleAllocationsOnIndividualResource.put(i, new ArrayList<PossibleAllocation>());
		}
	}

	public void addConsideredHorizon(Date start, Date end) {
		this.optimHorizonStartDate = start;
		this.optimHorizonEndDate = end;
		logger.info("Considered Horizon " + this.optimHorizonStartDate + "  -  " + this.optimHorizonEndDate);
	}

	/**
	 * The flag is always set, but the solver is only interrupted during a solve with an aborter
	 * attached, and abort is not called twice on the same aborter.
	 */
	public void abort() {
		this.isAborted = true;

		if (this.solving && this.cplex != null && this.aborter != null)
			if (!aborter.isAborted())
				this.aborter.abort();
	}

	/**
	 * A non-empty name makes solve export the model before solving.
	 */
	String lpFileName = null;
	/**
	 * Applied in solve as the CPLEX time limit only when positive.
	 */
	Duration timeLimit;
	/**
	 * 0 means no solution-count limit is set.
	 */
	int solutionLimit=0;
	/**
	 * Negative means the gap from createModel is kept; 0 or more overrides it at solve time.
	 */
	double egapLimit=-1;
	/**
	 * Logs the CPLEX version, then uses reflection to look for two private field names to log
	 * which jar backs IloCplex; a missing field is ignored and, when neither is found, the class
	 * name is logged.
	 */
	protected void displayCplexVersion(IloCplex cplex) {

		try {
			logger.info("CPLEX version = " + cplex.getVersion());
		} catch (IloException e) {
			logger.info("CPLEX version  " + e.toString());
		}
		boolean jarDetected=false;
		try {
			Field field = cplex.getClass().getDeclaredField("_cplexImpl");
			logger.info("Using CPLEX jar from OPL - field _cplexImpl = " + field.getName() + " " + field.getType().toString() + " IloCplex=" + cplex.getClass().toString());
			jarDetected=true;
		} catch (NoSuchFieldException nsfe1) {

		}
		try {
			Field field = cplex.getClass().getDeclaredField("_cplexi");
			logger.info("Using CPLEX jar direct - field _cplexi = " + field.getName() + " " + field.getType().toString() + " IloCplex=" + cplex.getClass().toString());
			jarDetected=true;
		} catch (NoSuchFieldException nsfe1) {

		}
		
		if (!jarDetected)
				logger.info("Using Unknown CPLEX jar IloCplex =  " + cplex.getClass().toString());
	}

	/**
	 * Must run before createModel; it creates a new IloCplex each time and stores the orchestrator
	 * link and the solver limits read from the collector.
	 */
	public void init(CpsCollector collector, AllocationEngineOrchestrator lnsChunkOptimizer) throws IloException {
		this.cplex = new IloCplex();
		displayCplexVersion(this.cplex);

		this.scheduler = lnsChunkOptimizer;

		// Used to hardkill the solving 
		if (ModelDataAccess.getBooleanCustomProperty(collector, "optim.tail.useAborter", false)) {
			// A new IloCplex may have no aborter; one is created and attached with use so that
			// abort can stop the solve.
			this.aborter = cplex.getAborter();
			if (aborter == null) {
				aborter = new IloCplex.Aborter();
				cplex.use(this.aborter);
			}
		}

		//dump support
		this.lpFileName=collector.getCpsOptimizationParameters().getDumpFileName();
		this.timeLimit=collector.getCpsOptimizationParameters().getTimeLimit();
		this.solutionLimit=collector.getCpsOptimizationParameters().getSolutionLimit();
		// Default -1 leaves the optim.mipGap gap set in createModel in force.
		this.egapLimit=ModelDataAccess.getDoubleCustomProperty(collector, "cps.mip.epgap",-1);

	}
	
	/**
	 * True selects the airport flow model (start-airport variables and
	 * addNoFerryByAirportConstraints); false selects the pairwise in-between ferry and module
	 * constraints built inside addNoOverlapConstraints.
	 */
	boolean useNewModel = true;
	public void useForbidFerryByAirportModel(boolean b) {
		this.useNewModel = b;
	}
	
	/**
	 * Order matters: extraction fills the sorted task list and frozen tasks, createVariables fills
	 * the candidate maps and airport sets, the constraint methods read them, and addObjective sets
	 * each candidate's skill and cost that extractSolution later uses.
	 */
	public void createModel(CpsCollector collector) throws IloException {

		// tuning parameters
		useNewModel = ModelDataAccess.getBooleanCustomProperty(collector, "optim.tail.useNewModel", useNewModel);
		// Both branches give 48 hours, so the mode does not change the default.
		maxHoursToExtremityForNoFerryConstraint = ModelDataAccess.getDoubleCustomProperty(collector, "optim.maxHoursToExtremityForNoFerry", rebuildSolutionMode ? 48 : 48.0);
		maxHoursBetweenTaskForNoFerryConstraint = ModelDataAccess.getDoubleCustomProperty(collector, "optim.maxHoursBetweenTaskForNoFerry", rebuildSolutionMode ? 48 : 48.0);

		Date createModelStartDate = new Date();

		// Read before createVariables, because start-airport variables are created only when both
		// forbidFerry and useNewModel are true.
		forbidFerry = ModelDataAccess.getBooleanCustomProperty(collector, "optim.forbid.ferry", true);
		this.extractConsideredTasks(collector);
		this.createVariables(collector); // create the CPLEX variables on the model
		if (useNewModel && forbidFerry) {
			this.addNoFerryByAirportConstraints(collector); // NEW MODEL this is the way balancing is done
		}
		
		// Also fills the ferry and module constraint lists when the old model is used, so it must
		// run before those lists are added at the end.
		this.addNoOverlapConstraints(collector); // this is an interesting constraint problem when coupled with exclusion of unuseful
											// solution for freeze months (forbidFerry)
		this.addAllNeedToBePerformedConstraints(collector); // tasks must be performed (flights may be dropped in rebuild/removeUnperformed modes)

		this.addOneSitePerTask(collector); // at most one allocation site per task (either one allocvar false or not defined)
		this.addSameResourceConstraint(collector); // need to keep the same resource, but only if they are all compatible on the
													// current plane
		this.addMaintenanceResourceLimitConstraints(collector); // limit overlapping maintenances on a site to the site capacity
		this.addSharedSkillRequestConstraint(collector);

		
		// Optional: fixes every candidate on a task's current resource to 1.
		if (ModelDataAccess.getBooleanCustomProperty(collector, "optim.tail.freeze.current.plan", false))
			this.addFreezeCurrentPlanConstraint(collector); // current solution should be forced in the configuration phase but let's
															// keep it explicit here

		this.addObjective(collector); // current solution + assignment cost minimization
		
		// With the property set, CPLEX gets the collected constraints as lazy ones, checked only
		// against candidate solutions instead of being in the model from the start.
		boolean boolAddLazyConstraints=ModelDataAccess.getBooleanCustomProperty(collector, "optim.use.lazzy.no.ferry", false);
		if(boolAddLazyConstraints) {
			cplex.addLazyConstraints(this.forbidFerryConstraints.toArray(new IloRange[this.forbidFerryConstraints.size()]));
			cplex.addLazyConstraints(this.forbidModuleTransitionConstraints.toArray(new IloRange[this.forbidModuleTransitionConstraints.size()]));
		}else {
			cplex.add(this.forbidFerryConstraints.toArray(new IloConstraint[this.forbidFerryConstraints.size()]));
			cplex.add(this.forbidModuleTransitionConstraints.toArray(new IloConstraint[this.forbidModuleTransitionConstraints.size()]));
		}
		
		//final parameters
		cplex.setParam(IloCplex.DoubleParam.EpGap, ModelDataAccess.getDoubleCustomProperty(collector, "optim.mipGap", 0.0001));
		// The default relative gap of 0.0001 (0.01%) comes from optim.mipGap and may be replaced
		// in solve; the solver runs on one thread.
		cplex.setParam(IloCplex.IntParam.Threads, 1);

		// Integer division gives whole seconds, e.g. 2500 ms logs as 2.
		logger.info("model creation done in  " + (new Date().getTime() - createModelStartDate.getTime()) / 1000 + " secs");
	}

	/**
	 * For each candidate whose resource is the task's current one, the variable is fixed to 1.
	 */
	protected void addFreezeCurrentPlanConstraint(CpsCollector collector) throws IloException {
		for (PossibleAllocation candidate : possibleAllocations.values()) {
			if (candidate.taskInfo.currentIndividualIndex == candidate.individualIndex) {
				IloConstraint ct = cplex.eq(candidate.var, 1.0);
				ct.setName("FreezeCurrent_" + candidate.task.getId() + "_" + candidate.individualIndex);
				cplex.add(ct);
			}
		}
	}

	
	/**
	 * Rebuild and remove-unperformed modes maximize because their cost terms are negated and carry
	 * a 100000 bonus per allocation, so performing more flights wins over cost.
	 */
	protected void addObjective(CpsCollector collector) throws IloException {
		IloNumExpr objVar = getTotalAllocationCostExpr(collector);
		
		if(rebuildSolutionMode || removeUnperformedMode)
			cplex.addMaximize(objVar);
		else
			cplex.addMinimize(objVar);
	}
	
	/**
	 * Creates a temp file only to find the temp directory, deletes it and exports the model as
	 * tail.lp there; baseName is only the temp prefix and must have at least three characters for
	 * createTempFile, and errors are printed, not thrown.
	 */
	public static void dumpLpFile(IloCplex cplex,String baseName) {
		try {
					
			File temp;
			temp = File.createTempFile(baseName, ".lp");
			// The same file name is used on every call, so each dump overwrites the previous one.
			File lp = new File(temp.getParentFile(), "tail" + ".lp");
			temp.delete();
			String dumpFileName = lp.getAbsolutePath();
			logger.info("dumping file to "+ dumpFileName);
			cplex.exportModel(dumpFileName);
		} catch (IOException e1) {
			e1.printStackTrace();
		} catch (IloException e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * True only while cplex.solve runs; reset in finally even when the solve throws, so abort
	 * never targets a finished solve.
	 */
	boolean solving = false;
	/**
	 * Applies the limits just before solving and returns the boolean from cplex.solve, which is
	 * true when a feasible solution exists, including one stopped by a limit.
	 */
	public boolean solve() throws IloException {
		if(this.lpFileName!=null && !this.lpFileName.isEmpty())
			dumpLpFile(this.cplex, this.lpFileName);
		logger.info("getNintVars()= " +cplex.getNintVars());
		logger.info("getNbinVars()= " +cplex.getNbinVars());
		logger.info("getNrows()= " +cplex.getNrows());
		logger.info("xxxxxxxxxxxxxxxx start solve xxxxxxxxxxxx");

		boolean cplexSolveOk = false;

		try {
			solving = true;
			if(this.timeLimit!=null && this.timeLimit.toDouble()>0)
				this.cplex.setParam(IloCplex.DoubleParam.TiLim, this.timeLimit.toDouble());
			
			if(this.solutionLimit>0)
				this.cplex.setParam(IloCplex.IntParam.IntSolLim, this.solutionLimit);

			if(this.egapLimit>=0)
				this.cplex.setParam(IloCplex.DoubleParam.EpGap, this.egapLimit);

			cplexSolveOk = this.cplex.solve();
		} finally {
			solving = false;
		}

		if (cplexSolveOk) {
			logger.info("Solution status: " + cplex.getStatus());
			logger.info("Total cost = " + cplex.getObjValue());
		} else
			logger.info("no solution found ");

		return cplexSolveOk;
	}

	/**
	 * Needs a solved model. Returns true only when an existing assignment on the pool was
	 * replaced, so taking up a previously unperformed task alone returns false; the weighted cost
	 * change is stored as savings.
	 */
	public boolean extractSolution(CpsCollector collector) throws IloException {

		// extract the best solution from cplex
		double overallDeltaCost=0;
		boolean solutionChanged=false;
		// In improve mode the plan changes only when the objective beats the initial chunk cost by
		// more than 1, e.g. initial 5000 and objective 4999.5 leaves the data model untouched.
		if (!improveMode || forceSolutionChange || cplex.getObjValue() < initialChunkCost - 1) {

			for (PossibleAllocation candidate : this.possibleAllocations.values()) {
				// The 0.99 threshold absorbs small integrality rounding in MIP values.
				if (cplex.getValue(candidate.var) >= 0.99) {
					candidate.taskInfo.isAllocatedInSolution = true;

					if (candidate.task.getScheduledTime() == null)
						ModelDataAccess.createPreassignedScheduledTask(candidate.preassignedTime);

					// Checked over all pools, so a task assigned on any other pool does not count
					// as unperformed.
					boolean currentlyUnperformed = (candidate.task.getAssignedPool().size() == 0);
					// keep only a single assignment by task : let's search for the correct assignment (must be performed
					// by resource constraints if previously fixed)
					ArrayList<IndividualResourceAssignment> tobeRemoved = new ArrayList<IndividualResourceAssignment>();
					for (IndividualResourceAssignment existingAssign : candidate.task.getAssignedPool()) {
						// Assignments on other pools are kept; on this pool, any assignment with
						// another index or another skill object is removed.
						if (existingAssign.getPool() == candidate.pool && (existingAssign.getIndividualIndex() != candidate.individualIndex || existingAssign.getSkill() != candidate.skill)) {
							tobeRemoved.add(existingAssign);
							solutionChanged=true;
						}
					}
					for (IndividualResourceAssignment deprecatedAssign : tobeRemoved) {
						// The old cost uses the old skill's rate with the new candidate's weight
						// and duration, e.g. 300 per hour over 2 h with weight 1 subtracts 600.
						ResourceSkill oldResSkill=ModelDataAccess.getResourceSkill(deprecatedAssign.getPool(), deprecatedAssign.getIndividualIndex(),deprecatedAssign.getSkill());
						if(oldResSkill!=null)
							overallDeltaCost-=oldResSkill.getCostPerHour()*this.getAllocationCostWeight(candidate)*candidate.taskInfo.taskDurationHours;
						collector.getCpsIndividualResourceAssignmentCollection().remove(deprecatedAssign);
					}

					// perform DataModel Updates
					if (currentlyUnperformed || tobeRemoved.size() > 0) {
						// if the task was allocated on a new plane
						overallDeltaCost += candidate.allocationCost*getAllocationCostWeight(candidate);
						// Creates an assignment only when the task was unperformed or was moved;
						// continuing with the example, a new rate of 250 per hour adds 500, giving
						// a delta of -100 and savings of 100.
						ModelDataAccess.createIndividualResourceAssignment(candidate.task, candidate.pool, candidate.individualIndex, candidate.skill);
					}
					if (currentlyUnperformed && candidate.task.getUnperformed() != null)
						collector.getCpsUnperformedTaskCollection().remove(candidate.task.getUnperformed());

					// The chosen site becomes both the start and the end transition type of the
					// task.
					if (candidate.alternativeLocation != null) {
						candidate.task.setTransitionStartType(candidate.alternativeLocation);
						candidate.task.setTransitionEndType(candidate.alternativeLocation);
					}

				}

			}
			
			// considered tasks left out of the solution become unperformed
			for (TaskWithInfo taskInfo : consideredTasksWithAllocation) {
				// A considered task not chosen loses its scheduled time and its first assignment
				// and gets an unperformed record if it has none.
				if (!taskInfo.isAllocatedInSolution) {
					if (taskInfo.task.getScheduledTime() != null)
						collector.getCpsScheduledTaskCollection().remove(taskInfo.task.getScheduledTime());
					if(taskInfo.task.getAssignedPool().size()>0)
						collector.getCpsIndividualResourceAssignmentCollection().remove(taskInfo.task.getAssignedPool().get(0));
					if (taskInfo.task.getUnperformed() == null) {
						UnperformedTask ut = collector.createCpsUnperformedTask();
						ut.setTask(taskInfo.task);
					}

				}
			}

		}
		// Runs even when nothing was written back: each start-airport variable at 1 labels the
		// resource's initial frozen task with the airport from the "index-airport" key.
		for (Map.Entry<String, IloIntVar> startVarEntry : possibleInitialAirportVars.entrySet()) {
			if (cplex.getValue(startVarEntry.getValue())>=0.5) {
				logger.info("Starting  : "+startVarEntry.getValue().getName());
				String[] planeAndAirport=startVarEntry.getKey().split("-");
				int individualPlaneIndex=Integer.parseInt(planeAndAirport[0]);
				Task initTask=getInitialFrozenTaskOnPlane(individualPlaneIndex);
				// Initial tasks that already end at a known airport keep their description.
				if(initTask.getTransitionEndType()!=null && !initTask.getTransitionEndType().isEmpty())
					continue;
				initTask.setDescription(initTask.getLongName()+" Plan Start "+planeAndAirport[1]);
			}
		}
		// Compares the weighted write-back delta with the objective drop; when nothing was written
		// back the delta is 0.
		logger.info("Savings : " +(-1.0*overallDeltaCost)+" " +(initialChunkCost-cplex.getObjValue())+" was "+initialChunkCost);
		// Cast to int truncates, e.g. a delta of -100.7 stores savings of 100.
		this.savings=(int) (-1.0*overallDeltaCost);
		
		return solutionChanged;
	}

	/**
	 * Stays -1 until the first extractSolution; end does not reset it.
	 */
	int savings=-1;
	public int getSavings() {
		return savings;
	}
	
	/**
	 * Frees native CPLEX memory; the optimizer needs init again before reuse. All per-model
	 * collections and the cost baseline are reset here.
	 */
	public void end() {
		// Mode flags, the considered pool, horizon dates and savings survive end, but the
		// considered indexes are cleared and must be re-added through addConsideredIndex before
		// the next model.
		cplex.end();
		cplex = null;

		aborter = null;
		consideredPoolIndexes.clear();
		cachedInBetweenTasks.clear();

		consideredTasksWithAllocation.clear();
		finalTaskOnIndividualResource.clear();
		initialTaskOnIndividualResource.clear();
		possibleAirportsTransitionTypes.clear();

		timePreassignedTasks.clear();
		possibleAllocations.clear();
		possibleAllocationsOnIndividualResource.clear();
		possibleInitialAirportVars.clear();
		forbidFerryConstraints.clear();
		forbidModuleTransitionConstraints.clear();
		initialChunkCost = 0.0;
	}
	

	// ---------------------------------------------------------------------------------------------------
	// Allocation variables section
	// ---------------------------------------------------------------------------------------------------
	protected String getKey(Task task, PoolResource pool, int individualIndex, String taskLocation) {
		// The pool is not part of the key, e.g. task T1 on index 3 gives "T1_3", or "T1_3_S" for
		// site S.
		return task.getId() + "_" + individualIndex + (taskLocation == null ? "" : ("_" + taskLocation));
	}

	/**
	 * Null when no candidate was created for that task, index and site.
	 */
	protected PossibleAllocation getPossibleAllocation(Task task, PoolResource pool, int individualIndex, String taskLocation) {
		String key = this.getKey(task, pool, individualIndex, taskLocation);
		PossibleAllocation alloc = possibleAllocations.get(key);
		if (alloc == null)
			return null;
		return alloc;
	}

	/**
	 * A single alternative site counts as fixed, matching createVariables, which then creates one
	 * variable with a null site.
	 */
	protected boolean hasAlternativeSites(Task task) {
		String[] alts = ModelDataAccess.getAlternativeSites(task);
		if (alts == null)
			return false;
		if (alts.length > 1)
			return true;
		return false;
	}

	/**
	 * Throws for multi-site tasks, so a same-resource link involving such a task stops model
	 * creation in addSameResourceConstraint.
	 */
	public IloIntVar getUniquePossibleAllocationVar(Task task, PoolResource pool, int individualIndex) {
		if (this.hasAlternativeSites(task))
			throw new RuntimeException("Not unique task has a non fixed location");
		String key = this.getKey(task, pool, individualIndex, null);
		PossibleAllocation alloc = possibleAllocations.get(key);
		if (alloc == null)
			return null;
		return alloc.var;
	}

	public IloIntVar getLocationBasedPossibleAllocation(Task task, PoolResource pool, int individualIndex, String taskLocation) {
		String key = this.getKey(task, pool, individualIndex, taskLocation);
		PossibleAllocation alloc = possibleAllocations.get(key);
		if (alloc == null)
			return null;
		return alloc.var;
	}

	/**
	 * Null when the resource has no initial frozen task; the feasibility checks then impose
	 * nothing.
	 */
	public Task getInitialFrozenTaskOnPlane(int individualIndex) {
		return this.initialTaskOnIndividualResource.get(individualIndex);
	}

	public Task getFinalFrozenTaskOnPlane(int individualIndex) {
		return this.finalTaskOnIndividualResource.get(individualIndex);
	}

	/**
	 * Sorts preassigned times into considered tasks inside the horizon and initial or final frozen
	 * task candidates per resource outside it.
	 */
	protected void extractConsideredTasksFromPreassigned(CpsCollector collector) {
		for (PreassignedTime pt : collector.getCpsPreassignedTimeCollection()) {

			// (1) get the associated pool-ind pair on the considered plane
			int individualIndex = -1;
			boolean isFlightUnperformed=false;
			// Unassigned flights become candidates; unassigned non-flight tasks are skipped
			// because their index stays -1.
			if (pt.getTask().getAssignedPool().size() == 0) {
				// This job has not been allocated yet
				// We consider human task + flight must be performed else we consider that CPS UI will allocate it
				if (ModelDataAccess.isFlight(pt.getTask()))
					isFlightUnperformed = true;
			} else {
				// This task has been allocated
				for (IndividualResourceAssignment ppr : pt.getTask().getAssignedPool()) {
					// When several assignments match, the last one seen gives the index.
					if (ppr.getPool() == consideredPool) {
						if (consideredPoolIndexes.contains(ppr.getIndividualIndex()))
							individualIndex = ppr.getIndividualIndex();
					}
				}
			}
			// Unassigned flights are only taken when neither repair nor improve mode is on;
			// assigned tasks are only taken when their first assignment is on a considered index
			// or they have no scheduled time.
			if (isFlightUnperformed || individualIndex >= 0) {

				// Accept preserving current initial/final (even if failable) tail.
				// When deleting Flight, we consider also final/initial position for flush logic
				if (!isFlightUnperformed || (!repairMode && !improveMode)) {
					// do not consider already allocated on a frozen plane
					if (pt.getTask().getAssignedPool().size() == 0 || pt.getTask().getScheduledTime() == null
							|| consideredPoolIndexes.contains(pt.getTask().getAssignedPool().get(0).getIndividualIndex())) {

						// Both times prefer the scheduled time over the preassigned one.
						long currentStartDate = getPreassignedStartTime(pt);
						long currentEndDate = getPreassignedEndTime(pt);

						// These values are only used for the finer log line below.
						Date startDate1 = pt.getTask().getScheduledTime() == null ? null : pt.getTask().getScheduledTime().getStartDate();
						Date startDate2 = pt.getStartDate();
						Date endDate1 = pt.getTask().getScheduledTime() == null ? null : pt.getTask().getScheduledTime().getEndDate();

						boolean b1 = (currentStartDate > optimHorizonStartDate.getTime());
						// TODO :check hack
						boolean b2 = (currentEndDate > optimHorizonStartDate.getTime() && ModelDataAccess.isFlight(pt.getTask()));
						boolean b3 = (currentEndDate < optimHorizonEndDate.getTime());
						boolean b4 = (currentStartDate < optimHorizonEndDate.getTime() && ModelDataAccess.isFlight(pt.getTask()));

						logger.finer("detail attr :" + startDate1 + " " + startDate2 + " " + endDate1 + " " + b1 + " " + b2 + " " + " " + b3 + " " + b4);
						
						// With a horizon from 0 h to 24 h, a flight from -1 h to +2 h is inside
						// because it is a flight ending after the start, while a non-flight task
						// at the same times is outside and becomes an initial candidate;
						// relaxFerryToFinal also lets any task starting before the end in.
						if ((currentStartDate > optimHorizonStartDate.getTime()
								|| (currentEndDate > optimHorizonStartDate.getTime() && ModelDataAccess.isFlight(pt.getTask())))
								&& (currentEndDate < optimHorizonEndDate.getTime()
								|| (currentStartDate < optimHorizonEndDate.getTime() && (relaxFerryToFinal || ModelDataAccess.isFlight(pt.getTask()))))
								)
							this.timePreassignedTasks.add(pt);
						else {
							// extreme tasks
							if (individualIndex >= 0) {
								// Among tasks starting at or before the horizon start, the one
								// with the latest start is kept as initial.
								if (currentStartDate <= optimHorizonStartDate.getTime()) {
									Task currentBest = this.initialTaskOnIndividualResource.get(individualIndex);
									if (currentBest == null)
										this.initialTaskOnIndividualResource.put(individualIndex, pt.getTask());
									else {
										// Compares with the current best's scheduled start, so the
										// current best must have a scheduled time.
										if (currentBest.getScheduledTime().getStartDate().getTime() < currentStartDate)
											this.initialTaskOnIndividualResource.put(individualIndex, pt.getTask());
									}
								}
								// A task can be both initial and final when it spans the whole
								// horizon.
								if (currentEndDate >= optimHorizonEndDate.getTime()) {
									Task currentBest = this.finalTaskOnIndividualResource.get(individualIndex);
									if (currentBest == null)
										this.finalTaskOnIndividualResource.put(individualIndex, pt.getTask());
									else {

										// Among tasks ending at or after the horizon end, the one
										// with the earliest start is kept as final.
										if (currentBest.getScheduledTime().getStartDate().getTime() > currentStartDate)
											this.finalTaskOnIndividualResource.put(individualIndex, pt.getTask());
									}
								}
							}

						}
					}
				}
			}
		}

	}

	/**
	 * Tasks with actual times on a considered resource also compete for the initial frozen task;
	 * since this runs after the preassigned pass, a later actual start replaces the earlier
	 * choice.
	 */
	protected void extractConsideredTasksFromActuals(CpsCollector collector) {

		for (ActualTaskTime at : collector.getCpsActualTaskTimeCollection()) {

			int individualIndex = -1;
			for (ActualTaskPoolResource as : at.getTask().getActualAssignments()) {
				if (as.getPool() == this.consideredPool)
					if (consideredPoolIndexes.contains(as.getIndividualIndex()))
						individualIndex = as.getIndividualIndex();
				if (individualIndex < 0)
					continue;
				Task currentBest = this.initialTaskOnIndividualResource.get(individualIndex);
				if (currentBest == null)
					this.initialTaskOnIndividualResource.put(individualIndex, at.getTask());
				else {
					// The actual task wins when the current best's scheduled start is before the
					// actual start.
					if (currentBest.getScheduledTime().getStartDate().before(at.getActualStart()))
						this.initialTaskOnIndividualResource.put(individualIndex, at.getTask());
				}

			}

		}

	}

	/*
	 * Extract a data model from the initial solution in order to pre calculate tail positions, the initial and final frozen
	 * task of each plane, and the time ordered list of considered tasks
	 */

	protected void extractConsideredTasks(CpsCollector collector) {

		// Frozen tasks must be known before any variables, because createVariables and every
		// feasibility check read them.
		this.extractConsideredTasksFromPreassigned(collector);
		this.extractConsideredTasksFromActuals(collector);
		for (int i : this.consideredPoolIndexes) {
			Task tInit = this.initialTaskOnIndividualResource.get(i);
			Task tFinal = this.finalTaskOnIndividualResource.get(i);
			logger.info("Extremity " + consideredPool.getId() + " / " + i + "  initial=" + (tInit == null ? "NONE" : tInit.getId())
					+ "  final=" + (tFinal == null ? "NONE" : tFinal.getId()));
		}
		// prepare iterator by time
		this.sortPreassignedTasks();
		// Built after sorting, so the task info list keeps the start order.
		this.extractTasksWithExtaInfo();

	}

	/**
	 * Collections.sort is stable, so tasks with equal starts keep their insertion order; the
	 * explicit comparisons avoid overflow from subtracting long times into an int.
	 */
	protected void sortPreassignedTasks() {
		Collections.sort(this.timePreassignedTasks, new Comparator<PreassignedTime>() {

			@Override
			public int compare(PreassignedTime t1, PreassignedTime t2) {
				long t1Time = getPreassignedStartTime(t1);
				long t2Time = getPreassignedStartTime(t2);

				if (t1Time < t2Time)
					return -1;
				if (t1Time > t2Time)
					return 1;
				return 0;
			}

		});

	}

	protected void extractTasksWithExtaInfo() {
		for (PreassignedTime pt : this.timePreassignedTasks) {
			TaskWithInfo taskInfo = new TaskWithInfo();
			taskInfo.task = pt.getTask();
			taskInfo.preassignedTime = pt;
			taskInfo.start = this.getPreassignedStartTime(pt);
			taskInfo.end = this.getPreassignedEndTime(pt);
			// Float division, e.g. 9000 s gives 2.5 hours.
			taskInfo.taskDurationHours = (taskInfo.task.getFixedDuration().convertTo(Duration.Unit.SECOND) / 3600.0f);
			// The first assignment of any pool sets the current index; -1 marks an unassigned
			// task.
			if (taskInfo.task.getAssignedPool().size() > 0)
				taskInfo.currentIndividualIndex = taskInfo.task.getAssignedPool().get(0).getIndividualIndex();
			else
				taskInfo.currentIndividualIndex = -1;
			
			consideredTasksWithAllocation.add(taskInfo);

		}

	}

	int iii = 0;

	/**
	 * Keys are "index-airport", set in createVariables and read by addNoFerryByAirportConstraints
	 * and extractSolution.
	 */
	HashMap<String, IloIntVar> possibleInitialAirportVars=new HashMap<String, IloIntVar>();
	/**
	 * For each considered index, task and request on the considered pool, a candidate is skipped
	 * when the task is preassigned to another index, the skill does not fit, or an incompatibility
	 * is reported; otherwise one variable is made per alternative site, or a single one with a
	 * null site.
	 */
	protected void createVariables(CpsCollector collector) throws IloException {

		// Create allocation variables and store them
		// Do not forget isPreassigned
		// Manage incompatible (tasks,skills)
		for (int individualIndex : this.consideredPoolIndexes) {
			for (TaskWithInfo taskInfo : consideredTasksWithAllocation) {
				for (PoolResourceRequest req : taskInfo.task.getPoolResourceRequests()) {
					if (req.getPool() != consideredPool)
						continue;
					Task t = req.getTask();
					// Handle fixed and non performed tasks
					if (t.getPreassignedPoolResources().size() > 0)
						if (t.getPreassignedPoolResources().get(0).getIndividualIndex() != individualIndex)
							continue;
					// Both filters run per index, so a task can end up with candidates on only
					// some resources, or on none.
					if (!ModelDataAccess.isSkillCompatible(consideredPool, individualIndex, req.getSkill()))
						continue;
					// Any non-null result from the incompatibility check means the task cannot run
					// on this resource at its start date.
					if (ModelDataAccess.checkAllocationIncompatibility(collector, consideredPool, individualIndex, t, this.getPreassignedStartDate(taskInfo.preassignedTime)) != null)
						continue;
					
					String[] possibleLocationsArray = ModelDataAccess.getAlternativeSites(t);
					List<String> possibleLocations = new ArrayList<String>();
					// Only two or more sites create site variants; a single site leaves the list
					// empty.
					if (possibleLocationsArray != null && possibleLocationsArray.length > 1) {
						possibleLocations.addAll(Arrays.asList(possibleLocationsArray));
					}
					if (possibleLocations.isEmpty()) // always a entry without location to prevent non initialized tasks in
														// solution (not correct in general, we should use fixed site when
														// possible)
						possibleLocations.add(null);
					for (String taskLocation : possibleLocations) {
						PossibleAllocation candidateAlloc = new PossibleAllocation();
						candidateAlloc.task = t;
						// Requires at least one preassigned time on the task.
						candidateAlloc.preassignedTime = t.getPreassignedTimes().get(0);
						candidateAlloc.pool = consideredPool;
						candidateAlloc.individualIndex = individualIndex;
						candidateAlloc.alternativeLocation = taskLocation;

						candidateAlloc.var = cplex.boolVar("Alloc_" + t.getId() + "_" + consideredPool.getId() + "_" + individualIndex + (taskLocation == null ? "" : ("_" + taskLocation)));
						String key = this.getKey(t, consideredPool, individualIndex, taskLocation);
						this.possibleAllocations.put(key, candidateAlloc);
						candidateAlloc.sameResourceTask=ModelDataAccess.getSameResourceTask(req);
						// Every transition type and alternative site seen on any candidate task is
						// collected; these airports get start variables and flow constraints for
						// every resource.
						if (t.getTransitionStartType() != null)
							possibleAirportsTransitionTypes.add(t.getTransitionStartType());
						if (t.getTransitionEndType() != null)
							possibleAirportsTransitionTypes.add(t.getTransitionEndType());
						String[] sites=ModelDataAccess.getAlternativeSites(t);
						if(sites!=null)
							for(String airport:sites) {
								possibleAirportsTransitionTypes.add(airport);
							}
						// convenient links to be used by consumers
						taskInfo.addPossibleAllocation(individualIndex, candidateAlloc);
						candidateAlloc.taskInfo = taskInfo;
						// The per-index list exists only for indexes added through
						// addConsideredIndex.
						possibleAllocationsOnIndividualResource.get(individualIndex).add(candidateAlloc);
						
					}
				}

			}
		}
		
		//balancing support
		if (useNewModel && forbidFerry) {
			// One start variable per airport and per resource with an initial task whose end
			// airport is not fixed.
			for (int i : this.consideredPoolIndexes) {
				Task tInit = this.initialTaskOnIndividualResource.get(i);
				// Planes whose initial task already ends at a fixed airport get no start
				// variables, so addNoFerryByAirportConstraints falls back to that airport. Planes
				// without an initial task get no start variables either.
				if(tInit == null || (tInit.getTransitionEndType()!=null && !tInit.getTransitionEndType().isEmpty())) {//TODO Could be supported in model
					continue;
				}
				// build start variables by airport
				ArrayList<IloIntVar> allPossibleStartForPlaneVars=new ArrayList<IloIntVar>();
				for(String airport:this.possibleAirportsTransitionTypes) {
							IloIntVar var = cplex.boolVar("InitPosVar_" + tInit.getId()+"_" + airport);
							this.setOpenInitialAirportVar(i, airport, var);
							allPossibleStartForPlaneVars.add(var);
				}
						// At most one start airport per resource; all zero is also allowed, e.g.
						// three airports give three variables whose sum is at most 1.
						IloRange ct = cplex.le(cplex.sum(allPossibleStartForPlaneVars.toArray(new IloIntVar[allPossibleStartForPlaneVars.size()])), 1.0);
						ct.setName("allPossibleStartForPlaneCst_" + tInit.getId());
						cplex.add(ct);
			}
		}
	}

	double allocationCostWeight = 1.0;
	/**
	 * Weighted cost of candidates that keep their current resource, added in
	 * getTotalAllocationCostExpr; the improve-mode test in extractSolution compares the objective
	 * with it, and end resets it.
	 */
	double initialChunkCost = 0.0;

	/**
	 * The weight depends on the task's own start transition type and the candidate's skill, not on
	 * a chosen alternative site.
	 */
	protected double getAllocationCostWeight(PossibleAllocation candidate) {
		Task task = candidate.task;
		return ModelDataAccess.getAllocationCostWeight(task.getTransitionStartType(), candidate.skill);
	}

	// use CPLEX sum
	protected IloNumExpr getTotalAllocationCostExpr(CpsCollector collector) throws IloException {
		// Per candidate, the coefficient is sign times weighted cost plus a change penalty and a
		// bonus; e.g. 2 h at 300 per hour with weight 1 moved in repair mode gives 600 + 1000 =
		// 1600, and in rebuild mode -600 + 100000 = 99400 under maximization.
		ArrayList<IloNumExpr> allAllocExpr = new ArrayList<IloNumExpr>();

		for (PossibleAllocation candidate : possibleAllocations.values()) {

			// find the skill requested linked to the possible allocation
			PoolResourceRequest poolResourceRequest = null;
			for (PoolResourceRequest pr : candidate.task.getPoolResourceRequests()) {
				if (pr.getPool() == candidate.pool) {
					poolResourceRequest = pr;
					break;
				}
			}
			// The first request on the candidate's pool gives the skill, which extractSolution
			// later compares with existing assignments.
			candidate.skill = poolResourceRequest.getSkill();
			ResourceSkill resSkill = ModelDataAccess.getResourceSkill(poolResourceRequest.getPool(), candidate.individualIndex, poolResourceRequest.getSkill());
			// Without a cost record the candidate gets no objective term and its allocationCost
			// stays 0.
			if (resSkill != null) {
				double costPerHour = resSkill.getCostPerHour(); // in $ by hour
				candidate.allocationCost = candidate.taskInfo.taskDurationHours * costPerHour;

				// do not change current plan if not repair flight
				float extraCostChangingSolution = 0;
				if (!rebuildSolutionMode && !removeUnperformedMode) {
					// Candidates that keep the current resource add their weighted cost to the
					// initial chunk cost instead of a penalty.
					if (candidate.task.getAssignedPool().size() > 0 && candidate.task.getAssignedPool().get(0).getIndividualIndex() == candidate.individualIndex) {
						// preserve same plane : extract "current cost" to manually accounting for fixed cost (same duration)
						initialChunkCost += candidate.allocationCost*getAllocationCostWeight(candidate);
					} else if (repairMode) {
						// penalize changing the current plan in repair mode
						extraCostChangingSolution = 1000;
					}
				}
				double extraCostAddingMoreFlights = 0;
				double costSign = 1.0;
				if (this.rebuildSolutionMode || this.removeUnperformedMode) {
					extraCostAddingMoreFlights = 100000;
					costSign = -1.0;
				}
				// A term is added only when rate plus penalty is positive, so a zero-rate
				// candidate adds nothing, not even the rebuild bonus.
				if (costPerHour + extraCostChangingSolution > 0)
					allAllocExpr.add(cplex.prod(candidate.var, costSign * candidate.allocationCost *getAllocationCostWeight(candidate) + extraCostChangingSolution + extraCostAddingMoreFlights));
			}
		}
		// Null when no candidate has a positive term.
		if (allAllocExpr.size() == 0)
			return null;
		IloNumExpr globalExpr = cplex.sum(allAllocExpr.toArray(new IloNumExpr[allAllocExpr.size()]));
		return globalExpr;
	}

	// ---------------------------------------------------------------------------------------------------
	// Piece of code which must be executed to have a correct model with the considered chunk
	// ---------------------------------------------------------------------------------------------------

	/*
	 * Each considered task is allocated exactly once; flights may stay unperformed in rebuild/removeUnperformed modes
	 */
	protected void addAllNeedToBePerformedConstraints(CpsCollector collector) throws IloException {
		// Each considered task gets one sum over all its variables: equal to 1 normally, at most 1
		// for flights in rebuild and remove-unperformed modes.
		for (TaskWithInfo taskInScope : consideredTasksWithAllocation) {
			ArrayList<IloIntVar> allCandidateVars = taskInScope.getAllAllocationVariables();
			if ((rebuildSolutionMode || removeUnperformedMode) && ModelDataAccess.isFlight(taskInScope.getTask())) {
				// allow not performed => cost should change
				IloRange ct = cplex.le(cplex.sum(allCandidateVars.toArray(new IloIntVar[allCandidateVars.size()])), 1.0);
				ct.setName("taskPerformedOrNot_" + taskInScope.getTask().getId());
				cplex.add(ct);
			} else {
				// force to be performed
				IloRange ct = cplex.eq(cplex.sum(allCandidateVars.toArray(new IloIntVar[allCandidateVars.size()])), 1.0);
				ct.setName("taskPerformed_" + taskInScope.getTask().getId());
				cplex.add(ct);
			}

		}
	}

	/**
	 * On each resource a task with two or more site variants may use at most one of them; the
	 * constraint name uses only the task id, so it repeats across resources.
	 */
	protected void addOneSitePerTask(CpsCollector collector) throws IloException {
		for (TaskWithInfo taskInScope : consideredTasksWithAllocation) {
			for (int resIndex : this.consideredPoolIndexes) {
				ArrayList<IloIntVar> allCandidateVars = taskInScope.getAlternativeAllocationVariables(resIndex);
				// Null or a single variable means no constraint is needed on that resource.
				if (allCandidateVars != null && allCandidateVars.size() > 1) {
					IloRange ct = cplex.le(cplex.sum(allCandidateVars.toArray(new IloIntVar[allCandidateVars.size()])), 1.0);
					ct.setName("OneSitePerTaskOrNot_" + taskInScope.getTask().getId());
					cplex.add(ct);
				}
			}

		}
	}

	/**
	 * Ties each candidate to its partner task: equal variables when the partner has a variable on
	 * the same index; otherwise the candidate is forced off or fixed to the partner's current
	 * placement.
	 */
	protected void addSameResourceConstraint(CpsCollector collector) throws IloException {
		for(PossibleAllocation alloc:this.possibleAllocations.values()) {
			if(alloc.sameResourceTask==null)
				continue;
			IloIntVar associatedVar=this.getUniquePossibleAllocationVar(alloc.sameResourceTask, alloc.pool, alloc.individualIndex);
				
			// The partner cannot run on this index, so the pair can only meet elsewhere or follow
			// the partner's existing assignment.
			if(associatedVar==null) {
				//Only setup as a current plan if the other plane is rejected somehow
				boolean anotherPlaneCompatibleWithBothFlights=false;
				for(int otherIndex:this.consideredPoolIndexes) {
					if(this.getUniquePossibleAllocationVar(alloc.sameResourceTask, alloc.pool, otherIndex)!=null) {
						if(this.getUniquePossibleAllocationVar(alloc.task, alloc.pool, otherIndex)!=null) {
							anotherPlaneCompatibleWithBothFlights=true;
							break; // TODO: we should extend that to another resource as we do not have a target plane at that time.
						}
					}
				}
				// E.g. task A on index 2 is linked to B, B has no variable on 2 but both have one
				// on 5, so A on 2 is fixed to 0.
				if(anotherPlaneCompatibleWithBothFlights) {
					logger.info("incompatible; Need to keep the same resource for "+alloc.task.getId() +" "+alloc.sameResourceTask.getId() +" on "+(alloc.sameResourceTask.getAssignedPool().size()>0 ? String.valueOf(alloc.sameResourceTask.getAssignedPool().get(0).getIndividualIndex()) : "none"));
					IloConstraint ct = cplex.eq(alloc.var, 0.0);
					ct.setName("anotherPlaneCompatibleWithBothFlights_"+alloc.var.getName());
					cplex.add(ct);
				}else
					if(alloc.sameResourceTask.getAssignedPool().size()>0) {
						logger.info("keep as existing ;Need to keep the same resource for "+alloc.task.getId() +" "+alloc.sameResourceTask.getId() +" on "+alloc.sameResourceTask.getAssignedPool().get(0).getIndividualIndex());
						
						// The candidate is fixed to 1 on the partner's current index and to 0 on
						// any other, using the partner's first assignment of any pool.
						cplex.add(cplex.eq(alloc.var, alloc.sameResourceTask.getAssignedPool().get(0).getIndividualIndex()==alloc.individualIndex?1.0:0.0));//FIXME : create a better containment model
					}
					else{
						logger.warning("ignore same res for now for "+alloc.task.getId()+" and "+alloc.sameResourceTask.getId());
					}
				
			}else {
				// Fixed-location variables on the same index must be equal, so both tasks run
				// there or neither does.
				IloConstraint ct = cplex.eq(alloc.var, associatedVar);
					ct.setName("samePlane_" + alloc.task.getId() + "_" + alloc.individualIndex);
					cplex.add(ct);
			}
		}
	}
	
// ---------------------------------------------------------------------------------------------------------
// Preservation constraint restricted to the considered range ( most crucial part) 
// ---------------------------------------------------------------------------------------------------------
	protected Date getPreassignedStartDate(PreassignedTime pt) {
		// Scheduled time wins over the preassigned start.
		if (pt.getTask().getScheduledTime() != null)
			return pt.getTask().getScheduledTime().getStartDate();
		return pt.getStartDate();
	}

	protected long getPreassignedStartTime(PreassignedTime pt) {
		if (pt.getTask().getScheduledTime() != null)
			return pt.getTask().getScheduledTime().getStartDate().getTime();
		return pt.getStartDate().getTime();
	}

	/**
	 * Without a scheduled time the end is the preassigned start plus the fixed duration in ms,
	 * e.g. 5400 s adds 5,400,000 ms.
	 */
	protected long getPreassignedEndTime(PreassignedTime pt) {
		if (pt.getTask().getScheduledTime() != null)
			return pt.getTask().getScheduledTime().getEndDate().getTime();
		return pt.getStartDate().getTime() + (long) (pt.getTask().getFixedDuration().toDouble() * 1000);
	}

	/**
	 * Prefers the actual start, then the scheduled start, then the first preassigned time; -1 when
	 * the task has none.
	 */
	protected long getPreassignedStartTime(Task t) {
		if (t.getActualTimes() != null)
			return t.getActualTimes().getActualStart().getTime();
		if (t.getScheduledTime() != null)
			return t.getScheduledTime().getStartDate().getTime();
		if(t.getPreassignedTimes().size()>0)
			return this.getPreassignedStartTime(t.getPreassignedTimes().get(0));
		return -1;
	}


	/**
	 * Prefers the first preassigned time, then the actual or estimated end; -1 when neither
	 * exists.
	 */
	protected long getPreassignedEndTime(Task t) {
		if(t.getPreassignedTimes().size()>0)
			return getPreassignedEndTime(t.getPreassignedTimes().get(0));
		if (t.getActualTimes() != null)
			return t.getActualTimes().getActualOrEstimatedEnd().getTime();
		return -1;
	}

	/**
	 * Returns 0 when either airport is null or no transition record exists, otherwise seconds
	 * converted to ms, e.g. 2700 s gives 2,700,000 ms.
	 */
	protected double getTransitionMs(CpsCollector collector, String fromAirport, String toAirport) {
		double transitionMs = 0;
		if (fromAirport != null && toAirport != null) {
			TransitionData minTransition = ModelDataAccess.getTransitionData(collector, fromAirport, toAirport);
			if (minTransition != null)
				transitionMs = minTransition.getTransitionTime().toDouble() * 1000L;
		}
		return transitionMs;
	}

	/**
	 * False when the initial task's end plus the transition to the candidate's start airport
	 * passes the task's start, e.g. end at 10:00 plus 45 min against a 10:30 start.
	 */
	protected boolean checkTransitionPossibleFromInitialTask(PossibleAllocation taskAlloc) {
		// test transition time from initial position : for simplicity we test without clock change ...
		Task initialTask = this.getInitialFrozenTaskOnPlane(taskAlloc.individualIndex);
		String initialAirport = null;
		if (initialTask != null) {
			initialAirport = initialTask.getTransitionEndType();
			String to = taskAlloc.getTransitionStartType();
			double minTransitionMs = this.getTransitionMs(taskAlloc.task.getCollector(), initialAirport, to);

			if (this.getPreassignedEndTime(initialTask) + minTransitionMs > this.getPreassignedStartTime(taskAlloc.task))
				return false;
		}
		return true;
	}

	/**
	 * When true, final-side checks and ferry and module constraints are skipped, and tasks that
	 * start before the horizon end are considered even if they end after it.
	 */
	boolean relaxFerryToFinal=false;
	public void relaxFerryToFinal(boolean b) {
		this.relaxFerryToFinal = b;
	}

	/**
	 * Mirror of the initial check: the candidate's end plus the transition to the final task's
	 * start airport must not pass the final task's start.
	 */
	protected boolean checkTransitionPossibleToFinalTask(PossibleAllocation taskAlloc) {
		if(this.relaxFerryToFinal)
			return true;
		// test transition time to final position : for simplicity we test without clock change ...
		Task finalTask = this.getFinalFrozenTaskOnPlane(taskAlloc.individualIndex);
		String finalAirport = null;
		if (finalTask != null) {
			finalAirport = finalTask.getTransitionStartType();
			String from = taskAlloc.getTransitionEndType();
			double minTransitionMs = this.getTransitionMs(taskAlloc.task.getCollector(), from, finalAirport);

			if (this.getPreassignedEndTime(taskAlloc.task) + minTransitionMs > this.getPreassignedStartTime(finalTask))
				return false;
		}
		return true;
	}

	/**
	 * Matches when the pool is the request's (or the request has none), the task is in the
	 * request's module, the start type equals the request's, the resource has the skill, and the
	 * first preassigned start falls in the request's daily window.
	 */
	protected boolean isAllocationSharingSkillRequest(SharedSkillRequest req, Task task, PoolResource poolResource, int individualIndex, Date consideredDay) {

		// A null request pool matches any pool.
		if (req.getPool() != null && poolResource != req.getPool())
			return false;
		if(!ModelDataAccess.isInModule(task, req.getModule()))
			return false;
		if (!req.getTransitionStartType().equals(task.getTransitionStartType()))
			return false;
		ResourceSkill resSkill = ModelDataAccess.getResourceSkill(poolResource, individualIndex, req.getSkill());
		if (resSkill == null)
			return false;
		
		// Keeps the considered day's date and replaces its time of day with the request's start
		// and end times, in the default time zone.
		Calendar startTimeOnConsideredDay=Calendar.getInstance();
		startTimeOnConsideredDay.setTime(consideredDay);
		Calendar endTimeOnConsideredDay=Calendar.getInstance();
		endTimeOnConsideredDay.setTime(consideredDay);

		Calendar timeCal=Calendar.getInstance();
		
		timeCal.setTime(req.getStartTime());
		startTimeOnConsideredDay.set(Calendar.HOUR_OF_DAY, timeCal.get(Calendar.HOUR_OF_DAY));
		startTimeOnConsideredDay.set(Calendar.MINUTE, timeCal.get(Calendar.MINUTE));
		startTimeOnConsideredDay.set(Calendar.SECOND, timeCal.get(Calendar.SECOND));
		startTimeOnConsideredDay.set(Calendar.MILLISECOND, timeCal.get(Calendar.MILLISECOND));
		timeCal.setTime(req.getEndTime());
		endTimeOnConsideredDay.set(Calendar.HOUR_OF_DAY, timeCal.get(Calendar.HOUR_OF_DAY));
		endTimeOnConsideredDay.set(Calendar.MINUTE, timeCal.get(Calendar.MINUTE));
		endTimeOnConsideredDay.set(Calendar.SECOND, timeCal.get(Calendar.SECOND));
		endTimeOnConsideredDay.set(Calendar.MILLISECOND, timeCal.get(Calendar.MILLISECOND));
		
		// Tasks without a preassigned time never match.
		List<PreassignedTime> pts=task.getPreassignedTimes();
		if (pts.size()==0)
			return false;
		PreassignedTime pt=pts.get(0);
		// Window bounds are inclusive, e.g. a window of 06:00 to 10:00 accepts starts from 06:00
		// to 10:00 on that day; a window whose end time is before its start time matches nothing.
		if(pt.getStartDate().before(startTimeOnConsideredDay.getTime()))
			return false;
		if(pt.getStartDate().after(endTimeOnConsideredDay.getTime()))
			return false;
		return true;
	}
	
	/**
	 * For each request and each day of the horizon, chosen candidates plus matching assignments on
	 * non-considered indexes must reach the requested quantity.
	 */
	protected void addSharedSkillRequestConstraint(CpsCollector collector) throws IloException {
		// this generates false positive as it does not account removed/flush/move flights => but should be correct no false negatives
		int indexCt=0;
		for (SharedSkillRequest req : collector.getCpsSharedSkillRequestCollection()) {
			// Days step by 24 h from the horizon start until past the horizon end, so a horizon of
			// exactly two days checks three days.
			Date consideredDay = this.optimHorizonStartDate;
			do {// check that on the event day, the constraint can be enforced
				// count the capacity already used outside the considered planes

				ArrayList<IloIntVar> candidateAllocVars = new ArrayList<IloIntVar>();
				int alreadyAllocated = 0;

				// Assignments whose index is a considered one are skipped whatever their pool.
				for (IndividualResourceAssignment iwa : collector.getCpsIndividualResourceAssignmentCollection()) {
					if (consideredPoolIndexes.contains(iwa.getIndividualIndex()))
						continue;
					if (this.isAllocationSharingSkillRequest(req, iwa.getTask(), iwa.getPool(), iwa.getIndividualIndex(), consideredDay)) {
						alreadyAllocated++;
					}
				}
				for (PossibleAllocation taskAlloc : possibleAllocations.values()) {
					if (this.isAllocationSharingSkillRequest(req, taskAlloc.task, taskAlloc.pool, taskAlloc.individualIndex, consideredDay))
						candidateAllocVars.add(taskAlloc.var);
				}
				if (candidateAllocVars.size() > 0 ) {
					// E.g. quantity 3 with one assignment outside needs at least 2 chosen
					// candidates; no constraint is added when no candidate matches or the quantity
					// is already met outside.
					if(alreadyAllocated < req.getQuantity()) {
						IloConstraint ct = cplex.ge(cplex.sum(candidateAllocVars.toArray(new IloIntVar[candidateAllocVars.size()])), req.getQuantity()-alreadyAllocated);
						ct.setName("MinSharedResource_" + req.getTransitionStartType()+"_"+indexCt++);
						cplex.add(ct);
					}
		
				}

				// A fixed 24 h step, 86,400,000 ms, which fits an int.
				consideredDay = new Date(consideredDay.getTime() + 24 * 3600 * 1000);
			} while (consideredDay.after(this.optimHorizonEndDate) == false);

		}
	}

	/**
	 * For each site-bound candidate with a capacity for its site and maintenance type, the
	 * candidates at that site with the same maintenance type that overlap it in time are limited
	 * to the capacity left after matching assignments outside the considered indexes.
	 */
	protected void addMaintenanceResourceLimitConstraints(CpsCollector collector) throws IloException {
		
		// Get an overlapping set of possible allocations consuming the same resource
		// Add max resource constraint
		Collection<PossibleAllocation> allocations = new ArrayList<PossibleAllocation>();
		allocations.addAll(possibleAllocations.values());
		HashSet<String> constraintIdsPosted = new HashSet<String>();
		ArrayList<IndividualResourceAssignment> allMaintenancesAlloc =new ArrayList<IndividualResourceAssignment>();
		// Pre-filters assignments of maintenance tasks once, instead of scanning all assignments
		// for each candidate.
		for (IndividualResourceAssignment iwaM : collector.getCpsIndividualResourceAssignmentCollection()) {
				if (iwaM.getTask().getTaskType() != null && iwaM.getTask().getTaskType().getMaintenanceType() != null) 
					allMaintenancesAlloc.add(iwaM);
		}
		// Only site variants are limited; fixed-location candidates never enter these constraints.
		for (PossibleAllocation taskAlloc1 : allocations) {
			if (taskAlloc1.alternativeLocation == null)
				continue; // apply on location dependent tasks
			// check start end
			String location = taskAlloc1.alternativeLocation;
			double capacityLimit = -1;
			double quantity=1.0;
			MaintenanceSiteFCResourceRequest associatedMaintReq = null;
			// The first request matching the site and maintenance type gives the capacity.
			for (MaintenanceSiteFCResourceRequest maintReq : collector.getCpsMaintenanceSiteFCResourceRequestCollection()) {
				if(!maintReq.getTransitionType().equals(location))
					continue;
				if(maintReq.getMaintenanceType()!=taskAlloc1.task.getTaskType().getMaintenanceType())
					continue;
				capacityLimit = maintReq.getResource().getCapacity();
				if(maintReq.getQuantityRequestedByMaintenance()>0)
					quantity=maintReq.getQuantityRequestedByMaintenance();
				associatedMaintReq = maintReq;
				break;
			}
			// No constraint when no request matches or the capacity is at least the pool capacity,
			// since then it can never bind.
			if (capacityLimit < 0 || capacityLimit>=consideredPool.getCapacity())
				continue;
			// gather all task that overlap with the task 1 including task1
			
			ArrayList<PossibleAllocation> overlapingAllocs = new ArrayList<PossibleAllocation>();
			overlapingAllocs.add(taskAlloc1);
			long ptask1EndTime = taskAlloc1.taskInfo.end;
			long ptask1StartTime = taskAlloc1.taskInfo.start;
			for (PossibleAllocation taskAlloc2 : allocations) {

				if (!location.equals(taskAlloc2.alternativeLocation))
					continue; // apply on location dependent tasks
				if (taskAlloc2.task == taskAlloc1.task)
					continue;

				if (taskAlloc2.task.getTaskType() == null)
					continue;
				if(taskAlloc2.task.getTaskType().getMaintenanceType() != associatedMaintReq.getMaintenanceType())
					continue;

				long ptask2StartTime = taskAlloc2.taskInfo.start;
				long ptask2EndTime = taskAlloc2.taskInfo.end;
				// Strict overlap: a task ending exactly when the anchor starts does not overlap.
				if (!(ptask2StartTime < ptask1EndTime && ptask2EndTime > ptask1StartTime))
					continue;
				overlapingAllocs.add(taskAlloc2);
			}

			// TODO: we suppose there are not many overlaps. Now add maintenance capacity constraint (including at least task1)
			ArrayList<String> varIds=new ArrayList<String>();
			// The anchor itself is always in the set, so the sum has at least one variable.
			ArrayList<IloIntVar> overlapingVars = new ArrayList<IloIntVar>();
			for(PossibleAllocation alloc:overlapingAllocs) {
				overlapingVars.add(alloc.var);
				varIds.add(alloc.var.toString());
			}
			// Sorting the names makes identical overlap sets found from different anchors produce
			// the same id, so each is posted once.
			Collections.sort(varIds);
			String varId=varIds.toString()+"_"+capacityLimit;
			if(!constraintIdsPosted.contains(varId)) {
				constraintIdsPosted.add(varId);
				int requestedCapacityOutsideChunck=0;
				//Compute the real quantity which must be taken from the capacity on the chunck
				for(IndividualResourceAssignment iwa:allMaintenancesAlloc) {
					if(iwa.getTask().getTaskType() == null)
						continue;
					if(iwa.getTask().getTaskType().getMaintenanceType() != associatedMaintReq.getMaintenanceType())
						continue;
					if(!location.equals(iwa.getTask().getTransitionStartType()))
						continue;
					if(consideredPoolIndexes.contains(iwa.getIndividualIndex()))
						continue;
					// Outside assignments are counted only when they overlap the anchor's
					// interval.
					if(this.getPreassignedStartTime(iwa.getTask())<ptask1EndTime && this.getPreassignedEndTime(iwa.getTask())>ptask1StartTime )
						requestedCapacityOutsideChunck++;
				}
				// E.g. capacity 2 with one overlapping outside maintenance leaves 1; a negative
				// remainder becomes 0, which forbids the whole set.
				double limitForChunck = capacityLimit-requestedCapacityOutsideChunck;
				if(limitForChunck<0)
					limitForChunck=0;
				IloConstraint ct = cplex.le(cplex.sum(overlapingVars.toArray(new IloIntVar[overlapingVars.size()])), limitForChunck);
				ct.setName("LimitMaintResource_" + overlapingVars.get(0).getName());
				cplex.add(ct);
			}

		}

	}
	/**
	 * Returns the variable previously stored under the same key, or null.
	 */
	protected IloIntVar setOpenInitialAirportVar(int consideredPlaneIndex,String airport,IloIntVar var) {
		return this.possibleInitialAirportVars.put(consideredPlaneIndex+"-"+airport, var);
	}
	protected IloIntVar getOpenInitialAirportVar(int consideredPlaneIndex,String airport){
		return this.possibleInitialAirportVars.get(consideredPlaneIndex+"-"+airport);
		
	}
	// adding only starting one and ending one as the land taxi is naturally managed by equilibrium
	protected void addNoFerryByAirportConstraints(CpsCollector collector) throws IloException {

		// Flow model per resource and airport: each departure from an airport needs at least as
		// many earlier arrivals there, plus the start variable or the initial presence, as
		// departures up to and including it.
		for (int individualIndex : this.consideredPoolIndexes) {
			// get tasks for this plane
			for(String airport:this.possibleAirportsTransitionTypes) {
				if(airport.equals("MAA") && individualIndex==4)
					logger.info("");
				// A round trip at one airport is in both lists.
				ArrayList<PossibleAllocation> allocsDepartingFromAirport=new ArrayList<PossibleAllocation>();
				ArrayList<PossibleAllocation> allocsArrivingAtAirport=new ArrayList<PossibleAllocation>();
				for(PossibleAllocation alloc:this.possibleAllocationsOnIndividualResource.get(individualIndex)) {
					if(airport.equals(alloc.getTransitionStartType()))
						allocsDepartingFromAirport.add(alloc);
					if(airport.equals(alloc.getTransitionEndType()))
						allocsArrivingAtAirport.add(alloc);
				}
				// Null when the resource has an initial task with a fixed end airport or no
				// initial task.
				IloIntVar isStartingAtThisAirportVar = this.getOpenInitialAirportVar(individualIndex, airport);
				Task initialTask = this.initialTaskOnIndividualResource.get(individualIndex);
				// Presence at the start is 1 without an initial task or when the initial task ends
				// here or has no end airport, and 0 when it ends at another airport.
				int initialArrival=1;
				if(initialTask!=null) {
					if(initialTask.getTransitionEndType()!=null && !initialTask.getTransitionEndType().isEmpty() && !initialTask.getTransitionEndType().equals(airport)) {
						initialArrival=0;
					}
				}
				
				// When a start variable exists it replaces the fixed presence for every departure
				// at this airport.
				for(PossibleAllocation alloc:allocsDepartingFromAirport) {
					ArrayList<IloIntVar> departingVars=new ArrayList<IloIntVar>();
					ArrayList<IloIntVar> arrivingVars=new ArrayList<IloIntVar>();
					departingVars.add(alloc.var);
					if(isStartingAtThisAirportVar!=null) {
						arrivingVars.add(isStartingAtThisAirportVar);
						initialArrival=0;
					}
					// All departures from this airport that start strictly earlier join the
					// departure sum, so the constraint counts departures cumulatively.
					for(PossibleAllocation alloc2:allocsDepartingFromAirport) {
						if(alloc2.taskInfo.start<alloc.taskInfo.start) {
							//TODO : FIXME : account AMS 4 planes
							departingVars.add(alloc2.var);
							// Two departures from the same airport that cannot follow each other
							// within the transition time may not both be chosen.
							if(alloc2.taskInfo.end+this.getTransitionMs(collector, alloc2.getTransitionEndType(), alloc.getTransitionStartType())>alloc.taskInfo.start) {
								IloConstraint ct = cplex.le(cplex.sum(alloc.var, alloc2.var), 1.0);
								ct.setName("impossibleTogether_" + airport+"_" + alloc.var.getName()+"_" + alloc2.var);
								cplex.add(ct);
							}
						}
					}
					// An arrival counts when its end plus the same-airport transition is at or
					// before the departure's start.
					for(PossibleAllocation alloc2:allocsArrivingAtAirport) {
						if(alloc2.taskInfo.end+this.getTransitionMs(collector, airport, airport)<=alloc.taskInfo.start)
							arrivingVars.add(alloc2.var);
					}
					// No possible arrival and no presence here means the departure is impossible
					// on this resource.
					if(initialArrival+arrivingVars.size()==0) {
						IloConstraint ct = cplex.eq(alloc.var,0.0);
						ct.setName("impossibleFromInit_" + airport+"_" + alloc.var.getName());
						cplex.add(ct);
						continue;
					}
					// E.g. arrivals A1 and A2 with no start presence and an earlier departure D1
					// give A1 + A2 >= D1 + D; with only the fixed presence of 1 no constraint is
					// added.
					if(arrivingVars.size()>0) {
						IloConstraint ct = cplex.ge(cplex.sum(cplex.sum(arrivingVars.toArray(new IloIntVar[arrivingVars.size()])),initialArrival), cplex.sum(departingVars.toArray(new IloIntVar[departingVars.size()])));//TODO: deal with constraint that we can go to a place only once
						ct.setName("enoughArrival" + airport+"_For_" +  alloc.var.getName());
						cplex.add(ct);
					}
				}
			 
			}
		}
	}

	/**
	 * For each candidate on each resource, it drops candidates that cannot connect to the frozen
	 * initial or final task, adds old-model ferry and module constraints, then excludes every
	 * other candidate on the resource that overlaps or cannot connect in time.
	 */
	protected void addNoOverlapConstraints(CpsCollector collector) throws IloException {

		for (int individualIndex : this.consideredPoolIndexes) {
			// get tasks for this plane
			ArrayList<PossibleAllocation> allocations = this.possibleAllocationsOnIndividualResource.get(individualIndex);
			logger.info("No overlap on plane " + individualIndex + " tasks :" + allocations.size());

			for (PossibleAllocation taskAlloc1 : allocations) {
				// for this tasks
				// (1) build no overlap's
				ArrayList<IloIntVar> overlapingVars = new ArrayList<IloIntVar>();
				IloIntVar baseVar = taskAlloc1.var;

				// compatibility with time
				if (!this.checkTransitionPossibleFromInitialTask(taskAlloc1)) {
					// A candidate that cannot be reached from the initial task is fixed to 0 and
					// gets no other constraints.
					IloConstraint ct = cplex.eq(baseVar, 0.0);
					ct.setName("impossibleFromInitialTask_" + baseVar.getName());
					cplex.add(ct);
					continue;
				}
				// Same for a candidate that cannot reach the final task.
				if (!this.checkTransitionPossibleToFinalTask(taskAlloc1)) {
					IloConstraint ct = cplex.eq(baseVar, 0.0);
					ct.setName("impossibleFromFinalTask_" + baseVar.getName());
					cplex.add(ct);
					continue;
				}
				
				// The old model adds frozen-extremity ferry and module constraints per candidate
				// here; the new model uses the airport flow constraints instead.
				if (!useNewModel && forbidFerry) {
					this.forbidFerryFromInitial(collector, taskAlloc1);
					this.forbidFerryToFinal(collector, taskAlloc1);
					this.forbidModuleTransitionFromInitial(collector, taskAlloc1);
					this.forbidModuleTransitionToFinal(collector, taskAlloc1);
				}

				// The inner list also holds the other site variants of the same task, which
				// overlap in time and so exclude each other.
				for (PossibleAllocation taskAlloc2 : this.possibleAllocationsOnIndividualResource.get(individualIndex)) {
					if (taskAlloc1 == taskAlloc2)
						continue;
					
					IloIntVar var2 = taskAlloc2.var;
					boolean alreadyOnSamePlane=false;
					
					// Outside rebuild and remove-unperformed modes, both tasks having the same
					// current index allows the tolerance below.
					if(!rebuildSolutionMode && !removeUnperformedMode && taskAlloc2.taskInfo.currentIndividualIndex==taskAlloc1.taskInfo.currentIndividualIndex)
						alreadyOnSamePlane=true;
					
					long ptask2StartTime = taskAlloc2.taskInfo.start;
					long ptask1EndTime = taskAlloc1.taskInfo.end;

					// every couple is checked during model creation
					if (ptask2StartTime < ptask1EndTime) {
						// taskAlloc2 starts before taskAlloc1 ends, so it must finish and transit
						// before taskAlloc1 starts.
						String from = taskAlloc2.getTransitionEndType();
						String to = taskAlloc1.getTransitionStartType();
						long ptask2EndTime = taskAlloc2.taskInfo.end;
						long ptask1StartTime = taskAlloc1.taskInfo.start;

						// E.g. an end at 10:00 with a 45 min transition against a 10:30 start
						// conflicts, unless both are already on the same resource outside repair
						// mode and the times themselves do not overlap.
						if (ptask2EndTime + this.getTransitionMs(collector, from, to) > ptask1StartTime ) {
							// tolerate a too short connection between tasks already on the same plane (unless repairing)
							boolean considerAcceptableAsCurrent=false;
							if(alreadyOnSamePlane && !repairMode && ptask2EndTime <=ptask1StartTime) 
								considerAcceptableAsCurrent=true;
							if(!considerAcceptableAsCurrent)
								overlapingVars.add(var2);
							continue;
						}
						
						// The old model adds module and ferry constraints only for pairs that can
						// follow each other in this order.
						if(!useNewModel) {
							this.forbidModuleTransition(collector, taskAlloc2, taskAlloc1, consideredPool, individualIndex);
							if (forbidFerry) // in tail transition, ferry is forbidden
								this.forbidFerryInbetween(collector, taskAlloc2, taskAlloc1, consideredPool, individualIndex);
						}

					} else if (ptask2StartTime >= ptask1EndTime) {
						String from = taskAlloc1.getTransitionEndType();
						String to = taskAlloc2.getTransitionStartType();
						
						// taskAlloc2 starts after taskAlloc1 ends; the same transition test and
						// tolerance apply the other way round.
						if (ptask1EndTime + this.getTransitionMs(collector, from, to) > ptask2StartTime ) {
							boolean considerAcceptableAsCurrent=false;
							if(alreadyOnSamePlane && !repairMode && ptask1EndTime<=ptask2StartTime)
								considerAcceptableAsCurrent=true;
							if(!considerAcceptableAsCurrent)
								overlapingVars.add(var2);
							
							continue;
						}
					}
				}
				// if something overlaps, the allocation variable excludes all overlapping ones
				if (overlapingVars.size() >= 1) {
					// With n conflicts, sum <= n * (1 - base): e.g. n = 3 and base 1 forces all
					// three to 0, while base 0 leaves sum <= 3, which always holds.
					IloConstraint ct = cplex.le(cplex.sum(overlapingVars.toArray(new IloIntVar[overlapingVars.size()])), cplex.prod(overlapingVars.size(),cplex.diff(1, baseVar)));
					ct.setName("noOverlaping_" + baseVar.getName());
					cplex.add(ct);
				}

			}

		}
	}

	/**
	 * For a forbidden module transition from the initial task to the candidate within the
	 * extremity window, the resource must run in-between tasks leaving the initial task's end
	 * airport and reaching the candidate's start airport; with none, the candidate is fixed to 0.
	 */
	protected void forbidModuleTransitionFromInitial(CpsCollector collector, PossibleAllocation possibleAllocation) throws IloException {

		// we request that either in balanced position or stored (in case the initialTask is random airport allocation)
		Task initialTask = this.initialTaskOnIndividualResource.get(possibleAllocation.individualIndex);
		if (initialTask == null)
			return;
		
		//Allow from balanced and non balanced start only if between balanced models
		if(this.forbidFerry) {
			// With forbidFerry, the constraint only applies when the initial end type and the
			// candidate start type are equal, or either is null.
			if(initialTask.getTransitionEndType()!=null && possibleAllocation.getTransitionStartType()!=null)
				if(!initialTask.getTransitionEndType().equals(possibleAllocation.getTransitionStartType()))
					return;
		}
		
		// only forbidden module transitions are constrained
		if(!ModelDataAccess.isModuleTransitionForbidden(this.consideredPool,initialTask, possibleAllocation.task))
			return;
		
		// Candidates starting at least the configured hours after the initial task (48 h by
		// default) are left free.
		IloIntVar varTo = possibleAllocation.var;
		// ignore tasks too far after the initialTask
		if (this.getPreassignedStartTime(possibleAllocation.task) - this.getPreassignedStartTime(initialTask) >= this.maxHoursToExtremityForNoFerryConstraint * 3600 * 1000) {
			return;
		}

		ArrayList<IloIntVar> inbetweenTasksStarting = new ArrayList<IloIntVar>(); // allowedTasks
		ArrayList<IloIntVar> inbetweenTasksEnding = new ArrayList<IloIntVar>(); // allowedTasks

		// The initial task uses its own end airport; the candidate may force its chosen site.
		this.extractInBetweenTaskVariables(collector, initialTask, null, possibleAllocation.task, possibleAllocation.alternativeLocation, possibleAllocation.individualIndex, inbetweenTasksStarting, inbetweenTasksEnding);
		// An empty list on either side means no in-between route on this resource.
		if (inbetweenTasksStarting.size() == 0 || inbetweenTasksEnding.size()==0) {
			if((possibleAllocation.taskInfo.currentIndividualIndex==possibleAllocation.individualIndex) && possibleAllocation.alternativeLocation==null)
				logger.info("was there initial "+possibleAllocation.task.getId());
			IloConstraint ct = cplex.eq(varTo, 0.0);
			ct.setName("ModuleTransNoInbetweenTasksInitial_" + varTo.getName());
			cplex.add(ct);// can be forbidden by itself
		}else {
			// At least one on the inbetweenTasks
			IloIntVar[] array = inbetweenTasksStarting.toArray(new IloIntVar[inbetweenTasksStarting.size()]);
			// Each sum must reach 1 whenever the candidate is chosen; these go into the ferry
			// list, not the module list.
			IloConstraint ct = cplex.ge(cplex.sum(array), varTo);
			ct.setName("ModuleTransStartInitialTo_" + possibleAllocation.task.getId() + "_" + initialTask.getTransitionEndType() + "_" + possibleAllocation.individualIndex);
			this.forbidFerryConstraints.add(ct);
			
			array = inbetweenTasksEnding.toArray(new IloIntVar[inbetweenTasksEnding.size()]);
			IloConstraint ct2 = cplex.ge(cplex.sum(array), varTo);
			ct2.setName("ModuleTransEndInitialTo_" + possibleAllocation.task.getId() + "_" + possibleAllocation.task.getTransitionStartType() + "_" + possibleAllocation.individualIndex);
			this.forbidFerryConstraints.add(ct2);
			
		}
		
		
		
	}
	
	/**
	 * In the old model, a candidate starting at another airport than the one the initial task ends
	 * at must be reached by in-between tasks on this resource; otherwise it is fixed to 0.
	 */
	protected void forbidFerryFromInitial(CpsCollector collector, PossibleAllocation possibleAllocation) throws IloException {

		// we request that either in balanced position or stored (in case the initialTask is random airport allocation)
		Task initialTask = this.initialTaskOnIndividualResource.get(possibleAllocation.individualIndex);
		if (initialTask == null)
			return;
		// No constraint when the initial task has no end airport or the candidate starts where it
		// ends.
		String from = initialTask.getTransitionEndType();
		String to = possibleAllocation.getTransitionStartType();

		// The initial transition site is already equal to the task location
		// TODO : enhance check depending on transition equal
		if (from == null || from.isEmpty())
			return;
		if (from.equals(to))
			return;
		if(possibleAllocation.alternativeLocation!=null && (to==null || to.isEmpty()))
			return;

		// Same 48 h default window as for module transitions.
		IloIntVar varTo = possibleAllocation.var;
		// ignore tasks too far after the initialTask
		if (this.getPreassignedStartTime(possibleAllocation.task) - this.getPreassignedStartTime(initialTask) >= this.maxHoursToExtremityForNoFerryConstraint * 3600 * 1000) {
			return;
		}

		ArrayList<IloIntVar> inbetweenTasksStarting = new ArrayList<IloIntVar>(); 
		ArrayList<IloIntVar> inbetweenTasksEnding = new ArrayList<IloIntVar>(); 
		
		// The lists come from extractInBetweenTaskVariables, so only in-between tasks with a
		// variable on this resource count.
		this.extractInBetweenTaskVariables(collector, initialTask, null, possibleAllocation.task, possibleAllocation.alternativeLocation, possibleAllocation.individualIndex, inbetweenTasksStarting, inbetweenTasksEnding);
		if (inbetweenTasksStarting.size() == 0 || inbetweenTasksEnding.size()==0) {
			if((possibleAllocation.taskInfo.currentIndividualIndex==possibleAllocation.individualIndex) && possibleAllocation.alternativeLocation==null)
				logger.info("was there initial "+possibleAllocation.task.getId());
			IloConstraint ct = cplex.eq(varTo, 0.0);
			ct.setName("noInbetweenTasksInitial_" + varTo.getName());
			cplex.add(ct);// can be forbidden by itself
		}else {
			// At least one on the inbetweenTasks
			IloIntVar[] array = inbetweenTasksStarting.toArray(new IloIntVar[inbetweenTasksStarting.size()]);
			// Both the departing and the arriving in-between sums must be at least the candidate's
			// variable.
			IloConstraint ct = cplex.ge(cplex.sum(array), varTo);
			ct.setName("noFerryStartInitialTo_" + possibleAllocation.task.getId() + "_" + initialTask.getTransitionEndType() + "_" + possibleAllocation.individualIndex);
			this.forbidFerryConstraints.add(ct);
			
			array = inbetweenTasksEnding.toArray(new IloIntVar[inbetweenTasksEnding.size()]);
			IloConstraint ct2 = cplex.ge(cplex.sum(array), varTo);
			ct2.setName("noFerryEndInitialTo_" + possibleAllocation.task.getId() + "_" + possibleAllocation.task.getTransitionStartType() + "_" + possibleAllocation.individualIndex);
			this.forbidFerryConstraints.add(ct2);
			
		}
	}

	/**
	 * Mirror of the initial-side module rule toward the final task; skipped when the ferry rule to
	 * the final task is relaxed.
	 */
	protected void forbidModuleTransitionToFinal(CpsCollector collector, PossibleAllocation possibleAllocation) throws IloException {

		if(this.relaxFerryToFinal)
			return;
		// we request that either in balanced position or stored (in case the finalTask is random airport allocation)
		Task finalTask = this.finalTaskOnIndividualResource.get(possibleAllocation.individualIndex);
		if (finalTask == null)
			return;
		
	
		//Allow from balanced and non balanced start only if between balanced models
		if(this.forbidFerry) {
			// Compares the final task's end type with the candidate's start type.
			if(finalTask.getTransitionEndType()!=null && possibleAllocation.getTransitionStartType()!=null)
				if(!finalTask.getTransitionEndType().equals(possibleAllocation.getTransitionStartType()))
					return;
		}

		// only forbidden module transitions are constrained
		if(!ModelDataAccess.isModuleTransitionForbidden(this.consideredPool,possibleAllocation.task,finalTask))
			return;

		// Candidates starting at least the window before the final task are left free.
		IloIntVar varFrom = possibleAllocation.var;

		// ignore tasks too far before the finalTask
		if (this.getPreassignedStartTime(finalTask) - this.getPreassignedStartTime(possibleAllocation.task) >= this.maxHoursToExtremityForNoFerryConstraint * 3600 * 1000) {
			return;
		}

		ArrayList<IloIntVar> inbetweenTasksStarting = new ArrayList<IloIntVar>(); // allowedTasks
		ArrayList<IloIntVar> inbetweenTasksEnding = new ArrayList<IloIntVar>(); // allowedTasks
		// The candidate's chosen site is the start point and the final task keeps its own start
		// airport.
		this.extractInBetweenTaskVariables(collector, possibleAllocation.task, possibleAllocation.alternativeLocation, finalTask, null, possibleAllocation.individualIndex, inbetweenTasksStarting, inbetweenTasksEnding);
		if (inbetweenTasksStarting.size() == 0 || inbetweenTasksEnding.size()==0) {
			IloConstraint ct = cplex.eq(varFrom, 0.0);
			ct.setName("moduleTransNoInbetweenTasksFinal_" + varFrom.getName());
			cplex.add(ct);// can be forbidden by itself
		}else {
			// At least one on the inbetweenTasks
			IloIntVar[] array = inbetweenTasksStarting.toArray(new IloIntVar[inbetweenTasksStarting.size()]);
			IloConstraint ct = cplex.ge(cplex.sum(array), varFrom);
			ct.setName("moduleTransStartFinalFrom_" + possibleAllocation.task.getId() + "_" + finalTask.getTransitionStartType() + "_" + possibleAllocation.individualIndex);
			this.forbidFerryConstraints.add(ct);
			
			array = inbetweenTasksEnding.toArray(new IloIntVar[inbetweenTasksEnding.size()]);
			IloConstraint ct2 = cplex.ge(cplex.sum(array), varFrom);
			ct2.setName("moduleTransEndFinalFrom_" + possibleAllocation.task.getId() + "_" + possibleAllocation.getTransitionEndType() + "_" + possibleAllocation.individualIndex);
			this.forbidFerryConstraints.add(ct2);
			
		}
		
	}

	/**
	 * Mirror of forbidFerryFromInitial: a candidate ending away from the final task's start
	 * airport must be followed by in-between tasks that bring the resource there.
	 */
	protected void forbidFerryToFinal(CpsCollector collector, PossibleAllocation possibleAllocation) throws IloException {
		if(this.relaxFerryToFinal)
			return;
		// we request that either in balanced position or stored (in case the finalTask is random airport allocation)
		Task finalTask = this.finalTaskOnIndividualResource.get(possibleAllocation.individualIndex);
		if (finalTask == null)
			return;
		// With a chosen site, the candidate's end is that site.
		String from = possibleAllocation.getTransitionEndType();
		// TODO handle balanced transition end
		String to = finalTask.getTransitionStartType();

		// The transition start type is already equal to the allocation location
		if (to == null || to.isEmpty())
			return;
		if (to.equals(from))
			return;
		// An alternative-site allocation with no end type is not constrained against the final
		// position.
		if(possibleAllocation.alternativeLocation!=null && (from==null || from.isEmpty()))
			return;
		
		// Skipped when the final task has no start airport or the candidate already ends there.
		IloIntVar varFrom = possibleAllocation.var;

		// ignore tasks too far before the finalTask
		if (this.getPreassignedStartTime(finalTask) - this.getPreassignedStartTime(possibleAllocation.task) >= this.maxHoursToExtremityForNoFerryConstraint * 3600 * 1000) {
			return;
		}

		ArrayList<IloIntVar> inbetweenTasksStarting = new ArrayList<IloIntVar>(); // allowedTasks
		ArrayList<IloIntVar> inbetweenTasksEnding = new ArrayList<IloIntVar>(); // allowedTasks
		// No route gives a 0 fix; otherwise each side's sum must cover the candidate's variable.
		this.extractInBetweenTaskVariables(collector, possibleAllocation.task, possibleAllocation.alternativeLocation, finalTask, null, possibleAllocation.individualIndex, inbetweenTasksStarting, inbetweenTasksEnding);
		if (inbetweenTasksStarting.size() == 0 || inbetweenTasksEnding.size()==0) {
			IloConstraint ct = cplex.eq(varFrom, 0.0);
			ct.setName("noInbetweenTasksFinal_" + varFrom.getName());
			cplex.add(ct);// can be forbidden by itself
		}else {
			// At least one on the inbetweenTasks
			IloIntVar[] array = inbetweenTasksStarting.toArray(new IloIntVar[inbetweenTasksStarting.size()]);
			IloConstraint ct = cplex.ge(cplex.sum(array), varFrom);
			ct.setName("noFerryStartFinalFrom_" + possibleAllocation.task.getId() + "_" + finalTask.getTransitionStartType() + "_" + possibleAllocation.individualIndex);
			this.forbidFerryConstraints.add(ct);
			
			array = inbetweenTasksEnding.toArray(new IloIntVar[inbetweenTasksEnding.size()]);
			IloConstraint ct2 = cplex.ge(cplex.sum(array), varFrom);
			ct2.setName("noFerryEndFinalFrom_" + possibleAllocation.task.getId() + "_" + possibleAllocation.getTransitionEndType() + "_" + possibleAllocation.individualIndex);
			this.forbidFerryConstraints.add(ct2);
			
		}
		
	}

	/**
	 * Maps the in-between tasks to their first variable on the given resource, dropping tasks with
	 * no candidate there, so the lists can be empty even when such tasks exist.
	 */
	protected void extractInBetweenTaskVariables(CpsCollector collector, Task task1, String forcedSite1, Task task2, String forcedSite2, int individualIndex, ArrayList<IloIntVar> startingAtFromTaskEndTypeTaskVars, ArrayList<IloIntVar> endingAtToTaskStartTypeTaskVars) {
		ArrayList<TaskWithInfo> startingAtFromTaskEndTypeTasks = new ArrayList<TaskWithInfo>();
		ArrayList<TaskWithInfo> endingAtToTaskStartTypeTasks = new ArrayList<TaskWithInfo>();
		this.extractInBetweenTasks(collector, task1, forcedSite1, task2, forcedSite2, startingAtFromTaskEndTypeTasks, endingAtToTaskStartTypeTasks);
		for (TaskWithInfo t : startingAtFromTaskEndTypeTasks) {
			IloIntVar var = t.getAllocationVariable(individualIndex);
			if (var != null)
				startingAtFromTaskEndTypeTaskVars.add(var);
		}
		for (TaskWithInfo t : endingAtToTaskStartTypeTasks) {
			IloIntVar var = t.getAllocationVariable(individualIndex);
			if (var != null)
				endingAtToTaskStartTypeTaskVars.add(var);
		}

	}
	
	/**
	 * Gives "" for null and "_" plus the id otherwise, so keys stay readable with or without a
	 * site.
	 */
	String appendKey(String id) {
		if (id==null)
			return "";
		return "_"+id;
	}
	/**
	 * Holds the two in-between task lists cached for a pair of endpoints.
	 */
	protected class DoubleTaskList{
		ArrayList<TaskWithInfo> startingAtFromTaskEndTypeTasks=new ArrayList<TaskWithInfo>();
		ArrayList<TaskWithInfo> endingAtToTaskStartTypeTasks=new ArrayList<TaskWithInfo>();
	}
	/**
	 * Keyed by the endpoint tasks and sites only, not by resource, which is why it stores tasks
	 * rather than variables; cleared in end.
	 */
	HashMap<String, DoubleTaskList> cachedInBetweenTasks=new HashMap<String, SimpleTailAllocationOptimizer.DoubleTaskList>();
	/**
	 * Scans the time-ordered tasks lying fully between fromTask's end and toTask's start and
	 * appends those that leave the from airport or reach the to airport and can connect to both
	 * ends in time; results are added to the callers' lists and cached.
	 */
	private void extractInBetweenTasks(CpsCollector collector, Task fromTask, String forcedSiteFrom, Task toTask, String forcedSiteTo,
			ArrayList<TaskWithInfo> startingAtFromTaskEndTypeTasks, ArrayList<TaskWithInfo> endingAtToTaskStartTypeTasks) {
		
		// Repeated calls with the same endpoints and sites reuse the cached lists instead of
		// scanning again.
		String key=fromTask.getId()+this.appendKey(forcedSiteFrom)+forcedSiteFrom+"-"+toTask.getId()+this.appendKey(forcedSiteTo);
		DoubleTaskList cache=cachedInBetweenTasks.get(key);
		if(cache!=null) {
			startingAtFromTaskEndTypeTasks.addAll(cache.startingAtFromTaskEndTypeTasks);
			endingAtToTaskStartTypeTasks.addAll(cache.endingAtToTaskStartTypeTasks);
			return;
		}
		// A forced site replaces the endpoint task's own transition type.
		String from = forcedSiteFrom == null ? fromTask.getTransitionEndType() : forcedSiteFrom; // might not be secure with alternative sites
		String to = forcedSiteTo == null ? toTask.getTransitionStartType() : forcedSiteTo; // might not be secure with alternative sites
		long fromTaskEnd = this.getPreassignedEndTime(fromTask);
		long toTaskStart = this.getPreassignedStartTime(toTask);

		// go through the time ordered list until the end of the interval
		for (TaskWithInfo taskInfo3 : consideredTasksWithAllocation) {
			// Tasks starting before fromTask ends are skipped; once a start passes toTask's start
			// the scan stops, which relies on the list being sorted.
			if (taskInfo3.start < fromTaskEnd)
				continue;
			if (taskInfo3.start > toTaskStart)
				break;
			// Tasks that end after toTask starts do not fit the gap.
			if (taskInfo3.end > toTaskStart)
				continue;
			if (taskInfo3.task == fromTask)
				continue;
			if (taskInfo3.task == toTask)
				continue;

			// Reference comparison: tasks whose start and end type are the same object are
			// ignored.
			if (taskInfo3.task.getTransitionEndType() == taskInfo3.task.getTransitionStartType())
				continue; // do not care about the ideal Taxi

			boolean startAtFrom = taskInfo3.task.getTransitionStartType().equals(from);
			boolean endAtTo = taskInfo3.task.getTransitionEndType().equals(to);

			if (startAtFrom || endAtTo) {
				// E.g. from ends at 10:00 with a 1 h transition to a task starting at 10:30
				// rejects it, since 11:00 > 10:30.
				if (fromTaskEnd + this.getTransitionMs(collector, from, taskInfo3.task.getTransitionStartType()) > taskInfo3.start) {

					continue; // incompatible transition
				}
				// The task must also end early enough to make the transition to the to airport
				// before toTask starts.
				if (taskInfo3.end + this.getTransitionMs(collector, taskInfo3.task.getTransitionEndType(), to) > toTaskStart) {

					continue;
				}

				if (startAtFrom)
					startingAtFromTaskEndTypeTasks.add(taskInfo3);
				if (endAtTo)
					endingAtToTaskStartTypeTasks.add(taskInfo3);

			}
		}
		// The cache keeps copies, so later changes to the callers' lists do not alter it.
		cache=new DoubleTaskList();
		cache.startingAtFromTaskEndTypeTasks.addAll(startingAtFromTaskEndTypeTasks);
		cache.endingAtToTaskStartTypeTasks.addAll(endingAtToTaskStartTypeTasks);
		cachedInBetweenTasks.put(key, cache);
	}

	/**
	 * For one forbidden module pair within the between-task window, two candidates on the same
	 * resource need in-between tasks at both ends; without any, at most one of them may be chosen.
	 */
	protected void forbidModuleTransition(CpsCollector collector, ForbiddenModuleTransition fmt, PossibleAllocation taskAlloc2, PossibleAllocation taskAlloc1, PoolResource poolRes, int individualIndex) throws IloException {

		String from = taskAlloc2.getTransitionEndType();
		String to = taskAlloc1.getTransitionStartType();

		// TODO : enhance check depending on transition equal
		if (from == null || to == null || from.isEmpty() || to.isEmpty())
			return;

		// Both tasks must be in the transition's from and to modules.
		if(!ModelDataAccess.isInModule(taskAlloc2.task, fmt.getFromModule()))
			return;
		if(!ModelDataAccess.isInModule(taskAlloc1.task, fmt.getToModule()))
			return;

		// taskAlloc2 is the earlier task, taskAlloc1 the later one.
		IloIntVar varFrom = taskAlloc2.var;
		IloIntVar varTo = taskAlloc1.var;

		// do not forbid over the configured hours between tasks

		if (taskAlloc1.taskInfo.start - taskAlloc2.taskInfo.start >= this.maxHoursBetweenTaskForNoFerryConstraint * 3600 * 1000) {
			return;
		}
		// Task lists are checked first, independent of resource; the variables on this resource
		// are extracted in the else branch.
		ArrayList<TaskWithInfo> tasksStartingAtFromTaskEnd = new ArrayList<TaskWithInfo>(); // allowedTasks
		ArrayList<TaskWithInfo> tasksEndingAtToTaskStart = new ArrayList<TaskWithInfo>(); // allowedTasks
		this.extractInBetweenTasks(collector, taskAlloc2.task, taskAlloc2.alternativeLocation, taskAlloc1.task, taskAlloc1.alternativeLocation, tasksStartingAtFromTaskEnd, tasksEndingAtToTaskStart);
		// With no in-between task on either side the two candidates exclude each other.
		if (tasksEndingAtToTaskStart.size() == 0 || tasksStartingAtFromTaskEnd.size()==0) {
			IloConstraint ct = cplex.le(cplex.sum(varFrom, varTo), 1.0);

			String name = "noTransitionfromModule_" + fmt.getFromModule().getId()+"_to_" + fmt.getToModule().getId() + "_" + taskAlloc2.individualIndex + "_" + taskAlloc2.task.getId() + "_" + taskAlloc1.task.getId();
			ct.setName(name);
			cplex.add(ct); // can be forbidden by itself

		}else {

			ArrayList<IloIntVar> tasksStartingAtFromTaskEndVars = new ArrayList<IloIntVar>(); // allowedTasks
			ArrayList<IloIntVar> tasksEndingAtToTaskStartVars = new ArrayList<IloIntVar>(); // allowedTasks
			this.extractInBetweenTaskVariables(collector, taskAlloc2.task, taskAlloc2.alternativeLocation, taskAlloc1.task, taskAlloc1.alternativeLocation, individualIndex, tasksStartingAtFromTaskEndVars, tasksEndingAtToTaskStartVars);
	
			// At least one on the inbetweenTasks
			IloIntVar[] array = tasksStartingAtFromTaskEndVars.toArray(new IloIntVar[tasksStartingAtFromTaskEndVars.size()]);
			// sum >= x2 + x1 - 1 only binds when both are chosen, e.g. both 1 gives >= 1, while
			// one at 0 gives >= 0.
			IloConstraint ct = cplex.ge(cplex.sum(array), cplex.sum(cplex.sum(varFrom, varTo), -1));
	
			String name = "noTransitionStartfromModule_" + fmt.getFromModule().getId()+"_to_" + fmt.getToModule().getId() + "_" + taskAlloc2.individualIndex + "_" + taskAlloc2.task.getId() + "_" + taskAlloc1.task.getId();
			ct.setName(name);
			this.forbidModuleTransitionConstraints.add(ct);
			array = tasksEndingAtToTaskStartVars.toArray(new IloIntVar[tasksEndingAtToTaskStartVars.size()]);
			IloConstraint ct2 = cplex.ge(cplex.sum(array), cplex.sum(cplex.sum(varFrom, varTo) , -1));
			name = "noTransitionEndfromModule_" + fmt.getFromModule().getId()+"_to_" + fmt.getToModule().getId()  + "_" + taskAlloc2.individualIndex + "_" + taskAlloc2.task.getId() + "_" + taskAlloc1.task.getId();
			ct2.setName(name);
			this.forbidModuleTransitionConstraints.add(ct2);
			
		}
	}
	/**
	 * Applies every active forbidden module transition to a pair of candidates on the same
	 * resource.
	 */
	protected void forbidModuleTransition(CpsCollector collector, PossibleAllocation taskAlloc2, PossibleAllocation taskAlloc1, PoolResource poolRes, int individualIndex) throws IloException {
		// With forbidFerry, only pairs whose end and start airports match, or are null, are
		// checked.
		if(this.forbidFerry) {
			if(taskAlloc2.getTransitionEndType()!=null && taskAlloc1.getTransitionStartType()!=null)
				if(!taskAlloc2.getTransitionEndType().equals(taskAlloc1.getTransitionStartType()))
					return;
		}
		
		List<ForbiddenModuleTransition> forbiddenTransitions=collector.getCpsForbiddenModuleTransitionCollection();
		
		// A transition counts only when its active flag is set and true.
		for (ForbiddenModuleTransition fmt : forbiddenTransitions) {
			if(fmt.isSetActive() && fmt.isActive()) {
				forbidModuleTransition(collector,fmt,taskAlloc2,taskAlloc1,poolRes,individualIndex);
			}

		}
		
	}
	
	/**
	 * In the old model, two candidates on the same resource with different end and start airports
	 * need in-between tasks on that resource at both airports, or else at most one of them may be
	 * chosen.
	 */
	protected void forbidFerryInbetween(CpsCollector collector, PossibleAllocation taskAlloc2, PossibleAllocation taskAlloc1, PoolResource poolRes, int individualIndex) throws IloException {

		String from = taskAlloc2.getTransitionEndType();
		String to = taskAlloc1.getTransitionStartType();

		// The initial Transition site is equal to the task location
		// TODO : enhance check depending on transition equal
		if (from == null || to == null || from.isEmpty() || to.isEmpty())
			return;
		// No constraint when the airports are equal or either is missing.
		if (from.equals(to))
			return;

		IloIntVar varFrom = taskAlloc2.var;
		IloIntVar varTo = taskAlloc1.var;

		// do not forbid over the configured hours between tasks

		if (taskAlloc1.taskInfo.start - taskAlloc2.taskInfo.start >= this.maxHoursBetweenTaskForNoFerryConstraint * 3600 * 1000) {
			// Pairs whose starts are at least the configured hours apart get no constraint.
			return;
		}
		ArrayList<IloIntVar> inbetweenTasksStarting = new ArrayList<IloIntVar>(); // allowedTasks
		ArrayList<IloIntVar> inbetweenTasksEnding = new ArrayList<IloIntVar>(); // allowedTasks
		this.extractInBetweenTaskVariables(collector, taskAlloc2.task, taskAlloc2.alternativeLocation, taskAlloc1.task, taskAlloc1.alternativeLocation, individualIndex, inbetweenTasksStarting, inbetweenTasksEnding);
		if (inbetweenTasksStarting.size() == 0 || inbetweenTasksEnding.size()==0) {
			// A pair already on this resource in the current plan, both fixed-location and outside
			// repair, rebuild and remove-unperformed modes, is tolerated even without a route.
			boolean considerAcceptableAsCurrent=false;
			
			if(!repairMode && !rebuildSolutionMode && !removeUnperformedMode && taskAlloc2.alternativeLocation==null && taskAlloc1.alternativeLocation==null) {
				
				// Both tasks must have this resource as their current index.
				if(taskAlloc2.taskInfo.currentIndividualIndex==taskAlloc1.taskInfo.currentIndividualIndex && taskAlloc2.taskInfo.currentIndividualIndex==individualIndex)
					considerAcceptableAsCurrent=true;
			}
			if(!considerAcceptableAsCurrent) {
				IloRange ct = cplex.le(cplex.sum(varFrom, varTo), 1.0);
				ct.setName("NotSamePlane_" + taskAlloc2.individualIndex + "_" + taskAlloc2.task.getId() + "_" + taskAlloc1.task.getId());
				cplex.add(ct); // can be forbidden by itself
			}

		}else {
			IloIntVar[] array = inbetweenTasksStarting.toArray(new IloIntVar[inbetweenTasksStarting.size()]);
			// sum >= x2 + x1 - 1 only binds when both candidates are chosen; both constraints go
			// into the ferry list added at the end of createModel.
			IloConstraint ct = cplex.ge(cplex.sum(array), cplex.sum(cplex.sum(varFrom, varTo), -1));
			ct.setName("noFerryStartT1T2_" + taskAlloc2.task.getId() + "_" + taskAlloc1.task.getId() + "_" + individualIndex);
			this.forbidFerryConstraints.add(ct);
			
			array = inbetweenTasksEnding.toArray(new IloIntVar[inbetweenTasksEnding.size()]);
			IloConstraint ct2 = cplex.ge(cplex.sum(array), cplex.sum(cplex.sum(varFrom, varTo) , -1));
			ct2.setName("noFerryEndT1T2_" + taskAlloc2.task.getId() + "_" + taskAlloc1.task.getId() + "_" + individualIndex);
			this.forbidFerryConstraints.add(ct2);
			
		}

	}

}
