/*
 * Holds one task's configuration. It starts from the shared base configuration, then task
 * configuration parameters override it, then task-specific properties. Building it sets up the
 * task's working directory and loads the optional data mapping; problems clear validConfig instead
 * of throwing. For each job, prepareCommand fills in the executable, stream, script, extra
 * arguments, working directory and log, then exports input data through the mapping. loadResult
 * imports the output after the process ends. Handler caches one instance per task name, so files
 * found lazily are looked up once and reused.
 */
package com.ibm.optx.shared.spss.mod;

import com.ibm.optx.shared.spss.mapping.MappingDef;
import com.ibm.optx.shared.spss.util.FileUtils;
import com.ibm.optx.shared.spss.util.SpssModException;
import com.ibm.optx.shared.utils.MessageHandler;
import com.ibm.optx.shared.utils.odm.OdmAppResources;

import ilog.odm.datasvc.IloScenario;
import ilog.odm.processingsvc.IloCustomTaskContext;
import ilog.odm.service.IloApplicationContext;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Task specific SPSSMOD configuration.
 * 
 */

public class SpssModTaskConfig extends SpssModConfig {

	/**
	 * Suffix added to the cleaned scenario name when a log directory is configured.
	 */
	private static final String SPSS_MOD_LOGFILE_RHS = "_spssmod.log";
	
	String taskName;
	File taskWorkDir;
	File stream;
	File script;
	File mapping;

	MappingDef mappingDef;
	
	/**
	 * Cleared when the working directory, mapping file or mapping cannot be set up; prepareCommand
	 * then reports failure and builds no command.
	 */
	boolean validConfig = true;
	
	/**
	 * Order matters. Base values come first, then a task configuration parameter for each Property
	 * name, then the spss.modb.task.<task>. properties, and a later source wins for the same key.
	 * A task parameter stream=A and a property spss.modb.task.T.stream=B leave stream as B.
	 */
	protected void initialize(
			String taskName,
			SpssModProperties allProp,
			SpssModConfig baseConfig,
			IloCustomTaskContext taskCtxt
		) throws SpssModException {
		super.initialize(baseConfig);
		this.taskName = taskName;
		//
		// Retrieve values from the task configuration parameters,
		// then from the task-specific properties, which take precedence
		//
		for (Property property : Property.values()) {
			String val = taskCtxt.getStringConfigParameter(property.name(), null);
			if (val != null) {
				this.setProperty(property, val);
			}
		}
		Map<String,String> props = allProp.getProperties(taskName);
		for (Iterator<Map.Entry<String,String>> iter = props.entrySet().iterator();
				iter.hasNext();) {
			Map.Entry<String,String> entry = iter.next();
			this.setProperty(entry.getKey(), entry.getValue());
		}
		// Runs after all values are set, so a mapping property from any source is used.
		initialize(taskCtxt);
	}
	
	public String getTaskName() {
		return taskName;
	}
	
	private void initialize(IloCustomTaskContext taskCtxt) {
		if (! initWorkingDir(taskCtxt))
			validConfig = false;
		if (! initDataMapping(taskCtxt))
			validConfig = false;
	}
	
	public File getWorkDir() {
		return taskWorkDir;
	}

	/**
	 * The task directory is the base working directory plus a name derived from the task name,
	 * created with its parents if it is missing. An existing non-directory, or a failed creation,
	 * logs an error and leaves taskWorkDir null. A null base directory returns false without a
	 * message here.
	 */
	boolean initWorkingDir(IloCustomTaskContext taskCtxt) {
		File baseDir = getBaseWorkDir(taskCtxt);
		boolean res = true;
		if (baseDir != null) {
			taskWorkDir = new File(baseDir, FileUtils.toFileName(taskName));
			if (!taskWorkDir.exists()) {
				res = taskWorkDir.mkdirs();
			} else if (!taskWorkDir.isDirectory()) {
				res = false;
			}
			if (!res) {
				String text = MessageHandler
					.getLocalizedText(
							"optx.shared.spss.mod.BadWorkDir", 
							new Object[] {taskWorkDir.getAbsolutePath()});
				taskCtxt.getLogger().severe(text);
				taskWorkDir = null;
			}
		} else {
			res = false;
		}
		return res;
	}
	
	/**
	 * With no mapping property there is no mapping and the result is success. An unreadable file,
	 * or a mapping that fails to load, returns false. A file that cannot be found returns true
	 * here but marks the configuration invalid inside getMapping.
	 */
	private boolean initDataMapping(IloCustomTaskContext taskCtxt) {
		boolean res = true;
		
		File mappingFile = getMapping(taskCtxt);
		
		if (mappingFile != null) {
			if (mappingFile.canRead()) {
				res = loadMapping(mappingFile, taskCtxt);
			} else {
				String text = MessageHandler
						.getLocalizedText(
								"optx.shared.spss.mod.OpenFileError", 
						new Object[] {mappingFile.getAbsolutePath()});	
				taskCtxt.getLogger().severe(text);
				res = false;
			}
		} 
		return res;
	}
	
	/**
	 * Caches the mapping file once it is found. A name that cannot be found is logged and marks
	 * the configuration invalid; the cache stays null, so the next call looks again.
	 */
	public File getMapping(IloCustomTaskContext taskCtxt) {
		if (mapping == null) {
			String mappingName = getPropertyAsString(Property.mapping);
			if (mappingName == null) {
				return null;
			}
			mapping = getFile(mappingName, taskCtxt);
			if (mapping == null)
				validConfig = false;
		}
		return mapping;
	}

	/**
	 * Caches the stream file once it is found; a failed lookup caches nothing, so the next call
	 * searches again.
	 */
	public File getStream(IloCustomTaskContext taskCtxt) {
		if (stream == null) {
			String streamName = getPropertyAsString(Property.stream);
			if (streamName == null) 
				return null;
			stream = getFile(streamName, taskCtxt);
		}
		return stream;
	}

	/**
	 * Same caching as getStream, for the script property.
	 */
	public File getScript(IloCustomTaskContext taskCtxt) {
		if (script == null) {
			String scriptName = getPropertyAsString(Property.script);
			if (scriptName == null)
				return null;
			script = getFile(scriptName, taskCtxt);
		}
		return script;
	}

	/**
	 * Looks the name up through the application context; a miss logs a not-found error and returns
	 * null.
	 */
	private File getFile(String fileName, IloCustomTaskContext taskCtxt) {
		File f = null;
		if (fileName == null)
			return null;
		f = FileUtils.lookForFile(
				fileName, 
				taskCtxt.getProcessingService().getApplicationContext());
		if (f == null) {
			String text = MessageHandler
					.getLocalizedText(
							"optx.shared.spss.mod.FileNotFound", 
					new Object[]{fileName});	
			taskCtxt.getLogger().severe(text);
			f = null;
		}
		return f;
	}
	
	/**
	 * Fails early on an invalid configuration, telling progress of the failure, or when no
	 * executable is found. At least one of stream and script must resolve, and each one present
	 * becomes a valued argument holding its wrapped absolute path. Extra args, the job's working
	 * directory as the workdir parameter and the log follow. Data export runs last, so no data
	 * files are written when argument setup fails.
	 */
	boolean prepareCommand(SpssModJob task, SpssModProgress progress) {
		if (!validConfig) {
			if (progress != null)
				progress.onFailure(task.getCustomTaskContext(), task.getScenario());
			return false;
		}
		SpssModCommand cmd = task.getCommand();
		File exec = getExecutablePath(cmd.getLogger());
		if (exec == null)
			return false;
		cmd.setExec(exec);		
		//
		// Set program arguments
		//
		File stream = getStream(task.getCustomTaskContext()); 
		File script = getScript(task.getCustomTaskContext()); 
		if (stream == null && script == null)
			return false;
		if (stream != null)
			cmd.setValuedArg(Property.stream.name(), 
					SpssModCommand.wrapArg(stream.getAbsolutePath()));
		if (script != null)
			cmd.setValuedArg(Property.script.name(), 
					SpssModCommand.wrapArg(script.getAbsolutePath()));
		String args = getPropertyAsString(Property.args);
		if (args != null) {
			cmd.addArgs(args);
		}
		File workDir = task.getWorkDir();
		if (workDir != null) {
			cmd.setParameter(Property.workdir.name(),
					SpssModCommand.wrapArg(workDir.getAbsolutePath()));
		}
		String log = getLogFile(task);
		if (log != null) {
			cmd.setValuedArg(Property.log.name(),
				SpssModCommand.wrapArg(log));
		}
		if (mappingDef != null) {
			if (progress != null)
				progress.onExportData(task.getCustomTaskContext(), task.getScenario());
			if (!mappingDef.exportData(task, progress))
				return false;
		}
		return true;
	}

	/**
	 * A logdir property wins: the log becomes <logdir>/<cleaned scenario name>_spssmod.log, and
	 * the directory is created if needed. Otherwise the log property is used as given and only its
	 * parent directory is created. If a directory cannot be created, the result is null, no log
	 * argument is passed and the job's log name stays unchanged. Otherwise the chosen path,
	 * possibly null, is stored on the job.
	 */
	private String getLogFile(SpssModJob task) {
		String logfile = null;
		String logdir = getPropertyAsString(Property.logdir);
		if (logdir != null) {
			File logpath = FileUtils.expandODMAppFilePath(
					logdir,
					task.getCustomTaskContext().getProcessingService().getApplicationContext());
			if (!logpath.isDirectory()) {
				if (!FileUtils.createWorkingDir(logpath, task.getLogger()))
					return null;
			}
			logfile = getLogFileName(logpath, task.getScenario());
		} else {
			logfile = getPropertyAsString(Property.log);
			if (logfile != null) {
				File logpath = FileUtils.expandODMAppFilePath(
						logfile,
						task.getCustomTaskContext().getProcessingService().getApplicationContext()).getParentFile();
				if (!logpath.isDirectory()) {
					if (!FileUtils.createWorkingDir(logpath, task.getLogger()))
						return null;
				}
			}
		}
		task.setSpssModLogFile(logfile);
		return logfile;
	}
	
	/**
	 * Without a mapping nothing is imported and the result is success; otherwise the mapping's
	 * import decides.
	 */
	boolean loadResult(SpssModJob task, SpssModProgress progress) {
		boolean res = true;	
		if (mappingDef != null) {
			if (progress != null)
				progress.onImportResults(task.getCustomTaskContext(), task.getScenario());
			res = mappingDef.loadResult(task);
			if (!res)
				res = false;
		}
		return res;
	}
	
	boolean loadMapping(File mappingfile, IloCustomTaskContext taskCtxt) {
		try {
			mappingDef = new MappingDef(mappingfile, taskCtxt);
			return true;
		} catch (SpssModException e) {
			taskCtxt.getLogger().severe(e.getMessage());
			return false;
		}
	}
	
	public boolean isCleanFiles() {
		return getPropertyAsBoolean(Property.cleanFiles);
	}
	
	/**
	 * Returns the raw log property, not the path built from a log directory.
	 */
	public String getLogFileName() {
		return (String)getProperty(Property.log);
	}
	
	/**
	 * Scenario "Plan A-1" with directory D gives the absolute path of D/PlanA1_spssmod.log.
	 */
	protected String getLogFileName(File logdir, IloScenario scenario) {
		String fileName = formatFileName(scenario.getName()) + SPSS_MOD_LOGFILE_RHS;
		return new File(logdir, fileName).getAbsolutePath();
	}
	
	/**
	 * Keeps only characters allowed inside Java identifiers, so spaces, punctuation and path
	 * separators are dropped. A name made only of such characters gives an empty string, and the
	 * log file is then named by the suffix alone.
	 */
	private String formatFileName(String name) {
		char cc[] = name.toCharArray();
		StringBuilder bld = new StringBuilder(cc.length); 
		for (char c : cc) {
			if (Character.isJavaIdentifierPart(c))
				bld.append(c);
		} 
		return bld.toString();
	}
	
	/**
	 * Task configuration cache.
	 */
	public static class Handler {
		
		/**
		 * Replaceable through setCustomSingleton, which lets a Handler subclass supply its own
		 * configuration types through the create hooks.
		 */
		static Handler singleton = new Handler();
		
		SpssModProperties props;
		SpssModConfig baseConfig;
		Map<String, SpssModTaskConfig> map = new HashMap<String, SpssModTaskConfig>();
				
		/**
		 * Synchronized so the shared properties, the base configuration and the cache are built
		 * once. The first call reads the application properties and builds the base configuration.
		 * Each task name is then configured once and reused. If initialize throws, nothing is
		 * cached and the next call tries again.
		 */
		synchronized SpssModTaskConfig getTaskConfig(
				String taskName, 
				IloCustomTaskContext taskCtxt
		) throws SpssModException {
			if (props == null) {
				IloApplicationContext appCtxt = taskCtxt.getProcessingService().getApplicationContext();
				OdmAppResources appRsc = OdmAppResources.getOdmAppResources(appCtxt);
				props = new SpssModProperties(appRsc);
				baseConfig = createBaseConfig();
				baseConfig.initialize(props, appCtxt);
			}
			SpssModTaskConfig tc = map.get(taskName);

			if (tc == null) {
				tc = createTaskConfig();
				tc.initialize(taskName, props, baseConfig, taskCtxt);
				map.put(taskName, tc);
			}
			return tc;
		}

		protected SpssModTaskConfig createTaskConfig() throws SpssModException {
			return new SpssModTaskConfig();
		}
		protected SpssModConfig createBaseConfig() throws SpssModException {
			return new SpssModConfig();
		}

		public static void setCustomSingleton(Handler h) {
			singleton = h;
		}
	}
	
	/**
	 * Static entry point used by the task; it delegates to the current handler.
	 */
	public static SpssModTaskConfig getTaskConfig(
			String taskName, 
			IloCustomTaskContext taskCtxt
	) throws SpssModException {
		return Handler.singleton.getTaskConfig(taskName, taskCtxt);
	}
}
