// Stand-in for the host platform's application service factory (ilog.odm.service); only what this project calls.
package ilog.odm.service;

import ilog.odm.config.dpc.IloDecisionProcessConfiguration;
import ilog.odm.config.dpc.IloTaskConfig;
import ilog.odm.datasvc.IloDataException;
import ilog.odm.datasvc.IloDataService;
import ilog.odm.datasvc.impl.IloDataServiceImpl;
import ilog.odm.processingsvc.IloProcessingService;
import ilog.odm.processingsvc.scenario.IloScenarioProcessingServiceImpl;
import ilog.odm.utils.IloCredential;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Opens a deployed application. The .odmapp archive is unpacked once into a folder beside it
 * (&lt;name&gt;.data); that folder holds the application's data: one CSV per table (the default
 * scenario data; a sub-folder per named scenario source), optional users.properties (user=password;
 * without it the repository has no access control) and optional tasks.properties (default=&lt;task&gt;,
 * task.&lt;name&gt;=&lt;IloCustomTaskImplementation class&gt;). The repository starts with no scenario unless the
 * setting odm.scenario.dirs names scenario folders (application folder format). All sessions of one archive share one in-memory repository.
 */
public class IloOdmServiceFactory {
	private static final Map<String, Repository> repositories = new HashMap<String, Repository>();

	private static class Repository {
		IloDataServiceImpl dataService;
		IloScenarioProcessingServiceImpl processingService;
	}

	public static IloOdmService createOdmService(File odmAppFile) throws IOException {
		if (odmAppFile == null || !odmAppFile.isFile())
			throw new IOException("Cannot read application file " + odmAppFile);
		return new OdmService(getRepository(odmAppFile));
	}

	private static synchronized Repository getRepository(File odmAppFile) throws IOException {
		String key = odmAppFile.getCanonicalPath();
		Repository r = repositories.get(key);
		if (r == null) {
			String name = odmAppFile.getName();
			int dot = name.lastIndexOf('.');
			File dir = new File(odmAppFile.getParentFile(), (dot > 0 ? name.substring(0, dot) : name) + ".data");
			unzip(odmAppFile, dir);
			r = new Repository();
			r.dataService = new IloDataServiceImpl(dir);
			// setting odm.scenario.dirs (folders, path-separated): each folder is a scenario of workspace "default" named
			// after it, its tables loaded from its CSV files and written back there when the scenario is saved
			String folders = System.getProperty("odm.scenario.dirs");
			if (folders != null) {
				ilog.odm.datasvc.internal.IloWorkspaceImpl ws = r.dataService.createWorkspace("default");
				for (String f : folders.split(File.pathSeparator)) {
					ilog.odm.datasvc.internal.IloScenarioImpl s = ws.createScenario(new File(f.trim()).getName());
					s.loadCsv(new File(f.trim()));
					s.setCsvHome(new File(f.trim()));
				}
			}
			Properties users = load(new File(dir, "users.properties"));
			for (String user : users.stringPropertyNames())
				r.dataService.addUser(user, users.getProperty(user));
			Properties tasks = load(new File(dir, "tasks.properties"));
			IloDecisionProcessConfiguration config = new IloDecisionProcessConfiguration();
			for (String k : tasks.stringPropertyNames()) {
				if (k.startsWith("task.")) {
					IloTaskConfig task = new IloTaskConfig(k.substring(5));
					task.setParameter("class", tasks.getProperty(k).trim());
					config.addTask(task);
				}
			}
			String defaultTask = tasks.getProperty("default");
			if (defaultTask != null)
				config.setDefaultTask(config.getTaskByName(defaultTask.trim()));
			r.processingService = new IloScenarioProcessingServiceImpl(r.dataService, config);
			r.dataService.addService(r.processingService);
			repositories.put(key, r);
		}
		return r;
	}

	private static Properties load(File file) throws IOException {
		Properties p = new Properties();
		if (file.isFile()) {
			try (InputStream in = new FileInputStream(file)) {
				p.load(in);
			}
		}
		return p;
	}

	private static void unzip(File zipFile, File dir) throws IOException {
		dir.mkdirs();
		String root = dir.getCanonicalPath() + File.separator;
		try (ZipInputStream zis = new ZipInputStream(new FileInputStream(zipFile))) {
			ZipEntry e;
			while ((e = zis.getNextEntry()) != null) {
				File out = new File(dir, e.getName());
				if (!out.getCanonicalPath().startsWith(root))
					continue;
				if (e.isDirectory()) {
					out.mkdirs();
				} else {
					out.getParentFile().mkdirs();
					Files.copy(zis, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
				}
			}
		}
	}

	private static class OdmService implements IloOdmService {
		private Repository repository;
		private IloCredential credential;

		OdmService(Repository repository) {
			this.repository = repository;
		}

		public void setLogin(IloCredential credential, boolean remember) {
			this.credential = credential;
		}

		public void initialize() throws IloDataException {
			if (repository == null)
				throw new IloDataException("The service is disposed");
			if (credential != null)
				repository.dataService.login(credential, true);
		}

		public IloDataService getDataService() {
			return repository != null ? repository.dataService : null;
		}

		public IloProcessingService getProcessingService() {
			return repository != null ? repository.processingService : null;
		}

		public void dispose() {
			repository = null;
		}
	}
}
