/*
 * Declares a single accessor for a short name, which Requirement inherits.
 */
package com.ibm.optx.shared.solution.config;

public interface Entity {
	public String getShortName();
}
