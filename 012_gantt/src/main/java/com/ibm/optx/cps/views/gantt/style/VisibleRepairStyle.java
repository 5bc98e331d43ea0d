/*
 * Colors activity backgrounds by repair state using colors from RepairStyleUtils, keeping the
 * default color for unavailable activities. It reports zero completion for every activity.
 */
package com.ibm.optx.cps.views.gantt.style;

import com.ibm.optx.cps.model.utils.ModelDataAccess;

import ilog.views.gantt.graphic.IlvActivityGraphic;

import java.awt.Color;
import java.awt.Paint;

/**
 * Marks activities as repaired or not by their background.
 *
 */
public class VisibleRepairStyle extends AbstractNamedGanttStyle<Object, Object, Object> {

	/**
	 * Default Constructor.
	 */
	public VisibleRepairStyle() {
		super(getName(VisibleRepairStyle.class));
	}

	@Override
	protected Color getActivityBackground(
		IlvActivityGraphic activityGraphic, Object activity, Color defaultColor) {

		if (ModelDataAccess.isUnavailable(activity)) {
			return defaultColor; // Unavailable activities keep the default color
		}
		if (RepairStyleUtils.isRepaired(activity)) {
			return RepairStyleUtils.getRepairedColor(getGanttView());
		}
		return RepairStyleUtils.getNormalColor(getGanttView());
	}

	@Override
	protected Paint getActivityBackgroundPaint(
		IlvActivityGraphic activityGraphic, Object activity, Paint defaultPaint) {

		// The plain background is computed with a null default, so an unavailable activity passes
		// null as its color to RepairStyleUtils.
		return RepairStyleUtils.getActivityBackgroundPaint(
		activityGraphic, activity, defaultPaint, 
		getActivityBackground(activityGraphic, activity, null));
	}

	/**
	 * Always 0, whatever default is passed in.
	 */
	protected int getActivityCompletion(IlvActivityGraphic activityGraphic, Object activity, int defaultCompletion) {
		return 0;
	}

}
