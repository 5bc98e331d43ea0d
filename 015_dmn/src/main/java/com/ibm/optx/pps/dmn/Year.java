package com.ibm.optx.pps.dmn;

/**
 * Year period that adds an id and narrows the collector to PpsCollector.
 */
public interface Year extends TimePeriods, com.ibm.optx.tperiod.dmn.Year {

	//properties
	String getId(); //id value
	/**
	 * Takes the id as given; the interface imposes no format or uniqueness on it.
	 */
	void setId(String id);

	@Override
	PpsCollector getCollector(); //ppscollector value
}
