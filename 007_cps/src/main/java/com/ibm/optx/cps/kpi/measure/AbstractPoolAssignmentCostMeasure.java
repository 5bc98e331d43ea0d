package com.ibm.optx.cps.kpi.measure;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.IndividualResourceAssignment;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.kpi.dimension.Dimension;
import com.ibm.optx.kpi.measure.DomMeasure;

import java.util.Date;
import java.util.List;

/**
 * Base class from which to create measurements on PoolAssignment collection
 */

public abstract class AbstractPoolAssignmentCostMeasure extends DomMeasure<IndividualResourceAssignment> {
    /**
     * Taken from the first assignment; stays null when the list is null or empty.
     */
    CpsCollector model;
    
    // Whether the activity has been scheduled backward.
    protected boolean useBackwardSchedule = false;

    // For time consuming operations, conversion factor to transform durations to hours
    protected static final double MS_IN_HOUR = 3600000; // 1 hour = 3,600,000 MiliSeconds

    /**
     * Pool resource dimensions are always resolved, since the assignment names its pool directly.
     */
    public AbstractPoolAssignmentCostMeasure(List<IndividualResourceAssignment> objects, String name, boolean useBackwardSchedule) {
        super(objects, name);
        if (objects != null && objects.size() > 0) {
            model = objects.get(0).getCollector();
        }
        this.useBackwardSchedule = useBackwardSchedule;
    }


    /**
     * Return whether or not the date has been known.
     * 
     * @param date The checked date.
     * @return If the date has been known or not.
     */
    protected boolean isDefined(Date date) {
        // Epoch zero and earlier count as unknown, so a placeholder date of 0 is treated like
        // null.
        return date != null && date.getTime() > 0L;
    }


    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.optx.kpi.measure.DomMeasure#getDimensionValue(com.ibm.optx.model.MObject, com.ibm.optx.kpi.dimension.Dimension)
     */
    @Override
    protected Object getDimensionValue(IndividualResourceAssignment assign, Dimension dim) {
        // Time dimensions are always bucketed on the task start time.
        return CostKpiUtils.getDimensionValue(assign, dim, useBackwardSchedule, true);
    }
    
    
    /**
     * Return an approximation of the number of allocations for the task.
     * 
     * @param task The tasks that needs to be considered.
     * @return The number of allocations related to task.
     */
    protected double getNumberAllocPerTask(Task task) {
        // Counts assignments on the task; a task with none gives 0, so callers dividing by this
        // must check for zero.
        return task.getAssignedPool().size();
    }
}
