package com.ibm.optx.client.ui.actions;

import javax.swing.Action;

/**
 * Definition for action commands through user interface
 */
public interface ActionCommands {
	
	/** Initiate the action */
	void executeAction(String command);

	/** Determine if the action is enabled */
	boolean enabled(Action command);
	
}
