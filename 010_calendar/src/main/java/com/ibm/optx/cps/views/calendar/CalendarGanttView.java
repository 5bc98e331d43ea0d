/*
 * Calendar Gantt view that takes its time horizon from the project planning parameters and reads
 * custom properties through the CPS model data helpers. The constructor passes the view
 * description through the init hook before the base view is built. Every accessor casts the
 * collector to CpsCollector, so a different collector type fails with a ClassCastException.
 */
package com.ibm.optx.cps.views.calendar;

import com.ibm.optx.calendar.dmn.CalendarCollector;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.ProjectPlanningParameters;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.service.DomServiceControllerInitHook;

import ilog.odm.dom.ui.IloDomScenarioViewDescription;
import ilog.odm.studio.views.IloODMApplication;
import ilog.odm.viewconfig.IloViewDescription;

import java.awt.event.ActionListener;
import java.util.Date;

public class CalendarGanttView extends com.ibm.optx.calendar.views.CalendarGanttView implements ActionListener {

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public CalendarGanttView(IloViewDescription viewDesc, IloODMApplication odmApplication) {
		super((IloDomScenarioViewDescription) DomServiceControllerInitHook.createDescription(viewDesc, odmApplication));
	}

	protected CpsCollector getCpsCollector() {
		return (CpsCollector) getCurrentModelManager().getCollector();
	}

	@Override
	protected Date getStartHorizon() {
		// The start of the horizon is the plan start date, read fresh from the parameters on each
		// call.
		ProjectPlanningParameters param = getCpsCollector().getCpsProjectPlanningParameters();
		Date planStartDate = param.getStartDate();
		return planStartDate;
	}

	@Override
	protected Date getEndHorizon() {
		Date planEndDate = getCpsCollector().getCpsProjectPlanningParameters().getEndDate();
		return planEndDate;
	}


	@Override
	protected int getIntCustomProperty(CalendarCollector model,
			String propertyId, int defaultValue) {
		// The given collector is cast directly, so callers must pass a CPS collector.
		return ModelDataAccess.getIntCustomProperty((CpsCollector)model, propertyId, defaultValue);
	}

	@Override
	protected String getStringCustomProperty(CalendarCollector model,
			String propertyId, String defaultValue) {
		return ModelDataAccess.getStringCustomProperty((CpsCollector)model, propertyId, defaultValue);
	}
	
	

}
