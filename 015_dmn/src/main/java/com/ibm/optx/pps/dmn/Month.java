package com.ibm.optx.pps.dmn;

/** Domain object to represent a month. 
 *
 */
public interface Month extends TimePeriods, com.ibm.optx.tperiod.dmn.Month {

  
  /** Id of the object (time period). 
   */	
  String getId();
	
	
  /** Sets the Id of the object (time period). 
   */		
  
  public void setId(java.lang.String value) ;

	
  /** Returns the quarter this month is related to. 
   */	
  Quarter getQuarter();
	
	
  /** Sets the reference to the quarter for that month. 
   */		
  
  public void setQuarter(Quarter value) ;

	
  /**
   * Returns the PPS collector. The Id is a String here but a java.sql.Date in Day. setQuarter is
   * overloaded for both Quarter types.
   */
  PpsCollector getCollector();
	
  /** Sets the reference to the quarter for that month. 
   */		
  
  public void setQuarter(com.ibm.optx.tperiod.dmn.Quarter value) ;

}
