// Stand-in for the host platform's data object model service (ilog.odm.dom.service): model managers by scope, their controllers and initializers.
package ilog.odm.dom.service;

import ilog.odm.datasvc.IloScenario;
import ilog.odm.dom.IloDomModelManager;
import ilog.odm.service.IloService;

public interface IloDomService extends IloService {
	void registerController(String scope, IloDomServiceController controller);

	IloDomServiceController getController(String scope);

	/** Runs the initializer on each model manager activated for the scope. */
	void registerModelInitializer(String scope, IloDomServiceModelInitializer initializer);

	/** The scope's model manager on the scenario (created on first use), handed to the client. */
	IloDomModelManager<?> activate(String scope, IloScenario scenario, IloDomServiceClient client);
}
