/*
 * Base type for activity concepts; declares getCollector with a CpsCollector return.
 */
package com.ibm.optx.cps.dmn;

public interface ActivityConcept extends CPSConcept {
	
	CpsCollector getCollector();

}
