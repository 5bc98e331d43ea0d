package com.ibm.optx.pps.dmn;

/** Represents the forecasts for products/items. 
 *
 */
public interface Forecast extends Forecasts {

  
  /** Returns the quantity of the given forecast object. 
   */	
  double getQuantity();
	
	
  /** Sets the quantity of the given forecast object. 
   */		
  
  public void setQuantity(double value) ;
	
  /** Un-Sets the quantity of the given forecast object. 
   */			
  
  public void unsetQuantity();
	
  /** Returns true if the quantity has been set. 
   */					
  
  public boolean isSetQuantity();

	
  /** Returns the customer to which the Forecast is aimed at. 
   */	
  Customer getCustomer();
	
	
  /** Sets the customer to which the forecast is aimed at. 
   */		
  
  public void setCustomer(Customer value) ;

	
  /** Returns the Product for this Forecast. 
   */	
  Product getProduct();
	
	
  /** Sets the Product for this Forecast. 
   */		
  
  public void setProduct(Product value) ;

	
  /** Returns the Time Period for this Forecast. 
   */	
  TimePeriod getPeriod();
	
	
  /** Sets the Time Period for this Forecast. 
   */		
  
  public void setPeriod(TimePeriod value) ;

	
  /**
   * Returns the PPS collector. Quantity has set and unset support, and the customer, product and
   * period are single references.
   */
  PpsCollector getCollector();
}
