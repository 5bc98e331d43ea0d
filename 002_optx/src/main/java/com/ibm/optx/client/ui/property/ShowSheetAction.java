/*
 * Makes the property inspector's component visible again. Its enabled state is not stored but
 * worked out on each isEnabled call from the component's current visibility, so it turns disabled
 * as soon as actionPerformed shows the component.
 */
package com.ibm.optx.client.ui.property;

import com.ibm.optx.shared.utils.action.AbstractAction;

import java.awt.event.ActionEvent;

public class ShowSheetAction extends AbstractAction
{
    private static final long serialVersionUID = 4112509171043899304L;

    private static final String ID_SHOW_SHEET_ACTION = "showSheet";
    private static final String STR_SHOW_SHEET_ACTION =
        "com.ibm.optx.client.ui.property.action.showSheet";

    /**
     * Must not be null, since isEnabled and actionPerformed use it and its component without a
     * check.
     */
    private final PropertyInspector propertyInspector;

    public ShowSheetAction(PropertyInspector propertyInspector)
    {
        super(ID_SHOW_SHEET_ACTION, STR_SHOW_SHEET_ACTION, null, null);
        this.propertyInspector = propertyInspector;
    }

    /**
     * Enabled only while the inspector component is hidden, so a hidden sheet can be shown through
     * this action.
     */
    @Override
    public boolean isEnabled()
    {
        return !propertyInspector.getComponent().isVisible();
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        propertyInspector.getComponent().setVisible(true);
    }
}
