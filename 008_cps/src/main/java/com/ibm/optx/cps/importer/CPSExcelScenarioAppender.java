/*
 * Excel appender that runs the inherited load and then records a scenario event giving the loaded
 * file name and the app.Task row count.
 */
package com.ibm.optx.cps.importer;

import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.shared.utils.xls.ExcelScenarioAppender;

import ilog.odm.datasvc.IloScenario;

import java.util.Properties;

public class CPSExcelScenarioAppender extends ExcelScenarioAppender {

	public CPSExcelScenarioAppender(Properties initArgs) {
		super(initArgs);
	}

	protected void loadData(IloScenario scenario, boolean clearTableBeforeAdd) throws Exception {
		super.loadData(scenario, clearTableBeforeAdd);
		// The row count is taken after loading, so it includes rows already in the table.
		ModelDataAccess.logEvent(scenario,
				"ExcelScenarioAppender",
				"Load file "+excelFileName+". " + scenario.getTable("app.Task").getRows().size()+" tasks", 
				null, "OK");
	}

}
