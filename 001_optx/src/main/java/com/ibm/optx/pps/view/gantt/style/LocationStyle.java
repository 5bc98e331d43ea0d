package com.ibm.optx.pps.view.gantt.style;

import com.ibm.optx.pps.dmn.Customer;
import com.ibm.optx.pps.dmn.CustomerOrder;
import com.ibm.optx.pps.dmn.CustomerOrderLine;
import com.ibm.optx.pps.dmn.Forecast;
import com.ibm.optx.pps.dmn.PlanCustomer;
import com.ibm.optx.pps.dmn.PlanFlowOut;
import com.ibm.optx.pps.dmn.PlanProduction;
import com.ibm.optx.pps.dmn.ProductionLine;
import com.ibm.optx.pps.dmn.ProductionOrder;

import ilog.odm.dom.IloDomObject;
import ilog.odm.studio.views.gantt.style.IloGanttStyle;
import ilog.odm.utils.filter.IloAbstractFilter;

/**
 * Gantt style that hides activities and resources not tied to the selected location. A null
 * location means no filtering at all.
 */
public class LocationStyle extends IloGanttStyle<Object, IloDomObject, Object> {

	/** The name for the location style. */
	private static final String STYLENAME = "location";

	/** The string value of the location set in the filter. */
	String location;

	/**
	 * Creates a new location style with the defined value.
	 *
	 * @param location - String value for the new location
	 */
	LocationStyle(String location) {
		// A null value here starts the style unfiltered. Both selectors read the location field
		// live, so a later setLocation takes effect without replacing them.
		this.location = location;
		setId(STYLENAME);
		setFilter(true);
		setActivitySelector(new AFilter());
		setResourceSelector(new RFilter());
	}

	/**
	 * Sets a new location and updates the gantt if the location has changed. Since this is called after
	 * the style is created, then the gantt is define so call the update to refresh the view.
	 * 
	 * @param location - String value of the new location
	 */
	public void setLocation(String location) {
		// Strings are compared by reference, not with equals, so an equal but distinct String
		// still triggers a refresh. Setting null twice in a row does not trigger one.
		String oldLocation = this.location;
		this.location = location;
		// Check whether the location has changed
		if(oldLocation != this.location)
			// Update the gantt view
			getGanttView().updateFromStyleChanged();
	}

	/**
	 * Filter for the activities based on the value in the location style. PlanCustomer activities are
	 * always accepted since they are not related to location. For the other known activities, check if
	 * the location matches the value set in the style object; any other object is rejected.
	 */
	class AFilter extends IloAbstractFilter<Object> {

		/* (non-Javadoc)
		 * @see ilog.odm.utils.filter.IIloFilter#accept(java.lang.Object, java.lang.Object)
		 */
		@Override
		public boolean accept(Object activity, Object context) {
			// If it is not defined then show all
			if (location == null) return true;
			// PlanCustomer activities are always shown since they are not related to location
			if (activity instanceof PlanCustomer) return true;
			// Check if the object is a ProductionOrder activity
			else if (activity instanceof ProductionOrder) {
				// If the line is undefined return false
				if(((ProductionOrder)activity).getLine() == null)
					return false;
				// If location is not defined, return false
				if (((ProductionOrder)activity).getLine().getLocation() == null)
					return false;
				// Compare the location id value with the location style string
				return location.equals(((ProductionOrder)activity).getLine().getLocation().getId());
			// Check if the object is a PlanProduction activities
			} else if (activity instanceof PlanProduction) {
				// Check if the location is defined
				if (((PlanProduction)activity).getLine().getLocation()==null)
					return false;
				// Compare the location id value with the location style string
				return location.equals(((PlanProduction)activity).getLine().getLocation().getId());
			// Check if the object is a CustomerOrderLine activity
			} else  if (activity instanceof CustomerOrderLine) {
				// Check if no location is defined
				if(((CustomerOrderLine)activity).getOrder().getLocation() == null)
					return false;
				// Compare the location id value with the location style string
				return location.equals(((CustomerOrderLine)activity).getOrder().getLocation().getId());
			} else if (activity instanceof Forecast) {
				// Forecast activities carry no location checked here, so they are hidden whenever
				// a location is selected.
				return false;
			}
			else if (activity instanceof PlanFlowOut) {
				// Check if no location is defined
				if(((PlanFlowOut)activity).getLocation() == null)
					return false;
				// Compare the location id value with the location style string
				return location.equals(((PlanFlowOut)activity).getLocation().getId());
			} 
			
			// Any activity type not listed above is hidden while a location filter is active.
			return false;
		}
	}

	/**
	 * Filter for the resources based on the value in the location style. If the resource is not
	 * related to location, then always return true. Otherwise, check if the location matches the
	 * value set in the style object.
	 */
	class RFilter extends IloAbstractFilter<Object> {

		/* (non-Javadoc)
		 * @see ilog.odm.utils.filter.IIloFilter#accept(java.lang.Object, java.lang.Object)
		 */
		@Override
		public boolean accept(Object resource, Object context) {
			// If it is not defined then show all
			if (location == null) return true;
			// Check if the object is a ProductionLine resource
			else if (resource instanceof ProductionLine) {
				// Check if no location is defined
				if(((ProductionLine)resource).getLocation() == null)
					return false;
				// Compare the location id value with the location style string
				return location.equals(((ProductionLine)resource).getLocation().getId());
			} else if (resource instanceof PlanProduction) {
				// Check if the location is defined
				if (((PlanProduction)resource).getLine().getLocation()==null)
					return false;
				// Compare the location id value with the location style string
				return location.equals(((PlanProduction)resource).getLine().getLocation().getId());
			// Check if the object is a Customer resources
			} else if (resource instanceof Customer){
				// Loop over the orders for the customer
				Customer customer = (Customer)resource;
				// A customer is kept if any of its order lines or flow out plans is at the
				// selected location. The inner loop over lines only matters when the order has at
				// least one line; an order with no lines never matches.
				for(CustomerOrder order : customer.getOrders()) {
					// Loop over the order lines
					for(CustomerOrderLine line : order.getOrderLines()) {
						// Check if no location is defined
						if(order.getLocation()==null)
							continue;
						// Check if the location matches the one in the style
						if(location.equals(order.getLocation().getId())) 
							return true;
					}
				}
				
				// Loop over the flow out plans for the customer
				for(PlanFlowOut order : customer.getFlowOutPlans()) {
					// Check if no location is defined
					if(order.getLocation()==null)
						continue;
					// Check if the location matches the one in the style
					if(location.equals(order.getLocation().getId())) 
						return true;
				}
				
				
				// A customer with nothing at the selected location is hidden, including one with
				// no orders at all.
				return false;
			}

			// Resources of other types are not tied to a location, so they stay visible.
			return true;
		}
	}


}
