// Stand-in for the host platform's hook registry (ilog.odm.service); only what this project calls.
package ilog.odm.service;

public interface IloHookService {
	Object getHook(Class<?> hookType);

	void registerServiceHook(Class<?> hookType, Object hook);
}
