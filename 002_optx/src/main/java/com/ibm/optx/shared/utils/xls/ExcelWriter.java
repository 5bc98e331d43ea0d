/*
 * Opens or creates a workbook file, writes rows of typed values into one selected sheet, and saves
 * the result back to the same file. Calls must follow the order open, then setSheet, then the
 * add*Row methods, then save, because each step relies on the workbook or sheet held by the one
 * before. The row methods share one cache of fonts and cell styles; open clears the cache of
 * styles built for each font.
 */
package com.ibm.optx.shared.utils.xls;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.ss.util.WorkbookUtil;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Writes rows of values into the sheets of an Excel workbook.
 */
public class ExcelWriter {

   private File file ;
   private Workbook workbook ;
   private Sheet sheet= null;
   private String[] sheetNames;
   
   /**
    * Built-in Excel format strings, turned into format indexes by HSSFDataFormat.getBuiltinFormat
    * in getDateCellStyle; useDateTimeFormat decides which one is used.
    */
   private static String BUILT_IN_DATE_FORMAT = "m/d/yy";
   private static String BUILT_IN_DATE_TIME_FORMAT = "m/d/yy h:mm";
   
   private static String EXCEL_OOXML_EXTENSION = "xlsx";
   
   public void useDateTimeFormat(boolean state) {
      useDateTimeFormat = state;
   }
   /**
    * Read only when the date style is first built, so changing it after a Date cell has been
    * written does not change that cached style.
    */
   boolean useDateTimeFormat= false;
   Font baseFont= null;
   Font boldFont= null;
   CellStyle defaultDateCellStyle= null;
   /**
    * Keyed by reference, so each Font instance gets exactly one shared style and two equal but
    * distinct fonts get separate styles.
    */
   private final Map<Font, CellStyle> fontCellStyles = new IdentityHashMap<Font, CellStyle>();
   
   /** Open workbook, creating a new one if it does not exist yet.
    * @param workbookFile full path name of workbook file
    * @throws IOException if cannot perform workbook initialization for some reason 
    * @throws FileNotFoundException if workbook cannot be located
    */
   public void open(File workbookFile) throws FileNotFoundException, IOException {
      this.file = workbookFile ;
      
      // The extension is the text after the last dot: "out.xlsx" gives "xlsx" and an XSSF
      // workbook. A name with no dot gives lastIndexOf -1, so substring(0) returns the whole name
      // and an HSSF workbook is created.
      if (!file.exists())
      {
         String extension = file.getName();
         int lastIndexOf = extension.lastIndexOf(".");
         extension = extension.substring(lastIndexOf + 1);
         Workbook xls = null;
         if (extension.equalsIgnoreCase(EXCEL_OOXML_EXTENSION)) {
            xls = new XSSFWorkbook();
         } else {
            xls = new HSSFWorkbook();
         }                  
         // An empty workbook is written first so that the read below always finds a valid file.
         FileOutputStream out = new FileOutputStream(file);
         xls.write(out);
         out.flush();
         out.close();
      }
      
      FileInputStream fis = null ;
      
      fis = new FileInputStream (file) ;
      
      try
      {
         // WorkbookFactory chooses the format from the file content. Styles in the cache belong to
         // the previous workbook, so the cache is cleared here.
         workbook = WorkbookFactory.create(fis) ;
         fontCellStyles.clear() ;
      }
      catch (InvalidFormatException e)
      {
         throw new IOException(e.getLocalizedMessage()) ;
      }
      
      fis.close() ;
      
      // Snapshot of the sheet names at open time; sheets added later are not recorded here.
      int numberOfSheets = workbook.getNumberOfSheets();
      sheetNames = new String[numberOfSheets];
      for (int numSheet = 0; numSheet < sheetNames.length; numSheet++){
         sheetNames[numSheet] = workbook.getSheetName(numSheet);
      }

   }
   
   public void open(String workbookFilePath) throws FileNotFoundException, IOException {
      this.open(new File(workbookFilePath));
   }

   public void save() throws IOException {
      FileOutputStream fos = new FileOutputStream(file);
      // Asks Excel to recompute formulas on load, because newly written values may feed existing
      // formulas.
      workbook.setForceFormulaRecalculation(true);
      workbook.write (fos);
      fos.close() ;

   }

   public void close() {
   }
   
   public boolean isInWorkbookSheetName(String sheetName){
      return workbook.getSheet(sheetName) != null;
   }

   /**
    * A duplicate name is rejected before validation. Illegal names make validateSheetName or
    * createSheet throw, and that error is wrapped with the sheet name.
    */
   public void addNewSheet(String sheetName) throws RuntimeException {
      if (isInWorkbookSheetName(sheetName)) throw new RuntimeException("Sheet: " + sheetName + " already exists");
      try{
         WorkbookUtil.validateSheetName(sheetName);
         workbook.createSheet(sheetName);
      }catch(RuntimeException e){
         throw new RuntimeException("Cannot create new sheet: '" + sheetName + "'", e);
      }

   }

   public void clearSheet(String sheetName){
      if (!isInWorkbookSheetName(sheetName)) return;
      int sheetIndex = workbook.getSheetIndex(sheetName);
      Sheet sheetAt = workbook.getSheetAt(sheetIndex);
      // Rows are collected first and removed afterwards, so the sheet is never changed while its
      // own row iterator is in use.
      List<Row> removeRows= new ArrayList<Row>();
      for (Iterator<Row> it = sheetAt.iterator(); it.hasNext();) {
         Row r = it.next();
         removeRows.add(r);
      }
      for( Row r:removeRows){
         sheetAt.removeRow(r);
      }

   }
   
   public void setSheet (String name)
   {
      // Selects the target sheet for all add*Row calls; those calls fail until a valid sheet has
      // been set here.
      sheet = workbook.getSheet (name) ;
      
      if (sheet == null)
         throw new IllegalArgumentException ("Unknown sheet : " + name) ;
   }
   
   public void addNewRow (int rowIndex, Object values [])
   {
      addNewStyledRow (rowIndex, values, null, null) ;
   }

   public void addBoldNewRow (int rowIndex, Object values [], boolean[] boldFontFlag)
   {
      // fonts runs parallel to values, and boldFontFlag needs at least values.length entries.
      Font [] fonts = new Font[values.length] ;
      
      // Both fonts are created lazily once and reused for every later bold row.
      if (baseFont == null)
         baseFont = workbook.createFont() ;
      if (boldFont == null)
      {
         boldFont = workbook.createFont() ;
         boldFont.setBold(true) ;
      }
      
      // Cells stay bold independent from their CellStyle, except if cell style font is explicitly set
      // so set them explicitly
      for (int i = 0; i < fonts.length; i++)
      {
         fonts [i] = boldFontFlag [i] ? boldFont : baseFont ;
      }
      addNewStyledRow (rowIndex, values, null, fonts) ;
   }
   private CellStyle getFontCellStyle (Font font)
   {
      // The first call for boldFont creates and caches a style; later bold cells reuse that one
      // style rather than adding a new one per cell.
      CellStyle cellStyle = fontCellStyles.get (font) ;
      if (cellStyle == null)
      {
         cellStyle = workbook.createCellStyle () ;
         cellStyle.setFont (font) ;
         fontCellStyles.put (font, cellStyle) ;
      }
      return cellStyle ;
   }
   CellStyle getDateCellStyle() {
      if (defaultDateCellStyle == null) {
         defaultDateCellStyle = workbook.createCellStyle();
         // Built once per writer and shared by every Date cell.
         defaultDateCellStyle.setDataFormat(HSSFDataFormat.getBuiltinFormat(useDateTimeFormat ? BUILT_IN_DATE_TIME_FORMAT : BUILT_IN_DATE_FORMAT));
      }
      return defaultDateCellStyle;
   }
   public void addNewStyledRow (int rowIndex, Object values [], short [] hAligns, Font [] fonts)
   {
      assert hAligns == null || values.length == hAligns.length ;
      assert fonts == null || values.length == fonts.length ;
      // The local copy of the selected sheet must be non-null, so setSheet has to run first.
      Sheet sheet = this.sheet ;
      
      Row row = sheet.getRow (rowIndex) ;
      
      // An existing row is removed so the row is rebuilt from scratch; cells past values.length in
      // the old row are lost.
      if (row != null)
         sheet.removeRow (row) ;
      
      row = sheet.createRow (rowIndex) ;
      for (int colIndex = 0 ; colIndex < values.length ; colIndex++)
      {
         Cell cell = row.createCell (colIndex) ;
         CellStyle cellStyle = null ;
         
         if (hAligns != null)
         {
            // Alignment gets a fresh style for each cell. When fonts are also given, the font is
            // set on this fresh style, so the shared font styles stay unchanged.
            cellStyle = workbook.createCellStyle () ;
            cellStyle.setAlignment (HorizontalAlignment.forInt(hAligns [colIndex])) ;
            cell.setCellStyle (cellStyle) ;
         }
         
         if (fonts != null)
         {
            if (cellStyle == null)// Create cellStyle only if necessary
               cellStyle = getFontCellStyle (fonts [colIndex]) ;
            else
               cellStyle.setFont (fonts [colIndex]) ;
            cell.setCellStyle (cellStyle) ;
         }
         
         Object value = values [colIndex] ;
         
         // A null value leaves the cell blank but keeps its style.
         if (value == null)
            continue ;
         
         // The type is matched by exact class. Integer and Long are stored as numeric doubles, and
         // any type not listed, such as Short or Float, throws.
         if (value.getClass ().equals (Boolean.class))
            cell.setCellValue ((Boolean) value) ;
         else if (value.getClass ().equals (Integer.class))
            cell.setCellValue ((Integer) value) ;
         else if (value.getClass ().equals (Double.class))
            cell.setCellValue ((Double) value) ;
         else if (value.getClass ().equals (Long.class))
            cell.setCellValue ((Long) value) ;
         else if (Calendar.class.isInstance(value)) 
            cell.setCellValue ((Calendar) value) ;
         else if (value instanceof Date) {
            // A Date cell takes the shared date style, which replaces any alignment or font style
            // set above.
            CellStyle ecStyle = getDateCellStyle();
            cell.setCellValue ((Date) value) ;
            cell.setCellStyle(ecStyle);
         }
         else if (value.getClass ().equals (String.class))
            cell.setCellValue ((String) value) ;
         else
            throw new RuntimeException ("POIExcelFileDataset.addNewRow(...) : Unsupported type: " + value.getClass ().getName ()) ;
      }
   }

}
