package com.ibm.optx.cps.dmn.config;

import com.ibm.optx.shared.solution.config.Property;
import com.ibm.optx.shared.solution.config.impl.ConceptI;
import com.ibm.optx.shared.solution.config.impl.PropertyI;

import java.net.URI;

/*
 * Concept singletons and their properties for the complex project scheduling
 * domain: activities, tasks, synchronizations, violations and transition data.
 */
public class Concept extends ConceptI
{
  public static class ActivityConcept
  extends Concept
  {
    public final static ActivityConcept SINGLETON = new ActivityConcept();

    protected ActivityConcept()
    {
      super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ActivityContext"), "ActivityConcept", "Activity Concept", CPSConcept.SINGLETON);
    }
  }

  public static class CPSConcept
  extends Concept
  {
    public final static CPSConcept SINGLETON = new CPSConcept();

    protected CPSConcept()
    {
      super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#CPSContext"), "CPSConcept", "CPS  Concept", DomainSpecificConcept.SINGLETON);
    }
  }

  public static class CheckerConcept
  extends Concept
  {
    public final static CheckerConcept SINGLETON = new CheckerConcept();

    protected CheckerConcept()
    {
      super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#CheckerContext"), "CheckerConcept", "Checker Concept", CPSConcept.SINGLETON);
    }
  }

  public static class Schedule
  extends Concept
  {
    public final static Schedule SINGLETON = new Schedule();

    protected Schedule()
    {
      super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#Schedule"), "Schedule", "Schedule", SolutionConcept.SINGLETON);
    }
  }

  public static class TaskType
  extends Concept
  {
    public final static Property isOptional = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isOptional", "isOptional", "is optional");
    public final static Property baseAllocationCost = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#baseAllocationCost", "baseAllocationCost", "base allocation cost");
    public final static Property unperformedPenaltyCost = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#unperformedPenaltyCost", "unperformedPenaltyCost", "unperformed penalty cost");
    public final static Property longName = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#longName3", "longName", "long name");
    public final static Property earlinessCost = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#earlinessCost", "earlinessCost", "earliness cost");
    public final static Property id = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#id4", "id", "id");
    public final static Property tardinessCost = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#tardinessCost", "tardinessCost", "tardiness cost");
    public final static Property isBreakable = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isBreakable", "isBreakable", "is breakable");
    public final static Property maintenanceType = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#maintenancetype2", "maintenanceType", "maintenance type");
    public final static Property breaksCalendar = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#breaksCalendar3", "breaksCalendar", "breaks calendar");
    public final static TaskType SINGLETON = new TaskType();

    protected TaskType()
    {
      super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#TaskType"), "TaskType", "Task Type", ActivityConcept.SINGLETON);
    }
  }

  public static class TasksSynchronization
  extends Concept
  {
    public final static Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description4", "description", "description");
    public final static Property relativeDelay = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#relativeDelay2", "relativeDelay", "relative delay");
    public final static Property absoluteDelay = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#absoluteDelay3", "absoluteDelay", "absolute delay");
    public final static Property delayIsPositive = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#delayIsPositive2", "delayIsPositive", "delay is positive");
    public final static Property originActivity = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#originactivity", "originActivity", "origin activity");
    public final static Property synchronizationType = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#synchronizationType2", "synchronizationType", "synchronization type");
    public final static Property originTask = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#originTask", "originTask", "origin task");
    public final static Property targetActivity = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#targetactivity", "targetActivity", "target activity");
    public final static Property targetTask = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#targetTask", "targetTask", "target task");
    public final static TasksSynchronization SINGLETON = new TasksSynchronization();

    protected TasksSynchronization()
    {
      super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#TasksSynchronization"), "TasksSynchronization", "Tasks Synchronization", ActivitiesSynchronization.SINGLETON);
    }
  }

  public static class TasksSynchronizationViolation
  extends Concept
  {
    public final static Property onBackwardSchedule = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#onbackwardschedule", "onBackwardSchedule", "on backward schedule");
    public final static Property relativeDelay = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#relativeDelay3", "relativeDelay", "relative delay");
    public final static Property delayIsPositive = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#delayIsPositive3", "delayIsPositive", "delay is positive");
    public final static Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description11", "description", "description");
    public final static Property absoluteDelay = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#absoluteDelay4", "absoluteDelay", "absolute delay");
    public final static Property isRelaxed = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isrelaxed", "isRelaxed", "is relaxed");
    public final static Property synchronizationType = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#synchronizationType3", "synchronizationType", "synchronization type");
    public final static Property originTask = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#originTask3", "originTask", "origin task");
    public final static Property targetTask = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#targetTask3", "targetTask", "target task");
    public final static TasksSynchronizationViolation SINGLETON = new TasksSynchronizationViolation();

    protected TasksSynchronizationViolation()
    {
      super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#TasksSynchronizationViolation"), "TasksSynchronizationViolation", "Tasks Synchronization Violation", SynchronizationViolation.SINGLETON);
    }
  }

  public static class TimeWindowViolation
  extends Concept
  {
    public final static Property endDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#endDate8", "endDate", "end date");
    public final static Property startDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#startDate8", "startDate", "start date");
    public final static Property onBackwardSchedule = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#onbackwardschedule", "onBackwardSchedule", "on backward schedule");
    public final static Property latestEndDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#latestEndDate", "latestEndDate", "latest end date");
    public final static Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description11", "description", "description");
    public final static Property earliestStartDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#earliestStartDate", "earliestStartDate", "earliest start date");
    public final static Property isRelaxed = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isrelaxed", "isRelaxed", "is relaxed");
    public final static Property task = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#Task2", "task", "task");
    public final static TimeWindowViolation SINGLETON = new TimeWindowViolation();

    protected TimeWindowViolation()
    {
      super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#TimeWindowViolation"), "TimeWindowViolation", "Time Window Violation", Violation.SINGLETON);
    }
  }

  public static class TransitionData
  extends Concept
  {
    public final static Property transitionEndType = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#transitionendtype", "transitionEndType", "transition end type");
    public final static Property transitionTime = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#transitiontime", "transitionTime", "transition time");
    public final static Property transitionCost = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#transitioncost", "transitionCost", "transition cost");
    public final static Property transitionStartType = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#transitionstarttype", "transitionStartType", "transition start type");
    public final static TransitionData SINGLETON = new TransitionData();

    protected TransitionData()
    {
      super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#TransitionData"), "TransitionData", "Transition Data", ActivityConcept.SINGLETON);
    }
  }

  public static class TransitionTypeSkillRequest
  extends Concept
  {
    public final static Property transitionTypes = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#TransitionTypes", "transitionTypes", "transition Types");
    public final static Property active = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#active2", "active", "active");
    public final static Property priorityLevel = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#prioritylevel3", "priorityLevel", "priority level");
    public final static Property durationMax = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#durationmax", "durationMax", "duration max");
    public final static Property durationMin = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#durationmin", "durationMin", "duration min");
    public final static Property pool = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool23", "pool", "pool");
    public final static Property skill = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#skill14", "skill", "skill");
    public final static TransitionTypeSkillRequest SINGLETON = new TransitionTypeSkillRequest();

    protected TransitionTypeSkillRequest()
    {
      super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#TransitionTypeSkillRequest"), "TransitionTypeSkillRequest", "Transition Type Skill Request", SkillRequest.SINGLETON);
    }
  }

  public static class UnperformedTask
  extends Concept
  {
    public final static Property task = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task27", "task", "task");
    public final static UnperformedTask SINGLETON = new UnperformedTask();

    protected UnperformedTask()
    {
      super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#UnperformedTask"), "UnperformedTask", "Unperformed Task", Schedule.SINGLETON);
    }
  }

  public static class UserRequestConcept
  extends Concept
  {
    public final static UserRequestConcept SINGLETON = new UserRequestConcept();

    protected UserRequestConcept()
    {
      super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#UserRequestContext"), "UserRequestConcept", "User Request Concept", CPSConcept.SINGLETON);
    }
  }

  public static class UserRequestViolation
  extends Concept
  {
    public final static Property onBackwardSchedule = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#onbackwardschedule", "onBackwardSchedule", "on backward schedule");
    public final static Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description11", "description", "description");
    public final static Property isRelaxed = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isrelaxed", "isRelaxed", "is relaxed");
    public final static Property task = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task", "task", "task");
    public final static Property requestType = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#requesttype3", "requestType", "request type");
    public final static UserRequestViolation SINGLETON = new UserRequestViolation();

    protected UserRequestViolation()
    {
      super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#UserRequestViolation"), "UserRequestViolation", "User Request Violation", Violation.SINGLETON);
    }
  }

  public static class Violation
  extends Concept
  {
    public final static Property onBackwardSchedule = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#onbackwardschedule", "onBackwardSchedule", "on backward schedule");
    public final static Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description11", "description", "description");
    public final static Property isRelaxed = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isrelaxed", "isRelaxed", "is relaxed");
    public final static Violation SINGLETON = new Violation();

    protected Violation()
    {
      super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#Violation"), "Violation", "Violation", CheckerConcept.SINGLETON);
    }
  }
}
