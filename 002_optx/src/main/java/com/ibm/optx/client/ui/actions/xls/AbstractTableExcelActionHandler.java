/*
 * Base for table actions that move data between an Excel file and one scenario table, holding
 * settings read from the action's properties: a file name, a table id, and a two-way mapping
 * between column ids and displayed column names. init must run before the wait cursor helpers or
 * the mapping-based methods, since it fills these fields and creates the wait context. The primary
 * key helpers resolve the key columns of table "app." plus the table id and compare their mapped
 * display names with a list of column headers. Error dialogs are shown through
 * IlvSwingUtil.invokeNowOrLater.
 */
package com.ibm.optx.client.ui.actions.xls;

import com.ibm.optx.client.ui.scope.AbstractFilteredTableActionHandler;
import com.ibm.optx.client.ui.utils.WaitContext;
import com.ibm.optx.client.ui.view.PopupMessage;

import ilog.odm.datasvc.IloColumn;
import ilog.odm.datasvc.IloScenario;
import ilog.views.util.swing.IlvSwingUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.table.TableModel;

public abstract class AbstractTableExcelActionHandler extends AbstractFilteredTableActionHandler {

    public static final String ARGUMENT_EXCEL_FILE_NAME = "excelFileName";
    public static final String ARGUMENT_TABLE_ID = "tableId";

    public static final String ARGUMENT_COLUMNS_MAPPING = "columnsMapping";

    /**
     * Trimmed excelFileName property, or null when it is missing or blank; set only by init.
     */
    private String excelFileName;
    private String tableId;
    /**
     * Filled by init through getColumnsMapping; the second map holds the same pairs keyed the
     * other way.
     */
    private Map<String,String> columnDisplayByColumnIdMapping = new HashMap<String, String>();
    private Map<String,String> columnIdByColumnDisplayMapping = new HashMap<String, String>();

    public AbstractTableExcelActionHandler(String actionType, String label) {
        super(actionType, label);
    }

    /**
     * Stays null until init runs, so pushWaitCursor and popWaitCursor need init first.
     */
    protected WaitContext waitContext = null;


    @Override
    public void init() throws Exception {
        super.init();
        excelFileName = getExcelFileNameProp();
        tableId = getTableIdProp();
        getColumnsMapping(columnDisplayByColumnIdMapping, columnIdByColumnDisplayMapping);
        waitContext = WaitContext.create(getODMApplication());
    }

    protected void pushWaitCursor() {
        waitContext.push();
    }

    protected void popWaitCursor() {
        waitContext.pop();
    }

    /**
     * Clears both maps, then parses a property such as "id1,Name 1;id2,Name 2" into id-to-name and
     * name-to-id entries. When there is no property accessor or the property is blank, both maps
     * are left empty.
     */
    protected void getColumnsMapping(Map<String,String> columnDisplayByColumnIdMapping, Map<String,String> columnIdByColumnDisplayMapping) {
        columnDisplayByColumnIdMapping.clear();
        columnIdByColumnDisplayMapping.clear();
        if (getPropertiesAccessor()!=null) {
            String mappingProp = getPropertiesAccessor().getProperty(ARGUMENT_COLUMNS_MAPPING);
            if (mappingProp!=null && mappingProp.trim().length()>0) {
                String[] pairs = mappingProp.split(";");
                for (String pair : pairs) {
                    String[] split = pair.split(",");
                    // A pair with no comma or more than one is skipped, as is one with a blank
                    // side after trimming. When an id repeats, the later name wins in the first
                    // map, but the earlier name still points to that id in the second.
                    if (split.length==2 && split[0]!=null && split[1]!=null) {
                        String columnId = split[0].trim();
                        String columnDisplay = split[1].trim();
                        if (columnId.length()>0 && columnDisplay.length()>0) {
                            columnDisplayByColumnIdMapping.put(columnId, columnDisplay);
                            columnIdByColumnDisplayMapping.put(columnDisplay, columnId);
                        }
                    }
                }
            }
        }
    }

    public Map<String, String> getColumnDisplayByColumnIdMapping() {
        return columnDisplayByColumnIdMapping;
    }

    public Map<String, String> getColumnIdByColumnDisplayMapping() {
        return columnIdByColumnDisplayMapping;
    }

    protected String getExcelFileNameProp() {
        if (getPropertiesAccessor()!=null) {
            String excelFileName = getPropertiesAccessor().getProperty(ARGUMENT_EXCEL_FILE_NAME);
            if (excelFileName!=null && excelFileName.trim().length()>0) {
                return excelFileName.trim();
            }
        }
        return null;
    }

    public String getExcelFileName() {
        return excelFileName;
    }

    protected String getTableIdProp() {
        if (getPropertiesAccessor()!=null) {
            String tableId = getPropertiesAccessor().getProperty(ARGUMENT_TABLE_ID);
            if (tableId!=null && tableId.trim().length()>0) {
                return tableId.trim();
            }
        }
        return null;
    }

    public String getTableId() {
        return tableId;
    }




    /**
     * Checks that for the given scenario all the primary columns are part of the passsed columns
     * If one of the primary key columns is missing, returns false - returns true if all primary key columns are contained
     */
    protected boolean checkPrimaryKeyColumnsIncluded(IloScenario scenario, TableModel tableModel) {
        List<String> columns = new ArrayList<String>();
        int columnCount = tableModel.getColumnCount();
        for (int i = 0 ; i < columnCount; i++) {
            // Headers are the model's column names, which must equal the mapped display names for
            // the check to pass.
            String columnHeader = tableModel.getColumnName(i);
            columns.add(columnHeader);
        }
        return checkPrimaryKeyColumnsIncluded(scenario, columns);
    }

    protected List<String> getPrimaryKeyColumnsDisplay(IloScenario scenario) {
        // An id with no mapping adds null to the result, so the list keeps one entry per key
        // column in the order the schema returns them.
        List primaryKeyColumnIds = scenario.getTable("app."+tableId).getTableSchema().getPrimaryKeyColumns();

        List<String> colNames = new ArrayList<String>();
        for (Iterator iterator = primaryKeyColumnIds.iterator(); iterator.hasNext();) {
            IloColumn primaryColumn = (IloColumn) iterator.next();
            String primaryColumnId = primaryColumn.getId();
            String primaryColumnName = columnDisplayByColumnIdMapping.get(primaryColumnId);
            colNames.add(primaryColumnName);
        }
        return colNames;
    }


    /**
     * Checks that for the given scenario all the primary columns are part of the passsed columns
     * If one of the primary key columns is missing, returns false - returns true if all primary key columns are contained
     */
    protected boolean checkPrimaryKeyColumnsIncluded(IloScenario scenario, List<String> columns) {
        // Requires tableId to be set; the table is looked up with "app." prefixed to it.
        List primaryKeyColumnIds = scenario.getTable("app."+tableId).getTableSchema().getPrimaryKeyColumns();

        for (Iterator iterator = primaryKeyColumnIds.iterator(); iterator.hasNext();) {
            IloColumn primaryColumn = (IloColumn) iterator.next();
            String primaryColumnId = primaryColumn.getId();
            String primaryColumnName = columnDisplayByColumnIdMapping.get(primaryColumnId);
            // A key column with no mapping gives a null name, which fails this test unless the
            // list holds null. With no key columns the loop is skipped and the method returns
            // true.
            if (!columns.contains(primaryColumnName)) {
                return false;
            }
        }

        // If we don't return before, it means that all primaryKey columns have been found
        return true;
    }

    protected void displayErrorMessage(String errorTitle, String errorMessage) {
        final PopupMessage popupMessage = new PopupMessage(errorTitle, errorMessage, 0);
        // The frame is fetched inside the runnable, when the message is actually shown.
        Runnable run = new Runnable() {
            @Override
            public void run() {
                popupMessage.show(getTableInteractor().getFrame());
            }
        };


        IlvSwingUtil.invokeNowOrLater(run);
    }

}
