/*
 * Collects the fixed strings shared by the SPSS Modeler extension: the environment variable and
 * file names SpssModConfig uses to find the batch executable, a logger name, and keys that callers
 * pass with an argument array to MessageHandler.getLocalizedText to build logged messages. No
 * state is kept here; each caller decides the count and order of a key's arguments, so the message
 * text must match the arrays those callers pass.
 */
package com.ibm.optx.shared.spss.mod;

// Collect tags, parameters etc ...
public class SpssModConstants {
	
	/*
	 * Parameters
	 */
	// Environment variable
	public static final String HOME_ENV = "SPSS_MODELERB_HOME";
	
	// Logger to report problem while running an external analytic process (separated from ODM trace)
	public static final String SPSS_MOD_LOG = "SPSS Modeler log";
	
	// Relative defnition of the executable directory from the modeler batch home (on Windows)
	public static final String EXE_DIR = "bin";
	/**
	 * Joined as home/EXE_DIR/EXE_DEFAULT only when no executable property is set; if the resulting
	 * file does not exist, BAD_EXE is logged with its absolute path.
	 */
	public static final String EXE_DEFAULT = "clemb.exe";
	
	// Parameter on the modeler batch command (any parameter prepended with P)
	public static final String CMD_PARAM_PREFIX = "-P";
	
	/*
	 * Messages keys
	 */
	// File management
	public static final String FILE_NOT_FOUND ="optx.shared.spss.mod.FileNotFound";
	public static final String DIR_NOT_FOUND ="optx.shared.spss.mod.DirNotFound";
	
	/**
	 * Logged with no arguments when neither the home property nor the HOME_ENV variable gives a
	 * value.
	 */
	public static final String NO_HOME = "optx.shared.spss.mod.NoHome";
	/**
	 * getModbHome passes no argument while getExecutablePath passes the home directory, so the
	 * message text must read correctly either way.
	 */
	public static final String BAD_HOME = "optx.shared.spss.mod.BadHome";
	public static final String BAD_EXE = "optx.shared.spss.mod.BadExe";

	// working directory
	public static final String NO_WORKDIR = "optx.shared.spss.mod.NoWorkDir";
	/**
	 * Takes the configured workdir property string as its single argument; logged when that path
	 * exists but is not a directory or lacks execute permission.
	 */
	public static final String BAD_WORKDIR = "optx.shared.spss.mod.BadWorkDir";
	public static final String WORKDIR_CANNOT_CREATE = "optx.shared.spss.mod.WorkDirCannotCreate";
	public static final String WORKDIR_COLLISION = "optx.shared.spss.mod.WorkDirCollision";
	public static final String WORKDIR_UNDEFINED = "optx.shared.spss.mod.WorkDirCollision";

		
	// Creation
	public static final String CUSTOM_TASK_NO_NAME = "optx.shared.spss.mod.task.NoName";
	
	// Mapping file
	public static final String MAPPING_DEF_ERROR ="optx.shared.spss.mod.MappingDefError";
	public static final String UNEXPECTED_ROOT_TAG = "optx.shared.spss.mod.MappingUnexpectedRootTag";
	public static final String UNEXPECTED_TAG = "optx.shared.spss.mod.MappingUnexpectedTag";
	public static final String UNEXPECTED_ATTR = "optx.shared.spss.mod.MappingUnexpectedAttr";
	public static final String MISSING_ATTR = "optx.shared.spss.mod.MappingMissingAttr";
	public static final String UNEXPECTED_ATTR_VALUE = "optx.shared.spss.mod.MappingBadAttrValue";
	/**
	 * Argument: the table name; logged by OdmTableMapping when the scenario lookup throws
	 * IloRuntimeDataException.
	 */
	public static final String UNDEFINED_ODM_TABLE = "optx.shared.spss.mod.UndefinedOdmTable";
	public static final String NOT_ODM_PARAMETER_TABLE = "optx.shared.spss.mod.NotOdmParameterTable";
	/**
	 * Arguments: table name, then the ODM column name absent from the schema; one message per
	 * missing column, after which the whole column mapping is dropped.
	 */
	public static final String UNDEFINED_ODM_COLUMN = "optx.shared.spss.mod.UndefinedOdmColumn";
	public static final String UNDEFINED_ODM_VALUE = "optx.shared.spss.mod.UndefinedOdmValue";
	

	// CSV files
	public static final String OPEN_FILE_ERROR = "optx.shared.spss.mod.OpenFileError";
	public static final String CREATE_FILE_ERROR = "optx.shared.spss.mod.CreateFileError";
	public static final String WRITE_FILE_ERROR = "optx.shared.spss.mod.WriteFileError";
	public static final String READ_FILE_ERROR = "optx.shared.spss.mod.ReadFileError";
	public static final String CVS_LINE_MISMATCH = "optx.shared.spss.mod.CsvLineMistmach";
	public static final String CSV_MAPPING_INCOMPLETE = "optx.shared.spss.mod.CsvColMappingIncomplete";
	/**
	 * Arguments: table name, then the expected CSV header missing from the file; logged once per
	 * missing header before the mapping is rejected.
	 */
	public static final String CSV_MAPPING_ERROR = "optx.shared.spss.mod.CsvColMappingError";
	public static final String UNSUPPORTED_ODM_TYPE = "optx.shared.spss.mod.UnsupportedOdmType";
	
	
	// Custom Task handler
	public static final String CUSTOM_TASK_CONFIG_ERROR = 	"optx.shared.spss.mod.CustomTaskConfigError";
	public static final String CUSTOM_TASK_HANDLER_NO_TASKNAME = "optx.shared.spss.mod.CustomTaskHandlerNoTaskName";
	public static final String CUSTOM_TASK_STARTED = "optx.shared.spss.mod.CustomTaskStarted";
	public static final String CUSTOM_TASK_COMPLETED = "optx.shared.spss.mod.CustomTaskCompleted";
	public static final String CUSTOM_TASK_INTERRUPTED = "optx.shared.spss.mod.CustomTaskInterrupted";
	public static final String CUSTOM_TASK_EXECUTION_ERROR = "optx.shared.spss.mod.CustomTaskExecutonError";
	public static final String CUSTOM_TASK_NEED_SAVE = "optx.shared.spss.mod.CustomTaskNeedSave";


	// Import of columns
	public static final String MISSING_IMPORT_ODM_KEY_MAPPING ="optx.shared.spss.mod.MissingImportOdmKeyMapping";
	public static final String MISSING_CSV_HEADER ="optx.shared.spss.mod.MissingCsvHeader";
	
}
