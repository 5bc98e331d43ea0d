/*
 * A violation that records one task and one preassigned request type, each replaceable through its
 * setter.
 */
package com.ibm.optx.cps.dmn;

public interface UserRequestViolation
  extends Violation
{
  public Task getTask();

  public void setTask(Task value);

  public PreassignedRequestType getRequestType();

  public void setRequestType(PreassignedRequestType value);

  public CpsCollector getCollector();
}
