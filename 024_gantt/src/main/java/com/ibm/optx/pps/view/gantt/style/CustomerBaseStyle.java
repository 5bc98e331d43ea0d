package com.ibm.optx.pps.view.gantt.style;

import com.ibm.optx.pps.dmn.Customer;

import ilog.odm.resource.IloOdmResourceProvider;
import ilog.odm.utils.filter.IloAbstractFilter;

/** 
 * Cet exemple montre comment construire le filtre de personnalisation du diagramme de Gantt 
 * nommé customerBase affichant que les clients (les autres objets ne sont pas affichés).
 */

class CustomerBaseStyle extends PlanAllStyle {
	
	/**
	 * The style id doubles as the key looked up in the resource bundle, so it must match a
	 * properties entry and stay unique among styles.
	 */
	private static final String STYLENAME = "customerBase";
	
	CustomerBaseStyle(){
    	/*
    	 * definir l'id de stype, ce nom doit etre unique
    	 * il doit aussi etre la cle qui permet d'acceder au nom affiche dans le menu
    	 * grace aux properties
    	 * #On applique un filtre a objet interdisant l'affichage de tous les objets exepte les clients
    	 */
    	setId(STYLENAME);
    	
    	// on recupere le nom ecrit dans le fichier de properties approprie
    	IloOdmResourceProvider provider = IloOdmResourceProvider.getResourceProvider();
    	// The display name shown in the menu comes from the bundle entry whose key equals the id.
    	String dispStyleName = provider.getString(STYLENAME);
    	
    	//puis on la definit comme son nom d'affichage
    	setDisplayName(dispStyleName);
    	// active le filtre
    	setFilter(true);
    	
    	// on definit ici maintenant un filtre base sur les ressources
    	setResourceSelector(new IloAbstractFilter<Object>(){

			// Only Customer resources pass; every other resource row is hidden while this style is
			// active.
			@Override
			public boolean accept(Object resource, Object context) {
				if (resource instanceof Customer) return true;
				else return false;
			}
    		
    	});
    }

}
