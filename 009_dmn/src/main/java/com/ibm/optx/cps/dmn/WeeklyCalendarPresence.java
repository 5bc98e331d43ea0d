/*
 * Declares a weekly presence period in a resource calendar. It spans a start and end weekday with
 * times of day, is bounded by effective and expiration dates, and is classified by a presence
 * type.
 */
package com.ibm.optx.cps.dmn;

import java.sql.Time;
import java.util.Date;

public interface WeeklyCalendarPresence
  extends AbstractWeeklyAvailability, com.ibm.optx.calendar.dmn.WeeklyCalendarPresence
{
  /**
   * Times of day are java.sql.Time, while the effective and expiration dates use java.util.Date.
   */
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

  public ResourceCalendar getCalendar();

  public void setCalendar(ResourceCalendar value);

  public DayOfWeek getStartDay();

  public void setStartDay(DayOfWeek value);

  public DayOfWeek getEndDay();

  public void setEndDay(DayOfWeek value);

  public PresenceType getPresenceType();

  public void setPresenceType(PresenceType value);

  /**
   * These overloads take the com.ibm.optx.calendar.dmn types for day, presence type and calendar,
   * while the getters still return this package's types.
   */
  public void setStartDay(com.ibm.optx.calendar.dmn.DayOfWeek day);

  public void setEndDay(com.ibm.optx.calendar.dmn.DayOfWeek day);

  public void setPresenceType(com.ibm.optx.calendar.dmn.PresenceType presenceType);

  public void setCalendar(com.ibm.optx.calendar.dmn.ResourceCalendar calendar);

  public CpsCollector getCollector();
}
