package com.ibm.optx.shared.utils.xls;

import com.ibm.optx.shared.utils.InternalProperties;
import com.ibm.optx.shared.utils.format.DoubleDateFormat;

import ilog.odm.datasvc.IloColumn;
import ilog.odm.datasvc.IloDataService;
import ilog.odm.datasvc.IloDataServiceContext;
import ilog.odm.datasvc.IloDataType;
import ilog.odm.datasvc.IloForeignKey;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloScenarioUpdater;
import ilog.odm.datasvc.IloSchema;
import ilog.odm.datasvc.IloTable;
import ilog.odm.datasvc.IloTemplateInstance;
import ilog.odm.dom.impl.resource.IloDomURIUtils;
import ilog.odm.utils.IloDateUtils;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

public abstract class AbstractExcelScenarioUpdater implements IloScenarioUpdater {

    protected File excelFile;

    protected String excelFileName;

    protected Logger log = Logger.getLogger(this.getClass().getName());



    /*
     * ====================================================================================================== Loading information about data loaded
     * ======================================================================================================
     */

	private long loadedRows = 0;
	private long loadedTables = 0;
    public long getLoadedRows() {
        return loadedRows;
    }

    public long getLoadedTables() {
        return loadedTables;
    }

    private Properties initArgs = null;

    public AbstractExcelScenarioUpdater(Properties initArgs) {
        this.initArgs = initArgs;
    }

    /*
     * ====================================================================================================== Logging
     * ======================================================================================================
     */

    /**
     * 
     * @param mess
     * @param cause
     * @throws Exception
     */
    protected void logSevere(String mess, Exception cause) throws Exception {
        if (mess == null) {
            mess = "";
        }
        if (cause != null) {
            log.log(Level.SEVERE, mess, cause);
        } else {
            log.log(Level.SEVERE, mess);
        }
        if (failOnError) {
            if ((cause != null) && mess.isEmpty()) {
                throw cause;
            }
            // With failOnError set, a message-less cause is rethrown as is; otherwise the message
            // is wrapped into a new exception, which requires a non-null cause at this point.
            throw new Exception("Error: Excel loading failed: " + mess + " \n" + cause.toString(), cause);
        }
    }

    protected void logSevere(Exception cause) throws Exception {
        logSevere(null, cause);
    }

    protected void logMsg(Level level, String mess, Exception cause) {

        // SEVERE goes through logSevere, but any exception it throws is swallowed here, so callers
        // of logMsg never fail on error even when failOnError is set.
        if (level.equals(Level.SEVERE)) {
            try {
                logSevere(mess, cause);
            } catch (Exception e1) {
                ;
            }
        } else if (level.equals(Level.WARNING)) {
            log.warning(mess);
        } else if (level.equals(Level.INFO)) {
            // INFO messages are raised to WARNING in debug mode and lowered to FINE in quiet mode;
            // debug mode takes precedence when both are set.
            if (debugLogging) {
                log.warning(mess);
            } else {
                if (quietLogging) {
                    log.fine(mess);
                } else {
                    log.info(mess);
                }
            }
        } else {
            log.log(level, mess);
        }
    }

    protected void logMsg(Level level, String mess) {
        logMsg(level, mess, null);
    }

    /*
     * ====================================================================================================== Getters / Setters
     * ======================================================================================================
     */
    /**
     * Get the currently loaded Excel file name
     * 
     * @return
     */
    public String getExcelFileName() {
        return excelFileName;
    }


    // id of the parameter table
    protected static final String PARAMETER_TABLE_ID = InternalProperties.getProperty("odmapp.parameter.table", true);

    // column name used for search in table
    protected static final String PRIMARYKEY_COLUMN_NAME = "autoId";

    // characters used by Decision Studio between ID or name of IloTemplateContextHelper table used for separation
    // in Excel sheet, we only use the '_' character
    protected static final String ODME_TABLENAME_SEP_CHAR = ":";
    protected static final String ODME_34_TABLENAME_SEP_CHAR = "_";
    protected static final String EXCEL_SHEETNAME_SEP_CHAR = "_";
    protected static final String EXCEL_SHEETNAME_SEP_CHAR2 = "_";

    // double '_' used in auto where we have two or more key columns
    protected static final String PRIMARYKEY_SEP_CHAR = "__";
	// (base) prefix of input from Excel/Decision Studio: all IloTemplateContextHelper table IDs contain this prefix
    protected static final String ODME_TABLENAME_PREFIX = "input.";
    protected static final String ODME_34_TABLENAME_PREFIX = "app.";

    /**
     * <pre>
     * PolymorphKey columns must be managed specifically, so we need to retrieve columns involved in PolymorphKey within Excel
     * 
     * for each sheet: map of column number vs Polymorphkey flag</pre>
     */
    protected ExcelTemplateProperties excelContext = new ExcelTemplateProperties();

    // flag used to be less verbose
    protected boolean quietLogging=false;

    private static final String CUSTOM_PROPERTY_QUIET_LOGGING = "excel.template.scenario.updater.quiet.logging";

    // flag used to throw exception on error
    protected boolean failOnError = true;

    private static final String CUSTOM_PROPERTY_FAIL_ON_ERROR = "excel.template.scenario.updater.fail.on.error";
	
	// flag used to be more verbose
    protected boolean debugLogging =false;
    
    private static final String CUSTOM_PROPERTY_DEBUG_LOGGING = "excel.template.scenario.updater.debug.logging";


    // custom property for the base (folder or file) path
    private static final String CUSTOM_PROPERTY_EXCEL_BASE_FOLDER = "excel.template.scenario.updater.base.folder";
    // initArgs key holding the default folder for the file dialog
    private static final String DEFAULT_FOLDER_PROPERTY = "defaultFolder";
    // custom property to check if all previous data should be removed on Update  
    private static final String EMPTY_SCENARIO_ON_UPDATE = "emptyScenario";

    // flag used to trim all the strings in the excel cells to be added to string columns
    protected boolean trimStrings =false;
	// custom property to enable trimming of strings
    private static final String CUSTOM_PROPERTY_TRIM_STRING = "excel.template.scenario.updater.trim.string";

    // calendar used to split date values into their fields
    private Calendar calendar = Calendar.getInstance();


    /*
     * ====================================================================================================== Helpers for name formatting in Excel format
     * ======================================================================================================
     */
     
    abstract protected boolean isClearTableBeforeAddRequested(IloTemplateInstance parameterInstance);

    /**
     * Remove known prefix
	 * @param odmTablename
	 * @return short name without prefix
	 */
	abstract protected String getShortTableName(String odmTablename);

    /**
     * Convert a table name into a sheet (ODME) name understood by Decision Studio.
     * 
	 * @param tableName
	 * @return
	 */
    abstract protected String tableNameToSheetName(String tableName);

    abstract protected String findMappedSheetName(String tableName, ExcelReader reader);
    
    static final String charSpace160 = String.valueOf((char) 160);
    /**
     * Remove useless tab and non-breakable spaces
     * @param value
     * @return
     */
    protected  String getFormattedString(String value) {
	  if (this.trimStrings&& value != null && !value.isEmpty()) {
		return value.replace(charSpace160, " ").replace("\t", " ").trim();
	  } 
	  return value ;
     }
     
	
    /**
     * Build a Polymorph Key value from a "[target_table_id]pk1,pk2,..." cell value
     * 
     * @param value
     * @return
     * @throws Exception
     */
    protected String getPolymorphKeyValue(final String value) throws Exception {
        // Expects "[target]pk1,pk2"; for example "[Plant]P1, 3" becomes target "app.Plant" with
        // key values "P1" and "3", which are then encoded into a fragment URI.
        String value0 = value.trim();
        final int bToID = value0.indexOf('[') + 1;
        final int bEnd = value0.indexOf(']');
        String base = null;
        // Fails when the opening bracket is missing (indexOf gives -1, so bToID is 0) or when the
        // closing bracket comes before it.
        if (bToID == 0 || bToID > bEnd) {
            final String message = "Invalid format for Polymorph Key value: " + value0
                    + " --> target table id must be specified between brackets: [target_table_id]";
            logMsg(Level.SEVERE, message);
            throw new NumberFormatException(
                    "Invalid format for Polymorph Key column value: " + value0 + " --> target table id must be specified between brackets: [target_table_id]");

        }

        base = value0.substring(bToID, bEnd);

        // The target id gets the application prefix unless the cell already carries it, so
        // "[app.Plant]" and "[Plant]" name the same table.
        if (!base.startsWith(ODME_34_TABLENAME_PREFIX)) {
            base = ODME_34_TABLENAME_PREFIX + base;
        }

        // BEWARE, values might contain commas.....
        String[] values = value0.substring(bEnd + 1).split(",");
        final Object[] values_ = new Object[values.length];
        for (int i = 0; i < values.length; i++) {
            values_[i] = values[i].trim();
        }
        final String uri = IloDomURIUtils.INSTANCE.encodeFragment(base, values_);
        if (uri == null) {
            final String message = "Invalid format for Polymorph Key value: " + value0
                    + " --> impossible to create Polymorph Key from PK column values";
            logMsg(Level.SEVERE, message);
            throw new NumberFormatException(
                    "Invalid format for Polymorph Key column value: " + value0 + " --> impossible to create Polymorph Key from PK column values");
        }

        return uri;
    }

    /**
     * Add a data value into a row
     * 
     * @param cType
     * @param cData
     * @param row
     * @param columnIndex
     * @throws RuntimeException
     *             if the col is being typed and the cData doesn't permit.
     */
    protected void addDataToRow(final IloDataType cType, final Object cData, final IloRow row, final int columnIndex, final boolean isPolymorphKey)
            throws Exception {


        // Null data, type or row, and a negative column index, are silently skipped, so the cell
        // keeps its previous value.
        if ((cData == null) || (cType == null) || (row == null) || (columnIndex < 0)) {
            return;
        } else {

            if (isPolymorphKey) {

                // Polymorph key columns only accept string cells in string columns; any other
                // combination raises an error.
                if ((cType == IloDataType.STRING) && (cData instanceof String)) {
                    row.setStringValue(columnIndex, getPolymorphKeyValue((String) cData));
                } else {
                    String message = "PolymorphKey column : type unmanaged " + cType.toString() + "  celldata type: " + cData.getClass().toString() + " "
                            + cData.toString();
                    logMsg(Level.SEVERE, message);
                    throw new NumberFormatException("PolymorphKey column : " + cData.getClass().getSimpleName() + "/" + cData.toString()
                            + " is invalid for unmanaged type " + cType.toString());
                }

            } else {

                if (cType == IloDataType.DOUBLE) {
                    double dateValD = 0;
                    if (cData instanceof Double) {
                        // A number in the sheet is read as Double, so integer and double columns
                        // both start from a Double value.
                        dateValD = ((Double) cData).doubleValue(); // Number (always) parsed as a Double by Apache
                    } else if ((cData instanceof String) && (!((String) cData).trim().isEmpty())) {
                        logMsg(Level.FINE, "string to double " + cData);
                        dateValD = Double.parseDouble((String) cData);
                    } else if (cData instanceof Date) {
                        // A date cell in a double column is stored through DoubleDateFormat rather
                        // than rejected.
                        dateValD = DoubleDateFormat.getDateToDouble((Date) cData);
                    } else if ((cData instanceof String) && ((String) cData).trim().isEmpty()) {
                        logMsg(Level.FINE, "empty string means 0 " + cData);
                        dateValD = 0;
                    } else {
                        String message = "unacceptable celldata type for Double, found: " + cData.getClass().toString() + " " + cData.toString();
                        logMsg(Level.SEVERE, message);
                        throw new NumberFormatException(cData.getClass().getSimpleName() + "/" + cData.toString() + " is invalid for type " + cType.toString());
                    }
                    row.setDoubleValue(columnIndex, dateValD);

                } else if (cType == IloDataType.INTEGER) {
                    if (cData instanceof Double) {
                        // intValue truncates toward zero, so 2.9 is stored as 2 and -2.9 as -2,
                        // with no rounding.
                        int value = ((Double) cData).intValue();
                        row.setIntValue(columnIndex, value);
                    } else if ((cData instanceof String) && (!((String) cData).trim().isEmpty())) {
                        // Unlike the Double branch, the string is parsed without trimming, so " 5"
                        // throws NumberFormatException.
                        int value = Integer.parseInt(((String) cData));
                        row.setIntValue(columnIndex, value);
                    } else if ((cData instanceof String) && (((String) cData).trim().isEmpty())) {
                        logMsg(Level.FINE, "empty string means 0 " + cData);
                        row.setIntValue(columnIndex, 0);
                    } else {
                        String message = "unacceptable celldata type for Integer, found: " + cData.getClass().toString() + " " + cData.toString();
                        logMsg(Level.SEVERE, message);
                        throw new NumberFormatException(cData.getClass().getSimpleName() + "/" + cData.toString() + " is invalid for type " + cType.toString());
                    }

                } else if (cType == IloDataType.STRING) {
                    if (cData instanceof Double) {
                        String value = ((Double) cData).toString();
                        // Drops the ".0" that Double.toString appends to whole numbers, so 42.0
                        // becomes "42" and 42.5 stays "42.5". Large values may still come out in
                        // exponent form such as "1.0E10", which ends in "E10" and is not
                        // shortened.
                        if (value.endsWith(".0")) {
                            value = value.substring(0, value.length() - 2);
                        }
                        row.setStringValue(columnIndex, value);
                    } else if (cData instanceof String) {
                        row.setStringValue(columnIndex, getFormattedString((String) cData));
                    } else {

                        String message = "unacceptable celldata type for String, found: " + cData.getClass().toString() + " " + cData.toString();
                        logMsg(Level.SEVERE, message);
                        throw new NumberFormatException(cData.getClass().getSimpleName() + "/" + cData.toString() + " is invalid for type " + cType.toString());
                    }
                } else if (cType == IloDataType.BOOLEAN) {
                    if (cData instanceof Boolean) {
                        row.setBooleanValue(columnIndex, ((Boolean) cData).booleanValue());
                    } else if (cData instanceof Double) {
                        int value = ((Double) cData).intValue();
                        // Any number that truncates to 0 is false, so 0.7 gives false while 1 and
                        // -1 give true.
                        if (value == 0) {
                            row.setBooleanValue(columnIndex, Boolean.FALSE);
                        } else {
                            row.setBooleanValue(columnIndex, Boolean.TRUE);
                        }
                    } else if ((cData instanceof String) && (!((String) cData).trim().isEmpty())) {

                        // Only "true" or "false" in any case are accepted; "yes" or "1" as text
                        // are rejected before parseBoolean could turn them into false.
                        if (!(Boolean.TRUE.toString().equalsIgnoreCase((String) cData) || Boolean.FALSE.toString().equalsIgnoreCase((String) cData))) {
                            throw new NumberFormatException((String) cData + " is invalid for Boolean. String should be TRUE or FALSE (case insensitive)");
                        }
                        // parseBoolean() string argument will be compared to true or false (ignore case)
                        row.setBooleanValue(columnIndex, Boolean.parseBoolean((String) cData));
                    } else {
                        String message = "unacceptable celldata type for boolean, found: " + cData.getClass().toString() + " " + cData.toString();
                        logMsg(Level.SEVERE, message);
                        throw new NumberFormatException(cData.getClass().getSimpleName() + "/" + cData.toString() + " is invalid for " + cType.toString());
                    }

                } else if ((cType == IloDataType.DATE) || (cType == IloDataType.TIMESTAMP) || (cType == IloDataType.TIME)) {
                    long dateInMillis;
                    if (cData instanceof Date) {
                        // Cell value formatted as Date
                        dateInMillis = ((Date) cData).getTime();
                    } else if (cData instanceof Double) {
                        // Cell value formatted as number: Number (always) parsed as a Double by Apache
                        dateInMillis = Math.round(((Double) cData).doubleValue()) * 1000L;
                    } else {
                        String message = "unacceptable celldata type for Date , found: " + cData.getClass().toString() + " " + cData.toString();
                        logMsg(Level.SEVERE, message);
                        throw new NumberFormatException(cData.getClass().getSimpleName() + "/" + cData.toString() + " is invalid for " + cType.toString());
                    }

                    // update row depending on the data type
                    if (cType == IloDataType.DATE) {
                        // The shared calendar uses the default time zone, so the day and time
                        // fields depend on where the JVM runs. The instance is reused across calls
                        // and is not safe for concurrent use.
                        calendar.setTimeInMillis(dateInMillis);
                        final int year = calendar.get(Calendar.YEAR);
                        final int month = calendar.get(Calendar.MONTH);
                        final int day = calendar.get(Calendar.DAY_OF_MONTH);
                        row.setDateValue(columnIndex, IloDateUtils.createNormalizedDateByFields(year, month, day));
                    } else if (cType == IloDataType.TIME) {
                        calendar.setTimeInMillis(dateInMillis);
                        final int hours = calendar.get(Calendar.HOUR_OF_DAY);
                        final int minutes = calendar.get(Calendar.MINUTE);
                        final int seconds = calendar.get(Calendar.SECOND);
                        row.setTimeValue(columnIndex, IloDateUtils.createNormalizedTimeByFields(hours, minutes, seconds));
                    } else {
                        row.setTimestampValue(columnIndex, new Date(dateInMillis));
                    }

                } else {
					String message = "type unmanaged " + cType.toString() + "  celldata type: " + cData.getClass().toString() + " " + cData.toString();
                    logMsg(Level.SEVERE, message);
                    throw new NumberFormatException(cData.getClass().getSimpleName() + "/" + cData.toString() + " is invalid for unmanaged type " + cType.toString());
                }
            }
        }
	}

    /**
     * Add a row to a table
     * 
     * @param table
     *            the IloTable to add row in
     * @param row
     *            the IloRow to add
     */
    protected void addRowToTable(final IloTable table, final IloRow row) {
        addRowToTable(table, row, false);
    }

    /**
     * Add a row to a table, replace if row already exists having the same key, only for IloTables, not for single row ones
     * 
     * @param table
     *            the IloTable to add row in
     * @param row
     *            the IloRow to add
     * @param replace
     *            replace existing row if one exists with the same key, usefull to avoid multiple rows with same key errors
     */
    protected void addRowToTable(final IloTable table, final IloRow row, final boolean replace) {
        try {
            if (replace) {
                final IloRow row_old = table.getRowAtKey(row.getRowKey());
                // A row with the same key is removed before the add only for multi-row tables;
                // single-row tables still receive the add.
                if (row_old != null && !table.getTableSchema().isSingleRow()) {
                    logMsg(Level.FINE, "replacing existing row when adding " + row.toString());
                    table.removeRow(row_old);
                }
            }
            table.addRow(row);
            loadedRows++;
        } catch (final Exception ex) {
            // Add failures go through logMsg, which never rethrows, so a failed row is logged and
            // then rethrown when failOnError is set; otherwise loading goes on.
            logMsg(Level.SEVERE, "error when adding row to" + row.toString() + " table: " + table.getId(), ex);
            if (failOnError) {
                throw new RuntimeException("error when adding row to" + row.toString() + " table: " + table.getId(), ex);
            }
        }
    }

    protected String getAutoIdValueInSheet(final Object value) {
		String fieldValue = null;
        if (value instanceof String) {
            fieldValue = (String) value;
        } else if (value instanceof Integer) {
            fieldValue = ((Integer) value).toString();
        } else if (value instanceof Double) {
            // Double keys are truncated to their integer part, so 12.0 gives "12". Any other type
            // returns null.
            fieldValue = "" + ((Double) value).intValue();
        }
		return fieldValue;
	}

    /*
     * ====================================================================================================== Metadata from ODMe
     * ======================================================================================================
     */
    // metadata of columns for each model table
    // top level is Map of string vs HashMap, first key is table id, and internal map is col id vs ColumnAdapter
    // (foreign key and Polymorph Key information of the column)
    protected HashMap<String, HashMap<String, ColumnAdapter>> generateColumnAdaptersOfTable(final IloScenario scenario) {
        final Collection tables = scenario.getTables();
        final HashMap<String, HashMap<String, ColumnAdapter>> tablesColumns = new HashMap<String, HashMap<String, ColumnAdapter>>();
        for (final Iterator i = tables.iterator(); i.hasNext();) {

            final IloTable table = (IloTable) i.next();
            logMsg(Level.FINE, "table: " + table.getId());
            final List columns = table.getTableSchema().getColumnsList();

            final Collection foreignKeys = table.getTableSchema().getForeignKeys();
            final HashMap<String, IloColumn> tableCols = new HashMap<String, IloColumn>();
            final HashMap<String, ColumnAdapter> tableColsPolymorphKey = new HashMap<String, ColumnAdapter>();
            String strippedTableName = null;
            for (final Iterator j = columns.iterator(); j.hasNext();) {
                final IloColumn col = (IloColumn) j.next();
                tableCols.put(col.getId(), col); // map of string value vs IloColumn

                final ColumnAdapter colAndFK = new ColumnAdapter.Builder(col, false).build();

                final String tableId = table.getId();
                // The id is cut after its first dot, for example "app.Plant" gives "Plant", to
                // match the sheet-level polymorph key settings.
                strippedTableName = tableId.substring(tableId.indexOf('.') + 1);
                colAndFK.setPolymorphKey(excelContext.isPolymorphKeyColumn(strippedTableName, col.getId()));

                tableColsPolymorphKey.put(col.getId(), colAndFK);

            }

            // we mark columns which are foreign keys
            // loop on each foreign keys of the table
            for (final Iterator j = foreignKeys.iterator(); j.hasNext();) {
                final IloForeignKey foreignKey = (IloForeignKey) j.next();
                final String targetTable = foreignKey.getTargetTableSchema().getId();

                // loop on all colums both source and target
                final Iterator<?> j2 = (foreignKey.getSourceColumns()).iterator();
                final Iterator<?> j3 = (foreignKey.getTargetColumns()).iterator();

                while (j2.hasNext() && j3.hasNext()) {
                    String sourceCol = ((IloColumn) j2.next()).getId();
                    final String targetCol = ((IloColumn) j3.next()).getId();
                    // Only source columns found in this table's schema get foreign-key metadata.
                    if (tableColsPolymorphKey.containsKey(sourceCol)) {
                        final ColumnAdapter colAndFK = tableColsPolymorphKey.get(sourceCol);
                        // mark column as Foreign key
                        colAndFK.setForeignKey(true);
                        colAndFK.setTargetTable(targetTable); // we need the target table to look after
                        colAndFK.setTargetColumn(targetCol);
                        colAndFK.setDataLoaded(false); // flag to indicate data is to be retrieved from map on the fly

                        logMsg(Level.FINE, "col: " + sourceCol + " is foreign key, targetTable = " + targetTable + ", targetColName = " + targetCol);

                    }

                }
            } // end for foreign keys
            tablesColumns.put(table.getId(), tableColsPolymorphKey);

        } // end for tables

        return tablesColumns;
    }

    protected void loadData(IloScenario scenario) throws Exception {
        loadData(scenario, false);
    }

    /**
     * 
     * @param scenario
     * @param clearCurrentTable
     *            true if table will be cleared
     * @throws Exception
     */
	protected abstract void loadData(IloScenario scenario, boolean clearCurrentTable) throws Exception ;

    
    /**
     * Check whether a file path (string) denotes an existing file/directory or not
     * @param filePathToCheck file path to be checked 
     * @return true if the file exists (or a directory), false otherwise 
     */
    static boolean isValidFilePath(String filePathToCheck) {
        boolean result = false;
		File fileToCheck = null;
        try {
            fileToCheck = new File(filePathToCheck);
			result = fileToCheck.exists();
        } catch (Exception ex) {}
        return result;
    }
    /*
     * ====================================================================================================== Init file dialog
     * ======================================================================================================
     */
    protected static String currentBaseDirectory = null;

    /**
     * Ask for a file name using UI
     * 
     * @param baseFolder
     *            : the base directory
     * @param loading
     *            : true for loading, false for writing
     * @return String containing the absolute file path or null (if cancel button is selected)
     */
	public static String askFileName(String baseFolder, boolean loading) {
		String fileName = null;
		JFileChooser jFileChooser = new JFileChooser(
				(currentBaseDirectory == null) ? baseFolder : currentBaseDirectory);
        jFileChooser.setFileFilter(new FileNameExtensionFilter("MS Excel", "xls", "xlsx"));
        int retval = -1;
        if (loading) {
            retval = jFileChooser.showOpenDialog(null);
        } else {
            retval = jFileChooser.showSaveDialog(null);
        }
        if (retval == JFileChooser.APPROVE_OPTION) {
            File selectedFile = jFileChooser.getSelectedFile();
            // When loading, a selection that does not exist yields null, as if the dialog had been
            // cancelled.
            if (!loading || isValidFilePath(selectedFile.getAbsolutePath())) {
                fileName = selectedFile.getAbsolutePath();
                currentBaseDirectory = selectedFile.getParent();
            }
        }
        return fileName;
    }

    /**
     * Ask for a file name using UI
     * 
     * @param baseFolder
     *            : the base directory
     * 
     * @return String containing the absolute file path or null (if cancel button is selected)
     */
    public static String askFileName(String baseFolder) {
        return askFileName(baseFolder, true);
    }
	private String getBaseFolderPath(IloDataService dataService) throws IOException {
		String baseFolder =	 excelContext
                .getProperty(CUSTOM_PROPERTY_EXCEL_BASE_FOLDER);
		// The configured property wins when it is not empty; otherwise the initArgs folder is
		// used, resolved against the application directory if relative, and failing that the
		// application directory itself.
		if (dataService != null && (baseFolder==null || baseFolder.isEmpty())) {
			File baseDir = ((ilog.odm.datasvc.internal.IloDataService)dataService).getOdmAppDir();
				baseFolder = null; 
				if (this.initArgs.containsKey(DEFAULT_FOLDER_PROPERTY)) {
					File tmpBaseDir = new File(this.initArgs.getProperty(DEFAULT_FOLDER_PROPERTY));
					if (!tmpBaseDir.isAbsolute()) {
						tmpBaseDir = new File(baseDir, tmpBaseDir.getPath());
					}
					baseFolder = tmpBaseDir.getCanonicalPath();
				} else {
					baseFolder = baseDir.getAbsolutePath();
				}
		}
		return baseFolder;
	}
	protected boolean emptyScenarioOnUpdate() {
		if (this.initArgs.containsKey(EMPTY_SCENARIO_ON_UPDATE)) {
			boolean emptyScenario = false;
			String emptyScenarioOnUpdate = this.initArgs.getProperty(EMPTY_SCENARIO_ON_UPDATE);

			if (emptyScenarioOnUpdate != null) {
				emptyScenarioOnUpdate = emptyScenarioOnUpdate.trim();
			}
			// Any value other than "true" in any case, surrounding blanks included, means false.
			emptyScenario = Boolean.parseBoolean(emptyScenarioOnUpdate);
			return emptyScenario;
		} else {
			return false;
		}
	}

    /*
     * {@inheritDoc}
     */
    @Override
	public void updateScenario(IloScenario iloScenario,IloTemplateInstance input, IloDataServiceContext context)
			throws Exception {
        // Flags are refreshed from the template properties on every update, with the current
        // values as defaults.
        quietLogging = excelContext.getProperty(
                CUSTOM_PROPERTY_QUIET_LOGGING,
					quietLogging);
        failOnError = excelContext.getProperty(
                CUSTOM_PROPERTY_FAIL_ON_ERROR, failOnError);
        debugLogging = excelContext.getProperty(
        		CUSTOM_PROPERTY_DEBUG_LOGGING,
                debugLogging);
		trimStrings = excelContext.getProperty(
				CUSTOM_PROPERTY_TRIM_STRING,
                trimStrings);
		
		IloDataService dataService = ((IloDataService) context.getService(IloDataService.class));

        try {
            // A null input takes the same path as a missing "filename" value: the user is asked
            // through the file dialog.
            if (input==null ) {
                throw new RuntimeException("");
            }
			this.excelFileName = input.getStringValue("filename");
        } catch (RuntimeException e) {
            // ask for filenames if no loader properties
			String baseFolder = getBaseFolderPath(dataService);
			excelFileName = askFileName(baseFolder,true);
        }

        // A cancelled dialog or a null file name ends the update without touching the scenario.
        if (excelFileName == null) {
            return;
        }
        excelFile = new File(excelFileName);
            
        // if not readable, try once more picking up just the file name and look in the ODM application directory
        if (!excelFile.canRead()) {
			// Retries with only the file name in the application directory, so a workbook moved
			// together with the application is still found.
			File baseDir = ((ilog.odm.datasvc.internal.IloDataService)dataService).getOdmAppDir();
            excelFile = new File(baseDir, excelFile.getName());
        }
        // If this is not worked out
        if (excelFileName.trim().isEmpty() || !excelFile.canRead()) {
			String baseFolder = ((ilog.odm.datasvc.internal.IloDataService)dataService).getOdmAppDir().getAbsolutePath();
			excelFileName = askFileName(baseFolder, true);
            if (excelFileName != null) {
                excelFile = new File(excelFileName);
            }
            // If the dialog is cancelled here, excelFile still points at the unreadable candidate,
            // so the method logs a warning and returns.
            if (!excelFile.canRead()) {
                logMsg(Level.WARNING, "Cannot find scenario source file " + excelFile.getAbsolutePath() );
                return;
            }
        }
        
        logMsg(Level.INFO, "loading from:"+excelFile.getAbsolutePath());
        // Every change, including clearing, is bracketed by begin/endModifications, and the
        // finally block makes sure the bracket is closed even on failure.
        iloScenario.beginModifications();
        try {
			if (emptyScenarioOnUpdate()) {
				// Remove all data only in Application tables not in Resources
				// one.
				Collection tables = iloScenario.getTables();
				for (Object item : tables) {
					IloTable table = (IloTable) item;
					// Only tables with the "app." prefix are cleared; all other tables are kept.
					if (table.getId().startsWith(ODME_34_TABLENAME_PREFIX)) {
						logMsg(Level.INFO, "removing all rows in table "
								+ table.getId());
						table.removeAllRows();
					}
				}
			}
			// Scenario parameters are applied after the sheet data, so the sheet data takes
			// precedence over them.
			loadData(iloScenario, isClearTableBeforeAddRequested(input));
            try {
                //Set parameters
                IloTable table=iloScenario.getTable(PARAMETER_TABLE_ID);
                IloSchema tableSchema = table.getTableSchema();
                if (table.getRows().isEmpty()) {
                    // An empty parameter table receives one blank row, so that parameters have a
                    // place to go.
                    table.addRow(table.makeNewRow());
                }

                // if at least one
                IloRow row = (IloRow) table.getRows().iterator().next();
                for ( Object iterator : initArgs.keySet()) {
                    Object value = initArgs.get(iterator);
                    int i = tableSchema.getColumnIndex(iterator.toString());
                    if (i >= 0) {
                        // initArgs entries only fill parameter columns that are still null, and
                        // never overwrite values already loaded from the sheet. Keys that do not
                        // match a column are ignored.
                        if (row.getValue(i) == null) {
                            IloColumn column=tableSchema.getColumnAtIndex(i);
                            IloDataType cType = column.getDataType();
                            addDataToRow(cType,value,row,i,
                                    excelContext.isPolymorphKeyColumn(table.getId(), column.getId()));
                        }
                    }
                }
            } catch (IllegalArgumentException e) {
                log.warning("AbstractExcelScenarioUpdater - No parameter table found! ");
            }
        } catch (Exception ex) {
        	logSevere(ex);
        } finally {
        	iloScenario.endModifications();
        }
        logMsg(Level.INFO, "loading complete");
    }

}
