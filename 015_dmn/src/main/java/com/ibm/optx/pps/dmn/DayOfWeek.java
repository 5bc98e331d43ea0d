package com.ibm.optx.pps.dmn;

/** Defines a DayOfWeek DomainObject.
 *
 */
public interface DayOfWeek extends CalendarContext, com.ibm.optx.calendar.dmn.DayOfWeek {

  
  /** Returns the target ID.
   */	
  String getId();
	
	
  /** Sets the target id for this object. 
   */		
  
  public void setId(java.lang.String value) ;

	
  /** Returns the long name of the target object. 
   */	
  String getLongName();
	
	
  /** Sets the long name of the target object. 
   */		
  
  public void setLongName(java.lang.String value) ;

	
  /** Returns the internalIndex of the target object. 
   */	
  int getInternalIndex();
	
	
  /** Sets the internalIndex of the target object. 
   */		
  
  public void setInternalIndex(int value) ;
	
  /** Un-Sets the internalIndex of the target object. 
   */			
  
  public void unsetInternalIndex();
	
  /** Returns true if the internalIndex has been set. 
   */					
  
  public boolean isSetInternalIndex();

	
  /**
   * Returns the PPS collector. The internal index is a primitive int with isSet and unset support,
   * so 0 is not a marker for "absent".
   */
  PpsCollector getCollector();
}
