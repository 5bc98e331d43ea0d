// Stand-in for the host platform studio's pivot table view: a plain JTable of one scenario table (first column as row header), with pivot hooks.
package ilog.odm.studio.views;

import java.awt.BorderLayout;
import java.awt.Component;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import ilog.odm.datasvc.IloDataLocation;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloTable;
import ilog.odm.studio.views.hook.IloPivotTableCellData;
import ilog.odm.studio.views.hook.IloPivotTableViewHook;

/**
 * Shows a table as a pivot: the first column gives the row headers, the other columns the data
 * fields. Data cells, row headers and column headers are drawn through the pivot hooks attached.
 */
public class IloPivotTableView extends IloScenarioView {
	private static final long serialVersionUID = 1L;
	private final String tableId;
	private final List<IloPivotTableViewHook> hooks = new ArrayList<IloPivotTableViewHook>();
	private final JTable table;

	public IloPivotTableView(IloODMApplication application, String tableId) {
		super(null, application);
		this.tableId = tableId;
		table = new JTable(new AbstractTableModel() {
			private static final long serialVersionUID = 1L;

			public int getRowCount() { return rows().size(); }
			public int getColumnCount() { IloTable t = getTable(); return t == null ? 0 : t.getTableSchema().getColumnsList().size(); }
			@Override
			public String getColumnName(int c) { return getTable().getTableSchema().getColumnAtIndex(c).getId(); }
			public Object getValueAt(int r, int c) { return rows().get(r).getValue(c); }
		});
		table.setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {
			private static final long serialVersionUID = 1L;

			@Override
			public Component getTableCellRendererComponent(JTable t, Object value, boolean sel, boolean focus, int row, int column) {
				setBackground(null);
				setForeground(null);
				Component comp = super.getTableCellRendererComponent(t, value, sel, focus, row, column);
				String field = t.getColumnName(column);
				for (IloPivotTableViewHook hook : hooks) {
					if (column == 0) {
						comp = hook.updateRowHeaderRendererComponent(comp, field, 0, t, value, sel, focus, row, column, null);
					} else {
						IloRow r = rows().get(row);
						IloPivotTableCellData data = new IloPivotTableCellData((Serializable) value, new IloDataLocation(tableId, column, r.getRowId()));
						comp = hook.updateDataRendererComponent(comp, data, t, value, sel, focus, row, column, null, (Serializable) value);
					}
				}
				return comp;
			}
		});
		final TableCellRenderer header = table.getTableHeader().getDefaultRenderer();
		table.getTableHeader().setDefaultRenderer(new TableCellRenderer() {
			public Component getTableCellRendererComponent(JTable t, Object value, boolean sel, boolean focus, int row, int column) {
				Component comp = header.getTableCellRendererComponent(t, value, sel, focus, row, column);
				// the column headers name the data fields: they are values of no pivot field (there is no column field)
				for (IloPivotTableViewHook hook : hooks) {
					comp = hook.updateColumnHeaderRendererComponent(comp, null, 0, t, value, sel, focus, row, column, null);
				}
				return comp;
			}
		});
		setLayout(new BorderLayout());
		add(new JScrollPane(table), BorderLayout.CENTER);
	}

	/** Attaches a hook: it gets the application, then its init runs. */
	public void addHook(IloPivotTableViewHook hook) throws Exception {
		hook.setODMApplication(getODMApplication());
		hook.init();
		hooks.add(hook);
	}

	public IloTable getTable() { return getODMApplication().getCurrentScenario().getTable(tableId); }

	public JTable getJTable() { return table; }

	/** The text shown for a cell (row -1: the column header). */
	public String getCellText(int row, int column) {
		Component c = row < 0
				? table.getTableHeader().getDefaultRenderer().getTableCellRendererComponent(table, table.getColumnName(column), false, false, -1, column)
				: table.prepareRenderer(table.getCellRenderer(row, column), row, column);
		return (c instanceof JLabel) ? ((JLabel) c).getText() : null;
	}

	private List<IloRow> rows() {
		IloTable t = getTable();
		return t == null ? new ArrayList<IloRow>() : new ArrayList<IloRow>(t.getRows());
	}

	// added for the scheduling services (cps PivotTableCustomizerService): the panel of the view, the view itself
	public javax.swing.JPanel getPanel() { return this; }
}
