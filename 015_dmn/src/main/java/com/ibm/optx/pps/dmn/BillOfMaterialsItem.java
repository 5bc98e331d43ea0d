package com.ibm.optx.pps.dmn;

/** Represents the Bill of Materials detail items. 
 *
 */
public interface BillOfMaterialsItem extends Production {

  
  /** Returns the quantity of the item product associated with the BOM. 
   */	
  double getQuantity();
	
	
  /** Sets the quantity of the item product associated with the BOM. 
   */		
  
  public void setQuantity(double value) ;
	
  /** Un-Sets the quantity of the item product associated with the BOM. 
   */			
  
  public void unsetQuantity();
	
  /** Is quantity set.
   */					
  
  public boolean isSetQuantity();

	
  /** Returns the reference to the parent BOM for this item. 
   */	
  BillOfMaterials getBillOfMaterials();
	
	
  /** Sets the reference to the parent BOM for this item. 
   */		
  
  public void setBillOfMaterials(BillOfMaterials value) ;

	
  /** Returns the product associated with the BOM item. 
   */	
  Product getProduct();
	
	
  /** Sets the product associated with the BOM item. 
   */		
  
  public void setProduct(Product value) ;

	
  /**
   * Returns the PPS collector. Quantity is a primitive double and cannot be null, so isSetQuantity
   * is the only way to tell an unset quantity from an explicit 0.0. Check it before treating 0 as
   * meaningful.
   */
  PpsCollector getCollector();
}
