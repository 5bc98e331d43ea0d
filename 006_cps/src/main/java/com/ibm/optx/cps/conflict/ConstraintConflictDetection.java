/*
 * Contract for computing a list of conflicts from a collector of model elements within a session
 * context.
 */
package com.ibm.optx.cps.conflict;

import com.ibm.optx.cps.dmn.Conflict;
import com.ibm.optx.shared.solution.session.SessionContext;

import ilog.odm.dom.IloDomCollector;

import java.util.List;

public interface ConstraintConflictDetection<C extends IloDomCollector>{

	public List<Conflict> computeConflicts(C pschedModel,SessionContext ctxt);
}
