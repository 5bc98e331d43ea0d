package com.ibm.optx.pps.dmn;

/** Represents the Lanes In master object. 
 *
 */
public interface LaneIn extends Lane {

  
  /** Returns the transit time metric for this Lane In. 
   */	
  double getTransitTime();
	
	
  /** Sets the transit time metric for this Lane In. 
   */		
  
  public void setTransitTime(double value) ;
	
  /** Un-Sets the transit time metric for this Lane In. 
   */			
  
  public void unsetTransitTime();
	
  /** Is the transit time metric for this Lane In set? 
   */					
  
  public boolean isSetTransitTime();

	
  /** Returns the fixed cost of using this Lane In. 
   */	
  double getFixedCost();
	
	
  /** Sets the fixed cost of using this Lane In. 
   */		
  
  public void setFixedCost(double value) ;
	
  /** Un-Sets the fixed cost of using this Lane In. 
   */			
  
  public void unsetFixedCost();
	
  /** Is fixed cost set for this Lane In? 
   */					
  
  public boolean isSetFixedCost();

	
  /** Returns variable cost of using this lane In. 
   */	
  double getVariableCost();
	
	
  /** Sets variable cost of using this lane In. 
   */		
  
  public void setVariableCost(double value) ;
	
  /** Un-Sets the variable cost of using this Lane In. 
   */			
  
  public void unsetVariableCost();
	
  /** Is variable cost set for this Lane In? 
   */					
  
  public boolean isSetVariableCost();

	
  /** Returns the Supplier from which the the Lane In is shipping from. 
   */	
  Supplier getSupplier();
	
	
  /** Sets the Supplier from which the Lane In is shipping from. 
   */		
  
  public void setSupplier(Supplier value) ;

	
  /** Returns lane In destination location. 
   */	
  Location getLocation();
	
	
  /** Sets the destination location for this Lane In. 
   */		
  
  public void setLocation(Location value) ;

	
  /**
   * Returns the PPS collector. The cost and transit accessors repeat those of Lane with the same
   * signatures. getLocation is the lane's destination, and the supplier is its origin.
   */
  PpsCollector getCollector();
}
