package com.ibm.optx.cps.dmn;

/**
 * The marker base interface for CPS parameter concepts. It only narrows the collector type to
 * CpsCollector.
 */
public interface ParameterConcept extends CPSConcept {
	/**
	 * @return the collector
	 */
	@Override
	CpsCollector getCollector();
}
