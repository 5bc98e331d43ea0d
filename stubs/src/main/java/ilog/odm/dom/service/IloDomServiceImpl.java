// Stand-in for the host platform's data object model service (ilog.odm.dom.service): one edit model manager per scope and scenario.
package ilog.odm.dom.service;

import ilog.odm.datasvc.IloScenario;
import ilog.odm.dom.IloDomModelManager;
import ilog.odm.dom.ui.edit.impl.IloDomEditModelManagerImpl;
import ilog.odm.dom.IloDomCollector;
import ilog.odm.service.IloApplicationContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IloDomServiceImpl implements IloDomService {
	private final IloApplicationContext applicationContext;
	private final Map<String, IloDomServiceController> controllers = new HashMap<String, IloDomServiceController>();
	private final Map<String, List<IloDomServiceModelInitializer>> initializers = new HashMap<String, List<IloDomServiceModelInitializer>>();
	private final Map<String, IloDomEditModelManagerImpl<IloDomCollector>> managers = new HashMap<String, IloDomEditModelManagerImpl<IloDomCollector>>();
	private final Map<IloDomModelManager<?>, java.util.Set<IloDomServiceClient>> clients = new java.util.concurrent.ConcurrentHashMap<IloDomModelManager<?>, java.util.Set<IloDomServiceClient>>();

	public IloDomServiceImpl(IloApplicationContext applicationContext) {
		this.applicationContext = applicationContext;
	}

	public IloApplicationContext getApplicationContext() {
		return applicationContext;
	}

	public synchronized void registerController(String scope, IloDomServiceController controller) {
		controllers.put(scope, controller);
	}

	public synchronized IloDomServiceController getController(String scope) {
		return controllers.get(scope);
	}

	public synchronized void registerModelInitializer(String scope, IloDomServiceModelInitializer initializer) {
		List<IloDomServiceModelInitializer> l = initializers.get(scope);
		if (l == null) {
			l = new ArrayList<IloDomServiceModelInitializer>();
			initializers.put(scope, l);
		}
		l.add(initializer);
	}

	public IloDomModelManager<?> activate(String scope, IloScenario scenario, IloDomServiceClient client) {
		IloDomEditModelManagerImpl<IloDomCollector> m;
		List<IloDomServiceModelInitializer> inits = null;
		synchronized (this) {
			String key = scope + "/" + (scenario == null ? "" : scenario.getPersistentID());
			m = managers.get(key);
			if (m == null) {
				IloDomServiceController c = controllers.get(scope);
				if (c == null)
					throw new IllegalArgumentException("No controller for scope " + scope);
				m = new IloDomEditModelManagerImpl<IloDomCollector>(c.getModelId());
				managers.put(key, m);
				inits = initializers.get(scope);
				inits = inits == null ? null : new ArrayList<IloDomServiceModelInitializer>(inits);
			}
		}
		if (scenario != null && !m.isConnected())
			m.connect(scenario);
		if (inits != null) {
			for (IloDomServiceModelInitializer i : inits)
				i.initialize(m);
		}
		// a client is activated once per manager, so a client asking for its manager while activated gets it
		if (client != null && clients.computeIfAbsent(m, k -> java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<IloDomServiceClient, Boolean>())).add(client))
			client.activate(m);
		return m;
	}
}
