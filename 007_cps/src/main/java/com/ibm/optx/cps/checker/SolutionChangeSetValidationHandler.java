/*
 * Contract for a pluggable change-set validator. accept decides from the session context and the
 * change set whether this validator applies. validatePlanChange takes a CpsCollector rather than
 * the type parameter C, returns a String result and may throw.
 */
package com.ibm.optx.cps.checker;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.solution.update.SolutionChangeSet;
import com.ibm.optx.shared.solution.session.SessionContext;

import ilog.odm.dom.IloDomCollector;

public interface SolutionChangeSetValidationHandler<C extends IloDomCollector, D extends SolutionChangeSet> {
	String validatePlanChange(CpsCollector model, D solutionChangeSet, SessionContext sessionContext) throws Exception;

	boolean accept(SessionContext sessionContext, D solutionChangeSet);

}
