// Stand-in for the grid library part that jide-oss lacks (com.jidesoft.grid); only what this project calls.
package com.jidesoft.grid;

import java.awt.Component;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import javax.swing.CellEditor;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import com.jidesoft.converter.ObjectConverterManager;

/** A table of properties: values shown through their converters, edited through registered editors. */
public class PropertyTable extends JTable {
	private static final long serialVersionUID = 1L;
	private final List<JideCellEditorListener> editorListeners = new ArrayList<JideCellEditorListener>();
	private DefaultTableColumnWidthKeeper widthKeeper;
	private boolean columnAutoResizable = true;

	public PropertyTable() {
		super(new PropertyTableModel<Property>(new ArrayList<Property>()));
	}

	public void addCellEditorListener(JideCellEditorListener l) { editorListeners.add(l); }
	public void removeCellEditorListener(JideCellEditorListener l) { editorListeners.remove(l); }
	public DefaultTableColumnWidthKeeper getTableColumnWidthKeeper() { return widthKeeper; }
	public void setTableColumnWidthKeeper(DefaultTableColumnWidthKeeper k) { widthKeeper = k; }
	public void setColumnAutoResizable(boolean b) { columnAutoResizable = b; }
	public boolean isColumnAutoResizable() { return columnAutoResizable; }

	/**
	 * Because this stub's model has no category rows, a view row maps through the sorter straight
	 * to an index in the property list, unlike JIDE's property table, where rows can also be
	 * categories.
	 */
	private Property propertyAt(int row) {
		return (getModel() instanceof PropertyTableModel) ? ((PropertyTableModel<?>) getModel()).getPropertyAt(convertRowIndexToModel(row)) : null;
	}

	@Override
	public TableCellRenderer getCellRenderer(int row, int column) {
		final Property p = propertyAt(row);
		if (column == 1 && p != null) {
			TableCellRenderer r = CellRendererManager.getRenderer(p.getType(), p.getEditorContext());
			if (r != null) return r;
			return new DefaultTableCellRenderer() {
				private static final long serialVersionUID = 1L;

				@Override
				protected void setValue(Object value) {
					setText(value == null ? "" : ObjectConverterManager.toString(value, p.getType() != null ? p.getType() : value.getClass(), p.getConverterContext()));
				}
			};
		}
		return super.getCellRenderer(row, column);
	}

	@Override
	public TableCellEditor getCellEditor(int row, int column) {
		Property p = propertyAt(row);
		if (column == 1 && p != null) {
			CellEditor e = CellEditorManager.getEditor(p.getType(), p.getEditorContext());
			if (e instanceof TableCellEditor) return (TableCellEditor) e;
		}
		return getDefaultEditor(Object.class);
	}

	@Override
	public Component prepareEditor(TableCellEditor editor, int row, int column) {
		Component c = super.prepareEditor(editor, row, column);
		Property p = propertyAt(row);
		Object v = getValueAt(row, column);
		if (p != null && v != null && c instanceof javax.swing.text.JTextComponent) {
			((javax.swing.text.JTextComponent) c).setText(ObjectConverterManager.toString(v, p.getType() != null ? p.getType() : v.getClass(), p.getConverterContext()));
		}
		return c;
	}

	@Override
	public boolean editCellAt(int row, int column, EventObject e) {
		ChangeEvent ce = new ChangeEvent(this);
		for (JideCellEditorListener l : new ArrayList<JideCellEditorListener>(editorListeners)) {
			if (!l.editingStarting(ce)) return false;
		}
		boolean ok = super.editCellAt(row, column, e);
		if (ok) {
			for (JideCellEditorListener l : new ArrayList<JideCellEditorListener>(editorListeners)) l.editingStarted(ce);
		}
		return ok;
	}

	@Override
	public void editingStopped(ChangeEvent e) {
		super.editingStopped(e);
		for (JideCellEditorListener l : new ArrayList<JideCellEditorListener>(editorListeners)) l.editingStopped(e);
	}

	@Override
	public void editingCanceled(ChangeEvent e) {
		super.editingCanceled(e);
		for (JideCellEditorListener l : new ArrayList<JideCellEditorListener>(editorListeners)) l.editingCanceled(e);
	}
}
