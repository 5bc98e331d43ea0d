/*
 * Maps production-plan data into a Gantt chart. configureMapping builds two top-level resource
 * trees: customers grouped by display name or id, and production lines grouped under their
 * location. It then registers activities made from customer-demand and production plan rows.
 * Reservations link each row to a resource: a demand row to its customer, a production row to the
 * line of its recipe. The inner resource collectors are queried later, so they read the current
 * ModelUtils switches and collections each time they run.
 */
package com.ibm.optx.pps.view.gantt;

import com.ibm.optx.pps.dmn.Customer;
import com.ibm.optx.pps.dmn.Location;
import com.ibm.optx.pps.dmn.PlanCustomer;
import com.ibm.optx.pps.dmn.PlanProduction;
import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.pps.dmn.ProductionLine;
import com.ibm.optx.pps.utils.ModelUtils;
import com.ibm.optx.shared.utils.MessageHandler;

import ilog.odm.dom.IloDomModelManager;
import ilog.odm.studio.views.gantt.model.IloActivityCollector;
import ilog.odm.studio.views.gantt.model.IloGanttMappingModel;
import ilog.odm.studio.views.gantt.model.IloGanttMappingNode;
import ilog.odm.studio.views.gantt.model.IloReservationCollector;
import ilog.odm.studio.views.gantt.model.IloResourceCollector;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class PlanGanttModel extends IloGanttMappingModel<PpsCollector> {
	private static final String CUSTOMERS_STR = "customers";
	private static final String PRODUCTION_STR = "production";
	private static final Logger logger = Logger.getLogger(PlanGanttModel.class.getName());

	private static final long DAY = 1000*60*60*24;

	  /**
	   * The superclass mapping is set up first, and every group node is created before a collector
	   * is attached under it. Activity collectors are registered with a null parent, so they are
	   * not tied to one group. Reservations then join those activities to the resources produced
	   * by the group collectors.
	   */
	  @Override
	  public void configureMapping(IloDomModelManager<PpsCollector> modelMgr) throws Exception {
		super.configureMapping(modelMgr);
   		ModelUtils modelUtils = ModelUtils.getInstance();
		// create customer tree
	    Map<String,String> map = new HashMap<String,String>();  // to hold customer names
	    IloGanttMappingNode customersNode = addResourceGroup(
	        null, MessageHandler.getLocalizedText("customers", new Object [] {}),
	        null, null);
    	// add a node for each customer
	    for (Customer customer : modelMgr.getCollector().getPpsCustomerCollection()) {
			// The same name-or-id switch is applied in CustomerCollector.getObjects, so the group
			// label and the customer lookup always agree.
			String name = modelUtils.useCustomerName()? customer.getName(): customer.getId();
	      // Customers that share a display name get one group. Example: two customers named X with
	      // ids A and B create the single group X. Its collector later returns both A and B.
	      if (!map.containsKey(name)) {
	        map.put(name, name);
	        IloGanttMappingNode groupResource = addResourceGroup(customersNode, name, null, null);
	        // The collector holds only the name and looks up matching customers when it is
	        // queried.
	        addResourceCollector(groupResource, new CustomerCollector(name));
	      }
	    }
	    
		// create production tree
	    IloGanttMappingNode productionNode = addResourceGroup(
	        null, MessageHandler.getLocalizedText("production", new Object [] {}),
	        null, null);
	    for (Location location : modelMgr.getCollector().getPpsLocationCollection()) {
			String name = ModelUtils.getInstance().useLocationName()? location.getName(): location.getId();
	        // Location names are not de-duplicated, so each location gets its own group even when
	        // two locations share a name.
	        IloGanttMappingNode groupResource = addResourceGroup(productionNode, name, null, null);
	          addResourceCollector(groupResource, new ProductionLineCollector(location));
	    }
		

		// customer-demand activities
	    addActivityCollector(
	          null, 
		      new IloActivityCollector<PpsCollector, PlanCustomer>() {

		        // A fresh list is built on every call, so changes to the switch or to the
		        // collection show up the next time the chart queries it.
		        public List<PlanCustomer> getObjects(IloDomModelManager<PpsCollector> modelMgr,
		            Object parent) {
		          List<PlanCustomer> list = new ArrayList<PlanCustomer>();
		          ModelUtils modelUtils = ModelUtils.getInstance();
		          boolean isStatus = modelUtils.usePlanCustomerStatus();
		          for (PlanCustomer o: modelMgr.getCollector().getPpsPlanCustomerCollection()) {
		        	  // When the switch is on, only rows whose status is exactly "OPTIM" are kept;
		        	  // when it is off, every row passes.
		        	  if (isStatus && !o.getStatus().equals("OPTIM")) continue;
		        	  list.add(o);
		          }
		          return list;
		        }

		        protected String getActivityName(PlanCustomer order) {
		          // The bar label is the product id, not a name.
		          return order.getProduct().getId();
		        }

		        protected Date getActivityStartDate(PlanCustomer order) {
		          return order.getPeriod().getStart().getId();
		        }

		        protected Date getActivityEndDate(PlanCustomer order) {
		        	// Adds DAY (86,400,000 ms) so the bar covers the whole last period day.
		        	// Example: an end date at 00:00 on one day gives a bar end at 00:00 on the
		        	// next day.
		        	return new Date(order.getPeriod().getEnd().getId().getTime() + DAY);
		        }
	      });

		// production activities
	    addActivityCollector(
	          null, 
		      new IloActivityCollector<PpsCollector, PlanProduction>() {

		        public List<PlanProduction> getObjects(IloDomModelManager<PpsCollector> modelMgr,
		            Object parent) {
		          List<PlanProduction> list = new ArrayList<PlanProduction>();
		          ModelUtils modelUtils = ModelUtils.getInstance();
		          // Production rows are filtered by the plan-production status switch.
		          boolean isStatus = modelUtils.usePlanProductionStatus();
		          for (PlanProduction o: modelMgr.getCollector().getPpsPlanProductionCollection()) {
		        	  if (isStatus && !o.getStatus().equals("OPTIM")) continue;
		        	  list.add(o);
		          }
		          return list;
		        }

		        protected String getActivityName(PlanProduction plan) {
		          // As with demand bars, the label is the product id and the end date is pushed
		          // out by one DAY.
		          return plan.getProduct().getId();
		        }

		        protected Date getActivityStartDate(PlanProduction plan) {
		          return plan.getPeriod().getStart().getId();
		        }

		        protected Date getActivityEndDate(PlanProduction plan) {
		        	return new Date(plan.getPeriod().getEnd().getId().getTime() + DAY);
		        }
	      });
	        
	    // customer reservations
	    addReservationCollector(
	          new IloReservationCollector<PpsCollector, PlanCustomer>() {

	        	  public List<PlanCustomer> getObjects(IloDomModelManager<PpsCollector> modelMgr, Object parent) {
	        		  List<PlanCustomer> list = new ArrayList<PlanCustomer>();
	        		  // Reservations take the same plan rows as the activities, so each one
	        		  // points at a drawn activity.
	        		  boolean isStatus = ModelUtils.getInstance().usePlanCustomerStatus();
	        		  for (PlanCustomer o: modelMgr.getCollector().getPpsPlanCustomerCollection()) {
	        			  if (isStatus && !o.getStatus().equals("OPTIM")) continue;
	        			  list.add(o);
	        		  }
	        		  return list;
	        	  }

	        	  // Returns the plan row itself, which is the same object the matching activity
	        	  // collector emitted, so the reservation finds that activity.
	        	  protected Object getActivity(PlanCustomer order) {
	        		  return order;  // activity for this demand
	        	  }

	        	  protected Object getResource(PlanCustomer order) {
	        		  Customer cust = order.getCustomer();
	        		  // A row without a customer is only logged; null is still returned as its
	        		  // resource.
	        		  if (cust == null) logger.severe("Null customer for order " + order);
	        		  return cust;
	        	  }
	          });

	    // production reservations
	    addReservationCollector(
	          new IloReservationCollector<PpsCollector, PlanProduction>() {

	        	  // Uses the same production-status filter as the production activities, so each
	        	  // reservation matches a drawn bar.
	        	  public List<PlanProduction> getObjects(IloDomModelManager<PpsCollector> modelMgr, Object parent) {
	        		  List<PlanProduction> list = new ArrayList<PlanProduction>();
	        		  boolean isStatus = ModelUtils.getInstance().usePlanProductionStatus();
	        		  for (PlanProduction o: modelMgr.getCollector().getPpsPlanProductionCollection()) {
	        			  if (isStatus && !o.getStatus().equals("OPTIM")) continue;
	        			  list.add(o);
	        		  }
	        		  return list;
	        	  }

	        	  protected Object getActivity(PlanProduction plan) {
	        		  return plan;  // activity for this production plan
	        	  }

	        	  protected Object getResource(PlanProduction plan) {
	        		  // The line reached through the recipe must be one of the lines a
	        		  // ProductionLineCollector lists under some location; otherwise the
	        		  // reservation has no resource row.
	        		  return plan.getRecipe().getLine();
	        	  }
	          });

	
	  
  }
	/**
	 * Resource collector for one customer group, keyed by the display name given at construction.
	 */
	class CustomerCollector extends IloResourceCollector<PpsCollector, Customer> {
	    String name;
	    CustomerCollector(String name) {
	      this.name = name;
	    }
	    /**
	     * The id is always the customer id, even when the shown name is the customer name.
	     */
	    protected String getResourceId(Customer customer) {
	        return customer.getId();
	      }
		protected String getResourceName(Customer customer) {
			if (ModelUtils.getInstance().useCustomerName()) return customer.getName();
			return customer.getId();
	      }
	    /**
	     * Scans every customer on each call and keeps those whose current name-or-id equals the
	     * group's name. With several groups, each group runs its own full scan.
	     */
	    public List<Customer> getObjects(IloDomModelManager<PpsCollector> mgr, Object parent) {
	        List<Customer> result = new ArrayList<Customer>();
	        ModelUtils modelUtils = ModelUtils.getInstance();
	        for (Customer customer: mgr.getCollector().getPpsCustomerCollection())
	          if (name.equals(modelUtils.useCustomerName()? customer.getName():customer.getId()))
	            result.add(customer);
	        return result;
	      }
	  }
	  
	  /**
	   * Resource collector for the production lines of one location.
	   */
	  class ProductionLineCollector extends IloResourceCollector<PpsCollector, ProductionLine> {
	    Location location;
		ProductionLineCollector(Location location) {
	      this.location = location;
	    }
		protected String getResourceId(ProductionLine line) {
	        return line.getId();
	      }
		protected String getResourceName(ProductionLine line) {
			if (ModelUtils.getInstance().useProductionLineName()) return line.getName();
			return line.getId();
	      }
	    /**
	     * Ignores the manager and parent and copies the location's own lines into a new list.
	     */
	    public List<ProductionLine> getObjects(IloDomModelManager<PpsCollector> mgr, Object parent) {
	        List<ProductionLine> result = new ArrayList<ProductionLine>();
	        for (ProductionLine line: location.getLines())
	            result.add(line);
	        return result;
	      }
	  }



	
}
