/*
 * Base Gantt style, with id planAll, that the other styles in this package extend: it overrides
 * the per-activity drawing hooks of IloGanttStyle to choose colour, transparency, frozen-horizon
 * marking and tooltip text from the activity's domain type. Every hook reads its settings from the
 * ModelUtils singleton at call time, so changing those settings affects the next rendering without
 * rebuilding the style. The hatch pattern for frozen production is built from
 * getActivityForeground and getActivityBackground, so a subclass overriding either also changes
 * that pattern. Subclasses run this constructor first and then replace the id and display name
 * with their own key.
 */
package com.ibm.optx.pps.view.gantt.style;

import com.ibm.optx.pps.dmn.CustomerOrderLine;
import com.ibm.optx.pps.dmn.Forecast;
import com.ibm.optx.pps.dmn.PlanCustomer;
import com.ibm.optx.pps.dmn.PlanFlowOut;
import com.ibm.optx.pps.dmn.PlanProduction;
import com.ibm.optx.pps.utils.ModelUtils;

import ilog.odm.dom.IloDomObject;
import ilog.odm.resource.IloOdmResourceProvider;
import ilog.odm.studio.views.gantt.style.IloGanttStyle;
import ilog.odm.utils.filter.IloFilter;
import ilog.views.gantt.graphic.IlvActivityGraphic;
import ilog.views.util.java2d.IlvPattern;

import java.awt.Color;
import java.awt.Paint;

/**
 * Implementation de base utilisée pour les styles standards
 */
class PlanAllStyle extends IloGanttStyle<Object,IloDomObject,Object>{

	
	/**
	 * Serves both as the style id and as the key looked up in the resource bundle for the menu
	 * label; subclasses follow the same pattern with their own keys.
	 */
	private static final String STYLENAME = "planAll";
    /**
     * Transparency returned for activities shown dimmed, compared with 100 for those shown in
     * full.
     */
    private static final int TRANSPARENT = 30 ;
	
	PlanAllStyle() {
    	//definir l'id de stype, ce nom doit etre unique
    	// tiré du bundle de properties
    	super();
    	setId(STYLENAME);
    	
    	// on recupere le nom affiche dans le fichier approprie
    	IloOdmResourceProvider provider = IloOdmResourceProvider.getResourceProvider();
    	String dispStyleName = provider.getString(STYLENAME);
    	
    	//puis on le definit comme son nom d'affichage
    	setDisplayName(dispStyleName);
    }

	/**
	 * Tolerance used in getActivityTransparency when comparing delivered with requested
	 * quantities, so a leftover below 0.01 does not count as a shortfall.
	 */
	private static final double EPS = 1e-2; 
	
	@Override
	protected Paint getActivityBackgroundPaint(IlvActivityGraphic activityGraphic,
			IloDomObject activity, Paint defaultPaint) {
		// Production in the frozen horizon gets a hatch pattern instead of a flat fill, but only
		// when frozen-horizon management is on; any other activity falls back to the default paint
		// of IloGanttStyle.
		ModelUtils utils = ModelUtils.getInstance();
        if (utils.manageFrozenHorizon() && activity instanceof PlanProduction){
        	PlanProduction prod = (PlanProduction)activity;
        	if (utils.isInFrozenHorizon(prod.getPeriod())){
        		// The pattern combines the foreground colour, always black here, with the colour
        		// that getActivityBackground picks for the product.
        		return new IlvPattern(41, getActivityForeground(activityGraphic, activity, Color.black), getActivityBackground(activityGraphic, activity, Color.white));
        	}
        }
		return super.getActivityBackgroundPaint(activityGraphic, activity, defaultPaint);
	}
	
	@Override
	protected Color getActivityBorderColor(IlvActivityGraphic activityGraphic,
			IloDomObject activity, Color defaultColor) {
		// Uses the same frozen-horizon test as the paint, so frozen production also gets a red
		// border around its pattern.
		ModelUtils utils = ModelUtils.getInstance();
        if (utils.manageFrozenHorizon() && activity instanceof PlanProduction){
        	PlanProduction prod = (PlanProduction)activity;
        	if (utils.isInFrozenHorizon(prod.getPeriod())){
        		return Color.red;
        	}
        }
		return super.getActivityBorderColor(activityGraphic, activity, defaultColor);
	}
	@Override
	public void setConstraintSelector(IloFilter selector) {
		super.setConstraintSelector(selector);
	}
	
    /**
     * Surcharge de la completion des objets activites donnee de facon standard.
     */
	@Override
	protected int getActivityCompletion(IlvActivityGraphic activityGraphic,
			IloDomObject activity, int defaultCompletion) {
		//aucune completion
		return 0 ;
	}
	
    /**
     * Surcharge de la color de l'objet d'activite donnee de façon standard.
     */
	@Override
	protected Color getActivityForeground(IlvActivityGraphic activityGraphic,
			IloDomObject activity, Color defaultColor) {
		// Every activity gets a black foreground, whatever defaultColor is passed in; the
		// frozen-horizon pattern depends on this value.
		return Color.black;
	}
	
    /**
     * Surcharge de la tranparence de l'objet d'activite donnee de façon standard.
     */
	@Override
	protected int getActivityTransparency(IlvActivityGraphic activityGraphic,
			IloDomObject activity, int transparency) {
		// Production and outgoing flows always get 100, customer plans get 100 only when fully
		// served, and every other type is dimmed.
		if (activity instanceof PlanProduction) return 100;
		else if (activity instanceof PlanFlowOut) return 100;
		else if (activity instanceof PlanCustomer){
			PlanCustomer delivery = (PlanCustomer) activity;
			// Example: requested 10 and delivered 9.995 gives 10.005, which is not below 10, so
			// the plan counts as served and gets 100; delivered 9.98 gives 9.99 < 10, so it is
			// dimmed. A shortfall on either orders or forecasts is enough.
			if (delivery.getOrderQuantityDelivered() + EPS < delivery.getOrderQuantityRequested() ||
				delivery.getForecastQuantityDelivered() + EPS < delivery.getForecastQuantityRequested())
				return TRANSPARENT;
			else return 100;
		}else return TRANSPARENT;
	}
	
    /**
     * Surcharge de la color de l'objet d'activite donnee de façon standard.
     */
	@Override
	protected Color getActivityBackground(IlvActivityGraphic activityGraphic,
			IloDomObject object, Color defaultColor) {
		// Orders, forecasts, flows and production are always coloured by product; customer plans
		// follow the colour mode chosen in ModelUtils.
		ModelUtils modelUtils = ModelUtils.getInstance(); 
		if (object instanceof CustomerOrderLine){
			CustomerOrderLine order = (CustomerOrderLine) object;
			return modelUtils.getProductColor(order.getProduct());
		}
		else if (object instanceof Forecast){
			Forecast order = (Forecast) object;
			return modelUtils.getProductColor(order.getProduct());
		}
		else if (object instanceof PlanFlowOut){
			PlanFlowOut order = (PlanFlowOut) object;
			return modelUtils.getProductColor(order.getProduct());
		}
		else if (object instanceof PlanProduction){
			PlanProduction order = (PlanProduction) object;
			return modelUtils.getProductColor(order.getProduct());
		} else if (object instanceof PlanCustomer){
			PlanCustomer order = (PlanCustomer) object;
			// The modes are tested in the order product, group, type; if none is enabled the plan
			// falls through to defaultColor.
			if (modelUtils.useProductColor())
				return modelUtils.getProductColor(order.getProduct());
			else if (modelUtils.useProductGroup())
				return modelUtils.getProductGroupColor(order.getProduct().getGroup());
			else if (modelUtils.useProductType())
				return modelUtils.getProductTypeColor(order.getProduct().getType());
		}
		return defaultColor;
	}
	
    /**
     * Surcharge des fourmation de la tooltips de l'objet d'activite donnee de façon standard.
     */
	@Override
	protected String getActivityTooltipText(IlvActivityGraphic activityGraphic,
			IloDomObject object, String defaultTooltip) {
		ModelUtils modelUtils = ModelUtils.getInstance(); 
		// Types not matched below return an empty tooltip, never defaultTooltip.
		String tooltip = "";
		if (object instanceof CustomerOrderLine){
			CustomerOrderLine order = (CustomerOrderLine) object;
			tooltip  = "Order : "+order.getOrder().getId()+"\n";
			tooltip += "Customer: "+order.getOrder().getCustomer().getName()+"\n";
			tooltip += "Location: "+order.getOrder().getLocation().getId()+"\n";
			tooltip += "Product "+order.getProduct().getId()+" quantity "+order.getQuantity()+"\n";
			if (modelUtils.isLate(order)) tooltip += "Order is late\n";
		}
		else if (object instanceof Forecast){
			Forecast order = (Forecast) object;
			tooltip  = "Forecast\n";
			tooltip += "Customer: "+modelUtils.displayCustomer(order.getCustomer())+"\n";
			tooltip += "Product "+order.getProduct().getId()+" quantity "+order.getQuantity()+"\n";
		}
		else if (object instanceof PlanFlowOut){
			PlanFlowOut order = (PlanFlowOut) object;
			tooltip  = "Delivery for Customer: "+order.getCustomer().getName()+"\n";
			tooltip += "Product "+order.getProduct().getId()+" quantity "+order.getQuantity()+"\n";
			tooltip += "From location "+order.getLocation().getId()+"\n";
			if (modelUtils.isLate(order)){
				tooltip += "Delivery is late\n";
			}
		} else if (object instanceof PlanCustomer){
			PlanCustomer plan = (PlanCustomer) object;
			tooltip  = "Delivery for Customer: "+modelUtils.displayCustomer(plan.getCustomer())+"\n";
			tooltip += "Product "+modelUtils.displayProduct(plan.getProduct())+"\n";
			// The type and group lines appear only when that grouping is enabled and the product
			// actually has a value, so a product without a type or group is not dereferenced.
			if (modelUtils.useProductType() && plan.getProduct().getType() != null){
				tooltip += "Product Type: "+plan.getProduct().getType().getId()+"\n";
			}
			if (modelUtils.useProductGroup() && plan.getProduct().getGroup() != null) {
				tooltip += "Product Group: "+plan.getProduct().getGroup().getId()+"\n";
				tooltip += "Product Sub Group: "+plan.getProduct().getGroup().getSubGroup()+"\n";
			}
			tooltip += "Forecast Quantity Requested: "+modelUtils.displayQuantity(plan.getForecastQuantityRequested())+"\n";
			tooltip += "Forecast Quantity Delivered: "+modelUtils.displayQuantity(plan.getForecastQuantityDelivered())+"\n";
			// Missed is computed here as requested minus delivered, not read from the plan; for
			// example 10 requested and 7 delivered shows 3.
			tooltip += "Forecast Quantity Missed: "+modelUtils.displayQuantity(plan.getForecastQuantityRequested() - plan.getForecastQuantityDelivered())+"\n";
			tooltip += "Order Quantity Requested: "+modelUtils.displayQuantity(plan.getOrderQuantityRequested())+"\n";
			tooltip += "Order Quantity Delivered: "+modelUtils.displayQuantity(plan.getOrderQuantityDelivered())+"\n";
			tooltip += "Order Quantity Missed: "+modelUtils.displayQuantity(plan.getOrderQuantityRequested() - plan.getOrderQuantityDelivered())+"\n";
		} else if (object instanceof PlanProduction){
			PlanProduction plan = (PlanProduction) object;
			// Production tooltips lead with the line reached through the recipe, then the product
			// and its optional type and group.
			tooltip  = "Production on line : "+modelUtils.displayProductionLine(plan.getRecipe().getLine())+"\n";
			tooltip += "Product "+modelUtils.displayProduct(plan.getProduct())+"\n";
			if (modelUtils.useProductType() && plan.getProduct().getType() != null){
				tooltip += "Product Type: "+plan.getProduct().getType().getId()+"\n";
			}
			if (modelUtils.useProductGroup() && plan.getProduct().getGroup() != null) {
				tooltip += "Product Group: "+plan.getProduct().getGroup().getId()+"\n";
				tooltip += "Product Sub Group: "+plan.getProduct().getGroup().getSubGroup()+"\n";
			}
			tooltip += "Quantity: "+modelUtils.displayQuantity(plan.getQuantity())+"\n";
		}
		return tooltip;
	}

}
