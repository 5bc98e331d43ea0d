package com.ibm.optx.shared.utils.xls;

import com.ibm.optx.shared.solution.global.SolutionContext;
import com.ibm.optx.shared.solution.global.SolutionContextProvider;

/**
 * Convenience class supporting additional property lookups.
 */
public class ExcelTemplateProperties {
   /** Solution context - assumed to be unchanging once configured */
   private SolutionContext solutionContext= SolutionContextProvider.getSolutionContext();
   
   /** Generate the property name for locating the sheet name associated with an Excel template table name 
    * @param dataTableName the associated table name
    */
   public static String getExcelTemplateTableToSheetPropName(String dataTableName) {
      // Example: table "Order" gives "ExcelTemplate.Order.sheet". The name is used as given, so a
      // null name yields "ExcelTemplate.null.sheet".
      return "ExcelTemplate."+dataTableName+".sheet";
   }
   /** Generate the property name for locating the Excel template sheet column name associated with an Excel template table name and column
    * @param dataTableName the data table name
    * @param dataColumnName the data column name
    */
   public static String getExcelTemplateTableColumnToSheetColumnPropName(String dataTableName, String dataColumnName) {
      // Example: table "Order" and column "qty" give "ExcelTemplate.Order.property.qty.sheet".
      return "ExcelTemplate."+dataTableName+".property."+dataColumnName+".sheet";
   }
   /** Locate the Excel template sheet name associated with an Excel template table name
    * @param dataTableName the data model table name
    */
   public String getExcelTemplateSheetName(String dataTableName) {
      // Returns null when no sheet is configured for the table, so callers must handle a missing
      // mapping.
      return getProperty(getExcelTemplateTableToSheetPropName(dataTableName));
   }
   /** Locate the Excel template sheet column name associated with an Excel template table name and column
    * @param dataTableName the data model table name
    * @param columnName the data model column name
    */
   public String getExcelTemplateSheetColumnName(String dataTableName, String columnName) {
      return getProperty(getExcelTemplateTableColumnToSheetColumnPropName(dataTableName, columnName));
   }
   
   /** Access the property name to the "target tables" in a polymorph column 
    * @param dataTableName the name of the declaring table (the one with the polymorph column)
    * @param columnName the name of the polymorph column
    * @return the property name holding the target table bindings
    */
   public static String getDataModelTablePolymorphKeyColumnToTargetTableIdsPropName(String dataTableName, String columnName) {
      // Example: table "Task" and column "owner" give
      // "DataModel.Task.polymorphKeyColumn.owner.targetTables".
      return "DataModel."+dataTableName+".polymorphKeyColumn."+columnName+".targetTables";      
   }
   
   /** Test to determine if a [table/column] combination defines a polymorph ref column
    * @param dataTableName sql schema table name
    * @param dataColumnName sql schema column name, which we expect might be a polymorph reference column
    * @return boolean true iff [dataTableName/dataColumnName] -> targetTable mapping exists
    */
   public boolean isPolymorphKeyColumn(String dataTableName, String dataColumnName) {
      // Any non-empty value marks the column as polymorph. The value's content is not parsed here.
      final String tableList= getProperty(getDataModelTablePolymorphKeyColumnToTargetTableIdsPropName(dataTableName, dataColumnName));
      // A property present but set to an empty string counts the same as an absent one.
      return tableList != null && tableList.length()>0;
   }
   
   /** Translate a property name into its runtime property value
    * @param propName fully qualified property name
    * @return Returns the environment property associated with a fully
    *  qualified property name. Returns <tt>null</tt> iff no such property exists.
    */
   public String getProperty(String propName) {
      // we will pass this through in case additional massaging for default values is needed ...
      return solutionContext.getProperty(propName, (String)null);
   }

   // BEWARE: we have to repost the "overloaded" set handling here - we need the exact overload expected.
   boolean getProperty(String propName, boolean defval) {
      // The default type picks the context overload. Passing a literal of the wrong type, such as
      // int rather than long, selects another overload.
      return solutionContext.getProperty(propName, defval);
   }
   long getProperty(String propName, long defval) {
      // The default must be a long, so int callers are widened to this overload.
      return solutionContext.getProperty(propName, defval);
   }
   double getProperty(String propName, double defval) {
      return solutionContext.getProperty(propName, defval);
   }
}
