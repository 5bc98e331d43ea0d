// Stand-in for the host platform's application service (ilog.odm.service); only what this project calls.
package ilog.odm.service;

import ilog.odm.datasvc.IloDataException;
import ilog.odm.datasvc.IloDataService;
import ilog.odm.processingsvc.IloProcessingService;
import ilog.odm.utils.IloCredential;

/** One session on a deployed application (.odmapp): log in, initialize, then use its data and processing services. */
public interface IloOdmService {
	void setLogin(IloCredential credential, boolean remember);

	/** Checks the login against the application's users; throws IloDataException when refused. */
	void initialize() throws IloDataException;

	IloDataService getDataService();

	IloProcessingService getProcessingService();

	void dispose();
}
