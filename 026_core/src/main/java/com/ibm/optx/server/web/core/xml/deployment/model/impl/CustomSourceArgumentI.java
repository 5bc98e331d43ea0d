/*
 * Holds one named string argument that is handed to a custom data source. Both name and value stay
 * null until they are set.
 */
package com.ibm.optx.server.web.core.xml.deployment.model.impl;

import com.ibm.optx.server.web.core.xml.deployment.model.CustomSourceArgument;

/**
 * A name and value pair passed to a custom source.
 */
public class CustomSourceArgumentI implements CustomSourceArgument {

	private String name;
	private String value;

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
