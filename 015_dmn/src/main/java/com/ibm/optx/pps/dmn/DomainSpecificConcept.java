/*
 * Combines the PPS Concept with the DomainSpecificConcept type of each of the six other domain
 * packages.
 */
package com.ibm.optx.pps.dmn;

/** Supertype of domain PPS entities.
 *
 */
public interface DomainSpecificConcept extends Concept, com.ibm.optx.base.dmn.DomainSpecificConcept, com.ibm.optx.calendar.dmn.DomainSpecificConcept, com.ibm.optx.eie.dmn.DomainSpecificConcept, com.ibm.optx.kpi.dmn.DomainSpecificConcept, com.ibm.optx.map.dmn.DomainSpecificConcept, com.ibm.optx.tperiod.dmn.DomainSpecificConcept {

	


	
  /**
   * Declared here to return PpsCollector.
   */
  PpsCollector getCollector();
}
