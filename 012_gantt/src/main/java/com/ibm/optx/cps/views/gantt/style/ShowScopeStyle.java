/*
 * Colors each activity's background in a Gantt view by a boolean scope flag stored in its DOM
 * properties. getActivityBackground first loads two colors from the view once. It then returns the
 * default color for unavailable activities, the highlight color for flagged ones, and the normal
 * color for all others.
 */
package com.ibm.optx.cps.views.gantt.style;

import com.ibm.optx.cps.model.utils.ModelDataAccess;

import ilog.odm.dom.IloDomObject;
import ilog.views.gantt.graphic.IlvActivityGraphic;

import java.awt.Color;

public class ShowScopeStyle extends AbstractTemporaryStyle<Object, Object, Object> {

	private static final String PROPERTY_SHOW_STYLE_COLOR = "ShowScopeStyle.showStyleColor"; //$NON-NLS-1$
	private static final String PROPERTY_NORMAL_COLOR = "ShowScopeStyle.normalColor"; //$NON-NLS-1$
	private Color showStyleColor;
	private Color normalColor;

	/**
	 * Default Constructor.
	 */
	public ShowScopeStyle() {
		super(getName(ShowScopeStyle.class));
	}

	/**
	 * Each color is looked up only while its field is null and is then cached. It falls back to
	 * red or light gray when the view has no setting.
	 */
	private void setColors() {
		if (showStyleColor == null) {
			showStyleColor = getGanttView().lookupColor(PROPERTY_SHOW_STYLE_COLOR, Color.RED);
		}
		if (normalColor == null) {
			normalColor = getGanttView().lookupColor(PROPERTY_NORMAL_COLOR, Color.LIGHT_GRAY);
		}
	}

	/**
	 * Only an IloDomObject whose scope property holds a Boolean can count as scope. A missing key,
	 * or a value of any other type such as the string "true", yields false.
	 */
	private boolean isScope(final Object activity) {

		if (activity instanceof IloDomObject) {
			IloDomObject obj = (IloDomObject) activity;
			Object scope = obj.getProperties().get("com.ibm.optx.cps:scope"); //$NON-NLS-1$
			if (scope instanceof Boolean) {
				return ((Boolean) scope).booleanValue();
			}
		}

		return false;
	}

	@Override
	protected Color getActivityBackground(IlvActivityGraphic activityGraphic, Object activity, Color defaultColor) {

		setColors();

		if (ModelDataAccess.isUnavailable(activity)) {
			return defaultColor;
		}

		if (isScope(activity)) {
			return showStyleColor;
		}

		return normalColor;
	}

}
