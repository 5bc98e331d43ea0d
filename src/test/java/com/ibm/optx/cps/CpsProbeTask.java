package com.ibm.optx.cps;

import com.ibm.optx.client.ui.utils.tasks.DomScenarioCustomTask;
import com.ibm.optx.cps.checker.impl.SolutionCheckerScopeImpl;
import com.ibm.optx.cps.checker.service.CPSServiceFactory;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.Project;
import com.ibm.optx.cps.importer.CPSFileImporter;
import com.ibm.optx.cps.kpi.impl.ComputeKPI;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.shared.solution.global.SolutionContextProvider;

import ilog.odm.processingsvc.IloCustomTaskContext;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Properties;

/**
 * Test harness the example start runs as a custom task: it reads the scenario as the scheduling
 * tasks do, then runs the plan checker (parameter probe=check), the KPI computation with every
 * report (probe=kpi) on the plan as it stands, or the loading of a file importer (probe=import,
 * importer=class, file=path: the steps of its updateScenario after the file dialog), and writes
 * every table back.
 */
public class CpsProbeTask extends DomScenarioCustomTask<CpsCollector> {

	public CpsProbeTask() {
		super(SolutionContextProvider.getSolutionModelId());
	}

	@Override
	public void setupModelManager(IloCustomTaskContext context) {
		// Inputs are the base solution entities and outputs are all entities, so every table is
		// written back after the run.
		getModelManager().getInputEntities().addAll(ModelDataAccess.getBaseSolutionInputEntities(getModelManager(), "probe"));
		getModelManager().getOutputEntities().addAll(getModelManager().getEntities());
	}

	public boolean run(IloCustomTaskContext context) {
		CpsCollector model = getModelManager().getCollector();
		try {
			// probe defaults to check; any value other than kpi or import runs the checker.
			if ("kpi".equals(context.getStringConfigParameter("probe", "check"))) {
				ComputeKPI kpi = new ComputeKPI();
				// Turns every report on before the plan is evaluated.
				kpi.generateAllReport(true);
				kpi.evaluatePlan(model, true);
			} else if ("import".equals(context.getStringConfigParameter("probe", "check"))) {
				CPSFileImporter importer = (CPSFileImporter) Class.forName(context.getStringConfigParameter("importer", null))
						.getConstructor(Properties.class).newInstance(new Properties());
				// These methods are reached by reflection and made accessible before they are
				// invoked.
				Method clear = CPSFileImporter.class.getDeclaredMethod("clearDOM", CpsCollector.class);
				Method load = CPSFileImporter.class.getDeclaredMethod("loadData", CpsCollector.class, Project.class, File.class);
				Method project = CPSFileImporter.class.getDeclaredMethod("getOrCreateProject", CpsCollector.class);
				clear.setAccessible(true);
				load.setAccessible(true);
				project.setAccessible(true);
				// Same order as the importer's updateScenario: clear the model, then load the file
				// into the project, which is fetched or created first.
				clear.invoke(importer, model);
				load.invoke(importer, model, project.invoke(importer, model), new File(context.getStringConfigParameter("file", null)));
			} else {
				CPSServiceFactory.getSolutionChecker().validatePlan(model, SolutionCheckerScopeImpl.getSolutionCheckerScope(model,
						SolutionCheckerScopeImpl.getCheckerTaskContext(model), false));
			}
		} catch (java.lang.reflect.InvocationTargetException e) {
			// Unwraps the exception thrown inside the invoked method so its real cause is
			// reported.
			throw new RuntimeException(e.getCause());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		// Every path that does not throw returns true.
		return true;
	}

	public void abort(IloCustomTaskContext context) {
	}

	public void interaction(IloCustomTaskContext context, String name, Map<String, String> parameters) {
	}
}
