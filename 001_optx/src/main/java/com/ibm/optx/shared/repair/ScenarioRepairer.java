/*
 * Contract for repairing a whole collector or starting from one root object, with canRepairLocal
 * as a boolean query on the collector.
 */
package com.ibm.optx.shared.repair;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.dom.IloDomObject;

public interface ScenarioRepairer<C extends IloDomCollector> {

	public abstract void execute(C collector) throws Exception;
	
	public abstract boolean canRepairLocal(C collector);

	public abstract void execute(IloDomObject rootObject, C collector) throws Exception;
}
