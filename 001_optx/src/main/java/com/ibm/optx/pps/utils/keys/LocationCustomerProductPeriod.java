/*
 * Composite key of a location, a customer, a product and a time period. Equality compares all four
 * parts in turn and stops at the first mismatch, and the hash adds the four part hashes so that
 * equal keys always hash alike.
 */
package com.ibm.optx.pps.utils.keys;

import com.ibm.optx.pps.dmn.Customer;
import com.ibm.optx.pps.dmn.Location;
import com.ibm.optx.pps.dmn.Product;
import com.ibm.optx.pps.dmn.TimePeriod;

public class LocationCustomerProductPeriod {

	Location location;
	Customer customer;
	Product product;
	TimePeriod period;
	
	
	public LocationCustomerProductPeriod(Location location, Customer customer, Product product, TimePeriod period) {
		super();
		this.period = period;
		this.product = product;
		this.location = location;
		this.customer = customer;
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
	
	
	public Customer getCustomer() {
		return customer;
	}
	
	public boolean equals(Object o){
		if(o instanceof LocationCustomerProductPeriod){
			return location.equals(((LocationCustomerProductPeriod) o).location) && 
					customer.equals(((LocationCustomerProductPeriod) o).customer)&&
					product.equals(((LocationCustomerProductPeriod) o).product) &&
					period.equals(((LocationCustomerProductPeriod) o).period);
		}
		else {
			return false;
		}
	}
	
	/**
	 * Summing lets different keys collide, e.g. part hashes 1, 2, 3, 4 and 4, 3, 2, 1 both give
	 * 10; collisions only slow lookups, since equals still tells the keys apart.
	 */
	public int hashCode(){
		return location.hashCode() + customer.hashCode() + product.hashCode() + period.hashCode();
	}


	
}
