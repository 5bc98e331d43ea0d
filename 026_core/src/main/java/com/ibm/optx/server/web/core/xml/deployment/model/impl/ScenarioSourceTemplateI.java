/*
 * Holds a template message together with its arguments, which are kept in the order they are
 * added.
 */
package com.ibm.optx.server.web.core.xml.deployment.model.impl;

import com.ibm.optx.server.web.core.xml.deployment.model.ScenarioSourceTemplate;
import com.ibm.optx.server.web.core.xml.deployment.model.ScenarioSourceTemplateArgument;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Scenario source template: a message and its arguments in document order.
 */
public class ScenarioSourceTemplateI implements ScenarioSourceTemplate {

	private String message;
	/**
	 * Created empty with the object, so getArguments never returns null, even for a template
	 * without arguments.
	 */
	private Collection<ScenarioSourceTemplateArgument> arguments = new ArrayList<ScenarioSourceTemplateArgument>();

	@Override
	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	@Override
	public Collection<ScenarioSourceTemplateArgument> getArguments() {
		// Returns the list itself rather than a copy, so changes a caller makes through it show up
		// in this template.
		return arguments;
	}

	public void addArgument(ScenarioSourceTemplateArgument argument) {
		// Appends at the end; duplicates and null are kept, since the list does not check.
		arguments.add(argument);
	}
}
