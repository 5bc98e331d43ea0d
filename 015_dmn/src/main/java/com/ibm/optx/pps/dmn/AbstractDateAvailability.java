package com.ibm.optx.pps.dmn;

/** Supertype for resource availability and calendar specification objects. 
 *
 */
public interface AbstractDateAvailability extends AbstractResourceAvailability, com.ibm.optx.calendar.dmn.AbstractDateAvailability {

  
  /** Returns the end date of this cell. 
   */	
  java.util.Date getEndDate();
	
	
  /** Sets the end date of this cell. 
   */		
  
  public void setEndDate(java.util.Date value) ;

	
  /** Returns the start date of this cell. 
   */	
  java.util.Date getStartDate();
	
	
  /** Sets the start date of this cell. 
   */		
  
  public void setStartDate(java.util.Date value) ;

	
  /**
   * Redeclared so that calls through this type return PpsCollector rather than a supertype's
   * collector, with no cast needed. Keep the return type PpsCollector, or the redeclarations in
   * subtypes such as CalendarBreak and CalendarPresence stop matching.
   */
  PpsCollector getCollector();
}
