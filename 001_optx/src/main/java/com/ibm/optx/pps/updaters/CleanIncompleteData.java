/*
 * Removes imported domain objects whose required references or values are missing from a scenario,
 * as one step that updates the scenario. updateScenario builds a model manager, registers the
 * entity classes from getEntities, connects it to the scenario and keeps its collector in a field.
 * It then runs cleanIncompleteData inside a DOM transaction and always tries to disconnect
 * afterwards. The cleaning checks each entity type in a fixed order: it first gathers the matches,
 * then deletes each one with its references, and returns how many objects it matched.
 */
package com.ibm.optx.pps.updaters;

import com.ibm.optx.pps.dmn.BillOfMaterials;
import com.ibm.optx.pps.dmn.BillOfMaterialsItem;
import com.ibm.optx.pps.dmn.Customer;
import com.ibm.optx.pps.dmn.CustomerOrder;
import com.ibm.optx.pps.dmn.CustomerOrderLine;
import com.ibm.optx.pps.dmn.Forecast;
import com.ibm.optx.pps.dmn.LaneIn;
import com.ibm.optx.pps.dmn.LaneInner;
import com.ibm.optx.pps.dmn.LaneOut;
import com.ibm.optx.pps.dmn.Location;
import com.ibm.optx.pps.dmn.PlanInventory;
import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.pps.dmn.Product;
import com.ibm.optx.pps.dmn.ProductGroup;
import com.ibm.optx.pps.dmn.ProductLocationProperties;
import com.ibm.optx.pps.dmn.ProductType;
import com.ibm.optx.pps.dmn.ProductionLine;
import com.ibm.optx.pps.dmn.ProductionOrder;
import com.ibm.optx.pps.dmn.Recipe;
import com.ibm.optx.pps.dmn.SetupForProductTypes;
import com.ibm.optx.pps.dmn.Supplier;
import com.ibm.optx.pps.dmn.TimePeriod;
import com.ibm.optx.pps.dmn.config.Concept;
import com.ibm.optx.pps.utils.XomUtils;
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
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Update the DD to remove objects imported with incomplete data
 */
public class CleanIncompleteData implements IloScenarioUpdater {

	private final static Logger logger = Logger.getLogger(CleanIncompleteData.class.getName());

	/**
	 * Set in updateScenario just before the transaction runs; the anonymous transaction reads it
	 * from here, so it must be assigned before execute is called.
	 */
	PpsCollector collector;

	/**
	 * Constructor.
	 *
	 * @param initArgs the init args
	 */
	public CleanIncompleteData(Properties initArgs) {
		// The init properties are accepted to match the updater's construction signature but are
		// not read.
		super();
	}

	/**
	 * Returns list of entity classes
	 */
	@SuppressWarnings("unchecked")
	static List<Class<? extends IloDomObject>> getEntities() {
		// The list is built fresh on each call, and the optional classes below are added only when
		// their concept or property is selected. cleanIncompleteData uses the same selection
		// tests, so the registered entities match what it checks.
		List<Class<? extends IloDomObject>> list = new ArrayList<Class<? extends IloDomObject>>();

		list.add(TimePeriod.class);
		list.add(Customer.class);
		list.add(CustomerOrder.class);
		list.add(ProductionOrder.class);
		list.add(CustomerOrderLine.class);

		list.add(Product.class);
		if (XomUtils.isSelectedProperty(Concept.Product.SINGLETON, Concept.Product.group))
			list.add(ProductGroup.class);
		if (XomUtils.isSelectedProperty(Concept.Product.SINGLETON, Concept.Product.type))
			list.add(ProductType.class);
		list.add(ProductionLine.class);
		list.add(Location.class);
		list.add(Supplier.class);
		list.add(LaneIn.class);
		list.add(LaneInner.class);
		list.add(LaneOut.class);
		list.add(SetupForProductTypes.class);
		list.add(Forecast.class);
		list.add(Recipe.class);
		list.add(PlanInventory.class);
		list.add(BillOfMaterials.class);
		list.add(BillOfMaterialsItem.class);
		// The same isSelectedConcept test guards the ProductLocationProperties pass at the end of
		// cleanIncompleteData.
		if (XomUtils.isSelectedConcept(ProductLocationProperties.class))
			list.add(ProductLocationProperties.class);

		return list;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * ilog.odm.datasvc.IloScenarioUpdater#updateScenario(ilog.odm.datasvc
	 * .IloScenario, ilog.odm.datasvc.IloTemplateInstance,
	 * ilog.odm.datasvc.IloDataServiceContext)
	 */
	public void updateScenario(final IloScenario scenario, IloTemplateInstance template, IloDataServiceContext ctxt)
			throws Exception {
		final IloDataService svc = ctxt.getService(IloDataService.class);
		// Without a data service the scenario is left untouched and no model manager is created.
		if (svc == null) {
			return;
		}

		IloDomEditModelManager<IloDomCollector> acc = null;
		try {
			// acc stays null if creation throws, which the finally block checks before it
			// disconnects.
			acc = IloDomEditModelManagerFactory.createModelManager(SolutionContextProvider.getSolutionModelId());

			// Entities must be registered and synchronized before connect, so the collector
			// exposes a collection for each class listed by getEntities.
			acc.getEntities().addAll(getEntities());
			acc.synchronize(acc.getEntities());
			acc.connect(scenario);

			final IloScenario escenario = scenario;
			
			// The cast relies on the model id producing a PpsCollector; a different collector type
			// would throw ClassCastException here, before any cleaning starts.
			collector = (PpsCollector) acc.getCollector();

			IloDomTransaction transaction = new IloDomTransaction() {
				@Override
				public void run() {
					PpsCollector collector = CleanIncompleteData.this.collector;

					cleanIncompleteData(collector);

				}
			};
			// Every deletion made by cleanIncompleteData runs inside this single transaction, and
			// any exception it throws propagates to the caller after the finally block.
			acc.execute(transaction);
		} finally {
			// An error while disconnecting is logged rather than thrown, so it cannot replace an
			// exception already raised by the transaction.
			try {
				if (acc != null && acc.isConnected()) {
					acc.disconnect();
				}
			} catch (Exception e) {
				logger.log(Level.SEVERE, e.toString(), e);
			}
		}

	}

	/**
	 * Remove objects with incomplete data
	 *
	 * @param collector the collector
	 * @return number of objects removed
	 */
	public static int cleanIncompleteData(PpsCollector collector) {
		// Number of objects removed
		int nbCleaned = 0;

		// Each pass first collects matches into a separate list and deletes afterwards, so the
		// collection being iterated is not changed while the loop walks it. The count goes up once
		// per matched object, before deletion.
		List<TimePeriod> toBeDeleted = new ArrayList<TimePeriod>();
		for (TimePeriod o : collector.getPpsTimePeriodCollection()) {
			if (o.getId() == null) {
				logIncomplete(o);
				toBeDeleted.add(o);
				nbCleaned++;
			}
		}
		for (TimePeriod o : toBeDeleted) {
			collector.getModelManager().deleteObjectAndReferences(o);
		}

		List<Customer> toBeDeleted1 = new ArrayList<Customer>();
		// The shipFrom check applies only when that property is selected; otherwise no customer is
		// removed here.
		boolean useShipFrom = XomUtils.isSelectedProperty(Concept.Customer.SINGLETON, Concept.Customer.shipFrom);
		for (Customer o : collector.getPpsCustomerCollection()) {
			if (useShipFrom && o.getShipFrom() == null) {
				logIncomplete(o);
				toBeDeleted1.add(o);
				nbCleaned++;
			}
		}
		for (Customer o : toBeDeleted1) {
			collector.getModelManager().deleteObjectAndReferences(o);
		}

		List<Product> toBeDeleted2 = new ArrayList<Product>();
		// Like getEntities, this ties the group check to the group property being selected, so
		// products lacking a group survive when groups are not in use.
		boolean useGroup = XomUtils.isSelectedProperty(Concept.Product.SINGLETON, Concept.Product.group);
		for (Product o : collector.getPpsProductCollection()) {
			if (useGroup && o.getGroup() == null) {
				logIncomplete(o);
				toBeDeleted2.add(o);
				nbCleaned++;
			}
		}
		for (Product o : toBeDeleted2) {
			collector.getModelManager().deleteObjectAndReferences(o);
		}

		List<Location> toBeDeleted3 = new ArrayList<Location>();
		for (Location o : collector.getPpsLocationCollection()) {
			if (o.getId() == null) {
				logIncomplete(o);
				toBeDeleted3.add(o);
				nbCleaned++;
			}
		}
		for (Location o : toBeDeleted3) {
			collector.getModelManager().deleteObjectAndReferences(o);
		}

		// An OptxRuntimeException ends only this block, and cleaning goes on with the next entity
		// type. The same pattern wraps the three lane passes below.
		try {
			List<Supplier> toBeDeleted4 = new ArrayList<Supplier>();
			for (Supplier o : collector.getPpsSupplierCollection()) {
				if (o.getId() == null) {
					logIncomplete(o);
					toBeDeleted4.add(o);
					nbCleaned++;
				}
			}
			for (Supplier o : toBeDeleted4) {
				collector.getModelManager().deleteObjectAndReferences(o);
			}
		} catch (OptxRuntimeException ignoreIfNotDefined) {
		}

		List<CustomerOrder> toBeDeleted4 = new ArrayList<CustomerOrder>();
		for (CustomerOrder o : collector.getPpsCustomerOrderCollection()) {
			if (o.getCustomer() == null) {
				logIncomplete(o);
				toBeDeleted4.add(o);
				nbCleaned++;
			}
		}
		for (CustomerOrder o : toBeDeleted4) {
			collector.getModelManager().deleteObjectAndReferences(o);
		}

		List<CustomerOrderLine> toBeDeleted5 = new ArrayList<CustomerOrderLine>();
		for (CustomerOrderLine o : collector.getPpsCustomerOrderLineCollection()) {
			// A line is dropped if either its order or its product is missing. Customer orders
			// removed in the previous pass are handled before this check runs.
			if (o.getOrder() == null || o.getProduct() == null) {
				logIncomplete(o);
				toBeDeleted5.add(o);
				nbCleaned++;
			}
		}
		for (CustomerOrderLine o : toBeDeleted5) {
			collector.getModelManager().deleteObjectAndReferences(o);
		}

		try {
			List<LaneIn> toBeDeleted6 = new ArrayList<LaneIn>();
			for (LaneIn o : collector.getPpsLaneInCollection()) {
				// A lane is incomplete if an end is missing or its variable cost reaches the
				// threshold. For example, a cost of 1.0E8 is removed, while 5.0E7 with both ends
				// set is kept.
				if (o.getSupplier() == null || o.getLocation() == null || o.getVariableCost() >= 9.9999999E07) {
					logIncomplete(o);
					toBeDeleted6.add(o);
					nbCleaned++;
				}
			}
			for (LaneIn o : toBeDeleted6) {
				collector.getModelManager().deleteObjectAndReferences(o);
			}
		} catch (OptxRuntimeException ignoreIfNotDefined) {
		}

		try {
			List<LaneInner> toBeDeleted6 = new ArrayList<LaneInner>();
			for (LaneInner o : collector.getPpsLaneInnerCollection()) {
				if (o.getFrom() == null || o.getTo() == null || o.getVariableCost() >= 9.9999999E07) {
					logIncomplete(o);
					toBeDeleted6.add(o);
					nbCleaned++;
				}
			}
			for (LaneInner o : toBeDeleted6) {
				collector.getModelManager().deleteObjectAndReferences(o);
			}
		} catch (OptxRuntimeException ignoreIfNotDefined) {
		}

		try {
			List<LaneOut> toBeDeleted6 = new ArrayList<LaneOut>();
			for (LaneOut o : collector.getPpsLaneOutCollection()) {
				if (o.getCustomer() == null || o.getLocation() == null || o.getVariableCost() >= 9.9999999E07) {
					logIncomplete(o);
					toBeDeleted6.add(o);
					nbCleaned++;
				}
			}
			for (LaneOut o : toBeDeleted6) {
				collector.getModelManager().deleteObjectAndReferences(o);
			}
		} catch (OptxRuntimeException ignoreIfNotDefined) {
		}

		List<Forecast> toBeDeleted6 = new ArrayList<Forecast>();
		for (Forecast o : collector.getPpsForecastCollection()) {
			// A forecast needs all three of product, customer and period; a null in any one of
			// them deletes it.
			if (o.getProduct() == null || o.getCustomer() == null || o.getPeriod() == null) {
				logIncomplete(o);
				toBeDeleted6.add(o);
				nbCleaned++;
			}
		}
		for (Forecast o : toBeDeleted6) {
			collector.getModelManager().deleteObjectAndReferences(o);
		}

		List<BillOfMaterials> toBeDeleted7 = new ArrayList<BillOfMaterials>();
		for (BillOfMaterials o : collector.getPpsBillOfMaterialsCollection()) {
			if (o.getId() == null) {
				logIncomplete(o);
				toBeDeleted7.add(o);
				nbCleaned++;
			}
		}
		for (BillOfMaterials o : toBeDeleted7) {
			collector.getModelManager().deleteObjectAndReferences(o);
		}

		List<BillOfMaterialsItem> toBeDeleted8 = new ArrayList<BillOfMaterialsItem>();
		for (BillOfMaterialsItem o : collector.getPpsBillOfMaterialsItemCollection()) {
			if (o.getBillOfMaterials() == null || o.getProduct() == null) {
				logIncomplete(o);
				toBeDeleted8.add(o);
				nbCleaned++;
			}
		}
		for (BillOfMaterialsItem o : toBeDeleted8) {
			collector.getModelManager().deleteObjectAndReferences(o);
		}

		boolean useRecipeSteps = XomUtils.isSelectedProperty(Concept.Recipe.SINGLETON, Concept.Recipe.steps);
		List<Recipe> toBeDeleted9 = new ArrayList<Recipe>();
		for (Recipe o : collector.getPpsRecipeCollection()) {
			// The unitsPerSecond test applies whatever the steps setting is. For example, a recipe
			// with unitsPerSecond 0 is always removed. With steps selected, a recipe with
			// unitsPerSecond 2, no line and an empty steps list is also removed, while the same
			// recipe with a line set is kept.
			if ((useRecipeSteps && o.getLine() == null && (o.getSteps() == null || o.getSteps().isEmpty()))
					|| o.getUnitsPerSecond() == 0) {
				logIncomplete(o);
				toBeDeleted9.add(o);
				nbCleaned++;
			}
		}
		for (Recipe o : toBeDeleted9) {
			collector.getModelManager().deleteObjectAndReferences(o);
		}

		List<PlanInventory> toBeDeleted10 = new ArrayList<PlanInventory>();
		for (PlanInventory o : collector.getPpsPlanInventoryCollection()) {
			if (o.getProduct() == null || o.getLocation() == null) {
				logIncomplete(o);
				toBeDeleted10.add(o);
				nbCleaned++;
			}
		}
		for (PlanInventory o : toBeDeleted10) {
			collector.getModelManager().deleteObjectAndReferences(o);
		}

		// Skipped entirely when the concept is not selected, matching its conditional registration
		// in getEntities.
		if (XomUtils.isSelectedConcept(ProductLocationProperties.class)) {
			List<ProductLocationProperties> toBeDeleted11 = new ArrayList<ProductLocationProperties>();
			for (ProductLocationProperties o : collector.getPpsProductLocationPropertiesCollection()) {
				if (o.getProduct() == null || o.getLocation() == null) {
					logIncomplete(o);
					toBeDeleted11.add(o);
					nbCleaned++;
				}
			}
			for (ProductLocationProperties o : toBeDeleted11) {
				collector.getModelManager().deleteObjectAndReferences(o);
			}
		}

		// The logged and returned total counts matched objects only, not any references deleted
		// along with them.
		logger.info("CleanIncompleteData removed " + nbCleaned + " objects.");
		return nbCleaned;
	}

	/**
	 * Log incomplete object
	 *
	 * @param o the o
	 */
	static void logIncomplete(Object o) {
		// Relies on the object's toString to identify which item was removed.
		logger.log(Level.INFO, "Deleting incomplete: " + o);
	}

}
