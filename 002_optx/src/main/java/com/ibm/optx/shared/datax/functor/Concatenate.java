/*
 * Joins its arguments into one string. The two-String overload skips a null side, and the
 * three-String overload concatenates directly. The four-String overload goes through a
 * String-array joiner. The Object overloads of two to eight arguments all pass through one
 * Object-array joiner, which renders null as empty text unless the class-wide acceptNulls switch
 * is off; in that case a null argument raises a RuntimeException.
 */
package com.ibm.optx.shared.datax.functor;

import com.ibm.optx.shared.datax.DataxTableAdapter;

/**
 * Dynamic DataX Function to concatenate args. 
 */
public class Concatenate {
	
	/**
	 * Static, so acceptNulls(false) changes the Object overloads for every instance until it is
	 * set back.
	 */
	private static boolean acceptNulls = true;
	
	public Concatenate(@SuppressWarnings("unused") DataxTableAdapter m){
	}
	
	private String eval(String ... args){
		StringBuilder sb = new StringBuilder();
		for(String arg: args) sb.append(arg.toString());
		return sb.toString(); 
	}
	
	/**
	 * A null side yields the other argument unchanged, so both null returns null, not an empty
	 * string.
	 */
	public String eval(String arg1, String arg2){
		if (arg1==null) return arg2;
		else if (arg2==null) return arg1;
		else return arg1.concat(arg2);
	}
	
	/**
	 * Unlike the two-argument form there is no null check here, so every argument must be
	 * non-null.
	 */
	public String eval(String arg1, String arg2, String arg3){
		return arg1.concat(arg2).concat(arg3);
	}
	
	/**
	 * A String[] argument binds to the String varargs joiner rather than the Object[] one, so
	 * acceptNulls has no effect here.
	 */
	public String eval(String arg1, String arg2, String arg3, String arg4){
		return eval(new String[]{arg1, arg2, arg3, arg4});
	}
	
	/**
	 * Chosen when an argument is not statically a String, e.g. eval("a", 1).
	 */
	public String eval(Object  arg1, Object  arg2){
		return eval(new Object[]{arg1, arg2});
	}
	
	public String eval(Object  arg1, Object  arg2, Object  arg3){
		return eval(new Object[]{arg1, arg2, arg3});
	}
	
	public String eval(Object  arg1, Object  arg2, Object  arg3, Object  arg4){
		return eval(new Object[]{arg1, arg2, arg3, arg4});
	}
		
	public String eval(Object  arg1, Object  arg2, Object  arg3, Object  arg4, Object  arg5){
		return eval(new Object[]{arg1, arg2, arg3, arg4, arg5});
	}
		
	public String eval(Object  arg1, Object  arg2, Object  arg3, Object  arg4, Object  arg5, Object  arg6){
		return eval(new Object[]{arg1, arg2, arg3, arg4, arg5, arg6});
	}
		
	public String eval(Object  arg1, Object  arg2, Object  arg3, Object  arg4, Object  arg5, Object  arg6, Object  arg7){
		return eval(new Object[]{arg1, arg2, arg3, arg4, arg5, arg6, arg7});
	}		
		
	public String eval(Object  arg1, Object  arg2, Object  arg3, Object  arg4, Object  arg5, Object  arg6, Object  arg7,Object  arg8){
		return eval(new Object[]{arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8});
	}			
	
	/**
	 * Example: eval("A", null, 3) gives "A3" while acceptNulls is true; with it false, the null
	 * raises a RuntimeException and nothing is returned.
	 */
	private String eval(Object[] args){
		
		StringBuilder sb = new StringBuilder();
		for(Object _arg: args){
			
			if(!acceptNulls&& _arg==null )
				throw new RuntimeException("Concatenate - Nulls are nor accepted as acceptNulls = false");
			sb.append(_arg==null?"":_arg.toString());
		}
		return sb.toString(); 		
	}
	
	/**
	 * Only the Object-array joiner reads this switch; the String-only overloads ignore it.
	 */
	public static void acceptNulls(boolean value){
		acceptNulls = value;
	}

}
