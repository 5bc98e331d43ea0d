package com.ibm.optx.pps.dmn;

/** Supertype for resource availability and calendar specification objects. 
 *
 */
public interface AbstractResourceAvailability extends CalendarContext, com.ibm.optx.calendar.dmn.AbstractResourceAvailability {

  
  /** Returns the description of this cell. 
   */	
  String getDescription();
	
	
  /** Sets the description of this data Object. 
   */		
  
  public void setDescription(java.lang.String value) ;

	
  /** Returns the calendar the data is contained within. 
   */	
  ResourceCalendar getCalendar();
	
	
  /** Sets the calendar the data is contained within. 
   */		
  
  public void setCalendar(ResourceCalendar value) ;
	
  /** Sets the calendar the data is contained within. 
   */		
  
  public void setCalendar(com.ibm.optx.calendar.dmn.ResourceCalendar value) ;

	
  /**
   * Narrows the collector to PpsCollector for availability objects. The two setCalendar overloads
   * above accept either calendar type, so callers holding the calendar-domain type can still
   * assign one without a cast.
   */
  PpsCollector getCollector();
}
