/*
 * A template argument's id, type and default value, each held as a string.
 */
package com.ibm.optx.server.web.core.xml.deployment.model;

public interface ScenarioSourceTemplateArgument {

	String TYPE_INT = "int";
	String TYPE_STRING = "string";
	
	String getId();
	String getType();
	String getDefaultValue();
	
}
