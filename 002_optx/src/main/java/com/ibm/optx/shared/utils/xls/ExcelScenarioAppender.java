package com.ibm.optx.shared.utils.xls;

import ilog.odm.datasvc.IloTemplateInstance;

import java.util.Properties;

/**
 * A subclass of the ExcelScenarioUpdater to import Excel data 
 * without clearing the existing table rows 
 *
 */
public class ExcelScenarioAppender extends ExcelScenarioUpdater {

	public ExcelScenarioAppender(Properties prop) {
		super(prop);
	}

	@Override
	protected boolean isClearTableBeforeAddRequested(IloTemplateInstance instance) {
		return false;
	}
}
