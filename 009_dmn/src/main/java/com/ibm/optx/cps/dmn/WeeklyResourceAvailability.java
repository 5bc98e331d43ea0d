/*
 * Declares a weekly availability window in a resource calendar with start and end weekdays and
 * times, effective and expiration dates, a description and an available capacity.
 */
package com.ibm.optx.cps.dmn;

import java.sql.Time;
import java.util.Date;

public interface WeeklyResourceAvailability
  extends AbstractWeeklyAvailability, com.ibm.optx.calendar.dmn.WeeklyResourceAvailability
{
  public Time getStartTime();

  public void setStartTime(Time value);

  public Date getEffectiveDate();

  public void setEffectiveDate(Date value);

  public String getDescription();

  public void setDescription(String value);

  public Date getExpirationDate();

  public void setExpirationDate(Date value);

  public Time getEndTime();

  public void setEndTime(Time value);

  /**
   * Capacity is a primitive double, so unsetAvailableCapacity and isSetAvailableCapacity are what
   * separate an assigned value from one never given.
   */
  public double getAvailableCapacity();

  public void setAvailableCapacity(double value);

  public void unsetAvailableCapacity();

  public boolean isSetAvailableCapacity();

  public ResourceCalendar getCalendar();

  public void setCalendar(ResourceCalendar value);

  public DayOfWeek getStartDay();

  public void setStartDay(DayOfWeek value);

  public DayOfWeek getEndDay();

  public void setEndDay(DayOfWeek value);

  /**
   * Overloads accept the com.ibm.optx.calendar.dmn day and calendar types.
   */
  public void setStartDay(com.ibm.optx.calendar.dmn.DayOfWeek day);

  public void setEndDay(com.ibm.optx.calendar.dmn.DayOfWeek day);

  public void setCalendar(com.ibm.optx.calendar.dmn.ResourceCalendar calendar);

  public CpsCollector getCollector();
}
