// Stand-in for the host platform studio's table view: a plain JTable of one scenario table, with table view hooks.
package ilog.odm.studio.views;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import javax.swing.AbstractCellEditor;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;

import ilog.odm.datasvc.IloDataLocation;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloTable;
import ilog.odm.studio.filter.dialog.IloFilterPanel;
import ilog.odm.studio.views.hook.IloTableCellData;
import ilog.odm.studio.views.hook.IloTableEditor;
import ilog.odm.studio.views.hook.IloTableEditorHolder;
import ilog.odm.studio.views.hook.IloTableInteractor;
import ilog.odm.studio.views.hook.IloTableViewHook;

/**
 * Shows the rows of a table of the current scenario, one column per schema column. Each cell is
 * drawn and edited through the hooks attached (in order): they may change the component, give the
 * text of a value and turn typed text back into a value.
 */
public class IloTableView extends IloScenarioView implements IloSchemaView, IloTableInteractor {
	private static final long serialVersionUID = 1L;
	private final String tableId;
	private final List<IloTableViewHook> hooks = new ArrayList<IloTableViewHook>();
	private final JTable table;
	private final JPanel panel = new JPanel(new BorderLayout());
	private final Model model = new Model();

	public IloTableView(IloODMApplication application, String tableId) {
		super(null, application);
		this.tableId = tableId;
		table = new JTable(model);
		table.setName("primary");
		table.setDefaultRenderer(Object.class, new Renderer());
		table.setDefaultEditor(Object.class, new Editor());
		panel.add(new IloFilterPanel(), BorderLayout.NORTH);
		panel.add(new JScrollPane(table), BorderLayout.CENTER);
		setLayout(new BorderLayout());
		add(panel, BorderLayout.CENTER);
	}

	/** Attaches a hook: it gets the application and this table, then its init runs. */
	public void addHook(IloTableViewHook hook) throws Exception {
		registerResourceFiles(hook, hook.getResourceFiles());
		hook.setODMApplication(getODMApplication());
		hook.setTableInteractor(this);
		hook.init();
		hooks.add(hook);
		model.fireTableDataChanged();
	}

	/** Adds a hook's message files (names relative to its package) to the shared resource provider, as the host does. */
	public static void registerResourceFiles(Object hook, String[] files) {
		if (files == null) return;
		for (String f : files) {
			if (f == null) continue;
			String path = f.startsWith("/") ? f : "/" + hook.getClass().getPackage().getName().replace('.', '/') + "/" + f;
			try {
				ilog.odm.resource.IloOdmResourceProvider.getResourceProvider().addResourcePropertyFile(path);
			} catch (RuntimeException e) {
				java.util.logging.Logger.getLogger(IloTableView.class.getName()).warning("No message file " + path);
			}
		}
	}

	public IloTable getTable() { return getODMApplication().getCurrentScenario().getTable(tableId); }

	public JTable getJTable() { return table; }

	/** Edits a cell as a user would: the editor of the cell (through the hooks), then the value it gives. */
	public Component startEditing(int row, int column) {
		return table.getCellEditor(row, column).getTableCellEditorComponent(table, table.getValueAt(row, column), false, row, column);
	}

	public void stopEditing(int row, int column) {
		TableCellEditor e = table.getCellEditor(row, column);
		Object v = e.getCellEditorValue();
		if (e.stopCellEditing()) model.setValueAt(v, row, column);
	}

	@Override
	public JPanel getPanel() { return panel; }

	/** The text the view shows for a cell, as the renderer sets it. */
	public String getCellText(int row, int column) {
		Component c = table.prepareRenderer(table.getCellRenderer(row, column), row, column);
		return (c instanceof javax.swing.JLabel) ? ((javax.swing.JLabel) c).getText() : String.valueOf(table.getValueAt(row, column));
	}

	private List<IloRow> rows() {
		IloTable t = getTable();
		return t == null ? new ArrayList<IloRow>() : new ArrayList<IloRow>(t.getRows());
	}

	private IloTableCellData cellData(int row, int column) {
		IloRow r = rows().get(row);
		return new IloTableCellData(r.getValue(column), new IloDataLocation(tableId, column, r.getRowId()),
				getTable().getTableSchema().isPrimaryKeyColumn(getTable().getTableSchema().getColumnAtIndex(column).getId()));
	}

	private class Model extends AbstractTableModel {
		private static final long serialVersionUID = 1L;

		public int getRowCount() { return rows().size(); }

		public int getColumnCount() { IloTable t = getTable(); return t == null ? 0 : t.getTableSchema().getColumnsList().size(); }

		@Override
		public String getColumnName(int c) { return getTable().getTableSchema().getColumnAtIndex(c).getId(); }

		public Object getValueAt(int r, int c) { return rows().get(r).getValue(c); }

		@Override
		public boolean isCellEditable(int r, int c) { return true; }

		@Override
		public void setValueAt(Object value, int r, int c) {
			IloRow row = rows().get(r);
			getTable().beginModifications(false);
			try {
				row.setValue(c, (Serializable) value);
			} finally {
				getTable().endModifications();
			}
			fireTableRowsUpdated(r, r);
		}
	}

	private class Renderer extends DefaultTableCellRenderer {
		private static final long serialVersionUID = 1L;

		@Override
		public Component getTableCellRendererComponent(JTable t, Object value, boolean sel, boolean focus, int row, int column) {
			// each cell starts from the table's colours (a hook's setBackground would stay on the shared renderer)
			setBackground(null);
			setForeground(null);
			Component comp = super.getTableCellRendererComponent(t, value, sel, focus, row, column);
			IloTableCellData data = cellData(row, column);
			for (IloTableViewHook hook : hooks) {
				try {
					String text = hook.getDataAsString(data);
					if (text != null) setText(text);
				} catch (Exception e) {
					setText(String.valueOf(value));
				}
				comp = hook.updateRendererComponent(comp, data, sel, focus, null, (Serializable) value);
			}
			return comp;
		}
	}

	private class Editor extends AbstractCellEditor implements TableCellEditor {
		private static final long serialVersionUID = 1L;
		private final JTextField field = new JTextField();
		private IloTableEditor hookEditor;
		private IloTableCellData data;
		private Component component;
		private final java.awt.event.ActionListener stopOnChoice = e -> stopCellEditing();

		public Component getTableCellEditorComponent(JTable t, Object value, boolean sel, int row, int column) {
			if (component instanceof javax.swing.JComboBox) ((javax.swing.JComboBox<?>) component).removeActionListener(stopOnChoice);
			data = cellData(row, column);
			hookEditor = null;
			field.setText(value == null ? "" : String.valueOf(value));
			Component comp = field;
			// a column that refers to another table's key is edited by choosing one of that table's keys
			for (ilog.odm.datasvc.IloForeignKey fk : getTable().getTableSchema().getForeignKeys()) {
				if (fk.getColumns().size() == 1 && fk.getColumns().get(0).getId().equals(t.getColumnName(column))) {
					javax.swing.JComboBox<Serializable> keys = new javax.swing.JComboBox<Serializable>();
					for (IloRow r : getODMApplication().getCurrentScenario().getTable(fk.getTargetTableSchema().getId()).getRows())
						keys.addItem(r.getValue(fk.getTargetColumns().get(0).getId()));
					keys.setSelectedItem(value);
					comp = keys;
				}
			}
			for (IloTableViewHook hook : hooks) {
				IloTableEditorHolder holder = new IloTableEditorHolder();
				comp = hook.updateEditorComponent(comp, data, sel, holder);
				if (holder.getEditor() != null) hookEditor = holder.getEditor();
			}
			component = comp;
			// a choice in a combo box ends the edit
			if (comp instanceof javax.swing.JComboBox) ((javax.swing.JComboBox<?>) comp).addActionListener(stopOnChoice);
			return comp;
		}

		/** The hook's editor value, else the choice of a combo box a hook gave, else the typed text (through the hooks). */
		public Object getCellEditorValue() {
			if (hookEditor != null) return hookEditor.getCellEditorValue();
			if (component instanceof javax.swing.JComboBox) return ((javax.swing.JComboBox<?>) component).getSelectedItem();
			String text = (component instanceof javax.swing.text.JTextComponent) ? ((javax.swing.text.JTextComponent) component).getText() : field.getText();
			for (IloTableViewHook hook : hooks) {
				try {
					Serializable v = hook.getStringAsData(data, text);
					if (v != null) return v;
				} catch (Exception e) {
					// the next hook, or the text itself
				}
			}
			return text;
		}

		@Override
		public boolean stopCellEditing() {
			return (hookEditor == null || hookEditor.stopCellEditing()) && super.stopCellEditing();
		}

		@Override
		public void cancelCellEditing() {
			if (hookEditor != null) hookEditor.cancelCellEditing();
			super.cancelCellEditing();
		}

		/** A mouse edits on a double-click, as the table's default editors; a single click selects. */
		@Override
		public boolean isCellEditable(EventObject e) {
			return !(e instanceof java.awt.event.MouseEvent) || ((java.awt.event.MouseEvent) e).getClickCount() >= 2;
		}

		@Override
		public boolean shouldSelectCell(EventObject e) {
			return hookEditor == null || hookEditor.shouldSelectCell(e);
		}
	}

	/* IloTableInteractor */

	@Override
	public java.awt.Color getBackground() { return table == null ? super.getBackground() : table.getBackground(); }

	@Override
	public java.awt.Color getForeground() { return table == null ? super.getForeground() : table.getForeground(); }

	public JFrame getFrame() {
		Window w = SwingUtilities.getWindowAncestor(table);
		return (w instanceof JFrame) ? (JFrame) w : null;
	}

	public java.awt.Color getSelectionBackground() { return table.getSelectionBackground(); }

	public java.awt.Color getSelectionForeground() { return table.getSelectionForeground(); }

	public boolean stopCellEditing() { return table.getCellEditor() == null || table.getCellEditor().stopCellEditing(); }

	public void cancelCellEditing() { if (table.getCellEditor() != null) table.getCellEditor().cancelCellEditing(); }

	public void selectCell(IloTableCellData cellData) {
		List<IloRow> rs = rows();
		for (int i = 0; i < rs.size(); i++) {
			if (rs.get(i).getRowId().equals(cellData.getDataLocation().getRowId())) {
				table.changeSelection(i, cellData.getDataLocation().getColIndex(), false, false);
				return;
			}
		}
	}
}
