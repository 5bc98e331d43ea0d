package com.ibm.optx.cps.dmn.config;

import com.ibm.optx.shared.solution.config.Property;
import com.ibm.optx.shared.solution.config.impl.ConceptI;
import com.ibm.optx.shared.solution.config.impl.PropertyI;

import java.net.URI;

public class Concept extends ConceptI {
    // ---------------------------------------------------------------------------

    /**
     * Holds the singular instance of PoolAttendanceKPIReport
     */
    public static class PoolAttendanceKPIReport extends Concept {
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

        public static final Property monthInYear = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#monthinyear",
                "monthInYear",
                "month in year");

        public static final Property poolAttendanceCost = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#poolattendancecost",
                "poolAttendanceCost",
                "pool attendance cost");

        public static final Property individualIndex = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#individualindex2",
                "individualIndex",
                "individual index");

        public static final Property pool = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool19",
                "pool",
                "pool");

        public static final Concept.PoolAttendanceKPIReport SINGLETON = new Concept.PoolAttendanceKPIReport();

        protected PoolAttendanceKPIReport() {
            super(
                    URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#PoolAttendanceKPIReport"),
                    "PoolAttendanceKPIReport",
                    "Pool Attendance KPI Report",
                    Concept.KPIReport.SINGLETON);
        }
    }

    // ---------------------------------------------------------------------------

    /**
     * Holds the singular instance of PoolResource
     */
    public static class PoolResource extends Concept {
        public static final Property defaultAllocationCostOfTheDefaultResourceSkill = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#defaultresourceskillallocationcost",
                "defaultAllocationCostOfTheDefaultResourceSkill",
                "default allocation cost of the default resource skill");

        public static final Property description = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description6",
                "description",
                "description");

        public static final Property defaultSkill = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#defaultskill",
                "defaultSkill",
                "default skill");

        public static final Property id = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#id13",
                "id",
                "id");

        public static final Property resourceRequests = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#resourcerequests2",
                "resourceRequests",
                "resource requests");

        public static final Property individuals = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#individuals",
                "individuals",
                "individuals");

        public static final Property internalData = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#internalData5",
                "internalData",
                "internal data");

        public static final Property longName = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#longName2",
                "longName",
                "long name");

        public static final Property assignedTasks = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#assignedtasks",
                "assignedTasks",
                "assigned tasks");

        public static final Property poolGroup = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#poolGroup3",
                "poolGroup",
                "pool group");

        public static final Property calendar = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#calendar6",
                "calendar",
                "calendar");

        public static final Property skills = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#skills",
                "skills",
                "skills");

        public static final Property capacity = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#capacity2",
                "capacity",
                "capacity");

        public static final Property extraResourceActivationCostIncr = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#extraresourceactivationcostincr",
                "extraResourceActivationCostIncr",
                "extra resource activation cost incr");

        public static final Property resourceActivationCost = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#resourceactivationcost",
                "resourceActivationCost",
                "resource activation cost");

        public static final Property extraResourceActivationCost = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#extraresourceactivationcost",
                "extraResourceActivationCost",
                "extra resource activation cost");

        public static final Concept.PoolResource SINGLETON = new Concept.PoolResource();

        protected PoolResource() {
            super(
                    URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#PoolResource"),
                    "PoolResource",
                    "Pool Resource",
                    Concept.DiscreteResource.SINGLETON);
        }
    }

    // ---------------------------------------------------------------------------

    /**
     * Holds the singular instance of PoolResourceGroup
     */
    public static class PoolResourceGroup extends Concept {
        public static final Property description = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description6",
                "description",
                "description");

        public static final Property id = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#id13",
                "id",
                "id");

        public static final Property parentPoolGroup = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#poolGroup2",
                "parentPoolGroup",
                "parent pool group");

        public static final Property internalData = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#internalData5",
                "internalData",
                "internal data");

        public static final Property longName = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#longName2",
                "longName",
                "long name");

        public static final Property calendar = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#calendar6",
                "calendar",
                "calendar");

        public static final Concept.PoolResourceGroup SINGLETON = new Concept.PoolResourceGroup();

        protected PoolResourceGroup() {
            super(
                    URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#PoolResourceGroup"),
                    "PoolResourceGroup",
                    "Pool Resource Group",
                    Concept.Resource.SINGLETON);
        }
    }

    /**
     * Holds the singular instance of PoolResourceIncompatibility
     */
    public static class PoolResourceIncompatibility extends Concept {
        public static final Property expirationDate = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#expirationdate",
                "expirationDate",
                "expiration date");

        public static final Property description = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description15",
                "description",
                "description");

        public static final Property individualIndex = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#individualindex4",
                "individualIndex",
                "individual index");

        public static final Property effectiveDate = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#effectivedate",
                "effectiveDate",
                "effective date");

        public static final Property pool = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool21",
                "pool",
                "pool");

        public static final Property active = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#active",
                "active",
                "active");

        public static final Concept.PoolResourceIncompatibility SINGLETON = new Concept.PoolResourceIncompatibility();

        protected PoolResourceIncompatibility() {
            super(
                    URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#PoolResourceIncompatibility"),
                    "PoolResourceIncompatibility",
                    "Pool Resource Incompatibility",
                    Concept.AbstractPoolResourceTaskIncompatibility.SINGLETON);
        }
    }

    // ---------------------------------------------------------------------------

    /**
     * Holds the singular instance of PoolResourceRequest
     */
    public static class PoolResourceRequest extends Concept {
        public static final Property pool = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool15",
                "pool",
                "pool");

        public static final Property sameResourceTask = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#sameResourceTask",
                "sameResourceTask",
                "same resource task");

        public static final Property internalData = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#internaldata2",
                "internalData",
                "internal data");

        public static final Property quantity = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#quantity3",
                "quantity",
                "quantity");

        public static final Property task = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task30",
                "task",
                "task");

        public static final Property skill = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#skill8",
                "skill",
                "skill");

        public static final Concept.PoolResourceRequest SINGLETON = new Concept.PoolResourceRequest();

        protected PoolResourceRequest() {
            super(
                    URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#PoolResourceRequest"),
                    "PoolResourceRequest",
                    "Pool Resource Request",
                    Concept.DiscreteResourceRequest.SINGLETON);
        }
    }

    // ---------------------------------------------------------------------------

    /**
     * Holds the singular instance of PoolResourceRequestViolation
     */
    public static class PoolResourceRequestViolation extends Concept {
        public static final Property endDate = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#endDate6",
                "endDate",
                "end date");

        public static final Property description = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description11",
                "description",
                "description");

        public static final Property requiredCapacity = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#requiredCapacity2",
                "requiredCapacity",
                "required capacity");

        public static final Property onBackwardSchedule = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#onbackwardschedule",
                "onBackwardSchedule",
                "on backward schedule");

        public static final Property pool = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool4",
                "pool",
                "pool");

        public static final Property capacity = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#capacity3",
                "capacity",
                "capacity");

        public static final Property startDate = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#startDate6",
                "startDate",
                "start date");

        public static final Property skill = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#skill2",
                "skill",
                "skill");

        public static final Property task = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task8",
                "task",
                "task");

        public static final Property isRelaxed = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isrelaxed",
                "isRelaxed",
                "is relaxed");

        public static final Concept.PoolResourceRequestViolation SINGLETON = new Concept.PoolResourceRequestViolation();

        protected PoolResourceRequestViolation() {
            super(
                    URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#PoolResourceRequestViolation"),
                    "PoolResourceRequestViolation",
                    "Pool Resource Request Violation",
                    Concept.ResourceViolation.SINGLETON);
        }
    }

    /**
     * Holds the singular instance of PoolResourceTaskIncompat
     */
    public static class PoolResourceTaskIncompat extends Concept {
        public static final Property expirationDate = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#expirationdate",
                "expirationDate",
                "expiration date");

        public static final Property description = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description15",
                "description",
                "description");

        public static final Property individualIndex = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#individualindex4",
                "individualIndex",
                "individual index");

        public static final Property task = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task12",
                "task",
                "task");

        public static final Property effectiveDate = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#effectivedate",
                "effectiveDate",
                "effective date");

        public static final Property pool = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool21",
                "pool",
                "pool");

        public static final Property active = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#active",
                "active",
                "active");

        public static final Concept.PoolResourceTaskIncompat SINGLETON = new Concept.PoolResourceTaskIncompat();

        protected PoolResourceTaskIncompat() {
            super(
                    URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#PoolResourceTaskIncompat"),
                    "PoolResourceTaskIncompat",
                    "Pool Resource Task Incompat",
                    Concept.PoolResourceIncompatibility.SINGLETON);
        }
    }

    // ---------------------------------------------------------------------------

    /**
     * Holds the singular instance of PoolResourceTransitionTypeIncompat
     */
    public static class PoolResourceTransitionTypeIncompat extends Concept {
        public static final Property expirationDate = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#expirationdate",
                "expirationDate",
                "expiration date");

        public static final Property description = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description15",
                "description",
                "description");

        public static final Property individualIndex = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#individualindex4",
                "individualIndex",
                "individual index");

        public static final Property effectiveDate = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#effectivedate",
                "effectiveDate",
                "effective date");

        public static final Property pool = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool21",
                "pool",
                "pool");

        public static final Property active = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#active",
                "active",
                "active");

        public static final Property transitionType = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#transitiontype",
                "transitionType",
                "transition type");

        public static final Concept.PoolResourceTransitionTypeIncompat SINGLETON = new Concept.PoolResourceTransitionTypeIncompat();

        protected PoolResourceTransitionTypeIncompat() {
            super(
                    URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#PoolResourceTransitionTypeIncompat"),
                    "PoolResourceTransitionTypeIncompat",
                    "Pool Resource Transition Type Incompat",
                    Concept.PoolResourceIncompatibility.SINGLETON);
        }
    }

    // ---------------------------------------------------------------------------

    /**
     * Holds the singular instance of PoolResourceViolation
     */
    public static class PoolResourceViolation extends Concept {
        public static final Property endDate = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#endDate6",
                "endDate",
                "end date");

        public static final Property description = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description11",
                "description",
                "description");

        public static final Property requiredCapacity = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#requiredCapacity4",
                "requiredCapacity",
                "required capacity");

        public static final Property onBackwardSchedule = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#onbackwardschedule",
                "onBackwardSchedule",
                "on backward schedule");

        public static final Property isRelaxed = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isrelaxed",
                "isRelaxed",
                "is relaxed");

        public static final Property pool = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool8",
                "pool",
                "pool");

        public static final Property capacity = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#capacity5",
                "capacity",
                "capacity");

        public static final Property startDate = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#startDate6",
                "startDate",
                "start date");

        public static final Concept.PoolResourceViolation SINGLETON = new Concept.PoolResourceViolation();

        protected PoolResourceViolation() {
            super(
                    URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#PoolResourceViolation"),
                    "PoolResourceViolation",
                    "Pool Resource Violation",
                    Concept.ResourceViolation.SINGLETON);
        }
    }

}
