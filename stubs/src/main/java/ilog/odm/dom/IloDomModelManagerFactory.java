// Stand-in for the host platform's model manager factory (ilog.odm.dom): managers over the stand-in's tables.
package ilog.odm.dom;

import ilog.odm.dom.transaction.impl.IloDomTransactionalModelManagerImpl;

public final class IloDomModelManagerFactory {
	private IloDomModelManagerFactory() {
	}

	public static <C extends IloDomCollector> IloDomModelManager<C> createModelManager(String modelId) {
		return new IloDomTransactionalModelManagerImpl<C>(modelId);
	}
}
