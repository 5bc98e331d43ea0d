/*
 * Solution-side concept under CPSConcept; Schedule extends it.
 */
package com.ibm.optx.cps.dmn;

public interface SolutionConcept extends CPSConcept{

	public CpsCollector getCollector();

}
