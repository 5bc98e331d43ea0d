/*
 * Marks job plan concepts of CPS, returning a CpsCollector.
 */
package com.ibm.optx.cps.dmn;

public interface JobPlanConcept extends CPSConcept {
	public abstract CpsCollector getCollector();
}
