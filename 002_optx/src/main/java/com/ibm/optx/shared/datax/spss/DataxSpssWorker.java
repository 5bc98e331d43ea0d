package com.ibm.optx.shared.datax.spss;

import com.ibm.optx.shared.datax.DataxJob;
import com.ibm.optx.shared.datax.DataxTableAdapter;
import com.ibm.optx.shared.datax.DataxWorker;
import com.ibm.optx.shared.datax.config.DataxConfiguration;
import com.ibm.optx.shared.datax.util.DataxException;
import com.ibm.optx.shared.utils.Properties;

import ilog.odm.datasvc.IloScenario;

import java.util.logging.Logger;

/**
 * A DataxSpssWorker instance holds the configuration information 
 * specific to IBM SPSS Modeler.
 * <p>
 * The information that it holds is read from configuration properties
 * in {@link #initialize(Properties)}.
 */
public class DataxSpssWorker implements DataxWorker {

	/**
	 * Property name for the SPSS executable.
	 */
	private static final String SPSS_EXECUTABLE = "spss.executable";

	/**
	 * Property name for the SPSS Modeler executable.
	 */
	private static final String SPSS_MODELER_EXECUTABLE = "spss.modeler.executable";
	
	/**
	 * Property name for the SPSS installation directory.
	 */
	private static final String SPSS_DIR = "spss.dir";
	
	/**
	 * Property name for the SPSS for Modeler installation directory.
	 */
	private static final String SPSS_MODELER_DIR = "spss.modeler.dir";
	
	/**
	 * Property name for the SPSS working directory.
	 */
	private static final String SPSS_WORKDIR = "spss.workdir";
	
	/**
	 * Property name for the SPSS for Modeler working directory.
	 */
	private static final String SPSS_MODELER_WORKDIR = "spss.modeler.workdir";
	
	/**
	 * Property name for the file that SPSS writes to when running.
	 */
	private static final String SPSS_LOGFILE = "spss.logfile";
	
	/**
	 * Property name for the file that SPSS for Modeler writes to when running.
	 */
	private static final String SPSS_MODELER_LOGFILE = "spss.modeler.logfile";
	
	/**
	 * The runtime property key in the job that is to hold the
	 * IloScenario instance associated with the job.
	 */
	private static final String SCENARIO_PROPERTY = "scenario"; 
	
	// ----------------------------------------------------------------------
	// instance fields
	// ----------------------------------------------------------------------
	
	/**
	 * The name of this worker slot.
	 */
	String name;
	
	/**
	 * The local path (full or relative to the current directory) 
	 * to the SPSS Modeler executable command.
	 * <p>
	 * This may be <code>null</code>
	 * for new Java API based worker instances.
	 */
	private String executable;

	/**
	 * The path to the installation directory of SPSS.
	 * <p>
	 * This may be <code>null</code>
	 * for old executable based worker instances.
	 */
	private String dir;
	
	/**
	 * The local path (full or relative to the current directory) 
	 * to the SPSS work directory.
	 * <p>
	 * Defaults to <code>.</code>
	 */
	private String workdir;

	/**
	 * The local path (full or relative to the current directory) 
	 * to the SPSS Modeler logfile.
	 * <p>
	 * Defaults to <code>spss.log</code>
	 */
	private String logfile;

	
	/**
	 * The class logger instance.
	 */
	public final static Logger logger = Logger.getLogger(DataxSpssWorker.class.getName());

	
	/**
	 * The SPSS worker does all its work through RunStream callbacks, so none of the job and table
	 * lifecycle hooks below need to act.
	 */
	@Override
	public void abortJob(DataxJob job) throws DataxException {
		// No processing required.
	}

	@Override
	public void acceptExtractTable(int tablenum, DataxTableAdapter tableAdapter)
			throws DataxException {
		// No processing required.
	}

	@Override
	public void acceptLoadTable(int tablenum, DataxTableAdapter tableAdapter,
			boolean dataExtracted) throws DataxException {
		// No processing required.
	}

	@Override
	public void completeJob(DataxJob job) throws DataxException {
		// No processing required.
	}

	@Override
	public void completeTableRequests(DataxJob job) throws DataxException {
		// No processing required.
	}

	@Override
	public String getExplanation(DataxJob job) {
		// No detailed explanation for the SPSS process.
		return null;
	}

	@Override
	public String getName() {
		return name;
	}

	/**
	 * Initializes the worker based on the given properties.
	 * <p>
	 * This implementation extracts from the given properties the information
	 * that the worker can use to know the location of the SPSS Modeler executable,
	 * its log files, and work spaces.  Optionally, the given properties may specify
	 * the location of the SPSS installation directory.
	 * <p>
	 * The Modeler specific property names take precedence over the generic ones.
	 * The validity of the configuration values is not checked during
	 * initialization.
	 * 
	 * @param props the properties consulted to initialize the worker.
	 */
	@Override
	public void initialize(Properties props) throws DataxException {
		// The Modeler-specific key is read first and the generic key only when it is absent, so a
		// configuration that sets both always uses the Modeler value.
		executable = props.getProperty(SPSS_MODELER_EXECUTABLE, false);
		if (executable == null) {
			executable = props.getProperty(SPSS_EXECUTABLE, false);;
		}
		// Whether dir ends up null decides which execution path RunStream takes: a non-null dir
		// selects the Java API path, null selects launching the executable.
		dir = props.getProperty(SPSS_MODELER_DIR, false);
		if (dir == null) {
			dir = props.getProperty(SPSS_DIR, false);
		}
		workdir = props.getProperty(SPSS_MODELER_WORKDIR, false);
		if (workdir == null) {
			workdir = props.getProperty(SPSS_WORKDIR, false);
		}
		// Applied only after both keys are missing, so an explicit setting of either key is never
		// replaced by the default.
		if (workdir == null) {
			workdir = ".";
		}
		logfile = props.getProperty(SPSS_MODELER_LOGFILE, false);
		if (logfile == null) {
			logfile = props.getProperty(SPSS_LOGFILE, false);
		}
		// With no logfile key, the log path built by RunStream becomes "[workdir]/spss.log", for
		// example "./spss.log" when workdir also defaults.
		if (logfile == null) {
			logfile = "spss.log";
		}
	}

	/**
	 * Always accepts the job; the configuration is not validated here or in initialize.
	 */
	@Override
	public boolean initializeJob(DataxJob job) throws DataxException {
		return true;
	}

	/**
	 * Sets the name of this worker slot.
	 * 
	 * @param name the given name.
	 */
	@Override
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Retrieves the SPSS executable property of this instance.
	 * 
	 * @return a file path, local or absolute.
	 */
	public String getExecutable() {
		return executable;
	}

	/**
	 * Retrieves the work directory property of this instance.
	 * 
	 * @return a path to a worker directory, local or absolute.
	 */
	public String getWorkDir() {
		return workdir;
	}
	
	/**
	 * Retrieves the SPSS installation directory property of this instance.
	 * 
	 * @return a local or absolute file path.
	 */
	public String getDir() {
		return dir;
	}
	
	/**
	 * Retrieves the SPSS logfile property.
	 * 
	 * @return a local or absolute file path.
	 */
	public String getLogFile() {
		return logfile;
	}

	/**
	 * Retrieves the current configuration directory.
	 * 
	 * @return the configuration directory, or an empty string if it cannot be determined.
	 */
	public String getConfigDir() {
		// Any failure to resolve the configuration directory yields "" instead of an exception, so
		// callers then build paths such as "/" + stream that point at the filesystem root.
		try {
			return DataxConfiguration.getConfigDir().getAbsolutePath();
		} catch (Exception ex) {
			return "";
		}
	}

	/**
	 * Retrieves the ODMEnterprise scenario associated with the given job.
	 * 
	 * @param job the processing job.
	 * 
	 * @return the scenario associated with the context of the job.
	 */
	public synchronized IloScenario getScenario(DataxJob job) {
		// The cast fails with ClassCastException if the job stores something other than an
		// IloScenario under "scenario", and null is returned when nothing is stored.
		return (IloScenario) job.getRuntimeProperty(SCENARIO_PROPERTY);
	}
	
}
