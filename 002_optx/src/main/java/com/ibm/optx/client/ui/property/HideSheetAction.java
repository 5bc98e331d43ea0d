package com.ibm.optx.client.ui.property;

import com.ibm.optx.shared.utils.action.AbstractAction;

import java.awt.event.ActionEvent;

/**
 * This class provides basic behavior for Property inspector action event
 * to hide the property sheet.
 */

public class HideSheetAction extends AbstractAction 
{

	private static final String ID_HIDE_SHEET_ACTION = "hideSheet"; //$NON-NLS-1$

	// Message ids.
	private static final String STR_HIDE_SHEET_ACTION = "com.ibm.optx.client.ui.property.action.hideSheet"; //$NON-NLS-1$
	
	// Add a unique serialVersionUID to keep the serialization system happy.
	private static final long serialVersionUID = 4112509171043899304L;

	private final PropertyInspector propertyInspector;
	
	public HideSheetAction(
			final PropertyInspector propertyInspector) 
	{
		super(ID_HIDE_SHEET_ACTION, STR_HIDE_SHEET_ACTION, null, null);
		this.propertyInspector = propertyInspector;
	}
	
	/**
	 * Assumes the inspector's component is non-null.
	 */
	@Override
	public boolean isEnabled() 
	{
		// Enabled only while the sheet is visible.
		return this.propertyInspector.getComponent().isVisible();
	}

	@Override
	public void actionPerformed(
			ActionEvent e) 
	{
		// Only hides the component. The transaction state is left untouched.
		this.propertyInspector.getComponent().setVisible(false);
	}

}
