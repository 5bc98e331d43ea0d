package com.ibm.optx.pps.dmn;

/** Represents the Master Bill of Materials. 
 *
 */
public interface BillOfMaterials extends Production {

  
  /** Returns the ID of the Bill of Materials. 
   */	
  String getId();
	
	
  /** Sets the ID of the Bill of Materials. 
   */		
  
  public void setId(java.lang.String value) ;

	
  /** Returns the BOM to BOM items relationship. 
   */	
  java.util.List<BillOfMaterialsItem> getItems();
	

	
  /** Returns the BOMs related Recipe. 
   */	
  java.util.List<Recipe> getRecipes();
	

	
  /**
   * Returns the PPS collector for this BOM. Items and recipes are exposed only as lists with no
   * setters, so links are added or removed through the returned lists.
   */
  PpsCollector getCollector();
}
