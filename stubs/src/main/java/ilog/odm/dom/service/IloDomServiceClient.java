// Stand-in for the host platform's client of the data object model service (ilog.odm.dom.service).
package ilog.odm.dom.service;

import ilog.odm.dom.IloDomModelManager;

public interface IloDomServiceClient {
	void activate(IloDomModelManager<?> modelManager);

	void passivate(IloDomModelManager<?> modelManager);

	/** Called when the manager is given up. */
	default void dispose(IloDomModelManager<?> modelManager) {
	}
}
