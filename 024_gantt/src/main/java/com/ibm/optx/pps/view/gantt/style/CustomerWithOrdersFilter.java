package com.ibm.optx.pps.view.gantt.style;

import com.ibm.optx.pps.dmn.Customer;

import ilog.odm.resource.IloOdmResourceProvider;
import ilog.odm.utils.filter.IloAbstractFilter;

/** 
 * Cet exemple montre comment construire le filtre de personnalisation du diagramme de Gantt 
 * nommé customerWithOrders affichant que les clients qui ont des commandes
 */
class CustomerWithOrdersFilter extends CustomerBaseStyle {
	
	/**
	 * Bundle key for the menu label; it overrides the parent id.
	 */
	private static final String STYLENAME = "customerWithOrders";

	CustomerWithOrdersFilter(){
		
    	/*
    	 * definir l'id de stype, ce nom doit etre unique
    	 * il doit aussi etre la cle qui permet d'acceder au nom affiche dans le menu
    	 * grace aux properties
    	 */
    	setId(STYLENAME);
    	
    	// on recupere le nom écrit dans le fichier approprie
    	IloOdmResourceProvider provider = IloOdmResourceProvider.getResourceProvider();
    	String dispStyleName = provider.getString(STYLENAME);
    	
    	//puis on la defini comme son nom d'affichage
    	setDisplayName(dispStyleName);

    	// active le filtre
    	setFilter(true);
    	
    	/* On definit ici maintenant un filtre base sur les ressources
    	 * filtre n'affichant que les clients ayant des commandes
    	 * (les autres objets ne sont pas affichés).
    	 */
    	setResourceSelector(new IloAbstractFilter<Object>(){

			@Override
			public boolean accept(Object resource, Object context) {
				if (resource instanceof Customer){
					// A customer with an empty order list is hidden; non-customer resources are
					// hidden too.
					return !((Customer)resource).getOrders().isEmpty();
				}
				else return false;
			}
    		
    	});
    	
	}

}
