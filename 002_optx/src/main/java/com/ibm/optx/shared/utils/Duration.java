/*
 * Holds a span of time as a whole number of seconds in one long field. It can be built from a unit
 * and amount, a fractional second count, a java.sql.Time, or time parts. getSeconds turns any unit
 * amount into seconds for the unit constructor and both add methods. convertTo turns the stored
 * seconds back into a float in the requested unit.
 */
package com.ibm.optx.shared.utils;

import java.sql.Time;

/**
 * Class used to manage values representing a duration and the units associated with,
 * it is constructed as a 2 fields attribute,
 * a value = 10.0f and a unit = Unit.SECOND
 * will be equivalent to 10 seconds
 *
 */
public class Duration
{
  public enum Unit {
    SECOND, MINUTE, HOUR, DAY, WEEK;
    
    private static final String CONTAINS_SECOND = "sec";
    private static final String CONTAINS_MINUTE = "min";
    private static final String CONTAINS_HOUR = "hour";
    private static final String CONTAINS_DAY = "day";
    private static final String CONTAINS_WEEK = "week";
    
    /**
     * Matches by substring after trimming and lowercasing, testing sec, min, hour, day and week in
     * that order, so the first match wins and "Minutes" gives MINUTE. Null or blank input returns
     * null; other text with no match throws.
     */
    public static Unit toUnit(String string) throws IllegalArgumentException {
      if (string != null) {
        string = string.trim();
        if (string.length() > 0) {
          string = string.toLowerCase();
          if (string.contains(CONTAINS_SECOND)) {
            return SECOND;
          } else if (string.contains(CONTAINS_MINUTE)) {
            return MINUTE;
          } else if (string.contains(CONTAINS_HOUR)) {
            return HOUR;
          } else if (string.contains(CONTAINS_DAY)) {
            return DAY;
          } else if (string.contains(CONTAINS_WEEK)) {
            return WEEK;
          } else {
            throw new IllegalArgumentException("Error: failed to parse '"+string+"' as a valid time unit" +
                ": expecting one of contains '"+CONTAINS_SECOND+"', '"+CONTAINS_MINUTE+"', '"+CONTAINS_HOUR+"', '"+CONTAINS_DAY+"' or '"+CONTAINS_WEEK+"'");
          }
        }
      }
      return null;
    }
  };
  
  private long seconds;
  
  public Duration(Unit unit, float value){
    seconds = getSeconds(unit, value);
  }
  
  public Duration(double seconds){
    // Rounds to the nearest second, so 2.4 gives 2 and 2.5 gives 3.
    this.seconds = Math.round(seconds);
  }
  
  public Duration(java.sql.Time time){
    // Integer division drops the milliseconds, so 1999 ms gives 1 second.
    seconds = time.getTime() / 1000;
  }
  
  /**
   * Multiplies in float, then the cast to long truncates toward zero: MINUTE with 0.5 gives 30,
   * and SECOND with 1.9 gives 1.
   */
  private long getSeconds(Unit unit, float value){
    switch (unit) {
      case SECOND:
        return (long) value;
      case MINUTE:
        return (long) (60.0f * value);
      case HOUR:
        return (long) (3600.0f * value);
      case DAY:
        return (long) (24.0f * 3600.0f * value);
      case WEEK:
        return (long) (7.0f * 24.0f * 3600.0f * value);
      default:
        throw new OptxRuntimeException();
    }
  }
  
  public Duration(int hours, int minutes, int seconds) {
    // The sum is done in int: 1 h, 2 min and 3 s give 3723 seconds.
    int sec = hours * 3600 + minutes * 60 + seconds;
    this.seconds = sec;
  }
  
  public Duration(int days, int hours, int minutes, int seconds) {
    int sec = days * 3600 * 24 + hours * 3600 + minutes * 60 + seconds;
    this.seconds = sec;
  }
  
  /**
   * @param unit
   * @return the value converted into the requested unit
   */
  public float convertTo(Unit unit){
    // Each division is done in float, so 90 seconds converts to 1.5 minutes.
    switch (unit) {
      case SECOND:
        return seconds;
      case MINUTE:
        return seconds / 60.0f;
      case HOUR:
        return seconds / 3600.0f;
      case DAY:
        return seconds / (24.0f * 3600.0f);
      case WEEK:
        return seconds / (7.0f * 24.0f * 3600.0f);
      default:
        throw new OptxRuntimeException();
    }
  }
  
  public void add(Unit unit, float value){
    // Changes this instance in place, unlike newAdd.
    seconds += getSeconds(unit, value);
  }
  
  public Duration newAdd(Unit unit, float value){
    // Leaves this instance unchanged and returns a new one holding the sum.
    return new Duration(Unit.SECOND, seconds+getSeconds(unit, value));
  }
  
  @Override
  public boolean equals(Object object){
    // Two durations are equal when their second counts match; any other object falls back to
    // identity.
    if (object instanceof Duration)
      return seconds == ((Duration) object).seconds;
    return super.equals(object);
  }
  
  public double toDouble() {
    return seconds;
  }
  
  public java.sql.Time toTime(){
    return new java.sql.Time(seconds * 1000);
  }
  
  @Override
  public String toString() {
    return Long.toString(seconds);
  }

}
