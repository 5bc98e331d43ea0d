// Stand-in for the host platform's data service (ilog.odm.datasvc): in-memory workspaces and scenarios of one application folder, the application context and its hooks.
package ilog.odm.datasvc.internal;

import ilog.odm.datasvc.IloAdminService;
import ilog.odm.datasvc.IloDataServiceContext;
import ilog.odm.datasvc.IloSchema;
import ilog.odm.datasvc.IloSchemaCatalog;
import ilog.odm.datasvc.IloUser;
import ilog.odm.datasvc.IloWorkspace;
import ilog.odm.datasvc.action.IloCheckData;
import ilog.odm.service.IloHookService;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class IloDataService implements ilog.odm.datasvc.IloDataService {
	/** The schemas of the tables of all scenarios, by table id. */
	public static class SchemaCatalog implements IloSchemaCatalog {
		private final Map<String, IloSchema> schemas = new LinkedHashMap<String, IloSchema>();

		public synchronized Collection<IloSchema> getTableSchemas() {
			return new ArrayList<IloSchema>(schemas.values());
		}

		public synchronized IloSchema getTableSchema(String id) {
			return schemas.get(id);
		}

		synchronized void addSchema(IloSchemaImpl schema) {
			schemas.put(schema.getId(), schema);
			schema.setSchemaCatalog(this);
		}
	}

	/** The application context: services by type, and the hooks registered on the data service. */
	public class Context implements IloDataServiceContext, IloHookService {
		public Object getService(Class<?> serviceType) {
			synchronized (services) {
				for (Object s : services) {
					if (serviceType.isInstance(s))
						return s;
				}
			}
			return serviceType.isInstance(this) ? this : null;
		}

		public boolean isServerContext() {
			return false;
		}

		public Object getHook(Class<?> hookType) {
			synchronized (hooks) {
				Object h = hooks.get(hookType);
				if (h == null && hookType == IloCheckData.class) {
					h = new IloCheckData();
					hooks.put(hookType, h);
				}
				return h;
			}
		}

		public void registerServiceHook(Class<?> hookType, Object hook) {
			synchronized (hooks) {
				hooks.put(hookType, hook);
			}
		}
	}

	private final File appDir;
	private final Context context = new Context();
	private final List<Object> services = new ArrayList<Object>();
	private final Map<Class<?>, Object> hooks = new HashMap<Class<?>, Object>();
	private final SchemaCatalog catalog = new SchemaCatalog();
	private final List<IloWorkspace> workspaces = new ArrayList<IloWorkspace>();
	private final Set<String> integrityCheckedTables = new HashSet<String>();
	private final IloUser currentUser;

	public IloDataService(File appDir) {
		this.appDir = appDir.getAbsoluteFile();
		final String userName = System.getProperty("user.name", "user");
		this.currentUser = new IloUser() {
			public String getName() {
				return userName;
			}

			@Override
			public String toString() {
				return userName;
			}
		};
		services.add(this);
	}

	/**
	 * Sets up the stand-in host on an application folder: a data service whose app dir is the folder, with one
	 * workspace "default" holding one scenario named after the folder, its tables loaded from the folder's CSV files.
	 */
	public static IloDataService openApplication(File appDir) throws IOException {
		IloDataService ds = new IloDataService(appDir);
		ds.createWorkspace("default").createScenario(ds.appDir.getName()).loadCsv(ds.appDir);
		return ds;
	}

	/** The first scenario of the first workspace (the one openApplication loaded). */
	public IloScenarioImpl getScenario() {
		return (IloScenarioImpl) workspaces.get(0).getScenarios().iterator().next();
	}

	/** Adds a service the application context hands out by type. */
	public void addService(Object service) {
		synchronized (services) {
			services.add(service);
		}
	}

	public File getOdmAppDir() {
		return appDir;
	}

	public Context getApplicationContext() {
		return context;
	}

	public synchronized IloWorkspaceImpl createWorkspace(String name) {
		IloWorkspaceImpl ws = new IloWorkspaceImpl(this, name);
		workspaces.add(ws);
		return ws;
	}

	public synchronized Collection<IloWorkspace> getWorkspaces() {
		return new ArrayList<IloWorkspace>(workspaces);
	}

	public IloAdminService getAdminService() {
		return new IloAdminService() {
			public List<IloUser> getUsers(boolean refresh) {
				List<IloUser> users = new ArrayList<IloUser>();
				users.add(currentUser);
				return users;
			}
		};
	}

	public IloUser getCurrentUser() {
		return currentUser;
	}

	public IloSchemaCatalog getSchemaCatalog() {
		return catalog;
	}

	SchemaCatalog getSchemaCatalogImpl() {
		return catalog;
	}

	public void registerServiceHook(Class<?> hookType, Object hook) {
		context.registerServiceHook(hookType, hook);
	}

	public synchronized void enableIntegrityCheckForTable(String tableId) {
		integrityCheckedTables.add(tableId);
	}

	public synchronized boolean isIntegrityCheckEnabled(String tableId) {
		return integrityCheckedTables.contains(tableId);
	}
}
