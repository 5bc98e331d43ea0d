/*
 * Action with the id saveChanges and a label key, which passes the property inspector and
 * transaction handler to AbstractChangesAction. The constructor disables it right after the base
 * class is set up, so it starts disabled.
 */
package com.ibm.optx.client.ui.property;

public class SaveChangesAction extends AbstractChangesAction
{
    private static final long serialVersionUID = -1628261790773601515L;

    private static final String ID_SAVE_CHANGES_ACTION = "saveChanges";
    private static final String STR_SAVE_CHANGES_ACTION =
        "com.ibm.optx.client.ui.property.action.saveChanges";

    public SaveChangesAction(PropertyInspector propertyInspector,
        DomTransactionHandler transactionHandler)
    {
        super (propertyInspector, transactionHandler, ID_SAVE_CHANGES_ACTION,
            STR_SAVE_CHANGES_ACTION, null, null, true);
        setEnabled(false);
    }
}
