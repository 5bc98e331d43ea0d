package com.ibm.optx.shared.solution.service;

/**
 * A provider to a shared solution service.
 */
public interface SolutionServiceProvider {
	/**
	 * Name identifying this provider; the abstract base returns the implementing class name.
	 */
	public String getProviderName();
	public String getProperty(String propertyName);
	public void setProperty(String propertyName, String propertyValue);
}
