/*
 * Temporary style that colors activities by their DifferenceType user property: created, moved,
 * same and deleted each map to a color from the gantt view. Activities without that property, or
 * whose mapped color is null, keep the default color.
 */
package com.ibm.optx.cps.views.gantt.style;

import com.ibm.optx.cps.views.gantt.GanttFilteredDifferencesModel;

import ilog.views.gantt.graphic.IlvActivityGraphic;

import java.awt.Color;

public class DiffStyle extends AbstractTemporaryStyle<Object, Object, Object> {

	private static final String PROPERTY_CREATED_COLOR = "DiffStyle.createdColor";
	private static final String PROPERTY_MOVED_COLOR = "DiffStyle.movedColor";
	private static final String PROPERTY_SAME_COLOR = "DiffStyle.sameColor";
	private static final String PROPERTY_DELETED_COLOR = "DiffStyle.deletedColor";
	
	private Color createdColor;
	private Color movedColor;
	private Color sameColor;
	private Color deletedColor;

	public DiffStyle() {
		super(getName(DiffStyle.class));
	}
	
	/**
	 * The same color has no built-in default, so unless it is configured it stays null and
	 * unchanged activities keep the default color. Null lookups are retried on each call.
	 */
	private void setColors() {
		if(createdColor == null) {
			createdColor = getGanttView().lookupColor(PROPERTY_CREATED_COLOR, Color.green);
		}
		
		if(movedColor == null) {
			movedColor = getGanttView().lookupColor(PROPERTY_MOVED_COLOR, Color.orange);
		}
		
		if(sameColor == null) {
			sameColor = getGanttView().lookupColor(PROPERTY_SAME_COLOR, null);
		}
		if(deletedColor == null) {
			deletedColor = getGanttView().lookupColor(PROPERTY_DELETED_COLOR, Color.red);
		}
	}

	@Override
	protected Color getActivityBackground(IlvActivityGraphic activityGraphic,Object activity, Color defaultColor) {
		// Colors are looked up only once an activity carries a difference type.
		Object value = getActivityUserProperty("DifferenceType", activity, activityGraphic, null);
		
		if (value instanceof GanttFilteredDifferencesModel.DiffType) { 
			setColors();
			
			Color color = null;
			GanttFilteredDifferencesModel.DiffType type = (GanttFilteredDifferencesModel.DiffType) value;
			switch(type) {
				case CREATED:
					color = createdColor;
					break;
				case MOVED:
					color = movedColor;
					break;
				case SAME:
					color = sameColor;
					break;
				case DELETED:
					color = deletedColor;
					break;
				default:
					// We should never get to this...
					break;
			}
			if(color != null) {
				return color;
			}
		}
		return defaultColor;
	}
	
}
