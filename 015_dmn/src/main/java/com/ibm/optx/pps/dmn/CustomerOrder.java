package com.ibm.optx.pps.dmn;

/** Represents the Orders master object.
 *
 */
public interface CustomerOrder extends Orders {

	
  /** Returns the earliest possible due date. 
   */	
  java.sql.Date getEarliestDate();
	
	
  /** Sets the earliest possible due date. 
   */		
  
  public void setEarliestDate(java.sql.Date value) ;

	
  /** Returns the actual due date of the order.
   */	
  java.sql.Date getDueDate();
	
	
  /** Sets the due date for this order. 
   */		
  
  public void setDueDate(java.sql.Date value) ;

	
  /** Returns the target ID. 
   */	
  String getId();
	
	
  /** Sets the target id for this object. 
   */		
  
  public void setId(java.lang.String value) ;

	
  /** Returns the priority of the order. 
   */	
  int getPriority();
	
	
  /** Sets the priority of the order. 
   */		
  
  public void setPriority(int value) ;
	
  /** Un-Sets the priority of this order. 
   */			
  
  public void unsetPriority();
	
  /** Returns true if priority has been set.
   */					
  
  public boolean isSetPriority();

	
  /** Returns the location to which the order is shipping to. 
   */	
  Location getLocation();
	
	
  /** Sets the location to which the order is shipping to. 
   */		
  
  public void setLocation(Location value) ;

	
  /** Returns the customer for this order.
   */	
  Customer getCustomer();
	
	
  /** Sets the customer for this order. 
   */		
  
  public void setCustomer(Customer value) ;

	
  /** Returns the lines for the order.
   */	
  java.util.List<CustomerOrderLine> getOrderLines();
	

	
  /**
   * Returns the PPS collector. Priority follows the set and unset pattern, so 0 may be a real
   * value. The dates are java.sql.Date, unlike the java.util.Date used by the availability types.
   */
  PpsCollector getCollector();
}
