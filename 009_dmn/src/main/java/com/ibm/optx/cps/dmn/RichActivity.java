/*
 * Adds two String properties to BaseActivity, internal data and a description, each with a getter
 * and setter.
 */
package com.ibm.optx.cps.dmn;

public interface RichActivity extends BaseActivity{

	public CpsCollector getCollector();

	

	public String getInternalData();

	public void setInternalData(String value);

	

	public String getDescription();

	public void setDescription(String value);

	

}
