/*
 * Supplies resource-profile task usage taken from a task's fixed preassigned time that applies to
 * the plan, with the plan direction chosen by the inherited useBackwardSchedule flag. getTaskUsage
 * picks the qualifying preassigned time and wraps it in an inner usage object. That object reports
 * the preassigned end date directly and derives the start by stepping back the task's fixed
 * duration on its breaks calendar. It uses the calendar extractor obtained once in the
 * constructor.
 */
package com.ibm.optx.cps.model.utils;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.PreassignedTime;
import com.ibm.optx.cps.dmn.ResourceCalendar;
import com.ibm.optx.cps.dmn.Task;

import java.util.Date;

/**
 * ResourceProfileExtractor that computes the usage of a task from its fixed
 * pre-assigned time applied on the plan, preferring an ACTUAL by
 * preassignment when one exists.
 *
 */
public class PreassignedTaskResourceProfileExtractor extends ResourceProfileExtractor {
    CPSResourceCalendarExtractor calExtractor = null;

    public PreassignedTaskResourceProfileExtractor(final CpsCollector pschedModel, boolean useBackwardSchedule) {
        super(useBackwardSchedule);
        calExtractor = CPSResourceCalendarExtractor.getInstance(pschedModel);
    }

    class PreassignedTaskUsage implements TaskUsage {

        PreassignedTime preassigned;
        PreassignedTaskUsage(PreassignedTime pt) {
            this.preassigned = pt;
        }

        @Override
        public Task getTask() {
            return preassigned.getTask();
        }

        @Override
        public Date getCurrentEndDate() {
            return preassigned.getEndDate();
        }

        @Override
        public Date getCurrentStartDate() {
            Date endDate = preassigned.getEndDate();
            ResourceCalendar cal = ModelDataAccess.getBreaksCalendar(getTask());
            // Works backwards from the end, so breaks in the calendar push the start earlier than
            // end minus duration.
            Date startDate = calExtractor.computeStartDate(cal.getId(), endDate, getTask().getFixedDuration());
            return startDate;
        }
    }

    @Override
    protected TaskUsage getTaskUsage(Task task) {
        PreassignedTime forzenPt = null;
        // Keeps the last qualifying time but stops at the first actual one: with fixed applied
        // times A then B, B wins unless A is actual.
        for (PreassignedTime pt : task.getPreassignedTimes()) {
            if (ModelDataAccess.isFixedDate(pt) && ModelDataAccess.singleton().appliedOnPlan(pt, useBackwardSchedule)) {
                forzenPt = pt;
                if (ModelDataAccess.isActualByPreassignment(pt)) {
                    break;
                }
            }
        }
        if (forzenPt == null) {
            // No qualifying time means the task gets no usage from this extractor.
            return null;
        }
        return new PreassignedTaskUsage(forzenPt);
    }

}
