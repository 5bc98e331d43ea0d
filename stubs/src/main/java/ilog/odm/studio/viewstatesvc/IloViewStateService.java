// Stand-in for the host platform's view state service (ilog.odm.studio.viewstatesvc); only the type is used.
package ilog.odm.studio.viewstatesvc;

import ilog.odm.service.IloService;

public interface IloViewStateService extends IloService {
}
