/*
 * An activity identified by an id string, with a long name.
 */
package com.ibm.optx.cps.dmn;

public interface BaseActivity extends ActivityConcept {
	
	String getLongName();
	
	void setLongName(String string);
	
	String getId();
	
	void setId(String string);
	
	CpsCollector getCollector();

}
