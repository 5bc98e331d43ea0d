package com.ibm.optx.shared.datax.functor;

import com.ibm.optx.shared.datax.DataxTableAdapter;

public class ExtractToken {

	public ExtractToken(@SuppressWarnings("unused") DataxTableAdapter m){
	}
	
	
	// tokenNo is 1-based; returns "" when the input has fewer tokens
	public String eval (String delim, Integer tokenNo, String input){
		// delim is a regular expression, so characters such as "." or "|" must be escaped;
		// trailing empty tokens are dropped by split.
		String[] tokens = input.split(delim);
		// A tokenNo of 0 or less passes this check and then fails with an index exception.
		if (tokens==null||tokens.length < tokenNo) return "";
		else return tokens[tokenNo.intValue() - 1];
	}
	
}
