/*
 * Declares a schedule computation over a model and session context that returns a boolean, plus
 * hooks to attach a progress context with a file name and to abort.
 */
package com.ibm.optx.cps.planning;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.shared.solution.session.SessionContext;

import ilog.odm.processingsvc.IloCustomTaskContext;

/**
 * Generator of the plan.
 */

public interface PlanGenerator {
  
	/**
	 * Compute the planning 
	 */
	 boolean computeSchedule(CpsCollector cpsModel, SessionContext sessionContext);
	 void setProgressMonitor(IloCustomTaskContext ctx, String filetoSolve);
	 void abort();
	
}
