/*
 * Runs as a scenario updater. updateScenario builds an edit model manager for the solution model
 * over a fixed set of entity classes, connects it to the scenario and runs cleanDuplicateData
 * inside a transaction, then disconnects in a finally block. cleanDuplicateData handles one
 * collection at a time. For each one it keeps the first object seen for a key in a HashMap, queues
 * later objects with the same key, and deletes the queued objects with their references after the
 * iteration ends. Forecasts get two passes: the first drops those missing a product, customer or
 * period, and the second merges duplicates by adding their quantities to the kept forecast. The
 * nested key classes supply the hashCode and equals that the maps rely on.
 */
package com.ibm.optx.pps.updaters;

import com.ibm.optx.pps.dmn.BillOfMaterials;
import com.ibm.optx.pps.dmn.BillOfMaterialsItem;
import com.ibm.optx.pps.dmn.Customer;
import com.ibm.optx.pps.dmn.Day;
import com.ibm.optx.pps.dmn.Forecast;
import com.ibm.optx.pps.dmn.LaneIn;
import com.ibm.optx.pps.dmn.LaneInner;
import com.ibm.optx.pps.dmn.LaneOut;
import com.ibm.optx.pps.dmn.Location;
import com.ibm.optx.pps.dmn.Month;
import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.pps.dmn.Product;
import com.ibm.optx.pps.dmn.Recipe;
import com.ibm.optx.pps.dmn.Supplier;
import com.ibm.optx.pps.dmn.TimePeriod;
import com.ibm.optx.shared.solution.global.SolutionContextProvider;
import com.ibm.optx.shared.utils.OptxRuntimeException;

import ilog.odm.datasvc.IloDataService;
import ilog.odm.datasvc.IloDataServiceContext;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloScenarioUpdater;
import ilog.odm.datasvc.IloTemplateInstance;
import ilog.odm.dom.IloDomCollector;
import ilog.odm.dom.IloDomObject;
import ilog.odm.dom.transaction.IloDomTransaction;
import ilog.odm.dom.ui.edit.IloDomEditModelManager;
import ilog.odm.dom.ui.edit.IloDomEditModelManagerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
    Scenario updater that removes duplicate customers, forecasts, lanes, recipes and bills of materials,
    as well as forecasts without a product, customer or period.
*
*/
public class CleanDuplicateData implements IloScenarioUpdater {

    /**
     * Static so that the static cleanDuplicateData and logDuplicate can write the per-object
     * deletion lines and the final count.
     */
    final private static Logger logger = Logger.getLogger(CleanDuplicateData.class.getName());
    
    /**
     * Set in updateScenario only after the model manager is connected, and read from inside the
     * anonymous transaction. It is per-instance state, so it belongs to whichever updateScenario
     * call ran last.
     */
    PpsCollector collector;
    
/**
 * Call-Back constructor.
*
* @param initArgs a {@link Properties} object, unused.
*/
    public CleanDuplicateData(Properties initArgs) {

    }

    /**
     * Builds a new list on each call with 13 entity classes. updateScenario adds them to the model
     * manager and synchronizes them before connecting, so these are the types the collector is set
     * up with.
     */
    static List<Class< ? extends IloDomObject>> getEntities() {
        List<Class< ? extends IloDomObject>> list = new ArrayList<Class< ? extends IloDomObject>>();
        list.add(Customer.class);
        list.add(Product.class);
        list.add(Location.class);
        list.add(Supplier.class);
        list.add(Day.class);
        list.add(Forecast.class);
        list.add(Month.class);
        list.add(LaneIn.class);
        list.add(LaneInner.class);
        list.add(LaneOut.class);
        list.add(Recipe.class);
        list.add(BillOfMaterials.class);
        list.add(BillOfMaterialsItem.class);
        return list;
    }
/**
*
* Update the model in a transaction, making sure to disconnect the model manager afterwards
*
*
* @param scenario the IloScenario object
* @param instance unused
* @param ctxt the data service context
* @throws Exception when fail to update
*/
 public void updateScenario(IloScenario scenario, IloTemplateInstance instance, IloDataServiceContext ctxt) throws Exception {

    // Use the OPL data service
    IloDataService svc = (IloDataService) (Object) ctxt.getService(IloDataService.class);
    // Without a data service the updater returns before any model manager is created, leaving the
    // scenario untouched. The service is used only for this check.
    if(svc == null) {
      return;
    }
    // Create a model manager and connect to the scenario
    IloDomEditModelManager<IloDomCollector> modelManager = null;
    try {

      // The order matters: entities are registered, then synchronized, then the manager is
      // connected, and the collector is fetched only after the connect.
      modelManager = IloDomEditModelManagerFactory.createModelManager(SolutionContextProvider.getSolutionModelId());
      modelManager.getEntities().addAll(getEntities());
      modelManager.synchronize(modelManager.getEntities());
      modelManager.connect(scenario);
      // Stored in the field so that the anonymous transaction's run method can reach it.
      collector = (PpsCollector) modelManager.getCollector();
      // Start the transaction and manage the data
      IloDomTransaction transaction = new IloDomTransaction() {
        public void run() {
          cleanDuplicateData(collector);
        }
      };
      // Any exception thrown by cleanDuplicateData inside the transaction leaves updateScenario,
      // after the finally block has run.
      modelManager.execute(transaction);
    } finally {
      // Disconnect failures are only logged, so they cannot replace an exception already in flight
      // from the transaction.
      try {
        // always disconnect the model manager
        if((modelManager != null) && modelManager.isConnected())
          modelManager.disconnect();
      } catch (Exception e) {
          logger.log(Level.SEVERE, e.toString(), e);
      }
    }

 }
 
 
 // --------------------------------------------------------------------------
 // Data fixing code
 
 /**
  * Removes duplicate customers, forecasts, lanes, recipes and bills of materials, and forecasts
  * without a product, customer or period. Quantities of duplicate forecasts are added to the kept forecast.
  *
  * @param collector the collector holding the data
  * @return the number of removed objects
  */
 public static int cleanDuplicateData(PpsCollector collector) {
    // A running total across every category, including forecasts removed for missing keys rather
    // than for being duplicates.
    int nbCleaned = 0;
    
    // Customers
    Map<String, Customer> list = new HashMap<String, Customer>();
    // Customer ids A, B, A in iteration order keep the first A and B, queue the second A, and add
    // 1 to nbCleaned.
    List<Customer> toBeDeleted = new ArrayList<Customer>();
    Iterator<Customer> customers = collector.getPpsCustomerCollection().iterator();
    Customer o = null;
    while(customers.hasNext()) {
        o = customers.next();
        if (list.containsKey(o.getId())) {
          logDuplicate(o);
          toBeDeleted.add(o);
          nbCleaned++;
        }
        else {
          list.put(o.getId(), o);
        }
    }
    // Deleting after the loop means the collection is not changed while its iterator is still in
    // use.
    for (Customer o2:toBeDeleted) {
        collector.getModelManager().deleteObjectAndReferences(o2);
    }
    
   
        
    // remove any forecast entries without valid keys 
    List<Forecast> incompleteForecasts = new ArrayList<Forecast>();
    Iterator<Forecast> forecasts = collector.getPpsForecastCollection().iterator();
    Forecast o3 = null;
    while(forecasts.hasNext()) {
        o3 = forecasts.next();
        // This pass must come before the keyed pass, because ProductCustomerPeriod.hashCode
        // dereferences all three members. These forecasts are still logged through logDuplicate.
        if (o3.getProduct()==null  || o3.getCustomer()==null || o3.getPeriod()==null) {
            logDuplicate(o3);
            incompleteForecasts.add(o3);
              nbCleaned++;
        }
    }
    for (Forecast o4:incompleteForecasts) {
        collector.getModelManager().deleteObjectAndReferences(o4);
    }
    // Remove duplicate forecast entires, and add up quantities at same position for each duplicate
    
    Map<ProductCustomerPeriod, Forecast>  forecastsByKey = new HashMap<ProductCustomerPeriod, Forecast>();
    List<Forecast> duplicateForecasts = new ArrayList<Forecast>();
    
    // Takes a new iterator so that the forecasts deleted in the previous pass are not seen again.
    forecasts = collector.getPpsForecastCollection().iterator();
    while(forecasts.hasNext()) {
        o3 = forecasts.next();
        // Forecasts with quantities 5, 3 and 2 for the same product, customer and period leave the
        // first at 10 and queue the other two, adding 2 to nbCleaned.
        ProductCustomerPeriod key = new ProductCustomerPeriod(o3.getProduct(), o3.getCustomer(), o3.getPeriod());
        if (forecastsByKey.containsKey(key)) {
            // extract original forecast record, modify it's quantity to reflect the addition
            //
            Forecast vForecastRecord = forecastsByKey.get(key);
            double vForecastQuantity = forecastsByKey.get(key).getQuantity();
            vForecastRecord.setQuantity(vForecastQuantity + o3.getQuantity());
            // now remove the duplicate record
            //
            logDuplicate(o3);
            duplicateForecasts.add(o3);
            nbCleaned++;
        }
        else {
          forecastsByKey.put(key, o3);
        }
    }
    for (Forecast o6:duplicateForecasts) {
        collector.getModelManager().deleteObjectAndReferences(o6);
    }

        
    // lanes in
    try {
        // Inbound lanes are keyed by supplier id and location id. An OptxRuntimeException ends
        // only this category, and the later categories still run.
        Map<TwoStrings, LaneIn >  laneInByKey = new HashMap<TwoStrings, LaneIn>();
        List<LaneIn> duplicateLaneIns = new ArrayList<LaneIn>();
    Iterator<LaneIn> laneIns = collector.getPpsLaneInCollection().iterator();
    LaneIn o5=null;
    while (laneIns.hasNext()) {
        o5 = laneIns.next();
          TwoStrings key = new TwoStrings(o5.getSupplier().getId(), o5.getLocation().getId());
          if (laneInByKey.containsKey(key)) {
            logDuplicate(o5);
            duplicateLaneIns.add(o5);
              nbCleaned++;
          }
          else {
            laneInByKey.put(key, o5);
          }
    }
        for (LaneIn o6:duplicateLaneIns) {
            collector.getModelManager().deleteObjectAndReferences(o6);
        }
    }
    catch (OptxRuntimeException e) {
        // lanes in are left as they are on this error
    }
    // lanes inner
    try {
          
        Map<TwoStrings, LaneInner >  laneInnerByKey = new HashMap<TwoStrings, LaneInner>();
        List<LaneInner> duplicateLaneInangs = new ArrayList<LaneInner>();
        Iterator<LaneInner> laneInners = collector.getPpsLaneInnerCollection().iterator();
        LaneInner o5a=null;
        while (laneInners.hasNext()) {
            o5a = laneInners.next();
            // Inner lanes are keyed by from and to location ids. Because TwoStrings compares the
            // fields in order, lanes A→B and B→A are kept as distinct.
            TwoStrings key = new TwoStrings(o5a.getFrom().getId(), o5a.getTo().getId());
            if (laneInnerByKey.containsKey(key)) {
                logDuplicate(o5a);
                duplicateLaneInangs.add(o5a);
                nbCleaned++;
            }
            else {
                laneInnerByKey.put(key, o5a);
            }
        }
        for (LaneInner o6a:duplicateLaneInangs) {
            collector.getModelManager().deleteObjectAndReferences(o6a);
        }
    }
    catch (OptxRuntimeException e) {
        // inner lanes are left as they are on this error
    }
    // lanes out
    try {
        Map<TwoStrings, LaneOut >  laneOutByKey = new HashMap<TwoStrings, LaneOut>();
        List<LaneOut> duplicateLaneOuts = new ArrayList<LaneOut>();
        Iterator<LaneOut> laneOuts = collector.getPpsLaneOutCollection().iterator();
        LaneOut o5b=null;
        while (laneOuts.hasNext()) {
            o5b = laneOuts.next();
            // Outbound lanes are keyed by location id and customer id.
            TwoStrings key = new TwoStrings(o5b.getLocation().getId(), o5b.getCustomer().getId());
            if (laneOutByKey.containsKey(key)) {
                logDuplicate(o5b);
                duplicateLaneOuts.add(o5b);
              nbCleaned++;
            }
            else {
              laneOutByKey.put(key, o5b);
            }
        }
        for (LaneOut o6b:duplicateLaneOuts) {
            collector.getModelManager().deleteObjectAndReferences(o6b);
        }
    }
    catch (OptxRuntimeException e) {
        // lanes out are left as they are on this error
    }
      // Recipes are deduplicated by id alone. This block has no try, so an OptxRuntimeException
      // here leaves the method.
      Map<String, Recipe>  recipeById = new HashMap<String, Recipe>();
      List<Recipe> duplicateRecipes = new ArrayList<Recipe>();
      Iterator<Recipe> recipes = collector.getPpsRecipeCollection().iterator();
      Recipe o7=null;
      while (recipes.hasNext()) {
          o7 = recipes.next();
        String key = o7.getId();
        if (recipeById.containsKey(key)) {
          logDuplicate(o7);
          duplicateRecipes.add(o7);
            nbCleaned++;
        }
        else {
          recipeById.put(key, o7);
        }
      }
    for (Recipe o8:duplicateRecipes) {
        collector.getModelManager().deleteObjectAndReferences(o8);
    }


     // Bills of materials are deduplicated by id in the same way as recipes.
     Map<String, BillOfMaterials>  billOfMaterialsById = new HashMap<String, BillOfMaterials>();
     List<BillOfMaterials> duplicateBillOfMaterials = new ArrayList<BillOfMaterials>();
     Iterator<BillOfMaterials> billOfMaterials = collector.getPpsBillOfMaterialsCollection().iterator();
     BillOfMaterials o9=null;
     while (billOfMaterials.hasNext()) {
        o9 = billOfMaterials.next();
       String key = o9.getId();
       if (billOfMaterialsById.containsKey(key)) {
         logDuplicate(o9);
         duplicateBillOfMaterials.add(o9);
           nbCleaned++;
       }
       else {
         billOfMaterialsById.put(key, o9);
       }
     }
    for (BillOfMaterials o10:duplicateBillOfMaterials) {
        collector.getModelManager().deleteObjectAndReferences(o10);
    }
    // Logs the same total that is returned, so callers of either updater path can see how many
    // objects were removed.
    logger.info("CleanDuplicateData removed " + nbCleaned +" objects.");
    return nbCleaned;
    
}
 
  /**
   * Relies on the object's toString for the message text.
   */
  static void logDuplicate(Object o) {
    logger.log(Level.INFO, "Deleting duplicate : "  + o);
  }
  
    /**
     * The key is hashed on the ids of its members, but equality uses the members' own equals.
     * Equal keys therefore need equal ids, and every member and id must be non-null.
     */
    static class ProductLocationDay {
        Product product;
        Location location;
        Day day;

        public ProductLocationDay(Product p, Location l, Day d) {
            this.product = p;
            this.location = l;
            this.day = d;
        }
        public int hashCode() {
            // A plain sum of the three id hashes. It does not depend on field order, so keys that
            // only swap ids share a hash bucket, and equals is what tells them apart.
            return product.getId().hashCode() + location.getId().hashCode() + day.getId().hashCode();
        }
        public boolean equals(Object o) {
            if (o instanceof ProductLocationDay) {
                ProductLocationDay ob = (ProductLocationDay)o;
                return ob.product.equals(product) && ob.location.equals(location) && ob.day.equals(day);
            }
            return false;
        }
    }  
    
    /**
     * The key for forecast merging. Its hashCode dereferences every member, so forecasts with a
     * null product, customer or period must already be gone, which the earlier pass ensures.
     */
    static class ProductCustomerPeriod {
        Product product;
        Customer customer;
        TimePeriod period;
        
        public ProductCustomerPeriod(Product p, Customer c, TimePeriod tp) {
            this.product = p;
            this.customer = c;
            this.period = tp;
        }
        public int hashCode() {
            // A sum of the id hashes. Two forecasts land in the same map entry only if equals also
            // matches all three members.
            return product.getId().hashCode() + customer.getId().hashCode() + period.getId().hashCode();
        }
        public boolean equals(Object o) {
            if (o instanceof ProductCustomerPeriod) {
                ProductCustomerPeriod ob = (ProductCustomerPeriod)o;
                return ob.product.equals(product) && ob.customer.equals(customer) && ob.period.equals(period);
            }
            return false;
        }
    }

    /**
     * A pair of strings used as the lane key. Both strings must be non-null, since hashCode and
     * equals dereference them.
     */
    static class TwoStrings {
        String s1;
        String s2;

        public TwoStrings(String s1, String s2) {
            this.s1 = s1;
            this.s2 = s2;
        }
        public int hashCode() {
            // The sum does not depend on order, so ("A","B") and ("B","A") share a hash but are
            // not equal, because equals compares s1 with s1 and s2 with s2.
            return s1.hashCode() + s2.hashCode();
        }
        public boolean equals(Object o) {
            if (o instanceof TwoStrings) {
                TwoStrings ob = (TwoStrings)o;
                return ob.s1.equals(s1) && ob.s2.equals(s2);
            }
            return false;
        }
    }

    
}
