/*
 * Gives view items their shared state: an id, a display name, a root flag and a disable-editing
 * flag, each with an accessor.
 */
package com.ibm.optx.server.web.core.xml.view.model.impl;

import com.ibm.optx.server.web.core.xml.view.model.ViewItem;

/**
 * Common part of the view items: id, display name, root flag and the disable-editing flag.
 */
public abstract class AbstractViewItem implements ViewItem {

	private String id;
	private String displayName;
	private boolean root;
	private boolean disableEditing;

	@Override
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public String getDisplayName() {
		return displayName;
	}

	@Override
	public void setDisplayName(String name) {
		this.displayName = name;
	}

	@Override
	public boolean isViewFolder() {
		// Always false at this level; a subclass has to override it to report itself as a folder.
		return false;
	}

	@Override
	public boolean isRoot() {
		return root;
	}

	@Override
	public void setRoot(boolean isRoot) {
		this.root = isRoot;
	}

	public void setDisableEditing(boolean disableEditing) {
		this.disableEditing = disableEditing;
	}

	/**
	 * Reads the same flag that setDisableEditing writes; it defaults to false.
	 */
	public boolean isDiableEditing() {
		return disableEditing;
	}

}
