// Stand-in for the host platform's default controller of a data object model scope (ilog.odm.dom.ui).
package ilog.odm.dom.ui;

import ilog.odm.dom.service.IloDomServiceController;
import ilog.odm.studio.views.IloODMApplication;

public class IloDomServiceDefaultController implements IloDomServiceController {
	private final IloODMApplication application;
	private final String modelId;

	public IloDomServiceDefaultController(IloODMApplication application, String modelId) {
		this.application = application;
		this.modelId = modelId;
	}

	public IloODMApplication getApplication() {
		return application;
	}

	public String getModelId() {
		return modelId;
	}
}
