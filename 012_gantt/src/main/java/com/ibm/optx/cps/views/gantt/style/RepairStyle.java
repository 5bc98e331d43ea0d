/*
 * Colours activities and constraints by their repair state against the violation list supplied
 * through setViolations. fillActivityProperties asks RepairStyleUtils for three flags (violated,
 * violation relaxed, repaired), stores them for the colour hooks and clears them in a finally
 * block. Constraints follow the same pattern with one flag that controls colour and line width.
 * Whether the style is temporary is read once from the task context and cached.
 */
package com.ibm.optx.cps.views.gantt.style;

import com.ibm.optx.cps.dmn.Violation;
import com.ibm.optx.cps.model.utils.ModelDataAccess;

import ilog.odm.studio.views.style.IloStyleContext;
import ilog.views.gantt.graphic.IlvActivityGraphic;
import ilog.views.gantt.graphic.IlvConstraintGraphic;

import java.awt.Color;
import java.awt.Paint;
import java.util.List;

public class RepairStyle extends AbstractTemporaryStyle<Object, Object, Object> implements ViolationStyle {
	/**
	 * When this property is true the style is not temporary; absent or false makes it temporary.
	 */
	private static final String CUSTOM_PROPERTY_REPAIR_VISIBLE = RepairStyle.class.getName() + ".visible";

	/**
	 * Null until the first isTemporary call, which needs the view to exist; later property changes
	 * are not seen.
	 */
	private Boolean temporaryStyle = null;
	
	public RepairStyle() {
		super(getName(RepairStyle.class));
	}

	@Override
	public boolean isTemporary() {
		if ( this.temporaryStyle == null ) {
			temporaryStyle = ! getGanttView().getTaskContext().getProperty(CUSTOM_PROPERTY_REPAIR_VISIBLE, false);
		}
		return temporaryStyle;
	}

	private List<? extends Violation> violations;
	
	@Override
	public void setViolations(List<? extends Violation> violations) {
		this.violations = violations;
		
	}
	
	public List<? extends Violation> getViolations() {
		return violations;
	}
	
	private boolean hasViolations() {
		List<? extends Violation> vs = getViolations();
		// A null or empty list counts as having no violations.
		return vs != null && vs.size() > 0;
	}
	
	private boolean activityViolated;
	private boolean activityViolationRelaxed;
	private boolean activityRepaired;
	@Override
	protected void fillActivityProperties(IlvActivityGraphic activityGraphic,
			Object activity, IloStyleContext styleContext) {
		// The array holds violated, relaxed and repaired at indexes 0, 1 and 2.
		boolean[] results = RepairStyleUtils.getRepairState(getGanttView(), getViolations(), activityGraphic, activity);
		activityViolated = results[ 0 ];
		activityViolationRelaxed = results[ 1 ];
		activityRepaired = results[ 2 ];
		try {
			super.fillActivityProperties(activityGraphic, activity, styleContext);
		} finally {
			activityViolated = false;
			activityViolationRelaxed = false;
			activityRepaired = false;
		}
	}
	
	@Override
	protected Color getActivityBackground(IlvActivityGraphic activityGraphic, Object activity, Color defaultColor) {
		// Unavailable activities keep the default colour whatever their repair state.
		if ( ModelDataAccess.isUnavailable(activity) ) {
			return defaultColor;
		} else {
			boolean hasViolations = this.hasViolations();
			// Violated wins over repaired, and the repaired colour appears only when the whole
			// list is empty; for example a repaired activity gets the normal colour while any
			// other activity is still violated.
			if ( activityViolated ) {
				if ( activityViolationRelaxed ) {
					return RepairStyleUtils.getViolationRelaxedColor(getGanttView());
				} else {
					return RepairStyleUtils.getViolationColor(getGanttView());
				}
			} else if ( ! hasViolations && activityRepaired ) {
				return RepairStyleUtils.getRepairedColor(getGanttView());
			} else {
				return RepairStyleUtils.getNormalColor(getGanttView());
			}
		}
	}
	
	@Override
	protected Paint getActivityBackgroundPaint(IlvActivityGraphic activityGraphic, Object activity, Paint defaultPaint) {
		// Passing null as the default means an unavailable activity hands a null colour to
		// RepairStyleUtils, while every other activity hands it one of the repair-state colours.
		return RepairStyleUtils.getActivityBackgroundPaint(activityGraphic, activity, defaultPaint, getActivityBackground(activityGraphic, activity, null));
	}

	@Override
	protected int getActivityCompletion(IlvActivityGraphic activityGraphic,	Object activity, int defaultCompletion) {
		// Completion is always 0, whatever the default.
		return 0;
	}

	private boolean constraintViolated;
	@Override
	protected void fillConstraintProperties(IlvConstraintGraphic constraintGraphic,	Object constraint, IloStyleContext styleContext) {
		// The flag is reset in the finally block so the next constraint starts unflagged.
		constraintViolated = RepairStyleUtils.isViolation(getViolations(), constraint);
		try {
			super.fillConstraintProperties(constraintGraphic, constraint, styleContext);
		} finally {
			constraintViolated = false;
		}
	}
	
	@Override
	protected Color getConstraintForeground(Object constraint, Color defaultColor) {
		if ( constraintViolated )  {
			return RepairStyleUtils.getConstraintViolationColor(getGanttView());
		} else {
			return defaultColor;
		}
 	}

	@Override
	protected float getConstraintLineWidth(Object constraint, float defaultWidth) {
		if ( constraintViolated ) {
			// Violated constraints are drawn 3 wide so they stand out from default lines.
			return 3;
		} else {
			return defaultWidth;
		}
	}
}
