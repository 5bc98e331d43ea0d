package com.ibm.optx.pps.dmn;

/** An individual's presence on a resource. 
 *
 */
public interface CalendarPresence extends AbstractDateAvailability, com.ibm.optx.calendar.dmn.CalendarPresence {

	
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

	
  /** Returns the presence level of the person on the resource for the time period. 
   */	
  PresenceType getPresenceType();
	
	
  /** Sets the presence level of the person on the resource for the time period. 
   */		
  
  public void setPresenceType(PresenceType value) ;

	
  /**
   * Returns the PPS collector. PresenceType and calendar each have a second setter that takes the
   * calendar-domain type, because this interface also extends the calendar-domain
   * CalendarPresence.
   */
  PpsCollector getCollector();
	
  /** Sets the presence level of the person on the resource for the time period. 
   */		
  
  public void setPresenceType(com.ibm.optx.calendar.dmn.PresenceType value) ;
	
  /** Sets the calendar the data is contained within. 
   */		
  
  public void setCalendar(com.ibm.optx.calendar.dmn.ResourceCalendar value) ;

}
