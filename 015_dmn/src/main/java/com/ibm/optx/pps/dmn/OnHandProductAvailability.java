package com.ibm.optx.pps.dmn;

/** Represents the on hand quantities of products at a given location in a given time period. 
 *
 */
public interface OnHandProductAvailability extends OnHandAndPlannedMaterials {

  
  /** Returns the on hand inventory quantity of the available object.  
   */	
  double getQuantity();
	
	
  /** Sets the on hand inventory quantity of the available object. 
   */		
  
  public void setQuantity(double value) ;
	
  /** Un-Sets the on hand inventory quantity of the available object. 
   */			
  
  public void unsetQuantity();
	
  /** Hasthe on hand inventory quantity of the available object been set? 
   */					
  
  public boolean isSetQuantity();

	
  /** Returns the Location for this on hand quantitity object.  
   */	
  Location getLocation();
	
	
  /** Sets the Location for this on hand quantity object. 
   */		
  
  public void setLocation(Location value) ;

	
  /** Returns the time period in which the on hand quantity is available in. 
   */	
  TimePeriod getPeriod();
	
	
  /** Sets the time period for this on hand quantity object. 
   */		
  
  public void setPeriod(TimePeriod value) ;

	
  /** Returns the Product for this On Hand Availability object. 
   */	
  Product getProduct();
	
	
  /** Sets the  product for this on hand quantity object.
   */		
  
  public void setProduct(Product value) ;

	
  /**
   * Returns the PPS collector. Quantity is set or unset, and each record is keyed by location,
   * period and product.
   */
  PpsCollector getCollector();
}
