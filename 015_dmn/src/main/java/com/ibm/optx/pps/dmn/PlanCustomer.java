package com.ibm.optx.pps.dmn;

/** Represents the customer plan. 
 *
 */
public interface PlanCustomer extends Planning {

  
  /** The order quantity that has been delivered.    
   */	
  double getOrderQuantityDelivered();
	
	
  /** Sets the order quantity delivered.   
   */		
  
  public void setOrderQuantityDelivered(double value) ;
	
  /** Un-Sets the order quantity delivered.   
   */			
  
  public void unsetOrderQuantityDelivered();
	
  /** Has a value been set for order quantity delivered?    
   */					
  
  public boolean isSetOrderQuantityDelivered();

	
  /** Returns the status.  
   */	
  String getStatus();
	
	
  /** Sets the status. 
   */		
  
  public void setStatus(java.lang.String value) ;

	
  /** The forecast quantity delivered.  
   */	
  double getForecastQuantityDelivered();
	
	
  /** Sets the forecast quantity delivered.  
   */		
  
  public void setForecastQuantityDelivered(double value) ;
	
  /** Un-Sets the forecast quantity delivered.  
   */			
  
  public void unsetForecastQuantityDelivered();
	
  /** Has a value been set for forecast delivered quantity?    
   */					
  
  public boolean isSetForecastQuantityDelivered();

	
  /** Returns the forecast quantity requested.  
   */	
  double getForecastQuantityRequested();
	
	
  /** Sets the forecast quantity requested.  
   */		
  
  public void setForecastQuantityRequested(double value) ;
	
  /** Un-Sets the forecast quantity requested.  
   */			
  
  public void unsetForecastQuantityRequested();
	
  /** Has a value been set for forecast quantity requested?    
   */					
  
  public boolean isSetForecastQuantityRequested();

	
  /** Returns the order quantity requested.  
   */	
  double getOrderQuantityRequested();
	
	
  /** Sets the order quantity requested.  
   */		
  
  public void setOrderQuantityRequested(double value) ;
	
  /** Un-Sets the order quantity requested.  
   */			
  
  public void unsetOrderQuantityRequested();
	
  /** Has a value been set for order quantity requested?    
   */					
  
  public boolean isSetOrderQuantityRequested();

	
  /** Returns the customer.    
   */	
  Customer getCustomer();
	
	
  /** Sets the customer.   
   */		
  
  public void setCustomer(Customer value) ;

	
  /** Returns the product for this plan.   
   */	
  Product getProduct();
	
	
  /** Sets the product.  
   */		
  
  public void setProduct(Product value) ;

	
  /** Returns the period for this plan.  
   */	
  TimePeriod getPeriod();
	
	
  /** Sets the period. 
   */		
  
  public void setPeriod(TimePeriod value) ;

	
  /**
   * Returns the PPS collector. All four quantities, requested and delivered for orders and for
   * forecasts, are primitive doubles with isSet flags. An unset quantity reads as 0.0, so compare
   * requested with delivered only after checking isSet.
   */
  PpsCollector getCollector();
}
