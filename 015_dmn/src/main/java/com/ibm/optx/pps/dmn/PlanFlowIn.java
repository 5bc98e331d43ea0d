package com.ibm.optx.pps.dmn;

/** Represents the Flow-Ins Planning (Calculated) object. 
 *
 */
public interface PlanFlowIn extends Planning {

  
  /** Returns the quantity of the flow in plan object.   
   */	
  double getQuantity();
	
	
  /** Sets the quantity of the flow in plan object.   
   */		
  
  public void setQuantity(double value) ;
	
  /** Un-Sets the quantity of the flow in plan object.   
   */			
  
  public void unsetQuantity();
	
  /** Has a quantity been set for this flow in plan object?   
   */					
  
  public boolean isSetQuantity();

	
  /** Returns the status of the plan object.   
   */	
  String getStatus();
	
	
  /** Sets the status of the plan object.   
   */		
  
  public void setStatus(java.lang.String value) ;

	
  /** Returns the locaiton for this flow in plan object.
   */	
  Location getLocation();
	
	
  /** Sets the location for this flow in plan object.
   */		
  
  public void setLocation(Location value) ;

	
  /** Returns the product for this flow in plan object.
   */	
  Product getProduct();
	
	
  /** Sets the product for this flow in plan object.
   */		
  
  public void setProduct(Product value) ;

	
  /** Returns the time period for this flow in plan object.
   */	
  TimePeriod getPeriod();
	
	
  /** Sets the time period for this flow in plan object.
   */		
  
  public void setPeriod(TimePeriod value) ;

	
  /** Returns the supplier for this flow in plan object.   
   */	
  Supplier getSupplier();
	
	
  /** Sets the supplier for this flow in plan object.   
   */		
  
  public void setSupplier(Supplier value) ;

	
  /**
   * Returns the PPS collector. Quantity has isSet and unset, and the supplier and location give
   * the origin and destination of the inbound flow.
   */
  PpsCollector getCollector();
}
