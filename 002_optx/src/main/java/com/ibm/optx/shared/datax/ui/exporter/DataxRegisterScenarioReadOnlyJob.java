/*
 * Registers a DataX job for the current scenario when ODM calls it as a scenario exporter. The job
 * name and every parameter value are looked up first in the constructor properties, then in the
 * template instance arguments. The job definition comes from the job manager of DataxJobDAO, after
 * the ODM application directory has been set as the DataX config directory. Each declared
 * parameter is filled in, with scenario placeholders replaced, and scenarioReadOnly is forced to
 * "true". A definition that does not declare scenarioReadOnly is rejected.
 */
package com.ibm.optx.shared.datax.ui.exporter;

import com.ibm.optx.shared.datax.DataxJob;
import com.ibm.optx.shared.datax.DataxJobManager;
import com.ibm.optx.shared.datax.DataxParameterSet;
import com.ibm.optx.shared.datax.config.DataxJobDef;
import com.ibm.optx.shared.datax.config.xsdgen.JobParam;
import com.ibm.optx.shared.datax.odm.task.DataxOdmDataServiceUtil;
import com.ibm.optx.shared.datax.ui.DataxJobDAO;
import com.ibm.optx.shared.datax.ui.DataxUIContext;
import com.ibm.optx.shared.datax.util.DataxException;
import com.ibm.optx.shared.datax.util.DataxMessage;
import com.ibm.optx.shared.utils.odm.OdmAppUtil;

import ilog.odm.datasvc.IloDataService;
import ilog.odm.datasvc.IloDataServiceContext;
import ilog.odm.datasvc.IloLock;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloScenarioExporter;
import ilog.odm.datasvc.IloTemplateInstance;

import java.io.File;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * This class is called to register job {@link DataxRegisterScenarioReadOnlyJob#SCENARIO_READ_ONLY} (the one
 *  having a paramater {@value #SCENARIO_READ_ONLY} set to true). 
 *  Additional parameter1 ${scenarioName} is surrounded scenario name
 *  Additional parameter2 ${scenarioPath} is surrounded  scenario path
 *  Additional parameter3 ${scenarioID}   is surrounded  scenario Id 
 */
public class DataxRegisterScenarioReadOnlyJob implements IloScenarioExporter {

	/**
	 * A value is replaced only when it equals one of these strings exactly. A value that merely
	 * contains one passes through unchanged: "${scenarioName}" becomes "Base" for a scenario named
	 * Base, but "x${scenarioName}" stays as written.
	 */
	private static final String SCENARIO_NAME_PLACEHOLDER = "${scenarioName}";
	private static final String SCENARIO_PATH_PLACEHOLDER = "${scenarioPath}";
	private static final String SCENARIO_ID_PLACEHOLDER = "${scenarioID}";
	/**
	 * The scenario and jobName parameters are skipped when the parameter set is built;
	 * scenarioReadOnly is always set to "true".
	 */
	private static final String SCENARIO = "scenario";
	private static final String SCENARIO_READ_ONLY = "scenarioReadOnly";
	private static final String JOB_NAME = "jobName";

	public final static Logger logger = Logger.getLogger(DataxRegisterScenarioReadOnlyJob.class.getName());

	/**
	 * Checked before the template arguments on every lookup, so a key present here overrides the
	 * argument of the same name.
	 */
	private Properties initArgs = null;

	public DataxRegisterScenarioReadOnlyJob(Properties _initArgs) {
		initArgs = _initArgs;
	}

	@Override
	public void exportScenario(IloScenario currentScenario, IloTemplateInstance args, IloDataServiceContext context)
			throws Exception {

		// With no data service or no scenario, the method returns quietly and registers nothing.
		IloDataService dataService = (IloDataService) context.getService(IloDataService.class);
		if (dataService == null) {
			return;
		}
		if (currentScenario == null) {
			return;
		}
		logger.info("publishScenario for currentScenario=" + currentScenario.getName());

		// Thrown outside the try below, so a missing job name reaches the caller, unlike the
		// DataxExceptions raised inside it.
		String jobName = getStringParameter(args, JOB_NAME);

		if (jobName == null)
			throw new DataxException("no  Datax job defined ");

		try {
			String configDir = OdmAppUtil.getOdmAppDir(dataService);

			// This is a static setter, so it changes DataxUIContext for every user of that class
			// rather than for this exporter only.
			DataxUIContext.setDataxConfigDir(new File(configDir));

			DataxJobDAO jobDao = DataxJobDAO.getOrCreateInstance(dataService, null);

			DataxJobManager jobManager = jobDao.getJobManager();

			DataxJobDef jobDef = jobManager.getJobDef(jobName);

			if (jobDef == null)
				throw new DataxException("no correct Datax job  defined : " + jobName);

			DataxParameterSet params = jobDef.createParameterSet();

			boolean scenariorReadOnlyFound = false;

			// Walks only the parameters declared in the job definition; extra template arguments
			// are never copied.
			for (JobParam param : jobDef.getParameter()) {

				String paramName = param.getName();
				// The value is forced to "true" whatever the arguments say, and the flag records
				// that the definition declares this parameter.
				if (paramName.equals(SCENARIO_READ_ONLY)) {
					params.setParameter(SCENARIO_READ_ONLY, "true");
					scenariorReadOnlyFound = true;
					continue;
				}

				if (paramName.equals(JOB_NAME))
					continue;

				if (paramName.equals(SCENARIO))
					continue;

				String paramValue = getStringParameter(args, paramName);

				// For example, a declared parameter whose argument is "${scenarioID}" is set to
				// the scenario's persistent ID.
				if (SCENARIO_NAME_PLACEHOLDER.equals(paramValue)) {
					paramValue = currentScenario.getName();
				} else if (SCENARIO_PATH_PLACEHOLDER.equals(paramValue)) {
					paramValue = DataxOdmDataServiceUtil.getScenarioPath(dataService, currentScenario);
				} else if (SCENARIO_ID_PLACEHOLDER.equals(paramValue)) {
					paramValue = currentScenario.getPersistentID();
				}

				params.setParameter(paramName, paramValue);
			}

			// Thrown inside the try, so it is caught below and printed rather than propagated.
			if (!scenariorReadOnlyFound)
				throw new DataxException(DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.internal",
						"Only scenario read only job can be called on current scenario"));

			// The job owner is the name of the holder of the first exclusive lock on the scenario,
			// or "UI" when there is no such lock.
			IloLock lock = DataxOdmDataServiceUtil.getFirstExclusiveLocks(currentScenario);

			// register job
			DataxJob job = jobManager.registerJob(jobDef,
					lock == null ? "UI" : lock.getLocker().getName(), currentScenario.getName(),
					params, false);

			logger.fine("DataxRegisterScenarioReadOnlyJob job registered "
					+ (job == null ? "FAILLED" : job.getId()));
		} catch (DataxException e) {
			// Only DataxException is caught here, and it is printed, not rethrown; any other
			// exception propagates to the exporter's caller.
			e.printStackTrace();
		}

	}

	/**
	 * Uses the same precedence as the job-name lookup: the constructor properties first, then the
	 * template instance.
	 */
	private String getStringParameter(IloTemplateInstance args, String paramName) {
		String param = null;
		if (initArgs.containsKey(paramName))
			param = initArgs.getProperty(paramName);
		else
			param = args.getStringValue(paramName);
		return param;
	}

}
