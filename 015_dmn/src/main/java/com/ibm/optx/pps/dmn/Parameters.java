/*
 * Combines the PPS Concept with the Parameters type of the six other domain packages.
 */
package com.ibm.optx.pps.dmn;

/** Supertype for Parameters objects. 
 *
 */
public interface Parameters extends Concept, com.ibm.optx.base.dmn.Parameters, com.ibm.optx.calendar.dmn.Parameters, com.ibm.optx.eie.dmn.Parameters, com.ibm.optx.kpi.dmn.Parameters, com.ibm.optx.map.dmn.Parameters, com.ibm.optx.tperiod.dmn.Parameters {

	


	
  /**
   * Returns a PpsCollector.
   */
  PpsCollector getCollector();
}
