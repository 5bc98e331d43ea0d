package com.ibm.optx.pps.view.gantt.style;

import com.ibm.optx.pps.dmn.Customer;
import com.ibm.optx.pps.dmn.PlanCustomer;

import ilog.odm.resource.IloOdmResourceProvider;
import ilog.odm.utils.filter.IloAbstractFilter;

/** 
 * Cet exemple montre comment construire le filtre de personnalisation du diagramme de Gantt 
 * nommé customerOnlyMissed affichant que les clients avec les commandes non servie completement (les autres objets ne sont pas affichés).
 */


class CustomerOnlyMissedFilter extends CustomerBaseStyle {
	
	/**
	 * Bundle key for the menu label; it also replaces the id set by the parent constructor.
	 */
	private static final String STYLENAME = "customerOnlyMissed";

	CustomerOnlyMissedFilter(){
    	/*
    	 * definir l'id de stype, ce nom doit etre unique
    	 * il doit aussi etre la cle qui permet d'acceder au nom affiche dans le menu
    	 * grace aux properties
    	 */
    	setId(STYLENAME);
    	
    	// on recupere et defini le nom d'affichage dans le menu
    	IloOdmResourceProvider provider = IloOdmResourceProvider.getResourceProvider();
    	String dispStyleName = provider.getString(STYLENAME);
    	setDisplayName(dispStyleName);

    	// activer le filtre
    	setFilter(true);
    	
    	// On applique un filtre a objet (activite)
    	// filtre n'affichant que les plans client non servis completement
    	setActivitySelector(new IloAbstractFilter<Object>(){

			@Override
			public boolean accept(Object activity, Object context) {
				// Only customer plans with an unmet order or forecast quantity are shown as
				// activities.
				if (activity instanceof PlanCustomer){
					PlanCustomer plan = (PlanCustomer) activity;
					// Strict comparison, so any positive shortfall qualifies, with no tolerance.
					if (plan.getOrderQuantityRequested() > plan.getOrderQuantityDelivered() ||
						plan.getForecastQuantityRequested() > plan.getForecastQuantityDelivered())
						return true;
				}
				// Every non-PlanCustomer activity is hidden, including order lines and deliveries.
				return false;
			}
    		
    	});
    	
    	/* On definit ici maintenant un filtre base sur les ressources
    	 * filtre interdisant l'affichage des clients sans commande manquante
    	 * (les autres ressources sont affichées).
    	 */
    	setResourceSelector(new IloAbstractFilter<Object>(){

			@Override
			public boolean accept(Object resource, Object context) {
				// A customer stays visible if at least one of its plans is short; a customer with
				// no plans is hidden.
				if (resource instanceof Customer){
					Customer customer = (Customer) resource;
					for (PlanCustomer plan: customer.getCustomerPlans()){
						if (plan.getOrderQuantityRequested() > plan.getOrderQuantityDelivered() ||
							plan.getForecastQuantityRequested() > plan.getForecastQuantityDelivered())
							return true;
					}
					// Resources that are not customers are let through, unlike the parent filter.
					return false;
				}
				else return true;
			}
    		
    	});
	}

}
