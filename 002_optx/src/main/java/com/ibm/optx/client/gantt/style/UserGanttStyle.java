/*
 * Styles Gantt activity bars, constraint links and resource table cells from the rules of one user
 * style, falling back to the caller's default value wherever no rule matches or the matched rule
 * leaves a property unset. Each fill*Properties override asks UserStyleManager for the rule
 * matching the target, keeps it in a per-kind field while the inherited fill step runs, and clears
 * it in a finally block. The getters read that kept match. Two inner resolvers let rule
 * expressions read properties of the target and move from it to a related activity, resource,
 * reservation or constraint. Activity and constraint background getters record the chosen color,
 * which the paint getters then use as the pattern foreground.
 */
package com.ibm.optx.client.gantt.style;

import com.ibm.optx.client.gantt.user.style.UserStyle;

import ilog.odm.studio.views.gantt.model.IloGanttMappingModel;
import ilog.odm.studio.views.gantt.style.IloGanttStyleModel;
import ilog.odm.studio.views.style.IloStyleContext;
import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.graphic.IlvActivityGraphic;
import ilog.views.gantt.graphic.IlvConstraintGraphic;
import ilog.views.gantt.property.IlvUserPropertyHolder;
import ilog.views.util.IlvColorUtil;
import ilog.views.util.IlvImageUtil;

import java.awt.Color;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Stroke;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.table.TableCellRenderer;

/**
 * The user style for the Gantt
 */
public class UserGanttStyle extends GanttStyle<Object, Object, Object> {

	/**
	 * Matched ignoring case and surrounding spaces, this pattern value makes
	 * getActivityBackgroundPaint return null instead of a paint.
	 */
	public static final String PATTERN_REMOVE = "remove";

	//$$JL-OFF$$
	private static final String TARGET_ACTIVITY = "activity";
	/**
	 * Target names are matched as prefixes after trimming and lower-casing, so "Resource" and
	 * "resource.parent" both select this branch.
	 */
	private static final String TARGET_RESOURCE = "resource";
	private static final String TARGET_RESERVATION = "reservation";
	private static final String TARGET_CONSTRAINT = "constraint";

	/**
	 * Each repetition after "activity" or "resource" climbs one level, so "activity.parent.parent"
	 * yields the grandparent activity; text after the last ".parent" is not checked.
	 */
	private static final String TARGET_PARENT = ".parent";

	/**
	 * "ilvactivity" does not start with "activity", so the activity branch, tested first, never
	 * takes these names.
	 */
	private static final String TARGET_ILVACTIVITY = "ilvactivity";
	//$$JL-ON$$

	private static final Logger logger;
	private static final Level debugLevel;

	static {
		logger = Logger.getLogger(UserGanttStyle.class.getName());
		// FINER is the level of every trace message here; only icon load failures use WARNING.
		debugLevel = Level.FINER;
	}

	private final UserStyle userStyle; // the user style imposed by the user style file
	/**
	 * Both resolvers are handed to every UserStyleManager match call.
	 */
	private final UserStyleManager.ResolveProperty resolveProperty;
	private final UserStyleManager.ResolveTarget resolveTarget;

	/**
	 * Rule matched for the activity being styled, or null when no activity context is open.
	 */
	private UserStyleManager.MatchInfo activityStyleMatch;
	/**
	 * True while activityStyleMatch belongs to the current target, so repeated getter calls reuse
	 * it instead of matching again.
	 */
	private boolean activityContextCreated;
	/**
	 * Background chosen by the last getActivityBackground call; getActivityBackgroundPaint draws
	 * its pattern in this color.
	 */
	private Color activityBg;

	/**
	 * Cache of loaded icons keyed by trimmed resource path; failed or missing loads are not
	 * stored, so they are retried on every request.
	 */
	private final Map<String, ImageIcon> activityIcons = new HashMap<>();

	/**
	 * Same roles as the activity fields, but the constraint getters never open a context
	 * themselves.
	 */
	private UserStyleManager.MatchInfo constraintStyleMatch;
	private boolean constraintContextCreated;
	private Color constraintBg;

	/**
	 * No background field is kept for table cells; the table paint getter looks its colors up
	 * again instead.
	 */
	private UserStyleManager.MatchInfo tableStyleMatch;
	private boolean tableContextCreated;

	/**
	 * The inherited id and display name both come from the user style, and the resolvers are inner
	 * classes so they can reach this style's model.
	 */
	public UserGanttStyle(UserStyle userStyle) {
		super(userStyle.getId(), UserStyleManager.getName(userStyle));
		this.userStyle = userStyle;
		resolveProperty = new PropertyResolver();
		resolveTarget = new TargetResolver();
	}

	public UserStyle getUserStyle() {
		return userStyle;
	}

	/**
	 * Resolve property in user style
	 */
	private final class PropertyResolver implements UserStyleManager.ResolveProperty {
		@Override
		public Object getPropertyValue(Object target, String property) {
			// With no target nothing can be looked up, so null is returned.
			if(target == null) {
				logger.log(debugLevel, "Can not resolve property " + property + " because no target");
				return null;
			}
			Object value = null;
			// first resolve property using the rules of the style model
			if (getStyleModel() instanceof IloGanttStyleModel) {
				value = ((IloGanttStyleModel)getStyleModel()).getModelObjectPropertyValue(target, property);
			}
			// User properties are consulted only when the style model is not an IloGanttStyleModel
			// or gave null for this property.
			if (value == null && target instanceof IlvUserPropertyHolder) {
				// then using the user properties of the target
				value = ((IlvUserPropertyHolder)target).getProperty(property);
			}
			logger.log(debugLevel, "Resolved property " + property + " to " + value);
			return value;
		}
	}

	/**
	 * Resolve target in user style
	 */
	private final class TargetResolver implements UserStyleManager.ResolveTarget {
		@Override
		public Object getTarget(String name, Object target) {
			// The mapping is fetched before the name is checked, so a mapping is needed even for a
			// null name.
			final IloGanttMappingModel schedulerMapping = getGanttMappingModel(target);
			if (name != null) {
				name = name.trim().toLowerCase();
				// An activity target is used as is; a reservation is replaced by its activity;
				// anything else gives null.
				if (name.startsWith(TARGET_ACTIVITY)) {
					Object activity = null;
					if (schedulerMapping.isActivity(target)) {
						activity = target;
					} else if (schedulerMapping.isReservation(target)) {
						activity = schedulerMapping.getReservationActivity(target);
					}
					if (activity != null) {
						String rest = name.substring(TARGET_ACTIVITY.length());
						// The walk stops at null, so a chain longer than the hierarchy yields
						// null.
						while (activity != null && rest.startsWith(TARGET_PARENT)) {
							activity = schedulerMapping.getParentActivity(activity);
							rest = rest.substring(TARGET_PARENT.length());
						}
						if (activity != null) {
							return activity;
						}
					}
					return null;
				}
				// Unlike the other branches, when no IlvActivity is found this falls through and
				// the original target is returned.
				if (name.startsWith(TARGET_ILVACTIVITY)) {
					Object activity = null;
					if (schedulerMapping.isActivity(target)) {
						activity = target;
					} else if (schedulerMapping.isReservation(target)) {
						activity = schedulerMapping.getReservationActivity(target);
					}
					if (activity != null) {
						IlvActivity ilvActivity = schedulerMapping.getIlvActivity(activity);
						if (ilvActivity != null) {
							return ilvActivity;
						}
					}
				} else if (name.startsWith(TARGET_RESOURCE)) {
					Object resource = null;
					if (schedulerMapping.isResource(target)) {
						resource = target;
					} else if (schedulerMapping.isReservation(target)) {
						resource = schedulerMapping.getReservationResource(target);
					}
					if (resource != null) {
						String rest = name.substring(TARGET_RESOURCE.length());
						while (resource != null && rest.startsWith(TARGET_PARENT)) {
							resource = schedulerMapping.getParentResource(resource);
							rest = rest.substring(TARGET_PARENT.length());
						}
						if (resource != null) {
							return resource;
						}
					}
					return null;
				} else if (name.startsWith(TARGET_RESERVATION)) {
					// Reservations and constraints can only name the target itself; no parent walk
					// applies.
					if (schedulerMapping.isReservation(target)) {
						return target;
					}
					return null;
				} else if (name.startsWith(TARGET_CONSTRAINT)) {
					if (schedulerMapping.isConstraint(target)) {
						return target;
					}
					return null;
				}
			}
			// A null name or an unrecognized prefix leaves the target unchanged.
			return target;
		}
	}

	protected Object createContext(IlvActivityGraphic object, Object target) {
		// When a context is already open the stored match is reused and true is returned at once,
		// even for a different target.
		if (!activityContextCreated) {
			activityContextCreated = true;
			activityBg = null;
			activityStyleMatch = UserStyleManager.getActivityMatch(getUserStyle(), target,
					resolveProperty, resolveTarget);
			// No matching rule: callers fall back to their defaults. The created flag is cleared
			// again, as no deleteContext follows.
			if (activityStyleMatch == null) {
				activityContextCreated = false;
				return null;
			}
			logger.log(debugLevel, "Created context for activity: " + activityStyleMatch);
		}
		// Boolean true serves only as a non-null token meaning a rule matched.
		return true;
	}

	/**
	 * Resets the match, flag and recorded background so the next target gets a fresh match and no
	 * stale color.
	 */
	protected void deleteContext(IlvActivityGraphic object, Object target, Object context) {
		activityContextCreated = false;
		activityStyleMatch = null;
		activityBg = null;
	}

	@Override
	protected void fillActivityProperties(IlvActivityGraphic object, Object target, IloStyleContext context) {
		// The inherited fill step runs only when a rule matches; with no match this style
		// contributes nothing to the activity.
		Object activityContext = createContext(object, target);
		if (activityContext != null) {
			try {
				super.fillActivityProperties(object, target, context);
			} finally {
				// Runs even when the fill step throws, so a failure cannot leave the match open
				// for the next activity.
				deleteContext(object, target, activityContext);
			}
		}
	}

	protected Object createContext(IlvConstraintGraphic object, Object target) {
		if (!constraintContextCreated) {
			constraintContextCreated = true;
			constraintBg = null;
			constraintStyleMatch = UserStyleManager.getConstraintMatch(getUserStyle(), target,
					resolveProperty, resolveTarget);
			// Null match means no rule; the flag is cleared so the next call tries again.
			if (constraintStyleMatch == null) {
				constraintContextCreated = false;
				return null;
			}
		}
		return true;
	}

	protected void deleteContext(IlvConstraintGraphic object, Object target, Object context) {
		constraintContextCreated = false;
		constraintStyleMatch = null;
		constraintBg = null;
	}

	@Override
	protected void fillConstraintProperties(IlvConstraintGraphic object, Object target, IloStyleContext context) {
		Object constraintContext = createContext(object, target);
		if (constraintContext != null) {
			try {
				super.fillConstraintProperties(object, target, context);
			} finally {
				deleteContext(object, target, constraintContext);
			}
		}
	}

	protected Object createContext(TableCellRenderer object, Object target) {
		if (!tableContextCreated) {
			tableContextCreated = true;
			// Table cells are matched with the resource rules.
			tableStyleMatch = UserStyleManager.getResourceMatch(getUserStyle(), target, resolveProperty, resolveTarget);
			if (tableStyleMatch == null) {
				tableContextCreated = false;
				return null;
			}
		}
		return true;
	}

	protected void deleteContext(TableCellRenderer object, Object target, Object context) {
		tableContextCreated = false;
		tableStyleMatch = null;
	}

	@Override
	protected void fillResourceProperties(TableCellRenderer object, Object target, IloStyleContext context) {
		Object tableContext = createContext(object, target);
		// Table getters read tableStyleMatch directly, so they return defaults unless called
		// inside this guarded fill step.
		if (tableContext != null) {
			try {
				super.fillResourceProperties(object, target, context);
			} finally {
				deleteContext(object, target, tableContext);
			}
		}
	}

	protected Color getActivityBackground(IlvActivityGraphic object, Object target, Color defaultBg) {
		// Opens an activity context on demand, so the activity getters also work outside
		// fillActivityProperties.
		if (createContext(object, target) != null) {
			Color bg = UserStyleManager.getBackground(activityStyleMatch);
			if (bg != null) {
				activityBg = bg;
				logger.log(debugLevel, "Style " + getUserStyle().getId() + " background: " + IlvColorUtil.toString(bg));
				return bg;
			}
		}
		// The default is recorded too, so a later pattern is drawn in the default background
		// color.
		activityBg = defaultBg;
		return defaultBg;
	}

	protected Paint getActivityBackgroundPaint(IlvActivityGraphic object, Object target, Paint defaultBgPaint) {
		if (createContext(object, target) != null) {
			String pattern = UserStyleManager.getPattern(activityStyleMatch);
			if (pattern != null) {
				if (PATTERN_REMOVE.equalsIgnoreCase(pattern.trim())) {
					logger.log(debugLevel, "Style " + getUserStyle().getId() + " remove background paint");
					return null;
				}
				// The pattern is drawn in the recorded activity background, or black if none was
				// recorded, on white.
				Paint pt = UserStyleManager.getPaint(pattern,
						activityBg != null ? activityBg : Color.BLACK,
						Color.WHITE);
				if (pt != null) {
					logger.log(debugLevel, "Style " + getUserStyle().getId() + " background paint: " + pt);
					return pt;
				}
			}
		}
		// Without a pattern paint, a null or plain-color default gives way to the rule's
		// background; getActivityBackground with a null default also resets activityBg to the rule
		// color or null.
		if (defaultBgPaint == null || defaultBgPaint instanceof Color) {
			// a plain color is replaced by the background color of the style
			Color bg = getActivityBackground(object, target, null);
			// A null here means the rule has no background, so the original default paint is kept.
			if (bg != null) {
				return bg;
			}
		}
		return defaultBgPaint;
	}

	protected Color getActivityForeground(IlvActivityGraphic object, Object target, Color defaultColor) {
		if (createContext(object, target) != null) {
			Color color = UserStyleManager.getForeground(activityStyleMatch);
			if (color != null) {
				return color;
			}
		}
		return defaultColor;
	}

	protected Color getActivityBorderColor(IlvActivityGraphic object, Object target, Color defaultColor) {
		if (createContext(object, target) != null) {
			Color color = UserStyleManager.getFrameColor(activityStyleMatch);
			if (color != null) {
				return color;
			}
		}
		return defaultColor;
	}

	protected Stroke getActivityBorderStroke(IlvActivityGraphic object, Object target, Stroke defaultStroke) {
		if (createContext(object, target) != null) {
			Stroke s = UserStyleManager.getFrameStroke(activityStyleMatch);
			if (s != null) {
				return s;
			}
		}
		return defaultStroke;
	}

	protected String getActivityTooltipText(IlvActivityGraphic object, Object target, String defaultText) {
		if (createContext(object, target) != null) {
			String tooltip = UserStyleManager.getTooltip(activityStyleMatch);
			if (tooltip != null) {
				logger.log(debugLevel, "Returning tooltip '" + tooltip + "' for activity " + target);
				return tooltip;
			}
		}
		logger.log(debugLevel, "Returning default tooltip '" + (defaultText != null ? defaultText : "") + "' for activity " + target);
		return defaultText;
	}

	/**
	 * @return the thickness defined in the user style for the activity or the default thickness if not defined
	 */
	protected int getActivityThickness(IlvActivityGraphic object, Object target, int defaultThickness) {
		if (createContext(object, target) != null) {
			Float thickness = UserStyleManager.getThickness(activityStyleMatch);
			if (thickness != null) {
				// Math.round rounds halves up, so a thickness of 2.5 gives 3 and 2.4 gives 2.
				return Math.round(thickness);
			}
		}
		return defaultThickness;
	}

	/**
	 * @return the transparency defined in the user style for the activity or the default transparency if not defined
	 */
	protected int getActivityTransparency(IlvActivityGraphic object, Object target, int defaultTransparency) {
		if (createContext(object, target) != null) {
			Integer transparency = UserStyleManager.getTransparency(activityStyleMatch);
			if (transparency != null) {
				return transparency;
			}
		}
		return defaultTransparency;
	}

	protected int getActivityCompletion(IlvActivityGraphic object, Object target, int defaultCompletion) {
		if (createContext(object, target) != null) {
			Integer completion = UserStyleManager.getCompletion(activityStyleMatch);
			if (completion != null) {
				return completion;
			}
		}
		return defaultCompletion;
	}

	protected int getActivityRadius(IlvActivityGraphic object, Object target, int defaultRadius) {
		if (createContext(object, target) != null) {
			Float radius = UserStyleManager.getRadius(activityStyleMatch);
			if (radius != null) {
				return Math.round(radius);
			}
		}
		return defaultRadius;
	}

	protected boolean isActivityShowAlways(IlvActivityGraphic object, Object target, boolean defaultShowAlways) {
		if (createContext(object, target) != null) {
			String showAlways = UserStyleManager.getShowAlways(activityStyleMatch);
			if (showAlways != null) {
				// parseBoolean is true only for "true" in any case, so "never" or "yes" give
				// false.
				return Boolean.parseBoolean(showAlways);
			}
		}
		return defaultShowAlways;
	}

	protected boolean isActivityHideLabel(IlvActivityGraphic object, Object target, boolean defaultHideLabel) {
		if (createContext(object, target) != null) {
			String showAlways = UserStyleManager.getShowAlways(activityStyleMatch);
			// The same show-always value drives label hiding: "never" hides the label; any other
			// value, null included, keeps the default.
			if ("never".equalsIgnoreCase(showAlways)) {
				return true;
			}
		}
		return defaultHideLabel;
	}

	private ImageIcon getIcon(String path) {
		// A null or blank path means no icon, and the caller keeps its default.
		if (path == null || path.trim().length() <= 0) {
			return null;
		}
		path = path.trim();
		try {
			ImageIcon icon = activityIcons.get(path);
			if (icon != null) {
				return icon;
			}
			// Resolved against this class, so a path starting with "/" is read from the classpath
			// root and others from this class's package.
			URL url = getClass().getResource(path);
			if (url == null) {
				return null;
			}
			Image img = IlvImageUtil.loadImage(url);
			icon = new ImageIcon(img);
			activityIcons.put(path, icon);
			return icon;
		} catch (Exception ex) {
			logger.log(Level.WARNING, ex.toString(), ex);
		}
		return null;
	}

	protected ImageIcon getActivityLeadingIcon(IlvActivityGraphic object, Object target, ImageIcon defaultIcon) {
		if (createContext(object, target) != null) {
			ImageIcon icon = getIcon(UserStyleManager.getLeadingIcon(activityStyleMatch));
			if (icon != null) {
				return icon;
			}
		}
		return defaultIcon;
	}

	protected ImageIcon getActivityTrailingIcon(IlvActivityGraphic object, Object target, ImageIcon defaultIcon) {
		if (createContext(object, target) != null) {
			ImageIcon icon = getIcon(UserStyleManager.getTrailingIcon(activityStyleMatch));
			if (icon != null) {
				return icon;
			}
		}
		return defaultIcon;
	}

	protected Color getConstraintBackground(Object target, Color defaultBg) {
		// Constraint getters use only the match opened by fillConstraintProperties; outside it
		// they return the defaults.
		if (constraintStyleMatch != null) {
			Color bg = UserStyleManager.getBackground(constraintStyleMatch);
			if (bg != null) {
				constraintBg = bg;
				return bg;
			}
		}
		// Recorded even when it is the default, so the constraint paint uses it as the pattern
		// color.
		constraintBg = defaultBg;
		return defaultBg;
	}

	protected Color getConstraintForeground(Object target, Color defaultColor) {
		if (constraintStyleMatch != null) {
			Color color = UserStyleManager.getForeground(constraintStyleMatch);
			if (color != null) {
				return color;
			}
		}
		return defaultColor;
	}

	protected Paint getConstraintBackgroundPaint(Object target, Paint defaultBgPaint) {
		if (constraintStyleMatch != null) {
			String pattern = UserStyleManager.getPattern(constraintStyleMatch);
			if (pattern != null) {
				// No "remove" check here: any pattern is drawn in the recorded constraint
				// background, or black, on white.
				Paint pt = UserStyleManager.getPaint(pattern,
						constraintBg != null ? constraintBg : Color.BLACK,
						Color.WHITE);
				if (pt != null) {
					return pt;
				}
			}
		}
		return defaultBgPaint;
	}

	protected Color getConstraintBorderColor(Object target, Color defaultColor) {
		if (constraintStyleMatch != null) {
			Color color = UserStyleManager.getFrameColor(constraintStyleMatch);
			if (color != null) {
				return color;
			}
		}
		return defaultColor;
	}

	protected Stroke getConstraintBorderStroke(Object target, Stroke defaultStroke) {
		if (constraintStyleMatch != null) {
			Stroke s = UserStyleManager.getFrameStroke(constraintStyleMatch);
			if (s != null) {
				return s;
			}
		}
		return defaultStroke;
	}

	protected Object getConstraintTooltipText(Object target, String defaultText) {
		if (constraintStyleMatch != null) {
			String tooltip = UserStyleManager.getTooltip(constraintStyleMatch);
			if (tooltip != null) {
				logger.log(debugLevel, "Returning default tooltip '" + tooltip + "' for constraint " + target);
				return tooltip;
			}
		}
		logger.log(debugLevel, "Returning default tooltip '" + (defaultText != null ? defaultText : "") + "' for constraint " + target);
		return defaultText;
	}

	protected float getConstraintLineWidth(Object target, float defaultLineWidth) {
		if (constraintStyleMatch != null) {
			Float w = UserStyleManager.getThickness(constraintStyleMatch);
			if (w != null) {
				// Unlike activity thickness, the line width stays a float and is not rounded.
				return w;
			}
		}
		return defaultLineWidth;
	}

	public Color getTableCellBackground(Object target, Color defaultBg) {
		if (tableStyleMatch != null) {
			Color bg = UserStyleManager.getBackground(tableStyleMatch);
			if (bg != null) {
				return bg;
			}
		}
		return defaultBg;
	}

	public Color getTableCellForeground(Object target, Color defaultColor) {
		if (tableStyleMatch != null) {
			Color color = UserStyleManager.getForeground(tableStyleMatch);
			if (color != null) {
				return color;
			}
		}
		return defaultColor;
	}

	public Paint getTableCellBackgroundPaint(Object target, Paint defaultBgPaint) {
		if (tableStyleMatch != null) {
			String pattern = UserStyleManager.getPattern(tableStyleMatch);
			if (pattern != null) {
				// Colors are looked up again instead of being recorded: a rule setting only a
				// pattern gives a black pattern on white, while rule colors replace either one.
				Color defaultBg = getTableCellBackground(target, Color.WHITE);
				Paint pt = UserStyleManager.getPaint(pattern,
						getTableCellForeground(target, Color.BLACK),
						defaultBg);
				if (pt != null) {
					return pt;
				}
			}
		}
		return defaultBgPaint;
	}

	public Color getTableCellBorderColor(Object target, Color defaultColor) {
		if (tableStyleMatch != null) {
			Color color = UserStyleManager.getFrameColor(tableStyleMatch);
			if (color != null) {
				return color;
			}
		}
		return defaultColor;
	}

	public Stroke getTableCellBorderStroke(Object target, Stroke defaultStroke) {
		if (tableStyleMatch != null) {
			Stroke s = UserStyleManager.getFrameStroke(tableStyleMatch);
			if (s != null) {
				return s;
			}
		}
		return defaultStroke;
	}

	public Object getTableCellTooltipText(Object target, String defaultText) {
		if (tableStyleMatch != null) {
			String tooltip = UserStyleManager.getTooltip(tableStyleMatch);
			if (tooltip != null) {
				logger.log(debugLevel, "Returning default tooltip '" + tooltip + "' for resource " + target);
				return tooltip;
			}
		}
		logger.log(debugLevel, "Returning default tooltip '" + (defaultText != null ? defaultText : "") + "' for resource " + target);
		return defaultText;
	}

	@Override
	public Color getTableCellSelectedBackground(Object target, Color defaultColor) {
		// These overrides only delegate to the inherited table behaviour; user styles change
		// nothing here.
		return super.getTableCellSelectedBackground(target, defaultColor);
	}

	@Override
	public List<String> getTableColumnNames(Object target, List<String> defaultNames) {
		return super.getTableColumnNames(target, defaultNames);
	}

	@Override
	public Color getTableCellSelectedForeground(Object target, Color defaultColor) {
		return super.getTableCellSelectedForeground(target, defaultColor);
	}

	@Override
	public String getTableCellText(Object target, String defaultText) {
		return super.getTableCellText(target, defaultText);
	}
}
