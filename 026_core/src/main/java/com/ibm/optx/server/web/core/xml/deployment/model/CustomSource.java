/*
 * A custom data source: a Java class name plus its initialization arguments.
 */
package com.ibm.optx.server.web.core.xml.deployment.model;

import java.util.Collection;

public interface CustomSource {

	String getJavaClass();
	Collection<CustomSourceArgument> getInitialArguments();
	
}
