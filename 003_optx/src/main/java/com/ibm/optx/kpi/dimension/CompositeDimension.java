package com.ibm.optx.kpi.dimension;

import java.util.Collection;

// a Composite Dimension provides 'extra' percentages
// which further split values along a given base dimension.
// the total percentage of the non-base dimension values must always
// be equal to 100%.
public interface CompositeDimension {
	/**
	 * The base dimension whose values are split further; objects are looked up on it to pick
	 * percentages.
	 */
	public Dimension getBaseDimension();
	public Collection<?> getCompositeValues(Object baseDim);
	public double getPercentage(Object baseDim, Object compositeValue);
}
