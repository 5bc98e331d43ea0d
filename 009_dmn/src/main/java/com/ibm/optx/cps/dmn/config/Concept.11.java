package com.ibm.optx.cps.dmn.config;

import com.ibm.optx.shared.solution.config.Property;
import com.ibm.optx.shared.solution.config.impl.ConceptI;
import com.ibm.optx.shared.solution.config.impl.PropertyI;

import java.net.URI;

public class Concept extends ConceptI {

	public static class ActivityConcept extends Concept {
		public static final ActivityConcept SINGLETON = new ActivityConcept();
		protected ActivityConcept() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ActivityContext"), "ActivityConcept", "Activity Concept", CPSConcept.SINGLETON);
		}
	}

	public static class JobPlanConcept extends Concept {
		public static final JobPlanConcept SINGLETON = new JobPlanConcept();
		protected JobPlanConcept() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#JobPlanContext"), "JobPlanConcept", "Job Plan Concept", CPSConcept.SINGLETON);
		}
	}

	public static class TaskDurationViolation extends Concept {
		public static final Property effectiveDuration = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#effectiveDuration", "effectiveDuration", "effective duration");
		public static final Property onBackwardSchedule = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#onbackwardschedule", "onBackwardSchedule", "on backward schedule");
		public static final Property startDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#startDate6", "startDate", "start date");
		public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description11", "description", "description");
		public static final Property endDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#endDate6", "endDate", "end date");
		public static final Property isRelaxed = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isrelaxed", "isRelaxed", "is relaxed");
		public static final Property fixedDuration = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#fixedDuration", "fixedDuration", "fixed duration");
		public static final Property task = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task9", "task", "task");
		public static final Property breaksCalendar = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#breaksCalendar2", "breaksCalendar", "breaks calendar");
		public static final TaskDurationViolation SINGLETON = new TaskDurationViolation();
		protected TaskDurationViolation() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#TaskDurationViolation"), "TaskDurationViolation", "Task Duration Violation", ResourceViolation.SINGLETON);
		}
	}

	public static class TaskExtremityInBreakViolation extends Concept {
		public static final Property onBackwardSchedule = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#onbackwardschedule", "onBackwardSchedule", "on backward schedule");
		public static final Property startDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#startDate6", "startDate", "start date");
		public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description11", "description", "description");
		public static final Property endDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#endDate6", "endDate", "end date");
		public static final Property isRelaxed = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isrelaxed", "isRelaxed", "is relaxed");
		public static final Property task = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task6", "task", "task");
		public static final Property breaksCalendar = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#breaksCalendar", "breaksCalendar", "breaks calendar");
		public static final TaskExtremityInBreakViolation SINGLETON = new TaskExtremityInBreakViolation();
		protected TaskExtremityInBreakViolation() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#TaskExtremityInBreakViolation"), "TaskExtremityInBreakViolation", "Task Extremity In Break Violation", ResourceViolation.SINGLETON);
		}
	}

	public static class TaskKPIReport extends Concept {
		public static final Property dayInMonth = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#dayinmonth", "dayInMonth", "day in month");
		public static final Property year = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#year", "year", "year");
		public static final Property dayInYear = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#dayinyear", "dayInYear", "day in year");
		public static final Property weekInYear = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#weekinyear", "weekInYear", "week in year");
		public static final Property monthInYear = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#monthinyear", "monthInYear", "month in year");
		public static final Property endDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#enddate3", "endDate", "end date");
		public static final Property startDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#startdate2", "startDate", "start date");
		public static final Property task = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task11", "task", "task");
		public static final TaskKPIReport SINGLETON = new TaskKPIReport();
		protected TaskKPIReport() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#TaskKPIReport"), "TaskKPIReport", "Task KPI Report", KPIReport.SINGLETON);
		}
	}

	public static class TaskModuleSynchronization extends Concept {
		public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description4", "description", "description");
		public static final Property relativeDelay = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#relativeDelay2", "relativeDelay", "relative delay");
		public static final Property absoluteDelay = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#absoluteDelay3", "absoluteDelay", "absolute delay");
		public static final Property delayIsPositive = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#delayIsPositive2", "delayIsPositive", "delay is positive");
		public static final Property targetModule = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#targetModule5", "targetModule", "target module");
		public static final Property originActivity = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#originactivity", "originActivity", "origin activity");
		public static final Property synchronizationType = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#synchronizationType2", "synchronizationType", "synchronization type");
		public static final Property originTask = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#originTask5", "originTask", "origin task");
		public static final Property targetActivity = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#targetactivity", "targetActivity", "target activity");
		public static final TaskModuleSynchronization SINGLETON = new TaskModuleSynchronization();
		protected TaskModuleSynchronization() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#TaskModuleSynchronization"), "TaskModuleSynchronization", "Task Module Synchronization", ActivitiesSynchronization.SINGLETON);
		}
	}

	public static class TaskModuleSynchronizationViolation extends Concept {
		public static final Property onBackwardSchedule = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#onbackwardschedule", "onBackwardSchedule", "on backward schedule");
		public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description11", "description", "description");
		public static final Property isRelaxed = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isrelaxed", "isRelaxed", "is relaxed");
		public static final Property synchronizationType = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#synchronizationType3", "synchronizationType", "synchronization type");
		public static final Property targetModule = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#targetModule3", "targetModule", "target module");
		public static final Property originTask = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#originTask4", "originTask", "origin task");
		public static final TaskModuleSynchronizationViolation SINGLETON = new TaskModuleSynchronizationViolation();
		protected TaskModuleSynchronizationViolation() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#TaskModuleSynchronizationViolation"), "TaskModuleSynchronizationViolation", "Task Module Synchronization Violation", SynchronizationViolation.SINGLETON);
		}
	}

	public static class TaskPlan extends Concept {
		public static final Property fixedDuration = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#fixedduration", "fixedDuration", "fixed duration");
		public static final Property longName = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#longname4", "longName", "long name");
		public static final Property transitionEndType = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#transitionendtype2", "transitionEndType", "transition end type");
		public static final Property transitionStartType = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#transitionstarttype2", "transitionStartType", "transition start type");
		public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#id", "id", "id");
		public static final TaskPlan SINGLETON = new TaskPlan();
		protected TaskPlan() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#TaskPlan"), "TaskPlan", "Task Plan", JobPlanConcept.SINGLETON);
		}
	}

	public static class TaskPlanFCResourceRequest extends Concept {
		public static final Property extraDelayBeforeRelease = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#extradelaybeforerelease", "extraDelayBeforeRelease", "extra delay before release");
		public static final Property quantity = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#quantity5", "quantity", "quantity");
		public static final Property isReleasedAtEnd = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isreleasedatend", "isReleasedAtEnd", "is released at end");
		public static final Property finiteCapacityResource = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#finitecapacityresource2", "finiteCapacityResource", "finite capacity resource");
		public static final Property task = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task5", "task", "task");
		public static final TaskPlanFCResourceRequest SINGLETON = new TaskPlanFCResourceRequest();
		protected TaskPlanFCResourceRequest() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#TaskPlanFCResourceRequest"), "TaskPlanFCResourceRequest", "Task Plan FC Resource Request", JobPlanConcept.SINGLETON);
		}
	}

	public static class TaskPlanPoolResourceRequest extends Concept {
		public static final Property quantity = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#quantity4", "quantity", "quantity");
		public static final Property sameResourceTask = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#sameresourcetask", "sameResourceTask", "same resource task");
		public static final Property skill = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#skill10", "skill", "skill");
		public static final Property pool = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool17", "pool", "pool");
		public static final Property task = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task4", "task", "task");
		public static final TaskPlanPoolResourceRequest SINGLETON = new TaskPlanPoolResourceRequest();
		protected TaskPlanPoolResourceRequest() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#TaskPlanPoolResourceRequest"), "TaskPlanPoolResourceRequest", "Task Plan Pool Resource Request", JobPlanConcept.SINGLETON);
		}
	}

	public static class TaskPlanSynchronization extends Concept {
		public static final Property relativeDelay = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#relativedelay", "relativeDelay", "relative delay");
		public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description13", "description", "description");
		public static final Property absoluteDelay = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#absolutedelay", "absoluteDelay", "absolute delay");
		public static final Property originTask = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#origintask", "originTask", "origin task");
		public static final Property synchronizationType = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#synchronizationtype", "synchronizationType", "synchronization type");
		public static final Property targetTask = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#targettask", "targetTask", "target task");
		public static final TaskPlanSynchronization SINGLETON = new TaskPlanSynchronization();
		protected TaskPlanSynchronization() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#TaskPlanSynchronization"), "TaskPlanSynchronization", "Task Plan Synchronization", JobPlanConcept.SINGLETON);
		}
	}

	public static class TaskTimeWindow extends Concept {
		public static final Property earliestStartDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#earliestStartDate3", "earliestStartDate", "earliest start date");
		public static final Property latestEndDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#latestEndDate3", "latestEndDate", "latest end date");
		public static final Property task = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task28", "task", "task");
		public static final TaskTimeWindow SINGLETON = new TaskTimeWindow();
		protected TaskTimeWindow() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#TaskTimeWindow"), "TaskTimeWindow", "Task Time Window", ActivityConcept.SINGLETON);
		}
	}

	public static class TaskTimeWindowViolation extends Concept {
		public static final Property endDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#endDate8", "endDate", "end date");
		public static final Property startDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#startDate8", "startDate", "start date");
		public static final Property onBackwardSchedule = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#onbackwardschedule", "onBackwardSchedule", "on backward schedule");
		public static final Property latestEndDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#latestEndDate", "latestEndDate", "latest end date");
		public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description11", "description", "description");
		public static final Property earliestStartDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#earliestStartDate", "earliestStartDate", "earliest start date");
		public static final Property isRelaxed = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isrelaxed", "isRelaxed", "is relaxed");
		public static final Property task = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#Task2", "task", "task");
		public static final TaskTimeWindowViolation SINGLETON = new TaskTimeWindowViolation();
		protected TaskTimeWindowViolation() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#TaskTimeWindowViolation"), "TaskTimeWindowViolation", "Task Time Window Violation", TimeWindowViolation.SINGLETON);
		}
	}

}
