/*
 * Holds display settings for a table: a label, a standard mode, a foreign key string, and editable
 * and show-compare flags. Each is written by its own setter and read back unchanged.
 */
package com.ibm.optx.server.web.core.xml.view.model.impl;

import com.ibm.optx.server.web.core.xml.view.model.StandardMode;
import com.ibm.optx.server.web.core.xml.view.model.YTable;

public class YTableI implements YTable {

	private String label;
	private StandardMode standardMode;
	private String xForeignKey;
	/**
	 * Both flags default to false until their setters are called; the label, mode and key default
	 * to null.
	 */
	private boolean isEditable;
	private boolean isShowCompare;
	
	public void setLabel(String label) {
		this.label = label;
	}
	public void setStandardMode(StandardMode standardMode){
		this.standardMode = standardMode;
	}
	public void setxForeignKey(String xForeignKey) {
		this.xForeignKey = xForeignKey;
	}
	public void setEditable(boolean isEditable) {
		this.isEditable = isEditable;
	}
	public void setShowCompare(boolean isShowCompare) {
		this.isShowCompare = isShowCompare;
	}
	@Override
	public String getLabel() {
		return this.label;
	}
	@Override
	public StandardMode getStandardMode() {
		return this.standardMode;
	}
	@Override
	public String getxForeignKey() {
		return this.xForeignKey;
	}
	@Override
	public boolean isEditable() {
		return this.isEditable;
	}
	@Override
	public boolean isShowCompare() {
		return this.isShowCompare;
	}
}
