package com.ibm.optx.tperiod.dmn;

/**
 * This concept represents the generic concept for Time Period 1.0 that 
 * cannot be used across domains
 *
 */


public interface DomainSpecificConcept extends Concept , com.ibm.optx.base.dmn.DomainSpecificConcept {

  // method refinement to get objects with collector of common base class
  @Override
  TperiodCollector getCollector();
}
