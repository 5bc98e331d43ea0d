/*
 * Compares two values for equality, treating two nulls as equal and a null against a non-null as
 * unequal.
 */
package com.ibm.optx.shared.datax.functor;

import com.ibm.optx.shared.datax.DataxTableAdapter;

public class CheckEquals {
	public CheckEquals(@SuppressWarnings("unused") DataxTableAdapter m){
		
	}
	
	public Boolean eval(String value, String string) {
		if(value==null)
			return (string==null);
		return value.equals(string); 
	}
	

	/**
	 * Covers arguments that are not both Strings at compile time, using the first argument's
	 * equals method.
	 */
	public Boolean eval(Object value, Object string) {
		if(value==null)
			return (string==null);
		return value.equals(string); 
	}	

	
}
