// Stand-in for the grid library part that jide-oss lacks (com.jidesoft.grid); only what this project calls.
package com.jidesoft.grid;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JToolBar;

/** A property table with a tool bar above and an optional description below. */
public class PropertyPane extends JPanel {
	private static final long serialVersionUID = 1L;
	private final PropertyTable table;
	private JComponent toolBar;
	private final JTextArea description = new JTextArea(2, 20);

	public PropertyPane(PropertyTable table) {
		super(new BorderLayout());
		this.table = table;
		add(new JScrollPane(table), BorderLayout.CENTER);
		description.setEditable(false);
		description.setLineWrap(true);
		description.setVisible(false);
		add(description, BorderLayout.SOUTH);
		table.getSelectionModel().addListSelectionListener(e -> {
			int row = table.getSelectedRow();
			if (row >= 0 && table.getModel() instanceof PropertyTableModel) {
				String d = ((PropertyTableModel<?>) table.getModel()).getPropertyAt(table.convertRowIndexToModel(row)).getDescription();
				description.setText(d == null ? "" : d);
			}
		});
	}

	public PropertyTable getTable() { return table; }

	protected JComponent createToolBarComponent() {
		return new JToolBar();
	}

	public JComponent getToolBar() {
		if (toolBar == null) {
			toolBar = createToolBarComponent();
			if (toolBar != null) add(toolBar, BorderLayout.NORTH);
		}
		return toolBar;
	}

	public void setShowDescription(boolean b) { description.setVisible(b); }

	/** "EXPAND" shows every property (the table has no collapsed categories). */
	public Action getAction(String name) {
		return new AbstractAction(name) {
			private static final long serialVersionUID = 1L;

			@Override
			public void actionPerformed(ActionEvent e) {
				table.revalidate();
				table.repaint();
			}
		};
	}
}
