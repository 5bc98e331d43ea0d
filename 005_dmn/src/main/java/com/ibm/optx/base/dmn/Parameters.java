package com.ibm.optx.base.dmn;

/**
 * These are the non-business parameters that typically control the tool
 *
 */


public interface Parameters extends Concept {

  // method refinement to get objects with collector of common base class
  @Override
  BaseCollector getCollector();
}
