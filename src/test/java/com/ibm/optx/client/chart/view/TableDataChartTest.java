/*
 * Drives a chart view from properties: one bar data source named plan, data sets joined from
 * app.Product and app.Task rows, x positions from task names, and zoom actions. It builds the
 * panel and resets the contents on the event thread, then checks the data set count, names and
 * values. Next it clicks the first two tool bar buttons to check that the visible x range halves
 * and then returns. Last, it prints the panel to an offscreen image to exercise painting.
 */
package com.ibm.optx.client.chart.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Properties;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import ilog.odm.studio.app.IloStudioApplication;
import ilog.odm.viewconfig.IloCustomViewDescription;
import ilog.odm.viewconfig.IloViewDescription;
import ilog.views.chart.IlvChart;
import ilog.views.chart.IlvDataInterval;
import ilog.views.chart.data.IlvDataSet;

/** The chart shows one data set per product, valued from the task table, and zooms. */
public class TableDataChartTest {
	/** A task of the test solution (src/test/resources/solution.properties). */
	static final String TASK_URI = "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ScheduleProject";


	/** A view description giving the chart arguments. */
	private static class Description implements IloViewDescription, IloCustomViewDescription {
		/**
		 * Holds the arguments that the chart reads through getProperty; getId always answers plan.
		 */
		private final Properties p;
		Description(Properties p) { this.p = p; }
		public String getId() { return "plan"; }
		public String getProperty(String name) { return p.getProperty(name); }
	}

	@After
	public void tearDown() {
		// Cleared after each test so the value set in the test does not reach other tests.
		System.clearProperty("solution.tasks");
	}

	@Test
	public void showsDatasetsAndZooms() throws Exception {
		System.setProperty("solution.tasks", "ScheduleProject");
		Properties p = new Properties();
		p.setProperty("DATASOURCES", "plan:bar");
		// The assertions below expect one data set per product, Bolt first. Each holds a value
		// where that product has a task and NaN elsewhere.
		p.setProperty("plan_datasets", "app.Product:name:id:app.Task:id:plan:product");
		p.setProperty("plan_xaxis", "app.Task:name:id");
		p.setProperty("ACTIONS", "ZoomIn,ZoomOut,Fit");
		p.setProperty("taskURI", TASK_URI);
		IloStudioApplication app = IloStudioApplication.open(new File("src/test/resources/client/app"));
		final TableDataChart chart = new TableDataChart(new Description(p), app);
		final JPanel[] panel = new JPanel[1];
		// Building the panel and resetting the contents are Swing work, so both run on the event
		// thread, and invokeAndWait blocks until they finish. The one-element array lets the
		// lambda hand the panel back.
		SwingUtilities.invokeAndWait(() -> {
			panel[0] = chart.getPanel();
			chart.resetChartContents();
		});
		IlvChart c = chart.getChart();
		assertEquals(1, c.getRenderers().size());
		IlvDataSet[] sets = c.getRenderers().get(0).getDataSource().getDataSets();
		assertEquals(2, sets.length);
		assertEquals("Bolt", sets[0].getName());
		assertEquals(10.0, sets[0].getYData(0), 0);
		// An x position with no value for this product reads as NaN, not zero.
		assertTrue(Double.isNaN(sets[0].getYData(1)));
		assertEquals(20.0, sets[1].getYData(1), 0);

		IlvDataInterval before = c.getXAxis().getVisibleRange();
		// Component 1 of the panel is taken as the tool bar, with its buttons in ACTIONS order:
		// ZoomIn at 0 and ZoomOut at 1.
		JComponent toolbar = (JComponent) panel[0].getComponent(1);
		SwingUtilities.invokeAndWait(() -> ((AbstractButton) toolbar.getComponent(0)).doClick());
		// Zooming in halves the visible length, e.g. a range of 4 becomes 2; the tolerance absorbs
		// rounding.
		assertEquals(before.getLength() / 2, c.getXAxis().getVisibleRange().getLength(), 1e-9);
		// zoom out widens the range again, keeping start before end
		SwingUtilities.invokeAndWait(() -> ((AbstractButton) toolbar.getComponent(1)).doClick());
		assertEquals(before.getLength(), c.getXAxis().getVisibleRange().getLength(), 1e-9);

		panel[0].setSize(600, 400);
		panel[0].doLayout();
		BufferedImage img = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
		// No assertion follows; painting only has to finish without an exception.
		panel[0].printAll(img.getGraphics());
	}
}
