package com.ibm.optx.calendar.views;

import com.ibm.optx.calendar.ExtractedAvailability;
import com.ibm.optx.calendar.ResourceCalendarExtractor;
import com.ibm.optx.calendar.dmn.CalendarCollector;
import com.ibm.optx.calendar.dmn.CalendarParameters;
import com.ibm.optx.calendar.dmn.ResourceCalendar;
import com.ibm.optx.calendar.service.DomServiceControllerInitHook;
import com.ibm.optx.client.gantt.view.GanttView;

import ilog.odm.dom.ui.IloDomScenarioViewDescription;
import ilog.odm.studio.views.IloODMApplication;
import ilog.odm.viewconfig.IloViewDescription;
import ilog.views.gantt.IlvHierarchyChart;
import ilog.views.gantt.model.IlvSimpleActivity;
import ilog.views.gantt.model.IlvSimpleResource;

import java.awt.event.ActionEvent;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JPanel;

/**
 * Gantt view of the resource calendars: one row per calendar, one bar per period of the calendar
 * (availability or break) between the start and the end of the horizon.
 */
public class CalendarGanttView extends GanttView<CalendarCollector> {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = Logger.getLogger(CalendarGanttView.class.getName());

	private CalendarGanttModel calendarModel;

	public CalendarGanttView(IloViewDescription viewDescription, IloODMApplication odmApplication) {
		super(DomServiceControllerInitHook.createDescription(viewDescription, odmApplication));
	}

	/** For a view of a solution that extends the calendar one, with a description of its own scope. */
	protected CalendarGanttView(IloDomScenarioViewDescription<CalendarCollector> viewDescription) {
		super(viewDescription);
	}

	@Override
	public JPanel getPanel() {
		JPanel panel = super.getPanel();
		// Built once, after super.getPanel(). Later calls return the panel without reloading.
		if (calendarModel == null) {
			calendarModel = new CalendarGanttModel(this);
			loadCalendars();
		}
		return panel;
	}

	/** The collector of the current scenario, or null when none is open. */
	protected CalendarCollector getCalendarCollector() {
		return getCurrentModelManager() == null ? null : (CalendarCollector) getCurrentModelManager().getCollector();
	}

	/** The start of the horizon shown: the start of the calendar parameters' horizon. */
	protected Date getStartHorizon() {
		// Expects a current collector, since the result of getCalendarCollector() is used without
		// a check. loadCalendars calls this only when one exists.
		CalendarParameters parameters = getCalendarCollector().getCalendarCalendarParameters();
		return parameters == null ? null : parameters.getHorizonStart();
	}

	/** The end of the horizon shown: the end of the calendar parameters' horizon. */
	protected Date getEndHorizon() {
		CalendarParameters parameters = getCalendarCollector().getCalendarCalendarParameters();
		return parameters == null ? null : parameters.getHorizonEnd();
	}

	/** A custom property of the view, as an integer. */
	protected int getIntCustomProperty(CalendarCollector model, String propertyId, int defaultValue) {
		// The default is widened to long for the lookup and the result is cast back to int, so a
		// stored value outside the int range wraps.
		return (int) getTaskContext().getProperty(propertyId, (long) defaultValue);
	}

	/** A custom property of the view, as a string. */
	protected String getStringCustomProperty(CalendarCollector model, String propertyId, String defaultValue) {
		return getTaskContext().getProperty(propertyId, defaultValue);
	}

	/** (Re)fills the chart from the calendars of the current scenario. */
	protected void loadCalendars() {
		// Cleared first so that a reload never duplicates rows. With no scenario or horizon, the
		// chart ends up empty.
		calendarModel.clear();
		CalendarCollector collector = getCalendarCollector();
		Date start = collector == null ? null : getStartHorizon();
		Date end = collector == null ? null : getEndHorizon();
		if (collector != null && start != null && end != null) {
			ResourceCalendarExtractor extractor = ResourceCalendarExtractor.getNewExtraction(collector, start, end);
			for (ResourceCalendar calendar : collector.getCalendarResourceCalendarCollection()) {
				IlvSimpleResource row = new IlvSimpleResource(calendar.getId(), calendar.getId());
				calendarModel.addRow(row, null);
				// Activity ids are the calendar id, "#" and a counter per calendar, e.g. CAL1#0,
				// CAL1#1. They are unique across rows as long as calendar ids are.
				int index = 0;
				for (ExtractedAvailability availability : extractor.getExtractedAvailabilities(calendar.getId())) {
					// An available period is labelled with its capacity, e.g. "3"; a break is
					// labelled "break".
					String name = availability.isAvailable() ? String.valueOf(availability.getAvailableCapacity()) : "break";
					calendarModel.addActivity(row, new IlvSimpleActivity(calendar.getId() + "#" + index++, name,
							availability.getStartDate(), availability.getEndDate()));
				}
			}
		} else {
			logger.log(Level.FINE, "No calendar to show: no scenario or no horizon");
		}
		// The chart may not exist yet; in that case only the model is filled.
		IlvHierarchyChart chart = getGanttChart();
		if (chart != null) {
			chart.setGanttModel(calendarModel);
			if (start != null && end != null) {
				// Shows the whole horizon: seven days give a duration of 7 × 86 400 000 = 604 800
				// 000 ms.
				chart.setVisibleInterval(start, new ilog.views.gantt.IlvDuration(end.getTime() - start.getTime()));
			}
			chart.repaint();
		}
	}

	/** Any action the view listens to reloads the calendars. */
	public void actionPerformed(ActionEvent e) {
		// Reloads from the current scenario, so any event redraws the chart.
		loadCalendars();
	}
}
