// Stand-in for the host platform's scenario model manager factory (ilog.odm.dom.scenario).
package ilog.odm.dom.scenario;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.dom.transaction.impl.IloDomTransactionalModelManagerImpl;

public final class IloDomScenarioModelManagerFactory {
	private IloDomScenarioModelManagerFactory() {
	}

	public static <C extends IloDomCollector> IloDomScenarioModelManager<C> createModelManager(String modelId) {
		return new IloDomTransactionalModelManagerImpl<C>(modelId);
	}
}
