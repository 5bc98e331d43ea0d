package com.ibm.optx.server.web.core.xml.view.model.impl;

import com.ibm.optx.server.web.core.xml.view.model.ForeignKeyRange;
import com.ibm.optx.server.web.core.xml.view.model.RangeDisplay;

/**
 * ForeignKeyRangeI is the default implementation of the ForeignKeyRange
 * 
 */
public class ForeignKeyRangeI implements ForeignKeyRange {

	/**
	 * Both values are null until the setters are called.
	 */
	private String foreignKeyId;
	private RangeDisplay rangeDisplay;

	@Override
	public String getForeignKeyId() {
		return foreignKeyId;
	}

	public void setForeignKeyId(String foreignKeyId) {
		this.foreignKeyId = foreignKeyId;
	}

	@Override
	public RangeDisplay getRangeDisplay() {
		return rangeDisplay;
	}

	/**
	 * Set the range of this foreign key.
	 * 
	 * @param rangeDisplay
	 */
	public void setRangeDisplay(RangeDisplay rangeDisplay) {
		this.rangeDisplay = rangeDisplay;
	}

}
