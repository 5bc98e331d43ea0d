package com.ibm.optx.cps.dmn.config;

import com.ibm.optx.shared.solution.config.Property;
import com.ibm.optx.shared.solution.config.impl.ConceptI;
import com.ibm.optx.shared.solution.config.impl.PropertyI;

import java.net.URI;

/**
 * Concept types for the complex project scheduling domain. Each nested type
 * holds its property constants and a singleton instance.
 */
public class Concept extends ConceptI {
    
	/**
	 * Common parent of the parameter concepts.
	 */
	public static class Parameters extends Concept {
		public static final Parameters SINGLETON = new Parameters();

		protected Parameters() {
			super(URI
				.create("http://www.ibm.com/asf/base/asf_domain_1.0#Parameters"),
				"Parameters", "Parameters", (Concept[]) null);
		}
	}
    
	/**
	 * Common parent of the CPS concepts.
	 */
	public static class CPSConcept extends Concept {
		public static final CPSConcept SINGLETON = new CPSConcept();

		protected CPSConcept() {
			super(
				URI
					.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#CPSContext"),
				"CPSConcept", "CPS  Concept",
				DomainSpecificConcept.SINGLETON);
		}
	}

	public static class ParameterConcept extends Concept {
		public static final ParameterConcept SINGLETON = new ParameterConcept();

		protected ParameterConcept() {
			super(
				URI
					.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ParameterContext"),
				"ParameterConcept", "Parameter Concept", CPSConcept.SINGLETON);
		}
	}

	public static class ProjectPlanningParameters extends Concept {
	
		public static final Property endDate = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#endDate12",
			"endDate",
			"end date");
	
		public static final Property taskStartTimeChangeCostPerHour = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#taskstarttimechangecostperhour",
			"taskStartTimeChangeCostPerHour",
			"task start time change cost per hour");
	
		public static final Property moduleEndTimeUnitCost = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#moduleendtimeunitcost",
			"moduleEndTimeUnitCost",
			"module end time unit cost");
	
		public static final Property taskAllocationChangeUnitCost = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#taskallocationchangeunitcost",
			"taskAllocationChangeUnitCost",
			"task allocation change unit cost");
	
		public static final Property defaultUnperformedPenaltyCost = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#defaultUnperformedPenaltyCost",
			"defaultUnperformedPenaltyCost",
			"default unperformed penalty cost");
	
		public static final Property timeUnit = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#timeUnit",
			"timeUnit",
			"time unit");
	
		public static final Property makespanCostPerHour = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#makespanCostPerHour",
			"makespanCostPerHour",
			"makespan cost per hour");
	
		public static final Property startDate = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#startDate12",
			"startDate",
			"start date");
	
		public static final ProjectPlanningParameters SINGLETON = new ProjectPlanningParameters();
	
		protected ProjectPlanningParameters() {
			super(
				URI
					.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ProjectPlanningParameters"),
				"ProjectPlanningParameters", "Project Planning Parameters",
				Parameters.SINGLETON);
		}
	}

	public static class ProjectTimeWindowViolation extends Concept {
	
		public static final Property endDate = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#endDate8",
			"endDate",
			"end date");
	
		public static final Property startDate = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#startDate8",
			"startDate",
			"start date");
	
		public static final Property onBackwardSchedule = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#onbackwardschedule",
			"onBackwardSchedule",
			"on backward schedule");
	
		public static final Property latestEndDate = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#latestEndDate",
			"latestEndDate",
			"latest end date");
	
		public static final Property description = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description11",
			"description",
			"description");
	
		public static final Property earliestStartDate = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#earliestStartDate",
			"earliestStartDate",
			"earliest start date");
	
		public static final Property isRelaxed = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isrelaxed",
			"isRelaxed",
			"is relaxed");
	
		public static final Property task = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#Task2",
			"task",
			"task");
	
		public static final Property project = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#project",
			"project",
			"project");
	
		public static final ProjectTimeWindowViolation SINGLETON = new ProjectTimeWindowViolation();
	
		protected ProjectTimeWindowViolation() {
			super(
				URI
					.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ProjectTimeWindowViolation"),
				"ProjectTimeWindowViolation", "Project Time Window Violation",
				TimeWindowViolation.SINGLETON);
		}
	}

	public static class RelaxationParameters extends Concept {
	
		public static final Property relaxBreakableTasks = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#relaxBreakableTasks",
			"relaxBreakableTasks",
			"relax breakable tasks");
	
		public static final Property relaxFcResourceRequests = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#relaxFCResourceRequests",
			"relaxFcResourceRequests",
			"relax fc resource requests");
	
		public static final Property relaxModulesSynchronizations = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#relaxModulesSynchronizations",
			"relaxModulesSynchronizations",
			"relax modules synchronizations");
	
		public static final Property relaxPreassignments = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#relaxPreassignments",
			"relaxPreassignments",
			"relax preassignments");
	
		public static final Property relaxCyclicMaintenance = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#relaxcyclicmaintenance2",
			"relaxCyclicMaintenance",
			"relax cyclic maintenance");
	
		public static final Property relaxAllSynchronizations = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#relaxAllSynchronizations",
			"relaxAllSynchronizations",
			"relax all synchronizations");
	
		public static final Property relaxDisableFcResourceRequests = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#relaxDisableFCResourceRequests",
			"relaxDisableFcResourceRequests",
			"relax disable fc resource requests");
	
		public static final Property relaxTasksSynchronizations = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#relaxTasksSynchronizations",
			"relaxTasksSynchronizations",
			"relax tasks synchronizations");
	
		public static final Property relaxAvailabilityCalendars = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#relaxAvailabilityCalendars",
			"relaxAvailabilityCalendars",
			"relax availability calendars");
	
		public static final Property relaxTimeWindows = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#relaxTimeWindows",
			"relaxTimeWindows",
			"relax time windows");
	
		public static final Property relaxTaskModuleSynchronizations = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#relaxTaskModuleSynchronizations",
			"relaxTaskModuleSynchronizations",
			"relax task module synchronizations");
	
		public static final Property relaxActuals = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#relaxActuals",
			"relaxActuals",
			"relax actuals");
	
		public static final RelaxationParameters SINGLETON = new RelaxationParameters();
	
		protected RelaxationParameters() {
			super(
				URI
					.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#RelaxationParameters"),
				"RelaxationParameters", "Relaxation Parameters",
				Parameters.SINGLETON);
		}
	}

	public static class RepairParameters extends Concept {
	
		public static final Property solutionLimit = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#solutionLimit2",
			"solutionLimit",
			"solution limit");
	
		public static final Property recomputeCyclicMaintenance = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#recomputecyclicmaintenance",
			"recomputeCyclicMaintenance",
			"recompute cyclic maintenance");
	
		public static final Property relaxCyclicMaintenance = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#relaxcyclicmaintenance",
			"relaxCyclicMaintenance",
			"relax cyclic maintenance");
	
		public static final Property timeLimit = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#timeLimit2",
			"timeLimit",
			"time limit");
	
		public static final Property synchronizationConstraintPriority = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#synchronizationConstraintPriority",
			"synchronizationConstraintPriority",
			"synchronization constraint priority");
	
		public static final Property frozenConstraintDefaultPriority = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#frozenConstraintDefaultPriority",
			"frozenConstraintDefaultPriority",
			"frozen constraint default priority");
	
		public static final Property sequenceConstraintPriority = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#sequenceConstraintPriority",
			"sequenceConstraintPriority",
			"sequence constraint priority");
	
		public static final Property failLimit = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#failLimit2",
			"failLimit",
			"fail limit");
	
		public static final RepairParameters SINGLETON = new RepairParameters();
	
		protected RepairParameters() {
			super(
				URI
					.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#RepairParameters"),
				"RepairParameters", "Repair Parameters", Parameters.SINGLETON);
		}
	}

	public static class RepairScope extends Concept {
	
		public static final Property task = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task2",
			"task",
			"task");
	
		public static final RepairScope SINGLETON = new RepairScope();
	
		protected RepairScope() {
			super(
				URI
					.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#RepairScope"),
				"RepairScope", "Repair Scope", ParameterConcept.SINGLETON);
		}
	}

	public static class Resource extends Concept {
	
		public static final Property longName = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#longName2",
			"longName",
			"long name");
	
		public static final Property id = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#id13",
			"id",
			"id");
	
		public static final Property internalData = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#internalData5",
			"internalData",
			"internal data");
	
		public static final Property description = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description6",
			"description",
			"description");
	
		public static final Property calendar = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#calendar6",
			"calendar",
			"calendar");
	
		public static final Resource SINGLETON = new Resource();
	
		protected Resource() {
			super(
				URI
					.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#Resource"),
				"Resource", "Resource", ResourceConcept.SINGLETON);
		}
	}

	public static class ResourceConcept extends Concept {
		public static final ResourceConcept SINGLETON = new ResourceConcept();

		protected ResourceConcept() {
			super(
				URI
					.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ResourceContext"),
				"ResourceConcept", "Resource Concept", CPSConcept.SINGLETON);
		}
	}

	public static class ResourceRequest extends Concept {
	
		public static final Property internalData = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#internaldata2",
			"internalData",
			"internal data");
	
		public static final Property task = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task30",
			"task",
			"task");
	
		public static final ResourceRequest SINGLETON = new ResourceRequest();
	
		protected ResourceRequest() {
			super(
				URI
					.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ResourceRequest"),
				"ResourceRequest", "Resource Request",
				ResourceConcept.SINGLETON);
		}
	}

	public static class ResourceSkill extends Concept {
	
		public static final Property costPerHour = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#costPerHour",
			"costPerHour",
			"cost per hour");
	
		public static final Property individualIndex = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#individualIndex2",
			"individualIndex",
			"individual index");
	
		public static final Property pool = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool2",
			"pool",
			"pool");
	
		public static final Property skill = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#skill",
			"skill",
			"skill");
	
		public static final ResourceSkill SINGLETON = new ResourceSkill();
	
		protected ResourceSkill() {
			super(
				URI
					.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ResourceSkill"),
				"ResourceSkill", "Resource Skill", ResourceConcept.SINGLETON);
		}
	}

	public static class ResourceSkillViolation extends Concept {
	
		public static final Property onBackwardSchedule = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#onbackwardschedule",
			"onBackwardSchedule",
			"on backward schedule");
	
		public static final Property startDate = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#startDate6",
			"startDate",
			"start date");
	
		public static final Property individualIndex = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#individualIndex6",
			"individualIndex",
			"individual index");
	
		public static final Property description = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description11",
			"description",
			"description");
	
		public static final Property endDate = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#endDate6",
			"endDate",
			"end date");
	
		public static final Property isRelaxed = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isrelaxed",
			"isRelaxed",
			"is relaxed");
	
		public static final Property skill = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#skill3",
			"skill",
			"skill");
	
		public static final Property pool = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool7",
			"pool",
			"pool");
	
		public static final Property task = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task10",
			"task",
			"task");
	
		public static final ResourceSkillViolation SINGLETON = new ResourceSkillViolation();
	
		protected ResourceSkillViolation() {
			super(
				URI
					.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ResourceSkillViolation"),
				"ResourceSkillViolation", "Resource Skill Violation",
				ResourceViolation.SINGLETON);
		}
	}

	public static class ResourceViolation extends Concept {
	
		public static final Property onBackwardSchedule = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#onbackwardschedule",
			"onBackwardSchedule",
			"on backward schedule");
	
		public static final Property startDate = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#startDate6",
			"startDate",
			"start date");
	
		public static final Property description = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description11",
			"description",
			"description");
	
		public static final Property endDate = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#endDate6",
			"endDate",
			"end date");
	
		public static final Property isRelaxed = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isrelaxed",
			"isRelaxed",
			"is relaxed");
	
		public static final ResourceViolation SINGLETON = new ResourceViolation();
	
		protected ResourceViolation() {
			super(
				URI
					.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ResourceViolation"),
				"ResourceViolation", "Resource Violation",
				Violation.SINGLETON);
		}
	}

}
