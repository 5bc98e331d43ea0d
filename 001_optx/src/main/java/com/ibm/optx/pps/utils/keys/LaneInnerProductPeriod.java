/*
 * Composite key of an inner lane, a product and a time period for use in hash maps and sets;
 * equality and hashing both cover exactly these three parts.
 */
package com.ibm.optx.pps.utils.keys;

import com.ibm.optx.pps.dmn.LaneInner;
import com.ibm.optx.pps.dmn.Product;
import com.ibm.optx.pps.dmn.TimePeriod;

public class LaneInnerProductPeriod {

	LaneInner laneInner;
	Product product;
	TimePeriod period;
	public LaneInnerProductPeriod(LaneInner lane, Product product,
			TimePeriod period) {
		super();
		this.period = period;
		this.product = product;
		this.laneInner = lane;
	}
	public LaneInner getLaneInner() {
		return laneInner;
	}
	public Product getProduct() {
		return product;
	}
	public TimePeriod getPeriod() {
		return period;
	}

	public boolean equals(Object o){
		if(o instanceof LaneInnerProductPeriod){
			return laneInner.equals(((LaneInnerProductPeriod) o).laneInner) &&
					product.equals(((LaneInnerProductPeriod) o).product) &&
					period.equals(((LaneInnerProductPeriod) o).period);
		}
		else {
			return false;
		}
	}

	/**
	 * Adds the three part hashes, for example 3 + 5 + 7 = 15; equal keys always give equal sums,
	 * and int overflow just wraps around.
	 */
	public int hashCode(){
		return laneInner.hashCode() + product.hashCode() + period.hashCode();
	}


}
