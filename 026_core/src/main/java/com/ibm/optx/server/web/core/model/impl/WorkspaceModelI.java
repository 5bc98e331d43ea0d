package com.ibm.optx.server.web.core.model.impl;

import com.ibm.optx.server.web.core.model.WorkspaceModel;

/**
 * A workspace as listed to the web client: id, name and whether it is the current one.
 */
public class WorkspaceModelI implements WorkspaceModel {

	private String id;
	private String name;
	/**
	 * This is only the flag set by the caller. Nothing here keeps a single workspace current in a
	 * list.
	 */
	private boolean current;

	@Override
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public boolean isCurrent() {
		return current;
	}

	public void setCurrent(boolean current) {
		this.current = current;
	}

}
