// Stand-in for the grid library part that jide-oss lacks (com.jidesoft.grid); only what this project calls.
package com.jidesoft.grid;

import javax.swing.table.DefaultTableCellRenderer;

import com.jidesoft.converter.ConverterContext;
import com.jidesoft.converter.ObjectConverterManager;

/** Shows a value through the converter registered for its type and a converter context. */
public class ContextSensitiveCellRenderer extends DefaultTableCellRenderer {
	private static final long serialVersionUID = 1L;
	private final ConverterContext context;

	public ContextSensitiveCellRenderer(ConverterContext context) {
		this.context = context;
	}

	@Override
	protected void setValue(Object value) {
		setText(value == null ? "" : ObjectConverterManager.toString(value, value.getClass(), context));
	}
}
