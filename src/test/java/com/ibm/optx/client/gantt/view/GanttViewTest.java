/*
 * Builds a Gantt view from a view description whose properties come from a Properties object and
 * an application opened from the test resources. It fills the chart with two overlapping
 * activities on the event thread, then checks that the magnet-mode action and the user style were
 * loaded. It paints the whole panel into an off-screen image so that activity graphics exist, and
 * reads their background colours. The system properties set by the first test are cleared after
 * each test, and the second test only checks how a colour in the import form is parsed.
 */
package com.ibm.optx.client.gantt.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import com.ibm.optx.client.gantt.actions.MagnetMode;
import com.ibm.optx.client.gantt.style.UserGanttStyle;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.studio.app.IloStudioApplication;
import ilog.odm.viewconfig.IloCustomViewDescription;
import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.model.IlvDefaultGanttModel;
import ilog.views.gantt.IlvHierarchyNode;
import ilog.views.gantt.IlvTimeInterval;

/** The Gantt view loads its actions and styles from the plug-ins and draws bars in the user style. */
public class GanttViewTest {

	/** An activity of the test model. */
	public static class Activity implements IlvActivity {
		private final String name;
		private IlvTimeInterval interval;
		/**
		 * Hours become milliseconds from the epoch, so Packing (0, 4) spans 0 to 14,400,000 ms and
		 * Drill (2, 6) spans 7,200,000 to 21,600,000 ms. The two overlap from hour 2 to hour 4.
		 */
		Activity(String name, long startHour, long endHour) {
			this.name = name;
			this.interval = new IlvTimeInterval(new Date(startHour * 3600000L), new Date(endHour * 3600000L));
		}
		public String getID() { return name; }
		public String getName() { return name; }
		public IlvTimeInterval getTimeInterval() { return interval; }
		public void setTimeInterval(IlvTimeInterval i) { interval = i; }
		public Date getStartTime() { return interval.getStart(); }
		public Date getEndTime() { return interval.getEnd(); }
	}

	/**
	 * Lays out every nested container depth first, because the panel is never shown in a window
	 * and would otherwise print with unsized children.
	 */
	private static void layout(java.awt.Container c) {
		c.doLayout();
		for (java.awt.Component k : c.getComponents()) if (k instanceof java.awt.Container) layout((java.awt.Container) k);
	}

	/**
	 * Clears both system properties so they do not leak into other tests run in the same JVM.
	 */
	@After
	public void tearDown() {
		System.clearProperty("solution.tasks");
		System.clearProperty("byName.position");
	}

	@Test
	public void loadsPluginsAndAppliesUserStyle() throws Exception {
		System.setProperty("solution.tasks", "ScheduleProject");
		// the styles a Gantt view offers are those given a position
		System.setProperty("byName.position", "0");
		final Properties p = new Properties();
		p.setProperty("taskURI", "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ScheduleProject");
		p.setProperty("userStyleFile", "client/styles/userStyle.xml");
		p.setProperty("applicationPrefix", "test");
		// The toolbar list names magnetMode, whose action is asserted to exist below.
		p.setProperty("actionsInToolbar", "fitToContents, zoomIn, zoomOut, separator, magnetMode, applyStyle");
		// Unknown property names yield null, as Properties.getProperty does for missing keys.
		IloCustomViewDescription d = new IloCustomViewDescription() {
			public String getId() { return "gantt"; }
			public String getProperty(String name) { return p.getProperty(name); }
		};
		final GanttView<IloDomCollector> view = new GanttView<IloDomCollector>(d, IloStudioApplication.open(new File("src/test/resources/client/app"))) {
			private static final long serialVersionUID = 1L;
		};
		final Activity packing = new Activity("Packing", 0, 4);
		final Activity drill = new Activity("Drill", 2, 6);
		// A one-element array lets the lambda, which can only capture effectively final variables,
		// hand the panel back to the test thread.
		final JPanel[] panel = new JPanel[1];
		// invokeAndWait blocks until the panel and model are built on the event dispatch thread,
		// so panel[0] is set before the assertions below run.
		SwingUtilities.invokeAndWait(() -> {
			panel[0] = view.getPanel();
			// Each activity gets its own top-level row, with the activity placed on that row.
			IlvDefaultGanttModel model = new IlvDefaultGanttModel();
			model.addRow(packing, null);
			model.addActivity((IlvHierarchyNode) packing, packing);
			model.addRow(drill, null);
			model.addActivity((IlvHierarchyNode) drill, drill);
			view.getGanttChart().setGanttModel(model);
		});
		assertNotNull(view.getAction(MagnetMode.class));
		assertTrue(view.getStyleModel().getSelectedStyle() instanceof UserGanttStyle);

		// The size must be set before layout, and printAll on the event thread draws into the
		// image so the sheet creates a graphic for each activity bar.
		panel[0].setSize(700, 200);
		layout(panel[0]);
		BufferedImage img = new BufferedImage(700, 200, BufferedImage.TYPE_INT_RGB);
		SwingUtilities.invokeAndWait(() -> panel[0].printAll(img.getGraphics()));
		// The user style is expected to paint Packing red and Drill mid-grey (128, 128, 128).
		assertEquals(Color.red, view.getGanttChart().getGanttSheet().getActivityGraphic(packing).getBackground());
		assertEquals(new Color(128, 128, 128), view.getGanttChart().getGanttSheet().getActivityGraphic(drill).getBackground());
	}

	@Test
	public void colorInTheImportForm() {
		// Red, green and blue follow the prefix as tab-separated "name = value" parts, here 0, 160
		// and 0.
		assertEquals(new Color(0, 160, 0), GanttView.toColor("import:red = 0\tgreen = 160\tblue = 0"));
	}
}
