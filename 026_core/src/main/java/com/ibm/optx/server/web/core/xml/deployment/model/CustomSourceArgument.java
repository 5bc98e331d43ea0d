/*
 * A single name and value pair passed to a custom source.
 */
package com.ibm.optx.server.web.core.xml.deployment.model;

public interface CustomSourceArgument {

	String getName();
	String getValue();
	
}
