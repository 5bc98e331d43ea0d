/*
 * A scenario source template: a message text plus a collection of typed arguments.
 */
package com.ibm.optx.server.web.core.xml.deployment.model;

import java.util.Collection;

public interface ScenarioSourceTemplate {

	String getMessage();
	Collection<ScenarioSourceTemplateArgument> getArguments();
	
}
