/*
 * Decides, per collector, whether the checker with a given id is active.
 */
package com.ibm.optx.shared.check;

import ilog.odm.dom.IloDomCollector;

public interface ViolationCheckerConfiguration<C extends IloDomCollector> {
	public abstract boolean isActive(C collector, String id);
}
