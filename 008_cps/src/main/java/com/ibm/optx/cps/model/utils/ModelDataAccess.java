/*
 * A static facade over the scheduling data model in which almost every method forwards its
 * arguments unchanged to the object returned by ModelDataAccessSingleton.singleton(). That object
 * is fetched again on every call, so this class keeps no state beyond its string constants. Only a
 * few methods add logic of their own. The Task-based scheduled-date getters first look up the
 * task's ScheduledTask and return null if there is none, isOverlapping is built on those getters,
 * and getLatestEndDate for an ActivityWithTimeWindow picks an overload by runtime type.
 * TimeInterval is a mutable holder that extractTimeInterval fills in place instead of returning a
 * value.
 */
package com.ibm.optx.cps.model.utils;

import com.ibm.optx.calendar.dmn.DateResourceAvailability;
import com.ibm.optx.cps.dmn.AbstractPoolResourceTaskIncompatibility;
import com.ibm.optx.cps.dmn.ActionLog;
import com.ibm.optx.cps.dmn.ActivitiesSynchronization;
import com.ibm.optx.cps.dmn.ActivityWithTimeWindow;
import com.ibm.optx.cps.dmn.ActualMaintenanceAllocation;
import com.ibm.optx.cps.dmn.ActualTaskTime;
import com.ibm.optx.cps.dmn.BaseActivity;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.CriticalPathInfo;
import com.ibm.optx.cps.dmn.DiscreteResource;
import com.ibm.optx.cps.dmn.DiscreteResourceRequest;
import com.ibm.optx.cps.dmn.FCResourceRequest;
import com.ibm.optx.cps.dmn.FiniteCapacityResource;
import com.ibm.optx.cps.dmn.ForbiddenModuleTransition;
import com.ibm.optx.cps.dmn.IndividualResource;
import com.ibm.optx.cps.dmn.IndividualResourceAssignment;
import com.ibm.optx.cps.dmn.InternalResourceAssignment;
import com.ibm.optx.cps.dmn.Module;
import com.ibm.optx.cps.dmn.ModulePoolResourceRequest;
import com.ibm.optx.cps.dmn.ModulesSynchronizationViolation;
import com.ibm.optx.cps.dmn.PoolResource;
import com.ibm.optx.cps.dmn.PoolResourceGroup;
import com.ibm.optx.cps.dmn.PoolResourceRequest;
import com.ibm.optx.cps.dmn.PreassignedPoolResource;
import com.ibm.optx.cps.dmn.PreassignedRequestType;
import com.ibm.optx.cps.dmn.PreassignedTime;
import com.ibm.optx.cps.dmn.PreassignedTimeViolation;
import com.ibm.optx.cps.dmn.Project;
import com.ibm.optx.cps.dmn.Resource;
import com.ibm.optx.cps.dmn.ResourceCalendar;
import com.ibm.optx.cps.dmn.ResourceSkill;
import com.ibm.optx.cps.dmn.ScheduledTask;
import com.ibm.optx.cps.dmn.Skill;
import com.ibm.optx.cps.dmn.SynchronizationType;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.dmn.TaskModuleSynchronizationViolation;
import com.ibm.optx.cps.dmn.TaskType;
import com.ibm.optx.cps.dmn.TasksSynchronizationViolation;
import com.ibm.optx.cps.dmn.TransitionData;
import com.ibm.optx.shared.solution.tasks.TaskContext;
import com.ibm.optx.shared.utils.Duration;

import ilog.odm.datasvc.IloScenario;
import ilog.odm.dom.IloDomObject;
import ilog.odm.dom.scenario.IloDomScenarioModelManager;

import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * This class provide utility methods to access the data or the datamodel.
 *  All these method call the singleton returned by ModelDataAccessSingleton.singleton().
 *
 * @see ModelDataAccessSingleton
 */
public class ModelDataAccess {
	
	/**
	 * Eight literal names, each describing how the start or end of one activity relates to
	 * another's. They are plain strings, so any code that compares against them must match the
	 * exact spelling and case given here.
	 */
	public static final String STARTS_AFTER_END = "StartsAfterEnd";
	public static final String STARTS_AT_END = "StartsAtEnd";
	public static final String STARTS_AT_START = "StartsAtStart";
	public static final String STARTS_AFTER_START = "StartsAfterStart";
	public static final String ENDS_BEFORE_START = "EndsBeforeStart";
	public static final String ENDS_AT_END = "EndsAtEnd";
	public static final String ENDS_BEFORE_END = "EndsBeforeEnd";
	public static final String IDENTICAL = "Identical";
	
	/**
	 * Literal label kept alongside the relation names. Its spelling contains a space, so it cannot
	 * be compared against identifiers written without one.
	 */
	public static final String ACTUAL_FINISH = "Actual Finish";
	
	/**
	 * Four status strings with fixed capitalisation. Because they are compared as text, a caller
	 * passing "ok" or "error" would not match these values.
	 */
	public static final String OK = "OK";
    public static final String ERROR = "Error";
    public static final String WARNING = "Warning";
    public static final String ABORTED = "Aborted";
    
	
	
	/**
	 * Returns whatever ModelDataAccessSingleton.singleton() yields at the moment of the call, with
	 * nothing cached here. Every other method in this class goes through this lookup, so all of
	 * them always see the same current instance.
	 */
	public static ModelDataAccessSingleton singleton() {
		return ModelDataAccessSingleton.singleton();
	}
	
	/**
	 * Collector-based logging that hands back the ActionLog the singleton produces. The
	 * scenario-based variants further down return nothing.
	 */
	public static ActionLog logAction(CpsCollector collector, String actionId, String description, Date startDate, String status) {
		return singleton().logAction(collector, actionId, description, startDate, status);
	}
	
	/**
	 * Forwards to the same singleton logAction(IloScenario, ...) call as the public logAction
	 * overload further down. The two methods therefore behave identically and differ only in name.
	 */
	public static void logEvent(IloScenario scenario, String actionId, String description, Date startDate, String status) {
		singleton().logAction(scenario, actionId, description, startDate, status);
	}
	
	/**
	 * Date bounds of a single task come from the singleton. Use isEarliestStartDateDefined or
	 * isLatestEndDateDefined to learn whether a bound is actually set before relying on the value.
	 */
	public static Date getEarliestStartDate(Task task) {
		return singleton().getEarliestStartDate(task);
	}
	
	public static Date getLatestEndDate(Task task) {
		return singleton().getLatestEndDate(task);
	}
	
	public static boolean isBreakable(Task task) {
		return singleton().isBreakable(task);
	}
	
	public static String getLongName(Task task) {
		return singleton().getLongName(task);
	}
	
	public static String getLongName(Resource resource) {
		return singleton().getLongName(resource);
	}
	
	/**
	 * The task and BaseActivity overloads read and write the same kind of status string through
	 * separate singleton methods. Overload resolution follows the static type of the argument, so
	 * a Task held in a BaseActivity variable picks the BaseActivity version.
	 */
	public static String getInternalData(Task task) {
		return singleton().getInternalData(task);
	
	}
	public static String getInternalData(BaseActivity activity) {
		return singleton().getInternalData(activity);
	
	}
	public static void setInternalData(Task task, String status) {
		singleton().setInternalData(task, status);
	}
	public static void setInternalData(BaseActivity activity, String status) {
		singleton().setInternalData(activity, status);
	}
	
	public static boolean isEarliestStartDateDefined(Task task) {
		return singleton().isEarliestStartDateDefined(task);
	}
	
	public static boolean isLatestEndDateDefined(Task task) {
		return singleton().isLatestEndDateDefined(task);
	}
	
	public static String getId(BaseActivity act) {
		return singleton().getId(act);
	}
	
	public static String getDescription(Task task) {
		return singleton().getDescription(task);
	}
	
	public static boolean isOptional(Task task) {
		return singleton().isOptional(task);
	}
	
	/**
	 * Takes a plain Object, so any model object can be passed. What counts as unavailable for each
	 * type is decided entirely by the singleton.
	 */
	public static boolean isUnavailable(Object object) {
		return singleton().isUnavailable(object);
	}
	
	public static boolean isMandatoryFinish(PreassignedTime preassignedTime) {
		return singleton().isMandatoryFinish(preassignedTime);
	
	}
	public static boolean isFinishOnOrAfter(PreassignedTime preassignedTime) {
		return singleton().isFinishOnOrAfter(preassignedTime);
	
	}
	/**
	 * The two getStart overloads forward independently to the singleton; the one-argument form is
	 * not defined here in terms of the flagged one. The same holds for the two getEnd overloads
	 * below.
	 */
	public static Date getStart(Task task, boolean useBackwardPlan) {
		return singleton().getStart(task, useBackwardPlan);
		
	}
	public static Date getStart(Task task) {
		return singleton().getStart(task);
		
	}
	/**
	 * Two views of the same request's extra delay: a raw count of seconds as a long, or a
	 * Duration. Both are computed by the singleton.
	 */
	public static long getExtraDelayBeforeReleaseInSeconds(FCResourceRequest request) {
		return singleton().getExtraDelayBeforeReleaseInSeconds(request);
	}
	public static Duration getExtraDelayBeforeRelease(FCResourceRequest request) {
		return singleton().getExtraDelayBeforeRelease(request);
	}
	
	public static Duration getSetupTime(Module module) {
		return singleton().getSetupTime(module);
	}
	
	public static double getSetupCost(Module module) {
		return singleton().getSetupCost(module);
	}
	
	/**
	 * Setup time between two tasks, returned as an int in the requested unit. The defaultSetupTime
	 * argument is passed through unchanged, and the singleton decides when that default is used.
	 */
	public static int getSetupTime(Task t1, Task t2, Duration.Unit desiredUnit, int defaultSetupTime) {
		return singleton().getSetupTime(t1, t2, desiredUnit, defaultSetupTime);
	}
	/**
	 * The default cost is an int while the result is a double. This overload is for task pairs;
	 * the module and string-type overloads sit elsewhere in this class.
	 */
	public static double getSetupCost(Task t1, Task t2, int defaultSetupCost) {
		return singleton().getSetupCost(t1, t2, defaultSetupCost);
	}
	public static Date getEnd(Task task) {
		return singleton().getEnd(task);
	}
	public static Date getEnd(Task task, boolean useBackwardPlan) {
		return singleton().getEnd(task, useBackwardPlan);
	}
	
	/**
	 * Planning-horizon bounds are read from the collector through the singleton. This class does
	 * no date arithmetic of its own on them.
	 */
	public static Date getStartPlanning(CpsCollector model) {
		
		return singleton().getStartPlanning(model);
		
	}
	
	public static Date getEndPlanning(CpsCollector model) {
		
		return singleton().getEndPlanning(model);
		
	}

	/**
	 * Typed custom-property lookups by id on a collector. Each passes its default straight
	 * through, so the fallback value and its type are chosen by the caller.
	 */
	public static String getStringCustomProperty(CpsCollector collector, String id, String defaultValue) {
		return singleton().getStringCustomProperty(collector, id, defaultValue);
	}

	public static int getIntCustomProperty(CpsCollector collector, String id, int defaultValue) {
		return singleton().getIntCustomProperty(collector, id, defaultValue);
	}
	
	public static long getLongCustomProperty(CpsCollector collector, String id, long defaultValue) {
		return singleton().getLongCustomProperty(collector, id, defaultValue);
	}
	
	public static double getDoubleCustomProperty(CpsCollector collector, String id, double defaultValue) {
		return singleton().getDoubleCustomProperty(collector, id, defaultValue);
	}
	
	public static boolean getBooleanCustomProperty(CpsCollector collector, String id, boolean defaultValue) {
		return singleton().getBooleanCustomProperty(collector, id, defaultValue);
	}
	/**
	 * May return null, which the Task-based scheduled-date helpers below check for before asking
	 * the singleton for dates.
	 */
	public static ScheduledTask getScheduledTask(Task task) {
		return singleton().getScheduledTask(task);
	}
	
	public static Date getScheduledEndDate(ScheduledTask schedTask, boolean useBackwardSchedule) {
		return singleton().getScheduledEndDate(schedTask, useBackwardSchedule);
	}
	
	public static Date getScheduledStartDate(ScheduledTask schedTask, boolean useBackwardSchedule) {
		return singleton().getScheduledStartDate(schedTask, useBackwardSchedule);
	}
	
	/**
	 * Looks up the ScheduledTask first and returns null when the task has none. In that case the
	 * singleton is never asked for a date from a null ScheduledTask.
	 */
	public static Date getScheduledStartDate(Task task, boolean useBackwardSchedule) {
		ScheduledTask st = getScheduledTask(task);
		if (st == null)
			return null;
		return singleton().getScheduledStartDate(st, useBackwardSchedule);
	}
	/**
	 * Fixes useBackwardSchedule to false, so this overload always reads the forward schedule.
	 */
	public static Date getScheduledStartDate(Task task) {
		return getScheduledStartDate(task,false);
	}
	
	/**
	 * Mirrors the start-date helper above: a task with no ScheduledTask yields null, otherwise the
	 * singleton supplies the end for the chosen direction.
	 */
	public static Date getScheduledEndDate(Task task, boolean useBackwardSchedule) {
		ScheduledTask st = getScheduledTask(task);
		if (st == null)
			return null;
		return singleton().getScheduledEndDate(st, useBackwardSchedule);
	}
	/**
	 * Forward-schedule shorthand, with useBackwardSchedule fixed to false.
	 */
	public static Date getScheduledEndDate(Task task) {
		return getScheduledEndDate(task,false);
	}
	
	/**
	 * Tests whether the task's forward-scheduled span and the closed window [t1, t2] overlap.
	 * Touching endpoints count as overlap. For example, a task from 10:00 to 12:00 and a window
	 * from 12:00 to 14:00 give end >= t1 (12:00 >= 12:00) and start <= t2, so the result is true.
	 */
	public static boolean isOverlapping(Task task, Date t1, Date t2) {
		// Both dates come from the forward schedule. A task with no ScheduledTask makes them null,
		// and the getTime calls below would then throw, so callers must pass only scheduled tasks
		// and non-null bounds.
		Date start = getScheduledStartDate(task);
		Date end = getScheduledEndDate(task);
		if ((end.getTime() >= t1.getTime() && start.getTime() <= t2.getTime()))
			return true;
		return false;
	}
	
	public static ResourceCalendar getBreaksCalendar(Task task) {
		return singleton().getBreaksCalendar(task);
	}
	
	
	public static ActualTaskTime getActualTime(Task task) {
		return singleton().getActualTime(task);
	}
	/**
	 * The one-argument form and the considerIdenticalReference form both go to the singleton. How
	 * the one-argument form treats identical-task references is decided there, not here.
	 */
	public static PreassignedTime getPreassignedTime(Task task) {
		return singleton().getPreassignedTime(task);
	}
	public static PreassignedTime getPreassignedTime(Task task, boolean considerIdenticalReference) {
		return singleton().getPreassignedTime(task, considerIdenticalReference);
	}

	
	/**
	 * The singleton computes which tasks count as included. The extractTimeInterval Javadoc notes
	 * that modules can be nested.
	 */
	public static Collection<Task> getAllIncludedTasks(Module m) {
		return singleton().getAllIncludedTasks(m);
	}

	/**
	 * Mutable pair of dates with public fields, so the singleton or a caller can assign start and
	 * end directly. Both start out null, and the getters return the same Date references that were
	 * stored.
	 */
	public static final class TimeInterval {
		public Date start = null;
		
		public Date getStart() {
			return start;
		}
		public Date getEnd() {
			return end;
		}
		public Date end = null;
		
		/**
		 * Clears both bounds back to null. This lets one instance be reused for another module
		 * instead of allocating a new one.
		 */
		public void reset() {
			start = null;
			end = null;
		}
	}
	
	/**
	 * extractTimeInterval( ) extracts the time interval existing for a module (which can be a nested module).
	 * @param module
	 * @param interval set with min and max start/end
	 * @param forward true if the start is to be set
	 * @param backward true if the end is to be set
	 */
	public static void extractTimeInterval(Module module, TimeInterval interval, boolean forward, boolean backward) {
		// Has no return value: results reach the caller only through the interval object, which is
		// passed on as the same reference.
		singleton().extractTimeInterval(module, interval, forward, backward);
		
	}
	
	/**
	 * Computes setup time up to common ancestor in a module tree.
	 * 
	 * @param m1 The first module
	 * @param m2 The second module
	 * @param unit The unit in which to return the setup time
	 * 
	 * @return The setup time up to common ancestor
	 */
	public static int getSetupTimeUpToCommonAncester(Module m1, Module m2, Duration.Unit unit) {
		return singleton().getSetupTimeUpToCommonAncester(m1, m2, unit);
	}

	/**
	 * Cost counterpart of getSetupTimeUpToCommonAncester. It takes no unit and returns a double.
	 */
	public static double getSetupCostUpToCommonAncester(Module m1, Module m2) {
		return singleton().getSetupCostUpToCommonAncester(m1, m2);
	}
	
	/**
	 * Walks up from baseEquipment inside the singleton. The overload pair isIncluded further down
	 * tests the same parent relation between two resources.
	 */
	public static FiniteCapacityResource getHighestLevelEquipmentWithCapacity( FiniteCapacityResource baseEquipment) {
		return singleton().getHighestLevelEquipmentWithCapacity(baseEquipment);
	}
	
	public static boolean isInModule(Task task, Module module) {
		return singleton().isInModule(task, module);
	}
	
	/**
	 * Scenario-based logging with no return value, unlike the collector overload at the top of the
	 * class, which returns an ActionLog.
	 */
	public static void logAction(IloScenario scenario, String actionId, String description,  Date startDate, String status) {
		singleton().logAction(scenario, actionId, description, startDate, status);
	}
	
	
	/**
	 * The default is declared as a long even though the result is a double. A fractional default
	 * cannot be given through this scenario overload, whereas the collector overload accepts a
	 * double default.
	 */
	public static double getDoubleCustomProperty(IloScenario scenario, String name, long defaultValue) {
		return singleton().getDoubleCustomProperty(scenario, name, defaultValue);
	}
	
	public static long getLongCustomProperty(IloScenario scenario, String name, long defaultValue) {
		return singleton().getLongCustomProperty(scenario, name, defaultValue);
	}

	public static String getStringCustomProperty(IloScenario scenario, String name, String defaultValue) {
		return singleton().getStringCustomProperty(scenario, name, defaultValue);
	}
	
	public static boolean getBooleanCustomProperty(IloScenario scenario, String name, boolean defaultValue) {
		return singleton().getBooleanCustomProperty(scenario, name, defaultValue);
	}
	public static int getIntCustomProperty(IloScenario scenario, String name, int defaultValue) {
		return singleton().getIntCustomProperty(scenario, name, defaultValue);
	}
	
	/**
	 * The direction flag is forwarded unchanged. Whether the forward or backward schedule counts
	 * is decided by the singleton.
	 */
	public static boolean isAlreadyScheduled(Task task,boolean useBackwardSchedule) {
		return singleton().isAlreadyScheduled(task, useBackwardSchedule);
	}	
	
	/**
	 * Predicates on a PreassignedTime that report which kind of preassignment it is: earliest,
	 * latest, fixed or actual.
	 */
	public static boolean isEarliestDate(PreassignedTime frozenTime) {
		return singleton().isEarliestDate(frozenTime);
	}	
	
	public static boolean isLatestDate(PreassignedTime frozenTime) {
		return singleton().isLatestDate(frozenTime);
	}
	
	public static boolean isFixedDate(PreassignedTime frozenTime) {
		return singleton().isFixedDate(frozenTime);
	}
	
	public static boolean isActualByPreassignment(PreassignedTime frozenTime) {
		return singleton().isActualByPreassignment(frozenTime);
	}
	
	/**
	 * Task-level forms of the preassignment checks. The singleton finds the task's
	 * PreassignedTime, so a task with none is handled there rather than here.
	 */
	public static boolean isActualByPreassignment(Task task) {
		return singleton().isActualByPreassignment(task);
	}	
	public static boolean isActual(Task task) {
		return singleton().isActual(task);
	}	
	public static boolean hasPreassignedFixedTime(Task task) {
		return singleton().hasPreassignedFixedTime(task);
	}	
	public static boolean hasPreassignedEarliestTime(Task task) {
		return singleton().hasPreassignedEarliestTime(task);
	}
	public static boolean hasPreassignedLatestTime(Task task) {
		return singleton().hasPreassignedLatestTime(task);
	}	
	/**
	 * Identical-task group queries. The master and the reference of a group are obtained through
	 * separate singleton calls.
	 */
	public static Task getIdenticalMasterTask(Task t) {
		return singleton().getIdenticalMasterTask(t);
	}
	public static Task getIdenticalReferenceTask(Task t) {
		return singleton().getIdenticalReferenceTask(t);
	}	
	/**
	 * Passes includeIt as false, so this overload forwards the request without asking for t to be
	 * included in the returned list.
	 */
	public static List<Task> getIdenticalTasks(Task t) {
		return singleton().getIdenticalTasks(t,false);
	}	
	public static List<Task> getIdenticalTasks(Task t, boolean includeIt) {
		return singleton().getIdenticalTasks(t,includeIt);
	}
	
	public static boolean isMasterOfIdenticalTasks(Task t) {
		return singleton().isMasterOfIdenticalTasks(t);
	}
	public static boolean isPartOfGroupOfIdenticalTasks(Task t) {
		return singleton().isPartOfGroupOfIdenticalTasks(t);
	}
	/**
	 * The same Task may be examined by the singleton against its enclosing modules. Only a boolean
	 * comes back here.
	 */
	public static boolean isPartOfInactiveModule(Task t) {
		return singleton().isPartOfInactiveModule(t);
	}
	
	public static boolean isIncluded(FiniteCapacityResource finiteCapacityResource, FiniteCapacityResource candidateParentResource) {
		return singleton().isIncluded(finiteCapacityResource, candidateParentResource);
	}

	/**
	 * Task precedence neighbours as collections. Each call asks the singleton again, so results
	 * are not kept between calls.
	 */
	public static Collection<Task> getDirectPredecessors(Task t) {
		return singleton().getDirectPredecessors(t);
	}
	public static Collection<Task> getDirectSuccessors(Task t) {
		return singleton().getDirectSuccessors(t);
	}
	public static Collection<Resource> getRequestedResources(Task task) {
		return singleton().getRequestedResources(task);
	}
	public static Collection<DiscreteResourceRequest> getResourceRequests(Task task) {
		return singleton().getResourceRequests(task);
	}
	/**
	 * Finds an individual resource by its position in the pool. Further down there are overloads
	 * taking a string id, either within one pool or across the whole collector.
	 */
	public static IndividualResource getIndividualResource(PoolResource pool, int individualIndex) {
		return singleton().getIndividualResource(pool, individualIndex);
	}
	
	/**
	 * The backward-schedule flag chooses which schedule's preassignment is considered. The same
	 * applies to getActivePreassignedTime below.
	 */
	public static boolean hasPreassignedFixedEndTime(Task task, boolean useBackwardSchedule) {
		return singleton().hasPreassignedFixedEndTime(task, useBackwardSchedule);
	}
	
	public static PreassignedTime getActivePreassignedTime(Task task, boolean useBackwardSchedule) {
		return singleton().getActivePreassignedTime(task, useBackwardSchedule);
	}
		
	/**
	 * Collector-wide factor read through the singleton. The integer quantity and capacity getters
	 * that follow also go through the singleton, and any use of this factor happens there, not
	 * here.
	 */
	public static double getFiniteCapacityResourceQuantityMultiplier(CpsCollector collector) {
		return singleton().getFiniteCapacityResourceQuantityMultiplier(collector);
	}
	
	public static int getIntQuantity(DiscreteResourceRequest request) {
		return singleton().getIntQuantity(request);
	}
	
	public static int getIntCapacity(DiscreteResource resource) {
		return singleton().getIntCapacity(resource);
	}
	
	/**
	 * Takes the calendar package's DateResourceAvailability imported at the top of the class.
	 * getDirectAvailabilities further down returns the cps.dmn type of the same simple name.
	 */
	public static int getIntCapacity(DateResourceAvailability avail) {
		return singleton().getIntCapacity(avail);
	} 
	
	public static double getUnperformedPenaltyCost(Task t) {
		return singleton().getUnperformedPenaltyCost(t);
	}
	
	public static double getActivationCost(PoolResource pool, int individualIndex) {
		return singleton().getActivationCost(pool, individualIndex);
	}
	
	/**
	 * Float setters and getters on a ScheduledTask. Each float is held as a Duration, and reads
	 * come back through the singleton.
	 */
	public static void setFreeFloat(ScheduledTask st, Duration freeFloat) {
		singleton().setFreeFloat(st, freeFloat);
	}
	public static void setTotalFloat(ScheduledTask st, Duration tFloat) {
		singleton().setTotalFloat(st, tFloat);
	}
	public static Duration getFreeFloat(ScheduledTask st) {
		return singleton().getFreeFloat(st);
	} 
	
	public static Duration getTotalFloat(ScheduledTask st) {
		return singleton().getTotalFloat(st);
	} 
	
	/**
	 * The inverseTime flag is forwarded unchanged to each of these "active" preassignment checks.
	 */
	public static boolean isActiveActualByPreassignment(Task task, boolean inverseTime) {
		return singleton().isActiveActualByPreassignment(task, inverseTime);
	}
	
	public static boolean hasActivePreassignedFixedTime(Task task, boolean inverseTime) {
		return singleton().hasActivePreassignedFixedTime(task, inverseTime);
	}
	
	public static boolean hasActivePreassignedEarliestTime(Task task, boolean inverseTime) {
		return singleton().hasActivePreassignedEarliestTime(task, inverseTime);
	}
	
	public static boolean hasActivePreassignedLatestTime(Task task, boolean inverseTime) {
		return singleton().hasActivePreassignedLatestTime(task, inverseTime);
	}
	
	public static boolean isFinishOnOrBefore(PreassignedTime preassignedTime) {
		return singleton().isFinishOnOrBefore(preassignedTime);
	}
	
	/**
	 * Transition data can be looked up by task pair or by a pair of transition names on a
	 * collector. The setup overloads taking type strings below work from the same kind of string
	 * keys.
	 */
	public static TransitionData getTransitionData(Task t1, Task t2) {
		return singleton().getTransitionData(t1, t2);
	}
	
	public static TransitionData getTransitionData(CpsCollector collector, String fromTransition, String toTransition) {
		return singleton().getTransitionData(collector, fromTransition, toTransition);
	}
	
	public static int getSetupTime(CpsCollector collector, String type1, String type2, Duration.Unit desiredUnit, int defaultSetupTime) {
		return singleton().getSetupTime(collector, type1, type2, desiredUnit, defaultSetupTime);
	}
	
	public static double getSetupCost(CpsCollector collector, String type1, String type2, int defaultTransitionCost) {
		return singleton().getSetupCost(collector, type1, type2, defaultTransitionCost);
	}

	/**
	 * Collector-level transition defaults: the time is returned as an int number of seconds and
	 * the cost as an int.
	 */
	public static int getDefaultTransitionTimeSeconds(CpsCollector collector) {
		return singleton().getDefaultTransitionTimeSeconds(collector);
	}	

	public static int getDefaultTransitionCost(CpsCollector collector) {
		return singleton().getDefaultTransitionCost(collector);
	}	
	
	/**
	 * Compatibility check of one individual of a pool against a task. The taskStartDate can be
	 * given explicitly, as here, or omitted via the overload below.
	 */
	public static AbstractPoolResourceTaskIncompatibility checkAllocationIncompatibility(CpsCollector collector, PoolResource pool, int individualIndex, Task task, Date taskStartDate) {
		return singleton().checkAllocationIncompatibility(collector, pool, individualIndex, task, taskStartDate);
	}
	
	/**
	 * Same check with the start date passed as null. How a missing date is interpreted is left to
	 * the singleton.
	 */
	public static AbstractPoolResourceTaskIncompatibility checkAllocationIncompatibility(CpsCollector collector, PoolResource pool, int individualIndex, Task task) {
		return singleton().checkAllocationIncompatibility(collector, pool, individualIndex, task, null);
	}
	
	
	/**
	 * Skill check for the individual at individualIndex in the pool.
	 */
	public static boolean isSkillCompatible(PoolResource poolResource, int individualIndex,
			Skill skill) {
		return singleton().isSkillCompatible(poolResource, individualIndex, skill);
	};
	
	
	/**
	 * Builds a Task in the model with no resource request attached by this facade. The variants
	 * below add a pool or finite-capacity request, a schedule, actual times or a preassignment.
	 */
	public static Task createTask(CpsCollector model, String taskId, String taskName, Duration taskDuration, 
			Module module, TaskType taskType , String transitionStart, String transitionEnd) {
		return singleton().createTask(model, taskId, taskName, taskDuration, module, taskType, transitionStart, transitionEnd);
	}
	/**
	 * Pool variant: the task requests the pool with the given skill, and no individual index is
	 * fixed here.
	 */
	public static Task createTaskRequestingPool(CpsCollector model,
			String taskId, String taskName,
			Duration taskDuration, Module module,
			TaskType taskType , String transitionStart, String transitionEnd,
			PoolResource pool, Skill skill) {
		return singleton().createTaskRequestingPool(model, taskId, taskName, taskDuration, module, taskType, transitionStart, transitionEnd, pool, skill);
	}

	public static Task createTaskRequestingResource(CpsCollector model,
			String taskId, String taskName,
			Duration taskDuration, Module module,
			TaskType taskType , String transitionStart, String transitionEnd,
			FiniteCapacityResource resource, double quantityRequested) {
		return singleton().createTaskRequestingResource(model, taskId, taskName, taskDuration, module, taskType, transitionStart, transitionEnd, resource, quantityRequested);
	}
	
	/**
	 * Scheduled variants take a startDate as well, so the created task already carries schedule
	 * data from the singleton.
	 */
	public static Task createScheduledTaskRequestingResource(
			CpsCollector model, String taskId, String taskName, Date startDate,
			Duration taskDuration, Module module, TaskType taskType,
			String transitionStart, String transitionEnd,
			FiniteCapacityResource resource, double quantityRequested) {
		return singleton().createScheduledTaskRequestingResource(model, taskId, taskName, startDate, taskDuration, module, taskType, transitionStart, transitionEnd, resource, quantityRequested);

	}

	public static Task createScheduledTaskRequestingPool(CpsCollector model,
			String taskId, String taskName, Date startDate,
			Duration taskDuration, Module module, TaskType taskType,
			String transitionStart, String transitionEnd, PoolResource pool,
			int poolIndex, Skill skill) {
		return singleton().createScheduledTaskRequestingPool(model, taskId, taskName, startDate, taskDuration, module, taskType, transitionStart, transitionEnd, 	pool, poolIndex, skill);

	}

	/**
	 * Adds schedule data to an existing task rather than creating a new one.
	 */
	public static ScheduledTask createScheduledTask(Task task,
			Date startDate, Duration taskDuration) {
		return singleton().createScheduledTask(task, startDate, taskDuration);

	}

	/**
	 * Actual-task variants record the task as already performed. Pool variants also name the
	 * individual by poolIndex.
	 */
	public static Task createActualTaskRequestingResource(CpsCollector model,
			String taskId, String taskName, Date startDate, Duration taskDuration,
			Module module, TaskType taskType, String transitionStart,
			String transitionEnd, FiniteCapacityResource resource,
			double quantityRequested) {
		return singleton().createActualTaskRequestingResource(model, taskId, taskName, startDate, taskDuration, module, taskType, transitionStart, transitionEnd, resource, quantityRequested);

	}

	public static Task createActualTaskRequestingPool(CpsCollector model,
			String taskId, String taskName, Date startDate,
			Duration taskDuration, Module module, TaskType taskType,
			String transitionStart, String transitionEnd, PoolResource pool,
			int poolIndex, Skill skill) {
		
		return singleton().createActualTaskRequestingPool(model, taskId, taskName, startDate, taskDuration, module, taskType, transitionStart, transitionEnd, pool, poolIndex, skill);
	}

	/**
	 * Same as the previous overload except that the span is given as an end date instead of a
	 * Duration.
	 */
	public static Task createActualTaskRequestingPool(CpsCollector model,
			String taskId, String taskName, Date startDate, Date endDate,
			Module module, TaskType taskType,
			String transitionStart, String transitionEnd, PoolResource pool,
			int poolIndex, Skill skill) {
		
		return singleton().createActualTaskRequestingPool(model, taskId, taskName, startDate, endDate, module, taskType, transitionStart, transitionEnd, pool, poolIndex, skill);
	}

	/**
	 * Attaches actual timing to an existing task and returns the resulting ActualTaskTime.
	 */
	public static ActualTaskTime createActualTask(Task task, Date startDate,
			Duration taskDuration, PoolResource pool, int poolIndex, Skill skill) {
		return singleton().createActualTask(task, startDate, taskDuration, pool, poolIndex, skill);
	}

	
	/**
	 * Preassigned variants also pass a request type and a priority level to the singleton.
	 * Overloads differ only in Duration versus end date, and in whether a pool preassignment is
	 * added.
	 */
	public static Task createPreassignedTaskRequestingResource(
			CpsCollector model, String taskId, String taskName, Date startDate,
			Duration taskDuration, Module module, TaskType taskType,
			String transitionStart, String transitionEnd, FiniteCapacityResource resource,
			double quantityRequested, PreassignedRequestType preassignedType, int priorityLevel) {
		return singleton().createPreassignedTaskRequestingResource(model, taskId, taskName, startDate, taskDuration, module, taskType, transitionStart, transitionEnd, resource, quantityRequested, preassignedType, priorityLevel);

	}

	public static Task createPreassignedTaskRequestingResource(
			CpsCollector model, String taskId, String taskName, Date startDate,
			Date endDate, Module module, TaskType taskType,
			String transitionStart, String transitionEnd, FiniteCapacityResource resource,
			double quantityRequested, PreassignedRequestType preassignedType, int priorityLevel) {
		return singleton().createPreassignedTaskRequestingResource(model, taskId, taskName, startDate, endDate, module, taskType, transitionStart, transitionEnd, resource, quantityRequested, preassignedType, priorityLevel);

	}

	public static Task createPreassignedTaskRequestingPool(CpsCollector model,
			String taskId, String taskName, Date startDate,
			Duration taskDuration, Module module, TaskType taskType,
			String transitionStart, String transitionEnd, PoolResource pool,
			int poolIndex, Skill skill, PreassignedRequestType preassignedType, int priorityLevel) {
		return singleton().createPreassignedTaskRequestingPool(model, taskId, taskName, startDate, taskDuration, module, taskType, transitionStart, transitionEnd, pool, poolIndex, skill, preassignedType, priorityLevel);

	}
	
	/**
	 * Variant that can also add a preassignment request for the pool resource.
	 */
	public static Task createPreassignedTaskRequestingPool(CpsCollector model,
			String taskId, String taskName, Date startDate,
			Duration taskDuration, Module module, TaskType taskType,
			String transitionStart, String transitionEnd, PoolResource pool,
			int poolIndex, Skill skill, PreassignedRequestType preassignedType, int priorityLevel, boolean addPreassignedPoolResource) {
		return singleton().createPreassignedTaskRequestingPool(model, taskId, taskName, startDate, taskDuration, module, taskType, transitionStart, transitionEnd, pool, poolIndex, skill, preassignedType, priorityLevel, addPreassignedPoolResource);

	}

	public static Task createPreassignedTaskRequestingPool(CpsCollector model,
			String taskId, String taskName, Date startDate, Date endDate,
			Module module, TaskType taskType,
			String transitionStart, String transitionEnd, PoolResource pool,
			int poolIndex, Skill skill, PreassignedRequestType preassignedType, int priorityLevel) {
		return singleton().createPreassignedTaskRequestingPool(model, taskId, taskName, startDate, endDate, module, taskType, transitionStart, transitionEnd, pool, poolIndex, skill, preassignedType, priorityLevel);

	}

	public static Task createPreassignedTaskRequestingPool(CpsCollector model,
			String taskId, String taskName, Date startDate, Date endDate,
			Module module, TaskType taskType,
			String transitionStart, String transitionEnd, PoolResource pool,
			int poolIndex, Skill skill, PreassignedRequestType preassignedType, int priorityLevel, boolean addPreassignedPoolResource) {
		return singleton().createPreassignedTaskRequestingPool(model, taskId, taskName, startDate, endDate, module, taskType, transitionStart, transitionEnd, pool, poolIndex, skill, preassignedType, priorityLevel, addPreassignedPoolResource);

	}

	/**
	 * Adds a preassignment to an existing task and returns the PreassignedTime the singleton
	 * creates.
	 */
	public static PreassignedTime createPreassignedTask(Task task,
			Date startDate, Duration taskDuration, PoolResource pool,
			int poolIndex, Skill skill, PreassignedRequestType preassignedType, int priorityLevel) {
		return singleton().createPreassignedTask(task, startDate, taskDuration, pool, poolIndex, skill, preassignedType, priorityLevel);

	}
	
	/**
	 * Removes the object together with related objects. Which objects count as associated is
	 * decided by the singleton.
	 */
	public static void deleteObjectAndAssociatedObjects(IloDomObject object) {
		singleton().deleteObjectAndAssociatedObjects(object);
	}

	/**
	 * The endpoints of a synchronization are returned as BaseActivity. Callers needing a Task or
	 * Module have to test the runtime type themselves.
	 */
	public static BaseActivity getTo(ActivitiesSynchronization sync) {
		return singleton().getTo(sync);
	}

	public static BaseActivity getFrom(ActivitiesSynchronization sync) {
		return singleton().getFrom(sync);
	}

	/**
	 * Two views of the synchronization delay: a relative double and an absolute Duration.
	 * isDelayIsPositive reports the sign separately.
	 */
	public static double getRelativeDelay(ActivitiesSynchronization synchro) {
		return singleton().getRelativeDelay(synchro);
		
	}

	public static boolean isDelayIsPositive(ActivitiesSynchronization synchro) {
		return singleton().isDelayIsPositive(synchro);
	}

	public static Duration getAbsoluteDelay(ActivitiesSynchronization synchro) {
		return singleton().getAbsoluteDelay(synchro);
		
	}
	/**
	 * Reports whether the finite-capacity request is released at the task's end.
	 * getExtraDelayBeforeRelease near the top of the class gives the added delay for the same kind
	 * of request.
	 */
	public static boolean isReleasedAtEnd(FCResourceRequest resRequest) {
		return singleton().isReleasedAtEnd(resRequest);
	}
	
	public static String getLongName(Module module) {
		return singleton().getLongName(module);
	}
	
	public static String getLongName(Project project) {
		return singleton().getLongName(project);
	}

	public static boolean isRepaired(Task task) {
		return singleton().isRepaired(task);
	}
	
	/**
	 * The return type is written with the fully qualified cps.dmn name because the simple name
	 * DateResourceAvailability is bound by the import to the calendar package.
	 */
	public static List<com.ibm.optx.cps.dmn.DateResourceAvailability> getDirectAvailabilities(ResourceCalendar calendar) {
		return singleton().getDirectAvailabilities(calendar);
	}
	
	public static boolean isScheduled(Task task){
		return singleton().isScheduled(task);
	}

	public static boolean isOnCriticalPath(Task task) {
		return singleton().isOnCriticalPath(task);
	}
	public static CriticalPathInfo getCriticalPathInfo(Task task) {
		return singleton().getCriticalPathInfo(task);
	}
	public static PoolResourceGroup getPoolGroup(PoolResource resource) {
		return singleton().getPoolGroup(resource);
	}

	/**
	 * Module span tasks: the singleton supplies the task type, each module's span task, the
	 * span-task test and the reverse lookup from a span task to its module.
	 */
	public static TaskType getModuleSpanTaskType(CpsCollector collector) {
		return singleton().getModuleSpanTaskType(collector);
	}

	public static Task getModuleSpanTask(Module module) {
		return singleton().getModuleSpanTask(module);
	}
	
	public static boolean isModuleSpanTask(Task t) {
		return singleton().isModuleSpanTask(t);
	}
	public static Module getModuleOfSpanTask(Task t) {
		return singleton().getModuleOfSpanTask(t);
	}
	
	public static boolean isModuleRequestingPoolResource(Module module) {
		return singleton().isModuleRequestingPoolResource(module);
	}
	
	/**
	 * Individual-resource assignments can be read per module request or per module. The setter
	 * takes a whole collection for one request.
	 */
	public static Collection<IndividualResource> getAssignedIndividualResources(ModulePoolResourceRequest moduleResourceRequest) {
		return singleton().getAssignedIndividualResources(moduleResourceRequest);
	}
	
	public static Collection<IndividualResource> getAssignedIndividualResources(Module module) {
		return singleton().getAssignedIndividualResources(module);
	}
	public static void setAssignedIndividualResources(ModulePoolResourceRequest moduleResourceRequest, Collection<IndividualResource> resources) {
		singleton().setAssignedIndividualResources(moduleResourceRequest, resources);
	}
	
	public static Collection<IndividualResourceAssignment>  getIndividualResourceTimeSpanAssignments(ModulePoolResourceRequest moduleResourceRequest) {
		return singleton().getIndividualResourceTimeSpanAssignments(moduleResourceRequest);
	}
	
	/**
	 * Runs over the whole collector. The span-task getters above read what exists in the model at
	 * the time they are called.
	 */
	public static void createModuleSpanTasksForModulePoolResourceRequests(CpsCollector collector) {
		singleton().createModuleSpanTasksForModulePoolResourceRequests(collector);
	}
	
	/**
	 * The getter and the creator take the same key of task, pool, individual index and skill.
	 * Whether the getter returns null when nothing matches is left to the singleton.
	 */
	public static IndividualResourceAssignment getIndividualResourceAssignment(Task task,
			PoolResource pool, int individualIndex, Skill skill) {
		return singleton().getIndividualResourceAssignment(task, pool, individualIndex, skill);
	}
	public static IndividualResourceAssignment createIndividualResourceAssignment(Task task,
			PoolResource pool, int individualIndex, Skill skill) {
		return singleton().createIndividualResourceAssignment(task, pool, individualIndex, skill);
	}
	
	public static String getLocalActionTaskURI(CpsCollector model, String taskInstanceName) {
		return singleton().getLocalActionTaskURI(model, taskInstanceName);
	}

	public static TaskContext getLocalActionTaskContext(CpsCollector model, String taskInstanceName) {
		return singleton().getLocalActionTaskContext(model, taskInstanceName);
	}
	
	


	/**
	 * Lookups of model objects by string id within a collector. Whether an unknown id yields null
	 * or an error is decided by the singleton.
	 */
	public static Task getTask(CpsCollector collector, String id) {
		return singleton().getTask(collector, id);
	}

	
	public static Project getProject(CpsCollector collector, String id) {
		return singleton().getProject(collector, id);

	}

	public static Module getModule(CpsCollector collector, String id) {
		return singleton().getModule(collector, id);

	}

	public static TaskType getTaskType(CpsCollector collector, String id) {
		return singleton().getTaskType(collector, id);

	}


	public static PoolResource getPoolResource(CpsCollector collector, String id) {
		return singleton().getPoolResource(collector, id);

	}

	public static Skill getSkill(CpsCollector collector, String id) {
		return singleton().getSkill(collector, id);

	}

	public static FiniteCapacityResource getFiniteCapacityResource(CpsCollector collector, String id) {
		return singleton().getFiniteCapacityResource(collector, id);

	}
	
	/**
	 * Returns the entity classes that make up a base solution for the given context, split into
	 * input and output sets by the singleton.
	 */
	public static Collection<? extends Class<? extends IloDomObject>> getBaseSolutionInputEntities(IloDomScenarioModelManager<CpsCollector> modelManager, String context) {
		return singleton().getBaseSolutionInputEntities(modelManager, context);
	}
	public static Collection<? extends Class<? extends IloDomObject>> getBaseSolutionOutputEntities(IloDomScenarioModelManager<CpsCollector> modelManager, String context) {
		return singleton().getBaseSolutionOutputEntities(modelManager, context);
	}
	
	public static List<Class<? extends IloDomObject>> getCPSViewsSolutionEntities() {
		return singleton().getCPSViewsSolutionEntities();
	}


	
	/**
	 * Looks up the skill record for one individual of a pool.
	 */
	public static ResourceSkill getResourceSkill(PoolResource pool,
			int individualIndex, Skill skill) {
		return singleton().getResourceSkill(pool, individualIndex, skill);
	}
	
	/**
	 * The argument order here is task, pool, skill, then index. It differs from getResourceSkill
	 * just above, which takes the index before the skill.
	 */
	public static PreassignedPoolResource getPreassignedPoolResource(
			Task task, PoolResource pool, Skill skill, int individualIndex) {
		return singleton().getPreassignedPoolResource(task, pool, skill, individualIndex);
	}

	public static InternalResourceAssignment getInternalResourceAssignment(Task task,
			PoolResource pool, int individualIndex) {
		return singleton().getInternalResourceAssignment(task, pool, individualIndex);
	}

	public static PreassignedRequestType getPreassignedRequestType(CpsCollector pschedModel, String id) {
		return singleton().getPreassignedRequestType(pschedModel, id);
	}
	
	/**
	 * Two allocation-cost weight overloads: one keyed by transition start type and skill, the
	 * other by task, pool and skill.
	 */
	public static double getAllocationCostWeight(
			String transitionStartType, Skill skill) {
		return singleton().getAllocationCostWeight(transitionStartType, skill);
	};
	
	/**
	 * Boolean form of the forbidden-transition check. getModuleTransitionForbidden below returns
	 * the ForbiddenModuleTransition itself.
	 */
	public static boolean isModuleTransitionForbidden(PoolResource pool,
			Task task1, Task task2) {
		return singleton().isModuleTransitionForbidden(pool, task1, task2);
	}

	public static ForbiddenModuleTransition getModuleTransitionForbidden(
			PoolResource pool, Task task1, Task task2) {
		return singleton().getModuleTransitionForbidden(pool, task1, task2);
		
	}
	
	public static double getAllocationCostWeight(
			Task task, PoolResource pool, Skill skill) {
		return singleton().getAllocationCostWeight(task, pool, skill);
	};
	
	public static int getExtraPoolResource(CpsCollector model)  {
		return singleton().getExtraPoolResource(model);
	}
	
	public static boolean isFlight(Task task) {
		return singleton().isFlight(task);
	}
	
	/**
	 * Unlike getScheduledTask, this returns a ScheduledTask for the task whether or not one
	 * existed before the call.
	 */
	public static ScheduledTask getOrCreateScheduledTask(Task task) {
		return singleton().getOrCreateScheduledTask(task);
	}
	
	/**
	 * Looks up an assignment for the task and the individual at currentIndex without specifying a
	 * skill.
	 */
	public static IndividualResourceAssignment getAnySkillIndividualResourceAssignment(Task task, PoolResource newWorkforce, int currentIndex) {
		return singleton().getAnySkillIndividualResourceAssignment(task,newWorkforce, currentIndex);
	}

	
	public static String[] getAlternativeSites(Task task) {
		return singleton().getAlternativeSites(task);
	}
	
	public static ScheduledTask createPreassignedScheduledTask(PreassignedTime preassignedTime) {
		return singleton().createPreassignedScheduledTask(preassignedTime);
	}
	
	public static IndividualResource getIndividualResource(PoolResource pool, String indivResId) {
		return singleton().getIndividualResource(pool, indivResId);
	}

	public static IndividualResource getIndividualResource(CpsCollector col, String indivResId) {
		return singleton().getIndividualResource(col, indivResId);
	}
	
	public static ActualMaintenanceAllocation getActualMaintenanceAllocation(Task task) {
		return singleton().getActualMaintenanceAllocation(task);
	}

	/**
	 * Violation lookups for a task, a task pair, a task–module pair or a module pair. Each takes
	 * an onBackward flag selecting the schedule direction.
	 */
	public static PreassignedTimeViolation getPreassignedTimeViolationCollection(Task task, boolean onBackward) {
		return singleton().getPreassignedTimeViolationCollection(task, onBackward);
	}
	public static TasksSynchronizationViolation getTasksSynchronizationViolation(SynchronizationType synchronizationType, Task originTask, Task targetTask, boolean onBackward) {
		return singleton().getTasksSynchronizationViolation(synchronizationType, originTask, targetTask, onBackward);
	}
	public static TaskModuleSynchronizationViolation getTaskModuleSynchronizationViolation(SynchronizationType synchronizationType, Task originTask, Module targetModule, boolean onBackward) {
		return singleton().getTaskModuleSynchronizationViolation(synchronizationType, originTask, targetModule, onBackward);
	}

	public static ModulesSynchronizationViolation getModulesSynchronizationViolation(SynchronizationType synchronizationType, Module originModule, Module targetModule, boolean onBackward) {
		return singleton().getModulesSynchronizationViolation(synchronizationType, originModule, targetModule, onBackward);
	}

	public static Task getSameResourceTask(PoolResourceRequest poolRequest) {
		return singleton().getSameResourceTask(poolRequest);
	}

	/**
	 * Time-window bounds for projects and modules are forwarded directly to the singleton.
	 */
	public static Date getEarliestStartDate(Project project) {
		return singleton().getEarliestStartDate(project);
	}

	public static Date getLatestEndDate(Project project) {
		return singleton().getLatestEndDate(project);
	}

	public static Date getEarliestStartDate(Module m) {
		return singleton().getEarliestStartDate(m);
	}

	public static Date getLatestEndDate(Module m) {
		return singleton().getLatestEndDate(m);
	}
	/**
	 * Picks the overload by runtime type, testing Module first and Project second. Any other
	 * ActivityWithTimeWindow yields null without calling the singleton.
	 */
	public static Date getLatestEndDate(ActivityWithTimeWindow act) {
		if (act instanceof Module)
			return getLatestEndDate((Module)act);
		if (act instanceof Project)
			return getLatestEndDate((Project)act);
		return null;
	}

	/**
	 * Collector set-up helpers that populate default synchronization types and base domain data
	 * through the singleton.
	 */
	public static void createDefaultSynchronizationTypes(CpsCollector collector) {
		singleton().createDefaultSynchronizationTypes(collector);
	}
	

	/**
	 * Forwards the three project dates together in a single singleton call.
	 */
	public static void setDateParameters(Project project, Date startDate,
			Date currentDate, Date finishDate) {
		singleton().setDateParameters(project, startDate, currentDate, finishDate);

	}

	public static void createBaseDomain(CpsCollector collector) {
		singleton().createBaseDomain(collector);
		
	}

	/**
	 * Looks up a synchronization type by its string key. The name constants at the top of the
	 * class are plain strings of that kind.
	 */
	public static SynchronizationType getSynchronizationType(CpsCollector collector, String type) {
		return  singleton().getSynchronizationType(collector, type);
	}




	
}
