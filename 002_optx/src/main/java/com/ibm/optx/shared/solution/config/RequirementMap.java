/*
 * Answers whether a requirement has instances and returns them; RequirementMapI computes these
 * from a requirement array.
 */
package com.ibm.optx.shared.solution.config;

import java.util.Collection;

public interface RequirementMap {
	//------------------------------------------------------------------
	
	public boolean isInstantiated(Requirement requirement);
	public Collection<Requirement> getInstances(Requirement requirement);
}
