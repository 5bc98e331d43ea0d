/*
 * Composite key of a production line, a time period and a product, used as a single hash map or
 * set key for the three together.
 */
package com.ibm.optx.pps.utils.keys;

import com.ibm.optx.pps.dmn.Product;
import com.ibm.optx.pps.dmn.ProductionLine;
import com.ibm.optx.pps.dmn.TimePeriod;

public class LinePeriodProduct {

	ProductionLine line;
	TimePeriod period;
	Product product;
	/**
	 * Parameters come in the order line, period, product, unlike LaneInProductPeriod, which takes
	 * product before period; equality and hashing do not depend on this order.
	 */
	public LinePeriodProduct(ProductionLine line, TimePeriod period, Product product) {
		super();
		this.period = period;
		this.line = line;
		this.product = product;
	}
	public ProductionLine getLine() {
		return line;
	}
	public TimePeriod getPeriod() {
		return period;
	}
	
	public Product getProduct() {
		return product;
	}

	public boolean equals(Object o){
		if(o instanceof LinePeriodProduct){
			return line.equals(((LinePeriodProduct) o).line) &&
					period.equals(((LinePeriodProduct) o).period) &&
					product.equals(((LinePeriodProduct) o).product);
		}
		else {
			return false;
		}
	}

	public int hashCode(){
		return line.hashCode() + period.hashCode() + product.hashCode();
	}



}
