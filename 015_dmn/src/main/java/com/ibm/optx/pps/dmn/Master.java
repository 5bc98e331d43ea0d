package com.ibm.optx.pps.dmn;

/** Master domain object. 
 *
 */
public interface Master extends DomainSpecificConcept {

	
  /**
   * The supertype of master data such as Customer. It only narrows the collector type.
   */
  PpsCollector getCollector();
}
