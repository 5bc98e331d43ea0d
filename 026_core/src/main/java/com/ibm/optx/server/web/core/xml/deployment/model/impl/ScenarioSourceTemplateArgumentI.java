/*
 * Holds one argument of a scenario source template: its id, its declared type and its default
 * value, all kept as strings.
 */
package com.ibm.optx.server.web.core.xml.deployment.model.impl;

import com.ibm.optx.server.web.core.xml.deployment.model.ScenarioSourceTemplateArgument;

/**
 * A template argument: id, type and default value as read from the data-source file.
 */
public class ScenarioSourceTemplateArgumentI implements ScenarioSourceTemplateArgument {

	private String id;
	private String type;
	/**
	 * Stays a string whatever the declared type says; no conversion happens here.
	 */
	private String defaultValue;

	@Override
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}
}
