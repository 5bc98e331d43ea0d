/*
 * Choice action selecting among three Gantt diff modes, held in a fixed array that the
 * constructor's default index points into.
 */
package com.ibm.optx.cps.views.gantt.actions;

import com.ibm.optx.client.gantt.actions.GanttChoiceAction;
import com.ibm.optx.cps.views.gantt.AbstractPSchedGantt.GanttDiffMode;

public class DiffMode extends GanttChoiceAction<GanttDiffMode> {

    private static final long serialVersionUID = 2275796017150413150L;
    private static final String ID_DIFF_MODE = "diffMode";

    private static final GanttDiffMode choices[] = {
            GanttDiffMode.DIFFERENCES,
            GanttDiffMode.FILTERED_DIFFERENCES,
            GanttDiffMode.SYNCHRONIZED_GANTTS};

    /**
     * Index 2 selects choices[2], SYNCHRONIZED_GANTTS, so reordering the array changes the
     * default.
     */
    public DiffMode() {
        this(2);
    }

    public DiffMode(int defaultIndex) {
        super(ID_DIFF_MODE, choices, defaultIndex);
    }
}
