package com.ibm.optx.example;

import ilog.odm.config.dpc.IloDecisionProcessConfiguration;
import ilog.odm.config.dpc.IloTaskConfig;
import ilog.odm.datasvc.IloDerivedTableContentManager;
import ilog.odm.datasvc.IloIssue;
import ilog.odm.datasvc.IloScenarioDataChecker;
import ilog.odm.datasvc.IloScenarioExporter;
import ilog.odm.datasvc.IloScenarioUpdater;
import ilog.odm.datasvc.IloTableEvent;
import ilog.odm.datasvc.IloTemplateInstance;
import ilog.odm.datasvc.action.IloCheckData;
import ilog.odm.datasvc.internal.IloDataService;
import ilog.odm.datasvc.internal.IloScenarioImpl;
import ilog.odm.processingsvc.IloCustomTaskImplementation;
import ilog.odm.processingsvc.IloTaskController;
import ilog.odm.processingsvc.scenario.IloScenarioProcessingServiceImpl;
import ilog.odm.service.IloService;
import ilog.odm.service.IloServiceInitHook;
import ilog.odm.studio.actions.IloActionHandler;
import ilog.odm.studio.views.IloODMApplication;
import ilog.odm.studio.views.hook.IloViewHook;

import java.awt.Component;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * The host's part, run in the application's class loader: sets up the stand-in application on the folder,
 * creates the class with the constructor the host uses, runs it as the host does, and writes the tables out.
 * The constructor arguments the host takes from the application's configuration (init arguments of checkers,
 * updaters and exporters, parameters of a task) come from the file {@code <class name>.properties} of the
 * folder, when there is one.
 */
public class ExampleHost {

	public static List<String> run(File folder, String className, String id, File out) throws Exception {
		List<String> report = new ArrayList<String>();
		IloDataService dataService = IloDataService.openApplication(folder);
		IloScenarioImpl scenario = dataService.getScenario();
		Properties config = config(folder, className);
		Class<?> type = Class.forName(className, true, Thread.currentThread().getContextClassLoader());
		IloDecisionProcessConfiguration process = tasks(folder);
		IloScenarioProcessingServiceImpl processing = new IloScenarioProcessingServiceImpl(dataService, process);
		dataService.addService(processing);
		// the studio's services, for all but the kinds the data and processing services run
		boolean studio = !IloCustomTaskImplementation.class.isAssignableFrom(type) && !IloScenarioDataChecker.class.isAssignableFrom(type)
				&& !IloCheckData.class.isAssignableFrom(type) && !IloScenarioUpdater.class.isAssignableFrom(type)
				&& !IloScenarioExporter.class.isAssignableFrom(type) && !com.ibm.optx.shared.utils.oplodm.datasvc.OdmOplDataService.class.isAssignableFrom(type);
		IloODMApplication app = studio ? ExampleStudio.application(dataService, scenario) : null;
		// a second scenario of the workspace, loaded from the folder -Dexample.reference names, as the reference the views compare with
		String referenceFolder = System.getProperty("example.reference");
		// The reference scenario takes the last name of its folder, so /data/ref gives "ref".
		IloScenarioImpl reference = app == null || referenceFolder == null ? null
				: ((ilog.odm.datasvc.internal.IloWorkspaceImpl) scenario.getWorkspace()).createScenario(new File(referenceFolder).getAbsoluteFile().getName());
		if (reference != null) {
			reference.loadCsv(new File(referenceFolder));
			app.getComparisonManager().setReferenceScenario(reference);
		}
		// the application's service init hooks (solution.properties: service.init.hooks), and the class if it is one,
		// called around each service's start as the host does
		List<IloServiceInitHook> hooks = new ArrayList<IloServiceInitHook>();
		// Trimming and splitting an absent or blank property yields one empty name, which the next
		// check skips. Each hook takes its arguments from its own <hook>.properties.
		for (String hook : config(folder, "solution").getProperty("service.init.hooks", "").trim().split("\\s+")) {
			if (!hook.isEmpty())
				hooks.add((IloServiceInitHook) create(Class.forName(hook, true, type.getClassLoader()), config(folder, hook)));
		}
		// The class itself, when it is a hook, comes after the configured hooks, so it is called
		// after them at every step.
		if (IloServiceInitHook.class.isAssignableFrom(type))
			hooks.add((IloServiceInitHook) create(type, config));
		List<IloService> services = new ArrayList<IloService>();
		for (Class<?> t : SERVICES) {
			Object s = dataService.getApplicationContext().getService(t);
			// The contains check keeps an object that answers for more than one of the SERVICES
			// types from being listed, and so initialized, twice.
			if (s instanceof IloService && !services.contains(s))
				services.add((IloService) s);
		}
		java.util.Set<Thread> before = Thread.getAllStackTraces().keySet();
		for (IloServiceInitHook hook : hooks)
			hook.setApplicationContext(dataService.getApplicationContext());
		// The services start in SERVICES order. For each one, all hooks get preInitialize before
		// any hook gets postInitialize.
		for (IloService s : services) {
			for (IloServiceInitHook hook : hooks)
				hook.preInitialize(s);
			for (IloServiceInitHook hook : hooks)
				hook.postInitialize(s);
		}

		if (IloCustomTaskImplementation.class.isAssignableFrom(type)) {
			// The task takes the class's simple name. It is added to the configuration before a
			// controller is made for it, and the report holds its state right after submitting.
			IloTaskConfig task = task(type.getSimpleName(), className, config);
			process.addTask(task);
			IloTaskController controller = processing.newTask(task, processing.newScope(scenario));
			processing.submitTask(controller);
			report.add("Task " + task.getName() + ": " + controller.getTaskState());
		} else if (IloScenarioDataChecker.class.isAssignableFrom(type)) {
			((IloScenarioDataChecker) create(type, config)).check(scenario, dataService.getApplicationContext());
		} else if (IloCheckData.class.isAssignableFrom(type)) {
			boolean ok = ((IloCheckData) create(type, config)).invoke(new IloCheckData.Parameters(scenario));
			report.add("Check " + (ok ? "passed" : "failed"));
		} else if (IloScenarioUpdater.class.isAssignableFrom(type)) {
			((IloScenarioUpdater) create(type, config)).updateScenario(scenario, template(config), dataService.getApplicationContext());
		} else if (IloScenarioExporter.class.isAssignableFrom(type)) {
			((IloScenarioExporter) create(type, config)).exportScenario(scenario, template(config), dataService.getApplicationContext());
		} else if (IloServiceInitHook.class.isAssignableFrom(type)) {
			// A hook has already run in the initialize loop above, so here it is only reported.
			report.add("Hook " + type.getSimpleName() + " initialized with " + services.size() + " services");
		} else if (IloActionHandler.class.isAssignableFrom(type)) {
			// the views open in the studio (-Dexample.views: view classes, each with its <class>.properties, active) and the
			// global scope it holds (-Dexample.scope: keys) when the actions run
			for (String v : System.getProperty("example.views", "").split(","))
				if (!v.trim().isEmpty())
					ExampleStudio.openView(Class.forName(v.trim(), true, type.getClassLoader()), config(folder, v.trim()), app, null);
			if (System.getProperty("example.scope") != null)
				com.ibm.optx.client.ui.scope.GlobalScope.setScope(java.util.Arrays.asList(System.getProperty("example.scope").split(",")), null, true);
			// the actions in turn, each after the events the last one left on the Swing thread
			for (String action : id == null ? new String[] { null } : id.split(",")) {
				ExampleStudio.runAction(type, action, config, app, report);
				// An empty invokeAndWait returns only after the events queued before it on the
				// Swing thread have run.
				javax.swing.SwingUtilities.invokeAndWait(() -> { });
			}
			// -Dexample.close: the dialogs the actions left open close on their own too
			if (Integer.getInteger("example.close") != null && !java.awt.GraphicsEnvironment.isHeadless()) {
				// The property is in seconds: example.close=5 gives a 5000 ms one-shot timer. It
				// disposes every window, not only the ones show opened.
				javax.swing.Timer timer = new javax.swing.Timer(1000 * Integer.getInteger("example.close"), e -> {
					for (java.awt.Window w : java.awt.Window.getWindows())
						w.dispose();
				});
				timer.setRepeats(false);
				timer.start();
			}
		} else if (IloViewHook.class.isAssignableFrom(type)) {
			// The argument takes precedence over tableId. With neither, the table is null and
			// attachHook throws.
			String table = id != null ? id : config.getProperty("tableId");
			ExampleStudio.attachHook((IloViewHook) create(type, config), table == null ? null : scenario.getTable(table), config, app, report);
		} else if (IloDerivedTableContentManager.class.isAssignableFrom(type)) {
			// attached to its derived table, it is told that the master tables changed
			IloDerivedTableContentManager manager = (IloDerivedTableContentManager) create(type, config);
			manager.setScenario(scenario);
			manager.setTable(scenario.getTable(id != null ? id : config.getProperty("tableId")));
			// The scenario and table are set first, because the event is built from the table just
			// set.
			manager.masterTableChanged(new IloTableEvent(manager.getTable()));
		} else if (ilog.odm.studio.filter.dialog.IloFilterEditor.class.isAssignableFrom(type)) {
			// a filter editor over a plain view of its table (the argument, else tableId)
			String table = id != null ? id : config.getProperty("tableId");
			ExampleStudio.show(ExampleStudio.filteredView((ilog.odm.studio.filter.dialog.IloFilterEditor) create(type, config), scenario.getTable(table), app, report),
					table, report);
		} else if (com.ibm.optx.shared.utils.oplodm.datasvc.OdmOplDataService.class.isAssignableFrom(type)) {
			// the script of a model of the folder (the argument, else the property "model": a .mod with its mapping
			// <model>.dat beside it): the tables published into the model, the model generated, its results written back
			ilog.opl.IloOplFactory factory = new ilog.opl.IloOplFactory();
			// The model path is relative to the folder. The argument takes precedence over the
			// property "model".
			ilog.opl.IloOplModel model = factory.createOplModel(factory.createOplModelDefinition(
					new File(folder, id != null ? id : config.getProperty("model")).getPath()));
			ilog.odm.scripting.IloMainScriptSolveController controller = new ilog.odm.scripting.IloMainScriptSolveController() {
				public ilog.odm.service.IloApplicationContext getApplicationContext() {
					return (ilog.odm.service.IloApplicationContext) dataService.getApplicationContext();
				}

				public ilog.odm.datasvc.IloScenario getScenario() {
					return scenario;
				}

				// Solving here only generates the model and always reports success.
				public boolean solve(ilog.opl.IloOplModel m) {
					m.generate();
					return true;
				}
			};
			com.ibm.optx.shared.utils.oplodm.datasvc.OdmOplDataService service = com.ibm.optx.shared.utils.oplodm.datasvc.OdmOplDataService
					.initialize(model, model.getName() + ".dat", controller);
			if (service == null)
				throw new IllegalStateException("The mapping of model " + model.getName() + " could not be read");
			report.add("Model " + model.getName() + " solved: " + controller.solve(model));
			service.publishSolution();
		} else if (Component.class.isAssignableFrom(type)) {
			// The branches are tried in order and the first kind that matches wins. So a Component
			// that is also one of the kinds above runs as that kind.
			ExampleStudio.openView(type, config, app, report);
		} else {
			throw new IllegalArgumentException(className + " is none of the kinds the host loads");
		}
		// the studio lives on until the threads the hooks and the job started have ended (a task run in the background, say);
		// they have an application's class loader, unlike the threads others in this JVM start meanwhile (a server's pool)
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (!before.contains(t) && !t.isDaemon() && !t.getName().startsWith("AWT-") && t != Thread.currentThread()
					&& t.getContextClassLoader() != null && t.getContextClassLoader().getClass() == Thread.currentThread().getContextClassLoader().getClass())
				t.join(600000);
		}
		// Services are disposed in the reverse of their start order. For each one, every hook's
		// preDispose runs before any hook's postDispose.
		for (int i = services.size() - 1; i >= 0; i--) {
			for (IloServiceInitHook hook : hooks)
				hook.preDispose(services.get(i));
			for (IloServiceInitHook hook : hooks)
				hook.postDispose(services.get(i));
		}

		for (IloIssue issue : scenario.getIssuesReport().getIssues()) {
			report.add(issue.toString());
		}
		if (com.ibm.optx.client.ui.scope.GlobalScope.scopeSize() > 0)
			report.add("Global scope: " + com.ibm.optx.client.ui.scope.GlobalScope.getScope());
		scenario.saveCsv(out);
		report.add("Tables written to " + out);
		// the scenarios the job added to the workspace (a new one, say), in sub-folders named after them
		for (ilog.odm.datasvc.IloScenario other : scenario.getWorkspace().getScenarios()) {
			// The main and reference scenarios are skipped, and so is any scenario without tables.
			if (other != scenario && other != reference && !other.getTables().isEmpty()) {
				((IloScenarioImpl) other).saveCsv(new File(out, other.getName()));
				report.add("Tables of scenario " + other.getName() + " written to " + new File(out, other.getName()));
			}
		}
		return report;
	}

	/** The constructor the host uses: one taking the init arguments, else the no-argument one. */
	static Object create(Class<?> type, Properties config) throws Exception {
		// A constructor taking Properties wins. When neither it nor a no-argument constructor
		// exists, NoSuchMethodException propagates.
		try {
			Constructor<?> c = type.getConstructor(Properties.class);
			return c.newInstance(config);
		} catch (NoSuchMethodException e) {
			return type.getConstructor().newInstance();
		}
	}

	/**
	 * A missing file gives empty properties, never null. Class a.B reads a.B.properties in the
	 * folder.
	 */
	static Properties config(File folder, String className) throws Exception {
		Properties config = new Properties();
		File f = new File(folder, className + ".properties");
		if (f.isFile()) {
			try (InputStream in = new FileInputStream(f)) {
				config.load(in);
			}
		}
		return config;
	}

	/** The services of the application in the order the host starts them. */
	static final Class<?>[] SERVICES = { ilog.odm.datasvc.IloDataService.class, ilog.odm.processingsvc.scenario.IloScenarioProcessingService.class,
			ilog.odm.dom.service.IloDomService.class, ilog.odm.tasksvc.IloTaskService.class, ilog.odm.studio.workspacesvc.IloWorkspaceService.class,
			ilog.odm.studio.viewsvc.IloViewService.class, ilog.odm.studio.viewstatesvc.IloViewStateService.class };

	/**
	 * The application's tasks as the host configures them: {@code tasks.properties} names each
	 * ({@code task.<name>=<class>} or a model file, {@code default=<name>}), the parameters of a task being the properties of
	 * {@code <class>.properties}.
	 */
	static IloDecisionProcessConfiguration tasks(File folder) throws Exception {
		IloDecisionProcessConfiguration process = new IloDecisionProcessConfiguration();
		Properties tasks = config(folder, "tasks");
		// stringPropertyNames has no fixed order, so the tasks are added in no particular order.
		for (String name : tasks.stringPropertyNames()) {
			if (name.startsWith("task.")) {
				String className = tasks.getProperty(name).trim();
				// Dropping "task." turns task.solve=a.B into a task "solve" of class a.B.
				process.addTask(task(name.substring(5), className, config(folder, className)));
			}
		}
		if (tasks.getProperty("default") != null)
			process.setDefaultTask(process.getTaskByName(tasks.getProperty("default").trim()));
		return process;
	}

	static IloTaskConfig task(String name, String className, Properties config) {
		IloTaskConfig task = new IloTaskConfig(name);
		for (String key : config.stringPropertyNames())
			task.setParameter(key, config.getProperty(key));
		// a solve of the application's model names its model file (task.<name>=<file>.mod)
		task.setParameter(className.endsWith(".mod") ? "model" : "class", className);
		return task;
	}

	static IloTemplateInstance template(final Properties config) {
		return new IloTemplateInstance() {
			public String getStringValue(String name) {
				// An unknown name gives null.
				return config.getProperty(name);
			}
		};
	}
}
