/*
 * Opens the example, points a percentage hook at the quantity column and puts cells straight into
 * its interactor's selection. With only a quantity cell selected, the percentage edit is enabled.
 * Putting a cell of column 0 first disables it, and the passed action is disabled as well.
 */
package com.ibm.optx.pps.view.hook;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ilog.odm.datasvc.IloDataLocation;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloTable;
import ilog.odm.studio.app.IloStudioApplication;
import ilog.odm.studio.views.hook.IloPivotTableCellData;

import java.io.File;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;

import org.junit.Test;

/** The percentage edit is offered only when every selected cell lies in the quantity column. */
public class PercentagePivotTableViewHookTest {
	@Test
	public void isOfferedOnlyOnQuantityCells() throws Exception {
		IloStudioApplication app = IloStudioApplication.open(new File("example/pps"));
		// Overriding getColumnId fixes the column that the hook accepts.
		PercentagePivotTableViewHook hook = new PercentagePivotTableViewHook() {
			String getColumnId() {
				return "quantity";
			}
		};
		hook.setODMApplication(app);
		IloTable lines = app.getCurrentScenario().getTable("app.CustomerOrderLine");
		IloRow row = lines.getRows().iterator().next();
		int quantity = lines.getTableSchema().getColumnIndex("quantity");
		// The returned list is changed in place; the hook is expected to read this same list when
		// it decides.
		List<IloPivotTableCellData> selection = hook.getPivotTableInteractor().getSelection();
		// A cell is located by its table id, column index and row id.
		selection.add(new IloPivotTableCellData(row.getValue(quantity), new IloDataLocation(lines.getId(), quantity, row.getRowId())));
		Action action = new AbstractAction() {
			private static final long serialVersionUID = 1L;

			public void actionPerformed(java.awt.event.ActionEvent e) {
			}
		};
		assertTrue(hook.percentageEnabled(action));
		// a cell of another column first, then a quantity cell: not offered
		selection.add(0, new IloPivotTableCellData(row.getValue(0), new IloDataLocation(lines.getId(), 0, row.getRowId())));
		assertFalse(hook.percentageEnabled(action));
		// The hook also sets the enabled state of the action passed to it, not only its return
		// value.
		assertFalse(action.isEnabled());
	}
}
