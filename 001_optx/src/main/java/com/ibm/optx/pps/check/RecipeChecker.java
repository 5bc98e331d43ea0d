/*
 * Warns about recipes with zero speed and about bill-of-materials items whose product is neither
 * available nor produced anywhere. check connects a model manager to the scenario using the
 * entities from getEntities and stores the collector. It then makes three passes over the
 * collector's collections. The first checks recipe speeds, the second builds the set of products
 * with positive on-hand or planned availability, and the third scans every recipe's items against
 * that set and against the items of all recipes. It runs only inside an ILOG data service, and
 * exceptions are logged rather than thrown.
 */
package com.ibm.optx.pps.check;

import com.ibm.optx.pps.dmn.BillOfMaterials;
import com.ibm.optx.pps.dmn.BillOfMaterialsItem;
import com.ibm.optx.pps.dmn.Location;
import com.ibm.optx.pps.dmn.OnHandProductAvailability;
import com.ibm.optx.pps.dmn.PlannedProductAvailability;
import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.pps.dmn.Product;
import com.ibm.optx.pps.dmn.Recipe;
import com.ibm.optx.pps.dmn.config.Concept;
import com.ibm.optx.pps.utils.XomUtils;
import com.ibm.optx.shared.solution.global.SolutionContextProvider;
import com.ibm.optx.shared.utils.MessageHandler;

import ilog.odm.datasvc.IloDataService;
import ilog.odm.datasvc.IloDataServiceContext;
import ilog.odm.datasvc.IloIssue;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloScenarioDataChecker;
import ilog.odm.dom.IloDomCollector;
import ilog.odm.dom.IloDomObject;
import ilog.odm.dom.scenario.IloDomConnectedModelManager;
import ilog.odm.dom.scenario.IloDomScenarioModelManager;
import ilog.odm.dom.scenario.IloDomScenarioModelManagerFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

public class RecipeChecker implements IloScenarioDataChecker {

	PpsCollector collector;
	
	/**
	 * The first message key takes the recipe id; the next one takes the recipe id and the product
	 * id.
	 */
	private static final String RECIPE_NULL_SPEED				= "com.ibm.optx.pps.check.RecipeNullSpeed";	
	private static final String RECIPE_MISSING_PRODUCT			= "com.ibm.optx.pps.check.RecipeMissingProduct";
	
	public RecipeChecker(Properties props) {
		MessageHandler.addMessageBundle("com.ibm.optx.pps.check.messages");
	}

	/**
	 * Each class is mapped to its concrete class, and check reads these entities' collections
	 * after connect.
	 */
	static List<Class<? extends IloDomObject>> getEntities() {
    	List<Class<? extends IloDomObject>> list = new ArrayList<Class<? extends IloDomObject>>();
    	
    	list.add(XomUtils.getConcreteClass(Product.class));
    	list.add(XomUtils.getConcreteClass(Location.class));
    	list.add(XomUtils.getConcreteClass(Recipe.class));
    	list.add(XomUtils.getConcreteClass(BillOfMaterials.class));
    	list.add(XomUtils.getConcreteClass(BillOfMaterialsItem.class));
    	list.add(XomUtils.getConcreteClass(OnHandProductAvailability.class));
    	list.add(XomUtils.getConcreteClass(PlannedProductAvailability.class));

    	return list;
    }
	
	public void check(IloScenario scenario, IloDataServiceContext ds) throws Exception {
		// Are we running in a ILOG DataService?
    	IloDataService ids = (IloDataService) ds.getService(IloDataService.class);
    	if (ids==null) return ;
    	
    	IloDomScenarioModelManager<IloDomCollector> mm = null;
    	
    	// Read before connecting; when the active property is selected, inactive recipes are left
    	// out of the speed check.
    	boolean useActiveRecipe = XomUtils.isSelectedProperty(Concept.Recipe.SINGLETON, Concept.Recipe.active);

        try {
        	mm = IloDomScenarioModelManagerFactory.createModelManager(
					SolutionContextProvider.getSolutionModelId());
        	mm.getInputEntities().addAll(getEntities());
        	mm.connect(scenario);
        	collector = (PpsCollector) mm.getCollector();

        	// At this point collector has been initialized
        	
        	// Check all recipes
        	for (Recipe r : collector.getPpsRecipeCollection()) {
        		// if active recipes only... 
        		if (useActiveRecipe && !r.isActive())
        			continue;
        		
        		// Check for null speeds
        		if (r.getUnitsPerSecond()!=0.0) {
        			// Any non-zero speed passes, including a negative one; only exactly 0.0
        			// reaches the warning.
        			continue;
        		}

       			addWarningMessage(mm, r, 
       					MessageHandler.getLocalizedText(RECIPE_NULL_SPEED, r.getId())
       						);                  		

        	}


        	// Now, create a list of all products that are available OnHand or Planned-in
        	HashSet<Product> availableProducts = new HashSet<Product>();
        	for (OnHandProductAvailability pa : collector.getPpsOnHandProductAvailabilityCollection()) {
        		// Records with zero or negative quantity do not make a product available, and a
        		// product counts once however many records it has.
        		if (pa.getQuantity()<=0)
        			continue;
        		if (availableProducts.contains(pa.getProduct()))
        			continue;
        		availableProducts.add(pa.getProduct());
        	}
        	for (PlannedProductAvailability pa : collector.getPpsPlannedProductAvailabilityCollection()) {
        		if (pa.getQuantity()<=0)
        			continue;
        		if (availableProducts.contains(pa.getProduct()))
        			continue;
        		availableProducts.add(pa.getProduct());
        	}
        	
        	// Now, go through all BillOfMaterial and check for consistency ... 
        	for (Recipe r : collector.getPpsRecipeCollection()) {
        		// This pass goes through every recipe, with no active filter.
        		for (BillOfMaterialsItem i : r.getBillOfMaterials().getItems()) {
        			// Positive quantities are skipped; items with a quantity of zero or below are
        			// the ones verified.
        			if (i.getQuantity()>0)
        				continue;
        			
        			Product p = i.getProduct();
        			
        			// A product that is available on hand or planned in needs no producer.
        			if (availableProducts.contains(p))
        				continue;
        			
        			// Product is required but not available in proper quantity ... now make sure that is is produced someplace (as a positive quantity) ... 
        			boolean found = false;
        			// Searches all recipes, r included, for an item with the same product and a
        			// quantity of zero or more; the first match ends both loops. The cost grows
        			// with the item count times the total number of items.
        			for (Recipe r2 : collector.getPpsRecipeCollection()) {
        				for (BillOfMaterialsItem i2 : r2.getBillOfMaterials().getItems()) {
        					if (i2.getQuantity()<0) continue;
        					if (p.equals(i2.getProduct())) {
        						found = true;
        						break;
        					}
        				}
        				if (found) break;
        			}
        			
        			// Example: product P is an item of R1 with quantity -2, has no availability,
        			// and appears in R2 with quantity 5; the search finds R2 and no warning is
        			// raised. If P appeared only with negative quantities, R1 would get the
        			// warning.
        			if (found)
        				continue;
        			
        			// Report missing product production
           			addWarningMessage(mm, r,
           					MessageHandler.getLocalizedText(RECIPE_MISSING_PRODUCT, r.getId(), p.getId()) 
           						);                  		
        		}
        	}
        }
        catch (Exception e) {
        	// Logging instead of rethrowing keeps earlier warnings in the report and lets check
        	// return normally.
        	Logger.getLogger(getClass().getName()).warning(e.toString());
        }  	
	}
	
	private void addErrorMessage(IloDomConnectedModelManager<? extends IloDomCollector> mm, IloDomObject o, String msg) {
		mm.getScenario().getIssuesReport().addIssue("check", IloIssue.IssueType.ERROR, msg, null, mm.getDataLocation(o));
	}

	private void addWarningMessage(IloDomConnectedModelManager<? extends IloDomCollector> mm, IloDomObject o, String msg) {
		// Warnings use the recipe's data location, so a missing product is reported on the
		// consuming recipe, not on the product.
		mm.getScenario().getIssuesReport().addIssue("check", IloIssue.IssueType.WARNING, msg, null, mm.getDataLocation(o));
	}

}
