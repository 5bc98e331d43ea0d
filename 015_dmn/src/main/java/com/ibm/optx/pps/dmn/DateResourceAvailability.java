package com.ibm.optx.pps.dmn;

/** A date-based availability cell.
 *
 */
public interface DateResourceAvailability extends AbstractDateAvailability, com.ibm.optx.calendar.dmn.DateResourceAvailability {

	
  /** Returns the end date of this cell. 
   */	
  java.util.Date getEndDate();
	
	
  /** Sets the end date of this cell. 
   */		
  
  public void setEndDate(java.util.Date value) ;

	
  /** Returns the available capacity of the resource. 
   */	
  double getAvailableCapacity();
	
	
  /** Sets the available capacity of the resource. 
   */		
  
  public void setAvailableCapacity(double value) ;
	
  /** Un-Sets the available capacity of the resource. 
   */			
  
  public void unsetAvailableCapacity();
	
  /** Returns true if the available capacity has been set. 
   */					
  
  public boolean isSetAvailableCapacity();

	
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
   * Returns the PPS collector. The available capacity is a primitive double with set and unset
   * support. Use isSetAvailableCapacity to tell an unset capacity from zero capacity.
   */
  PpsCollector getCollector();
	
  /** Sets the calendar the data is contained within. 
   */		
  
  public void setCalendar(com.ibm.optx.calendar.dmn.ResourceCalendar value) ;

}
