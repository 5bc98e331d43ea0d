/*
 * Returns the first of two or three strings that is neither null nor empty; the last argument is
 * returned as it is, even when null or empty.
 */
package com.ibm.optx.shared.datax.functor;

import com.ibm.optx.shared.datax.DataxTableAdapter;

public class FirstNonNull{

	public FirstNonNull(@SuppressWarnings("unused") DataxTableAdapter m){
		
	}
	
    public String eval(String a, String b){
    	if((a==null || a.isEmpty()))
    		return b;
    	return a;
    }

    
    public String eval(String a, String b, String c){
    	if((a==null || a.isEmpty())&&(b==null||b.isEmpty()))
    		return c;
    	return (a==null||a.isEmpty())? b:a;    			
    }
    
}
