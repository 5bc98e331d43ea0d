/*
 * Builds a one-field filter editor over a three-row Swing table model and captures the row filter
 * it publishes through a callback. After two values are set, only the rows whose Id matches one of
 * them pass. The rows kept follow the model's order, not the order in which the values were given.
 */
package com.ibm.optx.pps.view.filter;

import static org.junit.Assert.assertEquals;

import ilog.odm.studio.filter.IloSwingRowFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import org.junit.Test;

/** The filter of a one-field editor keeps the rows whose field (the column shown upper-cased) is one of the values set. */
public class OneFieldFilterEditorTest {
	@Test
	public void keepsTheRowsOfTheValuesSet() {
		// The subclass points the editor at the Id column.
		OneFieldFilterEditor editor = new OneFieldFilterEditor() {
			private static final long serialVersionUID = 1L;

			String getFieldDisplay() {
				return "Customer(s)";
			}

			String getFieldColumnName() {
				return "Id";
			}
		};
		TableModel model = new DefaultTableModel(new Object[][] { { "N", "C1" }, { "S", "C2" }, { "E", "C3" } }, new Object[] { "Name", "Id" });
		// A one-element array lets the lambda store the published filter, since a local variable
		// captured by a lambda cannot be reassigned.
		final IloSwingRowFilter[] published = new IloSwingRowFilter[1];
		editor.makePanel(null, model, f -> published[0] = f, null, null);
		// The values are given as C3 then C1, yet the rows come back as C1 then C3, in model
		// order.
		editor.setValues(Arrays.asList("C3", "C1"));
		List<Object> kept = new ArrayList<Object>();
		for (int r = 0; r < model.getRowCount(); r++) {
			if (published[0].include(model, r))
				kept.add(model.getValueAt(r, 1));
		}
		assertEquals(Arrays.asList("C1", "C3"), kept);
	}
}
