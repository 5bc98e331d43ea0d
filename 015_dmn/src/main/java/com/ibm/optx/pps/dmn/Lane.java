package com.ibm.optx.pps.dmn;

/** Represents the lanes master object. 
 *
 */
public interface Lane extends SupplyChain {

  
  /** Is the transit time metric for this lane set? 
   */					
  boolean isSetTransitTime();
	
  /** Un-Sets the transit time metric for this lane. 
   */			
  
  public void unsetTransitTime();
	
  /** Returns the transit time metric for this lane. 
   */	
  double getTransitTime();
	
	
  /** Sets the transit time metric for this lane. 
   */		
  
  public void setTransitTime(double value) ;

	
  /** Is the fixed cost attribute set? 
   */					
  
  public boolean isSetFixedCost();
	
  /** Un-Sets the fixed cost value. 
   */			
  
  public void unsetFixedCost();
	
  /** Returns the fixed cost of using this lane. 
   */	
  double getFixedCost();
	
	
  /** Sets the fixed cost of using this lane. 
   */		
  
  public void setFixedCost(double value) ;

	
  /** Is the variable cost value set? 
   */					
  
  public boolean isSetVariableCost();
	
  /** Un-Sets the variable cost value. 
   */			
  
  public void unsetVariableCost();
	
  /** Returns the variable cost of using this lane. 
   */	
  double getVariableCost();
	
	
  /** Sets the variable cost of using this lane. 
   */		
  
  public void setVariableCost(double value) ;

	
  /**
   * Returns the PPS collector. Transit time, fixed cost and variable cost are primitive doubles,
   * each with an isSet flag. An unset cost reads as 0.0, so check isSet first.
   */
  PpsCollector getCollector();
}
