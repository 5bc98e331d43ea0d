/*
 * A folder in the view tree: it reports itself as a folder and keeps child view items in the order
 * they were added.
 */
package com.ibm.optx.server.web.core.xml.view.model.impl;

import com.ibm.optx.server.web.core.xml.view.model.ViewFolder;
import com.ibm.optx.server.web.core.xml.view.model.ViewItem;
import com.ibm.optx.server.web.core.xml.view.model.ViewItemVisitor;

import java.util.ArrayList;
import java.util.Collection;

public class ViewFolderI extends AbstractViewItem implements ViewFolder {
	
	private ArrayList<ViewItem> items = new ArrayList<ViewItem>();

	@Override
	public boolean isViewFolder() {
		return true;
	}

	/**
	 * Returns the live child list, so items added later appear in it.
	 */
	@Override
	public Collection<ViewItem> getChildren() {
		return this.items;
	}
	public void addItem(ViewItem item){
		items.add(item);
	}

	@Override
	public void accept(ViewItemVisitor visitor) {
		if (visitor != null) {
			visitor.visit(this);
		}
	}
	
}
