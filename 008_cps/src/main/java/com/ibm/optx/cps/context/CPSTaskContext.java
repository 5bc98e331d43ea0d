/*
 * Names the string keys under which scheduling and solution-validation options are stored as
 * properties of a SessionContext, and offers static helpers to read or write some of them. Each
 * reader returns false for a null context and otherwise asks the context for the key, passing
 * false as the default. Setting the backward flag also writes the forward flag as its opposite, so
 * the two keys stay complementary. The preassigned-only flag can only be switched on through these
 * helpers.
 */
package com.ibm.optx.cps.context;

import com.ibm.optx.shared.solution.session.SessionContext;

public class CPSTaskContext {

		public final static String CHECK_ALL = "solutionValidation.checkAll";
		public final static String COMPUTE_KPI_REQUIREMENT = "solutionValidation.computeKPI";
		/**
		 * BACKWARD and FORWARD are always written together by
		 * applyOnBackwardSchedule(SessionContext, boolean), but only the backward key is read back
		 * here.
		 */
		public final static String BACKWARD_SCHEDULE_REQUIREMENT = "backward";
		public final static String FORWARD_SCHEDULE_REQUIREMENT = "forward";
		public final static String PREASSIGNED_ONLY_REQUIREMENT = "preassignedOnly";
		public final static String CONSIDER_PREASSIGNED_EARLIEST_TIME = "considerPreassignedEarliestTime";
		public final static String CONSIDER_PREASSIGNED_LATEST_TIME = "considerPreassignedLatestTime";
		public final static String CONSIDER_ACTUAL = "considerActualTime";
		public final static String FORCE_PREASSIGNED_FIXED_TIME = "forcePreassignedFixedTime";
		public final static String IGNORE_FIXED_TIME_TASK_SYNCHRO_SUCCESSORS = "ignoreFixedTimeTaskSynchroSuccessors";
		public final static String IGNORE_FIXED_TIME_TASK_SYNCHRO_PREDECESSORS = "ignoreFixedTimeTaskSynchroPredecessors";
		public final static String IGNORED_TASKS_ID = "ignoredTasksIds";
		public final static String IGNORE_EARLIEST_TIME_TASK_SYNCHRO_SUCCESSORS = "ignoreEarliestTimeTaskSynchroSuccessors";
		public final static String IGNORE_LATEST_TIME_TASK_SYNCHRO_PREDECESSORS = "ignoreLatestTimeTaskSynchroPredecessors";
		public final static String EARLIEST_PREASSIGNED_AS_FIXED_TIME = "earliestpreassignedAsFixedTime";
		public final static String LATEST_PREASSIGNED_AS_FIXED_TIME = "latestpreassignedAsFixedTime";
		public final static String RELAX_ALL_SYNCHRONIZATIONS = "relaxAllSynchronizations";
		public final static String RELAX_PREASSIGNMENTS = "relaxPreassignments";
		public final static String RELAX_RELAX_ACTUALS = "relaxActuals";
		public final static String RELAX_TASKS_SYNCHRONIZATIONS = "relaxTasksSynchronizations";
		public final static String RELAX_TASK_MODULE_SYNCHRONIZATIONS = "relaxTaskModuleSynchronizations";
		public final static String RELAX_MODULES_SYNCHRONIZATIONS = "relaxTaskModulesSynchronizations";
		public final static String RELAX_BREAKABLE_TASKS = "relaxBreakableTasks";
		public final static String RELAX_FC_RESOURCE_REQUESTS = "relaxFCResourceRequests";
		public final static String RELAX_AVAILABILITY_CALENDARS = "relaxAvailabilityCalendars";
		public final static String RELAX_DISABLE_FC_RESOURCE_REQUESTS = "relaxDisableFCResourceRequests";
		public final static String RELAX_TIME_WINDOWS = "relaxTimeWindows";
		public final static String RELAX_FORBID_START_ON_BREAK_CONSTRAINT = "relaxForbidStartOnBreakConstraint";
		public final static String IGNORE_IDENTICAL_SYNCHRONIZATION = "ignoreIdenticalSynchronization";
		
		public final static String USE_RESULT_COLLECTOR = "useResultCollector";
		public final static String POPULATE_DOM_COLLECTOR = "populateDomCollector";
		public final static String CLEAR_OUTPUT_AFTER_SOLVE = "clearOutputAfterSolve";
		public final static String USE_WARM_START = "useWarmStart";
		
		public static final String SCHEDULING_PASS = "SchedulingPass";
		public static final String SCHEDULING_ITERATION = "SchedulingIteration";
		
		public final static String FORCE_PREASSIGNED_TIME_CONSTRAINTS = "forcePreassignedTimeConstraint";

		public final static String APPLY_OBJECTIVE = "applyObjective";
		
		public static final String FORCE_SCHEDULE_BY_INTERNAL_NAME = "scheduleByInternalName";

		/**
		 * Generic reader for any key in this class. For example, includesRequirement(ctx,
		 * RELAX_TIME_WINDOWS) is false when ctx is null or when the key has never been set.
		 */
		public static boolean includesRequirement(SessionContext sessionTaskContext, String requirement) {
			if (sessionTaskContext == null)
				return false;
			return sessionTaskContext.getProperty(requirement,false);
		}

		/**
		 * Reads only the backward key, so a context in which only FORWARD_SCHEDULE_REQUIREMENT was
		 * set still returns false.
		 */
		public static boolean applyOnBackwardSchedule(SessionContext sessionTaskContext) {
			if (sessionTaskContext == null)
				return false;
			return sessionTaskContext.getProperty(BACKWARD_SCHEDULE_REQUIREMENT,false);
		}

		/**
		 * Same lookup as includesRequirement(ctx, PREASSIGNED_ONLY_REQUIREMENT), with the same
		 * false result for a null context.
		 */
		public static boolean applyOnPreassignedOnly(SessionContext sessionTaskContext) {
			if (sessionTaskContext == null)
				return false;
			return sessionTaskContext.getProperty(PREASSIGNED_ONLY_REQUIREMENT,false);
		}

		/**
		 * Passing true stores backward=true and forward=false, and passing false stores the
		 * reverse. A null context is ignored, and nothing is written to it.
		 */
		public static void applyOnBackwardSchedule(SessionContext sessionTaskContext, boolean isBackwardSchedule) {
			if (sessionTaskContext != null) {
				sessionTaskContext.setProperty(BACKWARD_SCHEDULE_REQUIREMENT, isBackwardSchedule);
				sessionTaskContext.setProperty(FORWARD_SCHEDULE_REQUIREMENT, !isBackwardSchedule);
			}
		}
		
		/**
		 * Only writes when the argument is true. Passing false leaves an earlier true in place, so
		 * this overload cannot clear the flag.
		 */
		public static void applyOnPreassignedOnly(SessionContext sessionTaskContext, boolean applyOnPreassignedOnly) {
			if (sessionTaskContext != null && applyOnPreassignedOnly)
				sessionTaskContext.setProperty(PREASSIGNED_ONLY_REQUIREMENT, true);
		}
}
