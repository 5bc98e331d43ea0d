package com.ibm.optx.pps.dmn;

/** Domain object to represent days. 
 *
 */
public interface Day extends TimePeriods, com.ibm.optx.tperiod.dmn.Day {

  
  /** Id of the object (date). 
   */	
  java.sql.Date getId();
	
	
  /** Sets the Id of the object. 
   */		
  
  public void setId(java.sql.Date value) ;

	
  /** Returns the month this day is related to. 
   */	
  Month getMonth();
	
	
  /** Sets the reference to the month for that day
   */		
  
  public void setMonth(Month value) ;

	
  /**
   * Returns the PPS collector. The Id is a java.sql.Date. setMonth is overloaded for the PPS and
   * time-period Month types, because both Day supertypes are inherited.
   */
  PpsCollector getCollector();
	
  /** Sets the reference to the month for that day
   */		
  
  public void setMonth(com.ibm.optx.tperiod.dmn.Month value) ;

}
