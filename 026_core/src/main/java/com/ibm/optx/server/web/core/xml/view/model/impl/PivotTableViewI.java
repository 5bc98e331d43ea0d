/*
 * Bundles a pivot table view item: a table id plus description, layout and hooks objects, each
 * stored and read back without checks, and dispatches itself to a visitor.
 */
package com.ibm.optx.server.web.core.xml.view.model.impl;

import com.ibm.optx.server.web.core.xml.view.model.PivotDescription;
import com.ibm.optx.server.web.core.xml.view.model.PivotDisplay;
import com.ibm.optx.server.web.core.xml.view.model.PivotHooks;
import com.ibm.optx.server.web.core.xml.view.model.PivotLayout;
import com.ibm.optx.server.web.core.xml.view.model.PivotTableView;
import com.ibm.optx.server.web.core.xml.view.model.ViewItemVisitor;

public class PivotTableViewI extends AbstractViewItem implements
		PivotTableView {
	
	private PivotDescription description;
	private PivotLayout layout;
	private PivotHooks hooks;
	private String tableId;
	
	@Override
	public PivotHooks getPivotHooks() {
		return this.hooks;
	}
	@Override
	public void setPivotHooks(PivotHooks hooks) {
		this.hooks = hooks;
	}

	public void setTableId(String tableId) {
		this.tableId = tableId;
	}
	@Override
	public String getTableId() {
		return this.tableId;
	}
	/**
	 * Editing is never reported as disabled for this view type.
	 */
	@Override
	public boolean isDiableEditing() {
		return false;
	}

	@Override
	public PivotDescription getPivotDescription() {
		return description;
	}
	@Override
	public void setPivotDescription(PivotDescription description) {
		this.description = description;
	}
	
	@Override
	public PivotLayout getPivotLayout() {
		return this.layout;
	}
	@Override
	public void setPivotLayout(PivotLayout layout) {
		this.layout = layout;
	}
	/**
	 * A null visitor is ignored rather than raising an exception; otherwise the visitor's visit
	 * overload for this type is called.
	 */
	@Override
	public void accept(ViewItemVisitor visitor) {
		if (visitor != null) {
			visitor.visit(this);
		}
	}
	/**
	 * No display object is held, so this always returns null.
	 */
	@Override
	public PivotDisplay getPivotDisplay() {
		return null;
	}

}
