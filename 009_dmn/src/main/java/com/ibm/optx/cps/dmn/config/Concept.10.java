package com.ibm.optx.cps.dmn.config;

import com.ibm.optx.shared.solution.config.Property;
import com.ibm.optx.shared.solution.config.impl.ConceptI;
import com.ibm.optx.shared.solution.config.impl.PropertyI;

import java.net.URI;

public class Concept extends ConceptI
{
    public static class BaseActivity extends Concept
    {
        public final static Property longName = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#longname"
            , "longName", "long name");
        public final static Property id = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#id11"
            , "id", "id");

        public final static BaseActivity SINGLETON = new BaseActivity();

        protected BaseActivity()
        {
            super(URI.create(
                        "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#BaseActivity")
                    , "BaseActivity", "Base Activity", ActivityConcept.SINGLETON);
        }
    }

    public static class CPSConcept extends Concept
    {
        public final static CPSConcept SINGLETON = new CPSConcept();

        protected CPSConcept()
        {
            super(URI.create(
                        "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#CPSContext")
                    , "CPSConcept", "CPS  Concept", DomainSpecificConcept.SINGLETON);
        }
    }

    public static class ParameterConcept extends Concept
    {
        public final static ParameterConcept SINGLETON = new ParameterConcept();

        protected ParameterConcept()
        {
            super(URI.create(
                        "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ParameterContext")
                    , "ParameterConcept", "Parameter Concept", CPSConcept.SINGLETON);
        }
    }

    public static class ResourceConcept extends Concept
    {
        public final static ResourceConcept SINGLETON = new ResourceConcept();

        protected ResourceConcept()
        {
            super(URI.create(
                        "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ResourceContext")
                    , "ResourceConcept", "Resource Concept", CPSConcept.SINGLETON);
        }
    }

    public static class RichActivity extends Concept
    {
        public final static Property internalData = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#internaldata"
            , "internalData", "internal data");
        public final static Property longName = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#longname"
            , "longName", "long name");
        public final static Property id = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#id11"
            , "id", "id");
        public final static Property description = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description10"
            , "description", "description");

        public final static RichActivity SINGLETON = new RichActivity();

        protected RichActivity()
        {
            super(URI.create(
                        "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#RichActivity")
                    , "RichActivity", "Rich Activity", BaseActivity.SINGLETON);
        }
    }

    public static class RunMode extends Concept
    {
        public final static Property id = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#id9"
            , "id", "id");
        public final static Property code = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#code"
            , "code", "code");

        public final static RunMode SINGLETON = new RunMode();

        protected RunMode()
        {
            super(URI.create(
                        "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#RunMode")
                    , "RunMode", "Run Mode", ParameterConcept.SINGLETON);
        }
    }

    public static class Schedule extends Concept
    {
        public final static Schedule SINGLETON = new Schedule();

        protected Schedule()
        {
            super(URI.create(
                        "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#Schedule")
                    , "Schedule", "Schedule", SolutionConcept.SINGLETON);
        }
    }

    public static class ScheduledTask extends Concept
    {
        public final static Property freeFloat = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#freeFloat"
            , "freeFloat", "free float");
        public final static Property totalFloat = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#totalFloat"
            , "totalFloat", "total float");
        public final static Property endDate = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#endDate14"
            , "endDate", "end date");
        public final static Property backwardStart = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#backwardStart2"
            , "backwardStart", "backward start");
        public final static Property backwardEnd = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#backwardEnd2"
            , "backwardEnd", "backward end");
        public final static Property startDate = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#startDate14"
            , "startDate", "start date");
        public final static Property task = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task26"
            , "task", "task");

        public final static ScheduledTask SINGLETON = new ScheduledTask();

        protected ScheduledTask()
        {
            super(URI.create(
                        "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ScheduledTask")
                    , "ScheduledTask", "Scheduled Task", Schedule.SINGLETON);
        }
    }

    public static class SharedSkillRequest extends Concept
    {
        public final static Property active = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#active2"
            , "active", "active");
        public final static Property priorityLevel = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#prioritylevel3"
            , "priorityLevel", "priority level");
        public final static Property quantity = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#quantity1"
            , "quantity", "quantity");
        public final static Property transitionStartType = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#transitionstarttype1"
            , "transitionStartType", "transition start type");
        public final static Property endTime = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#endtime1"
            , "endTime", "end time");
        public final static Property startTime = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#starttime"
            , "startTime", "start time");
        public final static Property pool = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool23"
            , "pool", "pool");
        public final static Property skill = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#skill14"
            , "skill", "skill");
        public final static Property module = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#module1"
            , "module", "module");

        public final static SharedSkillRequest SINGLETON = new SharedSkillRequest();

        protected SharedSkillRequest()
        {
            super(URI.create(
                        "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#SharedSkillRequest")
                    , "SharedSkillRequest", "Shared Skill Request", SkillRequest.SINGLETON);
        }
    }

    public static class Skill extends Concept
    {
        public final static Property longName = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#longname3"
            , "longName", "long name");
        public final static Property id = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#id18"
            , "id", "id");
        public final static Property internalData = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#internaldata3"
            , "internalData", "internal data");
        public final static Property description = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description12"
            , "description", "description");

        public final static Skill SINGLETON = new Skill();

        protected Skill()
        {
            super(URI.create(
                        "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#Skill")
                    , "Skill", "Skill", ResourceConcept.SINGLETON);
        }
    }

    public static class SkillRequest extends Concept
    {
        public final static Property active = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#active2"
            , "active", "active");
        public final static Property priorityLevel = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#prioritylevel3"
            , "priorityLevel", "priority level");
        public final static Property pool = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool23"
            , "pool", "pool");
        public final static Property skill = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#skill14"
            , "skill", "skill");

        public final static SkillRequest SINGLETON = new SkillRequest();

        protected SkillRequest()
        {
            super(URI.create(
                        "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#SkillRequest")
                    , "SkillRequest", "Skill Request", ResourceConcept.SINGLETON);
        }
    }

    public static class SkillTransitionAllocationWeight extends Concept
    {
        public final static Property allocationCostWeight = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#allocationCostWeight1"
            , "allocationCostWeight", "allocation Cost Weight");
        public final static Property transitionStartType = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#transitionstarttype3"
            , "transitionStartType", "transition start type");
        public final static Property skill = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#skill1"
            , "skill", "skill");

        public final static SkillTransitionAllocationWeight SINGLETON = new SkillTransitionAllocationWeight();

        protected SkillTransitionAllocationWeight()
        {
            super(URI.create(
                        "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#SkillTransitionAllocationWeight")
                    , "SkillTransitionAllocationWeight", "Skill Transition Allocation Weight",
                    ParameterConcept.SINGLETON);
        }
    }

    public static class SolutionConcept extends Concept
    {
        public final static SolutionConcept SINGLETON = new SolutionConcept();

        protected SolutionConcept()
        {
            super(URI.create(
                        "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#SolutionContext")
                    , "SolutionConcept", "Solution Concept", CPSConcept.SINGLETON);
        }
    }

    public static class SynchronizationConcept extends Concept
    {
        public final static SynchronizationConcept SINGLETON = new SynchronizationConcept();

        protected SynchronizationConcept()
        {
            super(URI.create(
                        "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#Synchronization")
                    , "SynchronizationConcept", "Synchronization Concept", CPSConcept.SINGLETON);
        }
    }

    public static class SynchronizationType extends Concept
    {
        public final static Property isOnOriginStart = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isOnOriginStart"
            , "isOnOriginStart", "is on origin start");
        public final static Property internalData = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#internalData2"
            , "internalData", "internal data");
        public final static Property isOnTargetStart = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isOnTargetStart"
            , "isOnTargetStart", "is on target start");
        public final static Property longName = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#longname1"
            , "longName", "long name");
        public final static Property id = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#id10"
            , "id", "id");
        public final static Property description = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description5"
            , "description", "description");

        public final static SynchronizationType SINGLETON = new SynchronizationType();

        protected SynchronizationType()
        {
            super(URI.create(
                        "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#SynchronizationType")
                    , "SynchronizationType", "Synchronization Type", SynchronizationConcept.SINGLETON);
        }
    }

    public static class SynchronizationViolation extends Concept
    {
        public final static Property onBackwardSchedule = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#onbackwardschedule"
            , "onBackwardSchedule", "on backward schedule");
        public final static Property description = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description11"
            , "description", "description");
        public final static Property isRelaxed = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isrelaxed"
            , "isRelaxed", "is relaxed");
        public final static Property synchronizationType = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#synchronizationType3"
            , "synchronizationType", "synchronization type");

        public final static SynchronizationViolation SINGLETON = new SynchronizationViolation();

        protected SynchronizationViolation()
        {
            super(URI.create(
                        "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#SynchronizationViolation")
                    , "SynchronizationViolation", "Synchronization Violation", Violation.SINGLETON);
        }
    }

    public static class Task extends Concept
    {
        public final static Property transitionStartType = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#TransitionStartType"
            , "transitionStartType", "transition start type");
        public final static Property internalData = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#internaldata4"
            , "internalData", "internal data");
        public final static Property longName = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#longname"
            , "longName", "long name");
        public final static Property id = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#id11"
            , "id", "id");
        public final static Property description = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description14"
            , "description", "description");
        public final static Property transitionEndType = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#TransitionEndType"
            , "transitionEndType", "transition end type");
        public final static Property fixedDuration = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#fixedDuration2"
            , "fixedDuration", "fixed duration");
        public final static Property criticalPathInfo = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#criticalpathinfo"
            , "criticalPathInfo", "critical path info");
        public final static Property actualAssignments = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#actualassignments"
            , "actualAssignments", "actual assignments");
        public final static Property preassignedTimes = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#preassignedTimes"
            , "preassignedTimes", "preassigned times");
        public final static Property module = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#module2"
            , "module", "module");
        public final static Property unperformed = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#unperformed"
            , "unperformed", "unperformed");
        public final static Property finiteCapacityResourceRequests = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#finitecapacityresourcerequests"
            , "finiteCapacityResourceRequests", "finite capacity resource requests");
        public final static Property targetTasksSynchronizations = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#targettaskssynchronizations"
            , "targetTasksSynchronizations", "target tasks synchronizations");
        public final static Property scheduledTime = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#scheduledtime"
            , "scheduledTime", "scheduled time");
        public final static Property poolResourceRequests = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#poolresourcerequests"
            , "poolResourceRequests", "pool resource requests");
        public final static Property actualTimes = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#actualTimes"
            , "actualTimes", "actual times");
        public final static Property taskType = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#taskType"
            , "taskType", "task type");
        public final static Property assignedPool = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#assignedPool"
            , "assignedPool", "assigned pool");
        public final static Property disabledFiniteCapacityResourceRequests = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#disabledfinitecapacityresourcerequests"
            , "disabledFiniteCapacityResourceRequests", "disabled finite capacity resource requests");
        public final static Property originTaskModuleSynchronisations = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#origintaskmodulesynchronisations"
            , "originTaskModuleSynchronisations", "origin task module synchronisations");
        public final static Property preassignedPoolResources = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#preassignedpoolresources"
            , "preassignedPoolResources", "preassigned pool resources");
        public final static Property originTasksSynchronizations = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#origintaskssynchronizations"
            , "originTasksSynchronizations", "origin tasks synchronizations");

        public final static Task SINGLETON = new Task();

        protected Task()
        {
            super(URI.create(
                        "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#Task")
                    , "Task", "Task", BaseActivity.SINGLETON);
        }
    }
}
