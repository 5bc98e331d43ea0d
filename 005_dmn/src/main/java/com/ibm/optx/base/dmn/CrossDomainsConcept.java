package com.ibm.optx.base.dmn;

/**
 * This concept represents the generic concept for Base 1.0 that 
 * can be used across domains
 *
 */


public interface CrossDomainsConcept extends Concept {

  // method refinement to get objects with collector of common base class
  @Override
  BaseCollector getCollector();
}
