/*
 * Decides how Gantt activities and reservations are colored when a schedule has been repaired or
 * breaks constraints. Five colors are read once per Gantt view from its style properties, with
 * built-in fallbacks, and cached in a shared map behind a synchronized lookup. Violation matching
 * walks a pre-computed violation list, maps the Gantt activity and reservation back to model tasks
 * and resources through the view's mapping model, and returns the first violation that fits.
 * getRepairState joins that result with the model's repaired flag into three flags for a style to
 * use.
 */
package com.ibm.optx.cps.views.gantt.style;

import com.ibm.optx.client.gantt.view.GanttView;
import com.ibm.optx.cps.dmn.ActualPoolResourceViolation;
import com.ibm.optx.cps.dmn.ActualTimeViolation;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.CyclicMaintenanceViolation;
import com.ibm.optx.cps.dmn.DisableFCResourceViolation;
import com.ibm.optx.cps.dmn.FiniteCapacityResourceViolation;
import com.ibm.optx.cps.dmn.IndividualResourceCalendarViolation;
import com.ibm.optx.cps.dmn.IndividualResourceOverlapViolation;
import com.ibm.optx.cps.dmn.ModuleTimeWindowViolation;
import com.ibm.optx.cps.dmn.ModulesSynchronization;
import com.ibm.optx.cps.dmn.ModulesSynchronizationViolation;
import com.ibm.optx.cps.dmn.PoolResource;
import com.ibm.optx.cps.dmn.PoolResourceRequestViolation;
import com.ibm.optx.cps.dmn.PreassignedPoolResourceViolation;
import com.ibm.optx.cps.dmn.PreassignedTimeViolation;
import com.ibm.optx.cps.dmn.ProjectTimeWindowViolation;
import com.ibm.optx.cps.dmn.ResourceSkillViolation;
import com.ibm.optx.cps.dmn.ResourceViolation;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.dmn.TaskModuleSynchronization;
import com.ibm.optx.cps.dmn.TaskModuleSynchronizationViolation;
import com.ibm.optx.cps.dmn.TaskTimeWindowViolation;
import com.ibm.optx.cps.dmn.TasksSynchronization;
import com.ibm.optx.cps.dmn.TasksSynchronizationViolation;
import com.ibm.optx.cps.dmn.TimeWindowViolation;
import com.ibm.optx.cps.dmn.Violation;
import com.ibm.optx.cps.model.utils.Individual;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.views.gantt.AbstractPSchedGantt;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.studio.views.gantt.model.IloGanttMappingModel;
import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.IlvReservation;
import ilog.views.gantt.IlvTimeInterval;
import ilog.views.gantt.graphic.IlvActivityGraphic;
import ilog.views.gantt.graphic.IlvReservationGraphic;
import ilog.views.util.java2d.IlvPattern;

import java.awt.Color;
import java.awt.Paint;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Util class for gantt reservation on issue style.
 *
 */
public abstract class RepairStyleUtils {

	///////////////////////////////////////////////////////////////////////
	// Properties
	///////////////////////////////////////////////////////////////////////
	// repaired/fixed cell color property
	private static final String PROPERTY_REPAIRED_COLOR = "RepairedStyle.repairedColor";
	// normal color
	private static final String PROPERTY_NORMAL_COLOR = "RepairedStyle.normalColor";
	// violation color
	private static final String PROPERTY_VIOLATION_COLOR = "RepairedStyle.violationColor";
	// violation relaxed color
	private static final String PROPERTY_VIOLATION_RELAXED_COLOR = "RepairedStyle.violationRelaxedColor";
	// Constraint violation color
	private static final String PROPERTY_CONSTRAINT_VIOLATION_COLOR = "RepairedStyle.constraintViolationColor";

	/**
	 * All logging here is at FINE, so matches are only written when that level is enabled for this
	 * logger.
	 */
	private static final Logger logger = Logger.getLogger(RepairStyleUtils.class.getName());
	private static final Level logLevel = Level.FINE;

	///////////////////////////////////////////////////////////////////////
	// Cached Colors
	///////////////////////////////////////////////////////////////////////
	private static int REPAIRED_COLOR = 0;
	/**
	 * Slot indexes into each per-view Color array: repaired 0, normal 1, violation 2, violation
	 * relaxed 3, constraint violation 4, so arrays are built with length 5.
	 */
	private static int NORMAL_COLOR = REPAIRED_COLOR + 1;
	private static int VIOLATION_COLOR = NORMAL_COLOR + 1;
	private static int VIOLATION_RELAXED_COLOR = VIOLATION_COLOR + 1;
	private static int CONSTRAINT_VIOLATION_COLOR = VIOLATION_RELAXED_COLOR + 1;

	/**
	 * Filled lazily by setColors, and only read or written inside that synchronized method; one
	 * entry per view object.
	 */
	private static Map<GanttView<?>, Color[]> colorsPerView = new HashMap<GanttView<?>, Color[]>();

	/**
	 * The private constructor means the class cannot be instantiated, and only nested classes
	 * could extend it.
	 */
	private RepairStyleUtils() {}

	/**
	 * Get-or-create: returns the cached array for the view, or builds all five colors on the first
	 * call for that view. Being synchronized, two threads asking for a new view at the same time
	 * still build and store only one array.
	 */
	private static synchronized Color[] setColors(GanttView<? extends IloDomCollector> ganttView) {
		Color[] colors = colorsPerView.get(ganttView);
		if (colors == null) {
			colors = new Color[CONSTRAINT_VIOLATION_COLOR + 1];
			// The fallback is yellow (red 255, green 255, blue 0), used when the view has no value
			// for the property.
			colors[REPAIRED_COLOR] = ganttView.lookupColor(PROPERTY_REPAIRED_COLOR, new Color(0xFF, 0xFF, 0, 210)); // alpha is set to 210
			colors[NORMAL_COLOR] = ganttView.lookupColor(PROPERTY_NORMAL_COLOR, Color.GRAY);
			colors[VIOLATION_COLOR] = ganttView.lookupColor(PROPERTY_VIOLATION_COLOR, Color.RED);
			colors[VIOLATION_RELAXED_COLOR] = ganttView.lookupColor(PROPERTY_VIOLATION_RELAXED_COLOR, Color.ORANGE);
			colors[CONSTRAINT_VIOLATION_COLOR] = ganttView.lookupColor(PROPERTY_CONSTRAINT_VIOLATION_COLOR, Color.RED);
			// Once stored, the array is reused, so a property changed on the view after the first
			// lookup is not read again.
			colorsPerView.put(ganttView, colors);
		}
		return colors;
	}

	/**
	 * Each getter goes through setColors, so whichever getter runs first for a view builds all
	 * five colors.
	 */
	public static Color getRepairedColor(GanttView<? extends IloDomCollector> ganttView) {
		Color[] colors = setColors(ganttView);
		return colors[REPAIRED_COLOR];
	}

	public static Color getNormalColor(GanttView<? extends IloDomCollector> ganttView) {
		Color[] colors = setColors(ganttView);
		return colors[NORMAL_COLOR];
	}

	public static Color getViolationColor(GanttView<? extends IloDomCollector> ganttView) {
		Color[] colors = setColors(ganttView);
		return colors[VIOLATION_COLOR];
	}

	public static Color getViolationRelaxedColor(GanttView<? extends IloDomCollector> ganttView) {
		Color[] colors = setColors(ganttView);
		return colors[VIOLATION_RELAXED_COLOR];
	}
	
	public static Color getConstraintViolationColor(GanttView<? extends IloDomCollector> ganttView) {
		Color[] colors = setColors(ganttView);
		return colors[CONSTRAINT_VIOLATION_COLOR];
	}
	
	///////////////////////////////////////////////////////////////////////
	// Repaired
	///////////////////////////////////////////////////////////////////////
	public static boolean isRepaired(Task task) {
		// The repaired flag comes from the model layer, not from anything in the Gantt view.
		return ModelDataAccess.isRepaired(task);
	}
	
	/**
	 * Entry point for untyped Gantt activities; only Task objects can be reported as repaired.
	 */
	public static boolean isRepaired(Object activity) {
		if (activity instanceof Task)
			return isRepaired((Task)activity);
		return false; // does not manage other cases
	}
	///////////////////////////////////////////////////////////////////////
	// Violations
	///////////////////////////////////////////////////////////////////////

	public static Paint getActivityBackgroundPaint(IlvActivityGraphic activityGraphic, Object activity,
			Paint defaultPaint, Color requestedFg) {
		// if pattern
		if (defaultPaint instanceof IlvPattern && requestedFg != null) {
			// Recolors the pattern so the requested color replaces the non-white side. Example:
			// foreground black on a white background with red requested gives red on white; if the
			// foreground is white instead, red becomes the background; if neither side is white,
			// the result is red on white.
			IlvPattern pattern = (IlvPattern) defaultPaint;
			if (pattern.getBackground().equals(Color.white))
				return new IlvPattern(pattern.getType(), requestedFg, pattern.getBackground());
			if (pattern.getForeground().equals(Color.white))
				return new IlvPattern(pattern.getType(), pattern.getForeground(), requestedFg);
			return new IlvPattern(pattern.getType(), requestedFg, Color.white);
		}
		// Null means the caller keeps its own paint; this happens for plain colors or when no
		// color is requested.
		return null;
	}
	
	/**
	 * Linear search of the collector's module synchronizations for one with the same origin,
	 * target and type as the violation; null if none, which constraintsMatch turns into an
	 * exception.
	 */
	private static ModulesSynchronization getConstraint(ModulesSynchronizationViolation violation) {
		for (ModulesSynchronization sync : violation.getCollector().getCpsModulesSynchronizationCollection()) {
			if (sync.getOriginModule().equals(violation.getOriginModule()) &&
					sync.getTargetModule().equals(violation.getTargetModule()) &&
					sync.getSynchronizationType().equals(violation.getSynchronizationType())) {
				return sync;
			}
		}
		return null;
	}
	
	/**
	 * Same search as the module version, over task-to-task synchronizations keyed by origin task,
	 * target task and type.
	 */
	private static TasksSynchronization getConstraint(TasksSynchronizationViolation violation) {
		for (TasksSynchronization sync : violation.getCollector().getCpsTasksSynchronizationCollection()) {
			if (sync.getOriginTask().equals(violation.getOriginTask()) &&
					sync.getTargetTask().equals(violation.getTargetTask()) &&
					sync.getSynchronizationType().equals(violation.getSynchronizationType())) {
				return sync;
			}
		}
		return null;
	}
	
	/**
	 * Same search over task-to-module synchronizations, keyed by origin task, target module and
	 * type.
	 */
	private static TaskModuleSynchronization getConstraint(TaskModuleSynchronizationViolation violation) {
		for (TaskModuleSynchronization sync : violation.getCollector().getCpsTaskModuleSynchronizationCollection()) {
			if (sync.getOriginTask().equals(violation.getOriginTask()) &&
					sync.getTargetModule().equals(violation.getTargetModule()) &&
					sync.getSynchronizationType().equals(violation.getSynchronizationType())) {
				return sync;
			}
		}
		return null;		
	}
	
	/**
	 * Throws when the domain constraint was not found or the Gantt constraint is null; returns
	 * false when the Gantt object is a different constraint kind, so mixed kinds never match.
	 */
	private static boolean constraintsMatch(ModulesSynchronization c1, Object c2) {
		if (c1 == null) throw new IllegalArgumentException("Not able to find violation in domain model");
		if (c2 == null) throw new IllegalArgumentException("Not able to find violation in Gantt model");
		if (c2 instanceof ModulesSynchronization) {
			ModulesSynchronization ms = (ModulesSynchronization) c2;
			return ms.equals(c1);
		}
		return false;
	}
	
	private static boolean constraintsMatch(TasksSynchronization c1, Object c2) {
			if (c1 == null) throw new IllegalArgumentException("Not able to find violation in domain model");
			if (c2 == null) throw new IllegalArgumentException("Not able to find violation in Gantt model");
			if (c2 instanceof TasksSynchronization) {
				TasksSynchronization ts = (TasksSynchronization) c2;
				return ts.equals(c1);
			}
			return false;		
	}
	
	private static boolean constraintsMatch(TaskModuleSynchronization c1, Object c2) {
		if (c1 == null) throw new IllegalArgumentException("Not able to find violation in domain model");
		if (c2 == null) throw new IllegalArgumentException("Not able to find violation in Gantt model");
		if (c2 instanceof TaskModuleSynchronization) {
			TaskModuleSynchronization tms = (TaskModuleSynchronization) c2;
			return tms.equals(c1);
		}
		return false;
	}
	
	/**
	 * Checks whether the passed model constraint is violated or not.
	 * 
	 * @param violations List of all pre-computed violations
	 * @param modelConstraint Model Constraint
	 * @return whether the passed model constraint is violated or not
	 */
	public static boolean isViolation(List<? extends Violation> violations, Object modelConstraint) {
		// A null list or null constraint means no violation, so nothing below ever sees null here.
		if (modelConstraint == null || violations == null) return false;
		// Only the three synchronization violation kinds are checked; other kinds are skipped. The
		// first match wins, and a violation whose constraint is missing from the collector raises
		// IllegalArgumentException instead of being skipped.
		for (Violation violation : violations) {
			if (violation instanceof ModulesSynchronizationViolation) {
				ModulesSynchronizationViolation v = (ModulesSynchronizationViolation) violation;
				if (constraintsMatch(getConstraint(v), modelConstraint)) {
					logger.log(logLevel, "Found violated ModulesSynchronizationViolation " + v);
					return true;
				}
			}
			else if (violation instanceof TasksSynchronizationViolation) {
				TasksSynchronizationViolation v = (TasksSynchronizationViolation) violation;
				if (constraintsMatch(getConstraint(v), modelConstraint)) {
					logger.log(logLevel, "Found violated TasksSynchronizationViolation " + v);
					return true;
				}				
			}
			else if (violation instanceof TaskModuleSynchronizationViolation) {
				TaskModuleSynchronizationViolation v = (TaskModuleSynchronizationViolation) violation;
				if (constraintsMatch(getConstraint(v), modelConstraint)) {
					logger.log(logLevel, "Found violated TaskModuleSynchronizationViolation " + v);
					return true;
				}
			}
		}	
		return false;
	}

	/**
	 *  Checks whether the activity shown by the passed graphic is violated or not.
	 *  
	 * @param ganttView gantt view
	 * @param violations List of all pre-computed violations
	 * @param activityGraphic activity or reservation graphic
	 * @return { violated } or { violated, relaxed }
	 */
	public static boolean[] isViolation(GanttView<?> ganttView, List<? extends Violation> violations, IlvActivityGraphic activityGraphic) {
		// For a reservation graphic both the reservation and its activity are used; for a plain
		// activity graphic the reservation stays null, so getViolation skips every
		// resource-specific match.
		IlvReservation reservation = null;
		IlvActivity activity = null;
		if (activityGraphic instanceof IlvReservationGraphic) {
			IlvReservationGraphic reservationGraphic = (IlvReservationGraphic) activityGraphic;
			reservation = reservationGraphic.getReservation();
			activity = reservationGraphic.getReservation().getActivity();
		} else {
			activity = activityGraphic.getActivity();
		}
		Violation violation = getViolation(ganttView, violations, reservation, activity);
		if (violation != null) {
			// The array has two elements when violated and one otherwise, so callers must check
			// its length before reading the relaxed flag.
			return new boolean[] { true, violation.isIsRelaxed() };
		}
		return new boolean[] { false };
	}
	
	/**
	 * Assumes the view is an AbstractPSchedGantt; any other view type fails the cast with
	 * ClassCastException.
	 */
	private static Individual getIndividual(GanttView<?> ganttView, PoolResource poolResource, int individualIndex, CpsCollector CpsCollector) {
		AbstractPSchedGantt view = (AbstractPSchedGantt) ganttView;
		return view.getIndividual(poolResource, individualIndex, CpsCollector);
	}
	/**
	 *  Checks whether the passed activity is violated or not.
	 *  
	 * @param ganttView gantt view
	 * @param violations List of all pre-computed violations
	 * @param reservation reservation, may be null
	 * @param activity gantt activity
	 * @return whether the passed activity is violated or not
	 */
	public static boolean isViolation(GanttView<?> ganttView, List<? extends Violation> violations,
			IlvReservation reservation, IlvActivity activity) {
		// Thin wrapper: true exactly when getViolation finds a match.
		Violation violation = getViolation(ganttView, violations, reservation, activity);
		return (violation != null);
	}

	public static Violation getViolation(GanttView<?> ganttView, List<? extends Violation> violations,
			IlvReservation reservation, IlvActivity activity) {
		// The mapping model turns Gantt activities and resources back into the model objects the
		// violations refer to.
		IloGanttMappingModel<?> mappingModel = ganttView.getGanttMappingModel(ganttView.getGanttModel());

		if (violations != null) {
			for (Violation violation : violations) {
				// Overlap violations match on either task before any time filtering, so they are
				// reported even when the intervals do not overlap.
				if (violation instanceof IndividualResourceOverlapViolation) {
					IndividualResourceOverlapViolation v = (IndividualResourceOverlapViolation) violation;
					if (v.getOriginTask().equals(mappingModel.getActivity(activity)))
						return v;
					if (v.getTargetTask().equals(mappingModel.getActivity(activity)))
						return v;
				}
				// Cyclic maintenance needs a reservation, because the match is on the individual
				// shown on the reservation's resource row as well as the task.
				if (violation instanceof CyclicMaintenanceViolation) {
					CyclicMaintenanceViolation v = (CyclicMaintenanceViolation) violation;
					if (reservation != null && v.getTask() != null && v.getTask().equals(mappingModel.getActivity(activity))) {
						Individual individual = getIndividual(ganttView, v.getPool(), v.getIndividualIndex(), v.getCollector());
						if (individual != null && individual.equals(mappingModel.getResource(reservation.getResource()))) {
							return v;
						}
					}
				}
				// This kind is fully decided here: continue skips the interval filter and all
				// later checks for this violation.
				if (violation instanceof PreassignedTimeViolation) {
					PreassignedTimeViolation v = (PreassignedTimeViolation) violation;
					if (v.getTask().equals(mappingModel.getActivity(activity)))
						return v;
					continue;
				}

				// refine matching
				IlvTimeInterval vinterval = null;
				// Only these kinds carry dates; for any other kind the interval stays null and the
				// time filter below is skipped.
				if (violation instanceof ResourceViolation) {
					ResourceViolation v = (ResourceViolation) violation;
					vinterval = new IlvTimeInterval(v.getStartDate(), v.getEndDate());
				} else if (violation instanceof PreassignedTimeViolation) {
					PreassignedTimeViolation v = (PreassignedTimeViolation) violation;
					vinterval = new IlvTimeInterval(v.getStartDate(), v.getEndDate());
				} else if (violation instanceof TimeWindowViolation) {
					TimeWindowViolation v = (TimeWindowViolation) violation;
					vinterval = new IlvTimeInterval(v.getStartDate(), v.getEndDate());
				} else if (violation instanceof ActualTimeViolation) {
					ActualTimeViolation v = (ActualTimeViolation) violation;
					vinterval = new IlvTimeInterval(v.getStartDate(), v.getEndDate());
				}
				
				if (vinterval != null) {
					// The activity's own times are used even when a reservation is given.
					IlvTimeInterval rinterval = new IlvTimeInterval(activity.getStartTime(), activity.getEndTime());
					// Intervals that only touch are rejected whatever overlaps reports at the
					// boundary. Example: violation 10:00 to 12:00 and activity 12:00 to 14:00
					// share only 12:00, so the start-equals-end check skips the violation.
					if (!vinterval.overlaps(rinterval))
						continue;
					if (rinterval.getStart().equals(vinterval.getEnd()))
						continue;
					if (rinterval.getEnd().equals(vinterval.getStart()))
						continue;
				}

				// Resource-bound kinds match only when a reservation is known, by comparing the
				// violation's individual or resource with the model resource behind the
				// reservation's row.
				if (reservation != null) {
					if (violation instanceof ResourceSkillViolation) {
						ResourceSkillViolation v = (ResourceSkillViolation) violation;
						// Pool and individual index resolve to an Individual through the view; a
						// null result means no match.
						Individual individual = getIndividual(ganttView, v.getPool(), v.getIndividualIndex(), v.getCollector());
						if (individual != null && individual.equals(mappingModel.getResource(reservation.getResource()))) {
							return v;
						}
					}
					if (violation instanceof IndividualResourceCalendarViolation) {
						IndividualResourceCalendarViolation v = (IndividualResourceCalendarViolation) violation;
						Individual individual = getIndividual(ganttView, v.getPool(), v.getIndividualIndex(), v.getCollector());
						Object modelObj = mappingModel.getResource(reservation.getResource());
						if (individual != null && individual.equals(modelObj)) {
							return v;
						}
					}
					if (violation instanceof IndividualResourceOverlapViolation) {
						IndividualResourceOverlapViolation v = (IndividualResourceOverlapViolation) violation;
						Individual individual = getIndividual(ganttView, v.getPool(), v.getIndividualIndex(), v.getCollector());
						if (individual != null && individual.equals(mappingModel.getResource(reservation.getResource()))) {
							return v;
						}
					}
					if (violation instanceof FiniteCapacityResourceViolation) {
						FiniteCapacityResourceViolation v = (FiniteCapacityResourceViolation) violation;
						// Finite-capacity resources are compared directly with the mapped
						// resource, without an individual lookup.
						if (v.getFiniteCapacityResource().equals(mappingModel.getResource(reservation.getResource()))) {
							return v;
						}
					}
					if (violation instanceof DisableFCResourceViolation) {
						DisableFCResourceViolation v = (DisableFCResourceViolation) violation;
						if (v.getFiniteCapacityResource().equals(mappingModel.getResource(reservation.getResource()))) {
							return v;
						}
					}
					if (violation instanceof PreassignedPoolResourceViolation) {
						PreassignedPoolResourceViolation v = (PreassignedPoolResourceViolation) violation;
						Individual individual = getIndividual(ganttView, v.getPool(), v.getIndividualIndex(), v.getCollector());
						if (individual != null && individual.equals(mappingModel.getResource(reservation.getResource()))) {
							return v;
						}
					}
					if (violation instanceof ActualPoolResourceViolation) {
						ActualPoolResourceViolation v = (ActualPoolResourceViolation) violation;
						Individual individual = getIndividual(ganttView, v.getPool(), v.getIndividualIndex(), v.getCollector());
						if (individual != null && individual.equals(mappingModel.getResource(reservation.getResource()))) {
							return v;
						}
					}
					if (violation instanceof PoolResourceRequestViolation) {
						PoolResourceRequestViolation v = (PoolResourceRequestViolation) violation;
						// The task must match first, then any individual of the pool; with
						// capacity zero the loop body never runs and this branch cannot match.
						if (v.getTask().equals(mappingModel.getActivity(activity))) {
							// Individuals are numbered from 1 up to the pool capacity, so with
							// capacity 3 indexes 1, 2 and 3 are tried.
							for (int index=1; index <= v.getPool().getCapacity(); index++) {
								Individual individual = getIndividual(ganttView, v.getPool(), index, v.getCollector());
								if (individual != null && individual.equals(mappingModel.getResource(reservation.getResource()))) {
									return v;
								}
							}							
						}
					}
				}
				// The task-level checks below ignore the reservation, so a matching violation
				// marks every reservation of the task that passed the time filter.
				if (violation instanceof IndividualResourceOverlapViolation) {
					IndividualResourceOverlapViolation v = (IndividualResourceOverlapViolation) violation;
					if (v.getOriginTask().equals(mappingModel.getActivity(activity)))
						return v;
					if (v.getTargetTask().equals(mappingModel.getActivity(activity)))
						return v;
				}
				if (violation instanceof DisableFCResourceViolation) {
					DisableFCResourceViolation v = (DisableFCResourceViolation) violation;
					if (v.getTask().equals(mappingModel.getActivity(activity)))
						return v;
				}
				if (violation instanceof PreassignedPoolResourceViolation) {
					PreassignedPoolResourceViolation v = (PreassignedPoolResourceViolation) violation;
					if (v.getTask().equals(mappingModel.getActivity(activity)))
						return v;
				}
				if (violation instanceof PreassignedTimeViolation) {
					PreassignedTimeViolation v = (PreassignedTimeViolation) violation;
					if (v.getTask().equals(mappingModel.getActivity(activity)))
						return v;
				}
				if (violation instanceof ActualTimeViolation) {
					ActualTimeViolation v = (ActualTimeViolation) violation;
					if (v.getTask().equals(mappingModel.getActivity(activity)))
						return v;
				}
				if (violation instanceof ActualPoolResourceViolation) {
					ActualPoolResourceViolation v = (ActualPoolResourceViolation) violation;
					if (v.getTask().equals(mappingModel.getActivity(activity)))
						return v;
				}
				if (violation instanceof ProjectTimeWindowViolation) {
					ProjectTimeWindowViolation v = (ProjectTimeWindowViolation) violation;
					if (v.getTask().equals(mappingModel.getActivity(activity)))
						return v;
				}
				// Module time windows match either the module itself, when it is drawn as an
				// activity, or the task.
				if (violation instanceof ModuleTimeWindowViolation) {
					ModuleTimeWindowViolation v = (ModuleTimeWindowViolation) violation;
					if (v.getModule().equals(mappingModel.getActivity(activity)))
						return v;
					if (v.getTask().equals(mappingModel.getActivity(activity)))
						return v;
				}
				if (violation instanceof TaskTimeWindowViolation) {
					TaskTimeWindowViolation v = (TaskTimeWindowViolation) violation;
					if (v.getTask().equals(mappingModel.getActivity(activity)))
						return v;
				}
			}
		}
		// Null when the list is null or no violation matched.
		return null;
	}
	
	/**
	 * Gets the repair state for a given activity graphic (3 flags: violated, violation relaxed, repaired)
	 * 
	 * @param ganttView
	 * @param violations List of all pre-computed violations
	 * @param activityGraphic
	 * @param activity
	 * @return the repair state
	 */
	public static boolean[] getRepairState(GanttView<?> ganttView, List<? extends Violation> violations, IlvActivityGraphic activityGraphic, Object activity) {
		// Slots: 0 violated, 1 violation relaxed, 2 repaired.
		boolean[] results = new boolean[3];
		boolean[] violated = isViolation(ganttView, violations, activityGraphic);
		results[0] = (violated[0]); // violated
		// isViolation returns a single element when nothing is violated, so relaxed defaults to
		// false then.
		results[1] = (violated.length > 1) ? violated[1]: false; // relaxed 
		// Repaired is taken from the activity argument, not from the graphic, and only Task
		// objects can be true.
		results[2] = isRepaired(activity); // repaired
		return results;
	}

}
