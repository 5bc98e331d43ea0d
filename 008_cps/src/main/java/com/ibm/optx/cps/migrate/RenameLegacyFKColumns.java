/*
 * Scans the ../ComplexProjectSched_app tree, relative to the working directory, for workbooks and
 * rewrites their header rows in place. main gathers the paths through the recursive
 * getAllExcelFiles and opens each one as an HSSF workbook. It strips a leading "Id of " from each
 * header cell of each sheet and writes the workbook back over its source file. A failure inside
 * one workbook is printed, and the loop moves on to the next path.
 */
package com.ibm.optx.cps.migrate;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Cell;

public class RenameLegacyFKColumns {

	/**
	 * Matched with equalsIgnoreCase, so "Id Of Task" and "ID OF Task" both count; the
	 * six-character length drives the substring split below.
	 */
	private final static String LEGACY_FK_PREFIX = "Id of ";

	/**
	 * Depth-first: files whose absolute path ends in "xls" are appended, and subdirectories are
	 * descended; a path ending in ".xlsx" is not collected.
	 */
	private static void getAllExcelFiles(File baseDir,
			List<String> excelPaths) {
		if (baseDir.isDirectory()) {
			for (File f : baseDir.listFiles()) {
				if (f.isFile() && f.getAbsolutePath().endsWith("xls")) {
					excelPaths.add(f.getAbsolutePath());
				} else if (f.isDirectory())
					getAllExcelFiles(f, excelPaths);
			}
		}
	}

	public static void main(String[] args) {
		List<String> excelPaths = new ArrayList<String>();
		File baseDir = new File("../ComplexProjectSched_app");

		if (baseDir.isDirectory())
			getAllExcelFiles(baseDir, excelPaths);

		for (String excelFileName : excelPaths) {
			System.out.println("Processing Excel file: " + excelFileName);
			File excelFile = new File(excelFileName);

			// This throw is outside the try, so an unreadable file stops the whole run rather than
			// just being skipped.
			if (excelFile == null || excelFileName == null
					|| excelFileName.isEmpty() || !excelFile.canRead()) {
				throw new RuntimeException("cannot open/find excelFileName");
			}
			try {
				System.out.println("start conversion  of " + excelFileName);

				// open old work book
				POIFSFileSystem poifs = new POIFSFileSystem(new FileInputStream(
						excelFile));
				HSSFWorkbook workbook = new HSSFWorkbook(poifs);

				int nbSheetInExcel = workbook.getNumberOfSheets();
				for (int nSheet = 0; nSheet < nbSheetInExcel; nSheet++) {
					HSSFSheet sheet = workbook.getSheetAt(nSheet);

					// Only the first stored row is treated as the header; data rows are never
					// touched.
					int firstRow = sheet.getFirstRowNum();
					HSSFRow row = sheet.getRow(firstRow);
					int lastCell = row.getLastCellNum();
					for (int nCell = 0; nCell < lastCell; nCell++) {
						HSSFCell cell = row.getCell(nCell);
						if (cell != null) {
							String cellContents = ((Cell) cell)
									.getStringCellValue();
							if (cellContents != null
									&& cellContents.length() >= LEGACY_FK_PREFIX
											.length()) {

								// Example: "Id of Resource" splits into "Id of " and "Resource",
								// so the cell becomes "Resource"; a cell holding just "Id of "
								// becomes empty.
								String prefix = cellContents.substring(0,
										LEGACY_FK_PREFIX.length());
								String actualName = cellContents
										.substring(LEGACY_FK_PREFIX.length());
								if (prefix.equalsIgnoreCase(LEGACY_FK_PREFIX)) {
									((Cell) cell).setCellValue(actualName);
									System.out
											.println("renaming column: "
													+ cellContents + " to: "
													+ actualName + "  in: "
													+ sheet.getSheetName());
								}
							}
						}
					}
				}

				// overwrite the original file
				FileOutputStream fileOut = new FileOutputStream(excelFileName);
				workbook.write(fileOut);
				fileOut.close();

				System.out.println("conversion done to: " + excelFileName);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
