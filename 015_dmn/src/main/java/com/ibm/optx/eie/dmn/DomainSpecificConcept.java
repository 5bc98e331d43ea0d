package com.ibm.optx.eie.dmn;

/**
 * This concept represents the generic concept for Excel Import Export 1.0 that 
 * is specific to this domain
 *
 */


public interface DomainSpecificConcept extends Concept , com.ibm.optx.base.dmn.DomainSpecificConcept {

  // method refinement to get objects with collector of common base class
  @Override
  EieCollector getCollector();
}
