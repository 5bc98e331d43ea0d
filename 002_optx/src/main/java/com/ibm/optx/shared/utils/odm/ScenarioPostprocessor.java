package com.ibm.optx.shared.utils.odm;

import ilog.odm.datasvc.IloScenario;

/**
 * A post-processing step executed on a scenario.
 *
 */
public interface ScenarioPostprocessor {
	
	/**
	 * Runs on a single scenario after it has been processed.
	 */
	void execute(IloScenario scenario);

}
