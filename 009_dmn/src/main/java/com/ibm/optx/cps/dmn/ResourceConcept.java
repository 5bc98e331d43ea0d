/*
 * Declares the base of the resource concepts, a CPSConcept that exposes its CpsCollector.
 */
package com.ibm.optx.cps.dmn;

public interface ResourceConcept extends CPSConcept {

	public abstract CpsCollector getCollector();

}
