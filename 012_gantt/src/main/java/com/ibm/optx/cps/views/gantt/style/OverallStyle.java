/*
 * Draws each Gantt activity according to whether it is frozen or has recorded actual times, forces
 * a configured tooltip onto tasks, and chooses tree icons for tasks, individuals and
 * finite-capacity resources. fillActivityProperties sets the per-activity fields frozen and actual
 * before handing off to the superclass and clears them afterwards. The paint, completion and
 * trailing-icon hooks read those fields, so their answers only reflect an activity during that
 * call. How frozen activities are shown (icon, pattern or nothing) is resolved once from the task
 * context and cached.
 */
package com.ibm.optx.cps.views.gantt.style;

import com.ibm.optx.cps.dmn.ActualTaskPoolResource;
import com.ibm.optx.cps.dmn.ActualTaskTime;
import com.ibm.optx.cps.dmn.FCResourceRequest;
import com.ibm.optx.cps.dmn.FiniteCapacityResource;
import com.ibm.optx.cps.dmn.IndividualResourceAssignment;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.model.utils.Individual;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.views.gantt.AbstractPSchedGantt;
import com.ibm.optx.cps.views.gantt.GanttModelListener;
import com.ibm.optx.cps.views.gantt.ViewResources;
import com.ibm.optx.shared.solution.global.SolutionContextProvider;

import ilog.odm.studio.views.style.IloStyleContext;
import ilog.views.gantt.IlvReservation;
import ilog.views.gantt.graphic.IlvActivityGraphic;
import ilog.views.gantt.graphic.IlvReservationGraphic;
import ilog.views.util.java2d.IlvPattern;

import java.awt.Color;
import java.awt.Paint;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class OverallStyle extends AbstractNamedGanttStyle<Object, Object, Object> {
	private static enum FrozenStyle {
		icon, pattern, none
	}

	/**
	 * Suffix of the task-context property that picks the frozen display; only "pattern" and "none"
	 * are recognised, compared after trimming and ignoring case.
	 */
	private static final String PROPERTY_FROZEN_STYLE = "frozenStyle";
	
	/**
	 * Pattern indexes handed to IlvPattern, one for activities with actual times and one for
	 * frozen ones.
	 */
	private static final int ACTUAL_PATTERN = 14;
	private static final int FROZEN_PATTERN = 12;

	private static final Logger logger = Logger.getLogger(OverallStyle.class.getName());
	private static final Level debugLevel = Level.FINER;

	/**
	 * Null means not resolved yet; getFrozenStyle fills it on first use and never re-reads the
	 * property.
	 */
	private FrozenStyle frozenStyle;
	
	/**
	 * Fixed tooltip for Task activities, or null to keep the default tooltip.
	 */
	private final String taskTooltip;
	
	public OverallStyle() {
		super(getName(OverallStyle.class));
		String propertyName = getPropertyName(OverallStyle.class, "tooltip");
		// A null default means that when the property is absent, taskTooltip stays null and tasks
		// keep their default tooltip.
		String tt = SolutionContextProvider.getSolutionProperty(propertyName, null);
		if ( tt != null ) {
			taskTooltip = tt;
			logger.log(debugLevel, "Forcing tooltip to " + taskTooltip);
		} else {
			taskTooltip = null;
		}
	}

	@Override
	public boolean isVisible() {
		return false;
	}
	
	private FrozenStyle getFrozenStyle() {
		if ( frozenStyle == null ) {
			// The cast requires the view to be an AbstractPSchedGantt, since the property comes
			// from its task context.
			AbstractPSchedGantt view = (AbstractPSchedGantt) getGanttView();
			String style = view.getTaskContext().getProperty(getPropertyName(this.getClass(), PROPERTY_FROZEN_STYLE), null);
			if ( style != null ) {
				if ( FrozenStyle.pattern.toString().equalsIgnoreCase(style.trim()) ) {
					frozenStyle = FrozenStyle.pattern;
				} else if ( FrozenStyle.none.toString().equalsIgnoreCase(style.trim()) ) {
					frozenStyle = FrozenStyle.none;
				}
			}
			// Any other value, including "icon" or an unknown word, falls back here: icon mode if
			// the frozen icon loaded, otherwise none. For example " Pattern " gives pattern, and
			// "bogus" gives icon when FROZEN_ICON is non-null.
			if ( frozenStyle == null ) {
				if ( ViewResources.FROZEN_ICON != null ) {
					frozenStyle = FrozenStyle.icon;
				} else {
					frozenStyle = FrozenStyle.none;
				}
			}
			// The warning is logged at most once per instance because the result is cached.
			if ( frozenStyle == FrozenStyle.none ) {
				logger.log(Level.WARNING, "Ignoring frozen style");
			}
		}
		return frozenStyle;
	}
	
	/**
	 * Null activity gives false; a frozen task is enough, otherwise only reservation graphics are
	 * checked, through the model reservation that the mapping model maps their Gantt reservation
	 * to.
	 */
	private boolean isFrozen(IlvActivityGraphic activityGraphic, Object activity) {
		if ( activity != null ) {
			if ( GanttModelListener.isFrozenTask(activity) ) {
				return true;
			} else if ( activityGraphic instanceof IlvReservationGraphic ) {
				IlvReservationGraphic rGraphic = (IlvReservationGraphic) activityGraphic;
				IlvReservation reservation = rGraphic.getReservation();
				return GanttModelListener.isFrozenAssignment(getGanttMappingModel(getGanttView().getGanttModel()).getReservation(reservation));
			}
		}
		return false;
	}

	/**
	 * Returns the task's actual time data, or null for anything that is not a Task; callers only
	 * test it against null or read its completion ratio.
	 */
	private ActualTaskTime isActual(Object activity) {
		if ( activity instanceof Task) {
			Task task = (Task) activity;
			ActualTaskTime actualTime = ModelDataAccess.getActualTime(task);
			return actualTime;
		}
		return null;
	}

	/**
	 * Per-activity state, meaningful only while fillActivityProperties runs and reset to these
	 * values afterwards.
	 */
	private boolean frozen = false;
	private ActualTaskTime actual = null;

	private boolean createContext(IlvActivityGraphic activityGraphic, Object activity, IloStyleContext context) {
		// Without a view, model or mapping model the frozen check could not reach the reservation
		// mapping, so the fields stay cleared and nothing is filled.
		if ( getGanttView() == null || getGanttView().getGanttModel() == null || getGanttMappingModel(getGanttView().getGanttModel()) == null ) {
			return false;
		} else {
			this.frozen = this.isFrozen(activityGraphic, activity);
			this.actual = this.isActual(activity);
			return true;
		}
	}
	
	private void deleteContext(IlvActivityGraphic activityGraphic, Object activity) {
		frozen = false;
		actual = null;
	}
	
	private String getTooltip(IlvActivityGraphic renderer, Object activity ) {

		if ( renderer instanceof IlvReservationGraphic ) {

			IlvReservationGraphic reservationGraphic = (IlvReservationGraphic) renderer;
			IlvReservation        reservation     = reservationGraphic.getReservation();
			Object                res     = getGanttMappingModel(activity).getReservation(reservation);

			if ( res instanceof ActualTaskPoolResource || res instanceof IndividualResourceAssignment || res instanceof FCResourceRequest) {
			} else {
			}

		}
		
		// Only Task activities get the configured tooltip; null tells the caller to keep its
		// default.
		if (activity instanceof Task) {
			if (taskTooltip != null) {
				return taskTooltip;
			}
		}

		return null;
	}

	@Override
	protected void fillActivityProperties(IlvActivityGraphic renderer,
			Object activity, IloStyleContext styleContext) {
		boolean style = createContext(renderer, activity, styleContext);
		try {
			if ( style ) {
				super.fillActivityProperties(renderer, activity, styleContext);
			}
		} finally {
			deleteContext(renderer, activity);
		}
	}

	@Override
	protected Paint getActivityBackgroundPaint(IlvActivityGraphic activityGraphic, Object activity,
			Paint defaultPaint) {
		// A pattern needs a base colour, so only a Color default is patterned; any other Paint is
		// returned unchanged.
		Color activityBg = defaultPaint instanceof Color ? (Color) defaultPaint : null;
		// Actual times take precedence over frozen; the frozen pattern applies only in pattern
		// mode, since icon mode uses the trailing icon instead.
		if ( actual != null ) {
			if ( activityBg != null ) {
				return new IlvPattern(ACTUAL_PATTERN, activityBg, Color.WHITE);
			}
		} else if ( frozen && getFrozenStyle() == FrozenStyle.pattern ) { 
			if ( activityBg != null ) {
				return new IlvPattern(FROZEN_PATTERN, activityBg, Color.WHITE);
			}
		}
		return defaultPaint; 
	}

	@Override
	protected boolean isActivityShowAlways(IlvActivityGraphic activityGraphic, Object activity, boolean show) {
		return true;
	}

	@Override
	protected int getActivityCompletion(IlvActivityGraphic activityGraphic, Object activity, int defaultCompletion) {
		if ( actual != null ) {
			// For example a ratio of 0.456 gives 46; a ratio rounding to 0 or below, such as
			// 0.004, keeps the default completion.
			int percentage = (int)  Math.round(100.0 * actual.getCompletionRatio());
			if ( percentage > 0 ) {
				return percentage;
			}
		}
		return defaultCompletion;
	}

	@Override
	protected ImageIcon getActivityTrailingIcon(IlvActivityGraphic activityGraphic, Object activity,
			ImageIcon defaultIcon) {
		// In pattern or none mode frozen activities keep the default trailing icon.
		if ( frozen && getFrozenStyle() == FrozenStyle.icon ) {
			return ViewResources.FROZEN_ICON;
		} else {
			return defaultIcon;
		}
	}

	@Override
	public Icon getActivityTreeCellIcon(IlvActivityGraphic activityGraphic, Object activity, Icon defaultIcon) {
		// Only tasks get their own icon; group and other activities all keep the default.
		if ( activity instanceof Task ) {
			return ViewResources.TASK_ICON;
		} else if ( getGanttMappingModel(activity).isResourceGroup(activity) ) {
			return defaultIcon;
		} else if ( getGanttMappingModel(activity).isActivityGroup(activity) ) {
			return defaultIcon;
		} else {
			return defaultIcon;
		}
	}

	@Override
	protected String getActivityTooltipText(IlvActivityGraphic activityGraphic, Object activity, String defaultTooltip) {
		String tooltip = getTooltip(activityGraphic, activity);
		if ( tooltip != null ) {
			logger.log(debugLevel, "Setting tooltip: " + tooltip + " (default : " + defaultTooltip + ")"); //$NON-NLS-1$ //$NON-NLS-2$
			return tooltip;
		} else {
			logger.log(debugLevel, "Default tooltip: " + defaultTooltip); //$NON-NLS-1$
			return defaultTooltip;
		}
	}
	
	@Override
	public Icon getResourceTreeCellIcon(Object resource, Icon defaultIcon) {
		// Order matters: an Individual gets the workforce icon first, and a FiniteCapacityResource
		// gets the equipment icon only if the mapping model reports it as neither a resource group
		// nor an activity group.
		if ( resource instanceof Individual ) {
			return ViewResources.WORKFORCE_ICON;
		} else if ( getGanttMappingModel(resource).isResourceGroup(resource) ) {
			return defaultIcon;
		} else if ( getGanttMappingModel(resource).isActivityGroup(resource) ) {
			return defaultIcon;
		} else if ( resource instanceof FiniteCapacityResource ) {
			return ViewResources.EQUIPMENT_ICON;
		} else {
			return defaultIcon;
		}
	}
}
