package com.ibm.optx.shared.check;

/**
 * A check result holding message, context and type as plain strings.
 */
public interface Violation {

	/**
	 * Return violation message
	 * 
	 * @return the message
	 */
	public String getMessage();

	/**
	 * Set violation message
	 * 
	 * @param message the message to set
	 */
	public void setMessage(String message);

	/**
	 * Return violation context related to the given message
	 * 
	 * @return the context
	 */
	public String getContext();

	/**
	 * Set violation context related to the given message
	 * 
	 * @param context the context to set
	 */
	public void setContext(String context);

	/**
	 * Return violation type related to the given message: error, warning, info..
	 * 
	 * @return the type
	 */
	public String getType();

	/**
	 * Set violation type related to the given message: error, warning, info..
	 * 
	 * @param type the type to set
	 */
	public void setType(String type);
}
