/*
 * Composite key of a product, a customer and a time period for hash maps and sets.
 */
package com.ibm.optx.pps.utils.keys;

import com.ibm.optx.pps.dmn.Customer;
import com.ibm.optx.pps.dmn.Product;
import com.ibm.optx.pps.dmn.TimePeriod;

public class ProductCustomerPeriod {

	Product product;
	Customer customer;
	TimePeriod period;
	public ProductCustomerPeriod(Product product, Customer customer, TimePeriod period) {
		super();
		this.product = product;
		this.period = period;
		this.customer = customer;
	}
	public Product getProduct() {
		return product;
	}

	public Customer getCustomer(){
		return customer;
	}

	public TimePeriod getPeriod() {
		return period;
	}

	/**
	 * Customer is checked first, then product, then period; the order only decides which part is
	 * compared first, not the result. A null part in this key throws NullPointerException.
	 */
	public boolean equals(Object o){
		if(o instanceof ProductCustomerPeriod){
			return customer.equals(((ProductCustomerPeriod) o).customer) &&
					product.equals(((ProductCustomerPeriod) o).product) &&
					period.equals(((ProductCustomerPeriod) o).period);
		}
		else {
			return false;
		}
	}

	public int hashCode(){
		return product.hashCode() + customer.hashCode() + period.hashCode();
	}



}
