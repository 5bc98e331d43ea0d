package com.ibm.optx.pps.dmn;

/** Represents the Flow-Outs Planning (Calculated) object. 
 *
 */
public interface PlanFlowOut extends Planning {

  
  /** Returns the quantity for this plan flow out. 
   */	
  double getQuantity();
	
	
  /** Sets the quantity for this plan flow out. 
   */		
  
  public void setQuantity(double value) ;
	
  /** Un-Sets the quantity for this plan flow out. 
   */			
  
  public void unsetQuantity();
	
  /** Has a quantity been set for this flow out plan object? 
   */					
  
  public boolean isSetQuantity();

	
  /** Returns the staus of this plan flow. 
   */	
  String getStatus();
	
	
  /** Sets the status of this plan flow. 
   */		
  
  public void setStatus(java.lang.String value) ;

	
  /** Returns the Poduct for this plan flow out. 
   */	
  Product getProduct();
	
	
  /** Sets the product for this plan flow out. 
   */		
  
  public void setProduct(Product value) ;

	
  /** Returns the time period for this plan flow out. 
   */	
  TimePeriod getPeriod();
	
	
  /** Sets the time period for this plan flow out. 
   */		
  
  public void setPeriod(TimePeriod value) ;

	
  /** Returns the location for this plan flow out.
   */	
  Location getLocation();
	
	
  /** Sets the location for this plan flow out.
   */		
  
  public void setLocation(Location value) ;

	
  /** Returns the customer for this plan flow out.
   */	
  Customer getCustomer();
	
	
  /** Sets the customer for this plan flow out.
   */		
  
  public void setCustomer(Customer value) ;

	
  /**
   * Returns the PPS collector. The location is the source of the outbound flow, and the customer
   * is its receiver.
   */
  PpsCollector getCollector();
}
