// Stand-in for the host platform's scenario model manager factory (ilog.odm.dom.scenario).
package ilog.odm.dom.scenario;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.dom.transaction.impl.IloDomTransactionalModelManagerImpl;

public final class IloDomScenarioModelManagerFactory {
	private IloDomScenarioModelManagerFactory() {
	}

	@SuppressWarnings("rawtypes")
	public static IloDomScenarioModelManager createModelManager(String modelId) {
		return new IloDomTransactionalModelManagerImpl<IloDomCollector>(modelId);
	}
}
