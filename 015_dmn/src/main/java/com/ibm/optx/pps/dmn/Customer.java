package com.ibm.optx.pps.dmn;

/** Customer domain object. 
 *
 */
public interface Customer extends Master {

  
  /** Returns the Id of the Customer. 
   */	
  String getId();
	
	
  /** Sets the Id of the Customer. 
   */		
  
  public void setId(java.lang.String value) ;

	
  /** Returns the name of the customer. 
   */	
  String getName();
	
	
  /** Sets the name of the customer. 
   */		
  
  public void setName(java.lang.String value) ;

	
  /** Returns the State of the customer .
   */	
  String getState();
	
	
  /** Sets the state of the customer. 
   */		
  
  public void setState(java.lang.String value) ;

	
  /** Returns the City of the customer. 
   */	
  String getCity();
	
	
  /** Sets the city of the customer. 
   */		
  
  public void setCity(java.lang.String value) ;

	
  /** Returns the Priority of the customer object. 
   */	
  int getPriority();
	
	
  /** Sets the Priority of the customer object. 
   */		
  
  public void setPriority(int value) ;
	
  /** Un-Sets the Priority of the customer object. 
   */			
  
  public void unsetPriority();
	
  /** Returns the true or false as to whether or not Priority has been set.
   */					
  
  public boolean isSetPriority();

	
  /** Returns the comment of the customer. 
   */	
  String getComment();
	
	
  /** Sets the comment of the customer. 
   */		
  
  public void setComment(java.lang.String value) ;

	
  /** Returns the Location that the customer ships from. 
   */	
  Location getShipFrom();
	
	
  /** Sets the Location that the customer ships from. 
   */		
  
  public void setShipFrom(Location value) ;

	
  /** Returns the orders the customer has.
   */	
  java.util.List<CustomerOrder> getOrders();
	

	
  /** Returns the outbound lanes shipping to this customer.
   */	
  java.util.List<LaneOut> getOutLanesTo();
	

	
  /** Returns the Plan - Customer related. 
   */	
  java.util.List<PlanCustomer> getCustomerPlans();
	

	
  /** Returns the Plan - Flows related.
   */	
  java.util.List<PlanFlowOut> getFlowOutPlans();
	

	
  /**
   * Returns the PPS collector. Priority is a primitive int, so unsetPriority and isSetPriority
   * mark a missing priority instead of it reading as 0. The related orders, lanes and plans are
   * read-only lists.
   */
  PpsCollector getCollector();
}
