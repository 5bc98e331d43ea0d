/*
 * Common supertype of the actual-schedule records; declares getCollector with a CpsCollector
 * return.
 */
package com.ibm.optx.cps.dmn;

public interface ActualSchedule extends SolutionConcept {
	
	CpsCollector getCollector();

}
