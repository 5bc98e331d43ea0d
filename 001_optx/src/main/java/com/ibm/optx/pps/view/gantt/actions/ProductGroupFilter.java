package com.ibm.optx.pps.view.gantt.actions;

import com.ibm.optx.client.gantt.actions.GanttChoiceAction;
import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.pps.dmn.ProductGroup;
import com.ibm.optx.pps.utils.ModelUtils;
import com.ibm.optx.pps.view.gantt.style.ProductGroupStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Choice action for the product group. Changing it also rebuilds the sub group choices, so the sub
 * group list only holds entries that belong to the selected group.
 */
public class ProductGroupFilter extends GanttChoiceAction<String> {
	
	/** Serial version UID. */
	private static final long serialVersionUID = 5288811781455226478L;

	/** Name for the action. */
	private static final String GROUP_FILTER = "productGroupFilter";
	
	/** The all string. */
	public static String ALL = ModelUtils.getInstance().getStringAll();

	
	/**
	 * Instantiates a new product group filter.
	 */
	protected ProductGroupFilter() {
		// Begins with All as the only entry, at index 0. The constructor is protected, so
		// instances are only created from this package or a subclass.
		super(GROUP_FILTER, new String[]{ALL}, 0);
	}

	/* (non-Javadoc)
	 * @see com.ibm.optx.client.gantt.actions.GanttChoiceAction#perform()
	 */
	@Override
	public void perform() {
		// Execute the super class processing prior to executing this action
	    super.perform();
	    
	    // Get the new group value
	    String group = getCurrentItem();

	    // Update the sub group filter from the new value of the product group filter
	    ProductSubGroupFilter subGroup = getGanttView().getAction(ProductSubGroupFilter.class);
	    // Check that the actions is not null (i.e. its set)
	    if (subGroup != null)
	    	// Set the product sub group filter based on the new group value
	    	subGroup.update((PpsCollector)getGanttView().getCurrentModelManager().getCollector(), group);
	    
		// Get the style model used by the Gantt view and get the current product group style if it exists
	    ProductGroupStyle style = (ProductGroupStyle) getGanttView().getStyleModel().getStyle(ProductGroupStyle.class);
	    // If this is not null
	    if (style != null) {
	        // Check whether the current group is the All value
	        if ((group != null) && (!group.equals(ALL))) {
	            // Got a new non-null group, set the product group style to it
	        	style.setGroup(group);
	        } else {
	            // Got the All value, demapping of the product group style
	        	style.setGroup(null);
	        }
	    }
	}
	
	/**
	 * Update the product group filter. Called when new data is loaded in the Gantt or when switching the editing mode while
	 * the Gantt is loaded with valid data.
	 */
	public void update(PpsCollector collection) {
		// Create the array of strings that be used for the filter
		List<String> choices = new ArrayList<String>();
		// Get the model utility object
		ModelUtils modelUtils = ModelUtils.getInstance();
		// All string is always added
		choices.add(ALL);
		
		// If the product group data is being used by the model
		if(modelUtils.useProductGroup()) {
			// Loop over the products groups in the collection
			for(ProductGroup group : collection.getPpsProductGroupCollection()) {
				// If the group is not already in the choices
				if(!choices.contains(group.getId()))
					// Add the group name to the allowed choices
					choices.add(group.getId());
			}
			// Set the string of group names in the product group filter
			setChoices(choices.toArray(new String[0]));
		}
		
	    // Reset the sub group filter to cover all product groups
	    ProductSubGroupFilter subGroup = getGanttView().getAction(ProductSubGroupFilter.class);
	    // Check that the actions is not null (i.e. its set)
	    if (subGroup != null)
	    	// Set the product sub group filter without a group restriction
	    	subGroup.update(collection, null);
	}
}
