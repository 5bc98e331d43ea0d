package com.ibm.optx.kpi.dimension;

import java.util.Collection;

/**
 * A named axis along which measures are split into keyed groups.
 */
public interface Dimension {
	public String getName();
	public Collection<?> getValues(); // discrete dimensions only; real value dimensions may throw UnsupportedOperationException
	public Class<?> getDimensionClass(); 
	public boolean isDiscrete();
}
