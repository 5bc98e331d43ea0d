package com.ibm.optx.map.dmn;

/**
 * This concept represents the generic concept for Map 1.0 that 
 * can be used across domains
 *
 */


public interface CrossDomainsConcept extends Concept , com.ibm.optx.base.dmn.CrossDomainsConcept {

  // method refinement to get objects with collector of common base class
  @Override
  MapCollector getCollector();
}
