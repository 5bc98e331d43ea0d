package com.ibm.optx.pps.dmn;

/** Represents the Location master object. 
 *
 */
public interface Location extends SupplyChain {

	
  /** Returns the name of the Location. 
   */	
  String getName();
	
	
  /** Sets the name of the Location. 
   */		
  
  public void setName(java.lang.String value) ;

	
  /** Returns the longitude of the Location. 
   */	
  double getLongitude();
	
	
  /** Sets the longitude of the Location. 
   */		
  
  public void setLongitude(double value) ;
	
  /** Un-Sets the longitude of the Location. 
   */			
  
  public void unsetLongitude();
	
  /** Is the longitude set for this Location? 
   */					
  
  public boolean isSetLongitude();

	
  /** Returns id of the Location object. 
   */	
  String getId();
	
	
  /** Sets the id of the Location object. 
   */		
  
  public void setId(java.lang.String value) ;

	
  /** Returns the latitude of the Location. 
   */	
  double getLatitude();
	
	
  /** Sets the latitude of the Location. 
   */		
  
  public void setLatitude(double value) ;
	
  /** Un-Sets the latitude of the Location. 
   */			
  
  public void unsetLatitude();
	
  /** Is the latitude set for this Location? 
   */					
  
  public boolean isSetLatitude();

	
  /** Returns the max inventory quantity of the Location. 
   */	
  double getMaxInventory();
	
	
  /** Sets the max inventory quantity of the Location. 
   */		
  
  public void setMaxInventory(double value) ;
	
  /** Un-Sets the max inventory quantity of the Location. 
   */			
  
  public void unsetMaxInventory();
	
  /** Is the max inventory quantity set for this Location? 
   */					
  
  public boolean isSetMaxInventory();

	
  /** Returns the orders for this location. 
   */	
  java.util.List<CustomerOrder> getOrders();
	

	
  /** Returns lanes into this location.   
   */	
  java.util.List<LaneIn> getInLanesTo();
	

	
  /** Returns inner lanes from this location to other locations.   
   */	
  java.util.List<LaneInner> getInnerLanesFrom();
	

	
  /** Returns inner lanes from other locations to this location.  
   */	
  java.util.List<LaneInner> getInnerLanesTo();
	

	
  /** Returns lanes out of this location.  
   */	
  java.util.List<LaneOut> getOutLanesFrom();
	

	
  /** Returns type of location.  
   */	
  LocationType getType();
	
	
  /** Sets the type of this location. 
   */		
  
  public void setType(LocationType value) ;

	
  /** Returns the onhand availability for this given location. 
   */	
  java.util.List<OnHandProductAvailability> getOnHandAvailabilities();
	

	
  /** Returns the planned availability for this given location.
   */	
  java.util.List<PlannedProductAvailability> getPlannedAvailabilities();
	

	
  /** Returns the production lines for this location. 
   */	
  java.util.List<ProductionLine> getLines();
	

	
  /** Returns the production resources for this location. 
   */	
  java.util.List<ProductionResource> getResources();
	

	
  /**
   * Returns the PPS collector. Longitude, latitude and max inventory are primitive doubles with
   * isSet flags, so 0.0 can be a valid coordinate or limit and is not "missing". The lane, order
   * and availability lists have no setters.
   */
  PpsCollector getCollector();
}
