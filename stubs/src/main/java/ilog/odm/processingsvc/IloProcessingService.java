// Stand-in for the host platform's processing service (ilog.odm.processingsvc); only what this project calls.
package ilog.odm.processingsvc;

import ilog.odm.service.IloService;

public interface IloProcessingService extends IloService {
}
