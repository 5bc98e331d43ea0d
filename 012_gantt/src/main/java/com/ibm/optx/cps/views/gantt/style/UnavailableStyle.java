/*
 * Highlights reservations where a task sits on a discrete resource for which the task holds a
 * disabled finite-capacity request. fillActivityProperties first loads the colors, thickness,
 * transparency and tooltip once from the view. It hands over to the superclass only when the
 * graphic is a reservation on a DiscreteResource and a matching disabled request exists. The
 * overridden getters then return the loaded settings, or the values passed in when a setting is
 * missing or set to -1.
 */
package com.ibm.optx.cps.views.gantt.style;

import com.ibm.optx.cps.dmn.DisableFCResourceRequest;
import com.ibm.optx.cps.dmn.DiscreteResource;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.model.utils.SolutionSelectionUtils;

import ilog.odm.studio.views.style.IloStyleContext;
import ilog.views.gantt.IlvResource;
import ilog.views.gantt.graphic.IlvActivityGraphic;
import ilog.views.gantt.graphic.IlvReservationGraphic;

import java.awt.Color;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Style for highlighting Unavailability.
 *
 */
public class UnavailableStyle extends AbstractNamedGanttStyle<Object, Object, Object> {

	private static final String PROPERTY_UNAVAILABLE_BG_COLOR = "UnavailableStyle.unavailableBgColor"; //$NON-NLS-1$

	private static final String PROPERTY_UNAVAILABLE_BORDER_COLOR = "UnavailableStyle.unavailableBorderColor"; //$NON-NLS-1$

	private static final String PROPERTY_UNAVAILABLE_THICKNESS = "UnavailableStyle.thickness"; //$NON-NLS-1$

	private static final String PROPERTY_UNAVAILABLE_TRANSPARENCY = "UnavailableStyle.transparency"; //$NON-NLS-1$

	private static final Logger logger = Logger.getLogger(UnavailableStyle.class.getName());

	/**
	 * Stays null until initializeStyle loads it, and serves as the only guard for loading all five
	 * settings.
	 */
	private Color unavailableColor;

	/**
	 * Read from the task context with a default of 30. A trailing percent sign is accepted, so
	 * "45%" yields 45.
	 */
	private int unavailableTransparency;

	private Color unavailableBorderColor;

	/**
	 * Defaults to 1. Zero keeps thickness 0 but turns off the border color override, and a
	 * negative value falls back to the default thickness.
	 */
	private int unavailableThickness;

	private String tooltip;

	/**
	 * Default Constructor.
	 */
	public UnavailableStyle() {
		super(getName(UnavailableStyle.class));
	}

	public boolean isVisible() {
		return false;
	}

	/**
	 * Helper Method for parsing.
	 *
	 */
	private static int parseInt(String s, int defaultValue) {
		if (s != null) {
			try {
				return Integer.parseInt(s);
			} catch (Exception e) {
				logger.log(Level.WARNING, "Failed to parse '" + s + "' as an integer: " + e.toString());  //$NON-NLS-1$//$NON-NLS-2$
			}
		}
		return defaultValue;
	}
	
	private int getApplicationInt(String property, int defaultValue) {
		// A missing property comes back as null, so parseInt returns the default without a
		// warning. Text such as " 50% " is trimmed to "50%", stripped to "50", and parsed as 50.
		String s = getGanttView().getTaskContext().getProperty(property, null);
		if(s != null) {
			s = s.trim();
			// Eliminate percentage char
			if (s.endsWith("%")) { //$NON-NLS-1$
				s = s.substring(0, s.length() - 1);
			}
		}
		return parseInt(s, defaultValue);
	}

	private void initializeStyle() {
		// If lookupColor ever returned null, the whole block would run again on the next call.
		if (unavailableColor == null) {
			unavailableColor = getGanttView().lookupColor(PROPERTY_UNAVAILABLE_BG_COLOR, Color.LIGHT_GRAY);
			unavailableTransparency = getApplicationInt(PROPERTY_UNAVAILABLE_TRANSPARENCY, 30);
			unavailableBorderColor = getGanttView().lookupColor(PROPERTY_UNAVAILABLE_BORDER_COLOR, Color.BLACK);
			unavailableThickness = getApplicationInt(PROPERTY_UNAVAILABLE_THICKNESS, 1);
			tooltip = getString(getPropertyName(UnavailableStyle.class, "tooltip")); //$NON-NLS-1$
		}
	}

	/**
	 * Tests whether the activity is unavailable for the resource
	 */
	private boolean isUnavailable(Object activity, Object activityGraphic) {
		// True only when the task's collector supports DisableFCResourceRequest and one of the
		// task's disabled requests names the reservation's resource. If the graphic is not a
		// reservation, resource stays null and only a request with a null resource can match.
		if (activity instanceof Task) {
			Task task = (Task) activity;
			// Only relevant if disabled finite capacity resource requests are supported
			boolean withEquipment = SolutionSelectionUtils.supportConcept(task.getCollector(), DisableFCResourceRequest.class);
			if (withEquipment) {
				DiscreteResource resource = null;
				// Try to find this resource for the activity
				if (activityGraphic instanceof IlvReservationGraphic) {
					IlvReservationGraphic reservationGraphic = (IlvReservationGraphic) activityGraphic;
					IlvResource ilvresource = reservationGraphic.getReservation().getResource();
					Object res = getGanttMappingModel(activity).getResource(ilvresource);
					if (res instanceof DiscreteResource) {
						resource = (DiscreteResource) res;
					}
				}
				for (DisableFCResourceRequest req : task.getDisabledFiniteCapacityResourceRequests()) {
					// Compared by reference, so an equal but distinct resource object does not
					// match.
					if (req.getFiniteCapacityResource() == resource) {
						return true;
					}
				}
			}
		}
		return false;
	}

	private boolean isReservationOnEquipment(IlvActivityGraphic activityGraphic, Object activity) {
		if ((Object) activityGraphic instanceof IlvReservationGraphic) {
			IlvReservationGraphic reservationGraphic = (IlvReservationGraphic) (Object) activityGraphic;
			IlvResource resource = reservationGraphic.getReservation().getResource();
			Object res = getGanttMappingModel(activity).getResource(resource);
			if (res instanceof DiscreteResource) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected void fillActivityProperties(IlvActivityGraphic activityGraphic, Object activity, IloStyleContext styleContext) {
		initializeStyle();
		// Both checks must pass; otherwise this style adds nothing for the activity.
		if (isReservationOnEquipment(activityGraphic, activity)) {
			if (isUnavailable(activity, activityGraphic)) {
				super.fillActivityProperties(activityGraphic, activity, styleContext);
			}
		}
	}

	@Override
	protected Color getActivityBackground(IlvActivityGraphic activityGraphic, Object activity, Color defaultColor) {
		// Non-null once initializeStyle has loaded a color.
		if (unavailableColor != null) {
			return unavailableColor;
		}
		return defaultColor;
	}

	protected Color getActivityBorderColor(IlvActivityGraphic activityGraphic, Object activity, Color defaultColor) {
		// The border color applies only with a positive thickness. Thickness 0 or -1 returns the
		// default color.
		if (unavailableThickness > 0 && unavailableBorderColor != null) { // We allow the value to be set to -1 to enforce the default
			return unavailableBorderColor;
		}
		return defaultColor;
	}

	protected int getActivityThickness(IlvActivityGraphic activityGraphic, Object activity, int defaultThickness) {
		// Zero is returned as it is; only a negative value keeps the default.
		if (unavailableThickness >= 0) { // We allow the value to be set to -1 to enforce the default
			return unavailableThickness;
		}
		return defaultThickness;
	}

	protected int getActivityTransparency(IlvActivityGraphic activityGraphic, Object activity, int transparency) {
		if (unavailableTransparency >= 0) { // We allow the value to be set to -1 to enforce the default
			return unavailableTransparency;
		}
		return transparency;
	}

	protected String getActivityTooltipText(IlvActivityGraphic activityGraphic, Object activity, String defaultTooltip) {
		// Null only when getString returned null for the tooltip key.
		if (tooltip != null) {
			return tooltip;
		}
		return defaultTooltip;
	}
}
