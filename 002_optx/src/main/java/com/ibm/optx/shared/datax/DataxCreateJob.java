/*
 * Creates one Datax job from command-line arguments. main takes the job id from args[0] and reads
 * each prefixed option with getParam. It stores the connection settings on a DataxCreateJob
 * instance. When a properties file is named, that file fills only the settings still null. It then
 * calls createJob, which opens a connection and inserts the job row with status UNDEFINED.
 * createJob then adds the parameter rows and any data rows, switches the status to NEW and
 * disconnects. It returns the new id, or -1 on a DataxException.
 */
package com.ibm.optx.shared.datax;

import com.ibm.optx.shared.datax.util.DataxException;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

public class DataxCreateJob {

	static private final Logger logger = Logger.getLogger(DataxCreateJob.class.getName());


	/**
	 * Option prefixes are matched with startsWith, so an argument must begin with exactly this
	 * text, including the equals sign.
	 */
	private static final String      ADD_DATE = "-addDate=";   
	private static final String      SCENARIO_PROP = "-scenario=";
	private static final String      OWNER_PROP = "-owner=";
	private static final String      CONFIGDIR_PROP = "-configFile=";

	private static final String      DataxURL_PROP = "-dataxUrl=" ;
	private static final String      DataxUSER_PROP = "-dataxUser=" ;
	private static final String      DataxPASSWORD_PROP = "-dataxPassword=" ;
	private static final String      DataxSCHEMA_PROP = "-dataxSchema=" ;

	/**
	 * A null here means the setting has not been given yet. Command-line values are set first, and
	 * the config file fills only the ones still null.
	 */
	String DataxUrl = null;
	String DataxUser = null;
	String DataxPassword = null;
	String DataxSchema = null;

	/**
	 * split takes a regex, and a bare "|" would match the empty string and split between every
	 * character, so the bar is wrapped in a character class.
	 */
	static  final String paramSeparator = "[|]";  
	static  final String paramValueSeparator = "=";
	private static void displayUsage() {
		System.err.println("usage is : "
				+ "DataxCreateJob args are : [jobID] "
				+ "-owner=owner -scenario=scenarioName "
				+ "\t-addDate=true/false [-params: [paramName=paramValue] [|]] "
				+ "[-dataxSchema=xxxx] [-dataxUrl=xx] [-dataxUser=xx] [-dataxPassword=] [-configFile=xxxx] ");
	}

	/**
	 * Takes the first argument that starts with prefix and keeps the text after it. It appends
	 * each following argument with one space, up to the next one that starts with "-", then trims
	 * the result. For example, {"J1","-scenario=","my","run","-owner=x"} gives "" + " my" + "
	 * run", which trims to "my run". It returns null when no argument matches, and a value word
	 * beginning with "-" ends the value.
	 */
	static String getParam(String prefix, String [] args) throws Exception {
		String value = null;
		for (int i = 0; i < args.length; i++) {
			if (args[i].startsWith(prefix)) {
				value = args[i].substring(prefix.length());
				// could be poorly written, trying to handle white spaces...  "-scenario= xx msv sd"
				for (int j = i+1; j < args.length; j++) {
					if (args[j].startsWith("-")) break;
					value+=(" " + args[j]);
				}
				break;
			}
		}
		if (value == null) return null;
		return value.trim();
	}

	public static void main(String[] args) {

		String jobId;
		String owner;
		String scenario;
		String configDir;
		boolean addDTToSc;

		// Only args[0] is positional, but three arguments are required, so the options themselves
		// may still be absent.
		if (args == null || args.length < 3) {
			displayUsage();
			return;
		}
		jobId = args[0];

		try {
			// Only the exact text "true" enables the date suffix; a missing option or any other
			// value gives false.
			addDTToSc = "true".equals(getParam(ADD_DATE, args));

			owner = getParam(OWNER_PROP, args);
			if (owner == null) owner = "Datax";  // default
			scenario = getParam(SCENARIO_PROP, args);
			// The date is appended once, inside createJob.
			configDir = getParam(CONFIGDIR_PROP, args);

			DataxCreateJob creator = new DataxCreateJob();
			// all info we need are in this CLI call. Just use it if so
			creator.setDataxUrl(getParam(DataxURL_PROP, args));
			creator.setDataxUser(getParam(DataxUSER_PROP, args));
			creator.setDataxPassword(getParam(DataxPASSWORD_PROP, args));
			creator.setDataxSchema(getParam(DataxSCHEMA_PROP, args));
			
			// This prefix has a colon and no "=", so "-params:a=1|b=2" yields "a=1|b=2". Because
			// getParam joins words with spaces, "-params: a=1 | b=2" keeps those spaces in the
			// names and values, giving "1 " and " b".
			String paramSpec = getParam("-params:", args);
			List<String> paramNames = new ArrayList<String>(); 
			List<String> paramValues = new ArrayList<String>();
			if (paramSpec != null && !paramSpec.isEmpty()) {
				String[] params = paramSpec.split(paramSeparator);
				for (String p : params) {
					String [] typeValue = p.split(paramValueSeparator); 
					// Each piece needs exactly one "=". "a=b=c" and "a" throw here, and so does
					// "a=", because split drops the trailing empty string.
					if (typeValue.length !=2) throw new Exception ("bad usage, use = as param name value separator");
					paramNames.add(typeValue[0]);
					paramValues.add(typeValue[1]);
				}
			}
			
			// the config file (-configFile=) could be provided
			if (configDir != null) {
				// Command-line values take precedence, because each property below is used only
				// where the field is still null.
				FileInputStream fin = new FileInputStream(configDir );
				Properties prop = new Properties();
				prop.load(fin);
				// check if we need to look no further, from cmdline
				if (creator.DataxUrl == null) creator.DataxUrl = prop.getProperty("datax.url");
				if (creator.DataxUser == null) creator.DataxUser = prop.getProperty("datax.user");
				if (creator.DataxPassword == null) creator.DataxPassword = prop.getProperty("datax.password");
				if (creator.DataxSchema == null) creator.DataxSchema = prop.getProperty("datax.schema");
			}

			// From the command line, no table insert requests are passed, so the job gets only its
			// job and parameter rows.
			creator.createJob(jobId, owner, scenario, addDTToSc, 
					paramNames.toArray(new String[paramNames.size()]), paramValues.toArray(new String[paramValues.size()]), null);

		} catch (Exception e) {
			// Every failure, such as a missing config file or a bad parameter, ends here with a
			// stack trace and the usage text.
			e.printStackTrace();
			displayUsage();
		}	

	}

	/**
	 * A target table name and the rows to insert under the new job id. It is an inner class, so
	 * each instance needs an enclosing DataxCreateJob.
	 */
	public class TableInsertRequest {
		public String dataTable;
		public Collection<Object []> dataValues;
	}

	/**
	 * The steps run in a fixed order. The job row is inserted as UNDEFINED, then its parameters
	 * and data rows are added, and only then is the status set to NEW. This way a job is not NEW
	 * while its rows are still being written. The returned id comes from insertJobRow, while the
	 * jobId argument is stored as a value in the row.
	 */
	public int createJob(String jobId, String owner, String scenario, boolean addDTToSc, String[] jobParamsNames, String[] jobParamsValues, TableInsertRequest[] inputRequests) {
		try {

			int newJobId;

			if (addDTToSc) {
				// The Date text is added after a space, and only here, so the suffix is never
				// added twice.
				scenario += (" " + new Date());
			} 
			logger.info("Create Datax Job  jobId=" + jobId + " sc=" + scenario + " owner=" + owner);
			// The password is logged as "****" whenever it is set.
			logger.info("DataxUrl="+DataxUrl+" DataxUser="+DataxUser+" DataxPassword="+(DataxPassword == null ? null : "****")+" DataxSchema="+DataxSchema);
			// Parameters are logged only when both arrays have the same nonzero length, but they
			// are passed to insertJobParamRow in every case.
			if (jobParamsNames.length > 0 && jobParamsNames.length == jobParamsValues.length)
				for (int i = 0; i < jobParamsNames.length; i++)
					logger.info("param:  " + jobParamsNames[i] + " = " + jobParamsValues[i]);

			// A pool of size one is built for this single call with the current settings.
			DataxConnection dc = new DataxConnectionPool(1,DataxUrl,DataxUser,DataxPassword,DataxSchema).getConnection();

			newJobId = dc.insertJobRow(scenario, jobId, owner, DataxJob.Status.UNDEFINED );
			logger.info("Datax Job created " + newJobId);
			dc.insertJobParamRow(newJobId, jobParamsNames, jobParamsValues);
			logger.info("Datax Job parameters added ");

			if (inputRequests != null) {
				for (TableInsertRequest tir : inputRequests)
					dc.insertDataRows(tir.dataTable, newJobId, tir.dataValues);
			}   

			dc.updatePrimaryStatusJobRow(newJobId, DataxJob.Status.NEW); 
			logger.info("Datax Job status to NEW ");

			dc.disconnect();
			return newJobId;
		} catch (DataxException e) {
			logger.info("Datax exception " + e.toString());
			e.printStackTrace();
			return -1;
		}	
	}
	public void setDataxUrl(String s) {
		DataxUrl = s;
	}
	public void setDataxUser(String s) {
		DataxUser = s;
	}
	public void setDataxPassword(String s) {
		DataxPassword = s;
	}
	public void setDataxSchema(String s) {
		DataxSchema = s;
	}

}
