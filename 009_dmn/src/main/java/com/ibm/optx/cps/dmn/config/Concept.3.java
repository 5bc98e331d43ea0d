package com.ibm.optx.cps.dmn.config;

import com.ibm.optx.shared.solution.config.Property;
import com.ibm.optx.shared.solution.config.impl.ConceptI;
import com.ibm.optx.shared.solution.config.impl.PropertyI;

import java.net.URI;

/*
 * Nested concept and report types of the complex project scheduling domain,
 * each with its property constants and a singleton instance.
 */
public class Concept extends ConceptI {

	public static class DomainSpecificConcept extends Concept {
		public static final DomainSpecificConcept SINGLETON = new DomainSpecificConcept();
		
		protected DomainSpecificConcept() {
			super(URI.create("http://www.ibm.com/asf/base/asf_domain_1.0#DomainSpecificConcept"), "DomainSpecificConcept", "DomainSpecificConcept", (Concept[])null);
		}
	}
	
	public static class Parameters extends Concept {
		public static final Parameters SINGLETON = new Parameters();
		
		protected Parameters() {
			super(URI.create("http://www.ibm.com/asf/base/asf_domain_1.0#Parameters"), "Parameters", "Parameters", (Concept[])null);
		}
	}
	
	public static class ParameterConcept extends Concept {
		public static final ParameterConcept SINGLETON = new ParameterConcept();
		
		protected ParameterConcept() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ParameterContext"), "ParameterConcept", "Parameter Concept", CPSConcept.SINGLETON);
		}
	}
	
	public static class Schedule extends Concept {
		public static final Schedule SINGLETON = new Schedule();
		
		protected Schedule() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#Schedule"), "Schedule", "Schedule", SolutionConcept.SINGLETON);
		}
	}
	
	public static class SynchronizationConcept extends Concept {
		public static final SynchronizationConcept SINGLETON = new SynchronizationConcept();
		
		protected SynchronizationConcept() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#Synchronization"), "SynchronizationConcept", "Synchronization Concept", CPSConcept.SINGLETON);
		}
	}
	
	public static class BreakdownAllocationKPIReport extends Concept {
		public static final Property dayInMonth = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#dayinmonth", "dayInMonth", "day in month");
		public static final Property year = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#year", "year", "year");
		public static final Property dayInYear = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#dayinyear", "dayInYear", "day in year");
		public static final Property weekInYear = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#weekinyear", "weekInYear", "week in year");
		public static final Property poolAllocationCost = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#poolallocationcost", "poolAllocationCost", "pool allocation cost");
		public static final Property allocationCost = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#allocationcost3", "allocationCost", "allocation cost");
		public static final Property monthInYear = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#monthinyear", "monthInYear", "month in year");
		public static final Property fcResourceAllocationCost = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#fcresourceallocationcost", "fcResourceAllocationCost", "fc resource allocation cost");
		public static final Property individualIndex = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#individualindex3", "individualIndex", "individual index");
		public static final Property endDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#enddate3", "endDate", "end date");
		public static final Property startDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#startdate2", "startDate", "start date");
		public static final Property pool = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool20", "pool", "pool");
		public static final Property finiteCapacityResource = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#finitecapacityresource4", "finiteCapacityResource", "finite capacity resource");
		public static final Property task = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task11", "task", "task");
		public static final Property skill = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#skill12", "skill", "skill");

		public static final BreakdownAllocationKPIReport SINGLETON = new BreakdownAllocationKPIReport();
		
		protected BreakdownAllocationKPIReport() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#BreakdownAllocationKPIReport"), "BreakdownAllocationKPIReport", "Breakdown Allocation KPI Report", TaskKPIReport.SINGLETON);
		}
	}
	
	public static class CPSConcept extends Concept {
		public static final CPSConcept SINGLETON = new CPSConcept();
		
		protected CPSConcept() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#CPSContext"), "CPSConcept", "CPS  Concept", DomainSpecificConcept.SINGLETON);
		}
	}
	
	public static class CapacitySmoothingParameters extends Concept {
		public static final Property correctionFactor = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#CorrectionFactor", "correctionFactor", "correction factor");
		public static final Property movingAveragePeriodsAfter = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#MovingAveragePeriodsAfter", "movingAveragePeriodsAfter", "moving average periods after");
		public static final Property endDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#enddate2", "endDate", "end date");
		public static final Property minimumPercentOfGlobalAverage = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#MinimumPercentOfGlobalAverage", "minimumPercentOfGlobalAverage", "minimum percent of global average");
		public static final Property considerMaxRequest = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ConsiderMaxRequest", "considerMaxRequest", "consider max request");
		public static final Property movingAverageWeightCurrentPeriod = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#MovingAverageWeightCurrentPeriod", "movingAverageWeightCurrentPeriod", "moving average weight current period");
		public static final Property movingAveragePeriodsBefore = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#MovingAveragePeriodsBefore", "movingAveragePeriodsBefore", "moving average periods before");
		public static final Property startDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#startdate", "startDate", "start date");
		public static final Property breaksCalendar = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#BreaksCalendar", "breaksCalendar", "breaks calendar");

		public static final CapacitySmoothingParameters SINGLETON = new CapacitySmoothingParameters();
		
		protected CapacitySmoothingParameters() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#CapacitySmoothingParameter"), "CapacitySmoothingParameters", "Capacity  Smoothing  Parameters", Parameters.SINGLETON);
		}
	}
	
	public static class CheckerConcept extends Concept {
		public static final CheckerConcept SINGLETON = new CheckerConcept();
		
		protected CheckerConcept() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#CheckerContext"), "CheckerConcept", "Checker Concept", CPSConcept.SINGLETON);
		}
	}
	
	public static class ActivitiesSynchronization extends Concept {
		public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description4", "description", "description");
		public static final Property relativeDelay = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#relativeDelay2", "relativeDelay", "relative delay");
		public static final Property absoluteDelay = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#absoluteDelay3", "absoluteDelay", "absolute delay");
		public static final Property delayIsPositive = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#delayIsPositive2", "delayIsPositive", "delay is positive");
		public static final Property originActivity = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#originactivity", "originActivity", "origin activity");
		public static final Property synchronizationType = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#synchronizationType2", "synchronizationType", "synchronization type");
		public static final Property targetActivity = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#targetactivity", "targetActivity", "target activity");

		public static final ActivitiesSynchronization SINGLETON = new ActivitiesSynchronization();
		
		protected ActivitiesSynchronization() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#CommonSynchronization"), "ActivitiesSynchronization", "Activities Synchronization", SynchronizationConcept.SINGLETON);
		}
	}
	
	public static class Conflict extends Concept {
		public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#id5","id","id");
		public static final Property constraint = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#constraint","constraint","constraint");
		public static final Property finiteCapacityResource = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#finiteCapacityResource5","finiteCapacityResource","finite capacity resource");
		public static final Property pool = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool10","pool","pool");
		public static final Property targetModule = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#targetModule4","targetModule","target module");
		public static final Property task = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task17","task","task");

		public static final Conflict SINGLETON = new Conflict();
		
		protected Conflict() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#Conflict"), "Conflict", "Conflict", CheckerConcept.SINGLETON);
		}
	}
	
	public static class CriticalPathInfo extends Concept {		
		public static final Property startMin = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#startMin","startMin","start min");
		public static final Property backwardEnd = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#backwardEnd","backwardEnd","backward end");
		public static final Property freedomDuration = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#freedomDuration","freedomDuration","freedom duration");
		public static final Property isCritical = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isCritical","isCritical","is critical");
		public static final Property backwardStart = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#backwardStart","backwardStart","backward start");
		public static final Property task = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task22","task","task");

		public static final CriticalPathInfo SINGLETON = new CriticalPathInfo();
	
		protected CriticalPathInfo() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#CriticalPathInfo"), "CriticalPathInfo", "Critical Path Info", Schedule.SINGLETON);
		}
	}
	
	public static class CurrentMaintenanceCounter extends Concept {
		public static final Property operationCounter = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#operationcounter3", "operationCounter", "operation counter");
		public static final Property individualIndex = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#individualindex7", "individualIndex", "individual index");
		public static final Property elapsedTime = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#elapsedtime2", "elapsedTime", "elapsed time");
		public static final Property operationTime = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#operationtime3", "operationTime", "operation time");
		public static final Property pool = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool28", "pool", "pool");
		
		public static final CurrentMaintenanceCounter SINGLETON = new CurrentMaintenanceCounter();
		
		protected CurrentMaintenanceCounter() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#CurrentMaintenanceCounter"), "CurrentMaintenanceCounter", "Current Maintenance Counter", CyclicMaintenanceConcept.SINGLETON);
		}
	}
	
	public static class CustomProperties extends Concept {
		public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#id7", "id", "id");
		public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description2", "description", "description");
		public static final Property value = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#value", "value", "value");

		public static final CustomProperties SINGLETON = new CustomProperties();
		
		protected CustomProperties() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#CustomProperties"), "CustomProperties", "Custom Properties", ParameterConcept.SINGLETON);
		}
	}
	
	public static class CyclicMaintenanceConcept extends Concept {
		public static final CyclicMaintenanceConcept SINGLETON = new CyclicMaintenanceConcept();
		
		protected CyclicMaintenanceConcept() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#CyclicConcept"), "CyclicMaintenanceConcept", "Cyclic Maintenance Concept", CPSConcept.SINGLETON);
		}
	}
	
	public static class CyclicMaintenanceTaskType extends Concept {
		public static final Property operationCounterLimit = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#operationcounterlimit","operationCounterLimit","operation counter limit");
		public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#id2","id","id");
		public static final Property longName = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#longname5","longName","long name");
		public static final Property operationTimeLimit = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#operationtimelimit","operationTimeLimit","operation time limit");
		public static final Property resets = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#resets","resets","resets");
		public static final Property elapsedTimeLimit = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#elapsedtimelimit","elapsedTimeLimit","elapsed time limit");
		public static final Property fixedDuration = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#fixedduration2","fixedDuration","fixed duration");
		public static final Property transitionTypes = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#transitiontypes","transitionTypes","transition types");
		public static final Property pool = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool24","pool","pool");
		public static final Property calendar = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#calendar","calendar","calendar");
		
		public static final CyclicMaintenanceTaskType SINGLETON = new CyclicMaintenanceTaskType();
		
		protected CyclicMaintenanceTaskType() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#CyclicMaintenanceTaskType"), "CyclicMaintenanceTaskType", "Cyclic Maintenance Task Type", CyclicMaintenanceConcept.SINGLETON);
		}
	}
	
}
