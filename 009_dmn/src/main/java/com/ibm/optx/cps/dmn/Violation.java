/*
 * Base violation holding a description and two flags, one for the backward schedule and one for
 * relaxation.
 */
package com.ibm.optx.cps.dmn;

public interface Violation
  extends CheckerConcept
{
  /**
   * Each flag has isSet and unset, so an unassigned flag can be told apart from an assigned false.
   */
  public boolean isSetOnBackwardSchedule();

  public void unsetOnBackwardSchedule();

  public boolean isOnBackwardSchedule();

  public void setOnBackwardSchedule(boolean value);

  public String getDescription();

  public void setDescription(String value);

  public boolean isSetIsRelaxed();

  public void unsetIsRelaxed();

  public boolean isIsRelaxed();

  public void setIsRelaxed(boolean value);

  public CpsCollector getCollector();
}
