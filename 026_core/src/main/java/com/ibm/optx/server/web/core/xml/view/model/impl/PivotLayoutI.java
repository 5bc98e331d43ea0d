/*
 * Holds a pivot table's fields in four separate lists (column, data, row and filter). Each list is
 * filled by its own add method and read back through the matching getter.
 */
package com.ibm.optx.server.web.core.xml.view.model.impl;

import com.ibm.optx.server.web.core.xml.view.model.Field;
import com.ibm.optx.server.web.core.xml.view.model.PivotLayout;

import java.util.ArrayList;
import java.util.Collection;

public class PivotLayoutI implements PivotLayout {
	
	/**
	 * Each list keeps insertion order and accepts duplicates and null, since it is a plain
	 * ArrayList with no checks.
	 */
	Collection<Field> columnFields = new ArrayList<Field>();
	Collection<Field> dataFields = new ArrayList<Field>();
	Collection<Field> rowFields = new ArrayList<Field>();
	Collection<Field> filterFields = new ArrayList<Field>();
	
	/**
	 * Getters return the list itself, not a copy, so later additions show up through it.
	 */
	@Override
	public Collection<Field> getColumnFields() {
		return columnFields;
	}
	
	@Override
	public Collection<Field> getDataFields() {
		return dataFields;
	}
	
	@Override
	public Collection<Field> getFilterFields() {
		return filterFields;
	}
	@Override
	public Collection<Field> getRowFields() {
		return rowFields;
	}

	public void addColumnField(Field field) {
		columnFields.add(field);
	}
	public void addDataField(Field field) {
		dataFields.add(field);
	}
	public void addFilterField(Field field) {
		filterFields.add(field);
	}
	public void addRowField(Field field) {
		rowFields.add(field);
	}
}
