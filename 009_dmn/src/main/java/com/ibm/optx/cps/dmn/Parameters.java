package com.ibm.optx.cps.dmn;

/**
 * This is the datamodel object that holds the parameters for the engine. It
 * combines the base, calendar, EIE and KPI parameters.
 */
public interface Parameters extends Concept, com.ibm.optx.base.dmn.Parameters, com.ibm.optx.calendar.dmn.Parameters,
		com.ibm.optx.eie.dmn.Parameters, com.ibm.optx.kpi.dmn.Parameters {
	/**
	 * @return the collector
	 */
	@Override
	CpsCollector getCollector();
}
