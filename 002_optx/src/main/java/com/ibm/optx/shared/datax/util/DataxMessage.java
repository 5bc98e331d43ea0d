/*
 * Holds the resource keys for the datax screens, message boxes and exception texts, and turns them
 * into localized text through MessageHandler once this class's resource bundle is registered. The
 * static initializer adds the bundle when the class is initialized. getMessage forwards a key and
 * its arguments to MessageHandler.getLocalizedText. The factory methods wrap that text in a
 * DataxException or DataxRuntimeException, optionally chaining a cause. The two mapping-message
 * builders at the end write English text directly and do not use the bundle.
 */
package com.ibm.optx.shared.datax.util;

import com.ibm.optx.shared.utils.MessageHandler;

import java.sql.SQLException;

/**
 * Everything here is static; callers use the constants as keys and the methods as helpers, and no
 * instance state is kept.
 */
public class DataxMessage {

	/**
	 * Name handed to MessageHandler.addMessageBundle in the static initializer; every key below
	 * needs a text in the bundle registered under this name, or the lookup in getMessage cannot
	 * resolve it.
	 */
	public static final String BUNDLE_NAME = "optx_shared_datax_msg"; 

	/**
	 * Keys for the main window title and the action labels. Each constant in this class is a
	 * compile-time String constant, so the compiler copies its value into any code that reads it,
	 * and reading one never triggers the static initializer that registers the bundle.
	 */
	public static final String DATAX_UI_TITLE = "com.ibm.optx.shared.datax.ui.title";
	public static final String DATAX_UI_TITLE_WITH_NAME = "com.ibm.optx.shared.datax.ui.title.withname";
	public static final String ACTION_MENU_MAIN = "com.ibm.optx.shared.datax.ui.action.main";
	public static final String ACTION_REQUEST_JOB = "com.ibm.optx.shared.datax.ui.action.requestJob";
	public static final String ACTION_MANAGE_JOBS = "com.ibm.optx.shared.datax.ui.action.manageJobs";
	public static final String ACTION_MANAGE_DATASETS = "com.ibm.optx.shared.datax.ui.action.manageDatasets";
	public static final String ACTION_EXIT = "com.ibm.optx.shared.datax.ui.action.exit";
	public static final String ACTION_LOGIN = "com.ibm.optx.shared.datax.ui.action.login";
	public static final String ACTION_EXECUTE = "com.ibm.optx.shared.datax.ui.action.execute";
	public static final String ACTION_REFRESH_JOBS = "com.ibm.optx.shared.datax.ui.action.refreshJobs";
	public static final String ACTION_CANCEL_JOBS = "com.ibm.optx.shared.datax.ui.action.cancelJobs";
	public static final String ACTION_DELETE_JOBS = "com.ibm.optx.shared.datax.ui.action.deleteJobs";
	public static final String ACTION_REGISTER = "com.ibm.optx.shared.datax.ui.action.register";
	public static final String ACTION_CANCEL = "com.ibm.optx.shared.datax.ui.action.cancel";
	public static final String ACTION_REFRESH_DATASET = "com.ibm.optx.shared.datax.ui.action.refreshDatasets";
	public static final String ACTION_DELETE_DATASET = "com.ibm.optx.shared.datax.ui.action.deleteDatasets";
	
	/**
	 * Yes and no cell values, then column headers for the job, dataset and parameter tables.
	 */
	public static final String TABLE_VALUE_YES = "com.ibm.optx.shared.datax.ui.table.value.yes";
	public static final String TABLE_VALUE_NO = "com.ibm.optx.shared.datax.ui.table.value.no";
	public static final String TABLE_JOB_HD_ID = "com.ibm.optx.shared.datax.ui.table.jobs.header.id";
	public static final String TABLE_JOB_HD_TYPE = "com.ibm.optx.shared.datax.ui.table.jobs.header.type";
	public static final String TABLE_JOB_HD_SCENARIO = "com.ibm.optx.shared.datax.ui.table.jobs.header.scenario";
	public static final String TABLE_JOB_HD_STATUS = "com.ibm.optx.shared.datax.ui.table.jobs.header.status";
	public static final String TABLE_JOB_HD_START_TIME = "com.ibm.optx.shared.datax.ui.table.jobs.header.startTime";
	public static final String TABLE_JOB_HD_UPDATE_TIME = "com.ibm.optx.shared.datax.ui.table.jobs.header.updateTime";
	public static final String TABLE_JOB_HD_REQUESTER = "com.ibm.optx.shared.datax.ui.table.jobs.header.requester";
	public static final String TABLE_JOB_HD_COMMENT = "com.ibm.optx.shared.datax.ui.table.jobs.header.comment";
	public static final String TABLE_DATASET_HD_NAME = "com.ibm.optx.shared.datax.ui.table.datasets.header.name";
	public static final String TABLE_DATASET_HD_CANCELLED = "com.ibm.optx.shared.datax.ui.table.datasets.header.cancelled";
	public static final String TABLE_DATASET_HD_IN_DB = "com.ibm.optx.shared.datax.ui.table.datasets.header.indb";
	public static final String TABLE_DATASET_HD_UPDATE_TIME = "com.ibm.optx.shared.datax.ui.table.datasets.header.updateTime";
	public static final String TABLE_PARAM_HD_NAME = "com.ibm.optx.shared.datax.ui.table.param.header.name";
	public static final String TABLE_PARAM_HD_VALUE
	 = "com.ibm.optx.shared.datax.ui.table.param.header.value";
	
	/**
	 * Labels for the login form and the job request form.
	 */
	public static final String FORM_LABEL_USER_ID = "com.ibm.optx.shared.datax.ui.form.label.userid";
	public static final String FORM_LABEL_PASSWORD = "com.ibm.optx.shared.datax.ui.form.label.password";
	public static final String FORM_LABEL_JOB = "com.ibm.optx.shared.datax.ui.form.label.job";
	public static final String FORM_LABEL_JOB_DESC = "com.ibm.optx.shared.datax.ui.form.label.jobDescription";
	public static final String FORM_LABEL_SCENARIO = "com.ibm.optx.shared.datax.ui.form.label.scenario";
	public static final String FORM_LABEL_JOB_PARAM = "com.ibm.optx.shared.datax.ui.form.label.jobParameters";

	/**
	 * Titles and body texts for message boxes; like every key, they are only turned into text by
	 * getMessage or MessageHandler.
	 */
	public static final String MSG_TITLE_CONFIRM = "com.ibm.optx.shared.datax.ui.msgbox.title.confirm";
	public static final String MSG_TITLE_ERROR = "com.ibm.optx.shared.datax.ui.msgbox.title.error";
	public static final String MSG_REFRESH = "com.ibm.optx.shared.datax.ui.msgbox.content.refresh";
	public static final String MSG_CONNECT_FAIL = "com.ibm.optx.shared.datax.ui.msgbox.content.connect.fail";
	public static final String MSG_DATASET_DEL_CONFIRM = "com.ibm.optx.shared.datax.ui.msgbox.content.dataset.delete.confirm";
	public static final String MSG_DATASET_DEL_FAIL = "com.ibm.optx.shared.datax.ui.msgbox.content.dataset.delete.fail";
	public static final String MSG_LOGIN_FAIL = "com.ibm.optx.shared.datax.ui.msgbox.content.login.fail";
	public static final String MSG_LOGOUT_CONFIRM = "com.ibm.optx.shared.datax.ui.msgbox.content.logout.confirm";
	public static final String MSG_JOB_REGISTER_SUCCESS = "com.ibm.optx.shared.datax.ui.msgbox.content.job.register.success";
	public static final String MSG_JOB_REGISTER_FAIL = "com.ibm.optx.shared.datax.ui.msgbox.content.job.register.fail";
	public static final String MSG_JOB_CANCEL_CONFIRM = "com.ibm.optx.shared.datax.ui.msgbox.content.job.cancel.confirm";
	public static final String MSG_JOB_DELETE_CONFIRM = "com.ibm.optx.shared.datax.ui.msgbox.content.job.delete.confirm";
	public static final String MSG_JOB_DELETE_FAIL = "com.ibm.optx.shared.datax.ui.msgbox.content.job.delete.fail";

	/**
	 * Texts for failures while starting the job manager or the datax service, or while locating
	 * its configuration directory.
	 */
	public static final String MSG_JOB_MGR_START_FAIL = "com.ibm.optx.shared.datax.ui.msgbox.content.job.manager.start.fail";
	public static final String MSG_DATAX_START_FAIL = "com.ibm.optx.shared.datax.ui.msgbox.content.datax.service.fail";
	public static final String MSG_DATAX_CONFIG_DIR_FAIL = "com.ibm.optx.shared.datax.ui.msgbox.content.datax.configdir.fail";
	public static final String MSG_DATAX_CONFIG_DIR_PARAM_MISSING = "com.ibm.optx.shared.datax.ui.msgbox.content.datax.configdir.param.missing";
	public static final String MSG_DATAX_BAD_TASKNAME = "com.ibm.optx.shared.datax.ui.msgbox.content.datax.bad.taskname";
	
	/**
	 * Keys from here on are mostly used as exception texts and are meant to be passed to the
	 * Create factory methods below, which format them and wrap the result.
	 */
	public static final String EXC_DAO_NOT_INIT = "com.ibm.optx.shared.datax.exception.jobdao.not.initialized";
	public static final String EXC_SCENARIO_LOCKED = "com.ibm.optx.shared.datax.exception.job.register.scenario.locked";
	
	public static final String EXC_JOB_TASK_ENDED = "com.ibm.optx.shared.datax.exception.job.task.ended";
	public static final String MSG_JOB_TASK_CONNECT= "com.ibm.optx.shared.datax.job.connect";
	public static final String MSG_JOB_TASK_WAIT= "com.ibm.optx.shared.datax.job.wait";
	public static final String EXC_JOB_TASK_SETUP = "com.ibm.optx.shared.datax.exception.job.task.setup";
	public static final String EXC_SCENARIO_NOT_FOUND = "com.ibm.optx.shared.datax.exception.scenario.cannot.find";
	public static final String EXC_SCENARIO_LOCKED_BY = "com.ibm.optx.shared.datax.exception.job.scenario.locked.by";
	public static final String EXC_SCENARIO_CANNOT_LOCK = "com.ibm.optx.shared.datax.exception.job.register.scenario.not.lockable";
	public static final String EXC_SCENARIO_LOCK_TRANSFER = "com.ibm.optx.shared.datax.exception.job.register.scenario.lock.tranfer";
	public static final String EXC_SCENARIO_LOCK_SCHEME = "com.ibm.optx.shared.datax.exception.job.register.scenario.lock.scheme";

	public static final String EXC_ODMAPP_NOT_FOUND = "com.ibm.optx.shared.datax.exception.odmapp.not.found";
	public static final String EXC_DATAX_INTERNAL = "com.ibm.optx.shared.datax.exception.internal";
	public static final String EXC_ODM_TABLE_NOT_FOUND ="com.ibm.optx.shared.datax.odm.table.not.found";
	public static final String EXC_ODM_TABLE_CANNOT_READ ="com.ibm.optx.shared.datax.odm.table.cannot.read";
	public static final String EXC_ODM_SCENARIO_CANNOT_SAVE ="com.ibm.optx.shared.datax.odm.scenario.cannot.save";
	public static final String EXC_ODM_SCENARIO_NOT_PARAM ="com.ibm.optx.shared.datax.odm.scenario.not.param";
	public static final String EXC_ODM_WORKER_INIT_FAIL ="com.ibm.optx.shared.datax.odm.worker.init.fail";
	public static final String EXC_ODM_WORKER_INITJOB_FAIL ="com.ibm.optx.shared.datax.odm.worker.initjob.fail";
	public static final String EXC_ODM_SCENARIO_CANNOT_CREATE = "com.ibm.optx.shared.datax.exception.scenario.cannot.open.create";
	public static final String MSG_DATAX_JOB_INIT_ATTEMPT = "com.ibm.optx.shared.datax.warning.job.initialization.attempt";
	public static final String EXC_DATAX_JOB_FAILED ="com.ibm.optx.shared.datax.exception.job.failed";
	public static final String EXC_DATAX_JOB_INIT_FAIL ="com.ibm.optx.shared.datax.exception.job.initialization.failed";
	public static final String EXC_SCENARIO_LOCKED_EXCLUSIVE = "com.ibm.optx.shared.datax.exception.scenario.lock.exclusive";
	public static final String EXC_DATAX_JOB_NO_DB = "com.ibm.optx.shared.datax.exception.job.no.db.connection";
	public static final String EXC_DATAX_CONFING_FILE_FAIL = "com.ibm.optx.shared.datax.exception.datax.config.file.fail";
	public static final String EXC_DATAX_REQUEST_INIT_FAIL = "com.ibm.optx.shared.datax.exception.job.request.init";
	public static final String EXC_DATAX_JOB_DECL_COLUMN="com.ibm.optx.shared.datax.exception.job.declaration.column";
	public static final String EXC_DATAX_JOB_DECL_NOT_DECLARED="com.ibm.optx.shared.datax.exception.job.declaration.not.declared";
	public static final String EXC_DATAX_JOB_DECL_PARAM_MATCH="com.ibm.optx.shared.datax.exception.job.declaration.param.match";
	public static final String EXC_DATAX_JOB_DECL_READING = "com.ibm.optx.shared.datax.exception.job.declaration.reading";
	public static final String EXC_DATAX_JOB_CONNECTION_FAIL = "com.ibm.optx.shared.datax.exception.datax.connection.fail";
	public static final String EXC_DATAX_JOB_PROCESSOR_SING_FAIL = "com.ibm.optx.shared.datax.exception.job.singleton.fail";
	public static final String EXC_SPSS_EXECUTABLE_NOT_FOUND = "com.ibm.optx.shared.datax.exception.spss.ExecutableNotFound";
	public static final String EXC_SPSS_STREAM_NOT_FOUND = "com.ibm.optx.shared.datax.exception.spss.StreamNotFound";
	public static final String EXC_SPSS_NOT_ODM_TABLE = "com.ibm.optx.shared.datax.exception.spss.NotOdmTable";
	public static final String EXC_SPSS_NOT_ODM_PARAMETER_TABLE = "com.ibm.optx.shared.datax.exception.spss.NotOdmParameterTable";
	public static final String EXC_DATAX_JOB_REQUEST_FAIL = "com.ibm.optx.shared.datax.exception.job.request.fail";
	public static final String EXC_DATAX_JOB_PARAM_UNDEF = "com.ibm.optx.shared.datax.exception.job.param.undef";
	public static final String EXC_DATAX_JOB_PARAM_OUTOFRANGE = "com.ibm.optx.shared.datax.exception.job.param.out.of.range";
	public static final String EXC_DATAX_JOB_PARAM_NUMBER = "com.ibm.optx.shared.datax.exception.job.param.number";
	public static final String EXC_DATAX_JOB_PARAM_LOAD = "com.ibm.optx.shared.datax.exception.job.param.load";
	public static final String EXC_DATAX_JOB_RESULTSET_NOT_PREPARED = "com.ibm.optx.shared.datax.exception.job.resultset.not.prepared";
	public static final String EXC_DATAX_JOB_NOT_WORKER = "com.ibm.optx.shared.datax.exception.job.not.worker";
	public static final String EXC_DATAX_JOB_WORKER_NOT_FOUND = "com.ibm.optx.shared.datax.exception.job.worker.not.found";
	public static final String EXC_DATAX_JOB_WORKER_CONSTRUCTOR = "com.ibm.optx.shared.datax.exception.job.worker.constructor";
	public static final String EXC_DATAX_JOB_WORKER_INSTANTIATE = "com.ibm.optx.shared.datax.exception.job.worker.instantiate";
	public static final String EXC_DATAX_PUSH_TABLE_SIZE = "com.ibm.optx.shared.datax.exception.job.push.table.size";
	public static final String EXC_DATAX_DATASET_NOT_DEFINED = "com.ibm.optx.shared.datax.exception.job.dataset.not.defined";
	public static final String EXC_DATAX_CONFIG_INTERNAL = "com.ibm.optx.shared.datax.exception.config.internal";
	public static final String EXC_DATAX_SQL_INTERNAL = "com.ibm.optx.shared.datax.exception.sql.internal";

	
	static {
		// Runs once, on the first call to a method of this class. Keys used directly with
		// MessageHandler resolve from this bundle only after that has happened.
		MessageHandler.addMessageBundle(BUNDLE_NAME);
	}

	/**
	 * Every key lookup in this class goes through here. The varargs array is handed unchanged to
	 * MessageHandler.getLocalizedText as the formatting arguments for the keyed text; with no args
	 * an empty array is passed.
	 */
	public static final String getMessage(String key, Object... args) {
		return MessageHandler.getLocalizedText(key, args);
	}


	
	/**
	 * Get a message from key and format it with <code>extra_info</code>
	 */
	public static DataxException CreateDataxException(String key, String extra_info) {
		// The message is formatted with extra_info as its single argument, and the result is a
		// checked exception, so callers must declare or catch it.
		return new DataxException(getMessage(key, extra_info));
	}

	/**
	 * Get a message from key and format it with <code>extra_info</code>
	 */
	public static DataxRuntimeException CreateDataxRunTimeException(String key, String extra_info) {
		// Same lookup as the checked variant, but the returned exception is unchecked, so it can
		// be thrown from methods that declare no exceptions.
		return new DataxRuntimeException(getMessage(key, extra_info));
	}
	/**
	 * Despite the overload name this returns an unchecked DataxRuntimeException; it formats key
	 * with extra_info and keeps cause as the chained cause.
	 */
	public static DataxRuntimeException CreateDataxException(String key, String extra_info, Exception cause) {
		return new DataxRuntimeException(getMessage(key, extra_info), cause);
	}

	
	public static DataxException CreateDataxException(String key, SQLException cause) {
		// The SQLException's own message becomes the single format argument and the exception
		// itself the cause. cause must not be null, because its message is read before the
		// exception is built.
		return new DataxException(getMessage(key, cause.getMessage()), cause);
	}
	
	/**
	 * Builds the message for an ambiguous table mapping in a job definition.
	 * @param jobName 
	 * @param kind kind of the worker table
	 * @param dataxTable
	 * @param workerTable defaults to dataxTable when null
	 * @param load true for a load mapping, false for an extract mapping
	 */
	public static String CreateAmbiguousMappingMessage(String jobName, String kind, String dataxTable, String workerTable, boolean load) {
		// The text is assembled in English here rather than fetched from the bundle, so it is not
		// localized.
		StringBuilder buf = new StringBuilder();
		// A null workerTable falls back to dataxTable. Example: job "nightly", kind "input",
		// dataxTable "ORDERS", workerTable null, load true gives: Ambiguous mappings for datax
		// table 'ORDERS' to load 'input' table 'ORDERS' in definition of job 'nightly'.
		if(workerTable==null) workerTable = dataxTable;
		// load selects the wording: "load '" when true, "extract '" when false. The kind is then
		// closed by its own quote.
		buf.append("Ambiguous mappings for datax table '").append(dataxTable).append("' to ").append(load?"load '":"extract '").append(kind).append("' table ");
		// The quoted worker table is written, and the hint below left out, whenever workerTable is
		// non-null. After the fallback above, both null checks take the other branch only when
		// dataxTable was null as well.
		if (workerTable != null) {
			buf.append('\'').append(workerTable).append('\'');
		}
		// This sentence ends with a period, so the optional hint is appended after a space.
		buf.append(" in definition of job '").append(jobName).append("'.");
		if (workerTable == null) {
			buf.append(" Hint : specify attribute workerTable to disambiguate.");
		}
		return buf.toString();
	}

	public static String CreateMissingMappingMessage(String jobName, String kind, String dataxTable, String workerTable, boolean load) {
		StringBuilder buf = new StringBuilder();

		// Same fallback as in the ambiguous case, but the worker table is always quoted. If both
		// tables are null, StringBuilder writes the text null between the quotes.
		if(workerTable==null) workerTable = dataxTable;
		// Example: job "nightly", kind "output", dataxTable "ORDERS", workerTable null, load false
		// gives: Missing mapping for datax table 'ORDERS' to extract 'output' table 'ORDERS' in
		// definition of job 'nightly'.
		buf.append("Missing mapping for datax table '").append(dataxTable).append("' to ").append(load?"load '":"extract '").append(kind).append("' table '").append(workerTable).append("' in definition of job '").append(jobName).append("'.");
		return buf.toString();
	}


}
