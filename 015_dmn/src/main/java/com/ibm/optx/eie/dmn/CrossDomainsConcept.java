package com.ibm.optx.eie.dmn;

/**
 * This concept represents the generic concept for Excel Import Export 1.0 that 
 * can be used across domains
 *
 */


public interface CrossDomainsConcept extends Concept , com.ibm.optx.base.dmn.CrossDomainsConcept {

  // method refinement to get objects with collector of common base class
  @Override
  EieCollector getCollector();
}
