/*
 * Loads a whole workbook into memory and answers per-sheet queries against it. getFirstCellPos
 * finds the top-left non-blank cell, which is taken as the title row and first column.
 * getColumnNames reads the titles from that cell and records the autoId column. getDataInSheet
 * reads the rows below, turns cells into Java values and builds an autoId-to-row-position index
 * that getRowIndexByAutoId looks up. The per-sheet caches are created by open, so open must run
 * before any other call.
 */
package com.ibm.optx.shared.utils.xls;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

/**
 * This class provides an API to read data from an Excel workbook. Values of
 * formula cells are read from their cached results.
 */
public class ExcelReader implements DataFileReader {

	/**
	 * Kept after open only so close can tell whether open ever ran.
	 */
	private InputStream fis;
	private Workbook workbook;
	/**
	 * Per sheet, the cached zero-based {row, column} of the first non-blank cell; a sheet with no
	 * rows caches {-1, -1}.
	 */
	private HashMap<String, int[]> firstcell;
	// ToDO: if for some reason we don't find the autoId cell before the rows, maybe 
	// ToDo: we should keep cells in memory from the titleRow onward and continue the search in the getDataInSheet
	private HashMap<String, Integer> autoIdColIndex;
	// key  sheetName, value <key= autoId, value=rowNumber> 
	private HashMap<String, HashMap<String, Integer>> sheetIndexByAutoId;
	private final String MULTI_VALUE_SEPEARTOR = ",";
	/**
	 * While false, isMultiValueCell always answers false, so no cell is ever split into several
	 * rows.
	 */
	private boolean supportMultiValue = false;

	public void open(File excelFile) throws IOException {
		open(new FileInputStream(excelFile));
	}

	@Override
	public void open(String excelFile) throws IOException {
		open(new FileInputStream(excelFile));
	}

	/**
	 * The workbook is fully built from the stream before the stream is closed. Reopening resets
	 * all caches, so results from an earlier workbook are never reused.
	 */
	public void open(InputStream excelStream) throws IOException {
		fis = excelStream;
		try {
			workbook = WorkbookFactory.create(fis);
		} catch (InvalidFormatException e) {
			throw new IOException(e.getLocalizedMessage());
		}
		fis.close();
		firstcell = new HashMap<String, int[]>();
		autoIdColIndex = new HashMap<String, Integer>();
		sheetIndexByAutoId = new HashMap<String, HashMap<String, Integer>>();
	}


	/**
	 * Empties the caches but keeps the workbook.
	 */
	@Override
	public void close() {
		if (fis==null){
			return;
		}
		
		firstcell.clear();;
		autoIdColIndex.clear();
		
		for (String key: sheetIndexByAutoId.keySet()) {
			HashMap<String, Integer> aclstorig=sheetIndexByAutoId.get(key);
			aclstorig.clear();
		}
		sheetIndexByAutoId.clear();		
	}

	/**
	 * Rows are scanned in order, and the first row with a non-blank cell gives both coordinates.
	 * For example, titles starting at C3 give {2, 2}. A missing sheet returns {-1, -1} without
	 * caching it.
	 */
	public int[] getFirstCellPos(String sheetName) {
		if (firstcell.containsKey(sheetName)) {
			return firstcell.get(sheetName);
		}
		Sheet sheet = workbook.getSheet(sheetName);
		int rownum = -1;
		int colnum = -1;
		if (sheet == null) {
			return new int[]{rownum, colnum};
		}
		boolean cellfound = false;
		for (Iterator<Row> it = sheet.iterator(); it.hasNext();) {
			Row row = it.next();
			rownum = row.getRowNum();
			cellfound = false;
			for (Iterator<Cell> cellit = row.iterator(); cellit.hasNext();) {
				Cell cell = cellit.next();
				// Blank cells are skipped, so a styled but empty cell does not count as the start
				// of the table.
				if (cell != null && cell.getCellType() != Cell.CELL_TYPE_BLANK || cellfound) {
					cellfound = true;
					colnum = cell.getColumnIndex();
					break;
				}
			}
			if (cellfound) {
				break;
			}
		}
		int[] pos = new int[] { rownum, colnum };
		firstcell.put(sheetName, pos);
		return pos;
	}

	public List<String> getSheetNames() {
		List<String> sheetnamelist = new ArrayList<String>();
		for (int i = 0; i < workbook.getNumberOfSheets(); i++) {
			String name = workbook.getSheetName(i);
			sheetnamelist.add(name);
		}
		return sheetnamelist;
	}

	/**
	 * Entry i of the list belongs to column col_init + i, which is the same position
	 * getDataInSheet uses in each row. Blank and non-text titles become "" so later positions do
	 * not shift. The first "autoId" or "Auto Id" title is recorded as the sheet's autoId column.
	 * Returns null for a missing sheet and an empty list when the title row is absent.
	 */
	public List<String> getColumnNames(String sheetName) {
		Sheet sheet = workbook.getSheet(sheetName);
		if (sheet == null) { // No sheet data found
			return null;
		}

		int[] firstcell = getFirstCellPos(sheetName);
		int row_title = firstcell[0];
		int col_init = firstcell[1];

		List<String> title_list = new ArrayList<String>();
		Row row = sheet.getRow(row_title);
		if (row == null) {
			return title_list;
		}

		// getLastCellNum is one past the last cell index, so the loop reaches the last cell.
		for (int i = col_init; i < row.getLastCellNum(); i++) {
			Cell cell = row.getCell(i);
			if (cell == null || cell.getCellType() == Cell.CELL_TYPE_BLANK) {

				title_list.add("");
				continue;
			}
			int celltype = cell.getCellType();
			if (celltype == Cell.CELL_TYPE_FORMULA) {
				celltype = cell.getCachedFormulaResultType();
			}
			switch (celltype) {
			case Cell.CELL_TYPE_STRING: {
				String key = cell.getRichStringCellValue().getString();
				if ((key.equals("autoId") || key.equals("Auto Id")) && !autoIdColIndex.containsKey(sheetName)) { 
					autoIdColIndex.put(sheetName, i);
				}
				
				title_list.add(key);
				break;
			}
			// other title cell types hold their place with an empty title
			default:
				title_list.add("");
				break;
			}
		}
		return title_list;
	}

	/**
	 * Returns one list per kept row, with values at position k - col_init. Date-formatted numbers
	 * become Date, other numbers Double, booleans Boolean, and blank or error cells null. The
	 * autoId index is built only on the first read of a sheet; later reads leave it as it was.
	 */
	public List<List<Object>> getDataInSheet(String sheetName) {
		Sheet sheet = workbook.getSheet(sheetName);
		if (sheet == null) {
			return null;
		}
		if(!autoIdColIndex.containsKey(sheetName)) {
			getColumnNames(sheetName); // force the getColumnNames so that we are sure that the autoIdColIndex is populated
		}
		int autoIdCol = -1;
		if (autoIdColIndex.containsKey(sheetName)) {
			autoIdCol = autoIdColIndex.get(sheetName);
		}
		// Data starts on the row after the title
		int[] firstcell = getFirstCellPos(sheetName);
		int row_init = firstcell[0] + 1;
		int col_init = firstcell[1];

		List<List<Object>> value_list = new ArrayList<List<Object>>();
		boolean createSheetIndex = false;
		HashMap<String, Integer> aclIndex =null;
		
        if (!sheetIndexByAutoId.containsKey(sheetName)) {
            // create the row index for the current sheet if an autoId column exists
        	aclIndex = new HashMap<String, Integer>();
        	createSheetIndex= true;
         }	
		
		
		// getLastRowNum is inclusive, so the last row is read.
		for (int j = row_init; j <= sheet.getLastRowNum(); j++) {
			Row row = sheet.getRow(j);
			if (row == null) {
				continue;
			}
			List<Object> value_row = new ArrayList<Object>();
			boolean allnull = true;
			int keyMltiVal = -1;
			String keyStrMut = "";
			int firstAutoId = 0;
			for (int k = col_init; k < row.getLastCellNum(); k++) {
				Cell cell = row.getCell(k);
				if (cell == null) {
					value_row.add(null);
					continue;
				}
				int celltype = cell.getCellType();
				if (celltype == Cell.CELL_TYPE_FORMULA) {
					celltype = cell.getCachedFormulaResultType();
				}
				switch (celltype) {
				case Cell.CELL_TYPE_NUMERIC:
					Double value_num = cell.getNumericCellValue();
					if (DateUtil.isCellDateFormatted(cell)) {
						Date date = cell.getDateCellValue();
						value_row.add(date);
					} else {
						value_row.add(value_num);
					}
					// The key is the integer part of the number, so 12.0 and 12.7 both give "12".
					String key = ""+value_num.intValue();
					allnull = false;
					if ((k == autoIdCol) && createSheetIndex) {
						// The stored index is the row's position in the returned list, so empty
						// or null rows skipped above it do not shift it.
						aclIndex.put(key, value_list.size());
						firstAutoId=value_num.intValue();
					}
					break;
				case Cell.CELL_TYPE_STRING:
					String value_str = cell.getRichStringCellValue().getString();
					
					
					if(isMultiValueCell(value_str)){
						/*  multi value for cell */
						keyMltiVal =k-col_init;
						keyStrMut =value_str;
						value_row.add("");
						
					} else {
						value_row.add(value_str);	
					}	
					allnull = false;
					if ((k == autoIdCol) && createSheetIndex) { 	 
						aclIndex.put(value_str, value_list.size());
						firstAutoId=Integer.parseInt(value_str);
					}	
					break;
					
				case Cell.CELL_TYPE_FORMULA:
					String formula_str = cell.getRichStringCellValue().getString();
					if(supportMultiValue){
						if(isMultiValueCell(formula_str)){
							/*  multi value for cell */
							keyMltiVal =k-col_init;
							keyStrMut =formula_str;
							value_row.add("");
						} else {
							value_row.add(formula_str);	
						}
					} else {
						value_row.add(formula_str);	
					}
					allnull = false;
					if ((k == autoIdCol) && createSheetIndex) {
						aclIndex.put(formula_str, value_list.size());
						firstAutoId=Integer.parseInt(formula_str);
					}	
					
					break;
				case Cell.CELL_TYPE_BOOLEAN:
					value_row.add(new Boolean(cell.getBooleanCellValue()));
					allnull = false;
					break;
				// Blank and error cells leave allnull unchanged, so a row holding only such cells
				// is dropped.
				case Cell.CELL_TYPE_BLANK:
					value_row.add(null);
					break;
				case Cell.CELL_TYPE_ERROR:
					value_row.add(null);
					break;
				default:
					value_row.add(cell);
					break;
				}
			}
			// A multi-value cell turns the row into one copy per part. For example, autoId 7 with
			// "a,b,c" gives three rows whose cell reads "a", "b" and "c" and whose autoId column
			// reads "7", "8" and "9".
			if (keyMltiVal>0){
				String[] lst = mitlValueCellToArray(keyStrMut);
				for (int t = 0; t<lst.length; t++){
					List<Object> newRow = new ArrayList<Object>();
					for (Object value :value_row){
						newRow.add(value);
					}
					newRow.set(keyMltiVal, lst[t]);
					newRow.set(autoIdCol, String.valueOf(firstAutoId+t) );
					aclIndex.put(String.valueOf(firstAutoId), value_list.size());
					value_list.add(newRow);
				}
				
			} else if (!allnull) {
				// Only rows with at least one non-empty value are kept
				value_list.add(value_row);
			}
		}
		// Stored only on the first read, so the index matches that read's row positions.
		if(createSheetIndex) {
			sheetIndexByAutoId.put(sheetName, aclIndex);
		}
		return value_list;
	}
	/**
	 * Returns -1 until getDataInSheet has read the sheet, or when the id is absent. Numeric ids
	 * must be given as their integer text.
	 */
	public int getRowIndexByAutoId(String sheetName, String valAutoId) {
		if (!sheetIndexByAutoId.containsKey(sheetName)) {
			return -1;
		}
		if (!sheetIndexByAutoId.get(sheetName).containsKey(valAutoId)) {
			return -1;
		}
		return sheetIndexByAutoId.get(sheetName).get(valAutoId);
		
	}
	
	
	/**
	 * The separator must appear after the first character, so ",a" is not treated as multi-valued.
	 */
	private boolean isMultiValueCell(String value){
		if (supportMultiValue && value.indexOf(MULTI_VALUE_SEPEARTOR)>0)
			return true;
		else
			return false;
	}
	
	/**
	 * String.split drops trailing empty parts, so "a,b," yields two values.
	 */
	private String[] mitlValueCellToArray(String value){
		return value.split(MULTI_VALUE_SEPEARTOR);
	}

}
