// Stand-in for the grid library part that jide-oss lacks (com.jidesoft.grid); only what this project calls.
package com.jidesoft.grid;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import com.jidesoft.converter.ObjectConverter;
import com.jidesoft.converter.ObjectConverterManager;

/** Two columns, name and value; one row per property. Text entered is converted to the property type. */
public class PropertyTableModel<T extends Property> extends AbstractTableModel {
	private static final long serialVersionUID = 1L;
	private final List<T> properties;

	/**
	 * The rows here are a flat copy of the list, one per property, with no category rows, unlike
	 * JIDE's PropertyTableModel, which groups properties under categories that can be expanded and
	 * collapsed.
	 */
	public PropertyTableModel(List<T> properties) {
		this.properties = new ArrayList<T>(properties);
	}

	public T getPropertyAt(int row) { return properties.get(row); }

	@Override
	public int getRowCount() { return properties.size(); }

	@Override
	public int getColumnCount() { return 2; }

	@Override
	public String getColumnName(int c) { return c == 0 ? "Property" : "Value"; }

	@Override
	public Object getValueAt(int row, int col) {
		Property p = properties.get(row);
		return col == 0 ? p.getDisplayName() : p.getValue();
	}

	@Override
	public boolean isCellEditable(int row, int col) {
		return col == 1 && properties.get(row).isEditable();
	}

	@Override
	public void setValueAt(Object value, int row, int col) {
		Property p = properties.get(row);
		if (value instanceof String && p.getType() != null && !p.getType().isInstance(value)) {
			ObjectConverter c = ObjectConverterManager.getConverter(p.getType(), p.getConverterContext());
			if (c != null && c.supportFromString((String) value, p.getConverterContext())) {
				value = c.fromString((String) value, p.getConverterContext());
			}
		}
		p.setValue(value);
		fireTableRowsUpdated(row, row);
	}
}
