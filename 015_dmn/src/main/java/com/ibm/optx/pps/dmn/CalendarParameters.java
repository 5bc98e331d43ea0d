package com.ibm.optx.pps.dmn;

/** Supertype for Calendar Parameters objects. 
 *
 */
public interface CalendarParameters extends Parameters, com.ibm.optx.calendar.dmn.CalendarParameters {

  
  /** Returns the horizon end date. 
   */	
  java.util.Date getHorizonEnd();
	
	
  /** Sets the horizon end date. 
   */		
  
  public void setHorizonEnd(java.util.Date value) ;

	
  /** Returns the horizon start date. 
   */	
  java.util.Date getHorizonStart();
	
	
  /** Sets the horizon start date. 
   */		
  
  public void setHorizonStart(java.util.Date value) ;

	
  /**
   * Returns the PPS collector. The horizon start and end dates are independent setters, and
   * nothing in this type enforces that the start falls before the end.
   */
  PpsCollector getCollector();
}
