/*
 * Fills a property inspector with two properties of a plain bean, a Double quantity and an
 * IlvDuration length, each given by getter and setter names. It then edits the displayed table
 * with text and checks that the bean received the parsed values.
 */
package com.ibm.optx.client.ui.property;

import static org.junit.Assert.assertEquals;

import javax.swing.JComponent;

import org.junit.Test;

import com.jidesoft.grid.PropertyPane;
import com.jidesoft.grid.PropertyTable;

import ilog.ui.IloComponentService;
import ilog.views.gantt.IlvDuration;

/** The inspector shows an object's properties and writes edited text back through their formatters. */
public class PropertyInspectorTest {

	/** The object inspected. */
	public static class Job {
		private Double qty = 2.0;
		/**
		 * Starts at one hour, 3600000 ms.
		 */
		private IlvDuration length = new IlvDuration(3600000);
		public Double getQty() { return qty; }
		public void setQty(Double qty) { this.qty = qty; }
		public IlvDuration getLength() { return length; }
		public void setLength(IlvDuration length) { this.length = length; }
	}

	@Test
	public void showsAndEditsProperties() throws Throwable {
		// on the event thread, as the studio builds and edits it, out of the way of other tests' Swing work
		try {
			// Checked exceptions are wrapped in a RuntimeException inside the lambda.
			// invokeAndWait returns any failure as an InvocationTargetException, and its cause is
			// rethrown so the real assertion error shows.
			javax.swing.SwingUtilities.invokeAndWait(() -> {
				try {
					showAndEdit();
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
		} catch (java.lang.reflect.InvocationTargetException e) {
			throw e.getCause();
		}
	}

	private void showAndEdit() throws Exception {
		Job job = new Job();
		PropertyInspector inspector = new PropertyInspector(new IloComponentService(), null, PropertyInspector.OPTION_NONE);
		// Properties are added between the start and end calls.
		inspector.startAddingProperties();
		inspector.addProperty("qty", "Quantity", Double.class, "Job", job, "getQty", "setQty", null, null);
		inspector.addProperty("length", "Length", IlvDuration.class, "Job", job, "getLength", "setLength", null, null);
		inspector.endAddingProperties();
		JComponent c = inspector.getComponent();
		// The inspector's component is expected to be a PropertyPane.
		PropertyTable table = ((PropertyPane) c).getTable();
		assertEquals(2, table.getRowCount());
		assertEquals("qty", table.getValueAt(0, 0));
		assertEquals(2.0, table.getValueAt(0, 1));
		// The text goes through the property's formatter, so 5 reaches setQty as 5.0.
		table.setValueAt("5", 0, 1);
		assertEquals(5.0, job.getQty(), 0);
		table.setValueAt("2h 30m", 1, 1);
		// 2h 30m is 2.5 × 3600000 = 9000000 ms.
		assertEquals(9000000L, job.getLength().getMillis());
	}
}
