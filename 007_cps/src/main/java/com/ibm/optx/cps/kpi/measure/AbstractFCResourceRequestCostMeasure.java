package com.ibm.optx.cps.kpi.measure;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.FCResourceRequest;
import com.ibm.optx.kpi.dimension.Dimension;
import com.ibm.optx.kpi.measure.DomMeasure;

import java.util.Date;
import java.util.List;

/**
 * Base class from which to create measurements on FCResourceRequest collection
 */

public abstract class AbstractFCResourceRequestCostMeasure extends DomMeasure<FCResourceRequest> {
    /**
     * Taken from the first object in the list; stays null when the list is null or empty.
     */
    CpsCollector model;

    boolean      considerPoolResource   =   false;

    // Whether the activity has been scheduled backward.
    protected boolean useBackwardSchedule = false;

    public AbstractFCResourceRequestCostMeasure(List<FCResourceRequest> objects, String name, boolean useBackwardSchedule, boolean considerPoolResource) {
        super(objects, name);
        // An empty or null list leaves model unset rather than failing.
        if (objects != null && objects.size() > 0) {
            model = objects.get(0).getCollector();
        }
        this.considerPoolResource  = considerPoolResource;
        this.useBackwardSchedule   = useBackwardSchedule;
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
    protected Object getDimensionValue(FCResourceRequest request, Dimension dim) {
        // Time dimensions are always bucketed on the task start time (useStartTime is true).
        return CostKpiUtils.getDimensionValue(request, dim, useBackwardSchedule, considerPoolResource, true);
    }
}
