/*
 * Declares a generic contract for checking a proposed solution change set against a model and
 * session context, and returning a String result.
 */
package com.ibm.optx.cps.checker;

import com.ibm.optx.cps.solution.update.SolutionChangeSet;
import com.ibm.optx.shared.solution.session.SessionContext;

import ilog.odm.dom.IloDomCollector;

public interface SolutionChangeSetValidation<C extends IloDomCollector, D extends SolutionChangeSet> {
	String validatePlanChange(C model, D solutionChangeSet, SessionContext sessionContext);
}
