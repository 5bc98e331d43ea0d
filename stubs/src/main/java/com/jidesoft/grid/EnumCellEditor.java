// Stand-in for the grid library part that jide-oss lacks (com.jidesoft.grid); only what this project calls.
package com.jidesoft.grid;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;

import com.jidesoft.converter.EnumConverter;

/** Edits a value by choosing one of the names of an enum converter. */
public class EnumCellEditor extends DefaultCellEditor {
	private static final long serialVersionUID = 1L;
	private final EnumConverter converter;

	public EnumCellEditor(EnumConverter converter) {
		super(new JComboBox<String>(converter.getStrings()));
		this.converter = converter;
	}

	@Override
	public Object getCellEditorValue() {
		return converter.fromString((String) super.getCellEditorValue(), null);
	}
}
