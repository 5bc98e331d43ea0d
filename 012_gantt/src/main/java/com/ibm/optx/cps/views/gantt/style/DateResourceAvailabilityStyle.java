/*
 * Shapes how DateResourceAvailability activities are drawn: their top and bottom margins come from
 * task-context properties, their labels are hidden, and their background ignores the caller's
 * default paint. Other activities pass through unchanged. The style is always active and never
 * listed as visible.
 */
package com.ibm.optx.cps.views.gantt.style;

import com.ibm.optx.cps.dmn.DateResourceAvailability;

import ilog.views.gantt.graphic.IlvActivityGraphic;

import java.awt.Paint;

public class DateResourceAvailabilityStyle extends AbstractNamedGanttStyle<Object, Object, Object> {
    
    private static final String PROPERTY_PREFIX = DateResourceAvailabilityStyle.class.getName() + ".";
    private static final String PROPERTY_BOTTOM_MARGIN = PROPERTY_PREFIX + "bottom.margin";
    private static final String PROPERTY_TOP_MARGIN = PROPERTY_PREFIX + "top.margin";

    /**
     * -100 marks a margin not yet read, and any value below -99 triggers the lookup. A missing
     * property yields -1, which is then cached because it is not below -99.
     */
    private int bottomMargin = -100;
    private int topMargin = -100;
    
    public DateResourceAvailabilityStyle() {
    	super(getName(DateResourceAvailabilityStyle.class));
    }
    
    /**
     * The long property value is narrowed to int.
     */
    private int getBottomMargin() {
    	if (bottomMargin < -99) {
    		bottomMargin = (int) getGanttView().getTaskContext().getProperty(PROPERTY_BOTTOM_MARGIN, -1L);
    	}
    	return bottomMargin;
    }
    
    private int getTopMargin() {
    	if (topMargin < -99) {
    		topMargin = (int) getGanttView().getTaskContext().getProperty(PROPERTY_TOP_MARGIN, -1L);
    	}
    	return topMargin;
    }
    
	public boolean isActive() {
		return true;
	}
	
	/**
	 * No styles visible
	 */
	public boolean isVisible() {
		return false;
	}

	protected int getActivityBottomMargin(IlvActivityGraphic activityGraphic, Object activity, int margin) {
		if (activity instanceof DateResourceAvailability) {
			return getBottomMargin();
		}
		return margin;
	}

	protected int getActivityTopMargin(IlvActivityGraphic activityGraphic, Object activity, int margin) {
		if (activity instanceof DateResourceAvailability) {
			return getTopMargin();
		}
		return margin;
	}
	
	/**
	 * Passing a null default makes the base class use the style background color when there is
	 * one, and return null rather than the caller's paint when there is none.
	 */
	@Override
	protected Paint getActivityBackgroundPaint(IlvActivityGraphic activityGraphic, Object activity, Paint defaultPaint) {
		if (activity instanceof DateResourceAvailability) {
			return super.getActivityBackgroundPaint(activityGraphic, activity, null);
		}
		return super.getActivityBackgroundPaint(activityGraphic, activity, defaultPaint);
	}

	
	protected boolean isActivityHideLabel(IlvActivityGraphic activityGraphic, Object activity, boolean hide) {
		if (activity instanceof DateResourceAvailability) {
			return true; // No labels
		}
		return hide;
	}
	
}
