package com.ibm.optx.tperiod.dmn;

/**
 * This concept represents a calendar period which can
be used as a component in defining recurring
intervals or single dates. This is the generic concept for
which the interface and solution domains extend.
 *
 */


public interface TimePeriods extends CrossDomainsConcept {

  // method refinement to get objects with collector of common base class
  @Override
  TperiodCollector getCollector();
}
