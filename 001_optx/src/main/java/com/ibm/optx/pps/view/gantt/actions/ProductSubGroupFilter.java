package com.ibm.optx.pps.view.gantt.actions;

import com.ibm.optx.client.gantt.actions.GanttChoiceAction;
import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.pps.dmn.ProductGroup;
import com.ibm.optx.pps.utils.ModelUtils;
import com.ibm.optx.pps.view.gantt.style.ProductSubGroupStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Choice action for product sub groups. Its choices are the distinct sub group values of the
 * product groups, optionally limited to one parent group.
 */
public class ProductSubGroupFilter extends GanttChoiceAction<String> {
	
	/** Name for the action. */
	private static final String SUB_GROUP_FILTER = "productSubGroupFilter";
	
	/** The all string. */
	public static final String ALL = ModelUtils.getInstance().getStringAll();	
	

	/**
	 * Instantiates a new product sub group filter.
	 */
	protected ProductSubGroupFilter() {
		// Initialize the allowed choices and the default selected one
		super(SUB_GROUP_FILTER, new String[]{ALL}, 0);
	}

	/**
	 * Perform the action that gets invoked when the value in the sub group filter is changed
	 */
	@Override
	public void perform() {
		// Execute the super class processing prior to executing this action
	    super.perform();
	    // Get the new sub group value
	    String subGroup = getCurrentItem();
	    
		// Get the style model used by the Gantt view and get the current product sub group style if it exists
	    ProductSubGroupStyle style = (ProductSubGroupStyle) getGanttView().getStyleModel().getStyle(ProductSubGroupStyle.class);
	    // If this is not null
	    if (style != null) {
	        // Check whether the current sub group is the All value
	        if ((subGroup != null) && (!subGroup.equals(ALL))) {
	            // Got a new non-null sub group, set the product sub group style to it
	        	style.setSubGroup(subGroup);
	        } else {
	            // Got the All value, demapping of the product sub group style
	        	style.setSubGroup(null);
	        }
	    }
	}
	
	/**
	 * Update the product sub group filter during setup or when the product group changes
	 */
	public void update(PpsCollector collection, String group) {
		// Create a list of strings that is used for the product sub group filter allowed choices
		List<String> choices = new ArrayList<String>();
		// All string is always added
		choices.add(ALL);
		
		// Loop over the product groups
		for(ProductGroup productGroup : collection.getPpsProductGroupCollection()) {
			// Check whether a value was passed in the group filter and whether it is All
			if ((group == null) || (group.equals(ALL)) || (group.equals(productGroup.getId()))) {
				// Consider the selected sub group, is it already added to the filter
				if(!choices.contains(productGroup.getSubGroup()))
					// The selected sub group is not already in the filter so add it
					choices.add(productGroup.getSubGroup());
			} // if (group...
		} // for (ProductGroup...
		
		// Set the product sub group filter based on the new group value
		setChoices(choices.toArray(new String[0]));
	}
}
