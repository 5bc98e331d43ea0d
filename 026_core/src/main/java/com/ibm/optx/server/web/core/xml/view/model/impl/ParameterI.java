package com.ibm.optx.server.web.core.xml.view.model.impl;

import com.ibm.optx.server.web.core.xml.view.model.Parameter;
import com.ibm.optx.server.web.core.xml.view.model.Reference;

/**
 * A parameter of a parameter view: id, display name and the table column it refers to.
 */
public class ParameterI implements Parameter {

	private String id;
	private String displayName;
	/**
	 * This is null until setReference is called, so readers must handle a parameter that has no
	 * column.
	 */
	private Reference reference;

	@Override
	public String getDisplayName() {
		return displayName;
	}

	@Override
	public void setDisplayName(String name) {
		this.displayName = name;
	}

	@Override
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public Reference getReference() {
		return reference;
	}

	public void setReference(Reference reference) {
		this.reference = reference;
	}

}
