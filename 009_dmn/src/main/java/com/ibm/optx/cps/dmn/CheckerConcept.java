/*
 * Base type for checker concepts; the @Override getCollector returns CpsCollector.
 */
package com.ibm.optx.cps.dmn;

public interface CheckerConcept extends CPSConcept {
	
	@Override
	CpsCollector getCollector();

}
