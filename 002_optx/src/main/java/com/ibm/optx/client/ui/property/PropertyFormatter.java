package com.ibm.optx.client.ui.property;

/**
 * A property formatter allows to convert a property value to a String and
 * to create a property value from a String.
 */
public interface PropertyFormatter {
	
	/**
	 * Create the property value from the given String.
	 * 
	 * @param s a string.
	 */
	Object fromString(String s);

	/**
	 * Returns the property value as a String.
	 * 
	 * @param value property value.
	 */
	String toString(Object value);

	/**
	 * Create the property value from the given raw String. A raw string
	 * is a technical string allowing to change the property value.
	 * 
	 * @param s a string.
	 */
	Object fromRawString(String s);
	
	/**
	 * Returns the property value as a raw String.
	 * 
	 * @param value property value.
	 */
	String toRawString(Object value);

}
