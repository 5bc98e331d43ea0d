package com.ibm.optx.shared.datax;

import com.ibm.optx.shared.datax.util.DataxException;

/**
 * Something that can be evaluated to a value on demand.
 */
public interface DataxEvaluated {
	
	/** 
	 * Can this object generate Datax values?
	 */
	public boolean isDataxValue();
	
	/**
	 * Evaluates this object.
	 */
	public Object getValue() throws DataxException;

}
