/*
 * Pairs a fresh ExcelReader with the scenario context that AbstractExcelHandler holds: open
 * creates and opens the reader, and close and getExcelReader use it, so open must run first.
 */
package com.ibm.optx.shared.utils.xls;

import ilog.odm.datasvc.IloDataServiceContext;
import ilog.odm.datasvc.IloScenario;

import java.io.FileNotFoundException;
import java.io.IOException;

public class ExcelReaderHandler extends AbstractExcelHandler {
	ExcelReader xlsReader = null;

	public ExcelReaderHandler(IloDataServiceContext parserContext, IloScenario scenario) {
		super(parserContext,scenario);
	}

	@Override
	public void open(String excelName) throws FileNotFoundException, IOException {
		xlsReader = new ExcelReader();
		xlsReader.open(excelName);
	}

	public void close() {
		xlsReader.close();
	}

	public ExcelReader getExcelReader() {
		return xlsReader;
	}
}
