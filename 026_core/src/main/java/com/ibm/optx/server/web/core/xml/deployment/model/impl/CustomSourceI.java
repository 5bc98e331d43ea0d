/*
 * Mutable custom source built by DeploymentSettingFactory: the class name comes from the javaClass
 * attribute, and arguments are appended in document order.
 */
package com.ibm.optx.server.web.core.xml.deployment.model.impl;

import com.ibm.optx.server.web.core.xml.deployment.model.CustomSource;
import com.ibm.optx.server.web.core.xml.deployment.model.CustomSourceArgument;

import java.util.ArrayList;
import java.util.Collection;

public class CustomSourceI implements CustomSource {

	private String javaClass;
	private Collection<CustomSourceArgument> arguments = new ArrayList<CustomSourceArgument>();
	
	@Override
	public String getJavaClass() {
		return javaClass;
	}

	public void setJavaClass(String javaClass) {
		this.javaClass = javaClass;
	}

	@Override
	public Collection<CustomSourceArgument> getInitialArguments() {
		return arguments;
	}

	public void addArgument(CustomSourceArgument argument) {
		arguments.add(argument);
	}
}
