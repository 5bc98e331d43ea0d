/*
 * Contract for a checker that finds violations across a whole collector or for one object, says
 * through canCheckLocal whether the object form applies, and maps a violation back to its objects.
 */
package com.ibm.optx.shared.check;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.dom.IloDomObject;

import java.util.List;

public interface ViolationChecker<C extends IloDomCollector> {
	public abstract List<Violation> execute(C collector) throws Exception;

	public abstract boolean canCheckLocal(C collector);

	public abstract List<Violation> execute(IloDomObject object, C collector) throws Exception;

	public abstract List<IloDomObject> getObjects(C collector, Violation violation);
}
