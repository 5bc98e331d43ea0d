/*
 * Command that expands the rows of a scheduling Gantt view by calling the same view method as the
 * collapse command, with the flag set to true.
 */
package com.ibm.optx.cps.views.gantt.actions;

import com.ibm.optx.client.gantt.actions.GanttAction;
import com.ibm.optx.cps.views.gantt.AbstractPSchedGantt;
import com.ibm.optx.cps.views.gantt.ViewResources;

public class ExpandCommand extends GanttAction {

    private static final long serialVersionUID = 9176486684680777522L;
    public static final String ID_EXPAND_ACTION = "expandRows";
    private static final String STR_EXPAND_ACTION = "com.ibm.optx.cps.views.gantt.action.expandRows";

    public ExpandCommand() {
        super(ID_EXPAND_ACTION, STR_EXPAND_ACTION, ViewResources.EXPAND_ICON, ViewResources.EXPAND_DISABLED_ICON);
    }
    
    /**
     * Requires an AbstractPSchedGantt host; passing true selects expansion in expandCollapseRows.
     */
    public void perform() {
        AbstractPSchedGantt view = (AbstractPSchedGantt) getGanttView();
        view.expandCollapseRows(true);        
    }

}
