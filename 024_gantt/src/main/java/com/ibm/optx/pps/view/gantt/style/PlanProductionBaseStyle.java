package com.ibm.optx.pps.view.gantt.style;

import com.ibm.optx.pps.dmn.PlanProduction;
import com.ibm.optx.pps.dmn.ProductionLine;
import com.ibm.optx.pps.utils.ModelUtils;

import ilog.odm.dom.IloDomObject;
import ilog.odm.resource.IloOdmResourceProvider;
import ilog.odm.utils.filter.IloAbstractFilter;
import ilog.views.gantt.graphic.IlvActivityGraphic;
import ilog.views.util.java2d.IlvPattern;

import java.awt.Color;
import java.awt.Paint;

/**
 * Implementation de filtres personnalisation du diagramme de Gantt
 */
class PlanProductionBaseStyle extends PlanAllStyle {
	
	/**
	 * Bundle key for the menu label; it replaces the id set by PlanAllStyle.
	 */
	private static final String STYLENAME = "planProductionBase";
    
	PlanProductionBaseStyle(){
    	/*
    	 * definir l'id de stype, ce nom doit etre unique
    	 * il doit aussi etre la cle qui permet d'acceder au nom affiche dans le menu
    	 * grace aux properties
    	 * #On applique un filtre a objet interdisant l'affichage de tous les objets exepte les lignes de production
    	 */
    	super();
    	// Set after super(), so this id wins over the parent id.
    	setId(STYLENAME);
    	
    	//reprendre le nom ecrite dans le fichier approprie
    	IloOdmResourceProvider provider = IloOdmResourceProvider.getResourceProvider();
    	String dispStyleName = provider.getString(STYLENAME);
    	
    	//l'appliquer come son nom d'autichage
    	setDisplayName(dispStyleName);
    	
    	//active le filtre
    	setFilter(true);
    	
    	// on definit ici maintenant un filtre base sur les ressources
    	setResourceSelector(new IloAbstractFilter<Object>(){

			@Override
			public boolean accept(Object resource, Object context) {
				// Only production lines stay visible as resources; every other resource row is
				// hidden.
				if (resource instanceof ProductionLine) return true;
				else return false;
			}
    		
    	});
    }

	/**
	 * This repeats the frozen-horizon pattern from PlanAllStyle, and the result is identical; the
	 * red border still comes from the parent.
	 */
	@Override
	protected Paint getActivityBackgroundPaint(IlvActivityGraphic activityGraphic,
			IloDomObject activity, Paint defaultPaint) {
		ModelUtils utils = ModelUtils.getInstance();
        if (utils.manageFrozenHorizon() && activity instanceof PlanProduction){
        	PlanProduction prod = (PlanProduction)activity;
        	if (utils.isInFrozenHorizon(prod.getPeriod())){
        		return new IlvPattern(41, getActivityForeground(activityGraphic, activity, Color.black), getActivityBackground(activityGraphic, activity, Color.white));
        	}
        }
		return super.getActivityBackgroundPaint(activityGraphic, activity, defaultPaint);
	}
	
}
