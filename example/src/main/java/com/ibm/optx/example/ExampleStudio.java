package com.ibm.optx.example;

import ilog.odm.datasvc.IloDataLocation;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloTable;
import ilog.odm.datasvc.internal.IloDataService;
import ilog.odm.studio.actions.IloActionHandler;
import ilog.odm.studio.views.IloMessageMapper;
import ilog.odm.studio.views.IloODMApplication;
import ilog.odm.studio.views.IloPivotTableView;
import ilog.odm.studio.views.IloScenarioView;
import ilog.odm.studio.views.IloTableView;
import ilog.odm.studio.views.hook.IloPivotTableCellData;
import ilog.odm.studio.views.hook.IloPivotTableViewHook;
import ilog.odm.studio.views.hook.IloTableViewHook;
import ilog.odm.studio.views.hook.IloViewHook;
import ilog.odm.studio.viewsvc.IloViewService;
import ilog.odm.viewconfig.IloActionDescription;
import ilog.odm.viewconfig.IloPropertiesAccessor;
import ilog.odm.viewconfig.IloViewDescription;

import java.awt.Color;
import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

/**
 * The studio's part of the host: the application a view, hook or action handler is given, an action run by
 * its id, a view in a window, a hook on the table or pivot view of its table. Without a display (headless), a view
 * or table is laid out and, for a table, printed as rendered instead of shown.
 */
class ExampleStudio {

	/** The studio application over the data service, its current scenario being the one of the folder. */
	static IloODMApplication application(IloDataService dataService, IloScenario scenario) {
		Map<String, Object> answers = new HashMap<String, Object>();
		answers.put("getDataServiceContext", dataService.getApplicationContext());
		answers.put("getCurrentScenario", scenario);
		// This needs at least one workspace; with none, next() throws.
		answers.put("getRootFolder", dataService.getWorkspaces().iterator().next());
		IloODMApplication application = stub(IloODMApplication.class, answers);
		// the studio's data object model service, its shared scope on the application's model, its task and component services
		if (dataService.getApplicationContext().getService(ilog.odm.dom.service.IloDomService.class) == null) {
			ilog.odm.dom.service.IloDomServiceImpl dom = new ilog.odm.dom.service.IloDomServiceImpl(dataService.getApplicationContext());
			dom.registerController("__shared__", new ilog.odm.dom.ui.IloDomServiceDefaultController(application,
					com.ibm.optx.shared.solution.global.SolutionContextProvider.getSolutionModelId()));
			dataService.addService(dom);
		}
		if (dataService.getApplicationContext().getService(ilog.odm.tasksvc.IloTaskService.class) == null)
			dataService.addService(ilog.odm.tasksvc.internal.IloTaskServiceImpl.getInstance());
		if (dataService.getApplicationContext().getService(ilog.ui.IloComponentService.class) == null)
			dataService.addService(new ilog.ui.IloComponentService());
		if (dataService.getApplicationContext().getService(ilog.odm.studio.workspacesvc.IloWorkspaceService.class) == null)
			dataService.addService(workspaceService(dataService.getApplicationContext(), application));
		if (dataService.getApplicationContext().getService(IloViewService.class) == null) {
			// the studio shows the scenario in a plain view from the start
			openViews.put("scenario", new IloScenarioView(viewDescription("scenario", new Properties()), application) {
				private static final long serialVersionUID = 1L;
			});
			dataService.addService(viewService(dataService.getApplicationContext()));
		}
		if (dataService.getApplicationContext().getService(ilog.odm.studio.viewstatesvc.IloViewStateService.class) == null) {
			// the studio's main window (not shown) holds the views; headless, there is no window
			Map<String, Object> studio = new HashMap<String, Object>();
			studio.put("getApplicationContext", dataService.getApplicationContext());
			// Headless, a JFrame cannot be made, so the view state service is a stub there.
			// Otherwise it is the real implementation over a stubbed studio service with an
			// unshown frame.
			if (!GraphicsEnvironment.isHeadless())
				studio.put("getFrame", new JFrame("studio"));
			dataService.addService(GraphicsEnvironment.isHeadless() ? stub(ilog.odm.studio.viewstatesvc.IloViewStateService.class, studio)
					: new ilog.odm.studio.viewstatesvc.impl.IloViewStateServiceImpl(stub(ilog.odm.studiosvc.IloStudioService.class, studio)));
		}
		return application;
	}

	/** The views open in the studio, by the id of their description. */
	static final Map<String, IloScenarioView> openViews = new LinkedHashMap<String, IloScenarioView>();

	/** The studio's view service: the open views by id. */
	static IloViewService viewService(final ilog.odm.service.IloApplicationContext context) {
		return (IloViewService) Proxy.newProxyInstance(IloViewService.class.getClassLoader(), new Class<?>[] { IloViewService.class },
				(proxy, m, args) -> m.getName().equals("getView") ? openViews.get(args[0])
						: m.getName().equals("getViewIds") ? new java.util.ArrayList<String>(openViews.keySet())
						: m.getName().equals("getApplicationContext") ? context
						: m.isDefault() ? InvocationHandler.invokeDefault(proxy, m, args)
						: m.getName().equals("hashCode") ? System.identityHashCode(proxy)
						: m.getName().equals("equals") ? proxy == args[0]
						: m.getName().equals("toString") ? "IloViewService" : null);
	}

	/** The studio's workspace service: the selected item is the root folder, the current scenario is kept under CURRENT_KEY. */
	static ilog.odm.studio.workspacesvc.IloWorkspaceService workspaceService(ilog.odm.service.IloApplicationContext context, IloODMApplication app) {
		Map<String, Object> answers = new HashMap<String, Object>();
		answers.put("getApplicationContext", context);
		answers.put("getTagWorskpaceItems", java.util.Collections.singletonList(app.getRootFolder()));
		for (ilog.odm.datasvc.IloWorkspaceItem item : app.getRootFolder().getChildren()) {
			// Every child of the root folder is taken as a scenario link. The one holding the
			// current scenario becomes the key link.
			if (((ilog.odm.datasvc.IloScenarioLink) item).getScenario() == app.getCurrentScenario())
				answers.put("getKeyScenarioLink", item);
		}
		return stub(ilog.odm.studio.workspacesvc.IloWorkspaceService.class, answers);
	}

	/** An implementation of the interface answering the given methods by name, its default methods as they are, the others with null. */
	@SuppressWarnings("unchecked")
	static <T> T stub(final Class<T> type, final Map<String, Object> answers) {
		InvocationHandler handler = new InvocationHandler() {
			public Object invoke(Object proxy, java.lang.reflect.Method m, Object[] args) throws Throwable {
				// Every one-argument getService goes to the data service context, ahead of the
				// answers. A stub whose answers lack getDataServiceContext fails on it.
				if (m.getName().equals("getService") && args.length == 1) {
					Object context = answers.get("getDataServiceContext");
					return ((ilog.odm.service.IloApplicationContext) context).getService((Class<?>) args[0]);
				}
				// The answer is by name alone, so every overload of a method gets the same value.
				if (answers.containsKey(m.getName())) {
					return answers.get(m.getName());
				}
				if (m.isDefault()) {
					return InvocationHandler.invokeDefault(proxy, m, args);
				}
				if (m.getDeclaringClass() == Object.class) {
					return m.getName().equals("equals") ? proxy == args[0] : m.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getSimpleName();
				}
				Class<?> r = m.getReturnType();
				// A boolean result is false, any other primitive 0, and void or a reference null.
				return r == boolean.class ? Boolean.FALSE : r.isPrimitive() && r != void.class ? (Object) 0 : null;
			}
		};
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, handler);
	}

	static IloViewDescription viewDescription(String id) {
		Map<String, Object> answers = new HashMap<String, Object>();
		answers.put("getId", id);
		return stub(IloViewDescription.class, answers);
	}

	/**
	 * A custom view description whose view arguments (getProperty) are the properties of the configuration, and
	 * a table view description whose table is the argument tableId, else the id.
	 */
	static IloViewDescription viewDescription(final String id, final Properties config) {
		// The proxy is both a custom and a schema view description. getTableId is tableId from the
		// configuration, else the id.
		return (IloViewDescription) Proxy.newProxyInstance(ilog.odm.viewconfig.IloCustomViewDescription.class.getClassLoader(),
				new Class<?>[] { ilog.odm.viewconfig.IloCustomViewDescription.class, ilog.odm.viewconfig.IloSchemaViewDescription.class },
				(proxy, m, args) -> m.getName().equals("getProperty") ? config.getProperty((String) args[0])
						: m.getName().equals("getTableId") ? config.getProperty("tableId", id) : m.getName().equals("getId") ? id
						: m.isDefault() ? InvocationHandler.invokeDefault(proxy, m, args) : m.getName().equals("toString") ? id
						: m.getName().equals("hashCode") ? System.identityHashCode(proxy) : m.getName().equals("equals") ? proxy == args[0] : null);
	}

	/** Creates the handler, has it map its actions, and runs the action of the id if it is enabled. */
	static void runAction(Class<?> type, String actionId, Properties config, IloODMApplication app, List<String> report) throws Exception {
		// The handler needs a constructor taking the application and an action description. The
		// description is named after the class's simple name.
		IloActionHandler handler = (IloActionHandler) type.getConstructor(IloODMApplication.class, IloActionDescription.class)
				.newInstance(app, new IloActionDescription(type.getSimpleName(), new IloPropertiesAccessor(config)));
		IloMessageMapper mapper = new IloMessageMapper();
		// like the studio, the message files the handler names join the application's messages
		IloTableView.registerResourceFiles(handler, handler.getResourceFiles());
		handler.registerMappings(mapper);
		if (actionId == null) {
			report.add("Actions: " + mapper.getActionMethods().keySet());
			return;
		}
		// This action does nothing itself. It only carries the id as its command key for the
		// enabled check.
		Action action = new AbstractAction(actionId) {
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e) {
			}
		};
		action.putValue(Action.ACTION_COMMAND_KEY, actionId);
		if (!mapper.isEnabled(handler, action)) {
			report.add("Action " + actionId + " is disabled");
			return;
		}
		mapper.perform(handler, actionId);
		report.add("Action " + actionId + " performed");
	}

	/** Creates the view the way the host does and shows it. */
	static void openView(Class<?> type, IloODMApplication app, List<String> report) throws Exception {
		openView(type, new Properties(), app, report);
	}

	/** Creates the view the way the host does (its view arguments from the configuration) and shows it (without a report, keeps it open unshown). */
	static void openView(final Class<?> type, final Properties config, final IloODMApplication app, List<String> report) throws Exception {
		// like the studio, on the Swing thread: create the view, ask it for its panel (a Gantt view builds its chart
		// then), and display it
		final Component[] made = new Component[2];
		final Exception[] failed = new Exception[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				Component view = made[0] = made[1] = (Component) type.getConstructor(IloViewDescription.class, IloODMApplication.class)
						.newInstance(viewDescription(type.getSimpleName(), config), app);
				try {
					Object panel = view.getClass().getMethod("getPanel").invoke(view);
					// A panel that already has a parent is left where it is, and the view itself
					// is shown.
					if (panel instanceof Component && panel != view && ((Component) panel).getParent() == null) {
						made[1] = (Component) panel;
					}
				} catch (NoSuchMethodException e) {
					// a view without a panel of its own is shown as it is
				}
				if (view instanceof IloScenarioView) {
					IloTableView.registerResourceFiles(view, ((IloScenarioView) view).getResourceFiles());
					// The view is stored under the simple name, so the view service finds it by
					// that id.
					openViews.put(type.getSimpleName(), (IloScenarioView) view);
					((IloScenarioView) view).setDisplayed(true);
				}
			} catch (Exception e) {
				failed[0] = e;
			}
		});
		if (failed[0] != null) {
			throw failed[0];
		}
		// Without a report, the view stays displayed and open in openViews.
		if (report == null)
			return;
		show(made[1], type.getSimpleName(), report);
		if (made[0] instanceof IloScenarioView) {
			((IloScenarioView) made[0]).setDisplayed(false);
		}
	}


	/** Attaches the hook to the studio's table view (a table hook) or pivot view (a pivot hook) of the table and shows it. */
	static void attachHook(IloViewHook hook, IloTable table, Properties config, IloODMApplication app, List<String> report)
			throws Exception {
		if (table == null) {
			throw new IllegalArgumentException("A table or pivot hook needs the id of a table of the scenario");
		}
		IloViewDescription description = viewDescription(table.getId(), config);
		hook.setViewDescription(description);
		IloScenarioView tableView;
		JTable view;
		// Any hook that is not a table view hook must be a pivot table view hook.
		if (hook instanceof IloTableViewHook) {
			((IloTableViewHook) hook).setPropertiesAccessor(new IloPropertiesAccessor(config));
			IloTableView v = new IloTableView(app, table.getId());
			v.addHook((IloTableViewHook) hook);
			tableView = v;
			view = v.getJTable();
		} else {
			((IloPivotTableViewHook) hook).setPropertiesAccessor(new IloPropertiesAccessor(config));
			IloPivotTableView v = new IloPivotTableView(app, table.getId());
			v.addHook((IloPivotTableViewHook) hook);
			tableView = v;
			view = v.getJTable();
		}
		tableView.setViewDescription(description);
		// the filter editors of the view's filters (view argument filterEditor.<class>=<table id>), each over a plain view of its table, below the view
		javax.swing.JPanel filters = new javax.swing.JPanel(new java.awt.GridLayout(0, 1));
		// Sorted names fix the order of the filter panels. Dropping "filterEditor." (13
		// characters) turns filterEditor.a.B into class a.B.
		for (String name : new java.util.TreeSet<String>(config.stringPropertyNames())) {
			if (name.startsWith("filterEditor."))
				filters.add(filteredView((ilog.odm.studio.filter.dialog.IloFilterEditor) Class.forName(name.substring(13), true, hook.getClass().getClassLoader())
						.getConstructor().newInstance(), app.getCurrentScenario().getTable(config.getProperty(name).trim()), app, report));
		}
		// the filter views take a part of the window's height, the view keeps the rest
		filters.setPreferredSize(new java.awt.Dimension(0, 300));
		if (filters.getComponentCount() > 0)
			tableView.add(filters, java.awt.BorderLayout.SOUTH);
		openViews.put(table.getId(), tableView);
		popupActions(hook, view, table, report);
		// The view counts as displayed only while show runs. Headless, show returns at once.
		tableView.setDisplayed(true);
		show(tableView, table.getId(), report);
		tableView.setDisplayed(false);
		if (GraphicsEnvironment.isHeadless()) {
			report.addAll(rendered(view));
		}
	}

	/**
	 * The hook's popup menu actions (getPopupMenuActions, run by its mappings) on the cells selected in the view, the
	 * selection handed to a pivot hook's pivot table interactor.
	 */
	static void popupActions(final IloViewHook hook, final JTable view, final IloTable table, final List<String> report) throws Exception {
		java.lang.reflect.Method actions;
		try {
			// A hook without getPopupMenuActions gets no menu.
			actions = hook.getClass().getMethod("getPopupMenuActions");
		} catch (NoSuchMethodException e) {
			return;
		}
		final IloMessageMapper mapper = new IloMessageMapper();
		hook.getClass().getMethod("registerMappings", IloMessageMapper.class).invoke(hook, mapper);
		final javax.swing.JPopupMenu menu = new javax.swing.JPopupMenu();
		for (final String id : (String[]) actions.invoke(hook)) {
			Action action = new AbstractAction(id) {
				private static final long serialVersionUID = 1L;

				public void actionPerformed(ActionEvent e) {
					try {
						mapper.perform(hook, id);
						report.add("Action " + id + " performed");
					} catch (Exception ex) {
						// actionPerformed cannot throw checked exceptions, so they are rethrown
						// unchecked.
						throw new IllegalStateException(ex);
					}
					view.repaint();
				}
			};
			action.putValue(Action.ACTION_COMMAND_KEY, id);
			menu.add(action);
		}
		view.addMouseListener(new java.awt.event.MouseAdapter() {
			@Override
			public void mouseReleased(java.awt.event.MouseEvent e) {
				if (!e.isPopupTrigger() && e.getButton() != java.awt.event.MouseEvent.BUTTON3)
					return;
				// A pivot hook's own selection list is refilled in place so the hook sees the
				// cells. A table hook gets a list nobody reads.
				List<IloPivotTableCellData> selection = hook instanceof IloPivotTableViewHook ? ((IloPivotTableViewHook) hook).getPivotTableInteractor().getSelection()
						: new java.util.ArrayList<IloPivotTableCellData>();
				selection.clear();
				List<IloRow> rows = new java.util.ArrayList<IloRow>(table.getRows());
				// View row and column indexes are used as the table's own indexes, so view cell
				// (2, 1) reads value 1 of the third row.
				for (int r : view.getSelectedRows()) {
					for (int c : view.getSelectedColumns())
						selection.add(new IloPivotTableCellData(rows.get(r).getValue(c), new IloDataLocation(table.getId(), c, rows.get(r).getRowId())));
				}
				for (java.awt.Component item : menu.getComponents()) {
					try {
						Action action = ((javax.swing.JMenuItem) item).getAction();
						// Enabled states are worked out anew each time the menu opens.
						action.setEnabled(mapper.isEnabled(hook, action));
					} catch (Exception ex) {
						throw new IllegalStateException(ex);
					}
				}
				menu.show(view, e.getX(), e.getY());
			}
		});
	}

	/**
	 * A plain table view of the table with the filter editor above it, showing the rows the editor's filter includes
	 * (the columns named as the studio shows them, first letter upper-case).
	 */
	static java.awt.Container filteredView(final ilog.odm.studio.filter.dialog.IloFilterEditor editor, final IloTable table, IloODMApplication app,
			final List<String> report) {
		final JTable view = new IloTableView(app, table.getId()).getJTable();
		final javax.swing.table.TableModel model = view.getModel();
		final javax.swing.table.TableModel shown = new AbstractTableModel() {
			private static final long serialVersionUID = 1L;

			public int getRowCount() {
				return model.getRowCount();
			}

			public int getColumnCount() {
				return model.getColumnCount();
			}

			@Override
			public String getColumnName(int col) {
				String id = model.getColumnName(col);
				// A column "name" is shown as "Name".
				return Character.toUpperCase(id.charAt(0)) + id.substring(1);
			}

			public Object getValueAt(int row, int col) {
				return model.getValueAt(row, col);
			}
		};
		// The sorter works on the raw model, while the filter sees the renamed model. Both share
		// the same row indexes.
		final javax.swing.table.TableRowSorter<javax.swing.table.TableModel> sorter = new javax.swing.table.TableRowSorter<javax.swing.table.TableModel>(model);
		view.setRowSorter(sorter);
		javax.swing.JPanel panel = new javax.swing.JPanel(new java.awt.BorderLayout());
		panel.add(editor.makePanel(null, shown, filter -> {
			sorter.setRowFilter(new javax.swing.RowFilter<javax.swing.table.TableModel, Integer>() {
				public boolean include(Entry<? extends javax.swing.table.TableModel, ? extends Integer> entry) {
					return filter.include(shown, entry.getIdentifier());
				}
			});
			List<Object> rows = new java.util.ArrayList<Object>();
			// These are the first-column values of the rows left after filtering.
			for (int r = 0; r < view.getRowCount(); r++)
				rows.add(view.getValueAt(r, 0));
			report.add(table.getId() + " filtered by " + filter + ": " + rows);
		}, null, app), java.awt.BorderLayout.NORTH);
		panel.add(new JScrollPane(view), java.awt.BorderLayout.CENTER);
		editor.filterEditorActivated();
		return panel;
	}

	/**
	 * Opens the component in a window and waits until it is closed (by the user, or after the seconds of the system
	 * property example.close); headless, only lays it out.
	 */
	static void show(final Component c, final String title, List<String> report) throws Exception {
		if (GraphicsEnvironment.isHeadless()) {
			c.setSize(1000, 700);
			c.doLayout();
			report.add("Created " + c.getClass().getName() + " (no display)");
			return;
		}
		// Outside headless mode this blocks until the window closes, so it must not run on the
		// Swing thread.
		final CountDownLatch closed = new CountDownLatch(1);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				JFrame frame = new JFrame(title);
				frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
				frame.getContentPane().add(c);
				frame.setSize(1000, 700);
				frame.addWindowListener(new WindowAdapter() {
					@Override
					public void windowClosed(WindowEvent e) {
						closed.countDown();
					}
				});
				frame.setVisible(true);
				if (Integer.getInteger("example.close") != null) {
					// Seconds become milliseconds: example.close=3 gives 3000 ms.
					javax.swing.Timer timer = new javax.swing.Timer(1000 * Integer.getInteger("example.close"), e -> frame.dispose());
					timer.setRepeats(false);
					timer.start();
				}
			}
		});
		closed.await();
		report.add("Closed " + title);
	}

	/** The header and each row of the table as rendered (through its hooks), with the colours a hook gave a cell. */
	static List<String> rendered(JTable view) {
		List<String> lines = new java.util.ArrayList<String>();
		// Row -1 is the header.
		for (int r = -1; r < view.getRowCount(); r++) {
			StringBuilder b = new StringBuilder();
			for (int c = 0; c < view.getColumnCount(); c++) {
				Component comp = r < 0 ? view.getTableHeader().getDefaultRenderer().getTableCellRendererComponent(view, view.getColumnName(c), false, false, -1, c)
						: view.prepareRenderer(view.getCellRenderer(r, c), r, c);
				b.append(c > 0 ? " | " : "").append(comp instanceof JLabel ? ((JLabel) comp).getText()
						: comp instanceof javax.swing.JProgressBar ? ((javax.swing.JProgressBar) comp).getString() : comp.getClass().getSimpleName());
				// the colour a hook gave the cell (a highlight, a bar's colour)
				Color colour = comp instanceof javax.swing.JProgressBar ? comp.getForeground() : comp.getBackground();
				// A colour is printed only when it differs from the table's background and is not
				// the unpainted background of a transparent label. The mask drops alpha, so opaque
				// red 0xFFFF0000 prints [#FF0000].
				if (r >= 0 && colour != null && !colour.equals(view.getBackground()) && !(comp instanceof JLabel && !comp.isOpaque()))
					b.append(String.format(" [#%06X]", colour.getRGB() & 0xFFFFFF));
			}
			lines.add(b.toString());
		}
		return lines;
	}
}
