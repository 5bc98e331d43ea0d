package com.ibm.optx.shared.solution.tasks;

import java.util.Set;

/**
 * Provides access to the base properties (String properties).
 */
public interface PropertyBaseContext {

    /**
     * Retrieve the String valued property with the specified property name. If the
     * requested property does not exist, then the specified default value is returned.
     * 
     * @param key identifier of the requested property.
     * @param defaultValue default property value.
     * @return String valued property with the specified name, or the default value.
     */
	public String getProperty(String key, String defaultValue);

	/**
	 * Retrieve the set of properties with names matching the specified prefix. Only
	 * properties which match the specified prefix which are known to this context
	 * will be returned. An empty set of properties should be returned if the context
	 * contains no properties with a property name matching the specified prefix.
	 * 
	 * @param prefix the prefix that matching properties should have.
	 * @return a Set of matching properties.
	 */
	public Set<String> getPrefixedProperties(String prefix);
	
	
	/**
	 * Retrieve the set of all properties known to this context. An empty set of 
	 * properties should be returned if the context contains no properties.
	 * 
	 * @return a Set of properties.
	 */
	public Set<String> getAllProperties();
	
}
