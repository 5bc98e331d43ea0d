/*
 * Parameter concept with a String id and an int code; only the code has unset and isSet methods.
 */
package com.ibm.optx.cps.dmn;

public interface RunMode extends ParameterConcept{

	public String getId();

	public void setId(String value);

	public int getCode();

	public void setCode(int value);

	public void unsetCode();

	public boolean isSetCode();

	public CpsCollector getCollector();

}
