package com.ibm.optx.pps.dmn;

/** Represents a line of a customer order. 
 *
 */
public interface CustomerOrderLine extends Orders {

  
  /** Returns the quantity requested on this order. 
   */	
  double getQuantity();
	
	
  /** Sets the quantity requested on this order. 
   */		
  
  public void setQuantity(double value) ;
	
  /** Un-Sets the quantity requested on this order. 
   */			
  
  public void unsetQuantity();
	
  /** Returns true if the quantity has been set.   
   */					
  
  public boolean isSetQuantity();

	
  /** Returns the id for this order line. 
   */	
  String getId();
	
	
  /** Sets the id for this order line. 
   */		
  
  public void setId(java.lang.String value) ;

	
  /** Returns the header order object this line is associated to. 
   */	
  CustomerOrder getOrder();
	
	
  /** Sets the header order object this line is associated to. 
   */		
  
  public void setOrder(CustomerOrder value) ;

	
  /** Returns the product associated with this order line. 
   */	
  Product getProduct();
	
	
  /** Sets the product associated with this order line. 
   */		
  
  public void setProduct(Product value) ;

	
  /**
   * Returns the PPS collector. A 0.0 quantity only means an explicit zero when isSetQuantity
   * returns true.
   */
  PpsCollector getCollector();
}
