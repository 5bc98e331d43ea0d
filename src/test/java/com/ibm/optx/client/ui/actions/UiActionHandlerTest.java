/*
 * Opens the test application with one displayed view that exports the scope T2, then builds a
 * handler from menu and tool bar action arguments. It checks the generated settings files, the
 * bundled message resource and that the mapped exportScope action is enabled. It then checks that
 * performing the actions copies the view's scope into the global scope and loads the named layout.
 */
package com.ibm.optx.client.ui.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionEvent;
import java.io.File;
import java.net.URL;
import java.util.Arrays;
import java.util.Collection;
import java.util.Properties;
import java.util.Scanner;

import javax.swing.AbstractAction;
import javax.swing.Action;

import org.junit.Test;

import com.ibm.optx.client.ui.scope.GlobalScope;
import com.ibm.optx.client.ui.scope.GlobalScopeHandler;

import ilog.odm.studio.app.IloStudioApplication;
import ilog.odm.studio.views.IloMessageMapper;
import ilog.odm.studio.views.IloScenarioView;
import ilog.odm.viewconfig.IloActionDescription;
import ilog.odm.viewconfig.IloPropertiesAccessor;

/** The handler builds menu and tool bar settings from its arguments and sends each action to its plug-in. */
public class UiActionHandlerTest {

	/** An open view that hands out a scope. */
	private static class ScopeView extends IloScenarioView implements GlobalScopeHandler {
		private static final long serialVersionUID = 1L;
		public boolean canImportScope() { return true; }
		public void importScope(Collection<String> scope) { }
		public boolean isAutoImportScope() { return false; }
		public boolean canExportScope() { return true; }
		public boolean isAutoExportScope() { return false; }
		/**
		 * Imports and exports happen on request only, not automatically, and an export always
		 * yields the single id T2.
		 */
		public Collection<String> exportScope() { return Arrays.asList("T2"); }
		public boolean isGlobalScopeMode() { return true; }
		public void scopeChanged(int scopeSize) { }
	}

	/**
	 * Reads the whole resource at the URL into one string, because the \A delimiter matches only
	 * at the start of input. An empty resource makes next throw NoSuchElementException.
	 */
	private static String read(String url) throws Exception {
		try (Scanner s = new Scanner(new URL(url).openStream(), "UTF-8")) {
			return s.useDelimiter("\\A").next();
		}
	}

	@Test
	public void buildsSettingsAndDispatches() throws Exception {
		IloStudioApplication app = IloStudioApplication.open(new File("src/test/resources/client/app"));
		ScopeView view = new ScopeView();
		view.setDisplayed(true);
		app.addView("scope", view);
		Properties p = new Properties();
		// Entries are comma separated, and the space after the comma does not reach the generated
		// command; a layout entry carries its resource path after the colon.
		p.setProperty("menuActions", "nextLayout, layout:client/layouts/plan.xml");
		p.setProperty("toolbarActions", "exportScope");
		UiActionHandler handler = new UiActionHandler(app, new IloActionDescription("ui", new IloPropertiesAccessor(p)));

		String[] settings = handler.getSettingsFiles();
		// The first file defines the actions and the second holds the menu and tool bar
		// insertions.
		assertEquals(2, settings.length);
		assertTrue(read(settings[0]).contains("actionCommand=\"exportScope\""));
		String insertions = read(settings[1]);
		assertTrue(insertions, insertions.contains("<menuItem actionCommand=\"layout:client/layouts/plan.xml\"/>"));
		assertTrue(insertions, insertions.contains("<button actionCommand=\"exportScope\"/>"));
		assertTrue(Arrays.asList(handler.getResourceFiles()).contains("/com/ibm/optx/client/ui/scope/messages"));

		IloMessageMapper mapper = new IloMessageMapper();
		handler.registerMappings(mapper);
		// A bare action carrying only the command key, which is all the mapper needs to check
		// enablement.
		Action export = new AbstractAction() {
			private static final long serialVersionUID = 1L;
			public void actionPerformed(ActionEvent e) { }
		};
		export.putValue(Action.ACTION_COMMAND_KEY, "exportScope");
		assertTrue(mapper.isEnabled(handler, export));

		mapper.perform(handler, "exportScope");
		// Copied into a list so the comparison does not depend on the scope's collection type.
		assertEquals(Arrays.asList("T2"), new java.util.ArrayList<String>(GlobalScope.getScope()));
		mapper.perform(handler, "layout:client/layouts/plan.xml");
		// The layout command loads the XML resource named after the colon.
		assertTrue(app.getLoadedLayout().contains("<layout name=\"plan\">"));
	}
}
