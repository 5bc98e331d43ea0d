/*
 * A property record made of an id, a description and a value, all held as strings.
 */
package com.ibm.optx.cps.dmn;

public interface CustomProperties extends ParameterConcept {
	
	String getId();

	void setId(String string);
	
	String getDescription();
	
	void setDescription(String string);
	
	String getValue();
	
	void setValue(String string);

	CpsCollector getCollector();

}
