package com.ibm.optx.cps.dmn.config;

import com.ibm.optx.shared.solution.config.Property;
import com.ibm.optx.shared.solution.config.impl.ConceptI;
import com.ibm.optx.shared.solution.config.impl.PropertyI;

import java.net.URI;

public class Concept extends ConceptI {
  // --- Concepts
  /**
   * represents Activities - the entities being scheduled
   */
  static public class ActivityConcept extends Concept {

    public static final ActivityConcept SINGLETON = new ActivityConcept();

    protected ActivityConcept() {
      super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ActivityContext"), "ActivityConcept", "Activity Concept", CPSConcept.SINGLETON);
    }
  }

  /**
   * Master activity class from which activity types inherit. This contains data that is common for activity types
   */
  static public class BaseActivity extends Concept {

    public static final Property longName = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#longname", "longName", "long name");
    public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#id11", "id", "id");

    public static final BaseActivity SINGLETON = new BaseActivity();

    protected BaseActivity() {
      super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#BaseActivity"), "BaseActivity", "Base Activity", ActivityConcept.SINGLETON);
    }
  }

  /**
   * the CPSContext concept
   */
  static public class CPSConcept extends Concept {

    public static final CPSConcept SINGLETON = new CPSConcept();

    protected CPSConcept() {
      super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#CPSContext"), "CPSConcept", "CPS  Concept", DomainSpecificConcept.SINGLETON);
    }
  }

  /**
   * base schedule concept
   */
  static public class Schedule extends Concept {

    public static final Schedule SINGLETON = new Schedule();

    protected Schedule() {
      super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#Schedule"), "Schedule", "Schedule", SolutionConcept.SINGLETON);
    }
  }

  /**
   * represents finite capacity resource violations
   */
  static public class FiniteCapacityResourceViolation extends Concept {

    public static final Property onBackwardSchedule = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#onbackwardschedule", "onBackwardSchedule", "on backward schedule");
    public static final Property startDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#startDate6", "startDate", "start date");
    public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description11", "description", "description");
    public static final Property capacity = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#capacity4", "capacity", "capacity");
    public static final Property endDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#endDate6", "endDate", "end date");
    public static final Property isRelaxed = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isrelaxed", "isRelaxed", "is relaxed");
    public static final Property requiredCapacity = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#requiredCapacity3", "requiredCapacity", "required capacity");
    public static final Property finiteCapacityResource = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#finiteCapacityResource4", "finiteCapacityResource", "finite capacity resource");

    public static final FiniteCapacityResourceViolation SINGLETON = new FiniteCapacityResourceViolation();

    protected FiniteCapacityResourceViolation() {
      super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#FiniteCapacityResourceViolation"), "FiniteCapacityResourceViolation", "Finite Capacity Resource Violation", ResourceViolation.SINGLETON);
    }
  }

  /**
   * represents a forbidden transition from one module to another
   */
  static public class ForbiddenModuleTransition extends Concept {

    public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description1", "description", "description");
    public static final Property active = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#active33", "active", "active");
    public static final Property toModule = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#tomodule", "toModule", "to module");
    public static final Property fromModule = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#frommodule", "fromModule", "from module");
    public static final Property pool = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool1", "pool", "pool");

    public static final ForbiddenModuleTransition SINGLETON = new ForbiddenModuleTransition();

    protected ForbiddenModuleTransition() {
      super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ForbiddenModuleTransition"), "ForbiddenModuleTransition", "Forbidden Module Transition", ActivityConcept.SINGLETON);
    }
  }

  /**
   * Represents a discrete resource that belongs to a resource pool.
   */
  static public class IndividualResource extends Concept {

    public static final Property longName = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#longName2", "longName", "long name");
    public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#id13", "id", "id");
    public static final Property internalData = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#internalData5", "internalData", "internal data");
    public static final Property displaySubPool = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#displaySubPool", "displaySubPool", "display sub pool");
    public static final Property activationCost = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#activationcost", "activationCost", "activation cost");
    public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description6", "description", "description");
    public static final Property individualIndex = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#individualIndex", "individualIndex", "individual index");
    public static final Property pool = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool", "pool", "pool");
    public static final Property calendar = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#calendar6", "calendar", "calendar");

    public static final IndividualResource SINGLETON = new IndividualResource();

    protected IndividualResource() {
      super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#IndividualResource"), "IndividualResource", "Individual Resource", Resource.SINGLETON);
    }
  }

  /**
   * Represents an individual resource performing tasks in a given sequence
   */
  static public class IndividualResourceAssignment extends Concept {

    public static final Property individualIndex = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#individualIndex10", "individualIndex", "individual index");
    public static final Property sequenceIndex = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#sequenceIndex", "sequenceIndex", "sequence index");
    public static final Property task = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task23", "task", "task");
    public static final Property skill = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#skill6", "skill", "skill");
    public static final Property pool = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool13", "pool", "pool");

    public static final IndividualResourceAssignment SINGLETON = new IndividualResourceAssignment();

    protected IndividualResourceAssignment() {
      super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#IndividualResourceAssignment"), "IndividualResourceAssignment", "Individual Resource Assignment", Schedule.SINGLETON);
    }
  }

  /**
   * Represents a violation of an Individual Resource Calendar
   */
  static public class IndividualResourceCalendarViolation extends Concept {

    public static final Property onBackwardSchedule = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#onbackwardschedule", "onBackwardSchedule", "on backward schedule");
    public static final Property startDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#startDate6", "startDate", "start date");
    public static final Property individualIndex = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#individualIndex5", "individualIndex", "individual index");
    public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description11", "description", "description");
    public static final Property endDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#endDate6", "endDate", "end date");
    public static final Property isRelaxed = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isrelaxed", "isRelaxed", "is relaxed");
    public static final Property pool = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool6", "pool", "pool");

    public static final IndividualResourceCalendarViolation SINGLETON = new IndividualResourceCalendarViolation();

    protected IndividualResourceCalendarViolation() {
      super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#IndividualResourceCalendarViolation"), "IndividualResourceCalendarViolation", "Individual Resource Calendar Violation", ResourceViolation.SINGLETON);
    }
  }

  /**
   * Represents an overlap violation of an individual resource between an origin and a target task
   */
  static public class IndividualResourceOverlapViolation extends Concept {

    public static final Property onBackwardSchedule = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#onbackwardschedule", "onBackwardSchedule", "on backward schedule");
    public static final Property startDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#startDate6", "startDate", "start date");
    public static final Property individualIndex = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#individualIndex4", "individualIndex", "individual index");
    public static final Property observedTransitionTime = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#observedtransitiontime", "observedTransitionTime", "observed transition time");
    public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description11", "description", "description");
    public static final Property endDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#endDate6", "endDate", "end date");
    public static final Property expectedTransitionTime = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#expectedtransitiontime", "expectedTransitionTime", "expected transition time");
    public static final Property isRelaxed = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isrelaxed", "isRelaxed", "is relaxed");
    public static final Property pool = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool5", "pool", "pool");
    public static final Property targetTask = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#targetTask2", "targetTask", "target task");
    public static final Property originTask = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#originTask2", "originTask", "origin task");

    public static final IndividualResourceOverlapViolation SINGLETON = new IndividualResourceOverlapViolation();

    protected IndividualResourceOverlapViolation() {
      super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#IndividualResourceOverlapViolation"), "IndividualResourceOverlapViolation", "Individual Resource Overlap Violation", ResourceViolation.SINGLETON);
    }
  }

  /**
   * Input data of a task.
   */
  static public class InputTaskData extends Concept {

    public static final Property fixedDuration = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#fixedDuration1", "fixedDuration", "fixed Duration");
    public static final Property transitionStart = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#transitionStart", "transitionStart", "transitionStart");
    public static final Property longName = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#longname", "longName", "long name");
    public static final Property transitionEnd = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#transitionEnd", "transitionEnd", "transition End");
    public static final Property endDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#endDate1", "endDate", "end Date");
    public static final Property currentPoolIndex = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#currentPoolIndex", "currentPoolIndex", "current Pool Index");
    public static final Property startDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#startDate1", "startDate", "start Date");
    public static final Property preassignedPriorityLevel = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#preassignedPriorityLevel", "preassignedPriorityLevel", "preassigned Priority Level");
    public static final Property isPoolPreassigned = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isPoolPreassigned", "isPoolPreassigned", "is Pool Preassigned");
    public static final Property finiteCapacityResourceRequestQuantity = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#finiteCapacityResourceRequestQuantity", "finiteCapacityResourceRequestQuantity", "finite Capacity Resource Request Quantity");
    public static final Property poolRequestQuantity = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#poolRequestQuantity", "poolRequestQuantity", "pool Request Quantity");
    public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#id11", "id", "id");
    public static final Property individualPoolResourceId = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#individualresourceid", "individualPoolResourceId", "individual pool resource id");
    public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description3", "description", "description");
    public static final Property isTimePreassigned = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isTimePreassigned", "isTimePreassigned", "is Time Preassigned");
    public static final Property pool = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool29", "pool", "pool");
    public static final Property skill = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#skill15", "skill", "skill");
    public static final Property module = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#module4", "module", "module");
    public static final Property taskType = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#taskType1", "taskType", "task Type");
    public static final Property preassignedRequestType = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#preassignedRequestType", "preassignedRequestType", "preassigned Request Type");
    public static final Property finiteCapacityResource = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#finiteCapacityResource1", "finiteCapacityResource", "finite Capacity Resource");

    public static final InputTaskData SINGLETON = new InputTaskData();

    protected InputTaskData() {
      super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#InputTaskData"), "InputTaskData", "Input Task Data", BaseActivity.SINGLETON);
    }
  }

  /**
   * CPSContext sub concept
   */
  static public class JobPlanConcept extends Concept {

    public static final JobPlanConcept SINGLETON = new JobPlanConcept();

    protected JobPlanConcept() {
      super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#JobPlanContext"), "JobPlanConcept", "Job Plan Concept", CPSConcept.SINGLETON);
    }
  }

}
