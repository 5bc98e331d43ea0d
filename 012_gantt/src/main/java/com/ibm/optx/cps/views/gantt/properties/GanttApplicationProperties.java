/*
 * Holds the Gantt view's settings and offers them to a property inspector: case-sensitive search,
 * whether search matches name, id or both, and whether only visible constraints are drawn.
 * Localized labels and descriptions are looked up by message key when an instance is built.
 * addProperties turns each non-blank label into a boolean editor bound to a getter and setter
 * pair. copy and save work as a pair: the copy can be edited on its own, and save on the original
 * takes over its differing values and reports what changed as flags.
 */
package com.ibm.optx.cps.views.gantt.properties;

import com.ibm.optx.client.ui.property.PropertyInspector;
import com.ibm.optx.cps.property.ApplicationProperties;
import com.ibm.optx.shared.utils.MessageHandler;

import java.util.HashMap;
import java.util.Map;

public class GanttApplicationProperties implements ApplicationProperties, Cloneable
{
	// Search-related property names
	public static final String PROPERTY_ID = "id";
	/**
	 * Together with PROPERTY_ID, these are the keys of searchProps and the names returned by
	 * getSearchProperties.
	 */
	public static final String PROPERTY_NAME = "longName";
	
	public static final String STR_PROPERTIES_SEARCH_CATEGORY = "com.ibm.optx.cps.views.gantt.properties.search.category";
	public static final String STR_PROPERTIES_DISPLAY_CATEGORY = "com.ibm.optx.cps.views.gantt.properties.display.category";

	private static final String STR_PROPERTIES_CASESENSITIVE_DISPLAY = "com.ibm.optx.cps.views.gantt.properties.search.casesensitive.display";
	private static final String STR_PROPERTIES_CASESENSITIVE_DESCRIPTION = "com.ibm.optx.cps.views.gantt.properties.search.casesensitive.description";
	private static final String STR_PROPERTIES_ID_DISPLAY = "com.ibm.optx.cps.views.gantt.properties.search.id.display";
	private static final String STR_PROPERTIES_ID_DESCRIPTION = "com.ibm.optx.cps.views.gantt.properties.search.id.description";
	private static final String STR_PROPERTIES_NAME_DISPLAY = "com.ibm.optx.cps.views.gantt.properties.search.name.display";
	private static final String STR_PROPERTIES_NAME_DESCRIPTION = "com.ibm.optx.cps.views.gantt.properties.search.name.description";
	
	private static final String STR_PROPERTIES_DRAW_CONSTRAINTS_DISPLAY = "com.ibm.optx.cps.views.gantt.properties.draw.visible.constraints.display";
	private static final String STR_PROPERTIES_DRAW_CONSTRAINTS_DESCRIPTION = "com.ibm.optx.cps.views.gantt.properties.draw.visible.constraints.description";
	private static final String STR_PROPERTIES_DRAW_CONSTRAINTS_ENABLED = "com.ibm.optx.cps.views.gantt.properties.draw.visible.constraints.enabled";

	private static final String BUNDLE_NAME = "com.ibm.optx.cps.views.gantt.messages";
	private final String searchCategory = MessageHandler.getLocalizedText(STR_PROPERTIES_SEARCH_CATEGORY);
	private final String caseSensitiveDisplay = MessageHandler.getLocalizedText(STR_PROPERTIES_CASESENSITIVE_DISPLAY);
	private final String caseSensitiveDescription = MessageHandler.getLocalizedText(STR_PROPERTIES_CASESENSITIVE_DESCRIPTION);
	private final String idDisplay = MessageHandler.getLocalizedText(STR_PROPERTIES_ID_DISPLAY);
	private final String idDescription = MessageHandler.getLocalizedText(STR_PROPERTIES_ID_DESCRIPTION);
	private final String nameDisplay = MessageHandler.getLocalizedText(STR_PROPERTIES_NAME_DISPLAY);
	private final String nameDescription = MessageHandler.getLocalizedText(STR_PROPERTIES_NAME_DESCRIPTION);
	private final String displayCategory = MessageHandler.getLocalizedText(STR_PROPERTIES_DISPLAY_CATEGORY);
	
	private final String drawVisibleConstraintsOnlyDisplay = MessageHandler
			.getLocalizedText(STR_PROPERTIES_DRAW_CONSTRAINTS_DISPLAY);
	private final String drawVisibleConstraintsOnlyDescription = MessageHandler
			.getLocalizedText(STR_PROPERTIES_DRAW_CONSTRAINTS_DESCRIPTION);
	/**
	 * Boolean.parseBoolean gives true only for "true" in any letter case, so any other localized
	 * text hides the constraints option in addProperties.
	 */
	private final boolean drawVisibleConstraintsOnlyEnabled = Boolean
			.parseBoolean(MessageHandler.getLocalizedText(STR_PROPERTIES_DRAW_CONSTRAINTS_ENABLED));

	private boolean searchCaseSensitive;
	
	/**
	 * Maps each search key to whether search uses it. The constructor puts both keys and nothing
	 * removes them, so isSearchId and isSearchName can unbox without meeting null.
	 */
	private Map<String, Boolean> searchProps = new HashMap<String, Boolean>();

	private boolean drawVisibleConstraintsOnly;

	{MessageHandler.addMessageBundle(BUNDLE_NAME);}

	public GanttApplicationProperties()
	{
		// Search starts case-insensitive, and drawVisibleConstraintsOnly is left at its default of
		// false.
		searchCaseSensitive = false;
		// Search on name and ID by default
		searchProps.put(PROPERTY_NAME, true);
		searchProps.put(PROPERTY_ID, true);
	}

	/**
	 * Object.clone is shallow, so the copy gets its own searchProps map; changing search flags on
	 * the copy leaves this instance as it is until save.
	 */
	@Override
	public GanttApplicationProperties copy() throws Exception {		
		GanttApplicationProperties copy = (GanttApplicationProperties)this.clone();
		copy.searchProps = new HashMap<String, Boolean>(searchProps);
		return copy;
	}

	/**
	 * Takes over every setting that differs in the given edited instance, which must be a
	 * GanttApplicationProperties or the cast fails. Returns 0 when nothing differed, else 1 plus
	 * any extra bits: a case-sensitivity change alone gives 1, and a constraints change gives
	 * 0xa|1 = 11.
	 */
	public int save(ApplicationProperties properties)
	{
		boolean changed = false;
		int flags = 0;
		GanttApplicationProperties props = (GanttApplicationProperties) properties;
		
		// Each setting is compared and copied on its own, so changed becomes true if any one of
		// them differed.
		if (isCaseSensitive() != props.isCaseSensitive()) {
			setCaseSensitive(props.isCaseSensitive());
			changed = true;
		}
		
		if (isSearchId() != props.isSearchId()) {
			setSearchId(props.isSearchId());
			changed = true;
		}
		
		if (isSearchName() != props.isSearchName()) {
			setSearchName(props.isSearchName());
			changed = true;
		}
		
		if (isDrawVisibleConstraintsOnly() != props.isDrawVisibleConstraintsOnly())
		{
			setDrawVisibleConstraintsOnly(props.isDrawVisibleConstraintsOnly());
			changed = true;
			// relayout and repaint
			flags |= 0xa;
		}

		return changed ? (flags|1) : 0;
	}

	/**
	 * The array always has two slots, name first and then id, with null for a disabled one, so
	 * name off and id on gives {null, "id"}.
	 */
	public String[] getSearchProperties()
	{
		String[] props = new String[] {
			isSearchName() ? PROPERTY_NAME : null,
			isSearchId() ? PROPERTY_ID : null 
		};
		
		return props;
	}

	/**
	 * Both flags are cleared first so the array fully replaces the selection, and a null array or
	 * one holding only nulls leaves search on neither. Each non-null string is stored as true, so
	 * "longName" turns name search back on.
	 */
	public void setSearchProperties(String[] properties)
	{
		setSearchId(false);
		setSearchName(false);

		if (properties!=null) {
			for (String prop : properties) {
				if (prop!=null) searchProps.put(prop, true);
			}
		}
	}
	
	public boolean isCaseSensitive() {
		return searchCaseSensitive;
	}

	public void setCaseSensitive(boolean caseSensitive) {
		this.searchCaseSensitive = caseSensitive;
	}

	public boolean isSearchId() {
		return searchProps.get(PROPERTY_ID);
	}

	public void setSearchId(boolean on) {
		searchProps.put(PROPERTY_ID, on);
	}

	public boolean isSearchName() {
		return searchProps.get(PROPERTY_NAME);
	}

	public void setSearchName(boolean on) {
		searchProps.put(PROPERTY_NAME, on);
	}
	
	public boolean isDrawVisibleConstraintsOnly() {
		return drawVisibleConstraintsOnly;
	}
	
	public void setDrawVisibleConstraintsOnly(boolean drawVisibleConstraintsOnly) {
		this.drawVisibleConstraintsOnly = drawVisibleConstraintsOnly;
	}

	/**
	 * True only for a non-null string with at least one non-whitespace character, so "  " gives
	 * false.
	 */
	private boolean notNull(String s) {
		return s!=null && s.trim().length()>0; 
	}
	
	/**
	 * Registers the editable options with the inspector, each as a boolean bound to this object by
	 * getter and setter names. An option whose label is null or blank is skipped, and the
	 * constraints option also needs the enabled flag.
	 */
	public void addProperties(PropertyInspector inspector) throws Exception
	{
		if (drawVisibleConstraintsOnlyEnabled && notNull(drawVisibleConstraintsOnlyDisplay))
		{
			inspector.addProperty(drawVisibleConstraintsOnlyDisplay, 
								  drawVisibleConstraintsOnlyDescription, 
								  boolean.class, 
								  displayCategory, 
								  this, 
								  "isDrawVisibleConstraintsOnly", 
								  "setDrawVisibleConstraintsOnly", 
								  null, 
								  null);			
		}

		// The search options follow in the search category in this order: case sensitivity, then
		// name, then id.
		if (notNull(caseSensitiveDisplay))
		{
			inspector.addProperty(caseSensitiveDisplay, 
								  caseSensitiveDescription, 
								  boolean.class, 
								  searchCategory, 
								  this, 
								  "isCaseSensitive", 
								  "setCaseSensitive", 
								  null, 
								  null);
		}

		if (notNull(nameDisplay))
		{
			inspector.addProperty(nameDisplay, 
								  nameDescription, 
								  boolean.class, 
								  searchCategory, 
								  this, 
								  "isSearchName", 
								  "setSearchName", 
								  null, 
								  null);
		}
		
		if (notNull(idDisplay))
		{
			inspector.addProperty(idDisplay, 
								  idDescription, 
								  boolean.class, 
								  searchCategory, 
								  this, 
								  "isSearchId", 
								  "setSearchId", 
								  null, 
								  null);
		}

	}
}
