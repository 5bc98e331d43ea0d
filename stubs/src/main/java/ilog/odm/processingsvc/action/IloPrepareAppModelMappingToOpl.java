// Stand-in for the host platform's step that prepares the mapping of the application tables to the model-language model (ilog.odm.processingsvc.action).
package ilog.odm.processingsvc.action;

import ilog.odm.datasvc.IloScenario;
import ilog.odm.decision.IloDecisionException;

/** The default step maps nothing itself: the model-language engine reads the scenario tables as they are. */
public class IloPrepareAppModelMappingToOpl {
	public static class Parameters {
		private final IloScenario scenario;

		public Parameters(IloScenario scenario) {
			this.scenario = scenario;
		}

		public IloScenario getScenario() {
			return scenario;
		}
	}

	public void invoke(Parameters parameters) throws IloDecisionException {
	}
}
