package com.ibm.optx.cps.dmn.config;

import com.ibm.optx.shared.solution.config.Property;
import com.ibm.optx.shared.solution.config.impl.ConceptI;
import com.ibm.optx.shared.solution.config.impl.PropertyI;

import java.net.URI;

public class Concept extends ConceptI {

	public static class ActivityConcept extends Concept {
		public static final Concept.ActivityConcept SINGLETON = new ActivityConcept();
		protected ActivityConcept() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ActivityContext"), "ActivityConcept", "Activity Concept", CPSConcept.SINGLETON);
		}
	}
	
	public static class CyclicMaintenanceConcept extends Concept {
		public static final Concept.CyclicMaintenanceConcept SINGLETON = new CyclicMaintenanceConcept();
		protected CyclicMaintenanceConcept() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#CyclicConcept"), "CyclicMaintenanceConcept", "Cyclic Maintenance Concept", CPSConcept.SINGLETON);
		}
	}
	
	public static class ResourceConcept extends Concept {
		public static final Concept.ResourceConcept SINGLETON = new ResourceConcept();
		protected ResourceConcept() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ResourceContext"), "ResourceConcept", "Resource Concept", CPSConcept.SINGLETON);
		}
	}
	
	public static class SolutionConcept extends Concept {
		public static final Concept.SolutionConcept SINGLETON = new SolutionConcept();
		protected SolutionConcept() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#SolutionContext"), "SolutionConcept", "Solution Concept", CPSConcept.SINGLETON);
		}
	}
	
	public static class KPIReport extends Concept {
		public static final Property  dayInMonth=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#dayinmonth","dayInMonth","day in month");
		public static final Property  year=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#year","year","year");
		public static final Property  dayInYear=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#dayinyear","dayInYear","day in year");
		public static final Property  weekInYear=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#weekinyear","weekInYear","week in year");
		public static final Property  monthInYear=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#monthinyear","monthInYear","month in year");

		public static final Concept.KPIReport SINGLETON = new KPIReport();
		protected KPIReport() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#KPIReport"), "KPIReport", "KPI Report", SolutionConcept.SINGLETON);
		}
	}
	
	public static class Location extends Concept {
		public static final Property  country=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#country","country","country");
		public static final Property  description=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description16","description","description");
		public static final Property  longitude=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#longitude","longitude","longitude");
		public static final Property  longName=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#longname6","longName","long name");
		public static final Property  id=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#id12","id","id");
		public static final Property  address=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#address","address","address");
		public static final Property  latitude=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#latitude","latitude","latitude");

		public static final Concept.Location SINGLETON = new Location();
		protected Location() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#Location"), "Location", "Location", ActivityConcept.SINGLETON);
		}
	}
	
	public static class MaintenanceSiteFCResourceRequest extends Concept {
		public static final Property  quantityRequestedByMaintenance=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#quantityrequestedbymaintenance","quantityRequestedByMaintenance","quantity requested by maintenance");
		public static final Property  transitionType=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#transitiontype1","transitionType","transition type");
		public static final Property  maintenanceType=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#maintenancetype1","maintenanceType","maintenance type");
		public static final Property  resource=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#resource","resource","resource");

		public static final Concept.MaintenanceSiteFCResourceRequest SINGLETON = new MaintenanceSiteFCResourceRequest();
		protected MaintenanceSiteFCResourceRequest() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#MaintenanceSiteFCResourceRequest"), "MaintenanceSiteFCResourceRequest", "Maintenance Site FC Resource Request", CyclicMaintenanceConcept.SINGLETON);
		}
	}
	
	public static class Module extends Concept {
		public static final Property  inactive=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#inactive","inactive","inactive");
		public static final Property  internalData=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#internaldata","internalData","internal data");
		public static final Property  tasksAllDoneOrNone=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#tasksAllDoneOrNone","tasksAllDoneOrNone","tasks all done or none");
		public static final Property  setupTime=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#setupTime","setupTime","setup time");
		public static final Property  childrenAreAlternative=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#childrenAreAlternative","childrenAreAlternative","children are alternative");
		public static final Property  longName=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#longname","longName","long name");
		public static final Property  setupCost=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#setupCost","setupCost","setup cost");
		public static final Property  iterativePriority=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#iterativepriority","iterativePriority","iterative priority");
		public static final Property  latestEndDate=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#latestEndDate2","latestEndDate","latest end date");
		public static final Property  earlinessCost=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#earlinessCost2","earlinessCost","earliness cost");
		public static final Property  tardinessCost=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#tardinessCost2","tardinessCost","tardiness cost");
		public static final Property  earliestStartDate=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#earliestStartDate2","earliestStartDate","earliest start date");
		public static final Property  id=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#id11","id","id");
		public static final Property  description=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description10","description","description");
		public static final Property  targetModulesSynchronizations=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#targetmodulessynchronizations","targetModulesSynchronizations","target modules synchronizations");
		public static final Property  subModules=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#submodules","subModules","sub modules");
		public static final Property  tasks=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#tasks","tasks","tasks");
		public static final Property  originModulesSynchronizations=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#originmodulessynchronizations","originModulesSynchronizations","origin modules synchronizations");
		public static final Property  project=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#project2","project","project");
		public static final Property  parentModule=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#parentModule","parentModule","parent module");
		public static final Property  targetTaskModuleSynchronizations=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#targettaskmodulesynchronizations","targetTaskModuleSynchronizations","target task module synchronizations");

		public static final Concept.Module SINGLETON = new Module();
		protected Module() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#Module"), "Module", "Module", ActivityWithTimeWindow.SINGLETON);
		}
	}
	
	public static class ModuleDiscreteResourceRequest extends Concept {
		public static final Property  quantity=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#quantity6","quantity","quantity");
		public static final Property  module=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#module3","module","module");

		public static final Concept.ModuleDiscreteResourceRequest SINGLETON = new ModuleDiscreteResourceRequest();
		protected ModuleDiscreteResourceRequest() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ModuleDiscreteResourceRequest"), "ModuleDiscreteResourceRequest", "Module Discrete Resource Request", ModuleResourceRequest.SINGLETON);
		}
	}
	
	public static class ModuleFCResourceRequest extends Concept {
		public static final Property  quantity=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#quantity6","quantity","quantity");
		public static final Property  module=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#module3","module","module");
		public static final Property  finiteCapacityResource=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#finitecapacityresource","finiteCapacityResource","finite capacity resource");

		public static final Concept.ModuleFCResourceRequest SINGLETON = new ModuleFCResourceRequest();
		protected ModuleFCResourceRequest() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ModuleFCResourceRequest"), "ModuleFCResourceRequest", "Module FC Resource Request", ModuleDiscreteResourceRequest.SINGLETON);
		}
	}
	
	public static class ModulePoolResourceRequest extends Concept {
		public static final Property  quantity=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#quantity6","quantity","quantity");
		public static final Property  module=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#module3","module","module");
		public static final Property  skill=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#skill9","skill","skill");
		public static final Property  pool=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool16","pool","pool");

		public static final Concept.ModulePoolResourceRequest SINGLETON = new ModulePoolResourceRequest();
		protected ModulePoolResourceRequest() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ModulePoolResourceRequest"), "ModulePoolResourceRequest", "Module Pool Resource Request", ModuleDiscreteResourceRequest.SINGLETON);
		}
	}
	
	public static class ModuleResourceRequest extends Concept {
		public static final Property  module=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#module3","module","module");

		public static final Concept.ModuleResourceRequest SINGLETON = new ModuleResourceRequest();
		protected ModuleResourceRequest() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ModuleResourceRequest"), "ModuleResourceRequest", "Module Resource Request", ResourceConcept.SINGLETON);
		}
	}
	
	public static class ModuleTimeWindowViolation extends Concept {
		public static final Property  endDate=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#endDate8","endDate","end date");
		public static final Property  startDate=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#startDate8","startDate","start date");
		public static final Property  onBackwardSchedule=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#onbackwardschedule","onBackwardSchedule","on backward schedule");
		public static final Property  latestEndDate=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#latestEndDate","latestEndDate","latest end date");
		public static final Property  description=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description11","description","description");
		public static final Property  earliestStartDate=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#earliestStartDate","earliestStartDate","earliest start date");
		public static final Property  isRelaxed=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isrelaxed","isRelaxed","is relaxed");
		public static final Property  task=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#Task2","task","task");
		public static final Property  module=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#module","module","module");

		public static final Concept.ModuleTimeWindowViolation SINGLETON = new ModuleTimeWindowViolation();
		protected ModuleTimeWindowViolation() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ModuleTimeWindowViolation"), "ModuleTimeWindowViolation", "Module Time Window Violation", TimeWindowViolation.SINGLETON);
		}
	}
	
	public static class ModulesSynchronization extends Concept {
		public static final Property  description=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description4","description","description");
		public static final Property  relativeDelay=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#relativeDelay2","relativeDelay","relative delay");
		public static final Property  absoluteDelay=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#absoluteDelay3","absoluteDelay","absolute delay");
		public static final Property  delayIsPositive=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#delayIsPositive2","delayIsPositive","delay is positive");
		public static final Property  originActivity=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#originactivity","originActivity","origin activity");
		public static final Property  synchronizationType=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#synchronizationType2","synchronizationType","synchronization type");
		public static final Property  targetModule=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#targetModule","targetModule","target module");
		public static final Property  originModule=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#originModule","originModule","origin module");
		public static final Property  targetActivity=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#targetactivity","targetActivity","target activity");

		public static final Concept.ModulesSynchronization SINGLETON = new ModulesSynchronization();
		protected ModulesSynchronization() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ModulesSynchronization"), "ModulesSynchronization", "Modules Synchronization", ActivitiesSynchronization.SINGLETON);
		}
	}
	
}
