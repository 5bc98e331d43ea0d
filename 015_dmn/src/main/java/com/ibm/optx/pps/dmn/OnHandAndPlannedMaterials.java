package com.ibm.optx.pps.dmn;

/** Abstract entity to represent onhand or calculated planned availability.
 *
 */
public interface OnHandAndPlannedMaterials extends DomainSpecificConcept {

	
  /**
   * The common supertype of on-hand and planned availability. It only narrows the collector type.
   */
  PpsCollector getCollector();
}
