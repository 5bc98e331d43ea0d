/*
 * Excel updater that runs the inherited load and then records a scenario event giving the loaded
 * file name and the app.Task row count.
 */
package com.ibm.optx.cps.importer;

import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.shared.utils.xls.ExcelScenarioUpdater;

import ilog.odm.datasvc.IloScenario;

import java.util.Properties;

public class CPSExcelScenarioUpdater extends ExcelScenarioUpdater {

	public CPSExcelScenarioUpdater(Properties initArgs) {
		super(initArgs);
	}

	protected void loadData(IloScenario scenario, boolean clearTableBeforeAdd) throws Exception {
		super.loadData(scenario, clearTableBeforeAdd);
		// The row count is taken after the inherited load has finished.
		ModelDataAccess.logEvent(scenario,
				"ExcelScenarioUpdater",
				"Load file "+excelFileName+". " + scenario.getTable("app.Task").getRows().size()+" tasks", 
				null, "OK");
	}


}
