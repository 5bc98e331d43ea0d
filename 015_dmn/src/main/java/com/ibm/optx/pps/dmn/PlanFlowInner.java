package com.ibm.optx.pps.dmn;

/** Represents the Flow-Inners Planning (Calculated) object. 
 *
 */
public interface PlanFlowInner extends Planning {

	
  /** Returns the status of the plan. 
   */	
  String getStatus();
	
	
  /** Sets the status of the plan. 
   */		
  
  public void setStatus(java.lang.String value) ;

	
  /** Returns the quantity of the flow inner. 
   */	
  double getQuantity();
	
	
  /** Sets the quantity of the flow inner. 
   */		
  
  public void setQuantity(double value) ;
	
  /** Un-Sets the quantity of the flow inner. 
   */			
  
  public void unsetQuantity();
	
  /** Has quantity been set for this object?
   */					
  
  public boolean isSetQuantity();

	
  /** Returns the location from which the object is moving from. 
   */	
  Location getFrom();
	
	
  /** Sets the location from which the innerflow is moving from. 
   */		
  
  public void setFrom(Location value) ;

	
  /** Returns the location to which the inner flow is moving to. 
   */	
  Location getTo();
	
	
  /** Sets the location to which the inner flow is moving to. 
   */		
  
  public void setTo(Location value) ;

	
  /** Returns the time period of this plan. 
   */	
  TimePeriod getPeriod();
	
	
  /** Sets the time period of this plan. 
   */		
  
  public void setPeriod(TimePeriod value) ;

	
  /** Returns the products associated with this inner flow. 
   */	
  Product getProduct();
	
	
  /** Sets the products associated with this inner flow. 
   */		
  
  public void setProduct(Product value) ;

	
  /**
   * Returns the PPS collector. From and To are independent Location references. Quantity is a
   * primitive double whose unset state is shown only by isSetQuantity.
   */
  PpsCollector getCollector();
}
