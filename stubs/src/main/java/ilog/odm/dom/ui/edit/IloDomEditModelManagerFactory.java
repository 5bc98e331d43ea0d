// Stand-in for the host platform's edit model manager factory (ilog.odm.dom.ui.edit).
package ilog.odm.dom.ui.edit;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.dom.ui.edit.impl.IloDomEditModelManagerImpl;

public final class IloDomEditModelManagerFactory {
	private IloDomEditModelManagerFactory() {
	}

	@SuppressWarnings("rawtypes")
	public static IloDomEditModelManager createModelManager(String modelId) {
		return new IloDomEditModelManagerImpl<IloDomCollector>(modelId);
	}
}
