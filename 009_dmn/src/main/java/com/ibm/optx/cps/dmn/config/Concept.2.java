package com.ibm.optx.cps.dmn.config;

import com.ibm.optx.shared.solution.config.Property;
import com.ibm.optx.shared.solution.config.impl.ConceptI;
import com.ibm.optx.shared.solution.config.impl.PropertyI;

import java.net.URI;

/*
 * Nested concept declarations, each with its singleton instance, URI, property constants
 * and parent concept.
 */
public class Concept extends ConceptI {

	public static class Parameters extends Concept {

		public static final Parameters SINGLETON = new Parameters();

		// Root concept: it has no generalization.
		protected Parameters() {
			super(URI.create("http://www.ibm.com/asf/base/asf_domain_1.0#Parameters"), "Parameters", "Parameters", (Concept[]) null);
		}
	}

	public static class CPSConcept extends Concept {

		public static final CPSConcept SINGLETON = new CPSConcept();

		protected CPSConcept() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#CPSContext"), "CPSConcept", "CPS  Concept", DomainSpecificConcept.SINGLETON);
		}
	}

	public static class ParameterConcept extends Concept {

		public static final ParameterConcept SINGLETON = new ParameterConcept();

		protected ParameterConcept() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ParameterContext"), "ParameterConcept", "Parameter Concept", CPSConcept.SINGLETON);
		}
	}

	public static class ResourceConcept extends Concept {

		public static final ResourceConcept SINGLETON = new ResourceConcept();

		protected ResourceConcept() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ResourceContext"), "ResourceConcept", "Resource Concept", CPSConcept.SINGLETON);
		}
	}

	public static class SolutionConcept extends Concept {

		public static final SolutionConcept SINGLETON = new SolutionConcept();

		protected SolutionConcept() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#SolutionContext"), "SolutionConcept", "Solution Concept", CPSConcept.SINGLETON);
		}
	}

	public static class UserRequestConcept extends Concept {

		public static final UserRequestConcept SINGLETON = new UserRequestConcept();

		protected UserRequestConcept() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#UserRequestContext"), "UserRequestConcept", "User Request Concept", CPSConcept.SINGLETON);
		}
	}

	public static class AbstractPoolResourceTaskIncompatibility extends Concept {

		/* Concept Properties */
		public static final Property expirationDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#expirationdate", "expirationDate", "expiration date");
		public static final Property effectiveDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#effectivedate", "effectiveDate", "effective date");
		public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description15", "description", "description");
		public static final Property active = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#active", "active", "active");

		public static final AbstractPoolResourceTaskIncompatibility SINGLETON = new AbstractPoolResourceTaskIncompatibility();

		protected AbstractPoolResourceTaskIncompatibility() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#AbstractPoolResourceTaskIncompatibility"), "AbstractPoolResourceTaskIncompatibility", "Abstract Pool Resource Task Incompatibility", ResourceConcept.SINGLETON);
		}
	}

	public static class AbstractUserRequest extends Concept {

		/* Concept Properties */
		public static final Property priorityLevel = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#prioritylevel2", "priorityLevel", "priority level");
		public static final Property requestType = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#requesttype2", "requestType", "request type");

		public static final AbstractUserRequest SINGLETON = new AbstractUserRequest();

		protected AbstractUserRequest() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#AbstractUserRequest"), "AbstractUserRequest", "Abstract User Request", UserRequestConcept.SINGLETON);
		}
	}

	public static class ActionLog extends Concept {

		/* Concept Properties */
		public static final Property status = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#status", "status", "status");
		public static final Property actionDuration = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#actionDuration", "actionDuration", "action duration");
		public static final Property logTime = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#logTime", "logTime", "log time");
		public static final Property user = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#user", "user", "user");
		public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description", "description", "description");
		public static final Property startDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#startDate3", "startDate", "start date");
		public static final Property action = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#action", "action", "action");
		public static final Property endDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#endDate3", "endDate", "end date");

		public static final ActionLog SINGLETON = new ActionLog();

		protected ActionLog() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ActionLog"), "ActionLog", "Action Log", ParameterConcept.SINGLETON);
		}
	}

	public static class ActivityConcept extends Concept {

		public static final ActivityConcept SINGLETON = new ActivityConcept();

		protected ActivityConcept() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ActivityContext"), "ActivityConcept", "Activity Concept", CPSConcept.SINGLETON);
		}
	}

	public static class ActivityWithTimeWindow extends Concept {

		/* Concept Properties */
		public static final Property internalData = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#internaldata", "internalData", "internal data");
		public static final Property earlinessCost = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#earlinessCost2", "earlinessCost", "earliness cost");
		public static final Property latestEndDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#latestEndDate2", "latestEndDate", "latest end date");
		public static final Property longName = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#longname", "longName", "long name");
		public static final Property tardinessCost = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#tardinessCost2", "tardinessCost", "tardiness cost");
		public static final Property earliestStartDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#earliestStartDate2", "earliestStartDate", "earliest start date");
		public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#id11", "id", "id");
		public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description10", "description", "description");

		public static final ActivityWithTimeWindow SINGLETON = new ActivityWithTimeWindow();

		protected ActivityWithTimeWindow() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ActivityWithTimeWindow"), "ActivityWithTimeWindow", "Activity With Time Window", RichActivity.SINGLETON);
		}
	}

	public static class ActualMaintenanceAllocation extends Concept {

		/* Concept Properties */
		public static final Property operationCounter = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#operationcounter2", "operationCounter", "operation counter");
		public static final Property operationTime = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#operationtime2", "operationTime", "operation time");
		public static final Property individualIndex = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#individualindex6", "individualIndex", "individual index");
		public static final Property task = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task14", "task", "task");
		public static final Property pool = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool27", "pool", "pool");

		public static final ActualMaintenanceAllocation SINGLETON = new ActualMaintenanceAllocation();

		protected ActualMaintenanceAllocation() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ActualMaintenanceAllocation"), "ActualMaintenanceAllocation", "Actual Maintenance Allocation", ActualSchedule.SINGLETON);
		}
	}

	public static class ActualPoolResourceViolation extends Concept {

		/* Concept Properties */
		public static final Property individualIndex = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#individualIndex7", "individualIndex", "individual index");
		public static final Property onBackwardSchedule = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#onbackwardschedule", "onBackwardSchedule", "on backward schedule");
		public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description11", "description", "description");
		public static final Property isRelaxed = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isrelaxed", "isRelaxed", "is relaxed");
		public static final Property preassignedIndex = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#preassignedIndex2", "preassignedIndex", "preassigned index");
		public static final Property pool = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool9", "pool", "pool");
		public static final Property task = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task3", "task", "task");

		public static final ActualPoolResourceViolation SINGLETON = new ActualPoolResourceViolation();

		protected ActualPoolResourceViolation() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ActualPoolResourceViolation"), "ActualPoolResourceViolation", "Actual Pool Resource Violation", ActualScheduleViolation.SINGLETON);
		}
	}

	public static class ActualSchedule extends Concept {

		public static final ActualSchedule SINGLETON = new ActualSchedule();

		protected ActualSchedule() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ActualSchedule"), "ActualSchedule", "Actual Schedule", SolutionConcept.SINGLETON);
		}
	}

	public static class ActualScheduleViolation extends Concept {

		/* Concept Properties */
		public static final Property onBackwardSchedule = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#onbackwardschedule", "onBackwardSchedule", "on backward schedule");
		public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description11", "description", "description");
		public static final Property isRelaxed = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isrelaxed", "isRelaxed", "is relaxed");
		public static final Property task = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task3", "task", "task");

		public static final ActualScheduleViolation SINGLETON = new ActualScheduleViolation();

		protected ActualScheduleViolation() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ActualScheduleViolation"), "ActualScheduleViolation", "Actual Schedule Violation", Violation.SINGLETON);
		}
	}

	public static class ActualTaskPoolResource extends Concept {

		/* Concept Properties */
		public static final Property individualIndex = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#individualIndex9", "individualIndex", "individual index");
		public static final Property skill = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#skill5", "skill", "skill");
		public static final Property task = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task20", "task", "task");
		public static final Property pool = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool12", "pool", "pool");

		public static final ActualTaskPoolResource SINGLETON = new ActualTaskPoolResource();

		protected ActualTaskPoolResource() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ActualTaskPoolResource"), "ActualTaskPoolResource", "Actual Task Pool Resource", ActualSchedule.SINGLETON);
		}
	}

	public static class ActualTaskTime extends Concept {

		/* Concept Properties */
		public static final Property actualOrEstimatedEnd = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#actualOrEstimatedEnd", "actualOrEstimatedEnd", "actual or estimated end");
		public static final Property actualStart = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#actualStart", "actualStart", "actual start");
		public static final Property completionRatio = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#completionRatio", "completionRatio", "completion ratio");
		public static final Property task = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task21", "task", "task");

		public static final ActualTaskTime SINGLETON = new ActualTaskTime();

		protected ActualTaskTime() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ActualTaskTime"), "ActualTaskTime", "Actual Task Time", ActualSchedule.SINGLETON);
		}
	}

	public static class ActualTimeViolation extends Concept {

		/* Concept Properties */
		public static final Property onBackwardSchedule = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#onbackwardschedule", "onBackwardSchedule", "on backward schedule");
		public static final Property preassignedStart = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#preassignedStart2", "preassignedStart", "preassigned start");
		public static final Property startDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#startDate7", "startDate", "start date");
		public static final Property preassignedEnd = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#preassignedEnd2", "preassignedEnd", "preassigned end");
		public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description11", "description", "description");
		public static final Property endDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#endDate7", "endDate", "end date");
		public static final Property isRelaxed = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isrelaxed", "isRelaxed", "is relaxed");
		public static final Property task = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task3", "task", "task");

		public static final ActualTimeViolation SINGLETON = new ActualTimeViolation();

		protected ActualTimeViolation() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ActualTimeViolation"), "ActualTimeViolation", "Actual Time Violation", ActualScheduleViolation.SINGLETON);
		}
	}

	public static class ActualsParameters extends Concept {

		/* Concept Properties */
		public static final Property currentDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#currentDate", "currentDate", "current date");
		public static final Property forceCurrentDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#forcecurrentdate", "forceCurrentDate", "force current date");
		public static final Property computedDateAnticipation = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#computeddateanticipation", "computedDateAnticipation", "computed date anticipation");

		public static final ActualsParameters SINGLETON = new ActualsParameters();

		protected ActualsParameters() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ActualsParameters"), "ActualsParameters", "Actuals Parameters", Parameters.SINGLETON);
		}
	}

	public static class BaseActivity extends Concept {

		/* Concept Properties */
		public static final Property longName = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#longname", "longName", "long name");
		public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#id11", "id", "id");

		public static final BaseActivity SINGLETON = new BaseActivity();

		protected BaseActivity() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#BaseActivity"), "BaseActivity", "Base Activity", ActivityConcept.SINGLETON);
		}
	}
}
