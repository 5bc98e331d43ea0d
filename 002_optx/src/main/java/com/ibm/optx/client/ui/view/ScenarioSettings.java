package com.ibm.optx.client.ui.view;

import ilog.odm.datasvc.IloScenario;

/**
 * This interface allows a view to save its settings in an ODM Scenario
 * and load them back when the current scenario changes.
 */
public interface ScenarioSettings {

	/**
	 * Save the view's settings in the given scenario.
	 * 
	 * @param scenario The scenario in which this view's settings should be stored.
	 */
	public void saveSettings(IloScenario scenario);
	
	/**
	 * Load the view's settings from the given scenario.
	 *  
	 * @param scenario The scenario from which this view's settings should be loaded (if they exist).
	 */
	public void loadSettings(IloScenario scenario);
}
