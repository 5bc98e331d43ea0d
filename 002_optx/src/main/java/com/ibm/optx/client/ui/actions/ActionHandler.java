package com.ibm.optx.client.ui.actions;

import ilog.odm.studio.views.IloODMApplication;

/**
 * Definition for action handlers
 */
public interface ActionHandler extends ActionCommands {
	
	/** Initialize this action handler with the application */
	void initialize(IloODMApplication application);
	
	/** Determine if the passed-in action is handled by this handler */
	boolean canHandleAction(String actionName);

	/** Determine additional resource file names */
	String[] getResourceFiles();
	
	/** Get fully qualified name of the property */
	String getQualifiedName(String name);
}
