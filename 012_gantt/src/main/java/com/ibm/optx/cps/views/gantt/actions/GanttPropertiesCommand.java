/*
 * Command that opens the properties dialog of a scheduling Gantt view; unlike the mode toggles, it
 * is built from just an identifier and a resource key, with no icons passed.
 */
package com.ibm.optx.cps.views.gantt.actions;

import com.ibm.optx.client.gantt.actions.GanttAction;
import com.ibm.optx.cps.views.gantt.AbstractPSchedGantt;

public class GanttPropertiesCommand extends GanttAction {

    private static final long serialVersionUID = -1735832323892009042L;

    private static final String ID_VIEW_PROPERTIES_ACTION                 = "ganttProperties";
    private static final String STR_VIEW_PROPERTIES_ACTION                = "com.ibm.optx.cps.views.gantt.action.ganttProperties";

    public GanttPropertiesCommand() {
        super(ID_VIEW_PROPERTIES_ACTION, STR_VIEW_PROPERTIES_ACTION);
    }

    /**
     * Casts the host view before delegating, so other view types fail the cast.
     */
    public void perform() {        
        AbstractPSchedGantt view = (AbstractPSchedGantt) getGanttView();
        view.showPropertiesDialog();
    }

}
