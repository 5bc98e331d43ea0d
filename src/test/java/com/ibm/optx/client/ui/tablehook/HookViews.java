/*
 * Test helper that opens the test application and returns a table or pivot view of one table with
 * a hook attached. First it hands the hook its arguments as a properties accessor built from
 * alternating names and values.
 */
package com.ibm.optx.client.ui.tablehook;

import java.io.File;
import java.util.Properties;

import ilog.odm.studio.app.IloStudioApplication;
import ilog.odm.studio.views.IloPivotTableView;
import ilog.odm.studio.views.IloTableView;
import ilog.odm.studio.views.hook.IloPivotTableViewHook;
import ilog.odm.studio.views.hook.IloTableViewHook;
import ilog.odm.viewconfig.IloPropertiesAccessor;

/** Test support: the test application with a hook attached to a plain view of one table. */
final class HookViews {
	static final File APP = new File("src/test/resources/client/app");

	private HookViews() {
	}

	static IloPropertiesAccessor args(String... nameValues) {
		Properties p = new Properties();
		// Reads names and values in pairs; a trailing name without a value is ignored, e.g. a, 1,
		// b sets only a.
		for (int i = 0; i + 1 < nameValues.length; i += 2) p.setProperty(nameValues[i], nameValues[i + 1]);
		return new IloPropertiesAccessor(p);
	}

	static IloTableView table(IloStudioApplication app, String tableId, IloTableViewHook hook, String... args) throws Exception {
		IloTableView view = new IloTableView(app, tableId);
		// The arguments are given to the hook before it is attached to the view.
		hook.setPropertiesAccessor(args(args));
		view.addHook(hook);
		return view;
	}

	static IloTableView table(String tableId, IloTableViewHook hook, String... args) throws Exception {
		// Opens the application anew on each call.
		return table(IloStudioApplication.open(APP), tableId, hook, args);
	}

	static IloPivotTableView pivot(String tableId, IloPivotTableViewHook hook, String... args) throws Exception {
		IloPivotTableView view = new IloPivotTableView(IloStudioApplication.open(APP), tableId);
		hook.setPropertiesAccessor(args(args));
		view.addHook(hook);
		return view;
	}
}
