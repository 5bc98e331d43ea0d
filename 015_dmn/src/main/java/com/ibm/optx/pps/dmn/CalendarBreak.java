package com.ibm.optx.pps.dmn;

/** A schedule break on a resource. 
 *
 */
public interface CalendarBreak extends AbstractDateAvailability, com.ibm.optx.calendar.dmn.CalendarBreak {

	
  /** Returns the end date of this cell. 
   */	
  java.util.Date getEndDate();
	
	
  /** Sets the end date of this cell. 
   */		
  
  public void setEndDate(java.util.Date value) ;

	
  /** Returns the description of this cell. 
   */	
  String getDescription();
	
	
  /** Sets the description of this data Object. 
   */		
  
  public void setDescription(java.lang.String value) ;

	
  /** Returns the start date of this cell. 
   */	
  java.util.Date getStartDate();
	
	
  /** Sets the start date of this cell. 
   */		
  
  public void setStartDate(java.util.Date value) ;

	
  /** Returns the calendar the data is contained within. 
   */	
  ResourceCalendar getCalendar();
	
	
  /** Sets the calendar the data is contained within. 
   */		
  
  public void setCalendar(ResourceCalendar value) ;

	
  /**
   * Redeclared here with the PPS return type, like the date and description accessors above,
   * because this type inherits from both the PPS and calendar-domain CalendarBreak. The
   * setCalendar overload below takes the calendar-domain ResourceCalendar.
   */
  PpsCollector getCollector();
	
  /** Sets the calendar the data is contained within. 
   */		
  
  public void setCalendar(com.ibm.optx.calendar.dmn.ResourceCalendar value) ;

}
