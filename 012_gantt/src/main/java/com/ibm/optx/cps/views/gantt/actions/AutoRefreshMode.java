/*
 * Toggle action for a scheduling Gantt view's automatic refresh; performing it pushes the toggle's
 * current boolean state into the view's refresh mode.
 */
package com.ibm.optx.cps.views.gantt.actions;

import com.ibm.optx.client.gantt.actions.GanttBooleanAction;
import com.ibm.optx.cps.views.gantt.AbstractPSchedGantt;
import com.ibm.optx.cps.views.gantt.ViewResources;

public class AutoRefreshMode extends GanttBooleanAction implements
        ViewResources {

    private static final long serialVersionUID = -5867048852271732586L;
    private static final String ID_AUTO_REFRESH_MODE = "autoRefresh";
    private static final String STR_AUTO_REFRESH_MODE = "com.ibm.optx.cps.views.gantt.action.autoRefresh";

    public AutoRefreshMode(boolean value) {
        super(ID_AUTO_REFRESH_MODE, STR_AUTO_REFRESH_MODE, AUTO_REFRESH_ICON,
                AUTO_REFRESH_DISABLED_ICON, value);
    }

    /**
     * The cast requires the host to be an AbstractPSchedGantt; any other view type throws
     * ClassCastException.
     */
    public void perform() {
        AbstractPSchedGantt view = (AbstractPSchedGantt) getGanttView();
        view.setRefreshMode(getBooleanState());
    }

}
