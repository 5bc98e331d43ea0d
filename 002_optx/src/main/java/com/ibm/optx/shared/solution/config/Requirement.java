/*
 * Identifies a requirement by instance, class and parent URIs; RequirementMapI accepts a null
 * instance URI.
 */
package com.ibm.optx.shared.solution.config;

import java.net.URI;

public interface Requirement extends Entity {
	//------------------------------------------------------------------
	
	public URI getInstanceURI();
	public URI getClassURI();
	public URI[] getParentURIs();
}
