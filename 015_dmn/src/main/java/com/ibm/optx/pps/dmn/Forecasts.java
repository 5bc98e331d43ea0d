package com.ibm.optx.pps.dmn;

/** Represents the forecasts for products/items. 
 *
 */
public interface Forecasts extends DomainSpecificConcept {

	
  /**
   * A grouping supertype for forecasts. It only narrows the collector type.
   */
  PpsCollector getCollector();
}
