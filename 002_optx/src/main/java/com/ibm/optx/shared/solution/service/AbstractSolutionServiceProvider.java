package com.ibm.optx.shared.solution.service;

import java.util.HashMap;
import java.util.Map;

/**
 * Abstract base class for implementations of a
 * {@link SolutionServiceProvider}. This class provides a simple Map based
 * solution for holding the properties of a service.
 */
public abstract class AbstractSolutionServiceProvider implements
		SolutionServiceProvider {
	private final String providerName;
	private final Map<String, String> properties;

	/**
	 * The provider name is fixed at construction to the runtime class name, so each subclass
	 * reports its own fully qualified name.
	 */
	protected AbstractSolutionServiceProvider() {
		this.properties = new HashMap<String, String>();
		this.providerName = getClass().getName();
	}

	@Override
	public final String getProviderName() {
		return providerName;
	}

	@Override
	public String getProperty(String propertyName) {
		return properties.get(propertyName);
	}

	@Override
	public void setProperty(String propertyName, String propertyValue) {
		// Setting a name that already exists replaces the previous value; the map is a plain
		// HashMap with no synchronization.
		properties.put(propertyName, propertyValue);
	}
}
