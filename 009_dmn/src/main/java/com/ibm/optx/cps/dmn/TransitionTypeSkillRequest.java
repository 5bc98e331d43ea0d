/*
 * Declares a skill request that names its transition types as one string and carries an active
 * flag, a priority level, minimum and maximum durations, a pool resource, a skill and a
 * CpsCollector.
 */
package com.ibm.optx.cps.dmn;

import com.ibm.optx.shared.utils.Duration;

public interface TransitionTypeSkillRequest
  extends SkillRequest
{
  public String getTransitionTypes();

  public void setTransitionTypes(String value);

  public boolean isActive();

  public void setActive(boolean value);

  /**
   * unsetActive and isSetActive let callers clear the flag and check whether it was ever assigned.
   */
  public void unsetActive();

  public boolean isSetActive();

  public int getPriorityLevel();

  public void setPriorityLevel(int value);

  public void unsetPriorityLevel();

  public boolean isSetPriorityLevel();

  public Duration getDurationMax();

  public void setDurationMax(Duration value);

  public Duration getDurationMin();

  public void setDurationMin(Duration value);

  public PoolResource getPool();

  public void setPool(PoolResource value);

  public Skill getSkill();

  public void setSkill(Skill value);

  public CpsCollector getCollector();
}
