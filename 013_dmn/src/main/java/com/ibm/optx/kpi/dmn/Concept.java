package com.ibm.optx.kpi.dmn;

import ilog.odm.dom.IloDomObject;

/**
 * Merges the base Concept contract with the DOM object type, so each KPI concept is also a model
 * object.
 */
public interface Concept extends IloDomObject, com.ibm.optx.base.dmn.Concept {
	
	/** Returns the owner collector of this Concept.
	 * @return A KpiCollector.
	 */
	public KpiCollector getCollector();

}
