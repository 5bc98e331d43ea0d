package com.ibm.optx.pps.view.gantt.style;

import com.ibm.optx.pps.dmn.Customer;
import com.ibm.optx.pps.dmn.PlanCustomer;
import com.ibm.optx.pps.dmn.PlanProduction;
import com.ibm.optx.pps.dmn.ProductionLine;
import com.ibm.optx.pps.dmn.ProductionOrder;

import ilog.odm.dom.IloDomObject;
import ilog.odm.studio.views.gantt.style.IloGanttStyle;
import ilog.odm.utils.filter.IloAbstractFilter;

/**
 * Gantt style that filters by product type id. A null type means everything is shown.
 */
public class ProductTypeStyle extends IloGanttStyle<Object, IloDomObject, Object> {

	/** The name for the product type style. */
	private static final String STYLENAME = "productTypeStyle";

	/** The string value of the type set in the filter. */
	String type;

	/**
	 * Creates a new product type style with the defined value.
	 *
	 * @param type - String value for the new type
	 */
	ProductTypeStyle(String type) {
		// A null type starts the style unfiltered. The selectors read the field live.
		this.type = type;
		setId(STYLENAME);
		setFilter(true);
		setActivitySelector(new AFilter());
		setResourceSelector(new RFilter());
	}

	/**
	 * Sets a new type and updates the gantt if the type has changed. Since this is called after
	 * the style is created, then the gantt is defined, so call the update to refresh the view.
	 * 
	 * @param type - String value of the new type
	 */
	public void setType(String type) {
		// Reference comparison, so an equal but separate String still causes a refresh.
		String oldType = this.type;
		this.type = type;
		// Check whether the type has changed
		if(oldType != this.type)
			// Update the gantt view
			getGanttView().updateFromStyleChanged();
	}

	/**
	 * Filter for the activities based on the value in the product type style. If the activity is not
	 * related to product type, then always return true. Otherwise, check if the type matches the
	 * value set in the style object.
	 */
	class AFilter extends IloAbstractFilter<Object> {

		/* (non-Javadoc)
		 * @see ilog.odm.utils.filter.IIloFilter#accept(java.lang.Object, java.lang.Object)
		 */
		@Override
		public boolean accept(Object activity, Object context) {
			// If it is not defined then show all
			if (type == null) return true;
			// Do we currently have a plan customer activity
			if(activity instanceof PlanCustomer) {
				// Check whether the product type is set for the corresponding product
				if (((PlanCustomer)activity).getProduct().getType() == null)
					return false;
				// Do the filter value and the type values match
				return type.equals(((PlanCustomer)activity).getProduct().getType().getId());
			}
			// Do we currently have a plan production activity?
			else if (activity instanceof PlanProduction) {
				// Check whether the product type is set for the corresponding product
				if(((PlanProduction)activity).getProduct().getType() == null)
					return false;
				// Do the filter value and the type values match
				return type.equals(((PlanProduction)activity).getProduct().getType().getId());
			}
			// Check if the object is a Production Order activities
			else if (activity instanceof ProductionOrder) {
				// Check whether the product reference is set
				if (((ProductionOrder)activity).getProduct() == null)
					return false;
				// Check whether the product type is set for the corresponding product 
				if (((ProductionOrder)activity).getProduct().getType() == null)
					return false;
				// Do the filter value and the type values match
				return type.equals(((ProductionOrder)activity).getProduct().getType().getId());
			}

			// Activities of other types are not tied to a product type and are always kept.
			return true;
		} // accept
	}

	/**
	 * Filter for the resources based on the value in the product type style. Customer and Production line
	 * resources are shown if one of their activities matches the type set in the style object; any other
	 * resource is always shown.
	 */
	class RFilter extends IloAbstractFilter<Object> {

		/* (non-Javadoc)
		 * @see ilog.odm.utils.filter.IIloFilter#accept(java.lang.Object, java.lang.Object)
		 */
		@Override
		public boolean accept(Object resource, Object context) {
			// If it is not defined then show all
			if (type == null) return true;				
			// Check if the object is a Customer resource
			else if (resource instanceof Customer) {
				// Loop over the customer plans
				for(PlanCustomer activity : ((Customer)resource).getCustomerPlans()) {
					// Check whether the product type is not defined
					if (activity.getProduct().getType() == null)
						continue;
					// Check whether the filter and type values match
					if(type.equals(activity.getProduct().getType().getId()))
						return true;
				}
				// A customer with no plan of the selected type is hidden.
				return false;
			}
			// Check if the object is a ProductionLine resources
			else if (resource instanceof ProductionLine) {
				// Loop over the production orders for this line
				for(ProductionOrder order : ((ProductionLine)resource).getProductionOrders()) {
					// Check whether the product is not set
					if	(order.getProduct() == null)
						continue;
					// Check whether the product type is not defined
					if(order.getProduct().getType() == null)
						continue;
					// Check whether the filter value and the type value match
					if(type.equals(order.getProduct().getType().getId()))
						return true;
				}
				// Loop over the production plan activities for this line
				for(PlanProduction plan : ((ProductionLine)resource).getProductionPlans()) {
					// Check whether the type is set and the type value and filter value are equal
					if(plan.getProduct().getType() != null && type.equals(plan.getProduct().getType().getId()))
						return true;
				}

				// A line is shown only if an order or a plan has a product of the selected type.
				return false;
			}
			// Other resources are never filtered by type.
			return true;
		}
	}
}
