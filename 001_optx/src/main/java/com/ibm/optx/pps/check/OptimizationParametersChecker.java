/*
 * Reports an error for each optimization-parameters row whose plan or scheduling end date lies
 * before its start date. The constructor resolves the four column names once and leaves a name
 * null when its property is not selected. check skips a pair if either of its names is null. It
 * reads the table rows straight from the scenario, with no model manager, and places each error at
 * the start column of the offending row.
 */
package com.ibm.optx.pps.check;

import com.ibm.optx.pps.dmn.config.Concept;
import com.ibm.optx.pps.utils.XomUtils;
import com.ibm.optx.shared.utils.MessageHandler;

import ilog.odm.datasvc.IloDataLocation;
import ilog.odm.datasvc.IloDataServiceContext;
import ilog.odm.datasvc.IloIssue;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloScenarioDataChecker;
import ilog.odm.datasvc.IloTable;

import java.util.Date;
import java.util.Iterator;
import java.util.Properties;

public class OptimizationParametersChecker implements IloScenarioDataChecker {

	private String TABLE_OPTIMIZATION_PARAMETERS	= XomUtils.getTableName(Concept.OptimizationParameters.SINGLETON); 
	/**
	 * Null means the property is not selected, and the matching comparison is then skipped.
	 */
	private String PLAN_START					= null;
	private String PLAN_END						= null;
	private String SCHEDULE_START				= null;
	private String SCHEDULE_END					= null;

	private static final String WRONG_PLAN_START_END	= "com.ibm.optx.pps.check.WrongPlanStartEnd";
	private static final String WRONG_SCHEDULE_START_END= "com.ibm.optx.pps.check.WrongScheduleStartEnd";
	
	/**
	 * Column names are fixed here, so a later change in the selected properties only affects new
	 * instances.
	 */
	public OptimizationParametersChecker(Properties props) {
		if (XomUtils.isSelectedProperty(Concept.OptimizationParameters.SINGLETON, Concept.OptimizationParameters.planStart))	
			PLAN_START = XomUtils.getPropertyColumnName(Concept.OptimizationParameters.SINGLETON, Concept.OptimizationParameters.planStart);
		if (XomUtils.isSelectedProperty(Concept.OptimizationParameters.SINGLETON, Concept.OptimizationParameters.planEnd))	
			PLAN_END = XomUtils.getPropertyColumnName(Concept.OptimizationParameters.SINGLETON, Concept.OptimizationParameters.planEnd);
		if (XomUtils.isSelectedProperty(Concept.OptimizationParameters.SINGLETON, Concept.OptimizationParameters.schedulingStart))	
			SCHEDULE_START = XomUtils.getPropertyColumnName(Concept.OptimizationParameters.SINGLETON,Concept.OptimizationParameters.schedulingStart);
		if (XomUtils.isSelectedProperty(Concept.OptimizationParameters.SINGLETON, Concept.OptimizationParameters.schedulingEnd))	
			SCHEDULE_END = XomUtils.getPropertyColumnName(Concept.OptimizationParameters.SINGLETON,Concept.OptimizationParameters.schedulingEnd);
		
		MessageHandler.addMessageBundle("com.ibm.optx.pps.check.messages");
	}

	public void check(IloScenario scenario, IloDataServiceContext ds) throws Exception {
		IloTable optimizationParametersTable = scenario.getTable(TABLE_OPTIMIZATION_PARAMETERS);

		Iterator<IloRow> it = optimizationParametersTable.getRows().iterator();
        while (it.hasNext()) {
        	IloRow r = it.next();
        	if (PLAN_START!=null && PLAN_END!=null) {
	        	Date dA = r.getDateValue(PLAN_START);
	        	Date dB = r.getDateValue(PLAN_END);
	        	// The comparison is strict, so equal dates pass, and a row with an empty date in
	        	// either column is not checked. For example, an end one day before the start makes
	        	// dB.before(dA) true and raises the error.
	        	if (dA!=null && dB!=null && dB.before(dA))
	        		addErrorMessage(scenario, r, optimizationParametersTable.getTableSchema().getColumnIndex(PLAN_START), 
	        				MessageHandler.getLocalizedText(WRONG_PLAN_START_END)
	        				);        		
        	}

        	if (SCHEDULE_START!=null && SCHEDULE_END!=null) {
	        	Date dA = r.getDateValue(SCHEDULE_START);
	        	Date dB = r.getDateValue(SCHEDULE_END);
	        	// Same rule as for the plan dates, applied separately to the scheduling window, so
	        	// one row can produce two errors.
	        	if (dA!=null && dB!=null && dB.before(dA))
	        		addErrorMessage(scenario, r, optimizationParametersTable.getTableSchema().getColumnIndex(SCHEDULE_START), 
	        				MessageHandler.getLocalizedText(WRONG_SCHEDULE_START_END)
	        				);        		
        	}
        }
        
	}


	private void addErrorMessage(IloScenario scenario, IloRow row, int cindex, String msg) {
		// The location is built from the table schema id, the given column index and the row id,
		// so the issue points at the start cell.
		scenario.getIssuesReport().addIssue("check", IloIssue.IssueType.ERROR, msg, null, new IloDataLocation(row.getTableSchema().getId(), cindex, row.getRowId()));
	}

}
