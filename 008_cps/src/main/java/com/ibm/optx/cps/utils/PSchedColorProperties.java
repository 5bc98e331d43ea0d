package com.ibm.optx.cps.utils;

import com.ibm.optx.client.ui.property.PropertyInspector;
import com.ibm.optx.cps.property.ApplicationProperties;
import com.ibm.optx.shared.utils.MessageHandler;

import ilog.views.util.IlvColorUtil;

import java.awt.Color;

/**
 * Provides color properties to be used with the Inspector.
 */
public class PSchedColorProperties implements ApplicationProperties, Cloneable {
	/**
	 * The COLOR keys name the properties read by PSchedColor.lookupColor in the constructor.
	 * Renaming a key makes any previously stored value fall back to the default.
	 */
	private static final String STR_ACTUAL_TASK_FORWARD_COLOR = "com.ibm.optx.cps.utils.colors.actual.task.forward.color";
	private static final String STR_ACTUAL_TASK_BACKWARD_COLOR = "com.ibm.optx.cps.utils.colors.actual.task.backward.color";
	private static final String STR_TASK_FORWARD_COLOR =  "com.ibm.optx.cps.utils.colors.task.forward.direction.color";
	private static final String STR_TASK_BACKWARD_COLOR = "com.ibm.optx.cps.utils.colors.task.backward.direction.color";
	private static final String STR_SYNC_FORWARD_COLOR =  "com.ibm.optx.cps.utils.colors.sync.forward.direction.color";
	private static final String STR_SYNC_BACKWARD_COLOR = "com.ibm.optx.cps.utils.colors.sync.backward.direction.color";
	private static final String STR_SYNC_SELECTED_FORWARD_COLOR = "com.ibm.optx.cps.utils.colors.sync.selected.forward.direction.color";
	private static final String STR_SYNC_SELECTED_BACKWARD_COLOR = "com.ibm.optx.cps.utils.colors.sync.selected.backward.direction.color";
	/**
	 * This key has only a color entry, with no display or description text, matching its absence
	 * from addProperties.
	 */
	private static final String STR_DEFAULT_CALENDAR_COLOR = "com.ibm.optx.cps.utils.colors.default.calendar.color";
	private static final String STR_PREASSIGNED_TIME_MANDATORY_FINISH_COLOR = 
		"com.ibm.optx.cps.utils.colors.preassigned.time.mandatory.finish.color";
	private static final String STR_PREASSIGNED_TIME_FINISH_ON_OR_AFTER_COLOR = 
		"com.ibm.optx.cps.utils.colors.preassigned.time.finish.on.or.after.color";



	/**
	 * Every other key resolves to a display or description text. The category groups all the color
	 * rows under one heading in the inspector.
	 */
	private static final String STR_COLOR_CATEGORY = "com.ibm.optx.cps.utils.colors.category";
	/**
	 * The DISPLAY and DESCRIPTION keys come in pairs, one pair per editable color. The display
	 * text of each pair also decides whether that row is shown at all.
	 */
	private static final String STR_TASK_FORWARD_DISPLAY = "com.ibm.optx.cps.utils.colors.task.forward.direction.display";
	private static final String STR_TASK_FORWARD_DESCRIPTION = "com.ibm.optx.cps.utils.colors.task.forward.direction.description";
	private static final String STR_TASK_BACKWARD_DISPLAY = "com.ibm.optx.cps.utils.colors.task.backward.direction.display";
	private static final String STR_TASK_BACKWARD_DESCRIPTION = "com.ibm.optx.cps.utils.colors.task.backward.direction.description";
	private static final String STR_SYNC_FORWARD_DISPLAY = "com.ibm.optx.cps.utils.colors.sync.forward.direction.display";
	private static final String STR_SYNC_FORWARD_DESCRIPTION = "com.ibm.optx.cps.utils.colors.sync.forward.direction.description";
	private static final String STR_SYNC_BACKWARD_DISPLAY = "com.ibm.optx.cps.utils.colors.sync.backward.direction.display";
	private static final String STR_SYNC_BACKWARD_DESCRIPTION = "com.ibm.optx.cps.utils.colors.sync.backward.direction.description";
	private static final String STR_SYNC_SELECTED_FORWARD_DISPLAY = "com.ibm.optx.cps.utils.colors.sync.selected.forward.direction.display";
	private static final String STR_SYNC_SELECTED_FORWARD_DESCRIPTION = "com.ibm.optx.cps.utils.colors.sync.selected.forward.direction.description";
	private static final String STR_SYNC_SELECTED_BACKWARD_DISPLAY = "com.ibm.optx.cps.utils.colors.sync.selected.backward.direction.display";
	private static final String STR_SYNC_SELECTED_BACKWARD_DESCRIPTION = "com.ibm.optx.cps.utils.colors.sync.selected.backward.direction.description";
	
	private static final String STR_PREASSIGNED_TIME_MANDATORY_FINISH_DISPLAY = 
		"com.ibm.optx.cps.utils.colors.preassigned.time.mandatory.finish.display";
	private static final String STR_PREASSIGNED_TIME_MANDATORY_FINISH_DESCRIPTION = 
		"com.ibm.optx.cps.utils.colors.preassigned.time.mandatory.finish.description";
	private static final String STR_PREASSIGNED_TIME_FINISH_ON_OR_AFTER_DISPLAY = 
		"com.ibm.optx.cps.utils.colors.preassigned.time.finish.on.or.after.display";
	private static final String STR_PREASSIGNED_TIME_FINISH_ON_OR_AFTER_DESCRIPTION = 
		"com.ibm.optx.cps.utils.colors.preassigned.time.finish.on.or.after.description";
	private static final String STR_ACTUAL_TASK_FORWARD_DISPLAY = "com.ibm.optx.cps.utils.colors.actual.task.forward.display";
	private static final String STR_ACTUAL_TASK_FORWARD_DESCRIPTION = "com.ibm.optx.cps.utils.colors.actual.task.forward.description";
	private static final String STR_ACTUAL_TASK_BACKWARD_DISPLAY = "com.ibm.optx.cps.utils.colors.actual.task.backward.display";
	private static final String STR_ACTUAL_TASK_BACKWARD_DESCRIPTION = "com.ibm.optx.cps.utils.colors.actual.task.backward.description";
	
	//instance vars for model 
	private Color actualTaskForwardColor;
	private Color actualTaskBackwardColor;
	private Color taskForwardColor;
	/**
	 * No property key or constructor default exists for this field, so it stays null until the
	 * setter is called, and the getter derives a color in the meantime.
	 */
	private Color taskForwardSelectedColor;
	private Color taskBackwardColor;
	/**
	 * Like taskForwardSelectedColor, this starts null and the getter derives a color from it being
	 * unset.
	 */
	private Color taskBackwardSelectedColor;
	private Color syncForwardColor;
	private Color syncBackwardColor;
	private Color syncSelectedForwardColor;
	private Color syncSelectedBackwardColor;
	private Color defaultCalendarColor;
	private Color preassignedTimeMandatoryFinishColor;
	private Color preassignedTimeFinishOnOrAfterColor;

	/**
	 * The localized texts are final and fixed at construction. A change of locale needs a new
	 * instance.
	 */
	private final String category;
	private final String   taskForwardDisplay;
	private final String   taskForwardDescription;
	private final String   taskBackwardDisplay;
	private final String   taskBackwardDescription;
	private final String   syncForwardDisplay;
	private final String   syncForwardDescription;
	private final String   syncBackwardDisplay;
	private final String   syncBackwardDescription;
	private final String   syncSelectedForwardDisplay;
	private final String   syncSelectedForwardDescription;
	private final String   syncSelectedBackwardDisplay;
	private final String   syncSelectedBackwardDescription;
	private final String   preassignedTimeMandatoryFinishDisplay;
	private final String   preassignedTimeMandatoryFinishDescription;
	private final String   preassignedTimeFinishOnOrAfterDisplay;
	private final String   preassignedTimeFinishOnOrAfterDescription;
	private final String   actualForwardDisplay;
	private final String   actualForwardDescription;
	private final String   actualBackwardDisplay;
	private final String   actualBackwardDescription;


	/**
	 * Creates the color properties with the default colors 
	 * or the colors set in the property file.
	 *
	 */
	public PSchedColorProperties() {

		//add internationalization bundle 
		MessageHandler.addMessageBundle("com.ibm.optx.cps.utils.messages");

		// initialize with default colors
		actualTaskForwardColor = PSchedColor.lookupColor(STR_ACTUAL_TASK_FORWARD_COLOR, -1, new Color(64, 64, 64)); 
		// Every color follows the same pattern: look up the keyed property, and use the given
		// Color when no value is found. The third argument is the only default, so changing a
		// shipped default means editing these constructors.
		actualTaskBackwardColor = PSchedColor.lookupColor(STR_ACTUAL_TASK_BACKWARD_COLOR, -1, new Color(64, 64, 64)); 
		taskForwardColor = PSchedColor.lookupColor(STR_TASK_FORWARD_COLOR, -1, new Color(255, 192, 203));
		// The backward default is the forward default with red and blue swapped: (255,192,203)
		// becomes (203,192,255).
		taskBackwardColor = PSchedColor.lookupColor(STR_TASK_BACKWARD_COLOR, -1, new Color(203, 192, 255));
		// The sync defaults reuse the task RGB values with alpha 127, which is about half opacity
		// on the 0 to 255 scale.
		syncForwardColor = PSchedColor.lookupColor(STR_SYNC_FORWARD_COLOR, -1, new Color(255, 192, 203,127));
		syncBackwardColor = PSchedColor.lookupColor(STR_SYNC_BACKWARD_COLOR, -1, new Color(203, 192, 255,127));
		// The selected sync colors are fully opaque (alpha 255), unlike the half-transparent
		// unselected sync colors.
		syncSelectedForwardColor = PSchedColor.lookupColor(STR_SYNC_SELECTED_FORWARD_COLOR, -1, new Color(255,0,0,255));
		syncSelectedBackwardColor = PSchedColor.lookupColor(STR_SYNC_SELECTED_BACKWARD_COLOR, -1, new Color(0,0,255,255));
		// The calendar default also has alpha 127, so whatever is drawn beneath it shows through.
		defaultCalendarColor = PSchedColor.lookupColor(STR_DEFAULT_CALENDAR_COLOR, -1, new Color(230,230,200,127));
		preassignedTimeMandatoryFinishColor = PSchedColor.lookupColor(STR_PREASSIGNED_TIME_MANDATORY_FINISH_COLOR, -1, Color.red);
		preassignedTimeFinishOnOrAfterColor = PSchedColor.lookupColor(STR_PREASSIGNED_TIME_FINISH_ON_OR_AFTER_COLOR, -1, Color.black);

		//bundle the localized values 
		category = MessageHandler.getLocalizedText(STR_COLOR_CATEGORY);
		// These lookups depend on the bundle registered at the top of the constructor. Moving them
		// above that call would resolve the keys before the bundle is available.
		taskForwardDisplay = MessageHandler.getLocalizedText(STR_TASK_FORWARD_DISPLAY);
		taskForwardDescription = MessageHandler.getLocalizedText(STR_TASK_FORWARD_DESCRIPTION);
		taskBackwardDisplay =  MessageHandler.getLocalizedText(STR_TASK_BACKWARD_DISPLAY);
		taskBackwardDescription = MessageHandler.getLocalizedText(STR_TASK_BACKWARD_DESCRIPTION);
		syncForwardDisplay =  MessageHandler.getLocalizedText(STR_SYNC_FORWARD_DISPLAY);
		syncForwardDescription =  MessageHandler.getLocalizedText(STR_SYNC_FORWARD_DESCRIPTION);
		syncBackwardDisplay =  MessageHandler.getLocalizedText(STR_SYNC_BACKWARD_DISPLAY);
		syncBackwardDescription =  MessageHandler.getLocalizedText(STR_SYNC_BACKWARD_DESCRIPTION);
		syncSelectedForwardDisplay =  MessageHandler.getLocalizedText(STR_SYNC_SELECTED_FORWARD_DISPLAY);
		syncSelectedForwardDescription =  MessageHandler.getLocalizedText(STR_SYNC_SELECTED_FORWARD_DESCRIPTION);
		syncSelectedBackwardDisplay =  MessageHandler.getLocalizedText(STR_SYNC_SELECTED_BACKWARD_DISPLAY);
		syncSelectedBackwardDescription =  MessageHandler.getLocalizedText(STR_SYNC_SELECTED_BACKWARD_DESCRIPTION);
		preassignedTimeMandatoryFinishDisplay = 
			MessageHandler.getLocalizedText(STR_PREASSIGNED_TIME_MANDATORY_FINISH_DISPLAY);
		preassignedTimeMandatoryFinishDescription = 
			MessageHandler.getLocalizedText(STR_PREASSIGNED_TIME_MANDATORY_FINISH_DESCRIPTION);
		preassignedTimeFinishOnOrAfterDisplay = 
			MessageHandler.getLocalizedText(STR_PREASSIGNED_TIME_FINISH_ON_OR_AFTER_DISPLAY);
		preassignedTimeFinishOnOrAfterDescription = 
			MessageHandler.getLocalizedText( STR_PREASSIGNED_TIME_FINISH_ON_OR_AFTER_DESCRIPTION);
		actualForwardDisplay =  MessageHandler.getLocalizedText(STR_ACTUAL_TASK_FORWARD_DISPLAY);
		actualForwardDescription = MessageHandler.getLocalizedText(STR_ACTUAL_TASK_FORWARD_DESCRIPTION);
		actualBackwardDisplay = MessageHandler.getLocalizedText(STR_ACTUAL_TASK_BACKWARD_DISPLAY);
		actualBackwardDescription =  MessageHandler.getLocalizedText(STR_ACTUAL_TASK_BACKWARD_DESCRIPTION);
	}

	/**
	 * Returns the actual task color.
	 * 
	 * @return Color defined for actual task
	 */
	public Color getActualTaskForwardColor() {
		// Returns the field as it is. It may be null if a caller stored null through the setter or
		// through save().
		return actualTaskForwardColor;
	}

	/**
	 * Sets the forward color for actual task
	 * @param actualTaskColor The color defined for actual tasks
	 */
	public void setActualTaskForwardColor(Color actualTaskColor) {
		this.actualTaskForwardColor = actualTaskColor;
	}
	/**
	 * Returns the actual task backward color.
	 * 
	 * @return Color defined for actual task backward
	 */
	public Color getActualTaskBackwardColor() {
		return actualTaskBackwardColor;
	}

	/**
	 * Sets the color for actual task
	 * @param actualTaskColor The color defined for actual tasks backward
	 */
	public void setActualTaskBackwardColor(Color actualTaskColor) {
		this.actualTaskBackwardColor = actualTaskColor;
	}

	/**
	 * Gets the forward task color
	 * @return Color of forward tasks
	 */
	public Color getTaskForwardColor() {
		return taskForwardColor;
	}

	/**
	 * Sets the forward task color.
	 * @param taskForwardColor The forward task color
	 */
	public void setTaskForwardColor(Color taskForwardColor) {
		this.taskForwardColor = taskForwardColor;
	}

	/**
	 * Gets the forward selected task color. While no selected color has been set, it is derived on
	 * every call by darkening the current forward color twice, so it follows later changes to the
	 * forward color. Passing null to the setter brings this derived behaviour back.
	 */
	public Color getTaskForwardSelectedColor() {
		if(taskForwardSelectedColor == null){
			return IlvColorUtil.darker(IlvColorUtil.darker(getTaskForwardColor()));
		}else{
			return taskForwardSelectedColor;
		}
	}
	/**
	 * Sets the forward selected task color.
	 * @param taskForwardSelectedColor The forward selected task color
	 */

	public void setTaskForwardSelectedColor(Color taskForwardSelectedColor) {
		this.taskForwardSelectedColor = taskForwardSelectedColor;
	}

	/**
	 * Gets the blue or backward task color
	 * @return Color of blue backward tasks
	 */
	public Color getTaskBackwardColor() {
		return taskBackwardColor;
	}

	/**
	 * Sets the blue or backward task color
	 * @param taskBackwardColor The blue backward task color
	 */
	public void setTaskBackwardColor(Color taskBackwardColor) {
		this.taskBackwardColor = taskBackwardColor;
	}

	/**
	 * Gets the selected blue or backward task color
	 * @return Color of selected blue backward tasks
	 */
	public Color getTaskBackwardSelectedColor() {
		if(taskBackwardSelectedColor == null){
			// Same rule as the forward case: an unset selected color is always derived from the
			// current backward color, never stored.
			return IlvColorUtil.darker(IlvColorUtil.darker(getTaskBackwardColor()));
		}else{
			return taskBackwardSelectedColor;
		}
	}

	/**
	 * Sets the selected blue or backward task color
	 * @param taskBackwardSelectedColor The selected blue backward task color
	 */
	public void setTaskBackwardSelectedColor(Color taskBackwardSelectedColor) {
		this.taskBackwardSelectedColor = taskBackwardSelectedColor;
	}

	/**
	 * Gets the forward sync line color.
	 * 
	 * @return The forward sync line color.
	 */
	public Color getSyncForwardColor() {
		return syncForwardColor;
	}

	/**
	 * Sets the forward sync line color.
	 * 
	 * @param syncForwardColor The forward sync line color.
	 */
	public void setSyncForwardColor(Color syncForwardColor) {
		this.syncForwardColor = syncForwardColor;
	}

	/**
	 * Gets the backward sync line color.
	 * 
	 * @return The backward sync line color.
	 */
	public Color getSyncBackwardColor() {
		return syncBackwardColor;
	}

	/**
	 * Sets the backward sync line color.
	 * 
	 * @param syncBackwardColor The backward sync line color.
	 */
	public void setSyncBackwardColor(Color syncBackwardColor) {
		this.syncBackwardColor = syncBackwardColor;
	}

	/**
	 * Gets the forward selected sync line color.
	 * 
	 * @return The forward selected sync line color.
	 */
	public Color getSyncSelectedForwardColor() {
		return syncSelectedForwardColor;
	}

	/**
	 * Sets the forward selected sync line color.
	 * 
	 * @param syncSelectedForwardColor The selected forward sync line color.
	 */
	public void setSyncSelectedForwardColor(Color syncSelectedForwardColor) {
		this.syncSelectedForwardColor = syncSelectedForwardColor;
	}

	/**
	 * Gets the backward selected sync line color.
	 * 
	 * @return The backward selected sync line color.
	 */
	public Color getSyncSelectedBackwardColor() {
		return syncSelectedBackwardColor;
	}

	/**
	 * Sets the backward selected sync line color.
	 * 
	 * @param syncSelectedBackwardColor The selected backward sync line color.
	 */
	public void setSyncSelectedBackwardColor(Color syncSelectedBackwardColor) {
		this.syncSelectedBackwardColor = syncSelectedBackwardColor;
	}

	/**
	 * Gets the default calendar color.
	 * @return The defined default calendar color.
	 */
	public Color getDefaultCalendarColor() {
		return defaultCalendarColor;
	}

	/**
	 * Sets the default calendar color.
	 * @param defaultCalendarColor The default calendar color.
	 */
	public void setDefaultCalendarColor(Color defaultCalendarColor) {
		this.defaultCalendarColor = defaultCalendarColor;
	}

	/**
	 * Gets the color for displaying Preassignments chosen to end 
	 * the task with the specified time
	 * @return The color used for mandatory finish preassignments
	 */
	public Color getPreassignedTimeMandatoryFinishColor() {
		return preassignedTimeMandatoryFinishColor;
	}

	/**
	 * Sets the color for displaying the Preassignment chosen to end 
	 * the task with the specified time
	 * @param color The color used for mandatory finish preassignments
	 */
	public void setPreassignedTimeMandatoryFinishColor( Color color ) {
		preassignedTimeMandatoryFinishColor = color;
	}

	/**
	 * Gets the color for displaying Preassignments chosen to end on or after the
	 * specified time
	 * @return Color The color used for the preassigned time
	 */
	public Color getPreassignedTimeFinishOnOrAfterColor() {
		return preassignedTimeFinishOnOrAfterColor;
	}

	/**
	 * Sets the color for displaying Preassignments chosen to end on or after the
	 * specified time
	 * @param color The color used for the preassigned time
	 */
	public void setPreassignedTimeFinishOnOrAfterColor( Color color ) {
		preassignedTimeFinishOnOrAfterColor = color;
	}

	/**
	 * Treats null, empty and whitespace-only text alike. A label that resolves to any of these
	 * hides that property from the inspector. Only the display text is tested; the description may
	 * still be null.
	 */
	private boolean notNull(String value) {
		return (value != null && value.trim().length() > 0);
	}
	/**
	 * Adds the color properties to the inspector.
	 * 
	 * @param prop Inspector properties
	 */
	public void addProperties(PropertyInspector prop) throws Exception {

		// The getter and setter are passed as method-name strings, so renaming any accessor in
		// this class also requires changing the matching string here. Each row is shown only when
		// its localized display label is non-blank.
		if (notNull(taskForwardDisplay) ) { 
			prop.addProperty(taskForwardDisplay, taskForwardDescription, Color.class, category, this, "getTaskForwardColor", "setTaskForwardColor", null, null);
		}
		if (notNull(taskBackwardDisplay) ) { 
			prop.addProperty(taskBackwardDisplay, taskBackwardDescription, Color.class, category, this, "getTaskBackwardColor", "setTaskBackwardColor", null, null);
		}
		if (notNull(syncForwardDisplay) ) { 
			prop.addProperty(syncForwardDisplay, syncForwardDescription, Color.class, category, this, "getSyncForwardColor", "setSyncForwardColor", null, null);
		}
		if (notNull(syncBackwardDisplay) ) { 
			prop.addProperty(syncBackwardDisplay, syncBackwardDescription, Color.class, category, this, "getSyncBackwardColor", "setSyncBackwardColor", null, null);
		}
		if (notNull(syncSelectedForwardDisplay) ) { 
			prop.addProperty(syncSelectedForwardDisplay, syncSelectedForwardDescription, Color.class, category, this, "getSyncSelectedForwardColor", "setSyncSelectedForwardColor", null, null);
		}
		if (notNull(syncSelectedBackwardDisplay) ) { 
			prop.addProperty(syncSelectedBackwardDisplay, syncSelectedBackwardDescription, Color.class, category, this, "getSyncSelectedBackwardColor", "setSyncSelectedBackwardColor", null, null);
		}
		// The default calendar color and the two selected task colors are never added here, so the
		// inspector cannot edit them.
		if (notNull(preassignedTimeMandatoryFinishDisplay) ) { 
			prop.addProperty(preassignedTimeMandatoryFinishDisplay, preassignedTimeMandatoryFinishDescription, Color.class, category, this, "getPreassignedTimeMandatoryFinishColor", "setPreassignedTimeMandatoryFinishColor", null, null);
		}
		if (notNull(preassignedTimeFinishOnOrAfterDisplay) ) { 
			prop.addProperty(preassignedTimeFinishOnOrAfterDisplay, preassignedTimeFinishOnOrAfterDescription, Color.class, category, this, "getPreassignedTimeFinishOnOrAfterColor", "setPreassignedTimeFinishOnOrAfterColor", null, null);
		}
		if (notNull(actualForwardDisplay) ) { 
			prop.addProperty(actualForwardDisplay, actualForwardDescription, Color.class, category, this, "getActualTaskForwardColor", "setActualTaskForwardColor", null, null);
		}
		if (notNull(actualBackwardDisplay) ) { 
			prop.addProperty(actualBackwardDisplay, actualBackwardDescription, Color.class, category, this, "getActualTaskBackwardColor", "setActualTaskBackwardColor", null, null);
		}

	}


	/**
	 * Returns a copy of itself.
	 * 
	 * @return PSchedColorProperties A copy of itself
	 */
	public PSchedColorProperties copy() throws Exception {
		// Object.clone makes a shallow copy, so the copy shares the same Color instances and
		// localized strings as this object. It only works because the class implements Cloneable.
		return (PSchedColorProperties) clone();
	}

	/**
	 * Saves the properties values from the passed in
	 * ApplicationProperties object to itself.
	 * 
	 * @param newProperties New properties to be saved 
	 * 
	 * @return Always 0
	 */
	public int save(ApplicationProperties newProperties) {

		// Both the selected task colors are left out of this merge, so they keep whatever this
		// object already holds.
		boolean changed = false;

		// Precondition: newProperties must be a PSchedColorProperties. Any other
		// ApplicationProperties throws ClassCastException, and null throws NullPointerException on
		// the first getter call below.
		PSchedColorProperties colorProperties = (PSchedColorProperties) newProperties;

		// The != test compares Color references, not RGBA values. A different Color instance with
		// the same components still counts as a change and is copied over. Copying it over gives
		// the same visible result either way.
		if (colorProperties.getTaskForwardColor() != this.getTaskForwardColor()) {
			this.setTaskForwardColor(colorProperties
					.getTaskForwardColor());
			changed = true;
		}
		if (colorProperties.getTaskBackwardColor() != this
				.getTaskBackwardColor()) {
			this.setTaskBackwardColor(colorProperties
					.getTaskBackwardColor());
			changed = true;
		}
		if (colorProperties.getSyncForwardColor() != this
				.getSyncForwardColor()) {
			this.setSyncForwardColor(colorProperties
					.getSyncForwardColor());
			changed = true;
		}
		if (colorProperties.getSyncBackwardColor() != this
				.getSyncBackwardColor()) {
			this.setSyncBackwardColor(colorProperties
					.getSyncBackwardColor());
			changed = true;
		}
		if (colorProperties.getSyncSelectedForwardColor() != this
				.getSyncSelectedForwardColor()) {
			this.setSyncSelectedForwardColor(colorProperties
					.getSyncSelectedForwardColor());
			changed = true;
		}
		if (colorProperties.getSyncSelectedBackwardColor() != this
				.getSyncSelectedBackwardColor()) {
			this.setSyncSelectedBackwardColor(colorProperties
					.getSyncSelectedBackwardColor());
			changed = true;
		}
		if (colorProperties.getDefaultCalendarColor() != this
				.getDefaultCalendarColor()) {
			this.setDefaultCalendarColor(colorProperties
					.getDefaultCalendarColor());
			changed = true;
		}
		if (colorProperties.getPreassignedTimeMandatoryFinishColor() != this
				.getPreassignedTimeMandatoryFinishColor()) {
			this.setPreassignedTimeMandatoryFinishColor(colorProperties
					.getPreassignedTimeMandatoryFinishColor());
			changed = true;
		}
		if (colorProperties.getPreassignedTimeFinishOnOrAfterColor() != this
				.getPreassignedTimeFinishOnOrAfterColor()) {
			this.setPreassignedTimeFinishOnOrAfterColor(colorProperties
					.getPreassignedTimeFinishOnOrAfterColor());
			changed = true;
		}
		if (colorProperties.getActualTaskForwardColor() != this
				.getActualTaskForwardColor()) {
			this.setActualTaskForwardColor(colorProperties
					.getActualTaskForwardColor());
			changed = true;
		}
		if (colorProperties.getActualTaskBackwardColor() != this
				.getActualTaskBackwardColor()) {
			this.setActualTaskBackwardColor(colorProperties
					.getActualTaskBackwardColor());
			changed = true;
		}
		// Both branches yield 0, so the result never reports whether any color changed.
		return (changed ) ? 0 : 0;

	}
}
