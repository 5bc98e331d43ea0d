/*
 * Holds the colors used by the calendar views and the localized labels that present them in a
 * property inspector. The constructor registers a message bundle. It then resolves each color
 * through CalendarColorUtils.lookupColor with a hard-coded fallback and caches the display and
 * description strings. addProperties binds the colors to a PropertyInspector by getter and setter
 * names, skipping any whose display label is blank. copy returns a shallow clone, and save pulls
 * changed colors from another instance. save reports REDRAW when at least one reference differed
 * and NO_CHANGE otherwise.
 */
package com.ibm.optx.calendar.utils;

import com.ibm.optx.client.ui.property.PropertyInspector;
import com.ibm.optx.shared.utils.MessageHandler;

import ilog.views.util.IlvColorUtil;

import java.awt.Color;

/**
 * Implementing Cloneable is what lets copy call Object.clone without it throwing
 * CloneNotSupportedException.
 */
public class CalendarColorProperties implements ApplicationProperties, Cloneable {
	/**
	 * Registered with MessageHandler at the start of the constructor, before any localized text is
	 * fetched.
	 */
	private static final String BUNDLE_NAME = "com.ibm.optx.calendar.views.messages";  //$NON-NLS-1$
	/**
	 * Color lookup keys, each passed to CalendarColorUtils.lookupColor together with a fallback
	 * Color chosen in the constructor.
	 */
	private static final String STR_ACTUAL_TASK_FORWARD_COLOR = "com.ibm.optx.calendar.views.colors.actual.task.forward.color";
	private static final String STR_ACTUAL_TASK_BACKWARD_COLOR = "com.ibm.optx.calendar.views.colors.actual.task.backward.color";
	private static final String STR_TASK_FORWARD_COLOR = "com.ibm.optx.calendar.views.colors.task.forward.direction.color";
	private static final String STR_TASK_BACKWARD_COLOR = "com.ibm.optx.calendar.views.colors.task.backward.direction.color";
	private static final String STR_SYNC_FORWARD_COLOR = "com.ibm.optx.calendar.views.colors.sync.forward.direction.color";
	private static final String STR_SYNC_BACKWARD_COLOR = "com.ibm.optx.calendar.views.colors.sync.backward.direction.color";
	private static final String STR_SYNC_SELECTED_FORWARD_COLOR = "com.ibm.optx.calendar.views.colors.sync.selected.forward.direction.color";
	private static final String STR_SYNC_SELECTED_BACKWARD_COLOR = "com.ibm.optx.calendar.views.colors.sync.selected.backward.direction.color";
	/**
	 * The default calendar color has a lookup key but no display or description key, so
	 * addProperties never shows it, yet save still copies it.
	 */
	private static final String STR_DEFAULT_CALENDAR_COLOR = "com.ibm.optx.calendar.views.colors.default.calendar.color";
	private static final String STR_PREASSIGNED_TIME_MANDATORY_FINISH_COLOR = "com.ibm.optx.calendar.views.colors.preassigned.time.mandatory.finish.color";
	private static final String STR_PREASSIGNED_TIME_FINISH_ON_OR_AFTER_COLOR = "com.ibm.optx.calendar.views.colors.preassigned.time.finish.on.or.after.color";

	/**
	 * Localized-text keys; each editable color has a display key for its label and a description
	 * key, and all share the one category key.
	 */
	private static final String STR_COLOR_CATEGORY = "com.ibm.optx.calendar.views.colors.category";
	private static final String STR_TASK_FORWARD_DISPLAY = "com.ibm.optx.calendar.views.colors.task.forward.direction.display";
	private static final String STR_TASK_FORWARD_DESCRIPTION = "com.ibm.optx.calendar.views.colors.task.forward.direction.description";
	private static final String STR_TASK_BACKWARD_DISPLAY = "com.ibm.optx.calendar.views.colors.task.backward.direction.display";
	private static final String STR_TASK_BACKWARD_DESCRIPTION = "com.ibm.optx.calendar.views.colors.task.backward.direction.description";
	private static final String STR_SYNC_FORWARD_DISPLAY = "com.ibm.optx.calendar.views.colors.sync.forward.direction.display";
	private static final String STR_SYNC_FORWARD_DESCRIPTION = "com.ibm.optx.calendar.views.colors.sync.forward.direction.description";
	private static final String STR_SYNC_BACKWARD_DISPLAY = "com.ibm.optx.calendar.views.colors.sync.backward.direction.display";
	private static final String STR_SYNC_BACKWARD_DESCRIPTION = "com.ibm.optx.calendar.views.colors.sync.backward.direction.description";
	private static final String STR_SYNC_SELECTED_FORWARD_DISPLAY = "com.ibm.optx.calendar.views.colors.sync.selected.forward.direction.display";
	private static final String STR_SYNC_SELECTED_FORWARD_DESCRIPTION = "com.ibm.optx.calendar.views.colors.sync.selected.forward.direction.description";
	private static final String STR_SYNC_SELECTED_BACKWARD_DISPLAY = "com.ibm.optx.calendar.views.colors.sync.selected.backward.direction.display";
	private static final String STR_SYNC_SELECTED_BACKWARD_DESCRIPTION = "com.ibm.optx.calendar.views.colors.sync.selected.backward.direction.description";
	private static final String STR_PREASSIGNED_TIME_MANDATORY_FINISH_DISPLAY = "com.ibm.optx.calendar.views.colors.preassigned.time.mandatory.finish.display";
	private static final String STR_PREASSIGNED_TIME_MANDATORY_FINISH_DESCRIPTION = "com.ibm.optx.calendar.views.colors.preassigned.time.mandatory.finish.description";
	private static final String STR_PREASSIGNED_TIME_FINISH_ON_OR_AFTER_DISPLAY = "com.ibm.optx.calendar.views.colors.preassigned.time.finish.on.or.after.display";
	private static final String STR_PREASSIGNED_TIME_FINISH_ON_OR_AFTER_DESCRIPTION = "com.ibm.optx.calendar.views.colors.preassigned.time.finish.on.or.after.description";

	/**
	 * Display and description keys for the two actual-task colors, registered last in
	 * addProperties.
	 */
	private static final String STR_ACTUAL_TASK_FORWARD_DISPLAY = "com.ibm.optx.calendar.views.colors.actual.task.forward.display";
	private static final String STR_ACTUAL_TASK_FORWARD_DESCRIPTION = "com.ibm.optx.calendar.views.colors.actual.task.forward.description";
	private static final String STR_ACTUAL_TASK_BACKWARD_DISPLAY = "com.ibm.optx.calendar.views.colors.actual.task.backward.display";
	private static final String STR_ACTUAL_TASK_BACKWARD_DESCRIPTION = "com.ibm.optx.calendar.views.colors.actual.task.backward.description";
	

	/**
	 * Current colors, all reassignable through their setters; java.awt.Color is immutable, so
	 * sharing these references between clones is harmless.
	 */
	private Color actualTaskForwardColor;
	private Color actualTaskBackwardColor;
	private Color taskForwardColor;
	/**
	 * Not set by the constructor, so these start null, and their getters derive a value until a
	 * setter supplies one.
	 */
	private Color taskForwardSelectedColor;
	private Color taskBackwardColor;
	private Color taskBackwardSelectedColor;
	private Color syncForwardColor;
	private Color syncBackwardColor;
	private Color syncSelectedForwardColor;
	private Color syncSelectedBackwardColor;
	private Color defaultCalendarColor;
	private Color preassignedTimeMandatoryFinishColor;
	private Color preassignedTimeFinishOnOrAfterColor;
	
	
	/**
	 * Fixed at construction, so a clone made by copy shares the same label strings as its source.
	 */
	private final String category;
	private final String taskForwardDisplay;
	private final String taskForwardDescription;
	private final String taskBackwardDisplay;
	private final String taskBackwardDescription;
	private final String syncForwardDisplay;
	private final String syncForwardDescription;
	private final String syncBackwardDisplay;
	private final String syncBackwardDescription;
	private final String  syncSelectedForwardDisplay;
	private final String  syncSelectedForwardDescription;
	private final String  syncSelectedBackwardDisplay;
	private final String  syncSelectedBackwardDescription;
	private final String  preassignedTimeMandatoryFinishDisplay;
	private final String  preassignedTimeMandatoryFinishDescription;
	private final String  preassignedTimeFinishOnOrAfterDisplay;
	private final String  preassignedTimeFinishOnOrAfterDescription;
	
	private final String  actualForwardDisplay;
	private final String  actualForwardDescription;
	private final String  actualBackwardDisplay;
	private final String  actualBackwardDescription;
	

	/**
	 * Adding the bundle first matters because every getLocalizedText call below resolves keys
	 * after this registration.
	 */
	public CalendarColorProperties() {
		MessageHandler.addMessageBundle(BUNDLE_NAME);

		//
		// Initialize the color properties with default colors
		//
		actualTaskForwardColor = CalendarColorUtils.lookupColor(STR_ACTUAL_TASK_FORWARD_COLOR, -1, new Color(64, 64, 64));
		// Each fallback applies only when lookupColor finds nothing for the key; the actual-task
		// colors both fall back to a dark gray of (64, 64, 64).
		actualTaskBackwardColor = CalendarColorUtils.lookupColor(STR_ACTUAL_TASK_BACKWARD_COLOR, -1, new Color(64, 64, 64));
		taskForwardColor = CalendarColorUtils.lookupColor(STR_TASK_FORWARD_COLOR, -1, new Color(255, 192, 203));
		taskBackwardColor = CalendarColorUtils.lookupColor(STR_TASK_BACKWARD_COLOR, -1, new Color(203, 192, 255));
		// The fourth argument is alpha out of 255, so 127 gives the sync colors roughly half
		// opacity over the opaque task colors they mirror.
		syncForwardColor = CalendarColorUtils.lookupColor(STR_SYNC_FORWARD_COLOR, -1, new Color(255, 192, 203, 127));
		syncBackwardColor = CalendarColorUtils.lookupColor(STR_SYNC_BACKWARD_COLOR, -1, new Color(203, 192, 255, 127));
		// The selected sync colors fall back to fully opaque pure red and pure blue, which stand
		// out against the translucent unselected versions.
		syncSelectedForwardColor = CalendarColorUtils.lookupColor(STR_SYNC_SELECTED_FORWARD_COLOR, -1, new Color(255, 0, 0, 255));
		syncSelectedBackwardColor = CalendarColorUtils.lookupColor(STR_SYNC_SELECTED_BACKWARD_COLOR, -1, new Color(0, 0, 255, 255));
		// Also half transparent at alpha 127, with no inspector entry, so this value changes only
		// through its setter or save.
		defaultCalendarColor = CalendarColorUtils.lookupColor(STR_DEFAULT_CALENDAR_COLOR, -1, new Color(230, 230, 200, 127));
		preassignedTimeMandatoryFinishColor = CalendarColorUtils.lookupColor(STR_PREASSIGNED_TIME_MANDATORY_FINISH_COLOR, -1, Color.red);
		preassignedTimeFinishOnOrAfterColor = CalendarColorUtils.lookupColor(STR_PREASSIGNED_TIME_FINISH_ON_OR_AFTER_COLOR, -1, Color.black);

		//
		// Cache the localized strings
		//
		category = MessageHandler.getLocalizedText(STR_COLOR_CATEGORY, new Object[0]);
		// The empty Object array means no placeholders are substituted into the message text.
		taskForwardDisplay = MessageHandler.getLocalizedText(STR_TASK_FORWARD_DISPLAY, new Object[0]);
		taskForwardDescription = MessageHandler.getLocalizedText(STR_TASK_FORWARD_DESCRIPTION, new Object[0]);
		taskBackwardDisplay = MessageHandler.getLocalizedText(STR_TASK_BACKWARD_DISPLAY, new Object[0]);
		taskBackwardDescription = MessageHandler.getLocalizedText(STR_TASK_BACKWARD_DESCRIPTION, new Object[0]);
		syncForwardDisplay = MessageHandler.getLocalizedText(STR_SYNC_FORWARD_DISPLAY, new Object[0]);
		syncForwardDescription = MessageHandler.getLocalizedText(STR_SYNC_FORWARD_DESCRIPTION, new Object[0]);
		syncBackwardDisplay = MessageHandler.getLocalizedText(STR_SYNC_BACKWARD_DISPLAY, new Object[0]);
		syncBackwardDescription = MessageHandler.getLocalizedText(STR_SYNC_BACKWARD_DESCRIPTION, new Object[0]);
		syncSelectedForwardDisplay = MessageHandler.getLocalizedText(STR_SYNC_SELECTED_FORWARD_DISPLAY, new Object[0]);
		syncSelectedForwardDescription = MessageHandler.getLocalizedText(STR_SYNC_SELECTED_FORWARD_DESCRIPTION, new Object[0]);
		syncSelectedBackwardDisplay = MessageHandler.getLocalizedText(STR_SYNC_SELECTED_BACKWARD_DISPLAY, new Object[0]);
		syncSelectedBackwardDescription = MessageHandler.getLocalizedText(STR_SYNC_SELECTED_BACKWARD_DESCRIPTION, new Object[0]);
		preassignedTimeMandatoryFinishDisplay = MessageHandler.getLocalizedText(STR_PREASSIGNED_TIME_MANDATORY_FINISH_DISPLAY, new Object[0]);
		preassignedTimeMandatoryFinishDescription = MessageHandler.getLocalizedText(STR_PREASSIGNED_TIME_MANDATORY_FINISH_DESCRIPTION, new Object[0]);
		preassignedTimeFinishOnOrAfterDisplay = MessageHandler.getLocalizedText(STR_PREASSIGNED_TIME_FINISH_ON_OR_AFTER_DISPLAY, new Object[0]);
		preassignedTimeFinishOnOrAfterDescription = MessageHandler.getLocalizedText(STR_PREASSIGNED_TIME_FINISH_ON_OR_AFTER_DESCRIPTION, new Object[0]);
		
		actualForwardDisplay = MessageHandler.getLocalizedText(STR_ACTUAL_TASK_FORWARD_DISPLAY, new Object[0]);
		actualForwardDescription = MessageHandler.getLocalizedText(STR_ACTUAL_TASK_FORWARD_DESCRIPTION, new Object[0]);
		actualBackwardDisplay = MessageHandler.getLocalizedText(STR_ACTUAL_TASK_BACKWARD_DISPLAY, new Object[0]);
		actualBackwardDescription = MessageHandler.getLocalizedText(STR_ACTUAL_TASK_BACKWARD_DESCRIPTION, new Object[0]);
	}

	public Color getActualTaskForwardColor() {
		return actualTaskForwardColor;
	}

	public void setActualTaskForwardColor(Color actualTaskColor) {
		this.actualTaskForwardColor = actualTaskColor;
	}
	
	public Color getActualTaskBackwardColor() {
		return actualTaskBackwardColor;
	}

	public void setActualTaskBackwardColor(Color actualTaskColor) {
		this.actualTaskBackwardColor = actualTaskColor;
	}

	public Color getTaskForwardColor() {
		return taskForwardColor;
	}

	public void setTaskForwardColor(Color taskForwardColor) {
		this.taskForwardColor = taskForwardColor;
	}

	/**
	 * When no selected color has been set, the value is computed on every call rather than stored.
	 * A later setTaskForwardColor therefore changes the derived selected color too.
	 */
	public Color getTaskForwardSelectedColor() {
	    if (taskForwardSelectedColor == null)
	    {
	        // Darkening twice deepens the shade more than one call would, making the selected task
	        // visibly different from the unselected fill.
	        return IlvColorUtil.darker(IlvColorUtil.darker(getTaskForwardColor()));
	    }
		return taskForwardSelectedColor;
	}

	public void setTaskForwardSelectedColor(Color taskForwardSelectedColor) {
		this.taskForwardSelectedColor = taskForwardSelectedColor;
	}

	public Color getTaskBackwardColor() {
		return taskBackwardColor;
	}

	public void setTaskBackwardColor(Color taskBackwardColor) {
		this.taskBackwardColor = taskBackwardColor;
	}

	public Color getTaskBackwardSelectedColor() {
        if (taskBackwardSelectedColor == null)
        {
            // Same fallback as the forward case, derived from the current backward color each
            // time.
            return IlvColorUtil.darker(IlvColorUtil.darker(getTaskBackwardColor()));
        }
		return taskBackwardSelectedColor;
	}

	public void setTaskBackwardSelectedColor(Color taskBackwardSelectedColor) {
		this.taskBackwardSelectedColor = taskBackwardSelectedColor;
	}

	public Color getSyncForwardColor() {
		return syncForwardColor;
	}

	public void setSyncForwardColor(Color syncForwardColor) {
		this.syncForwardColor = syncForwardColor;
	}

	public Color getSyncBackwardColor() {
		return syncBackwardColor;
	}

	public void setSyncBackwardColor(Color syncBackwardColor) {
		this.syncBackwardColor = syncBackwardColor;
	}

	public Color getSyncSelectedForwardColor() {
		return syncSelectedForwardColor;
	}
	
	public void setSyncSelectedForwardColor(Color syncSelectedForwardColor) {
		this.syncSelectedForwardColor = syncSelectedForwardColor;
	}

	public Color getSyncSelectedBackwardColor() {
		return syncSelectedBackwardColor;
	}

	public void setSyncSelectedBackwardColor(Color syncSelectedBackwardColor) {
		this.syncSelectedBackwardColor = syncSelectedBackwardColor;
	}

	public Color getDefaultCalendarColor() {
		return defaultCalendarColor;
	}

	public void setDefaultCalendarColor(Color defaultCalendarColor) {
		this.defaultCalendarColor = defaultCalendarColor;
	}

	public Color getPreassignedTimeMandatoryFinishColor() {
		return preassignedTimeMandatoryFinishColor;
	}
	
	public void setPreassignedTimeMandatoryFinishColor(Color color) {
		preassignedTimeMandatoryFinishColor = color;
	}

	public Color getPreassignedTimeFinishOnOrAfterColor() {
		return preassignedTimeFinishOnOrAfterColor;
	}
	
	public void setPreassignedTimeFinishOnOrAfterColor(Color color) {
		preassignedTimeFinishOnOrAfterColor = color;
	}
	
	
	/**
	 * Rejects null, empty and whitespace-only labels; for example "  " trims to length 0 and
	 * returns false.
	 */
	private boolean notNull(String s){
	  return (s != null && s.trim().length() > 0);
	}
    /**
     * Add the display label for the color properties panel.  
     */
	public void addProperties(PropertyInspector inspector) throws Exception {
		// A color gets an inspector row only when its display label resolved to non-blank text;
		// the description is passed unchecked. The getter and setter names are plain strings the
		// compiler does not match against methods, so renaming an accessor requires updating its
		// string here. The default calendar color and both task selected colors are never
		// registered.
		if (notNull(taskForwardDisplay))
			inspector.addProperty(taskForwardDisplay, taskForwardDescription, Color.class,
				category, this, "getTaskForwardColor", "setTaskForwardColor", null, null);
		if (notNull(taskBackwardDisplay))
			inspector.addProperty(taskBackwardDisplay, taskBackwardDescription, Color.class,
				category, this, "getTaskBackwardColor", "setTaskBackwardColor", null, null);
		if (notNull(syncForwardDisplay))
			inspector.addProperty(syncForwardDisplay, syncForwardDescription, Color.class,
				category, this, "getSyncForwardColor", "setSyncForwardColor", null, null);
		if (notNull(syncBackwardDisplay))
			inspector.addProperty(syncBackwardDisplay, syncBackwardDescription, Color.class,
				category, this, "getSyncBackwardColor", "setSyncBackwardColor", null, null);
		if (notNull(syncSelectedForwardDisplay))
			inspector.addProperty(syncSelectedForwardDisplay, syncSelectedForwardDescription, Color.class,
				category, this, "getSyncSelectedForwardColor", "setSyncSelectedForwardColor", null, null);
		if (notNull(syncSelectedBackwardDisplay))
			inspector.addProperty(syncSelectedBackwardDisplay, syncSelectedBackwardDescription, Color.class,
				category, this, "getSyncSelectedBackwardColor", "setSyncSelectedBackwardColor", null, null);
		if (notNull(preassignedTimeMandatoryFinishDisplay))
			inspector.addProperty(preassignedTimeMandatoryFinishDisplay, preassignedTimeMandatoryFinishDescription, Color.class,
				category, this, "getPreassignedTimeMandatoryFinishColor", "setPreassignedTimeMandatoryFinishColor", null, null);
		if (notNull(preassignedTimeFinishOnOrAfterDisplay))
			inspector.addProperty(preassignedTimeFinishOnOrAfterDisplay, preassignedTimeFinishOnOrAfterDescription, Color.class,
				category, this, "getPreassignedTimeFinishOnOrAfterColor", "setPreassignedTimeFinishOnOrAfterColor", null, null);
		
		// Both actual-task rows go in after the preassigned-time rows, under the same category.
		if (notNull(actualForwardDisplay))
			inspector.addProperty(actualForwardDisplay, actualForwardDescription, Color.class,
				category, this, "getActualTaskForwardColor", "setActualTaskForwardColor", null, null);
		if (notNull(actualBackwardDisplay))
			inspector.addProperty(actualBackwardDisplay, actualBackwardDescription, Color.class,
				category, this, "getActualTaskBackwardColor", "setActualTaskBackwardColor", null, null);
		
	}

	/**
	 * clone is inherited from Object, so the copy is shallow: it shares the Color references and
	 * the cached label strings with this instance.
	 */
	public CalendarColorProperties copy() throws Exception {
		return (CalendarColorProperties) clone();
	}

	/**
	 * The argument is cast without a check, so passing any other ApplicationProperties
	 * implementation throws ClassCastException.
	 */
	public int save(ApplicationProperties applicationProperties) {
	  
		// Eleven colors are compared in turn, and any single difference is enough to set this
		// flag.
		boolean changed = false;
		CalendarColorProperties props = (CalendarColorProperties) applicationProperties;

		// Comparison is by reference, not by Color.equals. new Color(255, 0, 0) against Color.red
		// counts as a change even though both are red, whereas a color carried over from copy
		// unchanged is the same object and is skipped.
		if (props.getTaskForwardColor() != getTaskForwardColor()) {
			setTaskForwardColor(props.getTaskForwardColor());
			changed = true;
		}
		if (props.getTaskBackwardColor() != getTaskBackwardColor()) {
			setTaskBackwardColor(props.getTaskBackwardColor());
			changed = true;
		}
		if (props.getSyncForwardColor() != getSyncForwardColor()) {
			setSyncForwardColor(props.getSyncForwardColor());
			changed = true;
		}
		if (props.getSyncBackwardColor() != getSyncBackwardColor()) {
			setSyncBackwardColor(props.getSyncBackwardColor());
			changed = true;
		}
		if (props.getSyncSelectedForwardColor() != getSyncSelectedForwardColor()) {
			setSyncSelectedForwardColor(props.getSyncSelectedForwardColor());
			changed = true;
		}
		if (props.getSyncSelectedBackwardColor() != getSyncSelectedBackwardColor()) {
			setSyncSelectedBackwardColor(props.getSyncSelectedBackwardColor());
			changed = true;
		}
		// Copied even though the inspector never edits it, so a value changed through the other
		// instance's setter still reaches this one.
		if (props.getDefaultCalendarColor() != getDefaultCalendarColor()) {
			setDefaultCalendarColor(props.getDefaultCalendarColor());
			changed = true;
		}
		if (props.getPreassignedTimeMandatoryFinishColor() != getPreassignedTimeMandatoryFinishColor()) {
			setPreassignedTimeMandatoryFinishColor(props.getPreassignedTimeMandatoryFinishColor());
			changed = true;
		}
		if (props.getPreassignedTimeFinishOnOrAfterColor() != getPreassignedTimeFinishOnOrAfterColor()) {
			setPreassignedTimeFinishOnOrAfterColor(props.getPreassignedTimeFinishOnOrAfterColor());
			changed = true;
		}
		// The actual-task colors are compared last; the task selected colors are not among the
		// compared fields and keep whatever this instance already held.
		if (props.getActualTaskForwardColor() != getActualTaskForwardColor()) {
			setActualTaskForwardColor(props.getActualTaskForwardColor());
			changed = true;
		}
		if (props.getActualTaskBackwardColor() != getActualTaskBackwardColor()) {
			setActualTaskBackwardColor(props.getActualTaskBackwardColor());
			changed = true;
		}
		// REDRAW and NO_CHANGE come from ApplicationProperties. A single differing reference
		// yields REDRAW, and a source whose eleven colors all match yields NO_CHANGE.
		return (changed ? REDRAW : NO_CHANGE);
	}
}
