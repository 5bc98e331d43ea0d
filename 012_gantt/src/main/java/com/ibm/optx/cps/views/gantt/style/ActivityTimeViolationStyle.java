/*
 * Colors each activity by whether its drawn start or end falls outside the earliest-start or
 * latest-end dates set on it, its modules or its project. getActivityBackground builds an Info
 * from the activity's times, and hasViolation dispatches on task, module or project. The checks
 * climb from task to module chain to project, recording which bound broke and any positive
 * earliness or tardiness cost of the task type. Those flags and costs pick among three violation
 * colors; otherwise the normal color is used.
 */
package com.ibm.optx.cps.views.gantt.style;

import com.ibm.optx.cps.dmn.Module;
import com.ibm.optx.cps.dmn.Project;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.dmn.TaskType;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.utils.PSchedColor;

import ilog.views.gantt.graphic.IlvActivityGraphic;

import java.awt.Color;
import java.util.Date;

public class ActivityTimeViolationStyle extends AbstractNamedGanttStyle<Object, Object, Object> {
	
	/**
	 * Decides whether a level whose dates are set but not broken ends the climb
	 * (STOP_AT_FIRST_LEVEL) or lets the parents be checked too (CHECK_ALL_DATES).
	 */
	private enum Mode {
		STOP_AT_FIRST_LEVEL,
		CHECK_ALL_DATES;
	}

	private static final String PROPERTY_EARLIEST_TIME_VIOLATION_COLOR = "ActivityTimeViolationStyle.earliestTimeViolationColor";
	private static final String PROPERTY_LATEST_TIME_VIOLATION_COLOR = "ActivityTimeViolationStyle.latestTimeViolationColor";
	private static final String PROPERTY_TIME_VIOLATION_COLOR = "ActivityTimeViolationStyle.timeViolationColor";
	private static final String PROPERTY_NORMAL_COLOR = "ActivityTimeViolationStyle.normalColor";
	
	/**
	 * Fixed to CHECK_ALL_DATES, so module checks go on to parent modules whenever a module has
	 * one.
	 */
	private final Mode checkMode = Mode.CHECK_ALL_DATES;
	
	private Color earliestTimeViolationColor; 
	private Color latestTimeViolationColor; 
	private Color timeViolationColor;
	private Color normalColor;

	public ActivityTimeViolationStyle() {
		super(getName(ActivityTimeViolationStyle.class));
	}
	
	/**
	 * Colors are looked up from the gantt view once and cached; a lookup that returns null is
	 * retried on the next call.
	 */
	private void setColors() {
		if (earliestTimeViolationColor == null) {
			Color defColor = PSchedColor.toColor("red", 255, Color.red);
			earliestTimeViolationColor = getGanttView().lookupColor(PROPERTY_EARLIEST_TIME_VIOLATION_COLOR, defColor);
		}
		
		if (latestTimeViolationColor == null) {
			Color defColor = PSchedColor.toColor("red", 255, Color.red);
			latestTimeViolationColor = getGanttView().lookupColor(PROPERTY_LATEST_TIME_VIOLATION_COLOR, defColor);
		}
		
		if (timeViolationColor == null) {
			Color defColor = PSchedColor.toColor("red", 128, Color.red);
			timeViolationColor = getGanttView().lookupColor(PROPERTY_TIME_VIOLATION_COLOR, defColor);
		}
		
		if (normalColor == null) {
			normalColor = getGanttView().lookupColor(PROPERTY_NORMAL_COLOR, Color.lightGray);
		}
	}
	
	public boolean isActive() {
		return true;
	}
	
	/**
	 * Three-way result: true when a set bound is broken, false only in STOP_AT_FIRST_LEVEL when
	 * dates are set and kept, and null otherwise. Earliest is checked first, so an activity
	 * breaking both bounds records only violatesEarliest. Example: start at day 1 with earliest at
	 * day 5 gives true and sets violatesEarliest.
	 */
	protected Boolean hasTimeViolation(Date earliest, Date latest, Info info, Mode mode) {
		if ((earliest != null) || (latest != null)) {
			if ((earliest != null) && (info.start.before(earliest))) {
				info.violatesEarliest = true;
				return true;
				
			} else if ((latest != null) && (info.end.after(latest))) {
				info.violatesLatest = true;
				return true;
				
			} else if (mode==Mode.STOP_AT_FIRST_LEVEL) {
				// If only the first level is checked and its dates are set but not violated,
				// return false so that no parent values are checked
				return false;
			}
		}
		// Returns null if the values are not set, or if they are not violated when all dates are checked
		return null;
	}
	
	/**
	 * Projects are the top level and are checked with STOP_AT_FIRST_LEVEL; a null result, meaning
	 * no dates set, counts as no violation.
	 */
	protected boolean hasTimeViolation(Project project, Info info) {
		if (project != null) {
			Boolean res = hasTimeViolation(ModelDataAccess.getEarliestStartDate(project),
					ModelDataAccess.getLatestEndDate(project), info, Mode.STOP_AT_FIRST_LEVEL);
			if (res!=null) {
				return res.booleanValue();
			}
		}
		return false;
	}
	
	/**
	 * A violation at this module returns true. Otherwise the parent module is checked, and the
	 * project only when a module has no parent, so the project is reached from the top module of
	 * the chain.
	 */
	protected boolean hasTimeViolation(Module module, Info info) {
		if (module != null) {
			Boolean res = hasTimeViolation(ModelDataAccess.getEarliestStartDate(module),
					ModelDataAccess.getLatestEndDate(module), info, checkMode);
			if ((res!=null) && res) {
				return true;
			}
			if ( (checkMode!=Mode.STOP_AT_FIRST_LEVEL) && (module.getParentModule() != null)) {
				return hasTimeViolation(module.getParentModule(), info);
			}
			return hasTimeViolation(module.getProject(), info);
		}
		return false;
	}
	
	/**
	 * Copies only costs that are set and strictly positive; otherwise Info keeps -1, which the
	 * color choice treats as no cost.
	 */
	protected void setCosts(Task task, Info info) {
		TaskType tt = task.getTaskType();
		if (tt != null) {
			if (tt.isSetEarlinessCost()) {
				if (tt.getEarlinessCost() > 0.0) {
					info.earlinessCost = tt.getEarlinessCost();
				}
			}
			if (tt.isSetTardinessCost()) {
				if (tt.getTardinessCost() > 0.0) {
					info.tardinessCost = tt.getTardinessCost();
				}
			}
		}
	}
	
	/**
	 * The task's own dates are checked first, then its module chain. Costs come from the task's
	 * type in either case, so a module-level violation can still select the earliness or tardiness
	 * color.
	 */
	protected boolean hasTimeViolation(Task task, Info info) {
		if (task != null) {
			Boolean res = hasTimeViolation(ModelDataAccess.getEarliestStartDate(task),
					ModelDataAccess.getLatestEndDate(task), info, Mode.CHECK_ALL_DATES);
			if ((res != null) && res) {
				setCosts(task, info);
				return true;
			}

			if (hasTimeViolation(task.getModule(), info)) {
				setCosts(task, info);
				return true;
			}
		}
		return false;
	}
	
	protected boolean hasViolation(Object activity, Info info) {
		if (activity instanceof Task) {
			return hasTimeViolation((Task) activity, info);
		} 
		if (activity instanceof Module) {
			return hasTimeViolation((Module) activity, info);
		} 
		if (activity instanceof Project) {
			return hasTimeViolation((Project) activity, info);
		} 
		return false;
	}
	
	/**
	 * Example: earliest broken with earliness cost 2.0 gives earliestTimeViolationColor; latest
	 * broken with tardiness cost unset gives timeViolationColor. An activity graphic without a
	 * gantt activity skips the checks and gets normalColor, or defaultColor when normalColor is
	 * null.
	 */
	@Override
	protected Color getActivityBackground(IlvActivityGraphic activityGraphic, Object activity, Color defaultColor) {
		setColors();
		if ((activityGraphic != null) && (activityGraphic.getActivity() != null)) {
			final Info info = new Info(activityGraphic.getActivity().getStartTime(), activityGraphic.getActivity().getEndTime());
			if (hasViolation(activity, info)) {
				if (info.violatesEarliest && info.earlinessCost > 0.0) {
					return earliestTimeViolationColor;
				} else if (info.violatesLatest && info.tardinessCost > 0.0) {
					return latestTimeViolationColor;
				} else {
					return timeViolationColor;
				}
			} else if (normalColor != null) {
				return normalColor;
			}
		}
		return normalColor != null ? normalColor : defaultColor;
	}

	
	/**
	 * Scratch record for one color decision: the activity's drawn start and end plus what the
	 * checks found. The costs start at -1, meaning none set.
	 */
	private static final class Info {
		private final Date start;
		private final Date end;
		private boolean violatesEarliest = false;
		private boolean violatesLatest = false;
		private double earlinessCost = -1.0;
		private double tardinessCost = -1.0;

		private Info(Date start, Date end) {
			super();
			this.start = start;
			this.end = end;
		}
	}
}
