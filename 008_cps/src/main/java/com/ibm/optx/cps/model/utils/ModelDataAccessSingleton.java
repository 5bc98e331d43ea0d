/*
 * Gives the rest of the scheduler one place to read, derive and create scheduling-model data. Most
 * getters first check through SolutionSelectionUtils whether a concept or property is part of the
 * current model configuration; if it is not, they return a neutral value such as null, zero, false
 * or a zero Duration. Task dates are resolved in a fixed order: actual times, then preassigned
 * times, then the schedule, then critical-path data, then the planning window. Custom properties
 * are looked up in the collector or scenario first, then in the solution context, then the given
 * default. State shared by all callers is static: the singleton, the solution and application
 * contexts, and the preassigned-as-scheduled flag, which initialize sets up. The identical-master
 * cache is kept per instance and guarded by synchronized methods.
 */
package com.ibm.optx.cps.model.utils;

import com.ibm.optx.calendar.dmn.CalendarContext;
import com.ibm.optx.cps.dmn.AbstractPoolResourceTaskIncompatibility;
import com.ibm.optx.cps.dmn.ActionLog;
import com.ibm.optx.cps.dmn.ActivitiesSynchronization;
import com.ibm.optx.cps.dmn.ActivityConcept;
import com.ibm.optx.cps.dmn.ActualMaintenanceAllocation;
import com.ibm.optx.cps.dmn.ActualSchedule;
import com.ibm.optx.cps.dmn.ActualTaskPoolResource;
import com.ibm.optx.cps.dmn.ActualTaskTime;
import com.ibm.optx.cps.dmn.ActualsParameters;
import com.ibm.optx.cps.dmn.BaseActivity;
import com.ibm.optx.cps.dmn.Conflict;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.CriticalPathInfo;
import com.ibm.optx.cps.dmn.CustomProperties;
import com.ibm.optx.cps.dmn.CyclicMaintenanceTaskType;
import com.ibm.optx.cps.dmn.CyclicMaintenanceUsage;
import com.ibm.optx.cps.dmn.DateResourceAvailability;
import com.ibm.optx.cps.dmn.DiscreteResource;
import com.ibm.optx.cps.dmn.DiscreteResourceRequest;
import com.ibm.optx.cps.dmn.FCResourceRequest;
import com.ibm.optx.cps.dmn.FiniteCapacityResource;
import com.ibm.optx.cps.dmn.ForbiddenModuleTransition;
import com.ibm.optx.cps.dmn.GoalPersistence;
import com.ibm.optx.cps.dmn.IndividualResource;
import com.ibm.optx.cps.dmn.IndividualResourceAssignment;
import com.ibm.optx.cps.dmn.InternalResourceAssignment;
import com.ibm.optx.cps.dmn.InternalScheduledTask;
import com.ibm.optx.cps.dmn.JobPlanConcept;
import com.ibm.optx.cps.dmn.Module;
import com.ibm.optx.cps.dmn.ModuleDiscreteResourceRequest;
import com.ibm.optx.cps.dmn.ModulePoolResourceRequest;
import com.ibm.optx.cps.dmn.ModulesSynchronization;
import com.ibm.optx.cps.dmn.ModulesSynchronizationViolation;
import com.ibm.optx.cps.dmn.OptimizationParameters;
import com.ibm.optx.cps.dmn.OptimizationWeightedKPI;
import com.ibm.optx.cps.dmn.OptimizationWeights;
import com.ibm.optx.cps.dmn.PoolResource;
import com.ibm.optx.cps.dmn.PoolResourceGroup;
import com.ibm.optx.cps.dmn.PoolResourceRequest;
import com.ibm.optx.cps.dmn.PoolResourceTaskIncompat;
import com.ibm.optx.cps.dmn.PoolResourceTransitionTypeIncompat;
import com.ibm.optx.cps.dmn.PoolSkillTransitionIncompat;
import com.ibm.optx.cps.dmn.PreassignedPoolResource;
import com.ibm.optx.cps.dmn.PreassignedRequestType;
import com.ibm.optx.cps.dmn.PreassignedTime;
import com.ibm.optx.cps.dmn.PreassignedTimeViolation;
import com.ibm.optx.cps.dmn.Project;
import com.ibm.optx.cps.dmn.ProjectPlanKPI;
import com.ibm.optx.cps.dmn.ProjectPlanningParameters;
import com.ibm.optx.cps.dmn.RelaxationParameters;
import com.ibm.optx.cps.dmn.RepairParameters;
import com.ibm.optx.cps.dmn.RepairScope;
import com.ibm.optx.cps.dmn.Resource;
import com.ibm.optx.cps.dmn.ResourceCalendar;
import com.ibm.optx.cps.dmn.ResourceConcept;
import com.ibm.optx.cps.dmn.ResourceSkill;
import com.ibm.optx.cps.dmn.RichActivity;
import com.ibm.optx.cps.dmn.RunMode;
import com.ibm.optx.cps.dmn.Schedule;
import com.ibm.optx.cps.dmn.ScheduledTask;
import com.ibm.optx.cps.dmn.Skill;
import com.ibm.optx.cps.dmn.SkillTransitionAllocationWeight;
import com.ibm.optx.cps.dmn.SynchronizationConcept;
import com.ibm.optx.cps.dmn.SynchronizationType;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.dmn.TaskModuleSynchronization;
import com.ibm.optx.cps.dmn.TaskModuleSynchronizationViolation;
import com.ibm.optx.cps.dmn.TaskTimeWindow;
import com.ibm.optx.cps.dmn.TaskType;
import com.ibm.optx.cps.dmn.TasksSynchronization;
import com.ibm.optx.cps.dmn.TasksSynchronizationViolation;
import com.ibm.optx.cps.dmn.TransitionData;
import com.ibm.optx.cps.dmn.TransitionTypeSkillRequest;
import com.ibm.optx.cps.dmn.UnperformedTask;
import com.ibm.optx.cps.dmn.UserRequestConcept;
import com.ibm.optx.cps.dmn.Violation;
import com.ibm.optx.cps.dmn.config.Concept;
import com.ibm.optx.cps.dmn.config.SolutionModel;
import com.ibm.optx.cps.utils.SnapUtils;
import com.ibm.optx.shared.solution.SolutionExecutionException;
import com.ibm.optx.shared.solution.global.SolutionContext;
import com.ibm.optx.shared.solution.global.SolutionContextProvider;
import com.ibm.optx.shared.solution.tasks.TaskContext;
import com.ibm.optx.shared.solution.tasks.TaskContextProvider;
import com.ibm.optx.shared.utils.Duration;
import com.ibm.optx.shared.utils.ServiceLoaderFactory;

import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloTable;
import ilog.odm.dom.IloDomCollector;
import ilog.odm.dom.IloDomModelManager;
import ilog.odm.dom.IloDomObject;
import ilog.odm.service.IloApplicationContext;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Utility class to access optional and new elements of the project planning
 * model <br>
 * The idea is to centralize all expressions using optional or new elements to
 * facilitate following changes in the model.
 *
 */
public class ModelDataAccessSingleton implements ModelDataAccessSingletonInterface {

	/**
	 * Shared instance returned by singleton(). The static block further down creates a plain
	 * instance when the class loads; initializeWithSubClass replaces it only when the service
	 * loader returns a subclass.
	 */
	protected static ModelDataAccessSingleton singleton;

	/**
	 * Name of the scenario table that logAction(IloScenario, ...) appends a row to.
	 */
	private static final String APP_LOG_EVENT = "app.ActionLog";

	/**
	 * Solution-context property key that initialize reads once to override
	 * usePreassignedAsScheduled.
	 */
	private static final String USE_PREASSIGNED_FOR_SCHEDULED = "preassigned.as.scheduled";

	/**
	 * Run-mode id that the optimization parameters must carry for getExtraPoolResource to return a
	 * non-zero count.
	 */
	protected static final String OPTIM_MODE_EXTRA_POOL = "extra pool";
	/**
	 * When true, getStart and getEnd prefer preassigned dates over scheduled dates. It is static,
	 * so it applies to every instance, and it is set from the solution context during the first
	 * initialize call.
	 */
	static boolean usePreassignedAsScheduled = true;

	// caching identical master task

	private boolean useIdenticalMasterTaskCaching = false;
	
	/**
	 * Identity hash of the collector whose identical-master lookups are being cached; -1 while
	 * caching is off.
	 */
	private int identicalMasterTaskCachingModelIdentifier = -1;
	
	/**
	 * getIdenticalMasterTask stores a result only when the task has more than this many target
	 * synchronizations, so tasks with short lists are rescanned on every call.
	 */
	private final int NB_TASKS_THRESHOLD_FOR_CACHING= 10;
	
	/**
	 * Maps each task to its identical master, or to null when it has none; containsKey tells a
	 * cached null apart from a missing entry. Enabling caching for another collector clears it,
	 * and so does disabling.
	 */
	protected Map<Task, Task> identicalMasterTasksCachedMap = new HashMap<Task, Task>();
	
	private static Logger logger = Logger.getLogger(ModelDataAccessSingleton.class.getName());
	/**
	 * Level used for the "Adding ..." trace messages written by the create methods.
	 */
	private static final Level logLevel = Level.FINE;

	/**
	 * The static initializer has already assigned an instance by the time this is reachable, and
	 * initializeWithSubClass never assigns null, so callers get a usable object even before
	 * initialize runs.
	 */
	public static ModelDataAccessSingleton singleton() {
		return singleton;
	}

	/**
	 * Set once by initialize. Both getStringCustomProperty variants skip the solution-context
	 * fallback while it is still null.
	 */
	protected static SolutionContext solutionContext;

	/**
	 * User name copied into every action log entry; setCurrentUser replaces it, and a null value
	 * leaves the user column unset.
	 */
	protected String currentUser = "default" ;

	protected static boolean isOnServer = false;

	/**
	 * Last non-null context passed to initialize; stays null if initialize was never called with
	 * one.
	 */
	protected static IloApplicationContext applicationContext = null ;

	public static IloApplicationContext getApplicationContext() {
		return applicationContext;
	}
	

	/**
	 * Stores the application context and, on first call, retrieves the solution
	 * context and the singleton implementation (loaded dynamically with
	 * ServiceLoaderFactory.loadSelectedImplementation).
	 */
	public static void initialize(final IloApplicationContext theApplicationContext) {

		// A null argument leaves the server flag and the stored context unchanged, so
		// initialize(null) only triggers the one-time setup below.
		if (theApplicationContext != null) {
			isOnServer = theApplicationContext.isServerContext();
			applicationContext = theApplicationContext;
		}

		// The null check makes the solution-context lookup, the subclass loading and the property
		// read happen once per class load; later calls only refresh the application context.
		if (solutionContext == null) {
			solutionContext = SolutionContextProvider.getSolutionContext();

			initializeWithSubClass();


			// The current value (true unless changed) is passed as the default, so a missing
			// property keeps the flag as it is.
			usePreassignedAsScheduled =  solutionContext.getProperty(USE_PREASSIGNED_FOR_SCHEDULED, usePreassignedAsScheduled) ;
		}
	}
	
	public static boolean onServer() {
		return isOnServer;
	}

	/**
	 * Loads the selected implementation of ModelDataAccessSingletonInterface with
	 * ServiceLoaderFactory and uses it as singleton if it extends this class.
	 */
	public static void initializeWithSubClass() {
		// Asks the service loader for the selected implementation of the interface, passing this
		// class as the second argument.
		final ModelDataAccessSingletonInterface candidateSingletonInstance = 
				ServiceLoaderFactory.loadSelectedImplementation(
						ModelDataAccessSingletonInterface.class,
						ModelDataAccessSingleton.class);

		// A result that only implements the interface, or null, fails this test and leaves the
		// current singleton in place, because the field is typed to this class.
		if (candidateSingletonInstance instanceof ModelDataAccessSingleton) {
			singleton = (ModelDataAccessSingleton) candidateSingletonInstance;
		} 	
	}

	
	/**
	 * Some activity do not have any earliest start date -> null returned
	 * Project/Module level object need to be accessed with other methods
	 */
	public Date getEarliestStartDate(Task task) {
		// Null is returned both for a null task and for a collector without time-window support,
		// since getTaskTimeWindow returns null in both cases.
		TaskTimeWindow info = getTaskTimeWindow(task);
		if (info == null) {
			return null;
		}
		// The property may be left out of the model configuration even when the time-window
		// concept exists, so it is checked separately before the getter is called.
		if (SolutionSelectionUtils.supportProperty(info, Concept.TaskTimeWindow.earliestStartDate)) {

			return info.getEarliestStartDate();
		} else {

			return null;
		}
	}

	/**
	 * Some activity do not have any latest end date -> null returned
	 * Project/Module level object need to be accessed with other methods
	 */
	public Date getLatestEndDate(Task task) {
		TaskTimeWindow info = getTaskTimeWindow(task);
		if (info == null) {
			return null;
		}
		if (SolutionSelectionUtils.supportProperty(info, Concept.TaskTimeWindow.latestEndDate)) {

			return info.getLatestEndDate();
		} else {
		 return null;
		}
	}
	
	/**
	 * Some activity do not have specific taskInfo information
	 */
	public TaskType getTaskInfo(Task task) {
		// Returns the task's TaskType as it is; the null guard lets callers pass a missing task.
		if (task == null) {
			return null;
		}

		return task.getTaskType();
	}

	/**
	 * Some activity do not have specific taskTimeWindow information
	 * Project/Module level object need to be accessed with other methods
	 */
	public TaskTimeWindow getTaskTimeWindow(Task task) {
		if (task == null) {
			return null;
		}

		// Time windows are held in a collector-level collection keyed by task, not on the task
		// itself, so the lookup is done only when the collector supports that concept.
		if (SolutionSelectionUtils.supportTaskTimeWindow(task.getCollector())) {
			return task.getCollector().getFromCpsTaskTimeWindowCollection(task);
		} else {
			return null;
		}

	}

	/**
	 * Some activity do not have any breaks calendar data -> false returned
	 */
	public boolean isBreakable(Task task) {
		// Without a breaks calendar a task is never breakable, whatever its type says; a null task
		// also ends here because getBreaksCalendar returns null for it.
		ResourceCalendar cal = getBreaksCalendar(task) ;
		if (cal == null) {
			return false ;
		}
		
		TaskType type = task.getTaskType();
		// Only an explicitly set false flag turns breaking off. An unset flag, or a configuration
		// without the property, leaves the result true once a calendar exists.
		if (SolutionSelectionUtils.supportProperty(type, Concept.TaskType.isBreakable)) {
			if (type.isSetIsBreakable() && ! type.isIsBreakable())
				return false ;
		}
		return true; 
	}

	/**
	 * Check if a given string is null
	 * 
	 * @param s a string
	 * @return true if the string is null or white space
	 */
	private static boolean isNull(final String s) {
		// Trims first, so whitespace-only text counts as empty; for example "  " gives true and "
		// a " gives false.
		return (s == null || s.trim().length() < 1);
	}

	/**
	 * Returns the element id or longName if defined
	 * 
	 * @param resource resource
	 * @return a string representation
	 */
	public String getLongName(final Resource resource) {
		// Returns the text "null" rather than a null reference for a missing resource, and the id
		// when the long name is blank.
		if (resource == null) {
			return "null" ;
		}

		if (isNull(resource.getLongName())) {
			return resource.getId();
		} else {
			return resource.getLongName();
		}
	}

	/**
	 * Returns the element id or longName if defined
	 * 
	 * @param activity base activity
	 * @return a string representation
	 */
	public String getLongName(final BaseActivity activity) {
		// Unlike the Resource overload there is no null guard, so a null activity throws a
		// NullPointerException.
		if (isNull(activity.getLongName())) {
			return activity.getId();
		} else {
			return activity.getLongName();
		}
	}
	

	//////// GENERIC DATA ACCESSOR
	
	/**
	 * @see com.ibm.optx.cps.model.utils.ModelDataAccessSingletonInterface#getInternalData(com.ibm.optx.cps.dmn.Task)
	 */
	public String getInternalData(Task task) {
		// Returns null whenever the internalData property is not selected in the configuration,
		// even if the task holds a value.
		if (!SolutionSelectionUtils.isPropertySelected(task, Concept.Task.internalData)) {
			return null;
		}

		return task.getInternalData();
	}

	/**
	 * @see com.ibm.optx.cps.model.utils.ModelDataAccessSingletonInterface#getInternalData(com.ibm.optx.cps.dmn.BaseActivity)
	 */
	public String getInternalData(BaseActivity activity) {
		// Only RichActivity instances carry internal data; any other activity, or null, gives
		// null.
		if (activity instanceof RichActivity) {
			return ((RichActivity)activity).getInternalData();
		} else {
			return null ;
		}
	}
	
	/**
	 * @see com.ibm.optx.cps.model.utils.ModelDataAccessSingletonInterface#setInternalData(com.ibm.optx.cps.dmn.BaseActivity, java.lang.String)
	 */
	public void setInternalData(BaseActivity activity, String status) {
		if (activity instanceof RichActivity) {
			((RichActivity)activity).setInternalData(status) ;
		} else {
			// The setter mirrors the getter but throws for anything that is not a RichActivity, so
			// the value is never silently dropped.
			throw new RuntimeException("Task do not have a InternalData associated, cannot  setInternalData") ;
		}
	}


	
	//////// TIME DATA ACCESSOR

	/**
	 * Some activity do not have any start date defined -> false returned 1970... is
	 * not defined
	 **/
	public boolean isEarliestStartDateDefined(Task task) {
		if (task == null) {
			return false;
		}

		final TaskTimeWindow info = getTaskTimeWindow(task);
		if (info == null) {
			return false;
		}

		if (info.getEarliestStartDate() == null) {
			return false;
		}
		// An epoch value of 0 counts as undefined, the same as null, so only a real non-zero
		// timestamp makes this true.
		if (info.getEarliestStartDate().getTime() == 0) {
			return false;
		}
		return true;
	}

	/**
	 * Some activity do not have any end date defined -> false returned 1970... is
	 * not defined
	 **/
	public boolean isLatestEndDateDefined(Task task) {
		if (task == null) {
			return false;
		}

		final TaskTimeWindow info = getTaskTimeWindow(task);
		if (info == null) {
			return false;
		}

		if (info.getLatestEndDate() == null) {
			return false;
		}
		// Same rule as the earliest-start check: a null date or epoch value 0 means no latest end
		// is defined.
		if (info.getLatestEndDate().getTime() == 0) {
			return false;
		}
		return true;
	}

	/**
	 * get the ID of the BaseActivity (module, task, project)
	 */
	public String getId(BaseActivity act) {
		// Types are tested in the order Task, Module, Project; any other BaseActivity, or null,
		// gives null.
		if (act instanceof Task) {
			return ((Task) act).getId();
		}
		if (act instanceof Module) {
			return ((Module) act).getId();
		}
		if (act instanceof Project) {
			return ((Project) act).getId();
		}

		return null;

	}

	/**
	 * Returns the activity description or long name if no description is defined
	 * 
	 * @param activity base activity
	 * @return a string representation
	 */
	public String getDescription(BaseActivity activity) {
		// A RichActivity's own description is used only when descriptions are supported and the
		// text is not blank.
		if (activity instanceof RichActivity) {
			if (SolutionSelectionUtils.supportDescription((RichActivity) activity)) {
				String description = ((RichActivity) activity).getDescription();
				if (!isNull(description)) {
					return description;
				}
			}
		}
		if (activity instanceof Task) {
			if (SolutionSelectionUtils.supportDescription((Task) activity)) {
				String description = null;
				if (!isNull(description)) {
					return description;
				}
			}
		}
		// Falls back to getLongName, which in turn gives the id when the long name is blank.
		return getLongName(activity);
	}

	/**
	 * Some activity do not have any optional information defined -> false returned
	 */
	public boolean isOptional(Task task) {
		// Does not guard against a null task. An unset optional flag counts as not optional, so
		// only an explicit true returns true.
		TaskType info = task.getTaskType();
		if (info == null) {
			return false;
		}
		if (!info.isSetIsOptional()) {
			return false;
		}
		return info.isIsOptional();
	}
	
	//////// CONSTRAINT ACCESSOR
	
	public boolean isUnavailable(Object object) {
		// Treats an object as an unavailability purely by its type.
		return (object instanceof DateResourceAvailability);
	}
	
	/**
	 * Return true if the preassigned end date is fixed (neither or both earliest
	 * and latest flags set)
	 **/
	public boolean isMandatoryFinish(PreassignedTime preassignedTime) {
		// The end is fixed when the end date exists and both flags are equal: both false, or both
		// true. For example, earliest=true and latest=true is mandatory, while earliest=true alone
		// falls under isFinishOnOrAfter instead. A null end date gives false in all three of these
		// checks.
		return (preassignedTime.getEndDate() != null &&
                (!preassignedTime.isIsEarliestDate() && !preassignedTime.isIsLatestDate()
                ||  preassignedTime.isIsEarliestDate() && preassignedTime.isIsLatestDate() ));
	}
	
	/**
	 * Return true if the preassigned end date is an earliest date
	 * 
	 */
	public boolean isFinishOnOrAfter(PreassignedTime preassignedTime) {
		// Only the earliest flag is set, so the end date acts as a lower bound.
		return (preassignedTime.getEndDate() != null && preassignedTime.isIsEarliestDate() && ! preassignedTime.isIsLatestDate());
	}

	/**
	 * Return true if the preassigned end date is a latest date
	 * 
	 */
	public boolean isFinishOnOrBefore(PreassignedTime preassignedTime) {
		// Only the latest flag is set, so the end date acts as an upper bound.
		return (preassignedTime.getEndDate() != null && ! preassignedTime.isIsEarliestDate() && preassignedTime.isIsLatestDate());
	}

	/** get this task/module start date in the actual plan or estimated time **/
	public Date getStart(Task task) {
		// Forward-plan shortcut for getStart.
		return getStart(task, false);
	}

	
	/**
	 * 
	 * @param task
	 * @return return true if the scheduled and preassigned times are identical , if not false that means that the scheduled solution cannot be imported and reused for a search 
	 */
	public boolean isScheduledTimeAlignedToPreassigned(Task task, boolean useBackwardPlan) {
		// With no preassigned times there is nothing to compare, so the schedule counts as
		// aligned.
		if (task.getPreassignedTimes().size() == 0) {
			// no preassignement constraint
			return true;
		}

		// No preassignment applies to this plan direction, so there is nothing to compare either.
		PreassignedTime preassigned = getActivePreassignedTime(task, useBackwardPlan);
		if (preassigned == null) {
			return true;
		}
	
		// A preassignment exists but no schedule does, so the schedule cannot be reused as it
		// stands.
		if (task.getScheduledTime() == null) {
			// no schedule set
			return false;
		}
		if (preassigned.getStartDate() != null) {
			Date scheduledStart = getScheduledStartDate(task, useBackwardPlan);
			if (scheduledStart == null ) {
				// no schedule for task left over
				return false;
			}
			boolean startOk = false ;
			// Exact equality always passes. For an earliest-date preassignment a strictly later
			// scheduled start also passes; otherwise only equality does. For example, preassigned
			// earliest 08:00 with scheduled 09:00 passes, while preassigned latest 08:00 with
			// scheduled 07:00 fails.
			if (scheduledStart.equals(preassigned.getStartDate())) {
				startOk = true ;
			}
			else if (preassigned.isIsEarliestDate()){
				startOk = scheduledStart.after(preassigned.getStartDate());
			}
			if (!startOk) {
				
				return false;
			}
		}

		// The end is checked with the same rule, again using the earliest flag to decide whether a
		// later date is accepted.
		if (preassigned.getEndDate()  != null) {

			boolean endOk=false ;
			Date scheduledEnd = getScheduledEndDate(task, useBackwardPlan) ; 
			if (scheduledEnd == null) {
				// no schedule for task left over
				return false ;
			}
			
			if (scheduledEnd.equals(preassigned.getEndDate())) {
				endOk = true ;
			}
			else if (preassigned.isIsEarliestDate()) {
				endOk = scheduledEnd.after(preassigned.getEndDate()) ;
			}
			if (!endOk) {
				return false;
			}
		}
		
		return true ;
	}
	
	/** get this task start date in the actual plan or estimated time **/
	public Date getPreassignedStart(Task task, boolean useBackwardPlan) {
		// When the existing schedule already satisfies the preassignment, its start is returned so
		// that reused schedules keep their exact dates.
		if (isScheduledTimeAlignedToPreassigned(task, useBackwardPlan)) {
			// if the schedule is aligned, then return that
			return getScheduledStartDate(task, useBackwardPlan) ;
		}
		
		// Otherwise the preassigned start is used, or, failing that, the preassigned end minus the
		// fixed duration; for example, end 12:00 with a 2-hour duration gives 10:00.
		PreassignedTime preassigned = getActivePreassignedTime(task, useBackwardPlan) ;
		if (preassigned.getStartDate() != null) {
			return preassigned.getStartDate();
		}
		if (preassigned.getEndDate() != null) {
			return addDurationToDate(preassigned.getEndDate(), task.getFixedDuration(),-1);
		} 
		
		// A preassignment with neither a start nor an end date cannot yield a start, so this is
		// treated as an error.
		throw new RuntimeException("Frozen time not correct for "+task.getId());
	}

	/** get this task end date in the actual plan or estimated time **/
	public Date getPreassignedEnd(Task task, boolean useBackwardPlan) {
		if (isScheduledTimeAlignedToPreassigned(task, useBackwardPlan)) {
			// if the schedule is aligned, then return that
			return getScheduledEndDate(task, useBackwardPlan) ;
		}
		
		PreassignedTime preassigned = getActivePreassignedTime(task, useBackwardPlan) ;
		// Mirror of getPreassignedStart: the preassigned end first, else start plus fixed duration
		// (start 10:00 plus 2 h gives 12:00).
		if (preassigned.getEndDate() != null) {
			return preassigned.getEndDate();
		}
		if (preassigned.getStartDate() != null) {
			return addDurationToDate(preassigned.getStartDate(), task.getFixedDuration(),1);
		} 

		throw new RuntimeException("Frozen time not correct for "+task.getId());
	}

	/**
	 * Scheduled only when both dates of the chosen plan direction are set; a start without an end
	 * counts as not scheduled.
	 */
	public boolean isAlreadyScheduled(Task task, boolean useBackwardSchedule) {
		if (task.getScheduledTime() == null) {
			return false ;
		}
		
		ScheduledTask st = task.getScheduledTime() ;
		if (useBackwardSchedule)  {
			return st.getBackwardStart() != null && st.getBackwardEnd() != null; 
		}
		else {
			return st.getStartDate() != null && st.getEndDate()!= null ;
		}
	}
	
	/** get this task start date in the actual plan or estimated time **/
	public Date getStart(Task task, boolean useBackwardPlan) {
		// Order of precedence: the actual start; then the preassigned start, if that option is on
		// and either an active preassignment or a schedule exists; then the scheduled start; then
		// the critical-path minimum start; and finally the planning start.
		if (ModelDataAccess.getActualTime(task) != null)
			return task.getActualTimes().getActualStart();
		// The extra condition stops getPreassignedStart from being called when no preassignment
		// applies to this plan direction and there is no schedule to fall back on.
		if (task.getPreassignedTimes().size() > 0 && usePreassignedAsScheduled
				&& (getActivePreassignedTime(task, useBackwardPlan) != null || task.getScheduledTime() != null)) {
			return getPreassignedStart(task, useBackwardPlan);
		}
		if (task.getScheduledTime() != null) {
			return getScheduledStartDate(task, useBackwardPlan);
		}
		if (getCriticalPathInfo(task) != null) {
			return getCriticalPathInfo(task).getStartMin() ;
		}
		// Last resort: the collector's planning start date, or the instance's fallback when none
		// is set.
		return getStartPlanning(task.getCollector());
	}
	
	public ScheduledTask getScheduledTask(Task task) {
		if (task == null) {
			return null ;
		}
		return task.getScheduledTime() ;
	}

	public UnperformedTask getUnperformedTask(Task task) {
		if (task == null) {
			return null ;
		}
		return task.getUnperformed() ;
	}
	
	/**
	 * Expects a non-null ScheduledTask. The flag selects the backward-plan fields instead of the
	 * forward ones.
	 */
	public Date getScheduledStartDate(ScheduledTask st, boolean useBackwardSchedule) {
		if (! useBackwardSchedule) {
			return st.getStartDate() ;
		}
		else {
			return st.getBackwardStart() ;
		}
		
	}
	
	public Date getScheduledEndDate(ScheduledTask st, boolean useBackwardSchedule) {
		if (! useBackwardSchedule) {
			return st.getEndDate();
		}
		else {
			return st.getBackwardEnd() ;
		}
		
	}
	
	/**
	 * Delegates to the ScheduledTask overload. An unscheduled task gives a null ScheduledTask, so
	 * callers check getScheduledTime first.
	 */
	public Date getScheduledStartDate(Task task, boolean useBackwardSchedule) {
		ScheduledTask st = getScheduledTask(task) ;
		return getScheduledStartDate(st, useBackwardSchedule) ;
	}
	
	public Date getScheduledEndDate(Task task, boolean useBackwardSchedule) {
		ScheduledTask st = getScheduledTask(task) ;
		return getScheduledEndDate(st, useBackwardSchedule) ;

	}

	/**
	 * return the delay before the resource is returned back to pool
	 * 
	 * @param request
	 * @return the delay in seconds
	 */
	public long getExtraDelayBeforeReleaseInSeconds(FCResourceRequest request) {
		// Converts the delay to seconds and truncates it through the long cast; for example, 1.5
		// minutes gives 90, and 0.5 seconds gives 0.
		if (request == null) {
			return 0L;
		}

		if (SolutionSelectionUtils.supportExtraDelayBeforeRelease(request)) {
			if (request.getExtraDelayBeforeRelease() != null)
				return (long) request.getExtraDelayBeforeRelease().convertTo(Duration.Unit.SECOND);
			else
				return 0;
		}
		return 0L;
	}

	/**
	 * Every path returns a non-null Duration: zero when the request, the property support or the
	 * value is missing.
	 */
	public Duration getExtraDelayBeforeRelease(FCResourceRequest request) {
		if (request == null) {
			return new Duration(0.0);
		}

		if (SolutionSelectionUtils.supportExtraDelayBeforeRelease(request)) {
			if (request.getExtraDelayBeforeRelease() != null)
				if (request.getExtraDelayBeforeRelease() == null) {
					return new Duration(0.0);
				} else {
					return request.getExtraDelayBeforeRelease();
				}
			else
				return new Duration(0.0);
		}
		return new Duration(0.0);
	}

	/**
	 * Some module may not have any Setup Time or Cost information
	 */
	public Duration getSetupTime(Module module) {
		// Returns a zero Duration instead of null, so callers can convert it without checking.
		if (module == null) {
			return new Duration(0.0);
		} else {
			if (module.getSetupTime() == null) {
				return new Duration(0.0);
			} else {
				return module.getSetupTime();
			}
		}
	}

	/**
	 * Some module may not have any Setup Time or Cost information
	 */
	public double getSetupCost(Module module) {
		if (module == null) {
			return 0.0;
		} else {
			// No isSet check is made here, so an unset cost is returned as the model reports it.
			return module.getSetupCost();
		}
	}

	/** get this task end date in the actual plan or estimated time **/
	public Date getEnd(Task task) {
		// Forward-plan shortcut for getEnd.
		return getEnd(task, false);
	}

	/**
	 * Adds (factor 1) or subtracts (factor -1) the duration to the date, split
	 * into weeks, days, hours, minutes and seconds on the snap calendar
	 */
	public Date addDurationToDate(Date date, Duration duration, int factor) {
		// The snap calendar supplies the time zone and rules used for the arithmetic; a null
		// duration returns the input date unchanged.
		Calendar calendar = SnapUtils.getSnapCalendarInstance();

		if (duration == null) {
			return date;
		}
		
		calendar.setTime(date);

		// The duration is rounded to whole seconds and split into calendar fields; for example,
		// 93784 s gives 1 day, 2 h, 3 min and 4 s, and a factor of -1 subtracts each part.
		int[] comps = getTimeComponents(Math.round(duration.toDouble()));

		calendar.add(Calendar.WEEK_OF_YEAR, comps[4]*factor);
		calendar.add(Calendar.DAY_OF_YEAR, comps[3]*factor);
		calendar.add(Calendar.HOUR_OF_DAY, comps[2]*factor);
		calendar.add(Calendar.MINUTE, comps[1]*factor);
		calendar.add(Calendar.SECOND, comps[0]*factor);

		return calendar.getTime();
	}

	/** get this task end date in the actual plan or estimated time **/
	public Date getEnd(Task task, boolean useBackwardPlan) {
		// Same precedence as getStart, with the actual-or-estimated end as the first choice.
		if (ModelDataAccess.getActualTime(task) != null) {
			return task.getActualTimes().getActualOrEstimatedEnd();
		}
		
		if (task.getPreassignedTimes().size() > 0 && usePreassignedAsScheduled
				&& (getActivePreassignedTime(task, useBackwardPlan) != null || task.getScheduledTime() != null)) {
			return getPreassignedEnd(task, useBackwardPlan);
		}
		
		if (task.getScheduledTime() != null) {
			return getScheduledEndDate(task, useBackwardPlan);
		}
		// The final fallback adds the fixed duration to getStart(task), which is the forward-plan
		// start.
		return addDurationToDate(getStart(task), task.getFixedDuration(),1);
	}

	/**
	 * Fills indexes 0 to 4 with seconds, minutes, hours, days and weeks. Each division takes the
	 * largest unit and the remainder carries down, so 604861 s gives 1 week, 0 days, 0 h, 1 min
	 * and 1 s.
	 */
	private int[] getTimeComponents(long seconds) {
		long secondsLeft = seconds;
		int[] comps = new int[5];
		int secondsPerWeek = 60 * 60 * 24 * 7; // A week is 604800 seconds (7 * 24 * 60 * 60).
		int secondsPerDay = 60 * 60 * 24; // A day is 86400 seconds (24 * 60 * 60).
		int secondsPerHour = 60 * 60; // An hour is 3600 seconds (60 * 60).
		int secondsPerMinute = 60; // A minute is 60 seconds.

		comps[4] = (int) (secondsLeft / secondsPerWeek);
		secondsLeft = secondsLeft % secondsPerWeek;

		comps[3] = (int) (secondsLeft / secondsPerDay);
		secondsLeft = secondsLeft % secondsPerDay;

		comps[2] = (int) (secondsLeft / secondsPerHour);
		secondsLeft = secondsLeft % secondsPerHour; // Any leftover goes to minutes.

		comps[1] = (int) (secondsLeft / secondsPerMinute);
		secondsLeft = secondsLeft % secondsPerMinute; // Any leftover goes to seconds.

		comps[0] = (int) secondsLeft;
		return comps;

	}

	/**
	 * Fallback planning window: it starts when the instance is created and lasts 24 hours, and
	 * stays fixed for the life of the instance.
	 */
	private final Date fallbackStartPlanning = new Date();
	private final Date fallbackEndPlanning = new Date(fallbackStartPlanning.getTime() + (1000 * 60 * 60 * 24));

	/**
	 * The module span task id is this prefix followed by the module id; for example, module "M1"
	 * gives "SPAN_M1".
	 */
	static String TASK_SPAN_PREFIX = "SPAN_";

	/**
	 * Id of the TaskType that marks span tasks; getModuleSpanTaskType creates it on first use.
	 */
	static String MODULE_SPAN_TASK_TYPE = "MODULE_SPAN";

	static {
		// Runs when the class is initialized, after the static fields above it are set, so
		// singleton() is non-null before initialize is ever called.
		if (singleton == null)
			singleton = new ModelDataAccessSingleton();
	}

	
	/**
	 * Either a missing parameters object or a missing start date leads to the per-instance
	 * fallback date.
	 */
	public Date getStartPlanning(CpsCollector model) {
		if (model.getCpsProjectPlanningParameters() != null)
			if (model.getCpsProjectPlanningParameters().getStartDate() != null)
				return model.getCpsProjectPlanningParameters().getStartDate();
		return fallbackStartPlanning;
	}
	
	/**
	 * Same pattern as getStartPlanning, with the fallback end 24 hours after the fallback start.
	 */
	public Date getEndPlanning(CpsCollector model) {
		if (model.getCpsProjectPlanningParameters() != null)
			if (model.getCpsProjectPlanningParameters().getEndDate() != null)
				return model.getCpsProjectPlanningParameters().getEndDate();

		return fallbackEndPlanning;
	}

	public ResourceCalendar getBreaksCalendar(final Task task) {
		if (task == null) {
			return null;
		}

		final TaskType taskType = task.getTaskType();
		if (taskType == null) {
			return null;
		}

		// The breaks calendar is read only when the property is selected for TaskType; otherwise
		// the result is null.
		if (SolutionSelectionUtils.supportProperty(taskType, Concept.TaskType.breaksCalendar)) {
			return taskType.getBreaksCalendar();
		} else {
			return null;
		}
	}

	/** get this task actual time info if any **/
	public ActualTaskTime getActualTime(final Task task) {
		// The support test runs before the null check, so what a null task yields depends on
		// SolutionSelectionUtils.supportActualTimes.
		if (!SolutionSelectionUtils.supportActualTimes(task)) {
			return null;
		}
		if (task == null) {
			return null;
		}
		return task.getActualTimes();
	}

	/**
	 * True when any preassigned time that applies to this plan direction has the "Actual Finish"
	 * request type. Proxy tasks always give false.
	 */
	public boolean isActiveActualByPreassignment(final Task task, boolean isBackwardPlan) {
		if (task == null || task.isProxy()) {
			return false;
		} else {
			for (final PreassignedTime pt : task.getPreassignedTimes()) {
				if (appliedOnPlan(pt,  isBackwardPlan)) {
					if (isActualByPreassignment(pt)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Returns the first applicable "Actual Finish" entry. Without one it returns the last
	 * applicable entry in list order; for example, with A and B both applicable and neither
	 * actual, it returns B. Proxy tasks give null.
	 */
	public PreassignedTime getActivePreassignedTime(final Task task, boolean isBackwardPlan) {
		if (task == null || task.isProxy()) {
			return null;
		} else {
			PreassignedTime activePt = null ;
			for (final PreassignedTime pt : task.getPreassignedTimes()) {
				if (appliedOnPlan(pt,  isBackwardPlan)) {
					activePt= pt ;
					if (isActualByPreassignment(pt)) {
						return pt;
					}
				}
			}
			return activePt ;
		}
	}

	public PreassignedTime getPreassignedTime(final Task task) {
		return getPreassignedTime(task, false);
	}


	/**
	 * The considerIdenticalReference flag lets a task with no preassigned times inherit from its
	 * identical master, one level only, since the recursive call passes false. The result is the
	 * first entry that is not "Actual Finish", whatever the plan direction.
	 */
	public PreassignedTime getPreassignedTime(final Task task, boolean considerIdenticalReference) {
		if (task == null || task.isProxy()) {
			return null;
		} else {
			List<PreassignedTime> allPt = task.getPreassignedTimes() ;

			if (considerIdenticalReference && (allPt == null || allPt.size() == 0)) {
				Task master = getIdenticalMasterTask(task) ;
				if (master != null) {
					return getPreassignedTime(master, false) ;
				}	
			}
			for (final PreassignedTime pt : allPt) {
				if (!isActualByPreassignment(pt)) {
					return pt;
				}
			}
			return null;
		}
	}

	/**
	 * Uses the task type's explicit value first, then the project default, then 0. The planning
	 * parameters are expected to be present once the task-type branch does not apply.
	 */
	public double getUnperformedPenaltyCost(Task task) {
		if (task == null) {
			return 0.0;
		}

		if (task.getTaskType() != null && task.getTaskType().isSetUnperformedPenaltyCost()) {
			return task.getTaskType().getUnperformedPenaltyCost();
		}

		final ProjectPlanningParameters param = task.getCollector().getCpsProjectPlanningParameters();
		if (param.isSetDefaultUnperformedPenaltyCost()) {
			return task.getCollector().getCpsProjectPlanningParameters().getDefaultUnperformedPenaltyCost();
		}
		return 0.0;
	}

	//// CUSTOM PROPERTIES

	/**
	 * Looks up the property in the collector, then in the solution context; if
	 * not found defaultValue is returned
	 * 
	 * @param collector
	 * @param id
	 * @param defaultValue
	 * @return
	 */
	public String getStringCustomProperty(final CpsCollector collector, final String id, final String defaultValue) {

		// A collector row wins over the solution context, even when its value is null. Each typed
		// getter then treats a null string as absent and returns its own default.
		final CustomProperties value = collector.getFromCpsCustomPropertiesCollection(id);
		if (value != null) {
			return value.getValue();
		} else {
			if (solutionContext != null) {
				final String propertyValue = solutionContext.getProperty(id, null);
				if (propertyValue != null) {

					return propertyValue;
				}
			}
		}
		return defaultValue;
	}

	/**
	 * The value is parsed without trimming, so "12 " throws a NumberFormatException, which the
	 * caller sees.
	 */
	public int getIntCustomProperty(final CpsCollector collector, final String id, int defaultValue) {
		final String valueAsString = getStringCustomProperty(collector, id, null);
		if (valueAsString == null) {
			return defaultValue;
		} else {
			return Integer.parseInt(valueAsString);
		}

	}

	/**
	 * Same lookup and parsing rule as the int variant, using Long.parseLong.
	 */
	public long getLongCustomProperty(final CpsCollector collector, final String id, long defaultValue) {
		final String valueAsString = getStringCustomProperty(collector, id, null);
		if (valueAsString == null) {
			return defaultValue;
		} else {

			return Long.parseLong(valueAsString);
		}

	}

	/**
	 * Creates an action log entry in the collector
	 * 
	 * @param actionId
	 * @param description
	 * @param startDate
	 * @param status
	 */
	public ActionLog logAction(final CpsCollector collector, final String actionId, final String description, final Date startDate,
			final String status) {

		// The entry is created inside the collector and so belongs to the model. Timing fields are
		// filled only when a start date is given, and the duration is in whole seconds, truncated;
		// for example, a start 2.7 s ago gives 2 s.
		ActionLog event = collector.createCpsActionLog();
		final Date now = new Date();

		event.setLogTime(now);
		event.setAction(actionId);
		event.setStatus(status);
		event.setDescription(description);

		if (currentUser != null) {
			event.setUser(currentUser);
		}
		if (startDate != null) {
			event.setStartDate(startDate);
			event.setEndDate(now);
			final Duration duration = new Duration(Duration.Unit.SECOND, (now.getTime() - startDate.getTime()) / 1000);
			event.setActionDuration(duration);
		}
		return event; 
	}

	/**
	 * Adds an action log row to the scenario action log table
	 * 
	 * @param actionId
	 * @param description
	 * @param startDate
	 * @param status
	 */
	public void logAction(final IloScenario scenario, final String actionId, final String description, final Date startDate,
			final String status) {

		// Writes the same fields as the collector variant, but as a new row of the "app.ActionLog"
		// table. The row is added only after all its columns are filled.
		final IloTable optimParametersTable = scenario.getTable(APP_LOG_EVENT);
		final IloRow event = optimParametersTable.makeNewRow();
		final Date now = new Date();

		event.setTimestampValue("logTime", now);
		event.setStringValue("action", actionId);
		event.setStringValue("status", status);
		event.setStringValue("description", description);

		if (currentUser != null) {
			event.setStringValue("user", currentUser);
		}
		if (startDate != null) {
			event.setTimestampValue("startDate", startDate);
			event.setTimestampValue("endDate", now);
			// Integer division drops fractional seconds before the value is stored as a double.
			event.setDoubleValue("actionDuration", (now.getTime() - startDate.getTime()) / 1000);
		}

		optimParametersTable.addRow(event);
	}

	/**
	 * Looks up the property in the collector, then in the solution context; if
	 * not found defaultValue is returned
	 * 
	 * @param collector
	 * @param id
	 * @param defaultValue
	 * @return
	 */
	public double getDoubleCustomProperty(final CpsCollector collector, final String id, double defaultValue) {
		// Same lookup as the other typed getters; text that is not a number throws from
		// Double.parseDouble.
		final String valueAsString = getStringCustomProperty(collector, id, null);
		if (valueAsString == null) {
			return defaultValue;
		} else {
			return Double.parseDouble(valueAsString);
		}
	}

	public boolean getBooleanCustomProperty(final CpsCollector collector, final String id, boolean defaultValue) {

		final String valueAsString = getStringCustomProperty(collector, id, null);
		if (valueAsString == null) {
			return defaultValue;
		} else {
			return convertToBoolean(valueAsString);
		}
	}

	protected boolean convertToBoolean(final String valueAsString) {
		// "true"/"1" and "false"/"0" are matched after trimming, and the words ignore case.
		// Anything else goes to Boolean.parseBoolean on the untrimmed text, so " TRUE " gives true
		// while "yes" gives false.
		if ("true".equalsIgnoreCase(valueAsString.trim()) || "1".equals(valueAsString.trim())) {
			return true;
		} else if ("false".equalsIgnoreCase(valueAsString.trim()) || "0".equals(valueAsString.trim())) {
			return false;
		}
		return Boolean.parseBoolean(valueAsString);
	}

	/**
	 * Sums the setup time of the module and of every ancestor, each converted to the unit. For
	 * example, 1 h on the module and 2 h on its parent, in hours, gives 3. The compound assignment
	 * narrows each converted value to int.
	 */
	protected int getFullHierarchySetupTime(final Module m, Duration.Unit unit) {
		if (null == m)
			return 0;

		Module parentModule = m;
		int setupTime = 0;

		while (null != parentModule) {
			setupTime += getSetupTime(parentModule).convertTo(unit);
			parentModule = parentModule.getParentModule();
		}
		return setupTime;
	}

	/**
	 * Sums the setup times of m2 and its ancestors up to, but not including, the first one also
	 * found in m1's chain, comparing by id. For example, with m1 under P under R and m2 under P,
	 * only m2 counts. The same module or a null m2 gives 0, and a null m1 gives m2's whole
	 * hierarchy.
	 */
	protected int getSetupTimeUpToCommonAncester(final Module m1, final Module m2, Duration.Unit unit) {
		if (m1 == m2 || null == m2) {
			return 0;
		}
		if (m1 == null)
			return getFullHierarchySetupTime(m2, unit);

		// 1 create list of parents module id
		final ArrayList<String> moduleChainOfM1 = new ArrayList<String>();
		Module parentModule = m1;
		while (null != parentModule) {
			moduleChainOfM1.add(parentModule.getId());
			parentModule = parentModule.getParentModule();
		}
		// 2 add module before common ancestor
		parentModule = m2;
		int setupTime = 0;
		while (null != parentModule) {
			if (moduleChainOfM1.contains(parentModule.getId())) {
				// common ancestor
				return setupTime;
			}

			setupTime += getSetupTime(parentModule).convertTo(unit);
			parentModule = parentModule.getParentModule();
		}
		return setupTime;
	}

	/**
	 * Transition data is used when the concept is supported and the collection is not empty. A
	 * missing pair gives 0 when the types match or either is blank, and defaultValue otherwise.
	 * Without transition data, the module hierarchy decides.
	 */
	protected int getSetupTime(final Task t1, final Task t2, Duration.Unit unit, int defaultValue) {
		if (t1 == t2 || null == t2 || null == t1) {
			return 0;
		}

		CpsCollector collector = t1.getCollector();

		if (supportConcept(collector, TransitionData.class) && collector.getCpsTransitionDataCollection().size() != 0) {

			final TransitionData transition = getTransitionData(t1, t2);
			if (transition == null) {

				return sameTransitionTypeOrNoTransition(t1, t2) ? 0 : defaultValue;
			}
			return (int) transition.getTransitionTime().convertTo(unit);

		} else {
			return getSetupTimeUpToCommonAncester(t1.getModule(), t2.getModule(), unit);
		}

	}

	private boolean supportConcept(CpsCollector collector, Class<? extends IloDomObject> domClass) {
		return SolutionSelectionUtils.supportConcept(collector, domClass);
	}
	

	/**
	 * A null or empty type on either side counts as compatible, so no default transition time or
	 * cost is charged.
	 */
	private boolean sameTransitionTypeOrNoTransition(Task t1, Task t2) {
		String fromType = getTransitionEndType(t1);
		String toType = getTransitionStartType(t2);

		if (fromType != null && toType != null && ! fromType.isEmpty() && ! toType.isEmpty()) {
			return fromType.equals(toType);
		} else {
			return true;
		}
	}

	/**
	 * A missing transition pair gives defaultValue, and a null type on either side gives 0; the
	 * converted time is truncated to int.
	 */
	public int getSetupTime(final CpsCollector collector, final String type1, final String type2, Duration.Unit unit,
			int defaultValue) {
		if (null == type1 || null == type2) {
			return 0;
		}

		final TransitionData transition = getTransitionData(collector, type1, type2);
		if (transition == null) {
			return defaultValue;
		}
		return (int) transition.getTransitionTime().convertTo(unit);
	}

	/**
	 * Returns 0 when type2 is null or both arguments are the same reference. Otherwise a missing
	 * pair gives the default cost; the (int) cast drops any fraction of a stored cost, so 12.7
	 * becomes 12.0.
	 */
	public double getSetupCost(CpsCollector collector, final String type1, final String type2, int defaultTransitionCost) {
		if (type1 == type2 || null == type2 || type2 == type1) {
			return 0.0;
		}

		final TransitionData transition = getTransitionData(collector, type1, type2);
		if (transition == null) {
			return defaultTransitionCost;
		}
		return (int) transition.getTransitionCost();
	}

	/**
	 * Three cases: module-hierarchy cost when the module's setupCost is selected and transition
	 * data is unsupported or empty; transition data when that concept is supported; otherwise 0.
	 */
	protected double getSetupCost(final Task t1, final Task t2, int defaultValue) {
		if (t1 == t2 || null == t2 || null == t1) {
			return 0.0;
		}
		CpsCollector collector = t1.getCollector();

		if (SolutionSelectionUtils.supportProperty(t1.getModule(), Concept.Module.setupCost) && (!supportConcept(collector, TransitionData.class)
				|| collector.getCpsTransitionDataCollection().size() == 0)) {
			// old model calculation
			return getSetupCostUpToCommonAncester(t1.getModule(), t2.getModule());
		} else if (supportConcept(collector, TransitionData.class)) {
			final TransitionData transition = getTransitionData(t1, t2);
			if (transition == null) {
				return sameTransitionTypeOrNoTransition(t1, t2) ? 0.0 : defaultValue;
			}
			return transition.getTransitionCost();
		} else {
			return 0.0;
		}
	}

	/**
	 * The from type is t1's end type, or its start type when the end type is null; the to type is
	 * t2's start type.
	 */
	protected TransitionData getTransitionData(final Task t1, final Task t2) {
		final CpsCollector collector = t1.getCollector();
		final String fromType = getTransitionEndType(t1);
		final String toType = getTransitionStartType(t2);
		final TransitionData transition = getTransitionData(collector, fromType, toType);

		return transition;
	}

	/**
	 * A task without an end type is taken to end in its start type; for example, start "X" with
	 * end null gives "X".
	 */
	private String getTransitionEndType(Task t) {
		String fromType = t.getTransitionEndType();
		if (fromType == null) {
			fromType = t.getTransitionStartType();
		}
		return fromType;
	}

	private String getTransitionStartType(Task t) {
		return t.getTransitionStartType();
	}

	/**
	 * Transition data is keyed by the pair (from type, to type); a null collector or a null type
	 * gives null without a lookup.
	 */
	protected TransitionData getTransitionData(final CpsCollector collector, final String transitionEndTypeFrom,
			final String transitionStartTypeTo) {
		if (collector == null || transitionEndTypeFrom == null || transitionStartTypeTo == null) {
			return null;
		}
		final TransitionData transition = collector.getFromCpsTransitionDataCollection(transitionEndTypeFrom, transitionStartTypeTo);
		return transition;
	}

	/**
	 * Adds the setup cost of the module and of each ancestor without checking whether it is set.
	 */
	protected double getFullHierarchySetupCost(final Module m) {
		if (null == m) {
			return 0.0;
		}

		double cost = 0.0;
		Module parentModule = m;
		while (null != parentModule) {
			cost += parentModule.getSetupCost();
			parentModule = parentModule.getParentModule();
		}
		return cost;
	}

	/**
	 * Walks the chains like the setup-time variant, but only modules whose setup cost is
	 * explicitly set contribute.
	 */
	protected double getSetupCostUpToCommonAncester(final Module m1, final Module m2) {
		if (m1 == m2 || null == m2) {
			return 0.0;
		}
		if (m1 == null)
			return getFullHierarchySetupCost(m2);

		// 1 create list of parents module id
		final ArrayList<String> moduleChainOfM1 = new ArrayList<String>();
		Module parentModule = m1;
		while (null != parentModule) {
			moduleChainOfM1.add(parentModule.getId());
			parentModule = parentModule.getParentModule();
		}
		// 2 add module before common ancestor
		parentModule = m2;
		double setupCost = 0.0;
		while (null != parentModule) {
			if (moduleChainOfM1.contains(parentModule.getId())) {
				// common ancestor
				return setupCost;
			}
			if (parentModule.isSetSetupCost()) {
				setupCost += parentModule.getSetupCost();
			}
			parentModule = parentModule.getParentModule();
		}
		return setupCost;
	}

	public void setCurrentUser(final String currentUser) {
		this.currentUser = currentUser;
	}
	/**
	 * Depth-first: a module's own tasks are added before those of its sub-modules, and the
	 * recursion goes as deep as the module nesting.
	 */
	protected void addSubModuleTasks(final Module m, Collection<Task> tasks) {
		tasks.addAll(m.getTasks());
		for (final Module subModule : m.getSubModules())
			addSubModuleTasks(subModule, tasks);
	}

	// get tasks recursive
	public Collection<Task> getAllIncludedTasks(final Module m) {
		final Collection<Task> tasks = new ArrayList<Task>();
		addSubModuleTasks(m, tasks);
		return tasks;
	}

	/**
	 * Widens the interval so that it covers the forward and/or backward dates of
	 * all tasks of the module and of its sub-modules
	 */
	public void extractTimeInterval(final Module module, ModelDataAccess.TimeInterval interval, boolean forward,
			boolean backward) {
		// Sub-modules are handled first and write their bounds into the interval, which this
		// module's tasks then widen. Null bounds are replaced by the first task date seen, and
		// when both flags are set the result covers both plans.
		for (final Module sub : module.getSubModules()) {
			extractTimeInterval(sub, interval, forward, backward);
		}

		Date start = interval.start;
		Date end = interval.end;
		for (final Task task : module.getTasks()) {
			if (forward) {
				final Date s = getStart(task, false);
				final Date e = getEnd(task, false);
				if (start == null || s.before(start)) {
					start = s;
				}
				if (end == null || e.after(end)) {
					end = e;
				}
			}
			if (backward) {
				final Date s = getStart(task, true);
				final Date e = getEnd(task, true);
				if (start == null || s.before(start)) {
					start = s;
				}
				if (end == null || e.after(end)) {
					end = e;
				}
			}
		}
		interval.start = start;
		interval.end = end;
	}

	// highest including resource which has a positive capacity
	FiniteCapacityResource getHighestLevelEquipmentWithCapacity(final FiniteCapacityResource baseEquipment) {
		// Walks up the inclusion chain and keeps the last resource found with capacity above 0,
		// which is the highest one. For example, with A(0) inside B(5) inside C(0), the result is
		// B; it is null if none has capacity.
		FiniteCapacityResource highLevelPoolResourceRequested = null;
		FiniteCapacityResource equipment = baseEquipment;
		while (null != equipment) {
			if (equipment.getCapacity() > 0.0) {
				highLevelPoolResourceRequested = equipment;
			}
			equipment = equipment.getIncludedIn();
		}
		return highLevelPoolResourceRequested;
	}

	public long getLongCustomProperty(final IloScenario scenario, final String id, long defaultValue) {
		final String valueAsString = getStringCustomProperty(scenario, id, null);
		if (valueAsString == null) {
			return defaultValue;
		} else {
			return Long.parseLong(valueAsString);
		}
	}

	/**
	 * The default is typed long but returned as a double.
	 */
	public double getDoubleCustomProperty(final IloScenario scenario, final String id, long defaultValue) {
		final String valueAsString = getStringCustomProperty(scenario, id, null);
		if (valueAsString == null) {
			return defaultValue;
		} else {
			return Double.parseDouble(valueAsString);
		}
	}

	/**
	 * Looks up the property in the scenario custom properties table, then in the
	 * solution context; if not found defaultValue is returned
	 */
	public String getStringCustomProperty(final IloScenario scenario, final String id, final String defaultValue) {
		// Looks up the "app.CustomProperties" row whose single key column equals id and reads its
		// "value" column; a missing row falls through to the solution context.
		final IloTable customPropertyTable = scenario.getTable("app.CustomProperties");
		final IloRow row = customPropertyTable.getRowAtKey(customPropertyTable.makeRowKey(new String[] { id }));
		if (row != null) {
			return row.getStringValue("value");
		} else {
			if (solutionContext != null) {
				final String propertyValue = solutionContext.getProperty(id, null);
				if (propertyValue != null) {
					return propertyValue;
				}
			}
		}
		return defaultValue;
	}

	public boolean getBooleanCustomProperty(final IloScenario scenario, final String id, boolean defaultValue) {
		final String valueAsString = getStringCustomProperty(scenario, id, null);
		if (valueAsString == null) {
			return defaultValue;
		} else {
			return convertToBoolean(valueAsString);
		}
	}

	public int getIntCustomProperty(final IloScenario scenario, final String id, int defaultValue) {
		final String valueAsString = getStringCustomProperty(scenario, id, null);
		if (valueAsString == null) {
			return defaultValue;
		} else {
			return Integer.parseInt(valueAsString);
		}
	}

	/**
	 * Domain classes whose concrete entity classes getBaseSolutionInputEntities resolves through
	 * the model manager.
	 */
	public Collection<? extends Class<? extends IloDomObject>> getBaseInputEntities() {
		final ArrayList<Class<? extends IloDomObject>> entities = new ArrayList<Class<? extends IloDomObject>>();
		entities.add(ActivityConcept.class);
		entities.add(CalendarContext.class);
		entities.add(JobPlanConcept.class);
		entities.add(ResourceConcept.class);
		entities.add(ActualSchedule.class);
		entities.add(OptimizationWeightedKPI.class);
		entities.add(SynchronizationConcept.class);
		entities.add(UserRequestConcept.class);
		entities.add(CustomProperties.class);
		entities.add(RepairScope.class);
		entities.add(RunMode.class);
		entities.add(OptimizationParameters.class);
		entities.add(RepairParameters.class);
		entities.add(ProjectPlanningParameters.class);
		entities.add(OptimizationWeights.class);
		entities.add(ActualsParameters.class);
		entities.add(RelaxationParameters.class);
		entities.add(PoolSkillTransitionIncompat.class);
		entities.add(PoolResourceTransitionTypeIncompat.class);
		entities.add(PoolResourceTaskIncompat.class);
		entities.add(TransitionTypeSkillRequest.class);
		entities.add(CyclicMaintenanceTaskType.class);
		entities.add(CyclicMaintenanceUsage.class);
		entities.add(ActualMaintenanceAllocation.class);
		return entities;
	}

	/**
	 * Output-side domain classes. OptimizationWeightedKPI and RepairScope also appear in the input
	 * list.
	 */
	public Collection<? extends Class<? extends IloDomObject>> getBaseOutputEntities() {
		final ArrayList<Class<? extends IloDomObject>> entities = new ArrayList<Class<? extends IloDomObject>>();
		entities.add(Violation.class);
		entities.add(Conflict.class);
		entities.add(Schedule.class);
		entities.add(ProjectPlanKPI.class);
		entities.add(OptimizationWeightedKPI.class);
		entities.add(ActionLog.class);
		entities.add(GoalPersistence.class);
		entities.add(RepairScope.class);
		return entities;
	}

	/**
	 * Both lists are read through the singleton, so a subclass's overrides apply. Classes present
	 * in both lists are passed on twice.
	 */
	public List<Class<? extends IloDomObject>> getCPSViewsSolutionEntities() {
		final List<Class<? extends IloDomObject>> domainEntities = new ArrayList<Class<? extends IloDomObject>>();
		domainEntities.addAll(ModelDataAccess.singleton().getBaseInputEntities());
		domainEntities.addAll(ModelDataAccess.singleton().getBaseOutputEntities());
		return getSolutionEntities(domainEntities);
	}

	/**
	 * Expands each domain class into the concrete entities registered in the solution model,
	 * keeping the input order.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public List<Class<? extends IloDomObject>> getSolutionEntities(List<Class<? extends IloDomObject>> domainEntities) {
		final SolutionContext solContext = SolutionContextProvider.getSolutionContext();
		final SolutionModel<com.ibm.optx.cps.dmn.config.Task<SolutionModel.Feature>, SolutionModel.Feature> solutionModel = (SolutionModel) solContext.getSolutionModel();
		final IloDomModelManager<IloDomCollector> manager = solutionModel.getDomManager();
		final ArrayList<Class<? extends IloDomObject>> concreteEntities = new ArrayList<Class<? extends IloDomObject>>();
		for (final Class<? extends IloDomObject> cls : domainEntities) {
			concreteEntities.addAll(solutionModel.getConcreteEntities(manager, cls));
		}
		return concreteEntities;
	}

	/**
	 * Any context text containing "ComputeScheduleTask" also adds the ScheduledTask and
	 * IndividualResourceAssignment entities.
	 */
	public Collection<? extends Class<? extends IloDomObject>> getBaseSolutionInputEntities(IloDomModelManager<CpsCollector> modelManager,
			String context) {
		final ArrayList<Class<? extends IloDomObject>> solEntities = new ArrayList<Class<? extends IloDomObject>>();
		for (final Class<? extends IloDomObject> e : getBaseInputEntities()) {
			for (final Class<? extends IloDomObject> concreteClass : SolutionSelectionUtils.getCPSConcreteClasses(modelManager, e)) {
				solEntities.add(concreteClass);
			}
		}
		if (context != null && context.indexOf("ComputeScheduleTask") >= 0) {
			addConcreteEntity(solEntities, modelManager, ScheduledTask.class);
			addConcreteEntity(solEntities, modelManager, IndividualResourceAssignment.class);
		}
		return solEntities;
	}

	/**
	 * Adds every concrete class for the domain class; a null list from the lookup adds nothing.
	 */
	private void addConcreteEntity(ArrayList<Class<? extends IloDomObject>> solEntities,
			IloDomModelManager<CpsCollector> modelManager, Class<? extends IloDomObject> domClass) {
		final List<Class<? extends IloDomObject>> concreteClasses = SolutionSelectionUtils.getCPSConcreteClasses(modelManager, domClass);
		if (concreteClasses != null) {
			for (final Class<? extends IloDomObject> c : concreteClasses) {
				solEntities.add(c);
			}
		}
	}

	/**
	 * Critical-path and conflict contexts are tested first and each returns only its own entity
	 * plus ActionLog, skipping the general output list.
	 */
	public Collection<? extends Class<? extends IloDomObject>> getBaseSolutionOutputEntities(IloDomModelManager<CpsCollector> modelManager,
			String context) {
		final ArrayList<Class<? extends IloDomObject>> solEntities = new ArrayList<Class<? extends IloDomObject>>();
		if (context != null && context.indexOf("ComputeCriticalPathTask") >= 0) {
			solEntities.add(SolutionSelectionUtils.getConcreteEntity(modelManager, CriticalPathInfo.class));
			solEntities.add(SolutionSelectionUtils.getConcreteEntity(modelManager, ActionLog.class));
			return solEntities;
		}
		if (context != null && context.indexOf("ComputeConstraintsConflictsTask") >= 0) {
			solEntities.add(SolutionSelectionUtils.getConcreteEntity(modelManager, Conflict.class));
			solEntities.add(SolutionSelectionUtils.getConcreteEntity(modelManager, ActionLog.class));
			return solEntities;
		}
		for (final Class<? extends IloDomObject> e : getBaseOutputEntities()) {
			for (final Class<? extends IloDomObject> concreteClass : SolutionSelectionUtils.getCPSConcreteClasses(modelManager, e)) {
				logger.finer("output concreteClass = " + concreteClass.getName());
				solEntities.add(concreteClass);
			}
		}
		if (context != null && context.indexOf("ComputeScheduleTask") >= 0) {
			addConcreteEntity(solEntities, modelManager, ActualsParameters.class);
			addConcreteEntity(solEntities, modelManager, InternalScheduledTask.class);
			addConcreteEntity(solEntities, modelManager, InternalResourceAssignment.class);
			addConcreteEntity(solEntities, modelManager, RepairScope.class);
			// Task, TaskType and PoolResourceRequest become outputs only when module-level
			// discrete requests are supported.
			if (SolutionSelectionUtils.supportConcept(modelManager, ModuleDiscreteResourceRequest.class)) {
				addConcreteEntity(solEntities, modelManager, Task.class);
				addConcreteEntity(solEntities, modelManager, TaskType.class);
				addConcreteEntity(solEntities, modelManager, PoolResourceRequest.class);
			}
		}
		return solEntities;
	}

	/**
	 * Enable caching of identical master tasks for the given collector.
	 * If caching is already activated for this collector, nothing is done;
	 * otherwise the current cache is cleared.
	 */
	public synchronized void enableIdenticalMasterTaskCaching(CpsCollector collector) {
		
		// The identity hash identifies the collector object itself, not its contents.
		int collectorIdentifier= System.identityHashCode(collector);
		
		// Enabling again for the same collector keeps the cache; switching to another collector
		// resets it.
		if (useIdenticalMasterTaskCaching && identicalMasterTaskCachingModelIdentifier == collectorIdentifier) {
			// nothing to do,  already done for out collector
			return ; 
		}
		
		
		useIdenticalMasterTaskCaching = true;
		identicalMasterTaskCachingModelIdentifier = collectorIdentifier;
		identicalMasterTasksCachedMap.clear();
	}

	/**
	 * Disable caching of identical master IN THE ACTIVATED COLLECTOR
	 */
	public synchronized void disableIdenticalMasterTaskCaching() {
		useIdenticalMasterTaskCaching = false;
		identicalMasterTaskCachingModelIdentifier = -1;
		identicalMasterTasksCachedMap.clear();
	}


	// must be called only of caching is activated
	private synchronized boolean hasCachedIdenticalMasterTask(Task t) {
		// Like enable and disable, these helpers lock on the instance, so all changes to the map
		// are serialized.
		return identicalMasterTasksCachedMap.containsKey(t);
	}

	// must only be called  when  if caching is activated and hasCachedValue true
	private synchronized Task getCachedIdenticalMasterTask(Task t) {
		return identicalMasterTasksCachedMap.get(t);
	}

	private synchronized void putCachedIdenticalMasterTask(Task t, Task masterTask) {
		identicalMasterTasksCachedMap.put(t, masterTask);
	}

	/// EQUIVALENCE ACCESSOR

	public Task getIdenticalMasterTask(final Task t) {
		// A cached entry, including a cached null, returns without scanning the synchronizations.
		if (useIdenticalMasterTaskCaching) {
			if (hasCachedIdenticalMasterTask(t)) {
				return getCachedIdenticalMasterTask(t);
			}
		}

		final List<TasksSynchronization> tasksTargetTasks = t.getTargetTasksSynchronizations();
		for (final TasksSynchronization synchro : tasksTargetTasks) {

			// The master is the origin of the first "Identical" synchronization that targets t
			// from another task; only one level is followed.
			if (isOfSynchroType(synchro, "Identical") && synchro.getOriginTask() != t) {
				Task originTask = synchro.getOriginTask();

				// Results are cached only when caching is on and the target list has more than 10
				// entries.
				if (useIdenticalMasterTaskCaching && tasksTargetTasks.size() > NB_TASKS_THRESHOLD_FOR_CACHING) {
					// add identical master task to cache only if there are more than NB_TASKS_THRESHOLD_FOR_CACHING
					putCachedIdenticalMasterTask(t, originTask);
				}
				return originTask;
			}
		}

		if (useIdenticalMasterTaskCaching && tasksTargetTasks.size() > NB_TASKS_THRESHOLD_FOR_CACHING) {
			// add identical master task to cache only if there are more than NB_TASKS_THRESHOLD_FOR_CACHING
			putCachedIdenticalMasterTask(t, null);
		}
		return null;
	}

	/**
	 * A null synchronization or type id gives false; otherwise the synchronization's type is
	 * expected to be non-null.
	 */
	public boolean isOfSynchroType(final TasksSynchronization taskSyncro, String typeId) {
		if (taskSyncro == null || typeId == null) {
			return false;
		}
		return typeId.equals(taskSyncro.getSynchronizationType().getId());
	}

	public SynchronizationType getSynchronizationType(final CpsCollector collector, String id) {

		return collector.getFromCpsSynchronizationTypeCollection(id);
	}

	/**
	 * The list holds t (when includeIt is set), then the master (when t is not the master), then
	 * every other "Identical" target of the master except t. For example, with master M and
	 * targets A and B, asking for A with includeIt gives [A, M, B].
	 */
	public List<Task> getIdenticalTasks(final Task t, boolean includeIt) {
		final ArrayList<Task> tasks = new ArrayList<Task>();
		if (includeIt) {
			tasks.add(t);
		}

		Task master = getIdenticalMasterTask(t);
		if (master == null) {
			master = t;
		} else {
			tasks.add(master);
		}
		for (final TasksSynchronization synchro : master.getOriginTasksSynchronizations()) {
			if (isOfSynchroType(synchro, "Identical") && synchro.getTargetTask() != t) {
				tasks.add(synchro.getTargetTask());
			}
		}

		return tasks;
	}

	/**
	 * Proxy tasks and null give null; otherwise the result is the master, or t itself when it has
	 * none.
	 */
	public Task getIdenticalReferenceTask(final Task t) {
		if (t == null || t.isProxy()) {
			return null;
		}
		final Task master = getIdenticalMasterTask(t);
		if (master == null) {
			return t;
		} else {
			return master;
		}
	}

	public boolean isMasterOfIdenticalTasks(final Task t) {
		for (final TasksSynchronization synchro : t.getOriginTasksSynchronizations()) {
			if (isOfSynchroType(synchro, "Identical")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * True when the task is either the origin or a target of any "Identical" synchronization.
	 */
	public boolean isPartOfGroupOfIdenticalTasks(final Task t) {
		for (final TasksSynchronization synchro : t.getOriginTasksSynchronizations()) {
			if (isOfSynchroType(synchro, "Identical")) {
				return true;
			}
		}
		for (final TasksSynchronization synchro : t.getTargetTasksSynchronizations()) {
			if (isOfSynchroType(synchro, "Identical")) {
				return true;
			}
		}

		return false;
	}

	// INACTIVE

	public boolean isPartOfInactiveModule(final Task t) {
		// Support is checked on the task's direct module only; after that, any ancestor explicitly
		// set inactive makes the task inactive.
		Module parentModule = t.getModule();
		if (!SolutionSelectionUtils.supportProperty(parentModule, Concept.Module.inactive))
			return false;

		// check for active status all the way to top module
		while (null != parentModule) {
			if (parentModule.isSetInactive() && parentModule.isInactive()) {
				return true;
			}
			parentModule = parentModule.getParentModule();
		}
		return false;
	}

	/**
	 * Compares by reference while walking up the inclusion chain from the resource itself.
	 */
	public boolean isIncluded(FiniteCapacityResource finiteCapacityResource, FiniteCapacityResource candidateParentResource) {
		if (finiteCapacityResource == candidateParentResource) {
			return true;
		}
		FiniteCapacityResource parent = finiteCapacityResource;
		while (null != parent) {
			if (parent == candidateParentResource) {
				return true;
			}
			parent = parent.getIncludedIn();
		}
		return false;
	}

	/**
	 * Orders tasks by id. The TreeSets below use it, so two tasks with the same id count as one.
	 */
	static class TaskComparator implements Comparator<Task> {

		@Override
		public int compare(Task object1, Task object2) {
			return object1.getId().compareTo(object2.getId());
		}

	}

	/**
	 * Collects the predecessors of the whole identical group: the origins of "StartsAfterEnd"
	 * synchronizations targeting any member, sorted and de-duplicated by id.
	 */
	public Collection<Task> getDirectPredecessors(final Task task) {
		Set<Task> predecessors = new TreeSet<Task>(new TaskComparator());
		for (Task identicalTasks : getIdenticalTasks(task, true)) {
			for (TasksSynchronization synchro : identicalTasks.getTargetTasksSynchronizations()) {
				if (synchro.getSynchronizationType() != null && "StartsAfterEnd".equals(synchro.getSynchronizationType().getId())) {
					Task predecessor = synchro.getOriginTask();
					if (predecessor != null)
						predecessors.add(predecessor);
				}
			}
		}
		return predecessors;
	}

	/**
	 * Mirror of getDirectPredecessors: the targets of "StartsAfterEnd" synchronizations that start
	 * from any group member.
	 */
	public Collection<Task> getDirectSuccessors(final Task task) {
		Set<Task> successors = new TreeSet<Task>(new TaskComparator());
		for (Task identicalTasks : getIdenticalTasks(task, true)) {
			for (TasksSynchronization synchro : identicalTasks.getOriginTasksSynchronizations()) {
				if (synchro.getSynchronizationType() != null && "StartsAfterEnd".equals(synchro.getSynchronizationType().getId())) {
					Task predecessor = synchro.getTargetTask();
					if (predecessor != null)
						successors.add(predecessor);
				}
			}
		}
		return successors;
	}

	/**
	 * Requests are read from the identical reference task, so every copy in a group reports the
	 * master's resources. Support is checked on the given task's collector.
	 */
	public Collection<Resource> getRequestedResources(Task task) {
		Collection<Resource> resources = new ArrayList<Resource>();
		Task masterTask = ModelDataAccess.getIdenticalReferenceTask(task);

		if (supportConcept(task.getCollector(), FiniteCapacityResource.class)) {
			for (FCResourceRequest rr : masterTask.getFiniteCapacityResourceRequests()) {
				resources.add(rr.getFiniteCapacityResource());
			}
		}

		if (supportConcept(task.getCollector(), PoolResourceRequest.class)) {
			for (PoolResourceRequest pr : masterTask.getPoolResourceRequests()) {
				resources.add(pr.getPool());
			}
		}

		return resources;
	}

	/**
	 * Same reference-task rule as getRequestedResources, but returns the request objects
	 * themselves.
	 */
	public Collection<DiscreteResourceRequest> getResourceRequests(Task task) {
		Collection<DiscreteResourceRequest> requests = new ArrayList<DiscreteResourceRequest>();
		Task masterTask = ModelDataAccess.getIdenticalReferenceTask(task);

		if (supportConcept(task.getCollector(), FCResourceRequest.class)) {
			for (FCResourceRequest rr : masterTask.getFiniteCapacityResourceRequests()) {
				requests.add(rr);
			}
		}

		if (supportConcept(task.getCollector(), PoolResourceRequest.class)) {
			for (PoolResourceRequest pr : masterTask.getPoolResourceRequests()) {
				requests.add(pr);
			}
		}

		return requests;
	}
	/**
	 * @param pool
	 * @param individualIndex
	 * @return the individual resource of the pool at this index
	 */
	public IndividualResource getIndividualResource(PoolResource pool, int individualIndex) {
		// Individual resources are keyed in the collector by (index, pool).
		return pool.getCollector().getFromCpsIndividualResourceCollection(individualIndex, pool);
	}

	/**
	 * A preassignment without a request type applies to both plans. Otherwise a flag that is not
	 * set counts as applying, so only an explicit false excludes a plan direction.
	 */
	public boolean appliedOnPlan(PreassignedTime pt, boolean isBackwardPlan) {

		if (pt.getRequestType() == null) {
			return true;
		} else {
			if (isBackwardPlan) {
				return !pt.getRequestType().isSetApplyOnBackwardPlan() || pt.getRequestType().isApplyOnBackwardPlan();
			} else {
				return !pt.getRequestType().isSetApplyOnForwardPlan() || pt.getRequestType().isApplyOnForwardPlan();
			}
		}
	}

	/**
	 * True when a preassignment that applies to this plan direction is fixed and has an end date.
	 */
	public boolean hasPreassignedFixedEndTime(final Task task, boolean isBackwardPlan) {
		if (task == null) {
			return false;
		} else {
			for (final PreassignedTime pt : task.getPreassignedTimes()) {
				if (appliedOnPlan(pt, isBackwardPlan)) {

					if (isFixedDate(pt) && pt.getEndDate() != null)
						return true;
				}
			}
			return false;
		}
	}

	/**
	 * Same as the end-time check, but requires a start date.
	 */
	public boolean hasPreassignedFixedStartTime(final Task task, boolean isBackwardPlan) {
		if (task == null) {
			return false;
		}

		for (final PreassignedTime pt : task.getPreassignedTimes()) {
			if (appliedOnPlan(pt, isBackwardPlan)) {
				if (isFixedDate(pt) && pt.getStartDate() != null)
					return true;
			}
		}
		return false;
	}

	/**
	 * Math.round rounds halves up, so 2.5 becomes 3 and 2.4 becomes 2.
	 */
	public int getIntQuantity(DiscreteResourceRequest request) {
		return (int)Math.round(request.getQuantity()) ;
	}

	public double getFiniteCapacityResourceQuantityMultiplier(CpsCollector collector) {

		double multiplier = 1 ;
		// The multiplier is 1 when it is not set; the optimization parameters themselves must
		// exist.
		multiplier = collector.getCpsOptimizationParameters().isSetFcQuantityMultiplier()?collector.getCpsOptimizationParameters().getFcQuantityMultiplier():1 ;
		return multiplier ;
	}

	public int getIntCapacity(DiscreteResource resource) {

		return (int)Math.round(resource.getCapacity()) ;
	}

	public int getIntCapacity(com.ibm.optx.calendar.dmn.DateResourceAvailability avail) {

		return (int)Math.round(avail.getAvailableCapacity()) ;
	}

	/**
	 * The individual's own activation cost comes first. Next, for indexes within capacity, the
	 * pool's cost. Otherwise the extra cost grows by the increment for each index past capacity+1.
	 * For example, capacity 3, extra 100, increment 10 and index 5 give 100 + (5-3-1)*10 = 110.
	 */
	public double getActivationCost(PoolResource pool, int individualIndex) {
		double activationCost=0 ;
		IndividualResource individualRes = ModelDataAccess.getIndividualResource(pool, individualIndex);
		if ((individualRes != null) && individualRes.isSetActivationCost()){
			activationCost = individualRes.getActivationCost();
		} else if (individualIndex <= pool.getCapacity() && 
				SolutionSelectionUtils.isPropertySelected(pool, Concept.PoolResource.resourceActivationCost)){
			activationCost = pool.getResourceActivationCost();
		} else if (SolutionSelectionUtils.isPropertySelected(pool,Concept.PoolResource.extraResourceActivationCostIncr) && 
				SolutionSelectionUtils.isPropertySelected(pool,Concept.PoolResource.extraResourceActivationCost) ){ 
			activationCost = pool.getExtraResourceActivationCost() + (individualIndex-pool.getCapacity() - 1.0)*pool.getExtraResourceActivationCostIncr();
		}
		return activationCost;
	}

	/**
	 * @return number of seconds per duration unit
	 * 
	 * by default, the plan is in days
	 */
	public long getSecondsPerDurationUnits() {
		// The plan unit is one day, 86400 seconds; the float getters and setters below convert
		// using this value.
		return 60 * 60 * 24;
	}

	/**
	 * Stores the free float as a number of plan time units
	 * @param st
	 * @param freeFloat
	 */
	public void setFreeFloat(ScheduledTask st , Duration freeFloat) {
		// Stored in plan units; for example, 43200 s becomes 0.5 days.
		st.setFreeFloat(freeFloat.toDouble() /getSecondsPerDurationUnits()) ;
	}

	/**
	 * Stores the total float as a number of plan time units
	 * @param st
	 * @param tFloat
	 */
	public void setTotalFloat(ScheduledTask st , Duration tFloat) {
		st.setTotalFloat(tFloat.toDouble() /getSecondsPerDurationUnits()) ;
	}

	/**
	 * convert double from number of plan time units into a Duration
	 * 
	 * @param st
	 */
	public Duration getFreeFloat(ScheduledTask st) {

		// Selection is checked at concept level through SINGLETON; a null record or an unselected
		// property gives null.
		if (st != null && SolutionSelectionUtils.isPropertySelected(Concept.ScheduledTask.SINGLETON, Concept.ScheduledTask.freeFloat)) {
			return new Duration(st.getFreeFloat() * getSecondsPerDurationUnits()) ;

		}
		else {
			return null ;
		}
	}

	/**
	 * convert double from number of  plan time units into a Duration
	 * 
	 * @param st
	 */
	public Duration getTotalFloat(ScheduledTask st) {
		if (st != null && SolutionSelectionUtils.isPropertySelected(Concept.ScheduledTask.SINGLETON,Concept.ScheduledTask.totalFloat)) {
			return new Duration(st.getTotalFloat() * getSecondsPerDurationUnits()) ;
		}
		else {
			return null ;
		}
	}

	/**
	 * isEarliestDate and isLatestDate each need exactly one flag true, so both true, both false or
	 * both unset count as fixed.
	 */
	public boolean isFixedDate(final PreassignedTime pt) {
		return !isLatestDate(pt) && !isEarliestDate(pt);
	}

	/**
	 * Starts at the task's own module and walks up through parents, comparing with equals.
	 */
	public boolean isInModule(final Task task, final Module module) {

		Module parentModule = task.getModule();
		while (null != parentModule) {
			if (parentModule.equals(module)) {

				return true;
			}
			parentModule = parentModule.getParentModule();
		}
		return false;
	}

	public boolean hasActivePreassignedFixedTime(final Task task, boolean isBackwardPlan) {
		if (task == null) {
			return false;
		} else {
			// With relaxation explicitly on, fixed preassignments are ignored entirely. Missing
			// relaxation parameters, or an unset flag, keep the constraint.
			if (task.getCollector().getCpsRelaxationParameters() != null) {
				// we do not consider constraint if relax preassign
				if (task.getCollector().getCpsRelaxationParameters().isSetRelaxPreassignments()) {
					if (task.getCollector().getCpsRelaxationParameters().isRelaxPreassignments()) {
						return false;
					}
				}
			}
		}

		for (final PreassignedTime pt : task.getPreassignedTimes()) {
			if (appliedOnPlan(pt, isBackwardPlan)) {

				if (isFixedDate(pt))
					return true;
			}
		}

		return false;
	}


	/**
	 * Unlike the active variant, this ignores plan direction and relaxation.
	 */
	public boolean hasPreassignedFixedTime(final Task task) {
		if (task == null) {
			return false;
		}

		for (final PreassignedTime pt : task.getPreassignedTimes()) {
			if (isFixedDate(pt))
				return true;
		}

		return false;
	}


	/**
	 * Ignores plan direction; it only needs some preassignment marked earliest-only.
	 */
	public boolean hasPreassignedEarliestTime(final Task task) {
		if (task == null) {
			return false;
		}

		for (final PreassignedTime pt : task.getPreassignedTimes()) {
			if (isEarliestDate(pt))
				return true;
		}

		return false;
	}

	public boolean hasPreassignedLatestTime(final Task task) {
		if (task == null) {
			return false;
		}

		for (final PreassignedTime pt : task.getPreassignedTimes()) {
			if (isLatestDate(pt))
				return true;
		}

		return false;
	}

	/**
	 * Like hasPreassignedEarliestTime, but only preassignments that apply to this plan direction
	 * count.
	 */
	public boolean hasActivePreassignedEarliestTime(final Task task, boolean isBackwardPlan) {
		if (task == null) {
			return false;
		}

		for (final PreassignedTime pt : task.getPreassignedTimes()) {

			if (appliedOnPlan(pt, isBackwardPlan)) {
				if (isEarliestDate(pt))
					return true;
			}
		}

		return false;
	}

	public boolean hasActivePreassignedLatestTime(final Task task, boolean isBackwardPlan) {
		if (task == null) {
			return false;
		}

		for (final PreassignedTime pt : task.getPreassignedTimes()) {
			if (appliedOnPlan(pt, isBackwardPlan)) {

				if (isLatestDate(pt))
					return true;
			}
		}

		return false;
	}
	/**
	 * Earliest only when the flag is set and true, and the latest flag is not also true.
	 */
	public boolean isEarliestDate(final PreassignedTime frozenTime) {
		if (frozenTime == null) {
			return false;
		}

		if (!frozenTime.isSetIsEarliestDate()) {
			return false;
		} else {
			if (frozenTime.isIsEarliestDate() == Boolean.TRUE && frozenTime.isIsLatestDate() != Boolean.TRUE) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Latest only when the flag is set and true, and the earliest flag is not also true.
	 */
	public boolean isLatestDate(final PreassignedTime frozenTime) {
		if (frozenTime == null) {
			return false;
		}
		if (!frozenTime.isSetIsLatestDate()) {
			return false;
		} else {

			if (frozenTime.isIsLatestDate() == Boolean.TRUE && frozenTime.isIsEarliestDate() != Boolean.TRUE) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Compares the request type id with "Actual Finish", ignoring case; the id is expected to be
	 * non-null once a type exists.
	 */
	public boolean isActualByPreassignment(final PreassignedTime frozenTime) {
		return frozenTime != null && frozenTime.getRequestType() != null
				&& frozenTime.getRequestType().getId().equalsIgnoreCase("Actual Finish");
	}

	public boolean isActualByPreassignment(final Task task) {
		if (task == null) {
			return false;
		}
		for (final PreassignedTime pt : task.getPreassignedTimes()) {
			if (isActualByPreassignment(pt)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A task counts as actual through either an actual-time record or an "Actual Finish"
	 * preassignment.
	 */
	public boolean isActual(final Task task) {
		if (getActualTime(task) == null && !isActualByPreassignment(task))
			return false;
		return true;
	}

	public int getDefaultTransitionTimeSeconds(CpsCollector collector) {
		// The default is 2 hours, 7200 seconds, unless overridden by the custom property.
		return getIntCustomProperty(collector, "defaultTransitionTimeSeconds", 2 * 60 * 60);
	}

	public int getDefaultTransitionCost(CpsCollector collector) {
		return getIntCustomProperty(collector, "defaultTransitionCost", 100);
	}

	/**
	 * Indexes above capacity stand for the pool itself and accept any skill. A null skill also
	 * matches. Otherwise the exact pairing of skill object and index must exist among the pool's
	 * skills.
	 */
	public boolean isSkillCompatible(PoolResource poolResource, int individualIndex, Skill skill) {
		if (individualIndex > poolResource.getCapacity()) {
			// assignment to a pool resource (not an individual resource)
			// in this case the skill value is irrelevant. return true (skill is OK)
			return true ;
		}
		
		
		if (skill == null) {
			return true;
		}
		for (final ResourceSkill resourceSkill : poolResource.getSkills()) {
			if (resourceSkill.getSkill() == skill && resourceSkill.getIndividualIndex() == individualIndex) {
				return true;
			}
		}
		return false;
	}


	/**
	 * All three appliesTo overloads share these rules: inactive, another pool, or a start date
	 * outside the effective and expiration dates gives false, and a null start date skips the date
	 * tests. Transition types match by substring (indexOf), so task type "A" matches an
	 * incompatibility listing "AB".
	 */
	private boolean appliesTo(final PoolSkillTransitionIncompat incompat, final PoolResource pool, int individualIndex,
			final Task task, Skill skill, final Date taskStartDate) {

		if (!(incompat.isActive())) {
			return false;
		}

		if (incompat.getPool() != pool) {
			return false;
		}
		if (incompat.getSkill() != skill) {
			return false;
		}

		if (taskStartDate != null && incompat.getEffectiveDate() != null && taskStartDate.before(incompat.getEffectiveDate())) {
			return false;
		}

		if (taskStartDate != null && incompat.getExpirationDate() != null && taskStartDate.after(incompat.getExpirationDate())) {
			return false;
		}

		if (task.getTransitionStartType() != null && !task.getTransitionStartType().isEmpty()) {
			if (incompat.getTransitionType().indexOf(task.getTransitionStartType()) >= 0) {
				return true;
			}
		}

		if (task.getTransitionEndType() != null && !task.getTransitionEndType().isEmpty()) {
			if (incompat.getTransitionType().indexOf(task.getTransitionEndType()) >= 0) {
				return true;
			}
		}

		return false;

	}

	/**
	 * Adds a check that the individual index matches; this overload has no skill test.
	 */
	private boolean appliesTo(final PoolResourceTransitionTypeIncompat incompat, final PoolResource pool, int individualIndex,
			final Task task, final Date taskStartDate) {
		
		if (!(incompat.isActive())) {
			return false;
		}

		if (incompat.getPool() != pool) {
			return false;
		}
		
		if (incompat.getIndividualIndex() != individualIndex) {
			return false;
		}

		if (taskStartDate != null && incompat.getEffectiveDate() != null && taskStartDate.before(incompat.getEffectiveDate())) {
			return false;
		}

		if (taskStartDate != null && incompat.getExpirationDate() != null && taskStartDate.after(incompat.getExpirationDate())) {
			return false;
		}

		if (task.getTransitionStartType() != null && !task.getTransitionStartType().isEmpty()) {
			if (incompat.getTransitionType().indexOf(task.getTransitionStartType()) >= 0) {
				return true;
			}
		}

		if (task.getTransitionEndType() != null && !task.getTransitionEndType().isEmpty()) {
			if (incompat.getTransitionType().indexOf(task.getTransitionEndType()) >= 0) {
				return true;
			}
		}

		return false;

	}

	/**
	 * Matches only the exact task object, within the same activity and date checks.
	 */
	private boolean appliesTo(final PoolResourceTaskIncompat incompat, final PoolResource pool, int individualIndex,
			final Task task, final Date taskStartDate) {

		if (!(incompat.isActive())) {
			return false;
		}

		if (incompat.getPool() != pool) {
			return false;
		}
		
		if (incompat.getIndividualIndex() != individualIndex) {
			return false;
		}

		if (taskStartDate != null && incompat.getEffectiveDate() != null && taskStartDate.before(incompat.getEffectiveDate())) {
			return false;
		}

		if (taskStartDate != null && incompat.getExpirationDate() != null && taskStartDate.after(incompat.getExpirationDate())) {
			return false;
		}

		if (incompat.getTask() == task) {
			return true;
		}
		return false;

	}
	
	/**
	 * Checks task, then transition-type, then skill incompatibilities, and returns the first
	 * match. Without a start date it uses the forward scheduled start when one exists.
	 */
	public AbstractPoolResourceTaskIncompatibility checkAllocationIncompatibility(final CpsCollector collector, final PoolResource pool, int individualIndex,
			final Task task, Date taskStartDate) {
		
		
		AbstractPoolResourceTaskIncompatibility incompat = null ;
		if (taskStartDate == null && task.getScheduledTime() != null) {
			taskStartDate = task.getScheduledTime().getStartDate() ; 
		}
		
		

		if (supportConcept(collector, PoolResourceTaskIncompat.class)) {
			

			for (final PoolResourceTaskIncompat taskIncompat : collector.getCpsPoolResourceTaskIncompatCollection()) {

				if (appliesTo(taskIncompat, pool, individualIndex, task, taskStartDate)) {
					return taskIncompat ;
				}
			}
		}
		
		if (supportConcept(collector, PoolResourceTransitionTypeIncompat.class)) {
			for (final PoolResourceTransitionTypeIncompat transitionTypeIncompat : collector.getCpsPoolResourceTransitionTypeIncompatCollection()) {
				if (appliesTo(transitionTypeIncompat, pool, individualIndex, task, taskStartDate)) {
					return transitionTypeIncompat ;
				}
			}
		}
		if (supportConcept(collector, PoolSkillTransitionIncompat.class)) {
		
			for (final PoolSkillTransitionIncompat skillTransitionIncompat : collector.getCpsPoolSkillTransitionIncompatCollection()) {

				// Skill incompatibilities are tested against each skill that this individual holds
				// in the pool.
				for (final ResourceSkill oneSkill : pool.getSkills()) {
					if (oneSkill.getIndividualIndex() == individualIndex ) {

						if (appliesTo(skillTransitionIncompat, pool, individualIndex, task, oneSkill.getSkill(), taskStartDate)) {
							return skillTransitionIncompat ;
						}
					}
				}
			}
		}
		
		return null;
	}

	public Task createTask(CpsCollector model, String taskId, String taskName, Duration taskDuration, Module module,
			TaskType taskType, String transitionStart, String transitionEnd) {
		// A null name falls back to the id for both the long name and the description. Transition
		// types are stored only when one is given and the property is selected.
		final Task task = model.createCpsTask();
		task.setId(taskId);
		task.setLongName((taskName == null) ? taskId : taskName);
		task.setDescription((taskName == null) ? taskId : taskName);
		task.setFixedDuration(taskDuration);
		task.setTaskType(taskType);

		task.setModule(module);

		if (transitionStart != null || transitionEnd != null) {
			if (SolutionSelectionUtils.isPropertySelected(task, Concept.Task.transitionStartType)) {
				task.setTransitionStartType(transitionStart);
				task.setTransitionEndType(transitionEnd);
			}
		}

		logger.log(logLevel, "Adding " + task);
		return task;
	}

	public Task createTaskRequestingPool(CpsCollector model, String taskId, String taskName, Duration taskDuration, Module module,
			TaskType taskType, String transitionStart, String transitionEnd, PoolResource pool, Skill skill) {
		// The pool request, with quantity 1, is created only when both pool and skill are given.
		final Task task = createTask(model, taskId, taskName, taskDuration, module, taskType, transitionStart, transitionEnd);

		if (skill != null && pool != null) {
			final PoolResourceRequest poolResourceRequest = model.createCpsPoolResourceRequest();
			poolResourceRequest.setTask(task);
			poolResourceRequest.setPool(pool);
			poolResourceRequest.setSkill(skill);
			poolResourceRequest.setQuantity(1.0);
		}
		logger.log(logLevel, "Adding " + task);
		return task;
	}

	public Task createTaskRequestingResource(CpsCollector model, String taskId, String taskName, Duration taskDuration, Module module,
			TaskType taskType, String transitionStart, String transitionEnd, FiniteCapacityResource resource, double quantityRequested) {
		// A resource request is added only for a non-null resource, using the quantity as given.
		final Task task = createTask(model, taskId, taskName, taskDuration, module, taskType, transitionStart, transitionEnd);

		if (resource != null) {
			final FCResourceRequest request = model.createCpsFCResourceRequest();
			request.setTask(task);
			request.setFiniteCapacityResource(resource);
			request.setQuantity(quantityRequested);
		}
		logger.log(logLevel, "Adding " + task);
		return task;
	}

	public Task createScheduledTaskRequestingResource(CpsCollector model, String taskId, String taskName, Date startDate, Duration taskDuration, Module module,
			TaskType taskType, String transitionStart, String transitionEnd, FiniteCapacityResource resource, double quantityRequested) {
		final Task task = createTaskRequestingResource(model, taskId, taskName, taskDuration, module, taskType, transitionStart, transitionEnd, resource, quantityRequested);

		// createScheduledTask does nothing without a start date, so the task is then left
		// unscheduled.
		createScheduledTask(task, startDate, taskDuration);
		return task;
	}

	public Task createScheduledTaskRequestingPool(CpsCollector model, String taskId, String taskName, Date startDate, Duration taskDuration, Module module,
			TaskType taskType, String transitionStart, String transitionEnd, PoolResource pool, int poolIndex, Skill skill) {
		final Task task = createTaskRequestingPool(model, taskId, taskName, taskDuration, module, taskType, transitionStart, transitionEnd, pool, skill);

		createScheduledTask(task, startDate, taskDuration);
		// Only positive indexes get an individual assignment, and only when a schedule was created
		// from the start date.
		if (poolIndex > 0) {
			if (startDate != null) {
				createIndividualResourceAssignment(task, pool, poolIndex, skill);
			}
		}
		return task;
	}

	public ScheduledTask createScheduledTask(Task task, Date startDate, Duration taskDuration) {
		ScheduledTask scheduledTask = null;
		// With a null task or start date nothing is created and null is returned; otherwise the
		// duration must be non-null.
		if (task != null && startDate != null) {
			scheduledTask = task.getCollector().createCpsScheduledTask();
			scheduledTask.setTask(task);
			scheduledTask.setStartDate(startDate);

			// End = start + duration rounded to whole seconds, in milliseconds; for example, 90.4
			// s gives start + 90000 ms.
			final Date endDate = new Date(startDate.getTime() + Math.round(taskDuration.toDouble()) * 1000L);
			scheduledTask.setEndDate(endDate);

			logger.log(logLevel, "Adding " + scheduledTask);
		}
		return scheduledTask;
	}

	public Task createActualTaskRequestingResource(CpsCollector model, String taskId, String taskName, Date startDate, Duration taskDuration, Module module,
			TaskType taskType, String transitionStart, String transitionEnd, FiniteCapacityResource resource, double quantityRequested) {
		final Task task = createTaskRequestingResource(model, taskId, taskName, taskDuration, module, taskType, transitionStart, transitionEnd, resource, quantityRequested);
		createScheduledTask(task, startDate, taskDuration);

		// Passes no pool (-1), so only the actual time record is created.
		createActualTask(task, startDate, taskDuration, null, -1, null);
		return task;
	}

	public Task createActualTaskRequestingPool(CpsCollector model, String taskId, String taskName, Date startDate, Duration taskDuration, Module module,
			TaskType taskType, String transitionStart, String transitionEnd, PoolResource pool, int poolIndex, Skill skill) {
		final Task task = createTaskRequestingPool(model, taskId, taskName, taskDuration, module, taskType, transitionStart, transitionEnd, pool, skill);
		createScheduledTask(task, startDate, taskDuration);

		if (poolIndex > 0) {
			if (startDate != null) {
				createIndividualResourceAssignment(task, pool, poolIndex, skill);
			}
		}

		createActualTask(task, startDate, taskDuration, pool, poolIndex, skill);
		return task;

	}

	public Task createActualTaskRequestingPool(CpsCollector model, String taskId, String taskName, Date startDate, Date endDate, Module module,
			TaskType taskType, String transitionStart, String transitionEnd, PoolResource pool, int poolIndex, Skill skill) {
		// The duration is the whole number of seconds between the dates, with milliseconds
		// truncated.
		final Duration taskDuration = new Duration((endDate.getTime() - startDate.getTime()) / 1000);

		return createActualTaskRequestingPool(model, taskId, taskName, startDate, taskDuration, module, taskType, transitionStart, transitionEnd, pool, poolIndex, skill);
	}

	public ActualTaskTime createActualTask(Task task, Date startDate, Duration taskDuration, PoolResource pool, int poolIndex, Skill skill) {
		if (task == null) {
			return null;
		}

		final CpsCollector model = task.getCollector();

		final ActualTaskTime actualTime = model.createCpsActualTaskTime();
		actualTime.setActualStart(startDate);
		// The estimated end is start + duration; a start date is required here.
		actualTime.setActualOrEstimatedEnd(new Date(startDate.getTime() + (long) (1000 * taskDuration.toDouble())));

		actualTime.setTask(task);
		final Date current = model.getCpsActualsParameters().getCurrentDate();

		// A task that ended before the actuals current date is complete. Otherwise the ratio is
		// elapsed over total time; for example, start 0 h, end 10 h and current 4 h give 0.4.
		if (actualTime.getActualOrEstimatedEnd().before(current)) {
			actualTime.setCompletionRatio(1.0);
		} else {
			actualTime.setCompletionRatio((double) (current.getTime() - actualTime.getActualStart().getTime())
					/ (actualTime.getActualOrEstimatedEnd().getTime() - actualTime.getActualStart().getTime()));

		}

		// A pool allocation is recorded only with a pool, a non-negative index and a skill.
		if (pool != null && poolIndex >= 0) {
			if (skill != null) {
				final ActualTaskPoolResource actualAlloc = model.createCpsActualTaskPoolResource();
				actualAlloc.setTask(task);
				actualAlloc.setPool(pool);
				actualAlloc.setSkill(skill);
				actualAlloc.setIndividualIndex(poolIndex);
			}
		}
		return actualTime;
	}

	public Task createPreassignedTaskRequestingResource(CpsCollector model, String taskId, String taskName, Date startDate, Duration taskDuration, Module module,
			TaskType taskType, String transitionStart, String transitionEnd, FiniteCapacityResource resource, double quantityRequested, PreassignedRequestType preassignedType, int priorityLevel ) {
		final Task task = createTaskRequestingResource(model, taskId, taskName, taskDuration, module, taskType, transitionStart, transitionEnd, resource, quantityRequested);
		createScheduledTask(task, startDate, taskDuration);

		// Passes no pool (-1), so only a preassigned time is created.
		createPreassignedTask(task, startDate, taskDuration,null, -1, null, preassignedType, priorityLevel);
		return task;
	}

	public Task createPreassignedTaskRequestingResource(CpsCollector model, String taskId, String taskName, Date startDate, Date endDate, Module module,
			TaskType taskType, String transitionStart, String transitionEnd, FiniteCapacityResource resource, double quantityRequested, PreassignedRequestType preassignedType, int priorityLevel ) {
		final Duration taskDuration = new Duration((endDate.getTime() - startDate.getTime()) / 1000);

		final Task task = createPreassignedTaskRequestingResource(model, taskId, taskName, startDate, taskDuration, module, taskType, transitionStart, transitionEnd, resource, quantityRequested,preassignedType, priorityLevel);
		return task;
	}

	public Task createPreassignedTaskRequestingPool(CpsCollector model, String taskId, String taskName, Date startDate, Duration taskDuration, Module module,
			TaskType taskType, String transitionStart, String transitionEnd, PoolResource pool, int poolIndex, Skill skill, PreassignedRequestType preassignedType, int priorityLevel, boolean addPreassignedPoolResource ) {
		final Task task = createTaskRequestingPool(model, taskId, taskName, taskDuration, module, taskType, transitionStart, transitionEnd, pool, skill);
		createScheduledTask(task, startDate, taskDuration);

		if (poolIndex > 0) {
			if (startDate != null) {
				createIndividualResourceAssignment(task, pool, poolIndex, skill);
			}
		}
		// When addPreassignedPoolResource is false, -1 is passed so that no preassigned pool
		// resource is created.
		createPreassignedTask(task, startDate, taskDuration, pool, addPreassignedPoolResource?poolIndex:-1, skill, preassignedType, priorityLevel);
		return task;
	}
	
	public Task createPreassignedTaskRequestingPool(CpsCollector model, String taskId, String taskName, Date startDate, Date endDate, Module module,
			TaskType taskType, String transitionStart, String transitionEnd, PoolResource pool, int poolIndex, Skill skill, PreassignedRequestType preassignedType, int priorityLevel, boolean addPreassignedPoolResource ) {
		final Duration taskDuration = new Duration((endDate.getTime() - startDate.getTime()) / 1000);
		final Task task = createPreassignedTaskRequestingPool(model, taskId, taskName, startDate, taskDuration, module, taskType, transitionStart, transitionEnd, pool, poolIndex, skill, preassignedType, priorityLevel, addPreassignedPoolResource);
		return task;
	}

	public Task createPreassignedTaskRequestingPool(CpsCollector model, String taskId, String taskName, Date startDate, Duration taskDuration, Module module,
			TaskType taskType, String transitionStart, String transitionEnd, PoolResource pool, int poolIndex, Skill skill, PreassignedRequestType preassignedType, int priorityLevel ) {
		final Task task = createTaskRequestingPool(model, taskId, taskName, taskDuration, module, taskType, transitionStart, transitionEnd, pool, skill);
		createScheduledTask(task, startDate, taskDuration);

		if (poolIndex > 0) {
			if (startDate != null) {
				createIndividualResourceAssignment(task, pool, poolIndex, skill);
			}
		}
		// This overload always passes poolIndex, so a preassigned pool resource is made whenever
		// pool and index allow.
		createPreassignedTask(task, startDate, taskDuration, pool, poolIndex, skill, preassignedType, priorityLevel);
		return task;
	}
	
	public Task createPreassignedTaskRequestingPool(CpsCollector model, String taskId, String taskName, Date startDate, Date endDate, Module module,
			TaskType taskType, String transitionStart, String transitionEnd, PoolResource pool, int poolIndex, Skill skill, PreassignedRequestType preassignedType, int priorityLevel  ) {
		final Duration taskDuration = new Duration((endDate.getTime() - startDate.getTime()) / 1000);
		final Task task = createPreassignedTaskRequestingPool(model, taskId, taskName, startDate, taskDuration, module, taskType, transitionStart, transitionEnd, pool, poolIndex, skill, preassignedType, priorityLevel);
		return task;
	}

	PreassignedTime createPreassignedTask(Task task, Date startDate, Duration taskDuration, PoolResource pool, int poolIndex, Skill skill, PreassignedRequestType preassignedType, int priorityLevel) {
		if (task == null) {
			return null;
		}
		final CpsCollector model = task.getCollector();
		
		PreassignedTime preassignedTime = null ;
		
		// A negative priority suppresses both records. Only the start date is set, with earliest
		// false and latest unset, so isFixedDate treats the result as fixed.
		if (startDate != null && priorityLevel >=0 ) {
			preassignedTime = model.createCpsPreassignedTime();
			preassignedTime.setTask(task);
			preassignedTime.setIsEarliestDate(false);
			preassignedTime.setStartDate(startDate);
			preassignedTime.setRequestType(preassignedType);
			preassignedTime.setPriorityLevel(priorityLevel);
			logger.log(logLevel, "Adding "+preassignedTime);
		}

		
		// Preassigned pool resources need a pool and an index of 0 or more, unlike individual
		// assignments, which need an index above 0.
		if (pool != null && poolIndex >= 0 && priorityLevel >=0) {
			final PreassignedPoolResource preassignedPoolResource = model.createCpsPreassignedPoolResource();
			preassignedPoolResource.setTask(task);
			preassignedPoolResource.setPriorityLevel(priorityLevel);
			preassignedPoolResource.setPool(pool);
			preassignedPoolResource.setIndividualIndex(poolIndex);
			preassignedPoolResource.setSkill(skill);
			preassignedPoolResource.setRequestType(preassignedType);
			logger.log(logLevel, "Adding "+preassignedPoolResource);
		}
		
		return preassignedTime;
	}

	/**
	 * Gathers the object and, for a task, its related records, then deletes each through its
	 * collector's model manager. The task is detached from its module first.
	 */
	public void deleteObjectAndAssociatedObjects(IloDomObject origin) {
		final List<IloDomObject> objects = new ArrayList<IloDomObject>(20);
		objects.add(origin);
		if (origin instanceof Task) {
			final   Task task = (Task) origin;

			task.setModule(null);
			if (ModelDataAccess.getActualTime(task) != null) {
			
				objects.add(task.getActualTimes());
			}
			objects.addAll(task.getActualAssignments());
			objects.addAll(task.getAssignedPool());
			objects.add(getCriticalPathInfo(task));
			objects.addAll(task.getDisabledFiniteCapacityResourceRequests());
			objects.addAll(task.getFiniteCapacityResourceRequests());
			objects.addAll(task.getPoolResourceRequests());
			objects.addAll(task.getPreassignedPoolResources());
			objects.addAll(task.getPreassignedTimes());
			objects.add(task.getScheduledTime());
			objects.addAll(task.getOriginTaskModuleSynchronisations());
			objects.addAll(task.getOriginTasksSynchronizations());
			objects.addAll( task.getTargetTasksSynchronizations());
			objects.add(task.getUnperformed());
		}

		for (final IloDomObject object : objects) {
			object.getCollector().getModelManager().deleteObjectAndReferences(object);
		}
	}

	/**
	 * Handles three synchronization kinds; any other kind gives null.
	 */
	public BaseActivity getTo(final ActivitiesSynchronization sync) {
		if (sync instanceof TaskModuleSynchronization) {
			final TaskModuleSynchronization tmSync = (TaskModuleSynchronization) sync;
			return tmSync.getTargetModule();
		}
		if (sync instanceof TasksSynchronization) {
			final TasksSynchronization tSync = (TasksSynchronization) sync;
			return tSync.getTargetTask();

		}
		if (sync instanceof ModulesSynchronization) {
			final ModulesSynchronization mSync = (ModulesSynchronization) sync;
			return mSync.getTargetModule();

		}
		return null;
	}

	/**
	 * Mirror of getTo, returning the origin task or module.
	 */
	public BaseActivity getFrom(final ActivitiesSynchronization sync) {
		if (sync instanceof TaskModuleSynchronization) {
			final TaskModuleSynchronization tmSync = (TaskModuleSynchronization) sync;
			return tmSync.getOriginTask();
		}
		if (sync instanceof TasksSynchronization) {
			final TasksSynchronization tSync = (TasksSynchronization) sync;
			return tSync.getOriginTask();

		}
		if (sync instanceof ModulesSynchronization) {
			final ModulesSynchronization mSync = (ModulesSynchronization) sync;
			return mSync.getOriginModule();

		}
		return null;
	}

	public double getRelativeDelay(final ActivitiesSynchronization synchro) {
		// Without relative-delay support the delay is 0.
		if (!SolutionSelectionUtils.supportRelativeDelay(synchro))
			return 0.0;
		return synchro.getRelativeDelay();
	}

	/**
	 * @param synchro
	 * @return
	 */
	public boolean isDelayIsPositive(final ActivitiesSynchronization synchro) {
		// Without property support the delay counts as positive.
		if (!SolutionSelectionUtils.supportIsDelayIsPositive(synchro))
			return true;
		return synchro.isDelayIsPositive();
	}

	/**
	 * @param synchro
	 * @return
	 */
	public Duration getAbsoluteDelay(final ActivitiesSynchronization synchro) {
		// Without property support the absolute delay is null, not zero.
		if (!SolutionSelectionUtils.supportAbsoluteDelay(synchro))
			return null;
		return synchro.getAbsoluteDelay();
	}

	/**
	 * @param resRequest
	 * @return
	 */
	public boolean isReleasedAtEnd(final FCResourceRequest resRequest) {

		if (!SolutionSelectionUtils.supportIsReleasedAtEnd(resRequest))
			return true;
		// When the property is unsupported or unset, resources are released at the end; only an
		// explicit false keeps them held.
		return (!resRequest.isSetIsReleasedAtEnd() || resRequest.isIsReleasedAtEnd());
	}

	/**
	 * The skill-specific weight applies only when a skill is given, the weight concept is
	 * supported and the task's transition start type is selected; otherwise the base weight is
	 * used.
	 */
	public double getAllocationCostWeight(Task task, PoolResource pool, Skill skill) {
		CpsCollector collector = task.getCollector();
		if (skill != null && SolutionSelectionUtils.supportConcept(collector, SkillTransitionAllocationWeight.class)
				&& SolutionSelectionUtils.isPropertySelected(task, Concept.Task.transitionStartType)) {

			return getAllocationCostWeight(task.getTransitionStartType(), skill);
		} else {

			return getBaseAllocationWeight(collector);
		}
	}

	public double getAllocationCostWeight(String transitionStartType, Skill skill) {
		CpsCollector collector = skill.getCollector();
		double maxWeight = -1;

		if (!SolutionSelectionUtils.supportConcept(collector, SkillTransitionAllocationWeight.class)) {
			return getBaseAllocationWeight(collector);
		}

		// Looked up by (skill id, transition start type) in the concrete weight entity.
		final SkillTransitionAllocationWeight weight =  collector
				.getFromCpsSkillTransitionAllocationWeightCollection(
						SolutionSelectionUtils
								.getConcreteEntity(skill.getCollector(), SkillTransitionAllocationWeight.class),
								new Object[] { skill.getId(), transitionStartType });

		// Without an exact entry, the highest weight among entries for the same transition type is
		// used; for example, 2 and 5 give 5. Without any such entry, the base weight is used.
		if (weight == null) {
			// no weight for this skill: use the highest weight defined for the transition type
			for (final SkillTransitionAllocationWeight candidateWeight : collector
					.getCpsSkillTransitionAllocationWeightCollection()) {
				if (candidateWeight.getTransitionStartType().equals(transitionStartType)) {
					if (candidateWeight.getAllocationCostWeight() > maxWeight)
						maxWeight = candidateWeight.getAllocationCostWeight();
				}
			}
			if (maxWeight < 0) {
				return getBaseAllocationWeight(collector);
			}
			return maxWeight;

		} else {
			return weight.getAllocationCostWeight();
		}

	}

	/**
	 * Defaults to 1 when the allocation cost weight is not set.
	 */
	protected double getBaseAllocationWeight(CpsCollector collector) {
		if (collector.getCpsOptimizationWeights().isSetAllocationCostWeight())
			return collector.getCpsOptimizationWeights().getAllocationCostWeight();
		return 1;
	}
	public boolean isModuleTransitionForbidden(PoolResource pool, Task task1, Task task2) {
		ForbiddenModuleTransition v = getModuleTransitionForbidden(pool, task1, task2);

		return v != null;

	}

	/**
	 * Only entries set and active count. A null pool on either side matches any pool. task1 must
	 * lie under fromModule and task2 under toModule; the first match in collection order is
	 * returned.
	 */
	public ForbiddenModuleTransition getModuleTransitionForbidden(PoolResource pool, Task task1, Task task2) {
		if (task1 == null || task2 == null) {

			return null;
		}

		if (!SolutionSelectionUtils.supportConcept(task1.getCollector(), ForbiddenModuleTransition.class)) {

			return null;
		}
		CpsCollector collector = task1.getCollector();

		List<ForbiddenModuleTransition> forbiddenTransitions = collector.getCpsForbiddenModuleTransitionCollection();
		if (forbiddenTransitions.size() == 0) {
			return null;
		}

		for (ForbiddenModuleTransition forbiddenTransition : forbiddenTransitions) {
			if (forbiddenTransition.isSetActive() && forbiddenTransition.isActive()) {
				if (forbiddenTransition.getPool() == null || pool == null || forbiddenTransition.getPool() == pool) {

					if (isInModule(task1, forbiddenTransition.getFromModule())) {
						if (isInModule(task2, forbiddenTransition.getToModule())) {
							return forbiddenTransition;
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * Builds the property name around the instance name; for example, "Foo" gives
	 * "local.action.id.Foo.implemented.task". The fixed default text is returned when the property
	 * is absent.
	 */
	public String getLocalActionTaskURI(CpsCollector model, String taskInstanceName) {
		String propertyName = "local.action.id." + taskInstanceName + ".implemented.task";

		String uriText = ModelDataAccess.getStringCustomProperty(model, propertyName, "ZZZZZ NOT FOUND ZZZZZZ");

		return uriText;
	}

	public TaskContext getLocalActionTaskContext(CpsCollector model, String taskInstanceName) {
		String taskUriText = ModelDataAccess.getLocalActionTaskURI(model, taskInstanceName);
		logger.info("getLocalActionTaskContext taskUriText" + taskUriText);
		// A malformed URI or a failure to create the context is logged as a warning and gives
		// null.
		if (taskUriText != null && !taskUriText.isEmpty()) {
			try {
				TaskContext tctx = TaskContextProvider.createTaskContext(new URI(taskUriText));
				return tctx;
			} catch (SolutionExecutionException e) {
				logger.warning("uriText issue " + e.toString());
				return null;
			} catch (URISyntaxException e) {
				logger.warning("uriText issue " + e.toString());
				return null;
			}
		} else {
			return null;
		}
	}

	public boolean isRepaired(Task task) {
		if (!supportConcept(task.getCollector(), RepairScope.class)) {
			return false ;
		}
		else {
			// Repaired means the task has an entry in the repair scope collection.
			return task.getCollector().getFromCpsRepairScopeCollection(task) != null;
		}
	}

	/**
	 * Scans the whole availability collection and keeps the entries whose calendar is this exact
	 * object.
	 */
	public List<DateResourceAvailability> getDirectAvailabilities(final ResourceCalendar calendar) {
		final List<DateResourceAvailability> list = new ArrayList<>();
		if (calendar != null) {

			for (final DateResourceAvailability av : calendar.getCollector().getCpsDateResourceAvailabilityCollection()) {
				if (av.getCalendar() == calendar) {
					list.add(av);
				}
			}
		}
		return list;
	}
	/**
	 * Critical only when the info exists and its flag is explicitly set true.
	 */
	public boolean isOnCriticalPath(Task task) {
		CriticalPathInfo info =getCriticalPathInfo(task) ;
		if (getCriticalPathInfo(task) == null) {
			return false;
		} else {
			return info.isSetIsCritical() && info.isIsCritical();
		}
	}

	public boolean isScheduled(Task task) {
		return task.getScheduledTime() != null;
	}

	public PoolResourceGroup getPoolGroup(final PoolResource resource) {
		if (resource == null) {
			return null;
		}
		if (!SolutionSelectionUtils.supportConcept(resource.getCollector(), PoolResourceGroup.class)) {
			return null;
		}

		if (!SolutionSelectionUtils.supportProperty(resource, Concept.PoolResource.poolGroup)) {
			return null;
		}

		return resource.getPoolGroup();
	}

	/**
	 * Prefix of the ids of the tasks that represent a module
	 * @return
	 */
	protected String getModuleSpanTaskPrefix() {
		return TASK_SPAN_PREFIX;
	}

	private String getModuleSpanTaskId(Module m) {
		return getModuleSpanTaskPrefix() + m.getId();
	}

	/**
	 * Returns null unless the id starts with the prefix; the rest is the module id, so "SPAN_M1"
	 * gives "M1".
	 */
	private String getModuleIfOfSpanTask(Task t) {
		if (t.getId().indexOf(getModuleSpanTaskPrefix()) != 0) {
			// task is not a span task
			return null;
		} else {
			return t.getId().substring(getModuleSpanTaskPrefix().length());
		}	
	}

	protected String getModuleSpanTaskTypeId() {
		return MODULE_SPAN_TASK_TYPE;
	}

	/**
	 * Creates the span task type on first use, with zero base allocation cost; later calls find
	 * the existing one.
	 */
	public TaskType getModuleSpanTaskType(final CpsCollector collector) {
		final String id = getModuleSpanTaskTypeId();
		TaskType taskType = collector.getFromCpsTaskTypeCollection(id);
		if (taskType == null) {
			taskType = collector.createCpsTaskType();
			taskType.setId(id);
			taskType.setLongName(id);
			taskType.setBaseAllocationCost(0.0);
		}
		return taskType;
	}

	public Task getModuleSpanTask( Module module) {
		if (module == null) {
			return null; 
		}
		CpsCollector collector = module.getCollector();
		String id = getModuleSpanTaskId(module);

		Task task = ModelDataAccess.getTask(collector, id);
		return task; 
	}

	/**
	 * Span tasks are recognized by task type id here, while getModuleOfSpanTask relies on the id
	 * prefix.
	 */
	public boolean isModuleSpanTask( Task t) {
		if (t == null) {
			return false; 
		}

		if (t.getTaskType() == null) {
			return false;
		}

		if (t.getTaskType().getId().equals(getModuleSpanTaskTypeId())) {
			return true; 
		}
		else {
			return false ;
		}
	}

	public Module getModuleOfSpanTask( Task t) {
		if (t == null) {
			return null; 
		}

		CpsCollector collector = t.getCollector();
		String moduleId = getModuleIfOfSpanTask(t);
		
		if (moduleId == null) {
			return null ;
		}

		Module module = ModelDataAccess.getModule(collector, moduleId);
		return module; 
	}

	/**
	 * True when any module pool request in the collector points to this exact module.
	 */
	public boolean isModuleRequestingPoolResource( Module module) {
		if (module == null) { 
			return false;
		}
		CpsCollector collector = module.getCollector();
		if (SolutionSelectionUtils.supportConcept(collector, ModulePoolResourceRequest.class)) {
			for (ModulePoolResourceRequest mr : collector.getCpsModulePoolResourceRequestCollection()) {
				if (mr.getModule() == module) {
					return true;
				}
			}
		}
		return false;
	}

	// READ ASSIGNMENTS
	
	public Collection<IndividualResource> getAssignedIndividualResources(ModulePoolResourceRequest moduleResourceRequest) {
		// Maps each span assignment to an individual through the request's pool and the
		// assignment's index; indexes with no matching individual are skipped.
		Collection<IndividualResource> col = new ArrayList<>();
		if (moduleResourceRequest == null) {
			return col;
		}
		Collection<IndividualResourceAssignment> assgns = getIndividualResourceTimeSpanAssignments(moduleResourceRequest) ;
		for (IndividualResourceAssignment assgn : assgns) {
			IndividualResource res = getIndividualResource(moduleResourceRequest.getPool(),assgn.getIndividualIndex() ) ;
			if  (res != null) {
				col.add(res); 
			}
		}	
		return col;
	}

	/**
	 * Combines the assigned individuals of every pool request made by the module.
	 */
	public Collection<IndividualResource> getAssignedIndividualResources(Module module) {
		Collection<IndividualResource> assgns = new ArrayList<>();
		if (module == null) {
			return assgns ;
		}

		CpsCollector collector = module.getCollector();
		for (ModulePoolResourceRequest mr : collector.getCpsModulePoolResourceRequestCollection()) {
			if (mr.getModule() == module) {
				assgns.addAll(getAssignedIndividualResources(mr));
			}
		}

		return assgns ;

	}

	/**
	 * Keeps the span task's assignments whose pool and skill match the request by reference.
	 */
	public Collection<IndividualResourceAssignment> getIndividualResourceTimeSpanAssignments(ModulePoolResourceRequest moduleResourceRequest) {
		Collection<IndividualResourceAssignment> col = new ArrayList<>();
		if (moduleResourceRequest == null) {
			return col;
		}

		Task taskSpan = getModuleSpanTask(moduleResourceRequest.getModule());
		if (taskSpan == null) {
			return col;
		}
		for (IndividualResourceAssignment assgn : taskSpan.getAssignedPool()) {
			if (assgn.getPool() == moduleResourceRequest.getPool() &&
					assgn.getTask() == taskSpan && assgn.getSkill() == moduleResourceRequest.getSkill()) {
				col.add(assgn);
			}
		}	
		return col;
	}

	/**
	 * Ensures one span task per requested module, with a null duration and no schedule, requesting
	 * that module's pool and skill. Existing span tasks are reused, so repeated calls add nothing.
	 */
	public void createModuleSpanTasksForModulePoolResourceRequests(CpsCollector collector) {
	
		if (SolutionSelectionUtils.supportConcept(collector, ModulePoolResourceRequest.class)) {
			for (ModulePoolResourceRequest mreq : collector.getCpsModulePoolResourceRequestCollection()) {
				String taskId = getModuleSpanTaskId(mreq.getModule());

				Task task = ModelDataAccess.getTask(collector, taskId);
				if (task == null) {
					task = createTaskRequestingPool(collector, taskId, taskId, null, mreq.getModule(), getModuleSpanTaskType(collector), null, null, mreq.getPool(), mreq.getSkill());
				}
			}
		}

	}

	/**
	 * Replaces the span task's assignments for this pool and skill with one assignment per
	 * resource given. It relies on the span task created by the step below.
	 */
	public void setAssignedIndividualResources(ModulePoolResourceRequest moduleResourceRequest, Collection<IndividualResource> resources) {
		CpsCollector collector = moduleResourceRequest.getCollector();
		
		createModuleSpanTasksForModulePoolResourceRequests(collector);
		
		Task taskSpan = getModuleSpanTask(moduleResourceRequest.getModule());

		// Matches are collected first and removed in a second loop, so the assignment list is not
		// changed while it is being iterated.
		ArrayList<IndividualResourceAssignment> toDelete = new ArrayList<IndividualResourceAssignment>() ;

		for (IndividualResourceAssignment existingAssign : taskSpan.getAssignedPool()) {
			if (existingAssign.getPool() == moduleResourceRequest.getPool() &&
					existingAssign.getSkill() == moduleResourceRequest.getSkill()) {
				toDelete.add(existingAssign) ;
			}
		}
		for (IndividualResourceAssignment old : toDelete) {
			collector.getCpsIndividualResourceAssignmentCollection().remove(old) ;
		}

		// Each new assignment copies the request's pool and skill and takes the resource's
		// individual index.
		for (IndividualResource newRes : resources) {
			IndividualResourceAssignment newAssign = collector.createCpsIndividualResourceAssignment();
			newAssign.setPool(moduleResourceRequest.getPool());
			newAssign.setTask(taskSpan);
			newAssign.setSkill(moduleResourceRequest.getSkill()) ;
			newAssign.setIndividualIndex(newRes.getIndividualIndex()) ;
		}
	}

	/**
	 * Uses the default time zone, takes a 1-based month and zeroes seconds and milliseconds; for
	 * example, m=3 sets Calendar month index 2.
	 */
	public Date getDate(int d, int m, int y, int h, int mn) {
		// new date from d, m, y, h and mn
		Calendar cal=Calendar.getInstance();
		cal.set(Calendar.YEAR, y); 
		cal.set(Calendar.MONTH, m-1); // January is 0 in java
		cal.set(Calendar.DAY_OF_MONTH, d);
		cal.set(Calendar.HOUR_OF_DAY, h);
		cal.set(Calendar.MINUTE, mn);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		return cal.getTime();
	}

	/**
	 * Converts to seconds; for example, (1, 30, 15) gives 5415.
	 */
	public Duration getDuration(int h, int mn, int s) {
		// new duration in seconds from h, mn and s
		Duration dur = new Duration(s+mn*60+h*3600);

		return dur;
	}

	/**
	 * The parent must exist or an exception is thrown. An existing module with this id is reused,
	 * relabelled and moved under the parent, taking the parent's project.
	 */
	public Module createModule(CpsCollector collector, String id, String parentId) {
		Module parent = getModule(collector, parentId);

		if (parent == null) {
			throw new RuntimeException("Unknown parent Module " + parentId);
		}

		Module module = collector.getFromCpsModuleCollection(id);
		if (module == null) {
			module = collector.createCpsModule();
			module.setId(id);
		}
		module.setLongName(id);
		module.setDescription(id);
		module.setParentModule(parent);
		module.setProject(parent.getProject());


		return module;
	}

	/**
	 * Direct lookups by id in the collector; these return null when the id is unknown.
	 */
	public Task getTask(CpsCollector collector, String id) {
		Task task = collector.getFromCpsTaskCollection(id) ;

		return task;
	}


	public Project getProject(CpsCollector collector, String id) {
		Project project = collector.getFromCpsProjectCollection(id) ;

		return project;
	}

	public FiniteCapacityResource getFiniteCapacityResource(CpsCollector collector, String id) {
		FiniteCapacityResource finiteCapacityResource = collector.getFromCpsFiniteCapacityResourceCollection(id);

		return finiteCapacityResource;
	}

	public Module getModule(CpsCollector collector, String id) {

		Module module = collector.getFromCpsModuleCollection(id);

		return module;
	}

	public TaskType getTaskType(CpsCollector collector, String id) {
		TaskType type = collector.getFromCpsTaskTypeCollection(id);

		return type;
	}

	public PoolResource getPoolResource(CpsCollector collector, String id) {
		PoolResource pool = collector.getFromCpsPoolResourceCollection(id);

		return pool;

	}

	public Skill getSkill(CpsCollector collector, String id) {
		Skill skill = collector.getFromCpsSkillCollection(id);

		return skill;
	}

	/**
	 * Creates a "StartsAfterEnd" precedence with zero delay. The type is looked up by id and may
	 * be null if it was never created.
	 */
	public TasksSynchronization addPrecedence(Task origin, Task target) {
		CpsCollector collector = origin.getCollector();

		final SynchronizationType startsAfterEnd = collector.getFromCpsSynchronizationTypeCollection("StartsAfterEnd");
		final TasksSynchronization synch = collector.createCpsTasksSynchronization();
		synch.setOriginTask(origin);
		synch.setTargetTask(target);
		synch.setSynchronizationType(startsAfterEnd);
		synch.setAbsoluteDelay(new Duration(0.0));
		synch.setDelayIsPositive(true);
		return synch;
	}

	/**
	 * Same as addPrecedence, with the type chosen by id.
	 */
	public TasksSynchronization addSynchronization(Task origin, Task target, String synchTypeId) {
		CpsCollector collector = origin.getCollector();

		final SynchronizationType synchType = collector.getFromCpsSynchronizationTypeCollection(synchTypeId);

		final TasksSynchronization synch = collector.createCpsTasksSynchronization();
		synch.setOriginTask(origin);
		synch.setTargetTask(target);
		synch.setSynchronizationType(synchType);
		synch.setAbsoluteDelay(new Duration(0.0));
		synch.setDelayIsPositive(true);
		return synch;
	}

	/**
	 * Task-to-module variant, with the same zero positive delay.
	 */
	public TaskModuleSynchronization addSynchronization(Task origin, Module target, String synchTypeId) {
		CpsCollector collector = origin.getCollector();

		final SynchronizationType synchType = collector.getFromCpsSynchronizationTypeCollection(synchTypeId);

		final TaskModuleSynchronization synch = collector.createCpsTaskModuleSynchronization();
		synch.setOriginTask(origin);
		synch.setTargetModule(target);
		synch.setSynchronizationType(synchType);
		synch.setAbsoluteDelay(new Duration(0.0));
		synch.setDelayIsPositive(true);
		return synch;
	}

	/**
	 * The fixed duration is always updated. The scheduled end is recomputed from the scheduled
	 * start only when updateScheduled is set. Actual times change only when both updateActuals and
	 * updatePreassigned are set.
	 */
	public void updateTaskDuration(Task t, Duration duration, boolean updateScheduled, boolean updatePreassigned, boolean updateActuals) {
		t.setFixedDuration(duration);

		ScheduledTask st = null ;
		if (updateScheduled) {
			st = t.getScheduledTime() ;
			if (updateScheduled && st !=null ) {
				st.setEndDate(new Date(st.getStartDate().getTime() + (long) duration.toDouble() * 1000L)) ;
			}
		}

		if (updateActuals) {
			ActualTaskTime actualTime = t.getActualTimes() ;
			if (updatePreassigned) {
				if (actualTime != null) {
					if (st != null) {
						actualTime.setActualOrEstimatedEnd(st.getEndDate()) ;
					}
					else {
						long actualDuration = actualTime.getActualOrEstimatedEnd().getTime() - actualTime.getActualStart().getTime() ;
						// Without a schedule the actual end is only ever extended: a 1-hour actual
						// with a new 2-hour duration moves the end to start + 2 h, while a new
						// 30-minute duration leaves it unchanged.
						if (actualDuration < duration.toDouble()* 1000) {
							actualTime.setActualOrEstimatedEnd(new Date(actualTime.getActualStart().getTime() + (long) duration.toDouble() * 1000L)) ;
						}

					}
				}
			}
		}

		if (updatePreassigned) {
			List<PreassignedTime> pts = t.getPreassignedTimes() ;
			// Each preassigned end follows the updated scheduled end, or, without one, its own
			// start plus the new duration.
			for (PreassignedTime pt : pts) {
				if (st != null) {
					pt.setEndDate(st.getEndDate()) ;
				}
				else {
					pt.setEndDate(new Date(pt.getStartDate().getTime() + (long) duration.toDouble() * 1000L)) ;
				}
			}
		}
	}

	/**
	 * Missing dates leave the task untouched. Otherwise the duration becomes the whole seconds
	 * between the dates, and any schedule is moved onto them.
	 */
	private void alignTaskDuration(Task task, Date startDate, Date endDate) {
		if (startDate == null || endDate == null) {
			return ;
		}
		// the scheduled dates are set to the forced dates

		long preassignedDurationSec = (endDate.getTime()-startDate.getTime())/1000 ;
		long currentDurationSec = (long)(task.getFixedDuration().toDouble()) ;
		if (currentDurationSec != preassignedDurationSec) {
			task.setFixedDuration(new Duration(preassignedDurationSec)) ;
		}

		ScheduledTask st = task.getScheduledTime() ;
		if (st != null) {
			st.setStartDate(startDate);
			st.setEndDate(endDate);
		}
	}

	/**
	 * Align the scheduled time of the preassigned and actual time on the forced/actual time
	 */
	public void alignTasksToForcedTime(CpsCollector collector) {
		// Preassigned times are applied first and actual times second, so actual dates win for a
		// task that has both.
		for (PreassignedTime pt :  collector.getCpsPreassignedTimeCollection()) {
			alignTaskDuration(pt.getTask() , pt.getStartDate(), pt.getEndDate()) ;
		}

		for (ActualTaskTime at : collector.getCpsActualTaskTimeCollection()) {
			alignTaskDuration(at.getTask() , at.getActualStart(), at.getActualOrEstimatedEnd()) ;
		}
	}

	public IndividualResourceAssignment getIndividualResourceAssignment(Task task ,PoolResource pool ,
			int individualIndex,  Skill skill ) {
		// All four values must match, comparing pool and skill by reference; missing or negative
		// inputs give null.
		if (task == null || pool == null || individualIndex < 0 || skill == null) {
			return null;
		}
		else {
			for (IndividualResourceAssignment iwa : task.getAssignedPool()) {
				if (iwa.getPool() == pool && iwa.getIndividualIndex() == individualIndex && iwa.getSkill() == skill) {
					return iwa ;

				}
			}
			return null ;
		}
	}

	/**
	 * Ignores skill: returns the first assignment with the same index and an equal pool.
	 */
	public IndividualResourceAssignment getAnySkillIndividualResourceAssignment(Task task ,PoolResource pool ,
			int individualIndex ) {
		if (task == null || pool == null || individualIndex < 0) {
			return null;
		}
		else {
			for (IndividualResourceAssignment as : task.getAssignedPool()) {
				if (as.getIndividualIndex() == individualIndex &&
						as.getPool().equals(pool) &&
						as.getIndividualIndex() == individualIndex) {

					return as;

				}
			}
			return null ;
		}
	}

	/**
	 * Returns null, creating nothing, when any input is missing or the index is negative.
	 */
	public IndividualResourceAssignment createIndividualResourceAssignment(Task task ,PoolResource pool ,
			int individualIndex,  Skill skill ) {
		if (task == null || pool == null || individualIndex < 0 || skill == null) {
			return null;
		}

		final IndividualResourceAssignment  assign = task.getCollector().createCpsIndividualResourceAssignment();
		assign.setPool(pool);
		assign.setTask(task);
		assign.setIndividualIndex(individualIndex);
		assign.setSkill(skill);
		return assign ;

	}

	/**
	 * Null when critical-path data is not supported; otherwise the collector entry keyed by task,
	 * which may itself be null.
	 */
	public CriticalPathInfo getCriticalPathInfo(Task task) {
		if (!SolutionSelectionUtils.suppportCriticalPath(task.getCollector())) {
			return null ;
		}
		CriticalPathInfo info = task.getCollector().getFromCpsCriticalPathInfoCollection(task);
		return info ;
	}

	/**
	 * Resource skills are keyed in the collector by (index, pool, skill).
	 */
	public ResourceSkill getResourceSkill(PoolResource pool , int individualIndex , Skill skill ) {
		if (pool == null || skill == null || individualIndex < 0) {
			return null;
		}
		else {
			CpsCollector model = pool.getCollector();
			ResourceSkill resSkill = model.getFromCpsResourceSkillCollection(individualIndex, pool, skill) ;
			if (resSkill != null) {
				return resSkill ;
			} 

			resSkill = model.getFromCpsResourceSkillCollection(individualIndex, pool, skill) ;
			if (resSkill != null) {
				logger.severe("getFromCpsResourceSkillCollection(skill,pool,individualIndex not working !!") ;

				return resSkill ;
			}

			return null ;
		}
	}


	/**
	 * Preassigned pool resources are keyed by (index, pool, skill, task).
	 */
	public PreassignedPoolResource getPreassignedPoolResource(Task task, PoolResource pool , Skill skill , int individualIndex ) {
		if (task == null || pool == null || skill == null || individualIndex < 0) {
			return null;
		}
		else {
			CpsCollector model = pool.getCollector();

			PreassignedPoolResource preassgnt = model.getFromCpsPreassignedPoolResourceCollection(individualIndex, pool, skill, task) ;
			if (preassgnt != null) {
				return preassgnt ;
			} 
			return null ;
		}
	}
	/**
	 * Tries every skill in the collection until an internal assignment matches, so the cost grows
	 * with the number of skills.
	 */
	public InternalResourceAssignment getInternalResourceAssignment(Task task, PoolResource pool , int individualIndex ) {
		if (task == null || pool == null || individualIndex < 0) {
			return null;
		}
		else {
			CpsCollector model = pool.getCollector();
			for ( Skill skill : task.getCollector().getCpsSkillCollection()) {

				InternalResourceAssignment ira = model.getFromCpsInternalResourceAssignmentCollection(individualIndex, pool, skill, task) ;
				if (ira != null) {
					return ira ;
				} 
			}

			return null ;
		}
	}


	public PreassignedRequestType getPreassignedRequestType(CpsCollector pschedModel, String id) {
		return pschedModel.getFromCpsPreassignedRequestTypeCollection(id);


	}
	
	/**
	 * Non-zero only when the property is selected, the run mode id is "extra pool" and the value
	 * is set.
	 */
	public int getExtraPoolResource(CpsCollector pschedModel) {
		if (pschedModel.getCpsOptimizationParameters() == null) {
			return 0;
		} else {
			OptimizationParameters optimParamters = pschedModel.getCpsOptimizationParameters();
			if (!SolutionSelectionUtils.isPropertySelected(optimParamters, Concept.OptimizationParameters.extraPoolResource)) {
				return 0 ;
			}
			else if (optimParamters.getRunMode()!= null && OPTIM_MODE_EXTRA_POOL.equals(optimParamters.getRunMode().getId())) {
				if (pschedModel.getCpsOptimizationParameters().isSetExtraPoolResource()) {
					return pschedModel.getCpsOptimizationParameters().getExtraPoolResource();
				} else {
					return 0;
				}
			} else {
				return 0;
			}
		}
	}

	/**
	 * True only when both transition types exist and differ.
	 */
	public boolean isFlight(Task task) {
		if (task.getTransitionEndType() == null) {
			return false;
		}
		if (task.getTransitionStartType() == null) {
			return false;
		}
		if (task.getTransitionStartType().equals(task.getTransitionEndType())) {
			return false;
		}
		return true;
	}

	/**
	 * Reuses an existing schedule; a new one is linked to the task but has no dates yet.
	 */
	public ScheduledTask getOrCreateScheduledTask(Task task) {
		if (task == null) {
			return null;
		}

		if (task.getScheduledTime() != null)
			return task.getScheduledTime();

		ScheduledTask st = task.getCollector().createCpsScheduledTask();
		st.setTask(task);

		return st;
	}

	/**
	 * Splits on runs of '/' or ','; for example, "A/B,C" gives [A, B, C], while a leading
	 * separator in "/A" yields an empty first element.
	 */
	public  String[] getAlternativeSites(Task task) {
		if (task.getTaskType() != null && task.getTaskType().getMaintenanceType() != null
				&& task.getTaskType().getMaintenanceType().getTransitionTypes() != null) {
			String[] acceptableSites = task.getTaskType().getMaintenanceType().getTransitionTypes().split("[/,]+");
			return acceptableSites;
		}

		return null;
	}

	/**
	 * Start comes from the preassignment; end = start + fixed duration, in milliseconds truncated
	 * by the long cast.
	 */
	public ScheduledTask createPreassignedScheduledTask(PreassignedTime pt) {
		if (pt == null) { 
			return null ;
		}

		ScheduledTask st = ModelDataAccess.getOrCreateScheduledTask(pt.getTask()) ;
		st.setStartDate(pt.getStartDate());
		st.setEndDate(new Date( pt.getStartDate().getTime() + (long)(1000.0*pt.getTask().getFixedDuration().toDouble())));
		return st ;
	}


	/**
	 * Matches by individual id within the pool's own list.
	 */
	public IndividualResource getIndividualResource(PoolResource pool, String indivResId) {
		for (IndividualResource ind : pool.getIndividuals() ){
			if (ind.getId().equals(indivResId)) {
				return ind;
			}
		}
		return null;
	}

	/**
	 * Same match by id, over all individuals in the collector.
	 */
	public IndividualResource getIndividualResource(CpsCollector col, String indivResId) {
		for ( IndividualResource ind : col.getCpsIndividualResourceCollection()){
			if (ind.getId().equals(indivResId)) {
				return ind;
			}
		}
		return null;
	}

	public ActualMaintenanceAllocation getActualMaintenanceAllocation(Task task) {
		if (task == null) {
			return null;
		} else {
			// Keyed by task in the collector.
			return task.getCollector().getFromCpsActualMaintenanceAllocationCollection(task);
		}
	}

	/**
	 * Tries the key (task id) first, then (plan direction, task id), so concrete entities with
	 * either key shape are found.
	 */
	public PreassignedTimeViolation getPreassignedTimeViolationCollection(Task task, boolean onBackward) {
		if (task == null) {
			return null ;
		}

		PreassignedTimeViolation violation =task.getCollector().getFromCpsPreassignedTimeViolationCollection(
				SolutionSelectionUtils.getConcreteEntity( task.getCollector(),PreassignedTimeViolation.class),
				new Object[] { task.getId()}) ;

		if (violation != null) {
			return violation; 
		}

		violation =task.getCollector().getFromCpsPreassignedTimeViolationCollection(
				SolutionSelectionUtils.getConcreteEntity( task.getCollector(),PreassignedTimeViolation.class),
				new Object[] { onBackward, task.getId()}) ;

		return violation; 
	}


	/**
	 * Same two-key lookup, keyed by origin id, type id and target id, with the plan direction
	 * prepended in the second try.
	 */
	public TasksSynchronizationViolation getTasksSynchronizationViolation(SynchronizationType synchronizationType , Task originTask, Task targetTask, boolean onBackward) {
		if (originTask == null) {
			return null ;
		}

		TasksSynchronizationViolation violation =originTask.getCollector().getFromCpsTasksSynchronizationViolationCollection(
				SolutionSelectionUtils.getConcreteEntity( originTask.getCollector(),TasksSynchronizationViolation.class),
				new Object[] { originTask.getId(), synchronizationType.getId(), targetTask.getId()}) ;

		if (violation != null) {
			return violation; 
		}

		violation =originTask.getCollector().getFromCpsTasksSynchronizationViolationCollection(
				SolutionSelectionUtils.getConcreteEntity( originTask.getCollector(),TasksSynchronizationViolation.class),
				new Object[] { onBackward, originTask.getId(), synchronizationType.getId(), targetTask.getId()}) ;

		return violation; 
	}

	/**
	 * Task-to-module variant of the two-key violation lookup.
	 */
	public TaskModuleSynchronizationViolation getTaskModuleSynchronizationViolation(SynchronizationType synchronizationType , Task originTask, Module targetModule, boolean onBackward) {
		if (originTask == null) {
			return null ;
		}

		TaskModuleSynchronizationViolation violation =originTask.getCollector().getFromCpsTaskModuleSynchronizationViolationCollection(
				SolutionSelectionUtils.getConcreteEntity( originTask.getCollector(),TaskModuleSynchronizationViolation.class),
				new Object[] { originTask.getId(), synchronizationType.getId(), targetModule.getId()}) ;

		if (violation != null) {
			return violation; 
		}

		violation =originTask.getCollector().getFromCpsTaskModuleSynchronizationViolationCollection(
				SolutionSelectionUtils.getConcreteEntity( originTask.getCollector(),TaskModuleSynchronizationViolation.class),
				new Object[] { onBackward, originTask.getId(), synchronizationType.getId(), targetModule.getId()}) ;

		return violation; 
	}

	/**
	 * Module-to-module variant of the two-key violation lookup.
	 */
	public ModulesSynchronizationViolation getModulesSynchronizationViolation(SynchronizationType synchronizationType , Module originModule, Module targetModule, boolean onBackward) {
		if (originModule == null) {
			return null ;
		}

		ModulesSynchronizationViolation violation =originModule.getCollector().getFromCpsModulesSynchronizationViolationCollection(
				SolutionSelectionUtils.getConcreteEntity( originModule.getCollector(),ModulesSynchronizationViolation.class),
				new Object[] { originModule.getId(), synchronizationType.getId(), targetModule.getId()}) ;

		if (violation != null) {
			return violation; 
		}

		violation =originModule.getCollector().getFromCpsModulesSynchronizationViolationCollection(
				SolutionSelectionUtils.getConcreteEntity( originModule.getCollector(),ModulesSynchronizationViolation.class),
				new Object[] { onBackward, originModule.getId(), synchronizationType.getId(), targetModule.getId()}) ;

		return violation; 
	}

	/**
	 * Null when the property is not selected in the configuration.
	 */
	public Task getSameResourceTask(PoolResourceRequest poolRequest) {
		if (!SolutionSelectionUtils.isPropertySelected(poolRequest,Concept.PoolResourceRequest.sameResourceTask )) {
			return null ;
		}

		return poolRequest.getSameResourceTask() ;
	}


	/**
	 * These four getters return null when the date property is not selected, whatever the stored
	 * value is.
	 */
	public Date getEarliestStartDate(Project project) {
		if (!SolutionSelectionUtils.isPropertySelected(project,Concept.Project.earliestStartDate)) {
			return null ;
		}

		return project.getEarliestStartDate();
	}

	public Date getLatestEndDate(Project project) {
		if (!SolutionSelectionUtils.isPropertySelected(project,Concept.Project.latestEndDate)) {
			return null ;
		}

		return project.getLatestEndDate();
	}

	public Date getEarliestStartDate(Module module) {
		if (!SolutionSelectionUtils.isPropertySelected(module,Concept.Module.earliestStartDate)) {
			return null ;
		}

		return module.getEarliestStartDate();
	}

	public Date getLatestEndDate(Module module) {
		if (!SolutionSelectionUtils.isPropertySelected(module,Concept.Module.latestEndDate)) {
			return null ;
		}

		return module.getLatestEndDate();
	}


	/**
	 * Always creates five types, and adds "EndsAtEnd", "EndsBeforeEnd" and "Identical" only when
	 * the custom property is true. There is no existence check, so each call creates new objects.
	 * "StartsAfterEnd" and "Identical" are the ids the precedence and identical-task methods
	 * search for.
	 */
	public void createDefaultSynchronizationTypes(CpsCollector collector) {


		boolean createAll = ModelDataAccess.getBooleanCustomProperty(collector, "createDefaultSynchronizationTypes.all", false) ;


		final SynchronizationType startsAtStart = collector.createCpsSynchronizationType();
		startsAtStart.setId("StartsAtStart");

		if (SolutionSelectionUtils.isPropertySelected(startsAtStart,Concept.SynchronizationType.longName)) {
			startsAtStart.setLongName("StartsAtStart");
		}
		startsAtStart.setIsOnOriginStart(true);
		startsAtStart.setIsOnTargetStart(true);

		final SynchronizationType startsAfterEnd = collector.createCpsSynchronizationType();
		startsAfterEnd.setId("StartsAfterEnd");
		if (SolutionSelectionUtils.isPropertySelected(startsAfterEnd,Concept.SynchronizationType.longName)) {
			startsAfterEnd.setLongName("StartsAfterEnd");
		}
		startsAfterEnd.setIsOnOriginStart(true);
		startsAfterEnd.setIsOnTargetStart(true);


		final SynchronizationType startsAtEnd = collector.createCpsSynchronizationType();
		startsAtEnd.setId("StartsAtEnd");
		if (SolutionSelectionUtils.isPropertySelected(startsAtEnd,Concept.SynchronizationType.longName)) {
			startsAtEnd.setLongName("StartsAtEnd");
		}
		startsAtEnd.setIsOnOriginStart(true);
		startsAtEnd.setIsOnTargetStart(true);

		final SynchronizationType startsAfterStart = collector.createCpsSynchronizationType();
		startsAfterStart.setId("StartsAfterStart");
		if (SolutionSelectionUtils.isPropertySelected(startsAfterStart,Concept.SynchronizationType.longName)) {
			startsAfterStart.setLongName("StartsAfterStart");
		}
		startsAfterStart.setIsOnOriginStart(true);	
		startsAfterStart.setIsOnTargetStart(true);


		final SynchronizationType endsBeforeStart = collector.createCpsSynchronizationType();
		endsBeforeStart.setId("EndsBeforeStart");
		if (SolutionSelectionUtils.isPropertySelected(endsBeforeStart,Concept.SynchronizationType.longName)) {
			endsBeforeStart.setLongName("EndsBeforeStart");
		}
		endsBeforeStart.setIsOnOriginStart(true);
		endsBeforeStart.setIsOnTargetStart(true);


		if (createAll){
			final SynchronizationType endsAtEnd = collector.createCpsSynchronizationType();
			endsAtEnd.setId("EndsAtEnd");
			if (SolutionSelectionUtils.isPropertySelected(endsAtEnd,Concept.SynchronizationType.longName)) {
				endsAtEnd.setLongName("EndsAtEnd");
			}
			endsAtEnd.setIsOnOriginStart(true);
			endsAtEnd.setIsOnTargetStart(true);
		}

		if (createAll) {
			final SynchronizationType endsBeforeEnd = collector.createCpsSynchronizationType();

			endsBeforeEnd.setId("EndsBeforeEnd");
			if (SolutionSelectionUtils.isPropertySelected(endsBeforeEnd,Concept.SynchronizationType.longName)) {
				endsBeforeEnd.setLongName("EndsBeforeEnd");
			}
			endsBeforeEnd.setIsOnOriginStart(true);
			endsBeforeEnd.setIsOnTargetStart(true);
		}

		if (createAll) {
			final SynchronizationType identical = collector.createCpsSynchronizationType();
			identical.setId("Identical");
			if (SolutionSelectionUtils.isPropertySelected(identical,Concept.SynchronizationType.longName)) {
				identical.setLongName("Identical");
			}
			identical.setIsOnOriginStart(true);
			identical.setIsOnTargetStart(true);
		}
	}

	/**
	 * Copies the window into both the planning parameters and the project, defaults the time unit
	 * to 60 seconds when unset, and sets the actuals current date only when that concept is
	 * supported.
	 */
	public void setDateParameters(Project project, Date startDate, Date currentDate, Date finishDate) {
		if (project == null) {
			return ;
		}

		ProjectPlanningParameters param = project.getCollector().getCpsProjectPlanningParameters();
		param.setStartDate(startDate);
		param.setEndDate(finishDate);

		if (param.getTimeUnit() == null) {
			// by default use one minute
			param.setTimeUnit(new Duration(60.0));
		}

		project.setLatestEndDate(finishDate);
		project.setEarliestStartDate(startDate);
		if (SolutionSelectionUtils.supportConcept(project.getCollector(),ActualsParameters.class)) {
			project.getCollector().getCpsActualsParameters().setCurrentDate(currentDate);
		}
	}

	/**
	 * Seeds a new model with the default synchronization types, cost defaults and solver limits.
	 * The penalty of 10000 is set only when that property is selected.
	 */
	public void createBaseDomain(CpsCollector collector) {
		createDefaultSynchronizationTypes(collector) ;

		if (SolutionSelectionUtils.isPropertySelected(Concept.ProjectPlanningParameters.SINGLETON,Concept.ProjectPlanningParameters.defaultUnperformedPenaltyCost)) {
			collector.getCpsProjectPlanningParameters().setDefaultUnperformedPenaltyCost(10000);
		}

		collector.getCpsProjectPlanningParameters().setMakespanCostPerHour(1);

		// Two run modes are created, "optimize" with code 1 and "schedule ASAP" with code 4, and
		// "optimize" is made the active one.
		if (SolutionSelectionUtils.supportConcept(collector, RunMode.class)) {
			final RunMode optimize = collector.createCpsRunMode();
			optimize.setId("optimize");
			optimize.setCode(1);

			final RunMode asap = collector.createCpsRunMode();
			asap.setId("schedule ASAP");
			asap.setCode(4);
			collector.getCpsOptimizationParameters().setRunMode(optimize);


		}
		collector.getCpsOptimizationParameters().setTimeLimit(new Duration(99999.0));
		collector.getCpsOptimizationParameters().setFailLimit(5000);
		collector.getCpsOptimizationParameters().setSolutionLimit(9999);
		collector.getCpsOptimizationParameters().setThreads(1);
		collector.getCpsOptimizationParameters().setUseWarmStart(true);


		// Repair limits and priorities are set only when repair parameters are supported.
		if (SolutionSelectionUtils.supportConcept(collector, RepairParameters.class)) {

			collector.getCpsRepairParameters().setTimeLimit(new Duration(120.0));
			collector.getCpsRepairParameters().setFailLimit(1000);
			collector.getCpsRepairParameters().setSolutionLimit(10);
			collector.getCpsRepairParameters().setSequenceConstraintPriority(10);
			collector.getCpsRepairParameters().setFrozenConstraintDefaultPriority(20);

		}
	}
}
