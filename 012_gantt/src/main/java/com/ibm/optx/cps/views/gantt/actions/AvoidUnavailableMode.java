/*
 * Toggle action keyed avoidUnavailable, with unavailability icons for its on and off states; it
 * defines no perform of its own, so what toggling does rests on the inherited boolean action and
 * on whatever reads its state.
 */
package com.ibm.optx.cps.views.gantt.actions;

import com.ibm.optx.client.gantt.actions.GanttBooleanAction;
import com.ibm.optx.cps.views.gantt.ViewResources;

public class AvoidUnavailableMode extends GanttBooleanAction implements
        ViewResources {

    private static final long serialVersionUID = -5867048852271732586L;
    private static final String ID_AVOID_UNAVAILABLE_MODE = "avoidUnavailable";
    private static final String STR_AVOID_UNAVAILABLE_MODE = "com.ibm.optx.cps.views.gantt.action.avoidUnavailable";

    public AvoidUnavailableMode(boolean value) {
        super(ID_AVOID_UNAVAILABLE_MODE, STR_AVOID_UNAVAILABLE_MODE, UNAVAILABLE_ICON,
                UNAVAILABLE_DISABLED_ICON, value);
    }
}
