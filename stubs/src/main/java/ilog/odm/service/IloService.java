// Stand-in for the host platform's service type (ilog.odm.service); only what this project calls.
package ilog.odm.service;

public interface IloService {
	IloApplicationContext getApplicationContext();
}
