package com.ibm.optx.shared.solution.tasks;

/**
 * Provides access to supported property types. Currently the SDK
 * supports {@link String} properties as well as convenience methods
 * for reading boolean, long and double valued properties. Other types
 * are not currently supported.
 */
public interface PropertyContext extends PropertyBaseContext{

    /**
     * Retrieve the boolean valued property with the specified property name. If the
     * requested property does not exist, then the specified default value is returned.
     * 
     * @param key identifier of the requested property.
     * @param defaultValue default property value.
     * @return boolean valued property with the specified name, or the default value.
     */
	public boolean getProperty(String key, boolean defaultValue);
    
    /**
     * Retrieve the long valued property with the specified property name. If the
     * requested property does not exist, then the specified default value is returned.
     * 
     * @param key identifier of the requested property.
     * @param defaultValue default property value.
     * @return long valued property with the specified name, or the default value.
     */
	public long getProperty(String key, long defaultValue);

    /**
     * Retrieve the double valued property with the specified property name. If the
     * requested property does not exist, then the specified default value is returned.
     * 
     * @param key identifier of the requested property.
     * @param defaultValue default property value.
     * @return double valued property with the specified name, or the default value.
     */
	public double getProperty(String key, double defaultValue);
}
