/*
 * Writes every non-private table of a scenario into its own sheet of a workbook through
 * ExcelWriterHandler. exportScenario creates the handler, and createSpreadsheet picks a file name
 * and opens the writer. Each table with rows then gets a sheet, a title line and one workbook row
 * per table row, skipping implicit index columns. The workbook is saved once, after the last
 * table.
 */
package com.ibm.optx.shared.utils.xls;

import com.ibm.optx.shared.utils.MessageHandler;

import ilog.odm.datasvc.IloColumn;
import ilog.odm.datasvc.IloDataService;
import ilog.odm.datasvc.IloDataServiceContext;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloScenarioExporter;
import ilog.odm.datasvc.IloSchema;
import ilog.odm.datasvc.IloTable;
import ilog.odm.datasvc.IloTemplateInstance;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Properties;

/**
 * 
 * Export the scenario tables into an Excel workbook
 *
 */
public class ExcelScenarioExporter implements IloScenarioExporter {
	/**
	 * Key in initArgs for the folder offered when asking for a file name; a relative value is
	 * resolved against the application folder.
	 */
	private static final String  DEFAULT_FOLDER_PROPERTY = "defaultFolder";
	
	/**
	 * Both message keys are resolved through the bundle that the constructor registers.
	 */
	private static final String MSG_INVALID_EXCEL_VERSION = "com.ibm.optx.shared.utils.xls.invalid.excel.version";
	private static final String MSG_TOO_MANY_ROWS = "com.ibm.optx.shared.utils.xls.too.many.rows";
	
	public static String SEPARATOR =",";
	ExcelWriterHandler xlsWriterHandler =null;
	private final static String BUNDLE_NAME="/com/ibm/optx/shared/utils/xls/messages";
	private Properties initArgs = null;

	public ExcelScenarioExporter(Properties initArgs) {
		this.initArgs = initArgs;
		MessageHandler.addMessageBundle(BUNDLE_NAME);
	}

    public void exportScenario(IloScenario scenario, IloTemplateInstance instance, IloDataServiceContext context) throws Exception {
    	// A new handler per call keeps writer state from one export out of the next.
    	xlsWriterHandler = new ExcelWriterHandler(context,scenario);
    	// False means there is no data service or no file name was chosen, and nothing is written.
    	if (!createSpreadsheet(context,instance)) return;
		
        Collection<?> tableList = scenario.getTables();
        for (Iterator<?> i = tableList.iterator(); i.hasNext();) {

            IloTable table = (IloTable) i.next();
			if (xlsWriterHandler.isPrivateTable(table.getId())){
				continue;
			}
            
            Collection<?> rowList = table.getRows();
            IloSchema schema = table.getTableSchema();
            String sheetName = xlsWriterHandler.getFormattedName(table.getId(), null);
            if (false){    // for template building
            	logSolutionPropertyContent(schema, table, sheetName);
            }

			// An empty table gets no new sheet or title line; its sheet name is passed to
			// clearExistingSheet instead.
			if (table.getRows().size() == 0) {
				xlsWriterHandler.clearExistingSheet(sheetName);
				continue;
			}

			// values has one slot per public column and is filled in schema order, skipping
			// implicit index columns.
			int colNum = xlsWriterHandler.getNumberOfPublicColumns(schema);
			xlsWriterHandler.addEmptySheet(sheetName);
			xlsWriterHandler.addTitleLine(schema, colNum);
            
            int rowCount =0;
            for (Iterator<?> j = rowList.iterator(); j.hasNext();) {
                IloRow row = (IloRow) j.next();
                int cellcount =0;
                Object[] values = new Object[colNum];
                for (Iterator<?> k = schema.getColumnsList().iterator(); k.hasNext();) {
                	IloColumn column = (IloColumn) k.next();
                	String columnId = xlsWriterHandler.getFormattedName(column.getId(), table.getId());
                	if (xlsWriterHandler.isImplicitIndex(columnId)) continue;
                	values[cellcount++] = xlsWriterHandler.convertValue(row.getValue(column.getId()),table.getId(), column.getId(),rowCount);
                }

				
				try {
					// Data rows start at index 1, below the title line.
					xlsWriterHandler.getExcelWriter().addNewRow(rowCount + 1, values);
                                       rowCount++;

				} catch (IllegalArgumentException e) {
					// Failures below this row count are reported as an unsupported workbook
					// version; at or above it, they are reported as too many rows.
					if (rowCount < 1048575) { 
						throw new IOException(MessageHandler.getLocalizedText(MSG_INVALID_EXCEL_VERSION));
					} else {
						throw new IOException(MessageHandler.getLocalizedText(MSG_TOO_MANY_ROWS));
					}
				}
            }
			System.gc();
        }
		System.gc();
		xlsWriterHandler.getExcelWriter().save();
	}

	/**
	 * Prints "property = value" lines to standard error, mapping the table's short name to its
	 * sheet and each public column to its sheet column name.
	 */
	void logSolutionPropertyContent(IloSchema schema, IloTable table, String sheetName) {
		String tableShortName = xlsWriterHandler.getConceptShortName(table.getId(), false);
		System.err.println(ExcelTemplateProperties.getExcelTemplateTableToSheetPropName(tableShortName) +" = "+sheetName);
		
		for (Iterator<?> k = schema.getColumnsList().iterator(); k.hasNext();) {
			IloColumn column = (IloColumn) k.next();
			String columnSheetName = xlsWriterHandler.getFormattedName(column.getId(), table.getId());
			if (xlsWriterHandler.isImplicitIndex(columnSheetName)) {
				continue;
			}
			System.err.println(ExcelTemplateProperties.getExcelTemplateTableColumnToSheetColumnPropName(tableShortName, column.getId()) +" = "+ columnSheetName);
		}
	}
	
	
	/**
	 * The file name comes from the instance's "filename" parameter, and any exception while
	 * reading it counts as no value. Without one, the user is asked for a name in the base folder,
	 * and a null answer cancels the export.
	 */
	private boolean createSpreadsheet(IloDataServiceContext serviceContext, IloTemplateInstance instance) throws FileNotFoundException, IOException {
		IloDataService ds = (IloDataService) serviceContext.getService(IloDataService.class);
        if (ds == null) {
        	return false;
        }        
        String fileName = null;
        String parameter = null; 
        try {
        	parameter = "filename";
        	fileName = instance.getStringValue(parameter);
        } catch (Exception e) { 
        	//Ignore
        }
        if (fileName == null){
        	File defaultFolder = ((ilog.odm.datasvc.internal.IloDataService)ds).getOdmAppDir(); 
        	fileName = AbstractExcelScenarioUpdater.askFileName(getBaseFolderPath(defaultFolder), false);
        	if (fileName == null) return false;
        }
				System.err.println("Chosen Name = "+fileName);
				xlsWriterHandler.open(fileName);		
		return true;
	}
	
	/**
	 * For example, an application folder /app with defaultFolder set to "out/../xls" gives
	 * /app/xls, because the path is made canonical. An absolute property value is only made
	 * canonical, and with no property the application folder's absolute path is used.
	 */
	private String getBaseFolderPath(File defaultFolder) throws IOException {
		String defaultFolderPath = null;
		if (initArgs.containsKey(DEFAULT_FOLDER_PROPERTY)) {
			File folder = new File(initArgs.getProperty(DEFAULT_FOLDER_PROPERTY));
			if (!folder.isAbsolute()){
				// relative folders are resolved against the application folder
				folder = new File(defaultFolder, folder.getPath());
			}
			defaultFolderPath = folder.getCanonicalPath();
		} else {
			defaultFolderPath = defaultFolder.getAbsolutePath();
		}
		return defaultFolderPath;
	}

}
