// Stand-in for the host platform's model manager initializer (ilog.odm.dom.service).
package ilog.odm.dom.service;

import ilog.odm.dom.IloDomModelManager;

public interface IloDomServiceModelInitializer {
	void initialize(IloDomModelManager<?> modelManager);
}
