package com.ibm.optx.pps.dmn;

/** Represents the plan inventory. 
 *
 */
public interface PlanInventory extends Planning {

  
  /** Returns the quantity shipped out.
   */	
  double getShippedOut();
	
	
  /** Sets the shipped out.
   */		
  
  public void setShippedOut(double value) ;
	
  /** Un-Sets the shipped out.
   */			
  
  public void unsetShippedOut();
	
  /** Is there a value for shipped out.
   */					
  
  public boolean isSetShippedOut();

	
  /** Returns the status value. 
   */	
  String getStatus();
	
	
  /** Sets the status value. 
   */		
  
  public void setStatus(java.lang.String value) ;

	
  /** Returns the min inventory amount. 
   */	
  double getMinInventory();
	
	
  /** Sets the min inventory amount. 
   */		
  
  public void setMinInventory(double value) ;
	
  /** Un-Sets the min inventory amount. 
   */			
  
  public void unsetMinInventory();
	
  /** Was the min inventory amount set.
   */					
  
  public boolean isSetMinInventory();

	
  /** Returns the target inventory level. 
   */	
  double getTargetInventory();
	
	
  /** Sets the target inventory level. 
   */		
  
  public void setTargetInventory(double value) ;
	
  /** Un-Sets the target inventory level. 
   */			
  
  public void unsetTargetInventory();
	
  /** Was a value for the target inventory level set?
   */					
  
  public boolean isSetTargetInventory();

	
  /** Returns the max inventory amount. 
   */	
  double getMaxInventory();
	
	
  /** Sets the max inventory amount.
   */		
  
  public void setMaxInventory(double value) ;
	
  /** Un-Sets the max inventory amount.
   */			
  
  public void unsetMaxInventory();
	
  /** Is there a value for the max inventory amount.
   */					
  
  public boolean isSetMaxInventory();

	
  /** Returns starting inventory amount. 
   */	
  double getStartInventory();
	
	
  /** Sets starting inventory amount.
   */		
  
  public void setStartInventory(double value) ;
	
  /** Un-Sets starting inventory amount.
   */			
  
  public void unsetStartInventory();
	
  /** Is there a value for the starting inventory amount.
   */					
  
  public boolean isSetStartInventory();

	
  /** Returns ending inventory amount. 
   */	
  double getEndInventory();
	
	
  /** Sets ending inventory amount.
   */		
  
  public void setEndInventory(double value) ;
	
  /** Un-Sets ending inventory amount.
   */			
  
  public void unsetEndInventory();
	
  /** Is there a value for the ending inventory amount.
   */					
  
  public boolean isSetEndInventory();

	
  /** Returns quantity shipped in.
   */	
  double getShippedIn();
	
	
  /** Sets quantity shipped in.
   */		
  
  public void setShippedIn(double value) ;
	
  /** Un-Sets quantity shipped in.
   */			
  
  public void unsetShippedIn();
	
  /** Is there a value for quantity shipped in.
   */					
  
  public boolean isSetShippedIn();

	
  /** Returns the time period for this plan inventory. 
   */	
  TimePeriod getPeriod();
	
	
  /** Sets the time period for this plan inventory. 
   */		
  
  public void setPeriod(TimePeriod value) ;

	
  /** Returns the product associated with the inventory plan. 
   */	
  Product getProduct();
	
	
  /** Sets the product associated with the inventory plan. 
   */		
  
  public void setProduct(Product value) ;

	
  /** Returns the location associated with the inventory plan.
   */	
  Location getLocation();
	
	
  /** Sets the location associated with the inventory plan.
   */		
  
  public void setLocation(Location value) ;

	
  /**
   * Returns the PPS collector. Shipped in and out, minimum, target, maximum, start and end
   * inventory are primitive doubles, each with an isSet flag. An unset value reads as 0.0, so
   * check isSet before using one in a balance such as start plus in minus out. This type does not
   * enforce ordering among minimum, target and maximum.
   */
  PpsCollector getCollector();
}
