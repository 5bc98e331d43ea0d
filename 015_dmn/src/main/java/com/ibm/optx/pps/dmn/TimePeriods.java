/*
 * Pps-domain view of time periods, returning a PpsCollector from getCollector.
 */
package com.ibm.optx.pps.dmn;

public interface TimePeriods extends CrossDomainsConcept, com.ibm.optx.tperiod.dmn.TimePeriods {

	//properties
	@Override
	PpsCollector getCollector(); //ppscollector value
}
