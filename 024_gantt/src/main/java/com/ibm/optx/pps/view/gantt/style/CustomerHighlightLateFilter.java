package com.ibm.optx.pps.view.gantt.style;

import com.ibm.optx.pps.dmn.CustomerOrderLine;
import com.ibm.optx.pps.dmn.PlanCustomer;
import com.ibm.optx.pps.dmn.PlanFlowOut;
import com.ibm.optx.pps.utils.ModelUtils;

import ilog.odm.dom.IloDomObject;
import ilog.odm.resource.IloOdmResourceProvider;
import ilog.views.gantt.graphic.IlvActivityGraphic;

/** 
 * Cet exemple montre comment construire le filtre de personnalisation du diagramme de Gantt 
 * nommé customerHighlightLate affichant les clients avec les commandes en retard en surbrillance / transparence
 */

class CustomerHighlightLateFilter extends CustomerBaseStyle {
	
	
	/**
	 * Also the bundle key for the menu label; it replaces the id set by the parent constructor.
	 */
	private static final String STYLENAME = "customerHighlightLate";
	/**
	 * Alpha level used for rows that are not late, so late ones stand out at 100.
	 */
	private static final int TRANSPARENT = 30 ;
	
	public CustomerHighlightLateFilter(){
    	/*
    	 * definir l'id de stype, ce nom doit etre unique
    	 * il doit aussi etre la cle qui permet d'acceder au nom affiche dans le menu
    	 * grace aux properties
    	 */
    	super();
    	// super() has already set the parent id and resource filter; this overrides the id and
    	// name but keeps the Customer-only resource selector.
    	setId(STYLENAME);
    	
    	// on recupere le nom affiche dans le fichier approprie
    	IloOdmResourceProvider provider = IloOdmResourceProvider.getResourceProvider();
    	String dispStyleName = provider.getString(STYLENAME);
    	
    	//puis on le definit comme son nom d'affichage
    	setDisplayName(dispStyleName);
	}

	/**
	 * Late order lines, late deliveries and plans with any unmet order or forecast quantity are
	 * drawn opaque (100); everything else is dimmed to 30.
	 */
	@Override
	protected int getActivityTransparency(IlvActivityGraphic activityGraphic,
			IloDomObject activity, int transparency) {
		ModelUtils modelUtils = ModelUtils.getInstance();
		if (activity instanceof CustomerOrderLine){
			CustomerOrderLine order = (CustomerOrderLine) activity;
			if (modelUtils.isLate(order)) return 100;
		}else if (activity instanceof PlanFlowOut){
			PlanFlowOut order = (PlanFlowOut) activity;
			if (modelUtils.isLate(order)) return 100;
		} else if (activity instanceof PlanCustomer){
			PlanCustomer plan = (PlanCustomer) activity;
			// Strict comparison with no tolerance, unlike PlanAllStyle, so a shortfall of 0.001
			// already counts as missed.
			if (plan.getOrderQuantityRequested() > plan.getOrderQuantityDelivered() ||
				plan.getForecastQuantityRequested() > plan.getForecastQuantityDelivered())
				return 100;
		}
		return TRANSPARENT;
	}
}
