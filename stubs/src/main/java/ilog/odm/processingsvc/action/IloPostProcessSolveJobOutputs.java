// Stand-in for the host platform's step run on a scenario after a model-language solve (ilog.odm.processingsvc.action).
package ilog.odm.processingsvc.action;

import ilog.odm.datasvc.IloScenario;

public abstract class IloPostProcessSolveJobOutputs {
	public static class Parameters {
		private final IloScenario scenario;

		public Parameters(IloScenario scenario) {
			this.scenario = scenario;
		}

		public IloScenario getScenario() {
			return scenario;
		}
	}

	public abstract void invoke(Parameters parameters);
}
