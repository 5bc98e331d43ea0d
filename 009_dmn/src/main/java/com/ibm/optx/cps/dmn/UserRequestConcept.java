/*
 * Extends CPSConcept, adding only a getter for a CpsCollector.
 */
package com.ibm.optx.cps.dmn;

public interface UserRequestConcept
  extends CPSConcept
{
  public CpsCollector getCollector();
}
