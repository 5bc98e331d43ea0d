package com.ibm.optx.eie.dmn;

/**
 * These are the non-business parameters that typically control the tool
 *
 */


public interface Parameters extends Concept , com.ibm.optx.base.dmn.Parameters {

  // method refinement to get objects with collector of common base class
  @Override
  EieCollector getCollector();
}
