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
 * Gantt style that filters the view by product group id. A null group disables the filter.
 */
public class ProductGroupStyle extends IloGanttStyle<Object, IloDomObject, Object> {

	/** The name for the product group style. */
	private static final String STYLENAME = "productGroupStyle";

	/** The string value of the group set in the filter. */
	String group;

	/**
	 * Creates a new product group style with the defined value.
	 *
	 * @param group - String value for the new group
	 */
	ProductGroupStyle(String group) {
		// The selectors read the group field when the filter runs, so setGroup changes their
		// result without rebuilding them.
		this.group = group;
		setId(STYLENAME);
		setFilter(true);
		setActivitySelector(new AFilter());
		setResourceSelector(new RFilter());
	}

	/**
	 * Sets a new group and updates the gantt if the group has changed. Since this is called after
	 * the style is created, then the gantt is define so call the update to refresh the view.
	 * 
	 * @param group - String value of the new group
	 */
	public void setGroup(String group) {
		// The check is reference inequality, so any new String instance triggers a view refresh,
		// even one equal to the old value.
		String oldGroup = this.group;
		this.group = group;
		// Check whether the group has changed
		if(oldGroup != this.group)
			// Update the gantt view
			getGanttView().updateFromStyleChanged();
	}

	/**
	 * Filter for the activities based on the value in the product group style. If the activity is not
	 * related to product group, then always return true. Otherwise, check if the group matches the
	 * value set in the style object.
	 */
	class AFilter extends IloAbstractFilter<Object> {

		/* (non-Javadoc)
		 * @see ilog.odm.utils.filter.IIloFilter#accept(java.lang.Object, java.lang.Object)
		 */
		@Override
		public boolean accept(Object activity, Object context) {
			// If it is not defined then show all
			if (group == null) return true;
			// Do we currently have a plan customer activity
			if(activity instanceof PlanCustomer) {
				// Check whether the product group is set for the corresponding product
				if (((PlanCustomer)activity).getProduct().getGroup() == null)
					return false;
				// Do the filter value and the group values match
				return group.equals(((PlanCustomer)activity).getProduct().getGroup().getId());
			}
			// Do we currently have a plan production activity?
			else if (activity instanceof PlanProduction) {
				// Check whether the product group is set for the corresponding product
				if(((PlanProduction)activity).getProduct().getGroup() == null)
					return false;
				// Do the filter value and the group values match
				return group.equals(((PlanProduction)activity).getProduct().getGroup().getId());
			}
			// Check if the object is a Production Order activities
			else if  (activity instanceof ProductionOrder) {
				// Check whether the product reference is set
				if (((ProductionOrder)activity).getProduct() == null)
					return false;
				// Check whether the product group is set for the corresponding product 
				if (((ProductionOrder)activity).getProduct().getGroup() == null)
					return false;
				// Do the filter value and the group values match
				return group.equals(((ProductionOrder)activity).getProduct().getGroup().getId());
			}
			
			// Activities of other types do not depend on a product group, so they are never hidden
			// by this style.
			return true;
				
		} // accept
	}

	/**
	 * Filter for the resources based on the value in the product group style. Customer and Production line
	 * resources are shown if one of their activities matches the group set in the style object; any other
	 * resource is always shown.
	 */
	class RFilter extends IloAbstractFilter<Object> {

		/* (non-Javadoc)
		 * @see ilog.odm.utils.filter.IIloFilter#accept(java.lang.Object, java.lang.Object)
		 */
		@Override
		public boolean accept(Object resource, Object context) {
			// If it is not defined then show all
			if (group == null) return true;				
			// Check if the object is a Customer resource
			else if (resource instanceof Customer) {
				// Loop over the customer plans
				for(PlanCustomer activity : ((Customer)resource).getCustomerPlans()) {
					// Check whether the group is not defined
					if (activity.getProduct().getGroup() == null)
						continue;
					// Check whether the filter and group match
					if(group.equals(activity.getProduct().getGroup().getId()))
							return true;
				}
				// A customer with no plan in the selected group is hidden.
				return false;
			}
			// Check if the object is a ProductionLine resources
			else if (resource instanceof ProductionLine) {
				// Loop over the production orders for this line
				for(ProductionOrder order : ((ProductionLine)resource).getProductionOrders()) {
					// Check whether the product is not set
					if (order.getProduct() == null)
						continue;
					// Check whether the group is not set
					if(order.getProduct().getGroup() == null)
						continue;
					// Check whether the filter value and the group value match
					if(group.equals(order.getProduct().getGroup().getId()))
						return true;
				}
				// Loop over the production plan activities for this line
				for(PlanProduction plan : ((ProductionLine)resource).getProductionPlans()) {
					// Check whether the group is set and the group value and filter value are equal
					if(plan.getProduct().getGroup() != null && group.equals(plan.getProduct().getGroup().getId()))
						return true;
				}
				
				// A line is shown only if one of its orders or production plans matches the group.
				// An idle line is hidden.
				return false;
			}
			
			// Resources other than customers and lines are always shown.
			return true;
		}
	}

}
