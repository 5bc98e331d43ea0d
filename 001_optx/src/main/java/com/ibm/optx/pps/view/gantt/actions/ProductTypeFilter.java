package com.ibm.optx.pps.view.gantt.actions;

import com.ibm.optx.client.gantt.actions.GanttChoiceAction;
import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.pps.dmn.ProductType;
import com.ibm.optx.pps.utils.ModelUtils;
import com.ibm.optx.pps.view.gantt.style.ProductTypeStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Choice action that narrows the Gantt to a single product type id. Entry 0 is always All.
 */
public class ProductTypeFilter extends GanttChoiceAction<String> {
	
	/** Name for the action. */
	private static final String TYPE_FILTER = "productTypeFilter";
	
	/** The all string. */
	public static final String ALL = ModelUtils.getInstance().getStringAll();

	
	/**
	 * Instantiates a new product type filter.
	 */
	public ProductTypeFilter() {
		// All is the only entry, at index 0, until update supplies the type ids.
		super(TYPE_FILTER, new String[]{ALL}, 0);
	}

	/* (non-Javadoc)
	 * @see com.ibm.optx.client.gantt.actions.GanttChoiceAction#perform()
	 */
	@Override
	public void perform() {
		// Execute the super class processing prior to executing this action
	    super.perform();
	    // Get the new type value
	    String type = getCurrentItem();
	    
		// Get the style model used by the Gantt view and get the current product type style if it exists
	    ProductTypeStyle style = (ProductTypeStyle) getGanttView().getStyleModel().getStyle(ProductTypeStyle.class);
	    // A missing style makes this a no-op. Both null and ALL clear the type filter.
	    if (style != null) {
	        // Check whether the current type is the All value
	        if ((type != null) && (!type.equals(ALL))) {
	            // Got a new non-null type, set the product type style to it
		        style.setType(type);
	        } else {
	            // Got the All value, demapping of the product type style
		        style.setType(null);
	        }
	    }
	}
	
	/**
	 * Update the product type filter. Called when new data is loaded in the Gantt or when switching the editing mode while
	 * the Gantt is loaded with valid data.
	 */
	public void update(PpsCollector collection) {
		// Create the array of strings that can be used for the filter
		List<String> choices = new ArrayList<String>();
		// All string is always added
		choices.add(ALL);
		
		// Loop over the product types 
		for(ProductType type : collection.getPpsProductTypeCollection()) {
			// Add the product type id to the allowed choices
			choices.add(type.getId());
		}
		// Set the string of type names in the product type filter
		setChoices(choices.toArray(new String[0]));
	}
}
