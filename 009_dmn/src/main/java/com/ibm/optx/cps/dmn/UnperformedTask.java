/*
 * A schedule tied to one task, with access to its CpsCollector.
 */
package com.ibm.optx.cps.dmn;

public interface UnperformedTask
  extends Schedule
{
  public Task getTask();

  public void setTask(Task value);

  public CpsCollector getCollector();
}
