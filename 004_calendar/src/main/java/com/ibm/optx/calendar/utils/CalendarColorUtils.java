/*
 * Turns color names and color strings into java.awt.Color values for calendar display, with an
 * optional forced alpha. Named colors are stored in a shared ColorAllocator under a "group:name"
 * key. Calendar backgrounds are read from the calendar's own string, which is either a keyword or
 * a color with an optional ":alpha" suffix. getInstance creates the shared instance on first use
 * and setInstance can replace it, while the static helpers toColor and lookupColor work without
 * any instance.
 */
package com.ibm.optx.calendar.utils;

import com.ibm.optx.calendar.dmn.ResourceCalendar;
import com.ibm.optx.client.ui.utils.ColorAllocator;
import com.ibm.optx.shared.solution.global.SolutionContextProvider;
import com.ibm.optx.shared.utils.MessageHandler;

import ilog.odm.resource.IloOdmResourceProvider;
import ilog.views.util.IlvColorUtil;

import java.awt.Color;
import java.util.MissingResourceException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class CalendarColorUtils {
	private final static Logger logger = Logger.getLogger(CalendarColorUtils.class.getName());

	private static final String BUNDLE_NAME = "com.ibm.optx.calendar.views.messages"; //$NON-NLS-1$

	/**
	 * Passing this value leaves a color's own alpha untouched, because getColorWithAlpha acts only
	 * on alphas from 0 to 255.
	 */
	public final static int NO_ALPHA = -1;

	private static CalendarColorUtils pschedColor;

	private final CalendarColorProperties colorProperties;

	private final ColorAllocator colorAllocator;

	public ColorAllocator getColorAllocator() {
		return colorAllocator;
	}

	private CalendarColorProperties getProperties() {
		return colorProperties;
	}

	protected CalendarColorUtils(ColorAllocator colorAllocator) {
		super();
		MessageHandler.addMessageBundle(BUNDLE_NAME);
		this.colorAllocator = colorAllocator;
		this.colorProperties = new CalendarColorProperties();
	}

	public static synchronized void setInstance(CalendarColorUtils pschedColor) {
		CalendarColorUtils.pschedColor = pschedColor;
	}

	/**
	 * Returns the shared instance of CalendarColorUtils, creating it on first use.
	 * 
	 */
	public static synchronized CalendarColorUtils getInstance() {
		if (pschedColor == null) {
			pschedColor = new CalendarColorUtils(new ColorAllocator());
		}
		return pschedColor;

	}

	/**
	 * Builds the allocator key: name "bar" in group "foo" becomes "foo:bar", and a null group
	 * leaves plain "bar".
	 */
	protected String getName(String name, String group) {
		String ret = name;
		if (group != null) {
			ret = group + ":" + name; //$NON-NLS-1$
		}
		return ret;
	}

	/**
	 * A copy is made only for an alpha in 0..255 that differs from the color's current one. For
	 * 127 the fraction passed is 127/255f, about 0.498. A null color or an out-of-range alpha such
	 * as NO_ALPHA is returned as it is.
	 */
	private static Color getColorWithAlpha(Color color, int alpha) {
		if (color == null) {
			return color;
		} else if (alpha >= 0 && alpha <= 255 && color.getAlpha() != alpha) {
			return IlvColorUtil.setAlpha(color, alpha / 255f);
		} else {
			return color;
		}
	}

	/**
	 * For "X:200" the suffix sets alpha to 200 and only "X" is parsed. A non-numeric or
	 * out-of-range suffix keeps the given alpha but is still stripped, and a colon at index 0 is
	 * not treated as a separator. A null string, or any exception while parsing, yields
	 * defaultColor, and the exception is logged.
	 */
	public static Color toColor(String sColor, int alpha, Color defaultColor) {
		Color color = null;
		if (sColor != null) {
			int iAlpha = sColor.lastIndexOf(':');
			if (iAlpha > 0) {
				String sAlpha = sColor.substring(iAlpha + 1);
				try {
					int a = Integer.parseInt(sAlpha);
					if (a >= 0 && a <= 255) {
						alpha = Integer.valueOf(a);
					}
				} catch (Exception e) {
				}
				sColor = sColor.substring(0, iAlpha);
			}
			try {
				color = IlvColorUtil.toColor(sColor);
				color = getColorWithAlpha(color, alpha);
			} catch (Exception e) {
				logger.log(Level.WARNING, e.toString(), e);
				color = defaultColor;
			}
		} else {
			color = defaultColor;
		}
		return color;
	}

	public void setColor(String name, Color color) {
		setColor(name, null, color);
	}

	public void setColor(String name, String group, Color color) {
		getColorAllocator().putColor(getName(name, group), color);
	}

	public Color getColor(String name, int alpha) {
		return getColor(name, null, alpha);
	}

	public Color getColor(String name, String group, int alpha) {
		Color color;
		String sName = getName(name, group);
		color = getColorAllocator().getColor(sName);
		color = getColorWithAlpha(color, alpha);
		return color;
	}

	public Color getColor(ResourceCalendar cal) {
		// With no alpha given, calendars use 127, about half opacity.
		return getColor(cal, 127);
	}

	/**
	 * A null calendar or a blank string gives null, and so does "none". "default" gives the
	 * configured color with no alpha applied, and "auto" gives the allocator's color for the
	 * calendar id with alpha applied. Any other string goes to toColor, where a ":alpha" suffix
	 * overrides the argument. Any exception is logged and gives null.
	 */
	public Color getColor(ResourceCalendar cal, int alpha) {
		Color color = null;
		if (cal == null
		|| cal.getBackgroundColor() == null
		|| cal.getBackgroundColor().trim().length() == 0) {
			// do nothing
		} else {
			try {
				String strColor = cal.getBackgroundColor().trim();
				if ("none".equalsIgnoreCase(strColor)) { //$NON-NLS-1$
					color = null;
				} else if ("default".equalsIgnoreCase(strColor)) { //$NON-NLS-1$
					color = getProperties().getDefaultCalendarColor();
				} else if ("auto".equalsIgnoreCase(strColor)) { //$NON-NLS-1$
					color = getColorAllocator().getColor(cal.getId());
					color = getColorWithAlpha(color, alpha);
				} else {
					color = CalendarColorUtils.toColor(strColor, alpha, null);
				}
			} catch (Exception e) {
				logger.log(Level.SEVERE, e.toString(), e);
				color = null;
			}
		}
		return color;
	}

	public Color getGlassPaneBackgroundColor() {
		return Color.GRAY;
	}

	public Color getGlassPaneTextColor() {
		return getColorWithAlpha(Color.RED, 127);
	}

	/**
	 * Tries three sources in turn: the solution context property, then the localized message text,
	 * then the ODM resource provider, whose missing key is ignored. The first string found goes to
	 * toColor. If none is found, the miss is logged at FINE and defaultColor is returned.
	 */
	public static Color lookupColor(String name, int alpha, Color defaultColor) {
		Color ret = null;
		String color = SolutionContextProvider.getSolutionContext().getProperty(
				name, null);
		if (color == null) {
			color = MessageHandler.getLocalizedTextWithDefault(name, null, new Object[0]);
		}
		if (color == null) {
			try {
				color = IloOdmResourceProvider.getResourceProvider().getString(
						name);
			} catch (MissingResourceException e) {
			}
		}
		if (color != null) {
			ret = toColor(color, alpha, defaultColor);
		} else {
			logger.log(Level.FINE, "No color found for name " + name);
			ret = defaultColor;
		}
		return ret;
	}

}
