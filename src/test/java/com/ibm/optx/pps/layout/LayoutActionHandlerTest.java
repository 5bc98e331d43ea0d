/*
 * Drives the layout action handlers against the example opened in the studio application. Loading
 * two layouts in turn builds a history that the previous and next handlers walk. The shared layout
 * controller singleton is cleared before and after the test, so that history from other tests
 * cannot leak in and none is left behind.
 */
package com.ibm.optx.pps.layout;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ilog.odm.studio.app.IloStudioApplication;
import ilog.odm.viewconfig.IloActionDescription;
import ilog.odm.viewconfig.IloPropertiesAccessor;

import java.io.File;
import java.util.Properties;

import javax.swing.AbstractAction;
import javax.swing.Action;

import org.junit.Test;

/** Layout actions load their layout; previous and next walk the layouts visited. */
public class LayoutActionHandlerTest {
	/**
	 * The property actionName is set only when a name is given; previous and next get a
	 * description without one.
	 */
	static IloActionDescription description(String actionName) {
		Properties p = new Properties();
		if (actionName != null)
			p.setProperty("actionName", actionName);
		return new IloActionDescription("layout", new IloPropertiesAccessor(p));
	}

	@Test
	public void switchesToTheLayoutAndBackAndForth() throws Exception {
		// Clearing the singleton gives the test an empty layout history.
		AbstractLayoutController.singleton = null;
		IloStudioApplication app = IloStudioApplication.open(new File("example/pps"));
		new LayoutActionHandler(app, description("kpiLayout")).execute();
		assertTrue(app.getLoadedLayout(), app.getLoadedLayout().contains("\"kpiLayout\""));
		new LayoutActionHandler(app, description("goalLayout")).execute();
		PreviousLayoutActionHandler previous = new PreviousLayoutActionHandler(app, description(null));
		NextLayoutActionHandler next = new NextLayoutActionHandler(app, description(null));
		Action action = new AbstractAction() {
			private static final long serialVersionUID = 1L;

			public void actionPerformed(java.awt.event.ActionEvent e) {
			}
		};
		// Right after the second layout is loaded there is nothing to go forward to, so next must
		// disable the action.
		next.enabled(action);
		assertFalse(action.isEnabled());
		// Going back returns to kpiLayout, after which next becomes possible again.
		previous.execute();
		assertTrue(app.getLoadedLayout(), app.getLoadedLayout().contains("\"kpiLayout\""));
		next.enabled(action);
		assertTrue(action.isEnabled());
		next.execute();
		assertTrue(app.getLoadedLayout(), app.getLoadedLayout().contains("\"goalLayout\""));
		AbstractLayoutController.singleton = null;
	}
}
