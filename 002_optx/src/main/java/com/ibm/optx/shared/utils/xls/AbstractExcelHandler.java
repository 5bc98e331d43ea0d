/*
 * Shared base for Excel readers and writers that maps data-service table and column ids to sheet
 * and column names and converts cell values. The constructor scans the scenario's tables to infer
 * a common asset prefix; getConceptShortName strips it, and it also builds the foreign-key
 * separator handed to ExcelNamingUtils. A name is taken first from an ExcelTemplateProperties
 * override and otherwise derived from the short id. convertValue turns numbers in date or time
 * columns into Date objects and polymorphic key strings into "[asset]key1,key2" text.
 */
package com.ibm.optx.shared.utils.xls;

import ilog.odm.datasvc.IloColumn;
import ilog.odm.datasvc.IloDataServiceContext;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloSchema;
import ilog.odm.datasvc.IloTable;
import ilog.odm.dom.impl.resource.IloDomURIUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Abstract Excel handler for both Append and Generation
 */
public abstract class AbstractExcelHandler
{
    /**
     * Column types, matched case-insensitively, whose numeric cells are turned into Date values.
     */
    private static final String DATE_TIME_TYPE = "dateTime";
    private static final String DATE_TYPE = "date";

    private static final String TIME_TYPE = "time";
    private static final char ASSET_PREFIX_SEPARATOR = '_';
    
    /**
     * Prefix removed from table ids before asset-prefix handling.
     */
    private static final String ODME_TABLENAME_PREFIX = "app.";
    
    /**
     * Formatted name of a column that is excluded from the public column count.
     */
    private static final String IMPLICIT_INDEX_ID = "Implicit Index";
    private static final String ODME_OPTIM_TABLENAME_PREFIX = "optim.";
    private static final String ODME_COMMON_TABLENAME_PREFIX = "common.";
    
    private static final char PROPERTY_PART_SEPARATOR = '.';
    /**
     * Gives property names such as "colType.customers.date".
     */
    private static final String PROPERTY_COL_TYPE_PREFIX = "colType" + PROPERTY_PART_SEPARATOR;
    
    protected ExcelTemplateProperties excelContext = new ExcelTemplateProperties();
    
    /**
     * Asset prefix - e.g. "dft" in "dft_customers"
     */
    String assetPrefix = null;
    /**
     * Asset prefix wrapped in underscores, e.g. "_dft_", or "__" when no common prefix was found.
     */
    String foreignKeySeparator = null;
    
    public abstract void open(String filename) throws FileNotFoundException, IOException;
    
    public AbstractExcelHandler(IloDataServiceContext dataServiceContext, IloScenario scenario) {
        extractAssetPrefix(scenario);
    }
    
    /**
     * Strips a leading "app.", then, if requested and a prefix is known, everything up to and
     * including the first "<prefix>_". With prefix "dft", "app.dft_customers" gives "customers",
     * and "x_dft_y" gives "y".
     */
    protected String getConceptShortName(String id, boolean removePrefix) {
        
        String tableName = id;
        
        if (id.startsWith(ODME_TABLENAME_PREFIX)) {
            // Remove app prefix
            tableName = id.replaceFirst(ODME_TABLENAME_PREFIX, "");
        }

        if (removePrefix && (assetPrefix != null) && !assetPrefix.isEmpty()) {
            //For ODM table names use asset prefix to split name
            int nameIndex = tableName.indexOf(assetPrefix+ASSET_PREFIX_SEPARATOR);
            if (nameIndex >= 0) {
                tableName = tableName.substring(nameIndex+assetPrefix.length()+1);
            }
        }
        
        return tableName;
    }

    /**
     * A non-null tableId means id is a column of that table; otherwise id is a table and a sheet
     * name is wanted.
     */
    public final String getFormattedName(String id, String tableId) {
        
        String conceptShortName = getConceptShortName(id, false);
        
        if (tableId != null) {
            // Column name
            String tableShortName = getConceptShortName(tableId, false);
            String excelColumnName = excelContext.getExcelTemplateSheetColumnName(tableShortName, conceptShortName);
            if (excelColumnName != null && !excelColumnName.isEmpty()) {
                return excelColumnName;
            }
        }
        else {
            // Sheet name
            String excelSheetName = excelContext.getExcelTemplateSheetName(conceptShortName);
            if (excelSheetName != null && !excelSheetName.isEmpty()) {
                return excelSheetName;
            }
        }

        // Either column or sheet name not found in property
        return ExcelNamingUtils.buildUserFriendlyName(getConceptShortName(conceptShortName, true), foreignKeySeparator);
    }

    /**
     * Counts the schema's columns except those whose formatted name is the implicit index name.
     */
    int getNumberOfPublicColumns(IloSchema schema) {
        int count = 0;
        for (IloColumn col : (List<IloColumn>) (List) schema.getColumnsList()) {
            String colName = getFormattedName(col.getId(), schema.getId());
            if (colName.equals(IMPLICIT_INDEX_ID)) {
                continue;
            }
            count++;
        }
        return count;
    }
    
    /**
     * line is the row index being converted; for non-Double, non-String or non-polymorphic values
     * the input is returned unchanged.
     */
    Serializable convertValue(Serializable value, String tableId, String columnId, int line) {
        if (value instanceof Double) {
            String colType = createColType(tableId, columnId);

            if ((false && columnId != null) && (line == 0) && (columnId.indexOf("Date") >= 0 || columnId.indexOf("date") >= 0)) {
                String comment = "colType."+getConceptShortName(tableId, true)+'.'+getConceptShortName(columnId, true)+" = "+DATE_TIME_TYPE;
                System.out.println(comment);
            }
            // A null column type matches none of these, so the number is left as it is.
            if (DATE_TYPE.equalsIgnoreCase(colType) || DATE_TIME_TYPE.equalsIgnoreCase(colType) || TIME_TYPE.equalsIgnoreCase(colType)) {
                // Cast to Date
                Long dateAsLong = Long.valueOf(Math.round((Double)value));
                dateAsLong = dateAsLong * 1000;
                return new Date(dateAsLong);
            }
        }

        if (value instanceof String) {
            String shortTableName = getConceptShortName(tableId, true);
            // TODO move this check to odm-gen
            if (excelContext.isPolymorphKeyColumn(shortTableName, columnId)) {
                String stringValue = (String) value;
                
                stringValue = stringValue.trim();
                // The first decoded key is the target asset id and the rest form its key; with
                // prefix "dft", ["app.dft_plant","P1","2"] becomes "[plant]P1,2".
                String[] keys = IloDomURIUtils.INSTANCE.decodeFragment(stringValue);
                // If nothing can be decoded, the trimmed text is returned as is.
                if ((keys == null) || (keys.length == 0)) {
                    //TODO throw ? 
                    return stringValue;
                } else {
                    String assetName = keys[0];
                    String[] mainKeys = new String[keys.length - 1];
                    for (int i=0; i<mainKeys.length; i++) {
                        mainKeys[i] = keys[i+1];
                    }
                    
                    String stringKey = getAsString(mainKeys, ',');
                    
                    stringValue = '[' + getConceptShortName(assetName, true) + ']' + stringKey;
                }
                return stringValue;
            }
        }

        return value;
    }
    
    /**
     * Joins keys with the separator between them only; an empty array gives "".
     */
    protected String getAsString(String[] keys, char separator) {
        String value = "";
        for (String key: keys) {
            if (value.length() > 0) {
                value += separator;
            }
            value += key;
        }
        return value;
    }
    
    /**
     * E.g. "customers.property.city.column".
     */
    private static String getPropertyToColumnPropName(String tableName, String columnId) {
        return tableName + ".property." + columnId + ".column";
    }

    /**
     * Looks up "<table>.property.<column>.column" first, then "colType.<table>.<column>", with
     * both names asset-stripped; the result can be null.
     */
    private String createColType(String tableId, String columnId) {

        String shortTableName = getConceptShortName(tableId, true);
        String shortColumnId = getConceptShortName(columnId, true);
        String propertyToColumnPropName = getPropertyToColumnPropName(shortTableName, shortColumnId);
        String colType = excelContext.getProperty(propertyToColumnPropName);
        
        if (colType == null || colType.isEmpty()) {
            // Try pure ODM naming convention
            String propertyColTypeName = PROPERTY_COL_TYPE_PREFIX + shortTableName + PROPERTY_PART_SEPARATOR + shortColumnId;
            colType = excelContext.getProperty(propertyColTypeName);
        }

        return colType;
    }
    
    /**
     * Tables under "common." or "optim." are ignored when the asset prefix is inferred.
     */
    boolean isPrivateTable(String tableName) {        
        if (tableName.startsWith(ODME_COMMON_TABLENAME_PREFIX)) {
            return true;
        }
        if (tableName.startsWith(ODME_OPTIM_TABLENAME_PREFIX)) {
            return true;
        }
        return false;
    }
    
    /**
     * Every non-private table must share the same text before its first '_' for that text to
     * become the prefix: dft_customers and dft_orders give "dft", but adding "plants" or "xyz_a"
     * resets it to "" and stops the scan.
     */
    private void extractAssetPrefix(IloScenario scenario) {
        for (IloTable table: (Collection<IloTable>) (Collection) scenario.getTables()) {
            String tableName = table.getId();
            
            if (isPrivateTable(tableName)) {
                continue;
            }
            // Not private, try to extract asset prefix
            if (tableName.startsWith(ODME_TABLENAME_PREFIX)) {
                // Remove app prefix
                tableName = tableName.replaceFirst(ODME_TABLENAME_PREFIX, "");
            }
            
            int index = tableName.indexOf(ASSET_PREFIX_SEPARATOR);
            if (index < 0) {
                // No prefix
                assetPrefix = "";
                break;
            }
            String test = tableName.substring(0, index);
            if (assetPrefix != null && !test.equals(assetPrefix)) {
                // No prefix
                assetPrefix = "";
                break;
            }
            assetPrefix = test;
        }
        foreignKeySeparator = ASSET_PREFIX_SEPARATOR+assetPrefix+ASSET_PREFIX_SEPARATOR;
    }
    
    /**
     * Exact, case-sensitive comparison with the implicit index name.
     */
    boolean isImplicitIndex(String colName) {
        String id = colName;
        return id.equals(IMPLICIT_INDEX_ID);
    }
}
