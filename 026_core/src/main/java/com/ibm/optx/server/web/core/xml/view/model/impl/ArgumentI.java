/*
 * Holds one named string argument of a table hook.
 */
package com.ibm.optx.server.web.core.xml.view.model.impl;

import com.ibm.optx.server.web.core.xml.view.model.Argument;

/**
 * A name and value pair of a table hook.
 */
public class ArgumentI implements Argument {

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
