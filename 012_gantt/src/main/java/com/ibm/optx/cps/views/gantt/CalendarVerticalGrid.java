package com.ibm.optx.cps.views.gantt;

import com.ibm.optx.calendar.dmn.DateResourceAvailability;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.ResourceCalendar;
import com.ibm.optx.cps.model.utils.CPSResourceCalendarExtractor;
import com.ibm.optx.cps.utils.PSchedColor;

import ilog.views.IlvGraphicUtil;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.gantt.IlvTimeInterval;
import ilog.views.gantt.graphic.IlvTimeConverter;
import ilog.views.gantt.graphic.grid.IlvGanttGridContext;
import ilog.views.gantt.graphic.grid.IlvVerticalGanttGrid;
import ilog.views.util.IlvColorUtil;
import ilog.views.util.java2d.IlvG2D;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Date;
import java.util.List;

/**
 * A grid displaying the calendar (see
 * {@link #drawCalendar(Graphics, IlvGanttGridContext, IlvRect)} to
 * overload for fill operation customization).
 */
public class CalendarVerticalGrid extends IlvVerticalGanttGrid {
	/**
	 * Indicates if the calendars displayed in the grid must be displayed before
	 * printing with an opacity of 1 if the the original opacity is stricly less
	 * than 255.
	 */
	private boolean printCalendarsOpaque = false;

	/**
	 * The display ratio threshold below which calendars are no longer
	 * displayed.
	 */
	private double calendarDisplayThreshold = 0.075;

	/**
	 * Should I display the calendars ?
	 */
	private boolean calendarDisplay = true;

	private final AbstractPSchedGantt ganttView;

	public CalendarVerticalGrid(AbstractPSchedGantt ganttView) {
		super();
		this.ganttView = ganttView;
	}

	public boolean isCalendarDisplayed() {
		return calendarDisplay;
	}

	public void setCalendarDisplayed(boolean b) {
		calendarDisplay = b;
	}

	/**
	 * Indicates if the calendars are displayed with an opacity of 1 before
	 * printing. If this property is set to <code>true</code>, the original
	 * opacity of the calendars is not be modified, except if it is less than
	 * 255.
	 * 
	 * @return <code>true</code> if the opacity of the calendars must be set to 1
	 *         before printing (only if current opacity &lt 255),
	 *         <code>false</code> otherwise.
	 */
	public boolean isPrintCalendarsOpaque() {
		return printCalendarsOpaque;
	}

	/**
	 * Sets this property to indicate if the calendars are displayed with an
	 * opacity of 1 before printing.
	 * 
	 * @param printCalendarsOpaque
	 *            the new property value (see
	 *            {@link #isPrintCalendarsOpaque()}).
	 */
	public void setPrintCalendarsOpaque(boolean printCalendarsOpaque) {
		this.printCalendarsOpaque = printCalendarsOpaque;
	}

	/**
	 * Both bounds are inclusive: an availability that ends exactly at the window start, or starts
	 * exactly at its end, still counts as visible.
	 */
	private boolean intersects(IlvTimeInterval i, Date start, Date end) {
		if (start.after(i.getEnd()))
			return false; // starts after my interval end
		if (end.before(i.getStart()))
			return false; // ends before my interval start
		return true;
	}

	@Override
	public void draw(Graphics dst, IlvGanttGridContext context) {
		CpsCollector model = this.ganttView.getCpsCollector();
		if (model == null)
			return;
		List<ResourceCalendar> calendars = model
				.getCpsResourceCalendarCollection();
		if ((calendars == null) || (calendars.size() < 1)) {
			return;
		}
		IlvTransformer t = context.getTransformer();
		/*
		 * Get the displayed ratio (diagram_horizontal_pixel /
		 * displayed_time_window).
		 */
		double zoom = 1; // value in case the transformer is null.
		/* Compute the zoom value from the transformation. */
		if (t != null) {
			// The x11 coefficient is pixels per time unit on the horizontal axis; abs keeps the
			// threshold test valid when the axis is mirrored.
			zoom = Math.abs(t.getx11());
		}
		// escape test for non displayed calendars or too small zoom.
		if (calendarDisplay && (zoom >= calendarDisplayThreshold)) {
			Rectangle viewBounds = dst.getClipBounds();
			IlvTimeConverter converter = context.getTimeConverter();
			// Window drawn to be intersected with each of the availability
			// period to find those visible.
			IlvTimeInterval interval = getDrawingInterval(dst, context);
			/*
			 * For each calendar, I retrieve the DateResourceAvailabilities
			 * within the Gantt Window.
			 */
			CPSResourceCalendarExtractor calendarExtractor = CPSResourceCalendarExtractor
					.getNewExtraction(model, interval.getStart(),
							interval.getEnd());
			// Only the vertical extent comes from the clip; x and width are reset for every
			// availability, so one rectangle is reused.
			IlvRect rect = new IlvRect(0, viewBounds.y, 0, viewBounds.height);
			for (ResourceCalendar calendar : calendars) {
				// A calendar with no colour is skipped, and the colour set here is the one every
				// following fill uses.
				if (beforeDrawCalendar(dst, calendar)) {
					List<? extends DateResourceAvailability> availabilities = calendarExtractor
							.getComputedCalendarAvailabilities(calendar
									.getId());
					for (DateResourceAvailability avail : availabilities) {
						// Only periods with capacity below 1 are shaded, so fully available time
						// stays unpainted.
						if (avail.getAvailableCapacity() < 1) {
							Date start = avail.getStartDate();
							Date end = avail.getEndDate();
							if (intersects(interval, start, end)) {
								float x1 = getPosition(start, converter, t);
								float x2 = getPosition(end, converter, t);
								// A mirrored transformer gives x1 > x2; swapping keeps the width
								// non-negative for fillRect.
								if (x1 > x2) {
									float tt = x1;
									x1 = x2;
									x2 = tt;
								}
								rect.x = x1;
								rect.width = x2 - x1;
								drawCalendar(dst, context, rect);
							}
						}
					}
				}
			}
		}
		// Calendars are filled first so the grid lines are painted on top of them.
		super.draw(dst, context);
	}

	/**
	 * Flooring to whole pixels means adjacent periods sharing a boundary date meet on the same
	 * column. The method reads the transformer without a null check, unlike the zoom computation
	 * in draw.
	 */
	private long getPosition(Date t, IlvTimeConverter converter,
			IlvTransformer transform) {
		double wx = converter.getUnits(t);
		return (long) Math.floor(transform.getx0() + wx * transform.getx11());
	}

	/**
	 * This method allows to perform some initializations before the drawing of
	 * a calendar. By default the current graphical context color parameter will
	 * be set to {@link PSchedColor#getColor(ModelElement)}. The returned value
	 * indicates wether the current calendar must be drawn.
	 * 
	 * @param dst
	 *            the graphical context.
	 * @param calendar
	 *            the calendar which will be drawn.
	 * @return <code>true</code> if the current calendar must be drawn,
	 *         <code>false</code> otherwise (if the color value is not found).
	 */
	protected boolean beforeDrawCalendar(Graphics dst, ResourceCalendar calendar) {
		Color color = PSchedColor.getInstance().getColor(calendar);
		if (color == null) {
			return false;
		}
		// The alpha change applies only while printing; on screen the calendar colour keeps its
		// own transparency.
		if (IlvGraphicUtil.isPrinting(dst)) {
			if (isPrintCalendarsOpaque()) {
				if (color.getAlpha() < 255) {
					// An alpha factor of 1.0 makes the colour fully opaque, e.g. alpha 100 becomes
					// 255.
					color = IlvColorUtil.setAlpha(color, 1.0f);
				}
			}
		}
		dst.setColor(color);
		return true;
	}

	protected void drawCalendar(Graphics dst, IlvGanttGridContext context,
			IlvRect rect) {
		IlvG2D.fillRect(dst, rect.xFloor(), rect.yFloor(), rect.widthFloor(),
				rect.heightFloor());
	}
}
