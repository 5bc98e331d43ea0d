/*
 * Adds nothing beyond a redeclared collector getter; ScheduledTask extends it.
 */
package com.ibm.optx.cps.dmn;

public interface Schedule extends SolutionConcept{

	public CpsCollector getCollector();

}
