package com.ibm.optx.server.web.core.model;

/**
 * A named workspace with a string id and a flag that marks it as current.
 */
public interface WorkspaceModel {

	public String getId();

	public String getName();

	public boolean isCurrent();
}
