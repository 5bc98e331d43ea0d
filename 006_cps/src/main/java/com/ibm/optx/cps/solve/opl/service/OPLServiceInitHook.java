package com.ibm.optx.cps.solve.opl.service;

import com.ibm.optx.cps.model.utils.CPSResourceCalendarExtractor;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.views.issues.IssuesManager;
import com.ibm.optx.shared.utils.odm.DeferredCheckData;

import ilog.odm.datasvc.IloDataException;
import ilog.odm.datasvc.IloDataService;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloSchema;
import ilog.odm.datasvc.IloSchemaCatalog;
import ilog.odm.datasvc.IloTable;
import ilog.odm.datasvc.action.IloCheckData;
import ilog.odm.decision.IloDecisionException;
import ilog.odm.processingsvc.IloProcessingService;
import ilog.odm.processingsvc.action.IloPostProcessSolveJobOutputs;
import ilog.odm.processingsvc.action.IloPrepareAppModelMappingToOpl;
import ilog.odm.service.IloService;
import ilog.odm.service.IloServiceInitHook;

import java.io.File;
import java.io.Serializable;
import java.sql.Time;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.EventListener;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * InitHook to modify the behaviour of the <code>solve</code> action.
 * 
 * This extension prepares the data for OPL execution in the preprocess
 * application mapping and postprocesses the solved output of the internal
 * model.
 * 
 */
public class OPLServiceInitHook extends IloServiceInitHook {

	// constantes name for preprocessing
	private static final String VIOLATION_SUFFIX = "Violation";
	private static final String VIOLATION_PREFFIX = "app.";
	private static final String TIME_UNIT = "timeUnit";
	private static final String APP_DATES_SUPPORT_PARAMETERS = VIOLATION_PREFFIX
			+ "DatesSupportParameters";
	private static final String APP_PROJECT_PLANNING_PARAMETERS = VIOLATION_PREFFIX
			+ "ProjectPlanningParameters";
	private static final String CHECK_DATA_BEFORE_SOLVE = "checkDataBeforeSolve";

	// PostProcess table & col names
	private static final String APP_OPTIMIZED_SCHEDULED_TASK = VIOLATION_PREFFIX
			+ "OptimizedScheduledTask";
	private static final String APP_SCHEDULED_TASK = VIOLATION_PREFFIX
			+ "ScheduledTask";
	private static final String APP_OPTIM_PARAMETERS = VIOLATION_PREFFIX
			+ "OptimizationParameters";
	private static final String OPL_DUMP_DATA_FILE = "oplDumpFileName";
	private static final String LAST_RUN_START_DATE = "lastRunStartDate";
	private static final String START_DATE = "startDate";
	private static final String END_DATE = "endDate";
	private static final String TASK = "task";
	private static final String SKILL = "skill";
	private static final String APP_OPTIMIZED_WORKFORCE_ASSIGNMENT = VIOLATION_PREFFIX
			+ "OptimizedResourceAssignment";
	private static final String APP_INDIVIDUAL_WORKFORCE_ASSIGNMENT = VIOLATION_PREFFIX
			+ "IndividualResourceAssignment";
	private static final String INDIVIDUAL_INDEX = "individualIndex";
	private static final String SEQUENCE_INDEX = "sequenceIndex";
	private static final String WORKFORCE = "pool";

	// violation table names
	private static final String APP_MODULES_SYNCHRONIZATION_VIOLATION = VIOLATION_PREFFIX
			+ "ModulesSynchronizationViolation";
	private static final String APP_TASKS_SYNCHRONIZATION_VIOLATION = VIOLATION_PREFFIX
			+ "TasksSynchronizationViolation";
	private static final String APP_TASK_MODULE_SYNCHRONIZATION_VIOLATION = VIOLATION_PREFFIX
			+ "TaskModuleSynchronizationViolation";
	private static final String APP_WORKFORCE_VIOLATION = VIOLATION_PREFFIX
			+ "PoolResourceViolation";
	private static final String APP_WORKFORCE_SKILL_VIOLATION = VIOLATION_PREFFIX
			+ "ResourceSkillViolation";
	private static final String APP_INDIVIDUAL_WORKFORCE_CALENDAR_VIOLATION = VIOLATION_PREFFIX
			+ "IndividualResourceCalendarViolation";
	private static final String APP_INDIVIDUAL_WORKFORCE_OVERLAP_VIOLATION = VIOLATION_PREFFIX
			+ "IndividualResourceOverlapViolation";
	private static final String APP_EQUIPMENT_VIOLATION = VIOLATION_PREFFIX
			+ "FiniteCapacityResourceViolation";
	private static final String APP_DISABLE_EQUIPMENT_VIOLATION = VIOLATION_PREFFIX
			+ "DisableFCResourceViolation";
	private static final String APP_PREASSIGNED_WORKFORCE_VIOLATION = VIOLATION_PREFFIX
			+ "PreassignedPoolResourceViolation";
	private static final String APP_PREASSIGNED_TIME_VIOLATION = VIOLATION_PREFFIX
			+ "PreassignedTimeViolation";
	private static final String APP_ACTUAL_TIME_VIOLATION = VIOLATION_PREFFIX
			+ "ActualTimeViolation";
	private static final String APP_ACTUAL_WORKFORCE_VIOLATION = VIOLATION_PREFFIX
			+ "ActualPoolResourceViolation";
	private static final String APP_PROJECT_TIME_WINDOW_VIOLATION = VIOLATION_PREFFIX
			+ "ProjectTimeWindowViolation";
	private static final String APP_MODULE_TIME_WINDOW_VIOLATION = VIOLATION_PREFFIX
			+ "ModuleTimeWindowViolation";
	private static final String APP_TASK_TIME_WINDOW_VIOLATION = VIOLATION_PREFFIX
			+ "TaskTimeWindowViolation";
	private static Logger logger = Logger.getLogger(OPLServiceInitHook.class
			.getName());

	// static app view listeners
	private static List<SolveNotification> registeredListeners = new LinkedList<SolveNotification>();
	
	public static void registerInterest(SolveNotification listener) {
		// A listener already present, as judged by equals, is not added again, so it is notified
		// once per solve.
		if (!registeredListeners.contains(listener))
			registeredListeners.add(listener);
	}
	
	public static void unregisterInterest(SolveNotification listener) {
		registeredListeners.remove(listener);
	}
	
	// tells the registered views that a solve is done
	protected void notifyViews(IloScenario scenario) {
		// The list is static and shared by all hook instances, and is not synchronized;
		// registering during a notification throws from the iterator.
		for (SolveNotification view : registeredListeners)
			view.solved(scenario);
	}
	

	protected void copyCol(IloRow from, IloRow to, String id) {
		// Values are copied as they are, without conversion, so both tables must give the column
		// the same type.
		logger.finer("add :" + id + " " + from.getValue(id));
		to.setValue(id, from.getValue(id));
	}

	/**
	 * Registers the processing hooks and the data check hook
	 */
	@Override
	public void postInitialize(IloService service) {
		// Each service type gets its own hooks; a service that is both data and processing gets
		// both.
		super.postInitialize(service);
		if (service instanceof IloProcessingService) {
			registerCustomProcessingService(service);
		}
		if (service instanceof IloDataService) {
			registerCustomDataCheck(service);
		}

	}

	/*
	 * Registers the interception of the post and pre processing steps
	 */
	protected void registerCustomProcessingService(IloService service) {
		((IloProcessingService) service).registerServiceHook(
				IloPrepareAppModelMappingToOpl.class,
				new IloPrepareAppModelMappingToOpl() {
					@Override
					public void invoke(IloPrepareAppModelMappingToOpl.Parameters params)
							throws IloDecisionException {
						// Our preprocessing runs first so the default mapping reads the date
						// support, calendar and parameter rows it has just written.
						invokePrepareAppModelMappingToOpl(params);
						// invokes the default mapping using the same arguments
						super.invoke(params);
					}
				});
		((IloProcessingService) service).registerServiceHook(
				IloPostProcessSolveJobOutputs.class,
				new IloPostProcessSolveJobOutputs() {
					public void invoke(IloPostProcessSolveJobOutputs.Parameters params) {
						invokePostProcessSolveJobOutputs(params);
					}
				});
	}

	/*
	 * Postprocess the scenario.
	 */
	protected void invokePostProcessSolveJobOutputs(
			IloPostProcessSolveJobOutputs.Parameters params) {

		logger.fine("invoke IloPostProcessSolveJobOutputs");

		IloScenario scenario = params.getScenario();
		try {
			// acknowledge listeners that solve is done - they can do their own postprocessing
			// of solve data later
			notifyViews(scenario);

			// Views are notified before the modification block opens and before solve rows are
			// copied, so a listener sees the scenario as the solve left it.
			scenario.beginModifications();
			// transform solve data into another form
			solvePostprocess(scenario);
			IssuesManager.clearIssues(scenario);
			logSolveAction(scenario);
		} catch (IloDataException e) {
			e.printStackTrace();
			logger.log(Level.SEVERE, "error with com.ibm.optx.cps inithook - postprocessing scenario -"
					+ e.toString(), e);
			return;
		} finally {
			// endModifications runs even when postprocessing fails, but the save below is then
			// skipped, so a partial copy is not saved.
			scenario.endModifications();
		}
		try {
			scenario.save();
		} catch (IloDataException e) {
			e.printStackTrace();
			logger.fine("error with com.ibm.optx.cps inithook - saving scenario -"
					+ e.toString());
		}
	}

	/**
	 * Post solve method copying the solve results back into the working
	 * tables.
	 * 
	 * @param scenario
	 *            the modifiable scenario.
	 */
	public void solvePostprocess(IloScenario scenario) {
		// copy back the data to the synchronized tables
		populateScheduledTasks(scenario);
		populateAssignmentTable(scenario);
	}

	/**
	 * Traces solve method log information
	 * 
	 * @param scenario
	 */
	protected void logSolveAction(IloScenario scenario) {
		IloTable optimParametersTable = scenario
				.getTable(APP_OPTIM_PARAMETERS);
		// This assumes a parameter row exists; an empty table throws here, and postprocessing has
		// already run by then.
		IloRow optimParameters = optimParametersTable.getRows().iterator()
				.next();
		Date optimStartDate = optimParameters
				.getTimestampValue(LAST_RUN_START_DATE);

		IloTable workScheduledTaskTable = scenario
				.getTable(APP_SCHEDULED_TASK);

		// The count is taken after postprocessing, so it is the number of scheduled tasks copied
		// from the solve, or the old count if the solve returned none.
		int n = workScheduledTaskTable.getRows().size();
		ModelDataAccess
				.logEvent(scenario, "OPL-Optimize", "Compute new plan for "
						+ n + " task", optimStartDate, "OK");
	}

	/**
	 * Fills the task assignment table from solve data.
	 * 
	 * @param scenario
	 * @return the optimized assignment rows
	 */
	protected Collection<IloRow> populateAssignmentTable(IloScenario scenario) {

		IloTable workAssignTable = scenario
				.getTable(APP_INDIVIDUAL_WORKFORCE_ASSIGNMENT);
		IloTable optimAssignTable = scenario
				.getTable(APP_OPTIMIZED_WORKFORCE_ASSIGNMENT);
		Collection<IloRow> optimAssignRows = optimAssignTable.getRows();

		// An empty solve output leaves the working assignments untouched instead of erasing them;
		// rows are replaced only when the solve produced some.
		if (optimAssignRows.size() > 0) {

			workAssignTable.removeAllRows();
			for (IloRow row : optimAssignRows) {

				IloRow newRow = workAssignTable.makeNewRow();
				copyCol(row, newRow, TASK);
				copyCol(row, newRow, WORKFORCE);
				copyCol(row, newRow, SEQUENCE_INDEX);
				copyCol(row, newRow, INDIVIDUAL_INDEX);
				copyCol(row, newRow, SKILL);
				workAssignTable.addRow(newRow);
			}
		}
		return optimAssignRows;
	}

	/**
	 * Fills the scheduled task solve data back into the sched table.
	 * 
	 * @param scenario
	 * @return the optimized scheduled task rows
	 */
	protected Collection<IloRow> populateScheduledTasks(IloScenario scenario) {
		IloTable workScheduledTaskTable = scenario
				.getTable(APP_SCHEDULED_TASK);
		IloTable optimScheduledTaskTable = scenario
				.getTable(APP_OPTIMIZED_SCHEDULED_TASK);

		Collection<IloRow> optimScheduledTaskRows = optimScheduledTaskTable.getRows();

		// As with assignments, the working schedule is kept when the solve returned no tasks.
		if (optimScheduledTaskRows.size() > 0) {
			// The working table is cleared first, so optimized rows replace it entirely rather
			// than merging with old ones.
			workScheduledTaskTable.removeAllRows();			
			for (IloRow row : optimScheduledTaskRows) {
				IloRow newRow = workScheduledTaskTable.makeNewRow();
				copyCol(row, newRow, TASK);
				copyCol(row, newRow, END_DATE);
				copyCol(row, newRow, START_DATE);
				workScheduledTaskTable.addRow(newRow);
			}
		}
		return optimScheduledTaskRows;
	}

	/**
	 * Prepocess the scenario for solve.
	 * This needs a transaction.
	 * 
	 */
	protected void invokePrepareAppModelMappingToOpl(
			IloPrepareAppModelMappingToOpl.Parameters params) {

		IloScenario scenario = params.getScenario();
		try {
			scenario.beginModifications();

			// Outputs are cleared before dates, calendars and parameters are prepared, so nothing
			// from the last solve survives into the new input.
			solvePreprocess(scenario);
		} catch (IloDataException e) {
			logger.log(Level.SEVERE, e.toString(), e);
			// On a data error preprocessing stops but the default mapping is still invoked by the
			// hook with whatever state remains.
			return;
		} finally {
			scenario.endModifications();
		}
	}

	/**
	 * Performs opl preprocess of solve data in the scenario.
	 * This can be overriden in a subclass.
	 * 
	 * @param scenario
	 */
	public void solvePreprocess(IloScenario scenario) {
		// clear output tables
		clearOutputTables(scenario);

		// infer dates that support time
		// the OPL model needs dates to simulate time
		// because it only understands duration.
		prepareDateSupportTable(scenario);

		// generate intraday constraints from business calendars and resource
		// availaibility
		prepareComputedCalendarTable(scenario);

		// populate OptimizationParameters table
		prepareOptimParameters(scenario);

	}

	/**
	 * Clear the decomposition & violation results of last solve cycle.
	 * 
	 * @param scenario
	 */
	private void clearOutputTables(IloScenario scenario) {

		// Erase OptimizedScheduledTaks
		IloTable optimScheduledTaskTable = scenario
				.getTable(APP_OPTIMIZED_SCHEDULED_TASK);
		optimScheduledTaskTable.removeAllRows();

		// Erase OptimizedResourceAssignments
		IloTable optimAssignTable = scenario
				.getTable(APP_OPTIMIZED_WORKFORCE_ASSIGNMENT);
		optimAssignTable.removeAllRows();

		// Erase all violation tables
		String[] violationTables = getViolationTables(scenario
				.getSchemaCatalog());
		// Every catalog table with the app. prefix and Violation suffix is cleared, so new
		// violation tables are included without being listed here.
		for (String tableName : violationTables) {
			IloTable violations = scenario.getTable(tableName);
			violations.removeAllRows();
		}
	}

	/**
	 * Returns the base list of violation table names.
	 * 
	 * @param schemaCatalog
	 * @return the violation table names
	 */
	protected String[] getBaseViolationTables(IloSchemaCatalog schemaCatalog) {
		// This list is separate from the catalog scan used for clearing, so names added here are
		// not cleared unless the catalog also matches them.
		String[] violationTables = { APP_MODULES_SYNCHRONIZATION_VIOLATION,
				APP_TASKS_SYNCHRONIZATION_VIOLATION,
				APP_TASK_MODULE_SYNCHRONIZATION_VIOLATION,
				APP_WORKFORCE_VIOLATION,
				APP_WORKFORCE_SKILL_VIOLATION,
				APP_INDIVIDUAL_WORKFORCE_CALENDAR_VIOLATION,
				APP_INDIVIDUAL_WORKFORCE_OVERLAP_VIOLATION,
				APP_EQUIPMENT_VIOLATION,
				APP_DISABLE_EQUIPMENT_VIOLATION,
				APP_PREASSIGNED_WORKFORCE_VIOLATION,
				APP_PREASSIGNED_TIME_VIOLATION,
				APP_ACTUAL_TIME_VIOLATION,
				APP_ACTUAL_WORKFORCE_VIOLATION,
				APP_PROJECT_TIME_WINDOW_VIOLATION,
				APP_MODULE_TIME_WINDOW_VIOLATION, 
				APP_TASK_TIME_WINDOW_VIOLATION };
		return violationTables;
	}

	/**
	 * Utility method listing all violation tables of the catalog.
	 * 
	 * @param schemaCatalog
	 * @return the ids of the tables named app.*Violation
	 */
	protected String[] getViolationTables(IloSchemaCatalog schemaCatalog) {
		ArrayList<String> violationTables = new ArrayList<String>();
		for (IloSchema schema : schemaCatalog.getTableSchemas()) {
			if (schema.getId().startsWith(VIOLATION_PREFFIX)
					&& schema.getId().endsWith(VIOLATION_SUFFIX)) {
				violationTables.add(schema.getId());
			}
		}

		return violationTables.toArray(new String[violationTables.size()]);
	}

	/*
	 * The user needs to set the opl dump file in the tables; a relative
	 * path is resolved against the ODM application directory.
	 */
	protected void prepareOptimParameters(IloScenario scenario) {
		IloTable optimParametersTable = scenario
				.getTable(APP_OPTIM_PARAMETERS);
		Collection<IloRow> optimParametersRows = optimParametersTable.getRows();
		// Nothing is updated unless there is exactly one parameter row, including the last run
		// start date that logSolveAction later reads.
		if (optimParametersRows.size() == 1) {
			IloRow optimParameters = optimParametersRows.iterator().next();
			String oplFileName = optimParameters
					.getStringValue(OPL_DUMP_DATA_FILE);
			// Surrounding whitespace is trimmed in the stored value even in server context, where
			// the path is not resolved.
			if (oplFileName != null && !(oplFileName.trim().equals(oplFileName))) {
					optimParameters.setStringValue(OPL_DUMP_DATA_FILE, oplFileName.trim());
			}
			// Only outside a server context is a relative dump path made absolute, against the
			// application directory; absolute paths are kept as given.
			if (!this.getApplicationContext().isServerContext()) {
				if (oplFileName != null && !oplFileName.trim().isEmpty()) {
					oplFileName = oplFileName.trim();
					File baseFile = new File(oplFileName);
					if (!baseFile.isAbsolute()) {
					IloDataService svc = 
						(IloDataService) this.getApplicationContext().getService(IloDataService.class );
					// Getting the application directory needs the internal data service class; the
					// cast fails if the registered service is another implementation.
					File odmAppDir = ((ilog.odm.datasvc.internal.IloDataService) svc)
					.getOdmAppDir();
					File updatedFile = new File(odmAppDir, oplFileName);
					optimParameters.setStringValue(OPL_DUMP_DATA_FILE, updatedFile.getAbsolutePath());
					}
				}
			}

			// The timestamp is taken during preprocessing, so the logged start covers mapping and
			// solve time.
			optimParameters.setTimestampValue(LAST_RUN_START_DATE,
					new Date());
		}

	}

	/**
	 * Invoked automatically by preprocessing prior to optimization.
	 * 
	 * @param scenario
	 */
	protected void prepareDateSupportTable(IloScenario scenario) {
		// get project planning start date
		IloTable projectPlanningParametersTable = scenario
				.getTable(APP_PROJECT_PLANNING_PARAMETERS);
		// The first row is used and at least one is required; an empty planning parameters table
		// throws before the solve.
		IloRow projectPlanningParametersRow = projectPlanningParametersTable
				.getRows().iterator().next();
		Date startDate = projectPlanningParametersRow
				.getTimestampValue(START_DATE);
		double timeUnit = projectPlanningParametersRow
				.getDoubleValue(TIME_UNIT);

		// get APP_DATES_SUPPORT_PARAMETERS
		IloTable datesSupportParametersTable = scenario
				.getTable(APP_DATES_SUPPORT_PARAMETERS);
		Collection<IloRow> rows = datesSupportParametersTable.getRows();
		IloRow datesSupportRow = null;
		// The single date support row is created on first use and reused afterwards; extra rows
		// are ignored.
		if (rows.size() == 0) {
			datesSupportRow = datesSupportParametersTable.makeNewRow();
			datesSupportParametersTable.addRow(datesSupportRow);
		} else {
			datesSupportRow = rows.iterator().next();
		}

		datesSupportRow.setTimestampValue("timestampReference", startDate);
		// The time unit is scaled by 1000 and truncated to int, so a unit of 1.5 gives 1500 and
		// 0.0004 gives 0. The same increment is used for timestamps, dates and times.
		datesSupportRow.setIntValue("timestampIncrementValue",
				(int) (timeUnit * 1000));
		// Date and time references are fixed at epoch zero; only the timestamp reference follows
		// the project start date.
		datesSupportRow.setDateValue("dateReference", new java.sql.Date(0L));
		datesSupportRow.setIntValue("dateIncrementValue",
				(int) (timeUnit * 1000));
		datesSupportRow.setTimeValue("timeReference", new Time(0L));
		datesSupportRow.setIntValue("timeIncrementValue",
				(int) (timeUnit * 1000));
	}

	/**
	 * Perform calendar inference for the COPS case.
	 * @param scenario
	 */
	protected void prepareComputedCalendarTable(IloScenario scenario) {

		// populate computed resource availability on the plan horizon
		CPSResourceCalendarExtractor calExtract = CPSResourceCalendarExtractor
				.getNewExtractionOnPlanHorizon(scenario);
		// Resource availability is computed on the plan horizon, which needs the planning
		// parameters set above.
		calExtract.populateAllResourceAvailabilityOnHorizon(scenario);

	}

	/**
	 * Operation interception for check data.
	 * 
	 * @param service
	 */
	protected void registerCustomDataCheck(IloService service) {
		((IloDataService) service).registerServiceHook(IloCheckData.class,
				new DeferredCheckData() {
					/**
					 * Modified check data hook. This gets called for all
					 * checkdata calls - the check is skipped when called from
					 * an optimization, unless checkDataBeforeSolve is set in
					 * the OptimizationParameters table.
					 */
					@Override
					public boolean invoke(IloCheckData.Parameters params)
							throws IloDataException {

						IloScenario scenario = params.getScenario();
						IloTable optimParametersTable = scenario
								.getTable(APP_OPTIM_PARAMETERS);
						Collection<IloRow> optimParametersRows = optimParametersTable
								.getRows();

						// diagnose call stack - kind of ugly.
						StackTraceElement[] stackTraceElements = Thread
								.currentThread().getStackTrace();
						boolean checkFromSolve = false;
						// Any frame whose method name contains "optimiz", in any case, marks the
						// check as coming from a solve. Renaming such a method, or adding an
						// unrelated one with that text, changes which checks are skipped.
						for (StackTraceElement stackElement : stackTraceElements) {
							if (stackElement.getMethodName().toLowerCase()
									.contains("optimiz")) {
								checkFromSolve = true;
								break;
							}
						}

						// With zero or several parameter rows the flag is not read and the default
						// check always runs.
						if (optimParametersRows.size() == 1) {
							IloRow parameters = optimParametersRows.iterator()
									.next();

							try {
								Serializable checkDataBeforeSolve = parameters
										.getValue(CHECK_DATA_BEFORE_SOLVE);
								// A missing flag is written back as false, so later reads see an
								// explicit value. The local still holds null, which the test below
								// treats the same as false.
								if (checkDataBeforeSolve == null)
									parameters.setBooleanValue(
											CHECK_DATA_BEFORE_SOLVE, false);
								// Skip the default check only when called from an optimization and
								// the flag is not exactly Boolean.TRUE; the test is by reference,
								// so a distinct Boolean object holding true still skips. Returning
								// true reports the data as checked without running it.
								if (checkFromSolve
										&& checkDataBeforeSolve != Boolean.TRUE)
									return true;
							} catch (IllegalArgumentException e) {
								// ignored: fall through to the default check
							}
						}
						// call data
						return super.invoke(params);
					}
				});
	}
	
	public interface SolveNotification extends EventListener {
		public void solved(IloScenario scenario);
	}
}
