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
		/** The application's name (its folder's name). */
		String id;

		public String getId() {
			return id;
		}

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
		public <T> T getService(Class<T> serviceType) {
			synchronized (services) {
				for (Object s : services) {
					if (serviceType.isInstance(s))
						return serviceType.cast(s);
				}
			}
			return serviceType.isInstance(this) ? serviceType.cast(this) : null;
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
		catalog.id = this.appDir.getName();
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

	// ---- members the web application calls: workspaces, data check, scenario sources

	/** A new workspace named workspace<n>. */
	public synchronized IloWorkspaceImpl createWorkspace() {
		return createWorkspace("workspace" + (workspaces.size() + 1));
	}

	public synchronized void removeWorkspace(IloWorkspace workspace) {
		workspaces.remove(workspace);
	}

	public boolean checkData(ilog.odm.datasvc.IloScenario scenario) throws ilog.odm.datasvc.IloDataException {
		scenario.getIssuesReport().clearReport("check", false);
		return ((IloCheckData) context.getHook(IloCheckData.class)).invoke(new IloCheckData.Parameters(scenario));
	}

	/** The source's data is the folder of that name in the application folder (the folder itself for null). */
	public IloTemplateInstanceImpl getScenarioUpdaterInstance(String sourceId) throws ilog.odm.datasvc.IloDataException {
		File dir = sourceId == null ? appDir : new File(appDir, sourceId);
		if (!dir.isDirectory())
			throw new ilog.odm.datasvc.IloDataException("No data for scenario source " + sourceId + " in " + appDir);
		return new IloTemplateInstanceImpl(sourceId, dir);
	}

	/** Loads the CSV tables of the instance's source folder into the scenario. */
	public void updateScenario(ilog.odm.datasvc.IloScenario scenario, ilog.odm.datasvc.IloTemplateInstance instance)
			throws ilog.odm.datasvc.IloDataException {
		try {
			File folder = ((IloTemplateInstanceImpl) instance).getFolder();
			((IloScenarioImpl) scenario).loadCsv(folder);
			addForeignKeys(scenario, new File(folder, "foreignkeys.properties"));
		} catch (IOException e) {
			throw new ilog.odm.datasvc.IloDataException(e);
		}
	}

	/**
	 * Declares the foreign keys listed in the file, one a line: &lt;table&gt;.&lt;fk id&gt;=&lt;column&gt;[,&lt;column&gt;...]&gt;&lt;target table&gt;
	 * (the columns reference the target table's key columns).
	 */
	private void addForeignKeys(ilog.odm.datasvc.IloScenario scenario, File file) throws IOException {
		if (!file.isFile())
			return;
		java.util.Properties fks = new java.util.Properties();
		try (java.io.InputStream in = new java.io.FileInputStream(file)) {
			fks.load(in);
		}
		for (String key : fks.stringPropertyNames()) {
			String value = fks.getProperty(key).trim();
			int dot = key.lastIndexOf('.');
			int gt = value.lastIndexOf('>');
			IloSchemaImpl source = (IloSchemaImpl) scenario.getTable(key.substring(0, dot)).getTableSchema();
			String[] columns = value.substring(0, gt).split(",");
			int[] indexes = new int[columns.length];
			for (int i = 0; i < columns.length; i++)
				indexes[i] = source.getColumnIndex(columns[i].trim());
			if (source.getForeignKey(key.substring(dot + 1)) == null)
				source.addForeignKey(new IloForeignKeyImpl(key.substring(dot + 1), source, indexes,
						scenario.getTable(value.substring(gt + 1).trim()).getTableSchema()));
		}
	}

	/** The data stays in memory for the application's other sessions; nothing is held per caller. */
	public void dispose() {
	}

	public synchronized Collection<IloWorkspace> getWorkspaces() {
		return new ArrayList<IloWorkspace>(workspaces);
	}

	public ilog.odm.datasvc.IloDataAdminService getAdminService() {
		return new ilog.odm.datasvc.IloDataAdminService() {
			public List<IloUser> getUsers(boolean refresh) {
				List<IloUser> users = new ArrayList<IloUser>();
				users.add(currentUser);
				return users;
			}

			// A studio data service has its one current user; a repository (IloDataServiceImpl) manages users.
			public IloUser createUser(String name) throws ilog.odm.datasvc.IloDataException {
				throw new ilog.odm.datasvc.IloDataException("No user administration on a single-user data service");
			}

			public void changeUserPwd(IloUser user, String password) throws ilog.odm.datasvc.IloDataException {
				throw new ilog.odm.datasvc.IloDataException("No user administration on a single-user data service");
			}

			public void removeUser(IloUser user) throws ilog.odm.datasvc.IloDataException {
				throw new ilog.odm.datasvc.IloDataException("No user administration on a single-user data service");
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

	public synchronized boolean hasIntegrityCheckedTables() {
		return !integrityCheckedTables.isEmpty();
	}
}
