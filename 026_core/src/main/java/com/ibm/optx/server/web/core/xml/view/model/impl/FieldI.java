/*
 * Holds the settings of one pivot field: its ids, its display name, its value format and five
 * flags read from the view file.
 */
package com.ibm.optx.server.web.core.xml.view.model.impl;

import com.ibm.optx.server.web.core.xml.view.model.Field;

/**
 * A pivot field: field id, column id, display name and value format as read from the view file.
 */
public class FieldI implements Field {

	private String fieldId;
	private String columnId;
	private String displayName;
	private String valueFormat;
	/**
	 * This and the following four flags default to false until they are set, so a field whose
	 * settings omit them is read-only, not customizable, not filterable and not ascending.
	 */
	private boolean editable;
	private boolean customizable;
	private boolean filterable;
	private boolean ascending;
	/**
	 * Kept apart from ascending; both flags can be true at once, and no rule here sets their
	 * priority.
	 */
	private boolean naturalOrder;

	@Override
	public String getDisplayName() {
		return displayName;
	}

	@Override
	public void setDisplayName(String name) {
		this.displayName = name;
	}

	@Override
	public String getFieldId() {
		return fieldId;
	}

	@Override
	public void setFieldId(String fieldId) {
		this.fieldId = fieldId;
	}

	@Override
	public boolean isEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	@Override
	public String getColumnId() {
		return columnId;
	}

	public void setColumnId(String columnId) {
		this.columnId = columnId;
	}

	@Override
	public boolean isCustomizable() {
		return customizable;
	}

	public void setCustomizable(boolean customizable) {
		this.customizable = customizable;
	}

	@Override
	public boolean isFilterable() {
		return filterable;
	}

	public void setFilterable(boolean filterable) {
		this.filterable = filterable;
	}

	@Override
	public boolean isAscending() {
		return ascending;
	}

	public void setAscending(boolean ascending) {
		this.ascending = ascending;
	}

	@Override
	public boolean isNaturalOrder() {
		return naturalOrder;
	}

	public void setNaturalOrder(boolean naturalOrder) {
		this.naturalOrder = naturalOrder;
	}

	@Override
	public String getValueFormat() {
		return valueFormat;
	}

	public void setValueFormat(String valueFormat) {
		// Stored as given, with no check of the pattern; null means no format was set.
		this.valueFormat = valueFormat;
	}

}
