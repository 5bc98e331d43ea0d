package com.ibm.optx.cps.dmn.config;

import com.ibm.optx.shared.solution.config.Property;
import com.ibm.optx.shared.solution.config.impl.ConceptI;
import com.ibm.optx.shared.solution.config.impl.PropertyI;

import java.net.URI;

public class Concept extends ConceptI {
	public static class CPSConcept extends Concept {
		public static final Concept.CPSConcept SINGLETON = new Concept.CPSConcept();
		protected CPSConcept() {
			super(URI
					.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#CPSContext"),
					"CPSConcept",
					"CPS  Concept",
					Concept.DomainSpecificConcept.SINGLETON);
		}
	}
	public static class Schedule extends Concept {
		public static final Concept.Schedule SINGLETON = new Concept.Schedule();
		protected Schedule() {
			super(URI
					.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#Schedule"),
					"Schedule",
					"Schedule",
					Concept.SolutionConcept.SINGLETON);
		}
	}
	public static class SolutionConcept extends Concept {
		public static final Concept.SolutionConcept SINGLETON = new Concept.SolutionConcept();
		protected SolutionConcept() {
			super(URI
					.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#SolutionContext"),
					"SolutionConcept",
					"Solution Concept",
					Concept.CPSConcept.SINGLETON);
		}
	}
	public static class ModulesSynchronizationViolation extends Concept {
		public static final Property onBackwardSchedule = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#onbackwardschedule",
				"onBackwardSchedule",
				"on backward schedule");
		public static final Property description = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description11",
				"description",
				"description");
		public static final Property isRelaxed = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isrelaxed",
				"isRelaxed",
				"is relaxed");
		public static final Property synchronizationType = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#synchronizationType3",
				"synchronizationType",
				"synchronization type");
		public static final Property originModule = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#originModule2",
				"originModule",
				"origin module");
		public static final Property targetModule = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#targetModule2",
				"targetModule",
				"target module");
		public static final Concept.ModulesSynchronizationViolation SINGLETON = new Concept.ModulesSynchronizationViolation();
		protected ModulesSynchronizationViolation() {
			super(URI
					.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ModulesSynchronizationViolation"),
					"ModulesSynchronizationViolation",
					"Modules Synchronization Violation",
					Concept.SynchronizationViolation.SINGLETON);
		}
	}

// .. . .. .. . . . . . . ..... . . .. . . . . . . . . . . .................. . . .. . . . . . . .... . .. . . .
// ..
// ..   Parameters
// ..
// .. . .. .. . . . . . . ..... . . .. . . . . . . . . . . .................. . . .. . . . . . . .... . .. . . .
	public static class Parameters extends Concept {
		public static final Concept.Parameters SINGLETON = new Concept.Parameters();
		protected Parameters() {
			super(URI
					.create("http://www.ibm.com/asf/base/asf_domain_1.0#Parameters"),
					"Parameters",
					"Parameters",
					(Concept[]) null);
		}
	}
	public static class OptimizationParameters extends Concept {
		public static final Property considerCyclicMaintenance = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#considercyclicmaintenance",
				"considerCyclicMaintenance",
				"consider cyclic maintenance");
		public static final Property fcQuantityMultiplier = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#fcquantitymultiplier",
				"fcQuantityMultiplier",
				"fc quantity multiplier");
		public static final Property solutionLimit = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#solutionLimit",
				"solutionLimit",
				"solution limit");
		public static final Property threads = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#threads",
				"threads",
				"threads");
		public static final Property extraPoolResource = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#extraPoolResource",
				"extraPoolResource",
				"extra pool resource");
		public static final Property useWarmStart = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#useWarmStart",
				"useWarmStart",
				"use warm start");
		public static final Property lastRunStartDate = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#lastRunStartDate",
				"lastRunStartDate",
				"last run start date");
		public static final Property dumpFileName = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#oplDumpFileName",
				"dumpFileName",
				"dump file name");
		public static final Property failLimit = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#failLimit",
				"failLimit",
				"fail limit");
		public static final Property checkDataBeforeSolve = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#checkDataBeforeSolve",
				"checkDataBeforeSolve",
				"check data before solve");
		public static final Property timeLimit = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#timeLimit",
				"timeLimit",
				"time limit");
		public static final Property deactivateOdmMonitoring = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#deactivateODMMonitoring",
				"deactivateOdmMonitoring",
				"deactivate odm monitoring");
		public static final Property runMode = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#runMode",
				"runMode",
				"run mode");
		public static final Concept.OptimizationParameters SINGLETON = new Concept.OptimizationParameters();
		protected OptimizationParameters() {
			super(URI
					.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#OptimizationParameters"),
					"OptimizationParameters",
					"Optimization Parameters",
					Concept.Parameters.SINGLETON);
		}
	}
	public static class OptimizationWeights extends Concept {
		public static final Property activationCostWeight = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#activationCostWeight",
				"activationCostWeight",
				"activation Cost Weight");
		public static final Property makespanCostWeight = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#makespanCostWeight",
				"makespanCostWeight",
				"makespan Cost Weight");
		public static final Property unperformedPenaltyCostWeight = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#unperformedPenaltyCostWeight",
				"unperformedPenaltyCostWeight",
				"unperformed Penalty Cost Weight");
		public static final Property transitionCostWeight = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#transitionCostWeight",
				"transitionCostWeight",
				"transition Cost Weight");
		public static final Property tardinessCostWeight = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#tardinessCostWeight",
				"tardinessCostWeight",
				"tardiness Cost Weight");
		public static final Property planChangeImpactCostWeight = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#PlanChangeImpactCostWeight",
				"planChangeImpactCostWeight",
				"plan Change Impact Cost Weight");
		public static final Property allocationCostWeight = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#allocationCostWeight",
				"allocationCostWeight",
				"allocation Cost Weight");
		public static final Concept.OptimizationWeights SINGLETON = new Concept.OptimizationWeights();
		protected OptimizationWeights() {
			super(URI
					.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#OptimizationWeights"),
					"OptimizationWeights",
					"Optimization Weights",
					Concept.Parameters.SINGLETON);
		}
	}

// .. . .. .. . . . . . . ..... . . .. . . . . . . . . . . .................. . . .. . . . . . . .... . .. . . .
// ..
// ..   Weighted   KPIs
// ..
// .. . .. .. . . . . . . ..... . . .. . . . . . . . . . . .................. . . .. . . . . . . .... . .. . . .
	public static class OptimizationWeightedKPI extends Concept {
		public static final Property taskTardinessWeightedCost = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#tasktardinessweightedcost",
				"taskTardinessWeightedCost",
				"task tardiness weighted cost");
		public static final Property projectTardinessWeightedCost = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#projectTardinessWeightedCost",
				"projectTardinessWeightedCost",
				"project tardiness weighted cost");
		public static final Property makespanWeightedCost = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#makespanweightedcost",
				"makespanWeightedCost",
				"makespan weighted cost");
		public static final Property moduleTardinessWeightedCost = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#moduleTardinessWeightedCost",
				"moduleTardinessWeightedCost",
				"module Tardiness weighted cost");
		public static final Property allocationWeightedCost = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#allocationweightedcost",
				"allocationWeightedCost",
				"allocation weighted cost");
		public static final Property poolActivationWeightedCost = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#poolactivationweightedcost",
				"poolActivationWeightedCost",
				"pool activation weighted cost");
		public static final Property totalTardinessWeightedCost = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#totaltardinessweightedcost",
				"totalTardinessWeightedCost",
				"total tardiness weighted cost");
		public static final Property taskTransitionWeightedCost = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#tasktransitionweightedcost",
				"taskTransitionWeightedCost",
				"task transition weighted cost");
		public static final Property planChangeImpactWeightedCost = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#planchangeimpactweightedcost",
				"planChangeImpactWeightedCost",
				"plan change impact weighted cost");
		public static final Property unperformedWeightedCost = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#unperformedWeightedCost",
				"unperformedWeightedCost",
				"unperformed weighted cost");
		public static final Property totalWeightedCost = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#totalweightedcost",
				"totalWeightedCost",
				"total weighted cost");
		public static final Concept.OptimizationWeightedKPI SINGLETON = new Concept.OptimizationWeightedKPI();
		protected OptimizationWeightedKPI() {
			super(URI
					.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#OptimizationWeightedKPI"),
					"OptimizationWeightedKPI",
					"Optimization Weighted KPI",
					Concept.SolutionConcept.SINGLETON);
		}
	}
	public static class InternalResourceAssignment extends Concept {
		public static final Property individualIndex = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#individualIndex11",
				"individualIndex",
				"individual index");
		public static final Property sequenceIndex = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#sequenceIndex2",
				"sequenceIndex",
				"sequence index");
		public static final Property skill = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#skill7",
				"skill",
				"skill");
		public static final Property pool = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool14",
				"pool",
				"pool");
		public static final Property task = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task24",
				"task",
				"task");
		public static final Concept.InternalResourceAssignment SINGLETON = new Concept.InternalResourceAssignment();
		protected InternalResourceAssignment() {
			super(URI
					.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#OptimizedResourceAssignment"),
					"InternalResourceAssignment",
					"Internal Resource Assignment",
					Concept.Schedule.SINGLETON);
		}
	}
	public static class InternalScheduledTask extends Concept {
		public static final Property endDate = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#endDate13",
				"endDate",
				"end date");
		public static final Property startDate = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#startDate13",
				"startDate",
				"start date");
		public static final Property task = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task25",
				"task",
				"task");
		public static final Concept.InternalScheduledTask SINGLETON = new Concept.InternalScheduledTask();
		protected InternalScheduledTask() {
			super(URI
					.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#OptimizedScheduledTask"),
					"InternalScheduledTask",
					"Internal Scheduled Task",
					Concept.Schedule.SINGLETON);
		}
	}
	public static class ParameterConcept extends Concept {
		public static final Concept.ParameterConcept SINGLETON = new Concept.ParameterConcept();
		protected ParameterConcept() {
			super(URI
					.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ParameterContext"),
					"ParameterConcept",
					"Parameter Concept",
					Concept.CPSConcept.SINGLETON);
		}
	}
	public static class PlanningHorizonTimeWindowViolation extends Concept {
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
		public static final Concept.PlanningHorizonTimeWindowViolation SINGLETON = new Concept.PlanningHorizonTimeWindowViolation();
		protected PlanningHorizonTimeWindowViolation() {
			super(URI
					.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#PlanningHorizonTimeWindowViolation"),
					"PlanningHorizonTimeWindowViolation",
					"Planning Horizon Time Window Violation",
					Concept.TimeWindowViolation.SINGLETON);
		}
	}
	public static class PoolAllocationKPIReport extends Concept {
		public static final Property dayInMonth = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#dayinmonth",
				"dayInMonth",
				"day in month");
		public static final Property year = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#year",
				"year",
				"year");
		public static final Property dayInYear = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#dayinyear",
				"dayInYear",
				"day in year");
		public static final Property weekInYear = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#weekinyear",
				"weekInYear",
				"week in year");
		public static final Property allocationCost = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#allocationcost",
				"allocationCost",
				"allocation cost");
		public static final Property individualIndex = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#individualindex",
				"individualIndex",
				"individual index");
		public static final Property monthInYear = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#monthinyear",
				"monthInYear",
				"month in year");
		public static final Property endDate = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#enddate3",
				"endDate",
				"end date");
		public static final Property startDate = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#startdate2",
				"startDate",
				"start date");
		public static final Property pool = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool18",
				"pool",
				"pool");
		public static final Property task = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task11",
				"task",
				"task");
		public static final Property skill = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#skill11",
				"skill",
				"skill");
		public static final Concept.PoolAllocationKPIReport SINGLETON = new Concept.PoolAllocationKPIReport();
		protected PoolAllocationKPIReport() {
			super(URI
					.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#PoolAllocationKPIReport"),
					"PoolAllocationKPIReport",
					"Pool Allocation KPI Report",
					Concept.TaskKPIReport.SINGLETON);
		}
	}
}
