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
 * Data and logic for a job run by the custom task
 */
public class SpssModJob {

	static final String INPUT_DIR = "input/";
	static final String OUTPUT_DIR = "output/"; 
	
	/**
	 * the task configuration
	 */
	private SpssModTaskConfig config;
	
	/**
	 *  the task context
	 */
	private IloCustomTaskContext taskCtxt;
	
	/**
	 * the current job work directory
	 */
	private File workDir;
	
	/**
	 * the current scenario used for runtime data
	 */
	private IloScenario scenario;

	/**
	 * the current SPSS Modeler Batch execution process
	 */
	private Process process;
	
	/**
	 * progress for the job
	 */
	private SpssModProgress progress;

	/**
	 * the command to run
	 */
	private SpssModCommand command;
	
	/**
	 *  Set to true when the task is externally aborted
	 */
	private boolean aborted = false;

	/**
	 * file name of the Modeler log, may be null
	 */
	private String modLog;
	
	protected SpssModJob(SpssModTaskConfig config, IloScenario scenario ,IloCustomTaskContext taskCtxt) {
		this.config = config;
		this.scenario = scenario; 
		this.taskCtxt = taskCtxt;
	}

	/**
	 * called after creation of a new job
	 * @param progress
	 * @return true if job can be run
	 */
	public boolean initialize(SpssModProgress progress) {
		this.progress = progress;
		File base = config.getWorkDir();
		if (base != null) {
			boolean res = true;
			// One work directory per scenario, named after the scenario.
			workDir = new File(base, FileUtils.toFileName(scenario.getName()));
			if (workDir.exists()) {
				if (!workDir.isDirectory() || !workDir.canWrite()) {
					res = false;
				}
			} else {
				res = FileUtils.createWorkingDir(workDir, taskCtxt.getLogger());
			}
			if (!res) {
				String msg = MessageHandler.getLocalizedText("optx.shared.spss.mod.BadWorkDir", workDir.getAbsolutePath());
				taskCtxt.getLogger().severe(msg);
			}
			return res;
		} else {
			String msg = MessageHandler.getLocalizedText("optx.shared.spss.mod.NoWorkDir");
			taskCtxt.getLogger().severe(msg);
			return false;
		}
	}

	/**
	 * set the Modeler log file used
	 * @param string log file name
	 */
	void setSpssModLogFile(String string) {
		modLog = string; 
	}

	/**
	 * create a command object for executing SPSS Modeler Batch
	 * @param logger the logger for the custom task
	 * @return a new command object
	 */
	protected SpssModCommand createCommand(Logger logger) {
		return new SpssModCommand(logger); 
	}
	
	/**
	 * Hook for anything to do before executing command 
	 * @throws SpssModException in case of error
	 */
	protected void beforeExecuteCommand() throws SpssModException {
		// do nothing
	}

	/**
	 * Hook for anything to do after executing command
	 * @param exitValue Value of the process exit code
	 * @return true in case of success
	 * @throws SpssModException in case of error
	 */
	protected boolean afterExecuteCommand(int exitValue) throws SpssModException {
		return exitValue == 0;
	}

	/**
	 * the entry point running the execution of the custom task
	 * @return true if the command succeeded and the result was loaded
	 */
	protected boolean run() throws SpssModException {
		// Preparing and starting the process hold the lock so abort cannot slip in between and
		// miss the process.
		synchronized (this) {
			// Prepares the command
			command = createCommand(taskCtxt.getLogger());
			if (progress != null) {
				progress.onInitialize(taskCtxt, scenario);
			}
			boolean res = config.prepareCommand(this, progress);
			if (res) {
				if (progress != null) {
					progress.onStartSpssMod(taskCtxt, scenario);
				}
				beforeExecuteCommand();
				process = command.execute();
			} else {
				return false;
			}
		}
		// Waiting is done outside the lock so abort can take it and destroy the process meanwhile.
		if (process != null) {
			try {
				process.waitFor();
			} catch (InterruptedException e) {
				throw new SpssModException(e);
			}
			synchronized (this) {
				// After an abort, process is null and the result is not loaded even if the exit
				// code was 0.
				if (!aborted && afterExecuteCommand(process.exitValue())) {
					// Cleared before loading so a late abort does not destroy a process that has
					// already finished.
					process = null;
					return config.loadResult(this, progress);
				}
			}
		}
		// Reached on abort, on a missing process or on a failed exit check; the message names the
		// Modeler log when one was set.
		String msg = MessageHandler.getLocalizedText("optx.shared.spss.mod.CustomTaskInterrupted",modLog != null ? modLog : "SPSS Modeler log");
		getLogger().severe(msg);
		return false;
	}

	/**
	 * @return the progress
	 */
	public SpssModProgress getProgress() {
		return progress;
	}


	/**
	 * externally abort the SPSS Modeler Batch process
	 */
	public void abort() {
		synchronized (this) {
			// Set even when no process is running yet, so run stops once waiting is over.
			aborted = true;
			if (process != null) {
				process.destroy();
				process = null;
			}
			if (progress != null) {
				progress.onInterrupt(taskCtxt, scenario);
			}
		}
	}


	/**
	 * called at the end of a job to delete temporary files 
	 */
	protected void terminate() {
		// Deletes the whole per-scenario directory, including the input and output CSV files.
		if (config.isCleanFiles() && workDir != null) {
			FileUtils.delete(workDir);
		}
	}
	/**
	 * @return the aborted
	 */
	public boolean isAborted() {
		return aborted;
	}

	/**
	 * @param tableName
	 * @param input
	 * @return the corresponding CSV file
	 */
	public File getCsvFile(String tableName, boolean input) {
		File dir = new File(workDir, input ? INPUT_DIR : OUTPUT_DIR);
		File csvFile = new File(dir, FileUtils.toCsvFileName(tableName));
		// Null is returned when the directory cannot be created; the file itself is not created
		// here.
		if (!dir.exists() && !FileUtils.createWorkingDir(dir, taskCtxt.getLogger())) {
			csvFile = null;
		}
		return csvFile;
	}

	/**
	 * @param csvFile the CSV file to open
	 * @return the created writer or null
	 */
	public PrintWriter getWriter(File csvFile) {
		PrintWriter writer = null;
		try {
			// An old file is deleted first; if deletion fails null is returned and the error is
			// logged.
			if (csvFile.exists() && !csvFile.delete()) {
				createFileError(csvFile);
			} else {
				writer = new PrintWriter(csvFile);
			}
		} catch (FileNotFoundException e2) {
			createFileError(csvFile);
		}
		return writer;
	}

	private void createFileError(File csvFile) {
		String msg = MessageHandler.getLocalizedText("optx.shared.spss.mod.CreateFileError", csvFile.getAbsolutePath());
		taskCtxt.getLogger().severe(msg);
	}

	private void openFileError(File csvFile, String details) {
		String msg = MessageHandler.getLocalizedText("optx.shared.spss.mod.OpenFileError", 
				csvFile.getAbsolutePath(),
				details == null ? "" : details);
		taskCtxt.getLogger().severe(msg);
	}

	/**
	 * get a file reader on a file with logs error in case of problem
	 * @param csvFile
	 * @return the reader or null
	 */
	public FileReader getReader(File csvFile) {
		FileReader reader = null;
		try {
			reader = new FileReader(csvFile);
		} catch (FileNotFoundException e2) {
			openFileError(csvFile, e2.getMessage());
		}
		return reader;
	}

	/**
	 * @return the taskCtxt
	 */
	public IloCustomTaskContext getCustomTaskContext() {
		return taskCtxt;
	}


	/**
	 * @return the scenario
	 */
	public IloScenario getScenario() {
		return scenario;
	}

	/**
	 * @return the command
	 */
	public SpssModCommand getCommand() {
		return command;
	}

	/**
	 * @return the job work directory
	 */
	public File getWorkDir() {
		return workDir;
	}

	/**
	 * Convenient access to the logger
	 * @return the underlying logger
	 */
	public Logger getLogger() {
		return taskCtxt.getLogger();
	}
}
