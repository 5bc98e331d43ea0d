// Stand-in for the host platform's data service context (ilog.odm.datasvc): the application context the data service lives in.
package ilog.odm.datasvc;

import ilog.odm.service.IloApplicationContext;

public interface IloDataServiceContext extends IloApplicationContext {
}
