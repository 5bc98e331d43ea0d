/*
 * Extends the PPS Concept and the CrossDomainsConcept type of each of the six other domain
 * packages.
 */
package com.ibm.optx.pps.dmn;

/** Cross Domain Concept
 *
 */
public interface CrossDomainsConcept extends Concept, com.ibm.optx.base.dmn.CrossDomainsConcept, com.ibm.optx.calendar.dmn.CrossDomainsConcept, com.ibm.optx.eie.dmn.CrossDomainsConcept, com.ibm.optx.kpi.dmn.CrossDomainsConcept, com.ibm.optx.map.dmn.CrossDomainsConcept, com.ibm.optx.tperiod.dmn.CrossDomainsConcept {

	


	
  /**
   * Returns a PpsCollector.
   */
  PpsCollector getCollector();
}
