package com.ibm.optx.base.dmn;

/**
 * This concept represents the generic concept for Base 1.0 that 
 * is specific to one domain
 *
 */


public interface DomainSpecificConcept extends Concept {

  // method refinement to get objects with collector of common base class
  @Override
  BaseCollector getCollector();
}
