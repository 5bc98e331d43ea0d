/*
 * Static helpers that cost KPI measures use to place a row in a dimension and to build display
 * names. Concept dimensions are matched by name: the resource-specific concepts are tried first
 * for each row kind (finite capacity resource request, task, individual resource assignment), then
 * the task concepts. Any other dimension goes to the time helpers, which take the task's start or
 * end date from ModelDataAccess and pass it to the year, month, day or week dimension. A KPI name
 * is built from a base name and a direction suffix, checked against an ignore property, localized,
 * and then possibly replaced by a display-name property.
 */
package com.ibm.optx.cps.kpi.measure;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.FCResourceRequest;
import com.ibm.optx.cps.dmn.IndividualResourceAssignment;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.kpi.dimension.DayDimension;
import com.ibm.optx.cps.kpi.dimension.MonthDimension;
import com.ibm.optx.cps.kpi.dimension.WeekDimension;
import com.ibm.optx.cps.kpi.dimension.YearDimension;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.kpi.dimension.Dimension;
import com.ibm.optx.kpi.model.ConceptDimension;
import com.ibm.optx.shared.utils.MessageHandler;

public class CostKpiUtils {

    /**
     * Display Name of Concepts
     */
    private static final String MODULE_ID                   =    "Module";
    /**
     * Matching uses equals, so these must equal the dimension names exactly, including case and
     * spaces.
     */
    private static final String PROJECT_ID                  =    "Project";
    private static final String TASK_TYPE_ID                =    "Task Type";
    private static final String FINITE_CAPACITY_RESOURCE_ID =    "Finite Capacity Resource";
    private static final String INDIVIDUAL_RESOURCE_ID      =    "Individual Resource";
    private static final String POOL_RESOURCE_ID            =    "Pool Resource";

    /*
     * Convenience methods to get dimension values
     */
    public static Object getDimensionValue(FCResourceRequest request, Dimension dim, boolean useBackwardSchedule, boolean considerPoolResource, boolean useStartTime) {
        if (dim instanceof ConceptDimension) {
            String dimConcept = dim.getName();
            // The request's own resource is returned whatever considerPoolResource is set to.
            if (dimConcept.equals(FINITE_CAPACITY_RESOURCE_ID)) {
                return request.getFiniteCapacityResource();
            } else if (dimConcept.equals(POOL_RESOURCE_ID) && considerPoolResource && request.getTask().getPoolResourceRequests().size() == 1) {
                // if task has only one pool request, return that pool. Otherwise, return NULL
                return request.getTask().getPoolResourceRequests().get(0).getPool();
            } else if (dim.getName().equals(INDIVIDUAL_RESOURCE_ID) && considerPoolResource && request.getTask().getAssignedPool().size() == 1) {
                // Used only when the task has exactly one assigned pool entry. Otherwise the task
                // branch below returns null. For example, "Pool Resource" with two pool requests
                // falls through, matches none of Task Type, Project or Module, and yields null.
                return ModelDataAccess.getIndividualResource(request.getTask().getAssignedPool().get(0).getPool(),
                        request.getTask().getAssignedPool().get(0).getIndividualIndex());
            } else {
                return getDimensionValueForTask(request.getTask(), dim, useBackwardSchedule);
            }
        }
        // Non-concept dimensions are treated as time buckets. useStartTime chooses the start or
        // end date, and the abstract measures pass true, so rows are bucketed by start date.
        return getDimensionValueForTime(request.getTask(), dim, useBackwardSchedule, useStartTime);
    }


    /**
     * Same as the request version but with no finite capacity branch, so a "Finite Capacity
     * Resource" dimension falls through to the task concepts and yields null.
     */
    public static Object getDimensionValue(Task task, Dimension dim, boolean useBackwardSchedule, boolean considerPoolResource, boolean useStartTime) {
        if (dim instanceof ConceptDimension) {
            String dimConcept = dim.getName();
            if (dimConcept.equals(POOL_RESOURCE_ID) && considerPoolResource && task.getPoolResourceRequests().size() == 1) {
                // if task has only one pool request, return that pool. Otherwise, return NULL
                return task.getPoolResourceRequests().get(0).getPool();
            } else if (dim.getName().equals(INDIVIDUAL_RESOURCE_ID) && considerPoolResource && task.getAssignedPool().size() == 1) {
                return ModelDataAccess.getIndividualResource(task.getAssignedPool().get(0).getPool(),
                        task.getAssignedPool().get(0).getIndividualIndex());
            } else {
                return getDimensionValueForTask(task, dim, useBackwardSchedule);
            }
        }
        return getDimensionValueForTime(task, dim, useBackwardSchedule, useStartTime);
    }


    /**
     * Assignment rows always carry a single pool and index, so no considerPoolResource flag or
     * single-request test is needed.
     */
    public static Object getDimensionValue(IndividualResourceAssignment assign, Dimension dim, boolean useBackwardSchedule, boolean useStartTime) {
        if (dim instanceof ConceptDimension) {
            String dimConcept = dim.getName();
            if (dimConcept.equals(POOL_RESOURCE_ID)) {
                // The assignment's own pool is used, whatever pool requests the task has.
                return assign.getPool();
            } else if (dim.getName().equals(INDIVIDUAL_RESOURCE_ID)) {
                // Resolves the worker from the assignment's own pool and index, not from the
                // task's assigned pool list.
                return ModelDataAccess.getIndividualResource(assign.getPool(), assign.getIndividualIndex());
            } else {
                return getDimensionValueForTask(assign.getTask(), dim, useBackwardSchedule);
            }
        }
        return getDimensionValueForTime(assign.getTask(), dim, useBackwardSchedule, useStartTime);
    }


    /**
     * Only Task Type, Project and Module are recognised, and any other name yields null.
     */
    protected static Object getDimensionValueForTask(Task task, Dimension dim, boolean useBackwardSchedule) {
        if (dim.getName().equals(TASK_TYPE_ID)) {
            return task.getTaskType();
        } else if (dim.getName().equals(PROJECT_ID)) {
            // The project is reached through the module, so this relies on the task having a
            // module.
            return task.getModule().getProject();
        } else if (dim.getName().equals(MODULE_ID)) {
            return task.getModule();
        }
        return null;
    }


    /**
     * The instanceof checks run in the order Year, Month, Day, Week, and the first match wins. The
     * date comes from the planned start in the chosen direction. A dimension of any other type
     * yields null.
     */
    protected static Object getDimensionValueForStartTime(Task task, Dimension dim, boolean useBackwardSchedule) {
        if (dim instanceof YearDimension) {
            YearDimension yearDim = (YearDimension) dim;
            return yearDim.getYear(ModelDataAccess.getStart(task, useBackwardSchedule));
        } else if (dim instanceof MonthDimension) {
            MonthDimension yearDim = (MonthDimension) dim;
            return yearDim.getMonth(ModelDataAccess.getStart(task, useBackwardSchedule));
        } else if (dim instanceof DayDimension) {
            DayDimension dayDim = (DayDimension) dim;
            return dayDim.getDay(ModelDataAccess.getStart(task, useBackwardSchedule));
        } else if (dim instanceof WeekDimension) {
            WeekDimension weekDim = (WeekDimension) dim;
            return weekDim.getWeek(ModelDataAccess.getStart(task, useBackwardSchedule));
        }
        return null;
    }


    /**
     * Mirror of the start-time helper, reading ModelDataAccess.getEnd instead.
     */
    protected static Object getDimensionValueForEndTime(Task task, Dimension dim, boolean useBackwardSchedule) {
        if (dim instanceof YearDimension) {
            YearDimension yearDim = (YearDimension) dim;
            return yearDim.getYear(ModelDataAccess.getEnd(task, useBackwardSchedule));
        } else if (dim instanceof MonthDimension) {
            MonthDimension yearDim = (MonthDimension) dim;
            return yearDim.getMonth(ModelDataAccess.getEnd(task, useBackwardSchedule));
        } else if (dim instanceof DayDimension) {
            DayDimension dayDim = (DayDimension) dim;
            return dayDim.getDay(ModelDataAccess.getEnd(task, useBackwardSchedule));
        } else if (dim instanceof WeekDimension) {
            WeekDimension weekDim = (WeekDimension) dim;
            return weekDim.getWeek(ModelDataAccess.getEnd(task, useBackwardSchedule));
        }
        return null;
    }


    /**
     * Only the flag decides between start and end. Both paths return null for non-time dimensions.
     */
    protected static Object getDimensionValueForTime(Task task, Dimension dim, boolean useBackwardSchedule, boolean onStartTime) {
        if (onStartTime) {
            return getDimensionValueForStartTime(task, dim, useBackwardSchedule);
        }
        return getDimensionValueForEndTime(task, dim, useBackwardSchedule);
    }


    /*
     * Returns a suffix for measure names based on whether the activity has been scheduled backward or not.
     */
    public static String getDirectionSuffix(boolean useBackwardPlan) {
        // For example, base "Allocation Cost" with true becomes "Allocation Cost Backward", and
        // with false it stays unchanged.
        return useBackwardPlan ? " Backward" : "";
    }


    static String getMessageFromName(String name) {
        // Strips every run of whitespace, e.g. "cps.kpiview.name.Allocation Cost Backward" becomes
        // "cps.kpiview.name.AllocationCostBackward".
        return name.replaceAll("\\s+", "");
    }


    /**
     * The property key keeps the spaces of the complete name, e.g. "cps.kpiview.ignore.Allocation
     * Cost Backward". It defaults to false when the property is absent.
     */
    public static boolean isKPIIgnored(CpsCollector pschedModel, String completeName) {
        return ModelDataAccess.getBooleanCustomProperty(pschedModel, "cps.kpiview.ignore." + completeName, false);
    }


    public static String getKpiName(CpsCollector pschedModel, String baseName, boolean useBackwardPlan) {
        String completeName = baseName + CostKpiUtils.getDirectionSuffix(useBackwardPlan);
        boolean isIgnored = isKPIIgnored(pschedModel, completeName);
        if (!isIgnored) {
            String localizedDisplayName = getLocalizedName(pschedModel, completeName);
            if (localizedDisplayName == null) {
                localizedDisplayName = completeName;
            }
            // The override key is built from the localized name, not the complete name, so which
            // property applies depends on the localized text.
            String userDefinedDisplayName = ModelDataAccess.getStringCustomProperty(pschedModel, "cps.kpiview.displayName." + localizedDisplayName, null);
            if (userDefinedDisplayName == null) {
                userDefinedDisplayName = localizedDisplayName;
            }
            return userDefinedDisplayName;
        } else {
            // An empty string marks an ignored KPI.
            return "";
        }
    }


    public static String getLocalizedName(CpsCollector collector, String completeName) {
        String messageId = getMessageFromName("cps.kpiview.name." + completeName);
        // When no message exists, the complete name with its spaces is the default. No format
        // arguments are passed.
        String localizedDisplayName = MessageHandler.getLocalizedTextWithDefault(messageId, completeName, new Object[] {});
        return localizedDisplayName;
    }
}
