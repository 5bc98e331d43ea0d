/*
 * Provides a Swing panel that filters table rows by comparing one column against a list of string
 * values, with subclasses naming the column and its label. makePanel stores the listener that
 * receives every filter, so it must run before setValues, actionPerformed or filterEditorActivated
 * publish anything. Each of those wraps the value list in a ValueFilter and hands it to that
 * listener. The filter finds its column by header name on first use.
 */
package com.ibm.optx.pps.view.filter;

import ilog.odm.studio.filter.IloFilterListener;
import ilog.odm.studio.filter.IloSwingRowFilter;
import ilog.odm.studio.filter.dialog.IloFilterEditor;
import ilog.odm.studio.settings.IloSettings;
import ilog.odm.studio.views.IloODMApplication;
import ilog.odm.utils.IloLogger;
import ilog.odm.viewconfig.filter.IloFilterDescription;
import ilog.ui.swing.ODMBeautifier;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.table.TableModel;

/*
 * Custom filter editor
 */
public abstract class OneFieldFilterEditor extends JPanel implements IloFilterEditor, ActionListener {

	/**
	 * Cached column position, -1 until a header equal to getFieldColumnName is found; once set,
	 * the scan is not repeated.
	 */
	private int _fieldColumnIndex = -1;

	IloFilterListener _filterPublisher;

	/**
	 * setValues replaces this list's contents in place, so filters already built on it see later
	 * changes.
	 */
	private List<String> _values;

	private JTextField _valueText;

	abstract String getFieldDisplay();
	
	abstract String getFieldColumnName();
	
	int getFieldColumnIndex(TableModel model) {
		if (_fieldColumnIndex < 0) {
			String name = getFieldColumnName();
			for (int i = 0; i < model.getColumnCount(); i++) {
				String colName = model.getColumnName(i);
				if (name.equals(colName)) {
					_fieldColumnIndex = i;
					break;
				}
			}
		}
		return _fieldColumnIndex;
	}

	public OneFieldFilterEditor() {
		super();
		setLayout(ODMBeautifier.newPercentLayout(0));
		setOpaque(false);
		JLabel label = new JLabel();
		// Runs during construction, before subclass fields are initialised, so subclasses must
		// return a value that does not depend on their own fields.
		label.setText(getFieldDisplay()+" : ");
		add(label);
		_valueText = new JTextField();
		_valueText.setEditable(true);
		_valueText.setText("XXX");
		_values = new ArrayList<String>();
		_values.add("XXX");
		add(_valueText);
	}

	public List<String> getValues() {
		return _values;
	}

	public void setValues(List<String> products) {
		_values.clear();
		_values.addAll(products);
		// Joins the values for display, e.g. [A, B, C] gives "A | B | C"; an empty list leaves s
		// null.
		String s = null;
		for (String p : products) {
			if (s == null) {
				s = p;
			} else {
				s += (" | "+p);
			}
		}
		_valueText.setText(s);
		setFilter(new ValueFilter(_values));
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		setFilter(new ValueFilter(_values));
	}

	@Override
	public JComponent makePanel(IloFilterDescription filterDescription,
			TableModel modelToFilter, IloFilterListener filterPublisher,
			IloSettings settings, IloODMApplication application) {
		_filterPublisher = filterPublisher;
		// Starts with an empty value list, which matches no row until values are set.
		setFilter(new ValueFilter(new ArrayList<String>()));
		return this;
	}

	@Override
	public void restoreFilter(IloSwingRowFilter rowFilter) {
	}

	private void setFilter(IloSwingRowFilter rowFilter) {
		IloLogger.getDesktopStudioLogger().info("Setting filter to " + rowFilter);
		_filterPublisher.filterChanged(rowFilter);
	}

	@Override
	public void filterEditorActivated() {
		setFilter(new ValueFilter(_values));
	}

	@Override
	public void filterEditorDeactivated() {
	}

	private class ValueFilter implements IloSwingRowFilter {
		private final List<String> _values;

		public ValueFilter(List<String> values) {
			_values = values;
		}

		@Override
		public boolean include(TableModel model, int row) {
			// Accepts a row only if its cell, cast to String, equals one of the values, found by a
			// linear scan.
			String value = (String) model.getValueAt(row, getFieldColumnIndex(model));
            for (String p : _values) {
            	if (p.equals(value)) {
            		return true;
            	}
            }
            return false;
		}

		@Override
		public boolean isEnabled() {
			return true;
		}

		@Override
		public String toString() {
			return getFieldDisplay() + " is " + _values;
		}

		@Override
		public ValueFilter clone() {
			return this;
		}
	}
}
