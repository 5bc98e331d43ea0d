package com.ibm.optx.pps.dmn;

/** Represents the Lanes master object. 
 *
 */
public interface LaneInner extends Lane {

  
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

	
  /** Returns lane Inner origin location. 
   */	
  Location getFrom();
	
	
  /** Sets the origin location for this inner lane. 
   */		
  
  public void setFrom(Location value) ;

	
  /** Returns lane Inner destination location. 
   */	
  Location getTo();
	
	
  /** Sets the destination location for this Inner lane. 
   */		
  
  public void setTo(Location value) ;

	
  /**
   * Returns the PPS collector. From and To are both Locations and are separate setters, so this
   * type does not prevent a lane whose origin equals its destination.
   */
  PpsCollector getCollector();
}
