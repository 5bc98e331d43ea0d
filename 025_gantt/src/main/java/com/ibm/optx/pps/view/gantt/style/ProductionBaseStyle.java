/*
 * Gantt style for the production chart that colours, outlines, labels and filters PlanProduction
 * and ProductionOrder activities and the ProductionOrderDependency links between orders. Most
 * choices query ModelUtils options each time they are asked. Frozen activities get a patterned
 * background and a red border; they are those inside a managed frozen horizon, or orders with the
 * frozen status. Other orders are tinted by product, group or type. Dependency links are only
 * drawn around the pegging order held by the ProductionOrderGanttView, and the plan-only,
 * order-only and highlight styles inherit all of this.
 */
package com.ibm.optx.pps.view.gantt.style;

import com.ibm.optx.pps.dmn.PlanProduction;
import com.ibm.optx.pps.dmn.PlannedProductAvailability;
import com.ibm.optx.pps.dmn.ProductionOrder;
import com.ibm.optx.pps.dmn.ProductionOrderDependency;
import com.ibm.optx.pps.dmn.config.Concept;
import com.ibm.optx.pps.utils.ModelUtils;
import com.ibm.optx.pps.utils.XomUtils;
import com.ibm.optx.pps.view.gantt.ProductionOrderGanttView;

import ilog.odm.resource.IloOdmResourceProvider;
import ilog.odm.studio.views.gantt.style.IloGanttStyle;
import ilog.odm.utils.filter.IloAbstractFilter;
import ilog.views.gantt.graphic.IlvActivityGraphic;
import ilog.views.util.java2d.IlvPattern;

import java.awt.Color;
import java.awt.Paint;

/**
 * The class Production Base Gantt Style defines the
 * color and representation of the PlanProduction and
 * ProductionOrder objects on the Production Gantt. 
 */

class ProductionBaseStyle extends IloGanttStyle<Object, Object, Object> {

	/**
	 * Transparency given to every activity that is not a ProductionOrder; orders get 100.
	 */
	private final static int TRANSPARENT = 30;
	private static final String STYLENAME = "productionBase";
	
	/**
	 * Static, so it is shared by every style instance and rewritten by each constructor, including
	 * those of the subclasses.
	 */
	static private boolean useProductionOrderStatus;

	ProductionBaseStyle() {
		// Read once here; whether the order status property is selected is not checked again when
		// drawing.
		useProductionOrderStatus =  XomUtils.isSelectedProperty(Concept.ProductionOrder.SINGLETON, Concept.ProductionOrder.status);
		setId(STYLENAME);
		setFilter(true);
		setDisplayName(IloOdmResourceProvider.getResourceProvider().getString(STYLENAME));
		
		// Only ProductionOrderDependency links can pass; any other constraint object is rejected.
		setConstraintSelector(new IloAbstractFilter<Object>() {
			
			@Override
			public boolean accept(Object elt, Object context) {
				if (elt instanceof ProductionOrderDependency) {
					ProductionOrderDependency dep = (ProductionOrderDependency) elt;
					ProductionOrderGanttView view = (ProductionOrderGanttView) getGanttView();
					// With no pegging order chosen in the view, no dependency link is shown.
					if (view.getPeggingOrder() == null) {
						return false;
					}
					
					ProductionOrder peggingOrder = view.getPeggingOrder();
					// A link directly into or out of the pegging order is always shown.
					if (peggingOrder.equals(dep.getFrom()) || peggingOrder.equals(dep.getTo())) {
						return true;
					}
					
					// Also accept dependencies whose orders share the
					// pegging order's parent production order.
					if (ModelUtils.getInstance().useParentProductionOrder()) {
						
						// When parent orders are used, a link is also shown if either end has the
						// same parent as the pegging order. For example, with pegging order P1
						// whose parent is Q, a link A to B where B's parent is Q passes. A pegging
						// order without a parent shows only its own links.
						if (peggingOrder.getParentProductionOrder() == null) 
							return false;
						else if (dep.getFrom().getParentProductionOrder() != null 
									&& peggingOrder.getParentProductionOrder().equals(dep.getFrom().getParentProductionOrder()))
							return true;
						else if (dep.getTo().getParentProductionOrder() != null
									&& peggingOrder.getParentProductionOrder().equals(dep.getTo().getParentProductionOrder()))
							return true;
						else
							return false;
					}
					
					// Reached only when parent orders are not used and the link does not touch the
					// pegging order.
					return false;
				} else {
					return false;
				}
			}
	    });

	}

	/**
	 * Returns a patterned paint, built from this style's foreground and background colours, for
	 * frozen activities and the default paint otherwise.
	 */
	@Override
	protected Paint getActivityBackgroundPaint(IlvActivityGraphic activityGraphic, Object activity, Paint defaultPaint) {
		ModelUtils utils = ModelUtils.getInstance();
		// Plans are tested as frozen by their period, orders by the order itself; both tests only
		// apply when the frozen horizon is managed.
		if(utils.manageFrozenHorizon() ){
			if(activity instanceof PlanProduction){
				PlanProduction plan = (PlanProduction)activity;
				if(utils.isInFrozenHorizon(plan.getPeriod()))
					return new IlvPattern(
							41,
						    getActivityForeground(activityGraphic, activity, Color.black),
						    getActivityBackground(activityGraphic, activity, Color.white));
			}
			if(activity instanceof ProductionOrder){
				ProductionOrder order = (ProductionOrder)activity;
				if(utils.isInFrozenHorizon(order))
					return new IlvPattern(
							41,
						    getActivityForeground(activityGraphic, activity, Color.black),
						    getActivityBackground(activityGraphic, activity, Color.white));
			}
		}
		// Apart from the horizon, an order whose status equals FROZEN_STATUS is also patterned.
		// This only happens if the status property was selected when the style was built. A null
		// status counts as not frozen.
		if(useProductionOrderStatus && activity instanceof ProductionOrder){
			ProductionOrder order = (ProductionOrder)activity;
			if(order.getStatus()!=null && order.getStatus().equals(ModelUtils.FROZEN_STATUS))
				return new IlvPattern(
						41,
					    getActivityForeground(activityGraphic, activity, Color.black),
					    getActivityBackground(activityGraphic, activity, Color.white));
		}
		return super.getActivityBackgroundPaint(activityGraphic, activity, defaultPaint);
	}

	/**
	 * Uses the same frozen tests, in the same order, as the background paint, so every patterned
	 * activity also gets a red border.
	 */
	@Override
	protected Color getActivityBorderColor(IlvActivityGraphic activityGraphic, Object activity, Color defaultColor) {
		ModelUtils utils = ModelUtils.getInstance();
		if(utils.manageFrozenHorizon() ){
			if(activity instanceof PlanProduction){
				PlanProduction plan = (PlanProduction)activity;
				if(utils.isInFrozenHorizon(plan.getPeriod()))
					return Color.red;

			}
			if(activity instanceof ProductionOrder){
				ProductionOrder order = (ProductionOrder)activity;
				if(utils.isInFrozenHorizon(order))
					return Color.red;

			}
		}
		if(useProductionOrderStatus && activity instanceof ProductionOrder){
			ProductionOrder order = (ProductionOrder)activity;
			if(order.getStatus()!=null && order.getStatus().equals(ModelUtils.FROZEN_STATUS))
				return Color.red;
		}
		return super.getActivityBorderColor(activityGraphic, activity, defaultColor);
	}

	/**
	 * Completion is forced to 0 for every activity, whatever default the Gantt passes in.
	 */
	protected int getActivityCompletion(IlvActivityGraphic activityGraphic,
			Object activity, int defaultCompletion) {
		return 0;
	}

	/**
	 * Black for every activity; it is also the pattern foreground in getActivityBackgroundPaint.
	 */
	protected Color getActivityForeground(IlvActivityGraphic activityGraphic,
			Object activity, Color defaultColor) {
		return Color.black;
	}
	

	/**
	 * Orders return 100 and everything else TRANSPARENT (30), whatever value is passed in; the
	 * plan-only, order-only and highlight styles replace this rule.
	 */
	protected int getActivityTransparency(IlvActivityGraphic activityGraphic,
			Object activity, int transparency) {
		if (activity instanceof ProductionOrder) {
			return 100;
		}
		return TRANSPARENT;
	}
	
	/**
	 * Colour choice follows a fixed priority: product colour, then product group colour, then
	 * product type colour. Each applies only when its option is on and the needed product link is
	 * set. Example: with product colours off and groups on, an order whose product belongs to
	 * group G takes G's colour even if types are also used. If no rule applies, the inherited
	 * default is returned.
	 */
	@Override
	protected Color getActivityBackground(IlvActivityGraphic activityGraphic,
			Object object, Color defaultColor) {
		ModelUtils modelUtils = ModelUtils.getInstance();

		if (object instanceof ProductionOrder) {
			ProductionOrder order = (ProductionOrder)object;
			if ((modelUtils.useProductColor()) && (order.getProduct()!=null)) {
				return modelUtils.getProductColor(order.getProduct());
			}  else if ((modelUtils.useProductGroup()) && (order.getProduct()!=null) && (order.getProduct().getGroup()!=null)) {
				return modelUtils.getProductGroupColor(order.getProduct().getGroup());
			} else if ((modelUtils.useProductType() && (order.getProduct()!=null)) && (order.getProduct().getType()!=null)) {
				return modelUtils.getProductTypeColor(order.getProduct().getType());
			}
		} else if (object instanceof PlanProduction) {
			PlanProduction order = (PlanProduction)object;
			if (modelUtils.useProductColor()) {
				return modelUtils.getProductColor(order.getProduct());
			}  else if ((modelUtils.useProductGroup()) && (order.getProduct()!=null) && (order.getProduct().getGroup()!=null)) {
				return modelUtils.getProductGroupColor(order.getProduct().getGroup());
			} else if ((modelUtils.useProductType() && (order.getProduct()!=null)) && (order.getProduct().getType()!=null)) {
				return modelUtils.getProductTypeColor(order.getProduct().getType());
			}
		}


		return super.getActivityBackground(activityGraphic, object, defaultColor);
	}

	/**
	 * Builds a multi-line tooltip by appending one labelled line per field, each ending with a
	 * newline; only ProductionOrder, PlanProduction and PlannedProductAvailability have a layout.
	 */
	protected String getActivityTooltipText(IlvActivityGraphic activityGraphic,
			Object object, String defaultTooltip) {
		String tooltip;
		ModelUtils modelUtils = ModelUtils.getInstance();

		if (object instanceof ProductionOrder) {
			ProductionOrder order = (ProductionOrder)object;
			tooltip = "Production Order\n";
			tooltip += "ID: " + order.getId() + "\n";
			// Both parent lines depend on the parent-order option and on the parent link being
			// set.
			if(modelUtils.useParentProductionOrder() && order.getParentProductionOrder() != null)
				tooltip += "Parent Production Order: " + order.getParentProductionOrder().getId() + "\n";
			if(modelUtils.useParentProductionOrder() && order.getParentCustomerOrder() != null)
				tooltip += "Parent Customer Order: " + order.getParentCustomerOrder().getId() + "\n";
			tooltip += "From: " + order.getStart() + "\n";
			tooltip += "To: " + order.getEnd() + "\n";
			// Product
			if (order.getProduct() != null) {
				tooltip += "Product ID: " + order.getProduct().getId() + "\n";
				if (modelUtils.useProductName()) {
					tooltip += "Product Name: " + order.getProduct().getName() + "\n";
				}

				if (modelUtils.useProductType() && order.getProduct().getType() != null) {
					tooltip += "Product Type: " + order.getProduct().getType().getId()  + "\n";
				}

				// The group is read only when set, as the type line above checks
				// for null.
				if (modelUtils.useProductGroup() && order.getProduct().getGroup() != null) {
					tooltip += "Product Group: " + order.getProduct().getGroup().getId() + "\n";
					tooltip += "Product Sub Group: " + order.getProduct().getGroup().getSubGroup() + "\n";
				}
			}

			// Optional fields such as recipe and type are skipped when null.
			if (order.getRecipe() != null)
				tooltip += "Recipe: " + order.getRecipe().getId() + "\n";

			if (modelUtils.useProductionOrderType() && order.getType() != null)
				tooltip += "Type: " + order.getType() + "\n";

			// Quantities are formatted through displayQuantity, the same way in all three layouts.
			tooltip += "Quantity: " + modelUtils.displayQuantity(order.getQuantity()) + "\n";
			
		} else if (object instanceof PlanProduction) {
			PlanProduction order = (PlanProduction)object;
			tooltip = "PlanProduction\n";
			// Plan dates are the ids of the period's start and end, not timestamps.
			tooltip += "From " + order.getPeriod().getStart().getId() + "\n";
			tooltip += "To " + order.getPeriod().getEnd().getId() + "\n";

			tooltip += "Product ID: " + order.getProduct().getId() + "\n";
			if (modelUtils.useProductName()) {
				// Unlike the order layout, the product name here comes from displayProduct.
				tooltip += "Product Name: " + modelUtils.displayProduct(order.getProduct()) + "\n";
			}

			if (modelUtils.useProductType() && order.getProduct().getType() != null) {
				tooltip += "Product Type: " + order.getProduct().getType().getId()  + "\n";
			}

			if (modelUtils.useProductGroup() && order.getProduct().getGroup() != null) {
				tooltip += "Product Group: " + order.getProduct().getGroup().getId() + "\n";
				tooltip += "Product Sub Group: " + order.getProduct().getGroup().getSubGroup() + "\n";
			}

			tooltip += "Quantity: " + modelUtils.displayQuantity(order.getQuantity()) + "\n";
			
		} else if (object instanceof PlannedProductAvailability) {
			PlannedProductAvailability avail = (PlannedProductAvailability)object;
			tooltip = "Planned Product Availability\n";
			tooltip += "Product ID: " + avail.getProduct().getId() + "\n";
			if (modelUtils.useProductName()) {
				tooltip += "Product Name: " + modelUtils.displayProduct(avail.getProduct()) + "\n";
			}

			if (modelUtils.useProductType() && avail.getProduct().getType() != null) {
				tooltip += "Product Type: " + avail.getProduct().getType().getId()  + "\n";
			}

			if (modelUtils.useProductGroup() && avail.getProduct().getGroup() != null) {
				tooltip += "Product Group: " + avail.getProduct().getGroup().getId() + "\n";
				tooltip += "Product Sub Group: " + avail.getProduct().getGroup().getSubGroup() + "\n";
			}

			tooltip += "Quantity: " + modelUtils.displayQuantity(avail.getQuantity()) + "\n";
			// The availability is tied to a single period, shown by its id.
			tooltip += "Period: " + avail.getPeriod().getId() + "\n";
			
		} else {
			// Any other activity keeps the default tooltip, with a notice line in front.
			tooltip = "Missing tooltip configuration\n" + defaultTooltip;
		}

		return tooltip;
	}
	
	/**
	 * Describes a dependency as the shared product and quantity, then the producing order with its
	 * end and output, then the consuming order with its start and intake; other constraints keep
	 * the default tooltip.
	 */
	protected Object getConstraintTooltipText(Object constraint,
			String defaultTooltip) {
		String tooltip = "";
		
		if (constraint instanceof ProductionOrderDependency) {
			ProductionOrderDependency dep = (ProductionOrderDependency)constraint;
			ModelUtils modelUtils = ModelUtils.getInstance();
			
			tooltip += "Product: " + modelUtils.displayProduct(dep.getProduct()) + "\n";
			tooltip += "Quantity: " + dep.getQuantity() + "\n";
			
			tooltip += "From: " + dep.getFrom().getId() + "\n";
			tooltip += "  ending at " + dep.getFrom().getEnd() + "\n";
			tooltip += "  producing " + modelUtils.getProducedQuantity(dep.getFrom(), dep.getProduct()) + "\n";
			
			tooltip += "To: " + dep.getTo().getId() + "\n";
			tooltip += "  starting at " + dep.getTo().getStart() + "\n";
			tooltip += "  consuming " + modelUtils.displayQuantity(modelUtils.getConsumedQuantity(dep.getTo(), dep.getProduct(), false)) + "\n";
			
		} else {
			return defaultTooltip;
		}
		

		return tooltip;
	}


	/**
	 * Each dependency link takes its product's colour, so links for different products can be told
	 * apart; other constraints use the inherited colour.
	 */
	@Override
	protected Color getConstraintForeground(Object constraint,
			Color defaultColor) {
		if (constraint instanceof ProductionOrderDependency) {
			ProductionOrderDependency dep = (ProductionOrderDependency)constraint;
			ModelUtils modelUtils = ModelUtils.getInstance();
			return modelUtils.getProductColor(dep.getProduct());
			
		} else {
			return super.getConstraintForeground(constraint, defaultColor);
		} 


	}

	/**
	 * Every constraint line is drawn 3 wide, ignoring the default width.
	 */
	protected float getConstraintLineWidth(Object constraint,
			float defaultWidth) {
		return 3;
	}

}
