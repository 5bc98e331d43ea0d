/*
 * Toggles dashed pink vertical markers at the project's start and end times on a Gantt sheet. Each
 * sheet gets one set of line renderers and two indicators, built lazily and cached in a map, so
 * later refreshes only move their times and add or remove those same objects. refresh reads the
 * action's boolean state. When it is on, createIndicators updates the dates and records which of
 * them exist, and the sheet's indicator list is brought in line with that. When it is off, every
 * indicator of the private subclass is taken off the sheet. perform runs refresh on the current
 * view's sheet.
 */
package com.ibm.optx.cps.views.gantt.actions;

import com.ibm.optx.client.gantt.actions.GanttBooleanAction;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.views.gantt.AbstractPSchedGantt;
import com.ibm.optx.cps.views.gantt.ViewResources;
import com.ibm.optx.shared.utils.MessageHandler;

import ilog.views.IlvGraphic;
import ilog.views.gantt.graphic.IlvGanttSheet;
import ilog.views.gantt.graphic.IlvTimeIndicator;
import ilog.views.gantt.graphic.timeindicator.IlvFixedTimeIndicator;
import ilog.views.graphic.IlvLine;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ShowTimeIndicatorsMode extends GanttBooleanAction {
	private static final String ID_TIME_INDICATORS_MODE_ACTION = "showTimeIndicators";
	private static final String STR_TIME_INDICATORS_MODE_ACTION = "com.ibm.optx.cps.views.gantt.action.showTimeIndicators";
	private static final String STR_PROJECT_START_TIME = "com.ibm.optx.cps.views.gantt.time.indicator.project.start.time.name";
	private static final String STR_PROJECT_END_TIME = "com.ibm.optx.cps.views.gantt.time.indicator.project.end.time.name";
	private static final long serialVersionUID = 9126888123612465273L;

	/**
	 * Records which ends of the project window have a date; refresh shows the start marker for
	 * START or BOTH and the end marker for END or BOTH.
	 */
	private enum WhichDate {
		NONE,
		START,
		END,
		BOTH
	};

	/**
	 * Per-sheet cache of the two renderers and indicators, plus the result of the last date
	 * lookup. The same instances are reused, so contains and remove calls on the sheet can find
	 * them.
	 */
	private static final class Decorations {
		private IlvLine projectStartTimeRenderer;
		private IlvLine projectEndTimeRenderer;
		private IlvFixedTimeIndicator projectStartTime;
		private IlvFixedTimeIndicator projectEndTime;
		private WhichDate which = WhichDate.NONE;
	};

	private Map<IlvGanttSheet, Decorations> decorations = new HashMap<>();

	public ShowTimeIndicatorsMode(boolean state) {
		super(ID_TIME_INDICATORS_MODE_ACTION,
				STR_TIME_INDICATORS_MODE_ACTION,
				ViewResources.PROJECT_TIME_ICON,
				ViewResources.PROJECT_TIME_DISABLED_ICON, state);
	}

	@Override
	public AbstractPSchedGantt getGanttView() {
		return (AbstractPSchedGantt) super.getGanttView();
	}

	private Decorations createIndicators(CpsCollector model, IlvGanttSheet sheet) {
		// Dash length scales with row height, so a row height of 20 gives dashes of 600 and gaps
		// of 1200 in the pattern below, while the width of 300 is fixed.
		float lineWidth = 300;
		float dashWidth = sheet.getRowHeight() * 30;
		float[] lineStyle = new float[]{dashWidth, dashWidth * 2};
		// Index 0 is read as the project start and index 1 as the end, and either may be null.
		Date[] dates = getGanttView().getProjectWindow(model);
		Decorations decos = decorations.get(sheet);
		if (decos == null) {
			decos = new Decorations();
			decorations.put(sheet, decos);
			decos.projectStartTimeRenderer = new IlvLine();
			decos.projectStartTimeRenderer.setLineWidth(lineWidth);
			decos.projectStartTimeRenderer.setLineStyle(lineStyle);
			decos.projectStartTimeRenderer.setForeground(Color.PINK);
			decos.projectEndTimeRenderer = new IlvLine();
			decos.projectEndTimeRenderer.setLineWidth(lineWidth);
			decos.projectEndTimeRenderer.setLineStyle(lineStyle);
			decos.projectEndTimeRenderer.setForeground(Color.PINK);
			
			// The current time only fills the constructor; the branches below set the real time
			// before refresh adds the indicator to a sheet.
			decos.projectStartTime = new FixedTimeIndicator(new Date(), decos.projectStartTimeRenderer, MessageHandler.getLocalizedText(STR_PROJECT_START_TIME));
			decos.projectEndTime = new FixedTimeIndicator(new Date(), decos.projectEndTimeRenderer, MessageHandler.getLocalizedText(STR_PROJECT_END_TIME));
		}
		// A missing date leaves that indicator's old time in place, but which then excludes it, so
		// refresh does not show it.
		if ((dates[0] != null) && (dates[1] != null)) {
			decos.projectStartTime.setTime(dates[0]);
			decos.projectEndTime.setTime(dates[1]);
			decos.which = WhichDate.BOTH;
		} else if (dates[0] != null) {
			decos.projectStartTime.setTime(dates[0]);
			decos.which = WhichDate.START;
		} else if (dates[1] != null) {
			decos.projectEndTime.setTime(dates[1]);
			decos.which = WhichDate.END;
		} else {
			decos.which = WhichDate.NONE;
		}
		return decos;
	}

	private boolean isStart(WhichDate which) {
		switch (which) {
		case BOTH:
		case START:
			return true;
		default:
			return false;
		}
	}

	private boolean isEnd(WhichDate which) {
		switch (which) {
		case BOTH:
		case END:
			return true;
		default:
			return false;
		}
	}

	/**
	 * Does nothing for a null sheet. Adds are guarded by contains so repeated refreshes do not
	 * insert the same indicator twice, and an indicator whose date has gone is removed.
	 */
	public void refresh(CpsCollector model, IlvGanttSheet sheet) {
		if (sheet != null) {
			WhichDate which = WhichDate.NONE;
			if (getBooleanState()) {
				Decorations decos = createIndicators(model, sheet);
				which = decos.which;
				Collection<IlvTimeIndicator> indicators = sheet.getTimeIndicators();
				if (indicators != null) {
					if (isStart(which)) {
						if (!indicators.contains(decos.projectStartTime)) {
							sheet.addTimeIndicator(decos.projectStartTime);
						}
					} else if (indicators.contains(decos.projectStartTime)) {
						sheet.removeTimeIndicator(decos.projectStartTime);
					}
					if (isEnd(which)) {
						if (!indicators.contains(decos.projectEndTime)) {
							sheet.addTimeIndicator(decos.projectEndTime);
						}
					} else if (indicators.contains(decos.projectEndTime)) {
						sheet.removeTimeIndicator(decos.projectEndTime);
					}
				} else {
					// With no indicator collection there is nothing to compare or remove, so only
					// the wanted markers are added.
					if (isStart(which)) {
						sheet.addTimeIndicator(decos.projectStartTime);
					}
					if (isEnd(which)) {
						sheet.addTimeIndicator(decos.projectEndTime);
					}
				}
			} else {
				// Removal goes by the private subclass, so only markers made by this action are
				// taken off and other time indicators on the sheet stay.
				Collection<IlvTimeIndicator> indicators = sheet.getTimeIndicators();
				if (indicators != null) {
					// iterate over a copy since indicators are removed while looping
					for(IlvTimeIndicator indicator : new ArrayList<>(indicators)) {
						if (indicator instanceof FixedTimeIndicator) {
							sheet.removeTimeIndicator(indicator);
						}
					}
				}
			}
		}
	}

	/**
	 * Uses the view's own collector and sheet, and is skipped while the view has no Gantt chart.
	 */
	public void refresh() {
		AbstractPSchedGantt psg = getGanttView();
		if (psg.getGanttChart() != null) {
			refresh(psg.getCpsCollector(), psg.getGanttChart().getGanttSheet());
		}
	}

	public void perform() {
		refresh();
	}

	/**
	 * Private subclass that marks indicators created by this action, so the off branch of refresh
	 * can recognise them with instanceof.
	 */
	private static final class FixedTimeIndicator extends IlvFixedTimeIndicator {
		private static final long serialVersionUID = 1232445306877284727L;

		public FixedTimeIndicator(Date date, IlvGraphic renderer, String name) {
			super(date, renderer, name);
		}
	}
}
