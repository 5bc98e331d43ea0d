package com.ibm.optx.pps.dmn;

/** Represents the Lanes master object. 
 *
 */
public interface LaneOut extends Lane {

  
  /** Returns the transit time metric for this lane. 
   */	
  double getTransitTime();
	
	
  /** Sets the transit time metric for this lane. 
   */		
  
  public void setTransitTime(double value) ;
	
  /** Un-Sets the transit time metric for this lane. 
   */			
  
  public void unsetTransitTime();
	
  /** Is transit time for this lane set? 
   */					
  
  public boolean isSetTransitTime();

	
  /** Returns the fixed cost of using this lane. 
   */	
  double getFixedCost();
	
	
  /** Sets the fixed cost of using this lane. 
   */		
  
  public void setFixedCost(double value) ;
	
  /** Un-Sets the fixed cost of using this lane. 
   */			
  
  public void unsetFixedCost();
	
  /** Is fixed cost set for this lane? 
   */					
  
  public boolean isSetFixedCost();

	
  /** Returns variable cost of using this lane. 
   */	
  double getVariableCost();
	
	
  /** Sets variable cost of using this lane. 
   */		
  
  public void setVariableCost(double value) ;
	
  /** Un-Sets the variable cost of using this lane. 
   */			
  
  public void unsetVariableCost();
	
  /** Is variable cost set for this lane? 
   */					
  
  public boolean isSetVariableCost();

	
  /** Returns the Customer to which the lane is shipping to. 
   */	
  Customer getCustomer();
	
	
  /** Sets the customer to which the lane is shipping to. 
   */		
  
  public void setCustomer(Customer value) ;

	
  /** Returns lane Outs shipping from location. 
   */	
  Location getLocation();
	
	
  /** Sets the shipping from location for the lane. 
   */		
  
  public void setLocation(Location value) ;

	
  /**
   * Returns the PPS collector. getLocation is the origin the lane ships from, and the customer is
   * its destination. This is the opposite role to getLocation in LaneIn.
   */
  PpsCollector getCollector();
}
