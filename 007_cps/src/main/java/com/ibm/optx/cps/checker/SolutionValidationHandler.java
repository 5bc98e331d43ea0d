/*
 * Contract for one pluggable plan checker. accept reports from the session context whether it
 * applies, initialize receives the CpsCollector model and session, and getViolations returns the
 * violations it finds.
 */
package com.ibm.optx.cps.checker;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.Violation;
import com.ibm.optx.shared.solution.session.SessionContext;

import ilog.odm.dom.IloDomCollector;

import java.util.List;

public interface SolutionValidationHandler<C extends IloDomCollector> {
	List<Violation> getViolations(C model, SessionContext sessionContext) throws Exception;

	boolean accept(SessionContext sessionContext);

	public void initialize(CpsCollector model, SessionContext sessionContext);
}
