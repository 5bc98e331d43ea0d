package com.ibm.optx.pps.dmn;

/** Represents the Orders master object. 
 *
 */
public interface Orders extends DomainSpecificConcept {

	
  /**
   * The supertype of customer orders and order lines. It only narrows the collector type.
   */
  PpsCollector getCollector();
}
