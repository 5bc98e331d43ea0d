// Stand-in for the host platform's model-language decision service (ilog.oplodm.service); only what this project calls.
package ilog.oplodm.service;

import ilog.odm.config.dpc.IloDecisionProcessConfiguration;
import ilog.odm.service.IloService;

public interface IloOplDecisionService extends IloService {
	interface ConfigElements {
		IloDecisionProcessConfiguration getDecisionProcessConfiguration();
	}

	ConfigElements getConfigElements();
}
