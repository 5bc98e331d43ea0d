package com.ibm.optx.example;

import ilog.odm.config.dpc.IloDecisionProcessConfiguration;
import ilog.odm.config.dpc.IloTaskConfig;
import ilog.odm.datasvc.IloIssue;
import ilog.odm.datasvc.IloScenarioDataChecker;
import ilog.odm.datasvc.IloScenarioExporter;
import ilog.odm.datasvc.IloScenarioUpdater;
import ilog.odm.datasvc.IloTemplateInstance;
import ilog.odm.datasvc.action.IloCheckData;
import ilog.odm.datasvc.internal.IloDataService;
import ilog.odm.datasvc.internal.IloScenarioImpl;
import ilog.odm.processingsvc.IloCustomTaskImplementation;
import ilog.odm.processingsvc.IloTaskController;
import ilog.odm.processingsvc.scenario.IloScenarioProcessingServiceImpl;
import ilog.odm.service.IloServiceInitHook;
import ilog.odm.studio.actions.IloActionHandler;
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
		IloDecisionProcessConfiguration process = new IloDecisionProcessConfiguration();
		IloScenarioProcessingServiceImpl processing = new IloScenarioProcessingServiceImpl(dataService, process);
		dataService.addService(processing);

		if (IloCustomTaskImplementation.class.isAssignableFrom(type)) {
			IloTaskConfig task = new IloTaskConfig(type.getSimpleName());
			for (String name : config.stringPropertyNames()) {
				task.setParameter(name, config.getProperty(name));
			}
			task.setParameter("class", className);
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
			IloServiceInitHook hook = (IloServiceInitHook) create(type, config);
			hook.setApplicationContext(dataService.getApplicationContext());
			hook.preInitialize(dataService);
			hook.postInitialize(dataService);
			hook.preDispose(dataService);
			hook.postDispose(dataService);
		} else if (IloActionHandler.class.isAssignableFrom(type)) {
			ExampleStudio.runAction(type, id, config, ExampleStudio.application(dataService, scenario), report);
		} else if (IloViewHook.class.isAssignableFrom(type)) {
			ExampleStudio.attachHook((IloViewHook) create(type, config), id == null ? null : scenario.getTable(id), config,
					ExampleStudio.application(dataService, scenario), report);
		} else if (Component.class.isAssignableFrom(type)) {
			ExampleStudio.openView(type, config, ExampleStudio.application(dataService, scenario), report);
		} else {
			throw new IllegalArgumentException(className + " is none of the kinds the host loads");
		}

		for (IloIssue issue : scenario.getIssuesReport().getIssues()) {
			report.add(issue.toString());
		}
		scenario.saveCsv(out);
		report.add("Tables written to " + out);
		return report;
	}

	/** The constructor the host uses: one taking the init arguments, else the no-argument one. */
	static Object create(Class<?> type, Properties config) throws Exception {
		try {
			Constructor<?> c = type.getConstructor(Properties.class);
			return c.newInstance(config);
		} catch (NoSuchMethodException e) {
			return type.getConstructor().newInstance();
		}
	}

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

	static IloTemplateInstance template(final Properties config) {
		return new IloTemplateInstance() {
			public String getStringValue(String name) {
				return config.getProperty(name);
			}
		};
	}
}
