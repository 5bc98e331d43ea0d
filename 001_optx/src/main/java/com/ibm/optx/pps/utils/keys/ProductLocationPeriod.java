/*
 * Composite key of a product, a location and a time period; it pairs product and location like
 * ProductLocation but is a separate class, so it never equals a ProductLocation.
 */
package com.ibm.optx.pps.utils.keys;

import com.ibm.optx.pps.dmn.Location;
import com.ibm.optx.pps.dmn.Product;
import com.ibm.optx.pps.dmn.TimePeriod;

public class ProductLocationPeriod {

	Product product;
	Location location;
	TimePeriod period;
	
	
	public ProductLocationPeriod(Product product, Location location, TimePeriod period) {
		super();
		this.product = product;
		this.period = period;
		this.location = location;
	}
	public Product getProduct() {
		return product;
	}
	public Location getLocation() {
		return location;
	}
	public TimePeriod getPeriod() {
		return period;
	}
	
	
	/**
	 * instanceof is false for null, so equals(null) returns false without touching the fields.
	 */
	public boolean equals(Object o){
		if(o instanceof ProductLocationPeriod){
			return location.equals(((ProductLocationPeriod) o).location) && 
					product.equals(((ProductLocationPeriod) o).product) &&
					period.equals(((ProductLocationPeriod) o).period);
		}
		else {
			return false;
		}
	}
	
	public int hashCode(){
		return product.hashCode() + location.hashCode() + period.hashCode();
	}


	
}
