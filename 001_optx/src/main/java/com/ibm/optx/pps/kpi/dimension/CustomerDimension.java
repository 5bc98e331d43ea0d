/*
 * Passes the collector's customer collection, the label "Customer" and the Customer class to
 * DomDimension, giving measures a customer axis.
 */
package com.ibm.optx.pps.kpi.dimension;

import com.ibm.optx.kpi.dimension.DomDimension;
import com.ibm.optx.pps.dmn.Customer;
import com.ibm.optx.pps.dmn.PpsCollector;

public class CustomerDimension extends DomDimension<Customer> {
	
	public CustomerDimension(PpsCollector collector) {
		super(collector.getPpsCustomerCollection(), "Customer", Customer.class);
	}
}
