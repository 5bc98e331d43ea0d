package com.ibm.optx.cps.planning;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.shared.solution.session.SessionContext;

/**
 * Critical Path Method
 */

public interface CriticalPathGenerator {

	/**
	 * Compute CPM (Critical Time) info.
	 */
	boolean computeCriticalPathInfo(CpsCollector cpsModel, SessionContext sessionContext);
}
