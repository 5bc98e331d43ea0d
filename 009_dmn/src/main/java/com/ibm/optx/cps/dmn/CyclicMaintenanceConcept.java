/*
 * Base type for cyclic maintenance concepts; declares getCollector with a CpsCollector return.
 */
package com.ibm.optx.cps.dmn;

public interface CyclicMaintenanceConcept extends CPSConcept {
	
	CpsCollector getCollector();

}
