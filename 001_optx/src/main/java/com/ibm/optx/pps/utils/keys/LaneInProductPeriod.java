/*
 * Composite key combining an inbound lane, a product and a time period, so that values can be
 * stored in hash maps and sets under all three at once. Two keys are equal only when all three
 * parts are equal by their own equals.
 */
package com.ibm.optx.pps.utils.keys;

import com.ibm.optx.pps.dmn.LaneIn;
import com.ibm.optx.pps.dmn.Product;
import com.ibm.optx.pps.dmn.TimePeriod;

public class LaneInProductPeriod  {

	LaneIn laneIn;
	Product product;
	TimePeriod period;

	public LaneInProductPeriod(LaneIn lane, Product product, TimePeriod period) {
		super();
		this.period = period;
		this.product = product;
		this.laneIn = lane;
	}

	public LaneIn getLaneIn() {
		return laneIn;
	}

	public Product getProduct() {
		return product;
	}

	public TimePeriod getPeriod() {
		return period;
	}

	/**
	 * A null part in this key throws NullPointerException here, and the same part also makes
	 * hashCode throw.
	 */
	public boolean equals(Object o) {
		if (o instanceof LaneInProductPeriod) {
			return laneIn.equals(((LaneInProductPeriod) o).laneIn)
					&& product.equals(((LaneInProductPeriod) o).product)
					&& period.equals(((LaneInProductPeriod) o).period);
		} else {
			return false;
		}
	}

	public int hashCode() {
		return laneIn.hashCode() + product.hashCode() + period.hashCode();
	}

}
