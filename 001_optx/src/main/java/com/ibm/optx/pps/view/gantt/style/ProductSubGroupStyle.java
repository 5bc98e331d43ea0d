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
 * Gantt style that filters by the sub group of a product's group. Unlike the group style, it
 * compares the sub group value itself, not an id.
 */
public class ProductSubGroupStyle extends IloGanttStyle<Object, IloDomObject, Object> {

    /** The name for the product sub-group style. */
    private static final String STYLENAME = "productSubGroupStyle";

    /** The string value of the sub-group set in the filter. */
    String subGroup;

    /**
     * Creates a new product sub-group style with the defined value.
     *
     * @param subGroup - String value for the new sub-group
     */
    ProductSubGroupStyle(String subGroup) {
        // A null sub group starts the style unfiltered.
        this.subGroup = subGroup;
        setId(STYLENAME);
        setFilter(true);
        setActivitySelector(new AFilter());
        setResourceSelector(new RFilter());
    }

    /**
     * Sets a new sub-group and updates the gantt if the sub-group has changed. Since this is called after
     * the style is created, then the gantt is defined, so call the update to refresh the view.
     * 
     * @param subGroup - String value of the new sub-group
     */
    public void setSubGroup(String subGroup) {
        // Reference comparison, so an equal but distinct String still refreshes the view.
        String oldSubGroup = this.subGroup;
        this.subGroup = subGroup;
        // Check whether the sub-group has changed
        if(oldSubGroup != this.subGroup)
            // Update the gantt view
            getGanttView().updateFromStyleChanged();
    }

    /**
     * Filter for the activities based on the value in the product sub-group style. If the activity is not
     * related to product sub-group, then always return true. Otherwise, check if the subGroup matches the
     * value set in the style object.
     */
    class AFilter extends IloAbstractFilter<Object> {

        /* (non-Javadoc)
         * @see ilog.odm.utils.filter.IIloFilter#accept(java.lang.Object, java.lang.Object)
         */
        @Override
        public boolean accept(Object activity, Object context) {
            // If it is not defined then show all
            if (subGroup == null) return true;
            // Do we currently have a plan customer activity
            if(activity instanceof PlanCustomer) {
                // Check whether the product group is set for the corresponding product
                if (((PlanCustomer)activity).getProduct().getGroup() == null)
                    return false;
                // Do the filter value and the subGroup values match
                return subGroup.equals(((PlanCustomer)activity).getProduct().getGroup().getSubGroup());
            }
            // Do we currently have a plan production activity?
            else if (activity instanceof PlanProduction) {
                // Check whether the product group is set for the corresponding product
                if(((PlanProduction)activity).getProduct().getGroup() == null)
                    return false;
                // Do the filter value and the subGroup values match
                return subGroup.equals(((PlanProduction)activity).getProduct().getGroup().getSubGroup());
            }
            // Check if the object is a Production Order activities
            else if  (activity instanceof ProductionOrder) {
                // Check whether the product reference is set
                if (((ProductionOrder)activity).getProduct() == null)
                    return false;
                // Check whether the product group is set for the corresponding product 
                if (((ProductionOrder)activity).getProduct().getGroup() == null)
                    return false;
                // Do the filter value and the subGroup values match
                return subGroup.equals(((ProductionOrder)activity).getProduct().getGroup().getSubGroup());
            }

            // Activities of other types ignore the sub group filter.
            return true;

        } // accept
    }

    /**
     * Filter for the resources based on the value in the product sub-group style. Customer and Production line
     * resources are shown if one of their activities matches the subGroup set in the style object; any other
     * resource is always shown.
     */
    class RFilter extends IloAbstractFilter<Object> {

        /* (non-Javadoc)
         * @see ilog.odm.utils.filter.IIloFilter#accept(java.lang.Object, java.lang.Object)
         */
        @Override
        public boolean accept(Object resource, Object context) {
            // If it is not defined then show all
            if (subGroup == null) return true;				
            // Check if the object is a Customer resource
            else if (resource instanceof Customer) {
                // Loop over the customer plans
                for(PlanCustomer activity : ((Customer)resource).getCustomerPlans()) {
                    // Check whether the group is not defined
                    if (activity.getProduct().getGroup() == null)
                        continue;
                    // Check whether the filter and subGroup match
                    if(subGroup.equals(activity.getProduct().getGroup().getSubGroup()))
                        return true;
                }
                // A customer without any plan whose product group has the selected sub group is
                // hidden.
                return false;
            }
            // Check if the object is a ProductionLine resources
            else if (resource instanceof ProductionLine) {
                // Loop over the production orders for this line
                for(ProductionOrder order : ((ProductionLine)resource).getProductionOrders()) {
                    // Check whether the product is not set
                    if (order.getProduct() == null)
                        continue;
                    // Check whether the group or its sub-group is not set
                    if(order.getProduct().getGroup() == null || order.getProduct().getGroup().getSubGroup() == null)
                        continue;
                    // Check whether the filter value and the subGroup value match
                    if(subGroup.equals(order.getProduct().getGroup().getSubGroup()))
                        return true;
                }
                // Loop over the production plan activities for this line
                for(PlanProduction plan : ((ProductionLine)resource).getProductionPlans()) {
                    // Check whether the group is set and the subGroup value and filter value are equal
                    if(plan.getProduct().getGroup() != null
                            && subGroup.equals(plan.getProduct().getGroup().getSubGroup()))
                        return true;
                }

                // A line with no matching order or plan is hidden. A group whose sub group is null
                // never matches, because subGroup is non-null at this point.
                return false;
            }

            // All other resource kinds are always shown.
            return true;
        }
    }

}
