package com.ibm.optx.shared.utils.xls;

import ilog.odm.datasvc.IloColumn;
import ilog.odm.datasvc.IloDataServiceContext;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloSchema;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

/**
 * Excel handler writing data into workbook sheets through an ExcelWriter.
 * 
 */
public class ExcelWriterHandler extends AbstractExcelHandler{
   ExcelWriter xlsWriter = null;

   /** Capture the general context values needed for all data handlers */
   public ExcelWriterHandler(IloDataServiceContext dataContext, IloScenario scenario) {
      super(dataContext, scenario);
   }

   @Override
   public void open(String workbookFilePath) throws FileNotFoundException, IOException {
      // A new writer is created per open, which discards any earlier writer along with its unsaved
      // changes.
      xlsWriter = new ExcelWriter();
      xlsWriter.open(workbookFilePath);
      // Handler output carries both date and time. This must run before the first date cell,
      // because the date style is cached.
      xlsWriter.useDateTimeFormat(true);
   }
   /** Add or replace a sheet with given name
    * @param sheetName name of the sheet
    * @throws RuntimeException to handle conditions where initialization is incorrect 
    */
   public void addEmptySheet(String sheetName) {
      // An existing sheet is emptied instead of recreated, which keeps its position in the
      // workbook.
      if (!xlsWriter.isInWorkbookSheetName(sheetName)) {
         xlsWriter.addNewSheet(sheetName);         
      }
      else {
         xlsWriter.clearSheet(sheetName);
      }
      xlsWriter.setSheet(sheetName);
   }

   /** Remove all rows from an existing sheet of given name.
    * NOOP when nonexistent
    * @param sheetName name of the sheet
    * @throws RuntimeException means something wrong with workbook initialization
    */
   void clearExistingSheet(String sheetName) {
      if (xlsWriter.isInWorkbookSheetName(sheetName)) {
         xlsWriter.clearSheet(sheetName);
      }
   }

   /** Have to write header line for columns in a table
    * @param table schema that describes the content
    * @param numActiveCols number of columns written to the sheet
    */
   void addTitleLine(IloSchema table, int numActiveCols) {
      List<IloColumn> columns = table.getColumnsList();
      // numActiveCols must equal the count of non-implicit columns. Fewer causes an index error,
      // and more leaves trailing nulls as blank cells.
      Object[] headerLine= new Object[numActiveCols];
      boolean[] isBoldHeader= new boolean[numActiveCols];
      int activeCol = 0;
      for (IloColumn col : columns) {
         String actualColumnName = getFormattedName(col.getId(), table.getId());
         if (isImplicitIndex(actualColumnName)) continue;// implicit index columns get no header
         headerLine[activeCol]= new String(actualColumnName);
         isBoldHeader[activeCol]= true;
         activeCol++;
      }
      // The header always goes in row 0, so data rows must start at row 1 or they overwrite it.
      xlsWriter.addBoldNewRow(0, headerLine, isBoldHeader);
   }
   
   public ExcelWriter getExcelWriter(){return xlsWriter;}
}
