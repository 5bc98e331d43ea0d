package com.ibm.optx.cps.dmn.config;

import com.ibm.optx.shared.solution.config.Property;
import com.ibm.optx.shared.solution.config.impl.ConceptI;
import com.ibm.optx.shared.solution.config.impl.PropertyI;

import java.net.URI;

/**
 * Nested concept and property definitions for the complex project scheduling domain,
 * each with a singleton instance.
 */
public class Concept extends ConceptI {

    public static class AbstractUserRequest extends Concept {
        public static final Property priorityLevel = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#prioritylevel2", "priorityLevel", "priority level");
        public static final Property requestType = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#requesttype2", "requestType", "request type");
        public static final AbstractUserRequest SINGLETON = new AbstractUserRequest();

        protected AbstractUserRequest(){
            super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#AbstractUserRequest"), "AbstractUserRequest", "Abstract User Request", UserRequestConcept.SINGLETON);
        }
    }

    public static class SolutionConcept extends Concept {

        public static final SolutionConcept SINGLETON = new SolutionConcept();

        protected SolutionConcept(){
            super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#SolutionContext"), "SolutionConcept", "Solution Concept", CPSConcept.SINGLETON);
        }
    }


    public static class UserRequestConcept extends Concept {

        public static final UserRequestConcept SINGLETON = new UserRequestConcept();

        protected UserRequestConcept(){
            super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#UserRequestContext"), "UserRequestConcept", "User Request Concept", CPSConcept.SINGLETON);
        }
    }

    public static class PoolSkillTransitionIncompat extends Concept {
        public static final Property expirationDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#expirationdate", "expirationDate", "expiration date");
        public static final Property effectiveDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#effectivedate", "effectiveDate", "effective date");
        public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description15", "description", "description");
        public static final Property active = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#active", "active", "active");
        public static final Property transitionType = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#transitiontype2", "transitionType", "transition type");
        public static final Property skill = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#skill13", "skill", "skill");
        public static final Property pool = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool22", "pool", "pool");
        public static final PoolSkillTransitionIncompat SINGLETON = new PoolSkillTransitionIncompat();

        protected PoolSkillTransitionIncompat(){
            super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#PoolSkillTransitionIncompat"), "PoolSkillTransitionIncompat", "Pool Skill Transition Incompat", AbstractPoolResourceTaskIncompatibility.SINGLETON);
        }
    }

    public static class PreassignedPoolResource extends Concept {
        public static final Property priorityLevel = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#prioritylevel2", "priorityLevel", "priority level");
        public static final Property individualIndex = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#individualIndex8", "individualIndex", "individual index");
        public static final Property requestType = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#requesttype2", "requestType", "request type");
        public static final Property pool = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool11", "pool", "pool");
        public static final Property task = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task19", "task", "task");
        public static final Property skill = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#skill4", "skill", "skill");
        public static final PreassignedPoolResource SINGLETON = new PreassignedPoolResource();

        protected PreassignedPoolResource(){
            super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#PreassignedPoolResource"), "PreassignedPoolResource", "Preassigned Pool Resource", AbstractUserRequest.SINGLETON);
        }
    }

    public static class PreassignedPoolResourceViolation extends Concept {
        public static final Property individualIndex = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#individualIndex3", "individualIndex", "individual index");
        public static final Property onBackwardSchedule = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#onbackwardschedule", "onBackwardSchedule", "on backward schedule");
        public static final Property preassignedIndex = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#preassignedIndex", "preassignedIndex", "preassigned index");
        public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description11", "description", "description");
        public static final Property isRelaxed = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isrelaxed", "isRelaxed", "is relaxed");
        public static final Property task = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task", "task", "task");
        public static final Property pool = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool3", "pool", "pool");
        public static final Property requestType = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#requesttype3", "requestType", "request type");
        public static final PreassignedPoolResourceViolation SINGLETON = new PreassignedPoolResourceViolation();

        protected PreassignedPoolResourceViolation(){
            super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#PreassignedPoolResourceViolation"), "PreassignedPoolResourceViolation", "Preassigned Pool Resource Violation", UserRequestViolation.SINGLETON);
        }
    }

    public static class PreassignedRequestType extends Concept {
        public static final Property applyOnForwardPlan = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#applyonforwardplan", "applyOnForwardPlan", "apply on forward plan");
        public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#id19", "id", "id");
        public static final Property applyOnBackwardPlan = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#applyonbackwardplan", "applyOnBackwardPlan", "apply on backward plan");
        public static final PreassignedRequestType SINGLETON = new PreassignedRequestType();

        protected PreassignedRequestType(){
            super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#PreassignedRequestType"), "PreassignedRequestType", "Preassigned Request Type", UserRequestConcept.SINGLETON);
        }
    }

    public static class PreassignedTime extends Concept {
        public static final Property endDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#enddate", "endDate", "end date");
        public static final Property startDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#startDate9", "startDate", "start date");
        public static final Property isEarliestDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isEarliestDate2", "isEarliestDate", "is earliest date");
        public static final Property priorityLevel = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#prioritylevel2", "priorityLevel", "priority level");
        public static final Property isLatestDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#islatestdate", "isLatestDate", "is latest date");
        public static final Property task = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task18", "task", "task");
        public static final Property requestType = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#requesttype2", "requestType", "request type");
        public static final PreassignedTime SINGLETON = new PreassignedTime();

        protected PreassignedTime(){
            super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#PreassignedTime"), "PreassignedTime", "Preassigned Time", AbstractUserRequest.SINGLETON);
        }
    }

    public static class PreassignedTimeViolation extends Concept {
		public static final Property preassignedEnd = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#preassignedEnd", "preassignedEnd", "preassigned end");
		public static final Property isEarliestDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isEarliestDate", "isEarliestDate", "is earliest date");
		public static final Property onBackwardSchedule = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#onbackwardschedule", "onBackwardSchedule", "on backward schedule");
		public static final Property endDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#endDate", "endDate", "end date");
		public static final Property preassignedStart = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#preassignedStart", "preassignedStart", "preassigned start");
		public static final Property startDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#startDate", "startDate", "start date");
		public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description11", "description", "description");
		public static final Property isRelaxed = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isrelaxed", "isRelaxed", "is relaxed");
		public static final Property isLatestDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#islatestdate2", "isLatestDate", "is latest date");
		public static final Property task = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task", "task", "task");
		public static final Property requestType = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#requesttype3", "requestType", "request type");
		public static final PreassignedTimeViolation SINGLETON = new PreassignedTimeViolation();

        protected PreassignedTimeViolation(){
            super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#PreassignedTimeViolation"), "PreassignedTimeViolation", "Preassigned Time Violation", UserRequestViolation.SINGLETON);
        }
    }

    public static class Project extends Concept {
		public static final Property internalData = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#internaldata", "internalData", "internal data");
		public static final Property earlinessCost = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#earlinessCost2", "earlinessCost", "earliness cost");
		public static final Property latestEndDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#latestEndDate2", "latestEndDate", "latest end date");
		public static final Property longName = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#longname", "longName", "long name");
		public static final Property tardinessCost = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#tardinessCost2", "tardinessCost", "tardiness cost");
		public static final Property earliestStartDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#earliestStartDate2", "earliestStartDate", "earliest start date");
		public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#id11", "id", "id");
		public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description10", "description", "description");
		public static final Property modules = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#modules", "modules", "modules");
		public static final Project SINGLETON = new Project();

        protected Project(){
            super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#Project"), "Project", "Project", ActivityWithTimeWindow.SINGLETON);
        }
    }

    public static class ProjectPlanKPI extends Concept {
		public static final Property moduleTardinessCost = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#moduleTardinessCost", "moduleTardinessCost", "module tardiness cost");
		public static final Property allocationCost = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#allocationCost", "allocationCost", "allocation cost");
		public static final Property planCompletionDuration = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#plancompletionduration", "planCompletionDuration", "plan completion duration");
		public static final Property planStartDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#planstartdate", "planStartDate", "plan start date");
		public static final Property numberOfUnperformed = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#numberOfUnperformed", "numberOfUnperformed", "number of unperformed");
		public static final Property taskTransitionCost = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#moduleSetupCost", "taskTransitionCost", "task transition cost");
		public static final Property totalTardinessCost = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#totalTardinessCost", "totalTardinessCost", "total tardiness cost");
		public static final Property poolActivationCost = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#poolactivationcost", "poolActivationCost", "pool activation cost");
		public static final Property taskTardinessCost = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#taskTardinessCost", "taskTardinessCost", "task tardiness cost");
		public static final Property projectTardinessCost = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#projectTardinessCost", "projectTardinessCost", "project tardiness cost");
		public static final Property planChangeImpactCost = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#planchangeimpactcost", "planChangeImpactCost", "plan change impact cost");
		public static final Property unperformedCost = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#unperformedCost", "unperformedCost", "unperformed cost");
		public static final Property planEndDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#planenddate", "planEndDate", "plan end date");
		public static final Property totalCost = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#totalCost", "totalCost", "total cost");
		public static final Property makespanCost = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#makespanCost", "makespanCost", "makespan cost");
		public static final ProjectPlanKPI SINGLETON = new ProjectPlanKPI();

        protected ProjectPlanKPI(){
            super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ProjectPlanKPI"), "ProjectPlanKPI", "Project Plan KPI", SolutionConcept.SINGLETON);
        }
    }
}
