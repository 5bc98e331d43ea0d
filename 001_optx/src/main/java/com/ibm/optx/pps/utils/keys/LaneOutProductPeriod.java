/*
 * Composite key of an outbound lane, a product and a time period, compared part by part and hashed
 * as the sum of the part hashes.
 */
package com.ibm.optx.pps.utils.keys;

import com.ibm.optx.pps.dmn.LaneOut;
import com.ibm.optx.pps.dmn.Product;
import com.ibm.optx.pps.dmn.TimePeriod;

public class LaneOutProductPeriod {

	/**
	 * These fields are package-visible and not final; changing one while the key sits in a hash
	 * map makes that entry unreachable by lookup.
	 */
	LaneOut laneOut;
	Product product;
	TimePeriod period;
	public LaneOutProductPeriod(LaneOut lane, Product product, TimePeriod period) {
		super();
		this.period = period;
		this.product = product;
		this.laneOut = lane;
	}
	public LaneOut getLaneOut() {
		return laneOut;
	}
	public Product getProduct() {
		return product;
	}
	public TimePeriod getPeriod() {
		return period;
	}

	public boolean equals(Object o){
		if(o instanceof LaneOutProductPeriod){
			return laneOut.equals(((LaneOutProductPeriod) o).laneOut) &&
					product.equals(((LaneOutProductPeriod) o).product) &&
					period.equals(((LaneOutProductPeriod) o).period);
		}
		else {
			return false;
		}
	}

	public int hashCode(){
		return laneOut.hashCode() + product.hashCode() + period.hashCode();
	}



}
