/*
 * Runs one scenario's job for an external command. initialize sets up a working directory for the
 * scenario inside the configured one. run then builds the command and lets the task configuration
 * add arguments and export input data. It starts the process, waits for it and has the
 * configuration load the results. Progress callbacks fire at each stage when a progress object was
 * given. run and abort share the command, process and aborted fields through the object's monitor,
 * so abort can destroy a running process from another thread.
 */
package com.ibm.optx.shared.spss.mod;

import com.ibm.optx.shared.spss.util.FileUtils;
import com.ibm.optx.shared.spss.util.SpssModException;
import com.ibm.optx.shared.utils.MessageHandler;

import ilog.odm.datasvc.IloScenario;
import ilog.odm.processingsvc.IloCustomTaskContext;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.PrintWriter;
import java.util.logging.Logger;

/**
 * Class that encapsulates a task job. This may be overridden.
 *
 */
public class SpssModJob {

	/**
	 * Subdirectory of the working directory that holds exported input CSV files; getCsvFile picks
	 * it when its input flag is true.
	 */
	static final String INPUT_DIR = "input/";
	/**
	 * Subdirectory of the working directory that holds output CSV files; getCsvFile picks it when
	 * its input flag is false.
	 */
	static final String OUTPUT_DIR = "output/";

	private File workDir;
	private SpssModTaskConfig config;
	private IloCustomTaskContext taskCtxt;
	private IloScenario scenario;
	private SpssModCommand command;
	private Process process;
	private SpssModProgress progress;
	/**
	 * Set by abort and never reset; run checks it after the process ends so that an aborted job
	 * does not load results.
	 */
	private boolean aborted = false;
	/**
	 * Log path chosen by the configuration while it prepares the command; used only to name the
	 * log in the interruption message.
	 */
	private String modLog;

	protected SpssModJob(
		SpssModTaskConfig config, 
		IloScenario 	  scenario,
		IloCustomTaskContext taskCtxt
	) {
		this.config = config;
		this.scenario = scenario;
		this.taskCtxt = taskCtxt;
	}
	
	/**
	 * workDir is the configured directory plus a name derived from the scenario name, so directory
	 * D and scenario S give D/<toFileName(S)>. An existing path must be a writable directory, and
	 * a missing one is created. Returns false and logs a severe message when no base directory is
	 * configured or the directory is unusable. The progress is stored in every case.
	 */
	public boolean initialize(SpssModProgress progress) {
		boolean res = true;
		this.progress = progress;
		File wd = config.getWorkDir();
		if (wd != null) {
			this.workDir = new File(wd, FileUtils.toFileName(scenario.getName()));
			if (workDir.exists()) {
				if (!workDir.isDirectory() || !workDir.canWrite())
					res = false;
			} else {
				res =  FileUtils.createWorkingDir(workDir, taskCtxt.getLogger());
			}
			if (!res) {
				String text = MessageHandler.getLocalizedText(
						"optx.shared.spss.mod.BadWorkDir", 
						new Object[] {workDir.getAbsolutePath()});
				taskCtxt.getLogger().severe(text);
			}
		} else {
			String text = MessageHandler
					.getLocalizedText("optx.shared.spss.mod.NoWorkDir", new Object[0]);
			taskCtxt.getLogger().severe(text);
			res = false;
		}
		return res;
	}
	
	void setSpssModLogFile(String modLog) {
		this.modLog = modLog;
	}

	/**
	 * Hook called at the start of each run while the lock is held; subclasses can return a
	 * customized command.
	 */
	protected SpssModCommand createCommand(Logger logger) {
		return new SpssModCommand(logger);
	}
	
	/**
	 * Hook called just before the process starts, after the arguments and input data are prepared;
	 * the default does nothing.
	 */
	protected void beforeExecuteCommand() throws SpssModException {
	}

	/**
	 * Decides success from the process exit status, and the default accepts only zero. Returning
	 * false skips result loading and leads to the interruption message.
	 */
	protected boolean afterExecuteCommand(int stat) throws SpssModException {
		return stat == 0;
	}
	
	/**
	 * Returns true only if preparation succeeds, a process starts, it finishes without an abort,
	 * the after hook accepts its status and the results load. A failed preparation returns false
	 * without a message. Every other failure logs the interruption message and returns false.
	 */
	protected boolean run() throws SpssModException {
		boolean res = true;
		// Command creation through process start happen under the lock, so abort sees either no
		// process or the one that was started.
		synchronized (this) {
			command = createCommand(this.taskCtxt.getLogger());
			if (progress != null)
				progress.onInitialize(taskCtxt, scenario);
			res = config.prepareCommand(this, progress);
			if (res == false) 
				return res;
			if (progress != null)
				progress.onStartSpssMod(taskCtxt, scenario);
			beforeExecuteCommand();
			process = command.execute();
		}
		if (process != null) {
			try {
				// Waiting happens outside the lock so abort can take it and destroy the process;
				// an interrupt while waiting becomes a SpssModException.
				process.waitFor();
			} catch (InterruptedException e) {
				throw new SpssModException(e);
			}
			synchronized (this) {
				// abort sets this flag and clears process, so this check stops results from
				// loading after an abort.
				if (!aborted) {
					res = afterExecuteCommand(process.exitValue());
					if (res) {
						// Clearing the process before results load means a later abort no longer
						// tries to destroy it.
						process = null;
						return config.loadResult(this, progress);
					} 
				}
			}
		}
		// No process, aborted or failed execution
		String text = MessageHandler.getLocalizedText(
				"optx.shared.spss.mod.CustomTaskInterrupted",
				new Object[]{(modLog != null) ? modLog : "SPSS Modeler log"});
		getLogger().severe(text);
		return false;
	}
	
	public SpssModProgress getProgress() {
		return progress;
	}
	
	/**
	 * Marks the job aborted, destroys and forgets any running process, and notifies the progress
	 * object. run skips result loading once its wait returns.
	 */
	public void abort() {
		synchronized (this) {
			aborted = true;
			if (process != null) {
				process.destroy();
				process = null;
			}
			if (progress != null)
				progress.onInterrupt(taskCtxt, scenario);
		}
	} 

	/**
	 * Removes the scenario's working directory only when the configuration's cleanFiles option is
	 * set. A job whose initialize found no base directory has no workDir and is left alone.
	 */
	protected void terminate() {
		if (config.isCleanFiles() && workDir != null) {
			FileUtils.delete(workDir);
		}
	}
	
	public boolean isAborted() {
		return aborted;
	}
	
	/**
	 * With wsName W and input true, the result is workDir/input/<toCsvFileName(W)>; the
	 * subdirectory is created on first use. Returns null only when that subdirectory is missing
	 * and cannot be created. The file itself is not created here.
	 */
	public File getCsvFile(String wsName, boolean input) {
		File path = new File(workDir, (input) ? INPUT_DIR : OUTPUT_DIR);
		File csvFile = new File(path, FileUtils.toCsvFileName(wsName));
		if (!path.exists()) {
			if (!FileUtils.createWorkingDir(path, taskCtxt.getLogger()))
				csvFile = null;
		}
		return csvFile;
	}
	
	/**
	 * Deletes an existing file first so the writer starts empty. If the delete fails or the file
	 * cannot be opened, logs a creation error and returns null, so callers must check for null.
	 */
	public PrintWriter getWriter(File file) {
		PrintWriter wtr = null;
		try {
			if (file.exists()) {
				if (!file.delete()) {
					createFileError(file);
				} else
					wtr = new PrintWriter(file);
			} else 
				wtr = new PrintWriter(file);
		} catch (FileNotFoundException e) {
			createFileError(file);	
		}
		return wtr;
	}
	
	private void createFileError(File file) {
		String text = MessageHandler
				.getLocalizedText(
						"optx.shared.spss.mod.CreateFileError",
						new Object[]{file.getAbsolutePath()}
						);
		taskCtxt.getLogger().severe(text);		
	}
	
	private void openFileError(File file, String info) {
		String text = MessageHandler
				.getLocalizedText(
						"optx.shared.spss.mod.OpenFileError",
						new Object[]{file.getAbsolutePath(), (info == null) ? "" : info}
						);
		taskCtxt.getLogger().severe(text);		
	}
	
	/**
	 * Returns null after logging an open error with the exception's text when the file cannot be
	 * opened.
	 */
	public FileReader getReader(File file) {
		FileReader reader = null;
		try {
			reader = new FileReader(file);
		} catch (FileNotFoundException e) {
			openFileError(file, e.getMessage());
		}
		return reader;
	}

	public IloCustomTaskContext getCustomTaskContext() {
		return taskCtxt;
	}

	public IloScenario getScenario() {
		return scenario;
	}
	
	public SpssModCommand getCommand() {
		return command;
	}
	
	public File getWorkDir() {
		return workDir;
	}
	
	public Logger getLogger() {
		return taskCtxt.getLogger();
	}
}
