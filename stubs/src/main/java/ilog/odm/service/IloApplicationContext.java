// Stand-in for the host platform's application context (ilog.odm.service): a registry of services by type.
package ilog.odm.service;

public interface IloApplicationContext {
	<T> T getService(Class<T> serviceType);

	boolean isServerContext();
}
