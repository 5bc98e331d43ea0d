/*
 * Synchronization concept under CPSConcept; SynchronizationType extends it.
 */
package com.ibm.optx.cps.dmn;

public interface SynchronizationConcept extends CPSConcept{

	public CpsCollector getCollector();

}
