package com.ibm.optx.pps.dmn;

/** Represents the Location Type master object. 
 *
 */
public interface LocationType extends SupplyChain {

  
  /** Returns the id of the object.  
   */	
  String getId();
	
	
  /** Sets the id of the object. 
   */		
  
  public void setId(java.lang.String value) ;

	
  /**
   * Returns the PPS collector. This type only carries an id.
   */
  PpsCollector getCollector();
}
