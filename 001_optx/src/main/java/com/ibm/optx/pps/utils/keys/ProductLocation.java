/*
 * Composite key of a product and a location with no time period, equal only when both parts are
 * equal and hashed as the sum of the two part hashes.
 */
package com.ibm.optx.pps.utils.keys;

import com.ibm.optx.pps.dmn.Location;
import com.ibm.optx.pps.dmn.Product;

public class ProductLocation {

	Product product;
	Location location;
	
	
	public ProductLocation(Product product, Location location) {
		super();
		this.product = product;
		this.location = location;
	}
	
	
	
	public Product getProduct() {
		return product;
	}
	
	
	
	public Location getLocation() {
		return location;
	}



	public boolean equals(Object o){
		if(o instanceof ProductLocation){
			return location.equals(((ProductLocation) o).location) && 
					product.equals(((ProductLocation) o).product);
		}
		else {
			return false;
		}
	}
	
	/**
	 * Both parts must be non-null, or hashing throws NullPointerException.
	 */
	public int hashCode(){
		return product.hashCode() + location.hashCode();
	}

}
