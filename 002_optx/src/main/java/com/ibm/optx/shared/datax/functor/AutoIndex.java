/*
 * Hands out a running counter per instance: each eval call returns the next integer, starting at
 * 1.
 */
package com.ibm.optx.shared.datax.functor;

import com.ibm.optx.shared.datax.DataxTableAdapter;

public class AutoIndex {
	
	int autoIndexValue=0;
	
	public AutoIndex(@SuppressWarnings("unused") DataxTableAdapter m){
		
	}
	
	public Integer eval(){
		autoIndexValue += 1; 
		return autoIndexValue;  
	} 
	
}
