package com.ibm.optx.pps.dmn;

/** Supertype for weekly availability objects. 
 *
 */
public interface AbstractWeeklyAvailability extends AbstractResourceAvailability, com.ibm.optx.calendar.dmn.AbstractWeeklyAvailability {

  
  /** Returns the end time of the availability cell in weekly terms. 
   */	
  java.sql.Time getEndTime();
	
	
  /** Sets the end time of the availability cell in weekly terms. 
   */		
  
  public void setEndTime(java.sql.Time value) ;

	
  /** Returns the start time of the availability cell in weekly terms. 
   */	
  java.sql.Time getStartTime();
	
	
  /** Sets the start time of the availability cell in weekly terms. 
   */		
  
  public void setStartTime(java.sql.Time value) ;

	
  /** Returns the effective date of the availability cell in weekly terms. 
   */	
  java.util.Date getEffectiveDate();
	
	
  /** Sets the effective date of the availability cell in weekly terms. 
   */		
  
  public void setEffectiveDate(java.util.Date value) ;

	
  /** Returns the expiration date of the availability cell in weekly terms. 
   */	
  java.util.Date getExpirationDate();
	
	
  /** Sets the expiration date of the availability cell in weekly terms. 
   */		
  
  public void setExpirationDate(java.util.Date value) ;

	
  /** Returns the start day of the weekly availability call.
   */	
  DayOfWeek getStartDay();
	
	
  /** Sets the start day of the weekly availability call.
   */		
  
  public void setStartDay(DayOfWeek value) ;

	
  /** Returns the end day of the weekly availability call.
   */	
  DayOfWeek getEndDay();
	
	
  /** Sets the end day of the weekly availability call. 
   */		
  
  public void setEndDay(DayOfWeek value) ;
	
  /** Sets the start day of the weekly availability call.
   */		
  
  public void setStartDay(com.ibm.optx.calendar.dmn.DayOfWeek value) ;
	
  /** Sets the end day of the weekly availability call. 
   */		
  
  public void setEndDay(com.ibm.optx.calendar.dmn.DayOfWeek value) ;

	
  /**
   * Returns the PPS collector. Start and end days each have two setters, one for the PPS DayOfWeek
   * and one for the calendar-domain DayOfWeek. Both must stay, because the calendar supertype's
   * setter is inherited here too.
   */
  PpsCollector getCollector();
}
