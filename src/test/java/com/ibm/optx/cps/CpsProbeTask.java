package com.ibm.optx.cps;

import com.ibm.optx.client.ui.utils.tasks.DomScenarioCustomTask;
import com.ibm.optx.cps.checker.impl.SolutionCheckerScopeImpl;
import com.ibm.optx.cps.checker.service.CPSServiceFactory;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.kpi.impl.ComputeKPI;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.shared.solution.global.SolutionContextProvider;

import ilog.odm.processingsvc.IloCustomTaskContext;

import java.util.Map;

/**
 * Test harness the example start runs as a custom task: it reads the scenario as the scheduling
 * tasks do, then runs the plan checker (parameter probe=check) or the KPI computation with every
 * report (probe=kpi) on the plan as it stands, and writes every table back.
 */
public class CpsProbeTask extends DomScenarioCustomTask<CpsCollector> {

	public CpsProbeTask() {
		super(SolutionContextProvider.getSolutionModelId());
	}

	@Override
	public void setupModelManager(IloCustomTaskContext context) {
		getModelManager().getInputEntities().addAll(ModelDataAccess.getBaseSolutionInputEntities(getModelManager(), "probe"));
		getModelManager().getOutputEntities().addAll(getModelManager().getEntities());
	}

	public boolean run(IloCustomTaskContext context) {
		CpsCollector model = getModelManager().getCollector();
		try {
			if ("kpi".equals(context.getStringConfigParameter("probe", "check"))) {
				ComputeKPI kpi = new ComputeKPI();
				kpi.generateAllReport(true);
				kpi.evaluatePlan(model, true);
			} else {
				CPSServiceFactory.getSolutionChecker().validatePlan(model, SolutionCheckerScopeImpl.getSolutionCheckerScope(model,
						SolutionCheckerScopeImpl.getCheckerTaskContext(model), false));
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return true;
	}

	public void abort(IloCustomTaskContext context) {
	}

	public void interaction(IloCustomTaskContext context, String name, Map<String, String> parameters) {
	}
}
