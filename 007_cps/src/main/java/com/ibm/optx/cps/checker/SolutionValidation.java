/*
 * Contract for validating a whole plan held in a model within a session context, returning the
 * list of violations found; implementations may throw.
 */
package com.ibm.optx.cps.checker;

import com.ibm.optx.cps.dmn.Violation;
import com.ibm.optx.shared.solution.session.SessionContext;

import ilog.odm.dom.IloDomCollector;

import java.util.List;

public interface SolutionValidation<C extends IloDomCollector> {
	List<Violation> validatePlan(C model, SessionContext sessionContext) throws Exception;
}
