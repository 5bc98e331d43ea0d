// Stand-in for the host platform's service init hook base (ilog.odm.service); the host calls these around each service's start and stop.
package ilog.odm.service;

import java.util.ResourceBundle;

public class IloServiceInitHook {
	private IloApplicationContext applicationContext;

	public void setApplicationContext(IloApplicationContext applicationContext) {
		this.applicationContext = applicationContext;
	}

	public IloApplicationContext getApplicationContext() {
		return applicationContext;
	}

	public void preInitialize(IloService service) {
	}

	public void postInitialize(IloService service) {
	}

	public void preDispose(IloService service) {
	}

	public void postDispose(IloService service) {
	}

	public void addResources(ResourceBundle bundle) {
	}
}
