/*
 * Renames the resource concepts in one chosen HSSF workbook. main takes a file name from
 * AbstractExcelScenarioUpdater.askFileName and renames sheets from the sheetNameChanges pairs. It
 * then renames header cells in row 0 from the colNameChanges triples and writes the result beside
 * the input as a .NEW.xls file. Sheet renaming runs first, so any sheet named in a column triple
 * is looked up under its name after that step. Any exception is printed, and then no output file
 * is written.
 */
package com.ibm.optx.cps.migrate;

import com.ibm.optx.shared.utils.xls.AbstractExcelScenarioUpdater;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

public class RenameResourceConcepts {

	// pairs of (old sheet name, new sheet name)
	final static String[] sheetNameChanges = new String[] {
			"Workforce", "Pool Resource",

			"Equipment", "Finite Capacity Resource",

			"Workforce Request", "Pool Resource Request",

			"Equipment Request", "Fcresource Request",

			"Disable Equipment Request", "Disable Fcresource Request",

			"Individual Workforce Assignment",
			"Individual Resource Assignment",

			"Workforce Skill", "Resource Skill",

			"Base Workforce Assignment", "Base Resource Assignment",

			"Preassigned Workforce", "Preassigned Resource",

			"Individual Workforce", "Individual Resource", "Optimized Workforce Assignment",
			"Optimized Resource Assignment",

			"Actual Task Workforce", "Actual Task Resource" };

	// triples of (sheet name or "*" for all sheets, old column name, new column name)
	final static String[] colNameChanges = new String[] {

			"*", "Id Of Equipment", "Id Of Finite Capacity Resource",

			"Relaxation Parameters", "Relax Equipment Requests",
			"Relax Fcresource Requests",

			"Relaxation Parameters", "Relax Disable Equipment Requests",
			"Relax Disable Fcresource Requests",

			"*", "Id Of Workforce", "Id Of Pool",

			"Optimization Parameters", "Extra Workforce",
			"Extra Pool Resource",

			"Run Mode", "freeze workforce allocations",
			"freeze pool allocations",

			"Run Mode", "extra workforce", "extra pool" };

	public static void main(String[] args) {

		String excelFileName = AbstractExcelScenarioUpdater.askFileName(".",
				true);
		File excelFile = new File(excelFileName);

		if (excelFile == null || excelFileName == null
				|| excelFileName.isEmpty() || !excelFile.canRead()) {
			throw new RuntimeException("cannot open/find excelFileName");
		}
		// Assertions only fire with -ea. Without them, a table of the wrong length fails with an
		// index out of range inside the try, is printed, and nothing is written.
		assert (sheetNameChanges.length % 2 == 0);
		assert (colNameChanges.length % 3 == 0);

		try {
			System.out.println("start conversion  of " + excelFileName);

			// open old work book
			POIFSFileSystem poifs = new POIFSFileSystem(new FileInputStream(
					excelFile));
			HSSFWorkbook workbook = new HSSFWorkbook(poifs);

			// change the sheet names.
			for (int index = 0; index < sheetNameChanges.length; index += 2) {
				String oldSheetName = sheetNameChanges[index];
				String newSheetName = sheetNameChanges[index + 1];

				Sheet sheet = workbook.getSheet(oldSheetName);
				if (sheet != null) {
					workbook.setSheetName(workbook.getSheetIndex(sheet), newSheetName);
					System.out.println("renaming sheet: " + oldSheetName
							+ " to: " + newSheetName + ">");
				} else {
					// A missing sheet is reported, and the remaining pairs are still applied.
					System.out.println("ERROR cannot find sheet: "
							+ oldSheetName);
				}
			}

			// change the column names. First row only
			for (int index = 0; index < colNameChanges.length; index += 3) {
				String sheetName = colNameChanges[index];
				String oldColName = colNameChanges[index + 1];
				String newColName = colNameChanges[index + 2];

				// "*" makes the range every sheet, [0, number of sheets); a named sheet gives a
				// one-sheet range. When getSheetIndex returns -1, the check below reports it
				// instead of looping.
				int sheetIndexMin = 0;
				int sheetIndexMax = workbook.getNumberOfSheets();
				if (!sheetName.equals("*")) {
					sheetIndexMin = workbook.getSheetIndex(sheetName);
					sheetIndexMax = sheetIndexMin + 1;
				}
				if (sheetIndexMin == -1) {
					System.out.println("ERROR cannot find sheet: " + sheetName
							+ " for renaming column: " + oldColName);
				} else {
					for (int nSheet = sheetIndexMin; nSheet < sheetIndexMax; nSheet++) {
						Sheet sheet = workbook.getSheetAt(nSheet);

						// The header is taken to be row 0, regardless of where the sheet's first
						// stored row is.
						int firstRow = 0;
						Row row = sheet.getRow(firstRow);
						int lastCell = row.getLastCellNum();
						for (int nCell = 0; nCell < lastCell; nCell++) {
							Cell cell = row.getCell(nCell);
							if (cell != null) {
								String cellContents = cell
										.getStringCellValue();
								// Exact, case-sensitive match: on "Run Mode" the header "extra
								// workforce" becomes "extra pool", but "Extra workforce" is left
								// alone.
								if (cellContents != null
										&& cellContents.equals(oldColName)) {
									cell.setCellValue(newColName);
									System.out.println("renaming column: "
											+ oldColName + " to: "
											+ newColName + "  in: "
											+ sheet.getSheetName());
								}
							}
						}
					}
				}
			}

			// re-write to new file
			String newName = excelFileName.replace(".xls", ".NEW.xls");
			// replace acts on every ".xls" occurrence: "plan.xls" is written as "plan.NEW.xls" and
			// the input stays untouched. A name without ".xls" maps to itself and is overwritten.
			FileOutputStream fileOut = new FileOutputStream(newName);
			workbook.write(fileOut);
			fileOut.close();

			System.out.println("conversion done to: " + newName);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
