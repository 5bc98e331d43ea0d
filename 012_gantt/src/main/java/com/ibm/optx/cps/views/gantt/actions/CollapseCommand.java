/*
 * Command that collapses the rows of a scheduling Gantt view; it mirrors the expand command, as
 * both call the same view method and this one passes false.
 */
package com.ibm.optx.cps.views.gantt.actions;

import com.ibm.optx.client.gantt.actions.GanttAction;
import com.ibm.optx.cps.views.gantt.AbstractPSchedGantt;
import com.ibm.optx.cps.views.gantt.ViewResources;

public class CollapseCommand extends GanttAction {

    private static final long serialVersionUID = 9176486684680777522L;
    public static final String ID_COLLAPSE_ACTION = "collapseRows";
    private static final String STR_COLLAPSE_ACTION = "com.ibm.optx.cps.views.gantt.action.collapseRows";

    public CollapseCommand() {
        super(ID_COLLAPSE_ACTION, STR_COLLAPSE_ACTION, ViewResources.COLLAPSE_ICON,
        		ViewResources.COLLAPSE_DISABLED_ICON);
    }

    /**
     * Requires the host view to be an AbstractPSchedGantt, or the cast fails.
     */
    public void perform() {
        AbstractPSchedGantt view = (AbstractPSchedGantt) getGanttView();
        view.expandCollapseRows(false);
    }

}
