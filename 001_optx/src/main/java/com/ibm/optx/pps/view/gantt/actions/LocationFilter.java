package com.ibm.optx.pps.view.gantt.actions;

import com.ibm.optx.client.gantt.actions.GanttChoiceAction;
import com.ibm.optx.pps.dmn.Location;
import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.pps.utils.ModelUtils;
import com.ibm.optx.pps.view.gantt.style.LocationStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Choice action that narrows the Gantt to a single location id, or to every location when the All
 * entry is selected. Entry 0 is always the All string, both here and after each call to update.
 */
public class LocationFilter extends GanttChoiceAction<String> {
	
	/** Name for the action. */
	private static final String LOCATION_FILTER = "locationFilter";
	
	/** The all string. */
	public static final String ALL = ModelUtils.getInstance().getStringAll();


	
	/**
	 * Instantiates a new location filter.
	 */
	public LocationFilter() {
		// Starts with the All entry as the only choice, at index 0. The real location ids are
		// added later by update, once data is loaded.
		super(LOCATION_FILTER, new String[]{ALL}, 0);
	}

	/* (non-Javadoc)
	 * @see com.ibm.optx.client.gantt.actions.GanttChoiceAction#perform()
	 */
	@Override
	public void perform() {
		// Execute the super class processing prior to executing this action
	    super.perform();
	    // Get the new location value
	    String location = getCurrentItem();
	    
	    // Get the style model used by the Gantt view and get the current location style if it exists
	    LocationStyle style = (LocationStyle) getGanttView().getStyleModel().getStyle(LocationStyle.class);
	    // The style is looked up on every call, so the filter does nothing if no LocationStyle is
	    // registered. Both null and ALL clear the style, and a cleared style shows every row.
	    if (style != null) {
	        // Check whether the current location is the All region
	        if ((location != null) && (!location.equals(ALL))) {
	            // Got a new non-null region, set the location style to it
		        style.setLocation(location);
	        } else {
	            // Got the All region, demapping of the location style
		        style.setLocation(null);
	        }
	    }
	}
	
	/**
	 * Update the location filter. Called when new data is loaded in the Gantt or when switching the editing mode while
	 * the Gantt is loaded with valid data.
	 */
	public void update(PpsCollector collection) {
		// Create the array of strings that be used for the filter
		List<String> choices = new ArrayList<String>();
		// All string is always added
		choices.add(ALL);
		
		// Loop over the locations
		for(Location location : collection.getPpsLocationCollection()) {
			// Add the location id name to the allowed choices
			choices.add(location.getId());
		}
		// Set the string of location ids in the location filter
		setChoices(choices.toArray(new String[0]));
	}
}
