/*
 * Draws a chart of one product's stock over time in the current scenario, with an area curve for
 * the stock level and clustered bars for consumption, production, planned availability, expired
 * stock and planned customer deliveries. The constructor reads which solution features and
 * concepts are selected and stores them in flags that decide which series are built.
 * initializeChartView loads localized series names into static fields, and both the series and
 * their colours are keyed by those names. A ChartModelViewClient reports committed model
 * transactions back to this chart, and those, or the chart becoming displayed, call the inherited
 * recomputePanelContents. createDataSourcesAndRenderers refreshes the product filters, then each
 * create*DataSet method maps the filter's current item back to a Product and gathers the matching
 * orders or plans.
 */
package com.ibm.optx.pps.view.chart.inventory;

import com.ibm.optx.client.chart.filter.DataFilter;
import com.ibm.optx.client.chart.util.ChartItem;
import com.ibm.optx.client.chart.view.TableDataChart;
import com.ibm.optx.pps.dmn.BillOfMaterialsItem;
import com.ibm.optx.pps.dmn.PlanCustomer;
import com.ibm.optx.pps.dmn.PlannedProductAvailability;
import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.pps.dmn.Product;
import com.ibm.optx.pps.dmn.ProductType;
import com.ibm.optx.pps.dmn.ProductionOrder;
import com.ibm.optx.pps.dmn.ProductionOrderDependency;
import com.ibm.optx.pps.dmn.config.Concept;
import com.ibm.optx.pps.dmn.config.Feature;
import com.ibm.optx.pps.dmn.config.Task;
import com.ibm.optx.pps.utils.ModelUtils;
import com.ibm.optx.pps.utils.XomUtils;
import com.ibm.optx.pps.view.chart.ChartModelViewClient;
import com.ibm.optx.shared.solution.config.SolutionModel;
import com.ibm.optx.shared.solution.global.SolutionContextProvider;
import com.ibm.optx.shared.solution.tasks.TaskContext;
import com.ibm.optx.shared.solution.tasks.TaskContextProvider;
import com.ibm.optx.shared.utils.MessageHandler;

import ilog.odm.datasvc.IloScenario;
import ilog.odm.dom.IloDomObject;
import ilog.odm.dom.transaction.IloDomModelChangeEvent;
import ilog.odm.dom.transaction.IloDomTransactionListener;
import ilog.odm.dom.ui.IloDomScenarioViewDescription;
import ilog.odm.studio.views.IloODMApplication;
import ilog.odm.viewconfig.IloCustomViewDescription;
import ilog.odm.viewconfig.IloViewDescription;
import ilog.views.chart.IlvChart;
import ilog.views.chart.IlvChartRenderer;
import ilog.views.chart.data.IlvDataSet;
import ilog.views.chart.data.IlvDataSource;
import ilog.views.chart.data.IlvDefaultDataSet;
import ilog.views.util.swing.IlvSwingUtil;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Table chart that listens to model transactions, so committed changes to the scenario can redraw
 * it while it is shown.
 */
public class ScheduleInventoryChart extends TableDataChart  implements IloDomTransactionListener {

	// ------------ Resources -----------------------------------

	private static String CONSUMPTION_PRODUCTION_DATASOURCE_NAME;
	/**
	 * Each _STR constant is a message-bundle key; the matching non-final static field holds its
	 * localized text and is null until initializeChartView has run.
	 */
	private static final String CONSUMPTION_PRODUCTION_DATASOURCE_NAME_STR = "view.chart.inventory.ConsumptionProduction"; //Demand and Production
	private static String INVENTORY_DATASOURCE_NAME;
	private static final String INVENTORY_DATASOURCE_NAME_STR = "view.chart.inventory.Inventory"; //Inventory

	private static String IN_DATASET_NAME;
	private static final String IN_DATASET_NAME_STR = "view.chart.inventory.ProductAvailability"; //Availability
	private static String PRODUCTION_DATASET_NAME;
	private static final String PRODUCTION_DATASET_NAME_STR = "view.chart.inventory.Production"; //Production
	private static String CONSUMPTION_DATASET_NAME;
	private static final String CONSUMPTION_DATASET_NAME_STR = "view.chart.inventory.Consumption"; //Consumption
	private static String CUSTOMER_DATASET_NAME;
	private static final String CUSTOMER_DATASET_NAME_STR = "view.chart.inventory.CustomerPlan"; //Customer delivery
	private static String LOST_DATASET_NAME;
	private static final String LOST_DATASET_NAME_STR = "view.chart.inventory.Lost"; //Lost inventory
	/**
	 * Filter names used with getFilter and compared against getFilterName in getFilters.
	 */
	private static final String PRODUCT_FILTER = "Product";
	private static final String PRODUCT_TYPE_FILTER = "ProductType";

	//Features
	private boolean usePlannedProductAvailability = false;
	/**
	 * These defaults are replaced in the constructor from the solution and task configuration,
	 * except showProduction, which stays true.
	 */
	private boolean useProductionOrderDependencies =true;
	private boolean usePlannedCustomerDelivery=false;
	private boolean manageShelfTime=false;

	private boolean showProduction=true;
	private boolean showInOut=true;
	private boolean showConsumption=true;

	private boolean filterByProductType=false;
	private boolean filterByProduct=true;

	/**
	 * Computed once when the class loads; it decides whether productAsString returns a product's
	 * name or its id.
	 */
	static final boolean useProductName = XomUtils.isSelectedProperty(Concept.Product.SINGLETON, Concept.Product.name);
	/**
	 * When true, each data set keeps only orders whose type string equals producerType or stepType
	 * (for output) or consumerType (for input).
	 */
	static final boolean useProductionOrderType = XomUtils.isSelectedProperty(Concept.ProductionOrder.SINGLETON, Concept.ProductionOrder.type);

	//Product Order Types
	private static String stepType = "0010_P";
	/**
	 * Both fields are static and are set again by each constructor from
	 * ModelUtils.getProductionOrderType, so every instance of this chart shares them.
	 */
	private static String producerType;
	private static String consumerType;

	private static final Logger logger = Logger.getLogger(ScheduleInventoryChart.class.getName());
	private static final Level logLevel = Level.WARNING;

	private static final String ALL = ModelUtils.getInstance().getStringAll();

	/**
	 * Created in the constructor only when an application with an edit factory is passed; it also
	 * receives this chart as its transaction listener.
	 */
	private ChartModelViewClient scenarioViewClient;


	// ------------ Methods -----------------------------------

	public ScheduleInventoryChart(IloViewDescription viewDescription, IloODMApplication application) {

		super(viewDescription, application, false);
		if ((application != null) && (application.getEditFactory() != null)) {
			IloCustomViewDescription customViewDescription = ( IloCustomViewDescription) viewDescription;

			// Passing this as the listener is what routes committed transactions to
			// transactionCommitted.
			if (scenarioViewClient == null) {
				this.scenarioViewClient = new ChartModelViewClient( createDescription(viewDescription, application), new IloDomTransactionListener[] { this });
			}
		}

		// The task context gives both the task-level feature selection (for showing consumption)
		// and the solution model (for dependencies and shelf time).
		TaskContext taskContext = TaskContextProvider.createTaskContext(this);
		Task.ProductionSchedulingInventoryChart<Task.ProductionSchedulingInventoryChart.Feature> task =
				taskContext.getTask(
						Task.ProductionSchedulingInventoryChart.class,
						Task.ProductionSchedulingInventoryChart.Feature.class
						);
		SolutionModel<Task<com.ibm.optx.pps.dmn.config.SolutionModel.Feature>, com.ibm.optx.pps.dmn.config.SolutionModel.Feature> solutionModel = (SolutionModel) taskContext.getSolutionModel();

		usePlannedProductAvailability=XomUtils.isSelectedConcept(com.ibm.optx.pps.dmn.PlannedProductAvailability.class);

		useProductionOrderDependencies=solutionModel.isSelected(com.ibm.optx.pps.dmn.config.Feature.UseProductionOrderDependencies.class);
		manageShelfTime=solutionModel.isSelected(com.ibm.optx.pps.dmn.config.Feature.ManageShelfTime.class);

		filterByProductType=XomUtils.isSelectedProperty(Concept.Product.SINGLETON,Concept.Product.type);
		// Product filtering is always switched on, so every data set needs a product to be picked
		// in the filter before it holds any points.
		filterByProduct=true;

		this.showConsumption=task.isSelected(Feature.ShowConsumptionInChart.class);
		usePlannedProductAvailability=XomUtils.isSelectedConcept(com.ibm.optx.pps.dmn.PlannedProductAvailability.class);
		usePlannedCustomerDelivery=XomUtils.isSelectedConcept(com.ibm.optx.pps.dmn.PlanCustomer.class);

		// The planned-availability bars are shown only when the PlannedProductAvailability concept
		// is selected.
		this.showInOut = usePlannedProductAvailability;

		ModelUtils modelUtils = ModelUtils.getInstance();
		producerType = modelUtils.getProductionOrderType();
		consumerType = modelUtils.getProductionOrderType();
	}

	/**
	 * Registers the message bundle before any lookup, then fills the static series names; data
	 * sets created before this runs would be named null, and getDatasetColor would not match them.
	 */
	public void initializeChartView() {
		super.initializeChartView();

		String bundleName = "com.ibm.optx.pps.view.chart.inventory.scheduleinventorychartmessages";
		MessageHandler.addMessageBundle(bundleName);
		ScheduleInventoryChart.CONSUMPTION_PRODUCTION_DATASOURCE_NAME  = MessageHandler.getLocalizedText(CONSUMPTION_PRODUCTION_DATASOURCE_NAME_STR);
		ScheduleInventoryChart.IN_DATASET_NAME  = MessageHandler.getLocalizedText(IN_DATASET_NAME_STR);
		ScheduleInventoryChart.INVENTORY_DATASOURCE_NAME  = MessageHandler.getLocalizedText(INVENTORY_DATASOURCE_NAME_STR);
		ScheduleInventoryChart.PRODUCTION_DATASET_NAME  = MessageHandler.getLocalizedText(PRODUCTION_DATASET_NAME_STR);
		ScheduleInventoryChart.CONSUMPTION_DATASET_NAME  = MessageHandler.getLocalizedText(CONSUMPTION_DATASET_NAME_STR);
		ScheduleInventoryChart.CUSTOMER_DATASET_NAME  = MessageHandler.getLocalizedText(CUSTOMER_DATASET_NAME_STR);
		ScheduleInventoryChart.LOST_DATASET_NAME  = MessageHandler.getLocalizedText(LOST_DATASET_NAME_STR);
	}

	private ChartModelViewClient getDomScenarioViewClient() {
		return scenarioViewClient;
	}

	/**
	 * Binds the view to the solution model id, with every entity type and scenario comparison
	 * turned on.
	 */
	private IloDomScenarioViewDescription<PpsCollector> createDescription(
			IloViewDescription vd, IloODMApplication odmapp) {

		IloDomScenarioViewDescription<PpsCollector> desc = new IloDomScenarioViewDescription<PpsCollector>(
				(IloCustomViewDescription) vd, odmapp, SolutionContextProvider.getSolutionModelId());
		desc.setEntities(getEntities());
		desc.enableComparison(true);

		return desc;
	}

	private static List<Class<? extends IloDomObject>> getEntities() {
		return IloDomScenarioViewDescription.ALL_ENTITIES;
	}

	/**
	 * Passes the scenario change on to the view client after the base chart has handled it.
	 */
	public void currentScenarioChanged() {
		super.currentScenarioChanged();
		scenarioViewClient.currentScenarioChanged();
	}


	/**
	 * Gives the new state to the view client first, then rebuilds the contents only when the chart
	 * is now shown, so a hidden chart does no work.
	 */
	public void setDisplayed(boolean isDisplayed) {
		super.setDisplayed(isDisplayed);
		scenarioViewClient.setDisplayed(isDisplayed);

		if (isDisplayed()) {
			recomputePanelContents();
		}
	}

	/**
	 * Recomputes the chart contents after a committed transaction, if the chart is displayed.
	 */
	@Override
	public void transactionCommitted(IloDomModelChangeEvent paramIloDomModelUiChangeEvent) {
		// A hidden chart skips the rebuild; setDisplayed rebuilds it once it is shown again.
		if (!isDisplayed())
			return;

		logger.log(logLevel,"Chart transaction committed");
		recomputePanelContents();
	}

	protected void resetChartContents(boolean updateFilters) {
		super.resetChartContents( updateFilters);
	}



	/**
	 * Chooses a colour by comparing the dataset name with the localized names. The stock series is
	 * named after its data source, so the inventory branch matches it. Expired stock and customer
	 * deliveries share the shipped-out colour, and any other name falls back to the base class.
	 */
	protected Color getDatasetColor(IloScenario scenario, IlvDataSet dataset) {
		ModelUtils modelUtils = ModelUtils.getInstance();

		if (dataset.getName().equals(INVENTORY_DATASOURCE_NAME)) {
			return modelUtils.getInventoryColor();
		} else if (dataset.getName().equals(PRODUCTION_DATASET_NAME)) {
			return modelUtils.getProductionColor();
		} else  if (dataset.getName().equals(CONSUMPTION_DATASET_NAME)) {
			return modelUtils.getConsumptionColor();
		} else  if (dataset.getName().equals(IN_DATASET_NAME)) {
			return modelUtils.getShippedInColor();
		} else  if (dataset.getName().equals(LOST_DATASET_NAME)) {
			return modelUtils.getShippedOutColor();
		} else  if (dataset.getName().equals(CUSTOMER_DATASET_NAME)) {
			return modelUtils.getShippedOutColor();
		}

		return super.getDatasetColor(scenario, dataset);
	}

	/**
	 * Builds every series for the current model, starting from the first calendar step of the
	 * earliest production order, and adds one area renderer for stock and one clustered bar
	 * renderer for the rest.
	 */
	protected void createDataSourcesAndRenderers(IloScenario scenario, final IlvChart chart) {
		// Renderers and data sources are Swing chart objects, so this must run on the event
		// dispatch thread; the check is only made when assertions are enabled.
		assert IlvSwingUtil.isDispatchThread() : "Not in UI thread";

		logger.log(logLevel,"Updating the chart");

		if (getDomScenarioViewClient().getCurrentModelManager() == null) {
			logger.log(logLevel,"Chart not updated - no model manager");
			return;
		}

		PpsCollector collector = (PpsCollector) getDomScenarioViewClient().getCurrentModelManager().getCollector();

		// Runs before the collector null check, so that a missing model clears the filter items
		// instead of leaving stale choices.
		updateProductFilter(collector);

		if (collector == null) {
			logger.log(logLevel,"Chart not updated - no model");
			emptyPanelContents();
			return;
		}

		java.util.Date start = null;
		java.util.Date end = null;

		//find the earliest production order start
		for (ProductionOrder act : collector.getPpsProductionOrderCollection()) {
			// Keeps the earliest start. An exception from one order is logged and skipped so that
			// it does not stop the scan.
			try {

				java.util.Date date = act.getStart();
				if  (start != null && !date.before(start)) {
					continue;
				}
				start = date ;
			} catch(Exception e) {
				logger.log(Level.SEVERE, e.toString(), e);
			}
		}

		// With no production orders there is no start date, so the chart is left untouched.
		if (start == null) {
			return;
			//nothing to draw
		}
		//keep only the date w/o hours
		start = new java.util.Date((start.getTime() / ModelUtils.DAY) * ModelUtils.DAY);
		// start is rounded down to a whole multiple of ModelUtils.DAY in epoch milliseconds, and
		// end is 15 DAY units later; with DAY as 86,400,000 ms, a start 1.5 days after the epoch
		// becomes exactly 1 day. Every dataset gets (end - start) / DAY = 15 as its createDataset
		// size.
		end = new java.util.Date(start.getTime() + ModelUtils.DAY * 15);	//15 days chart

		// The stock curve has its own data source and an area renderer, separate from the bar
		// series.
		IlvDataSource datasource = createDatasource(INVENTORY_DATASOURCE_NAME);
		IlvDataSet dataset = createStockDataSet(INVENTORY_DATASOURCE_NAME, collector, start, end);

		datasource.addDataSet(dataset);
		IlvChartRenderer renderer = createChartRenderer("area", "area", null);

		renderer.setDataSource(datasource);
		chart.addRenderer(renderer);

		IlvDataSource demandProductionDatasource = createDatasource(CONSUMPTION_PRODUCTION_DATASOURCE_NAME);

		// A single clustered bar renderer is shared by all bar series. Each enabled branch adds
		// its dataset to the same data source and sets it on the renderer again, so the source is
		// attached whichever flags are on.
		IlvChartRenderer clusteredBarRenderer = createChartRenderer("bar", "bar", "clustered:30");

		if (showConsumption) {
			dataset = createConsumptionDataSet(CONSUMPTION_DATASET_NAME, collector, start, end);
			demandProductionDatasource.addDataSet(dataset);
			clusteredBarRenderer.setDataSource(demandProductionDatasource);
		}


		if (showProduction){
			dataset = createProductionDataSet(PRODUCTION_DATASET_NAME, collector, start, end);
			demandProductionDatasource.addDataSet(dataset);
			clusteredBarRenderer.setDataSource(demandProductionDatasource);
		}

		if (showInOut){
			dataset = createInDataSet(IN_DATASET_NAME, collector, start, end);
			demandProductionDatasource.addDataSet(dataset);
			clusteredBarRenderer.setDataSource(demandProductionDatasource);
		}

		// Expired stock is only charted when shelf time is managed by the solution.
		if (manageShelfTime){
			dataset = createLostDataSet(LOST_DATASET_NAME, collector, start, end);
			demandProductionDatasource.addDataSet(dataset);
			clusteredBarRenderer.setDataSource(demandProductionDatasource);
		}

		if (usePlannedCustomerDelivery){
			dataset = createCustomerDataSet(CUSTOMER_DATASET_NAME, collector, start, end);
			demandProductionDatasource.addDataSet(dataset);
			clusteredBarRenderer.setDataSource(demandProductionDatasource);
		}

		chart.addRenderer(clusteredBarRenderer);
	}

	/**
	 * Drops the product type filter, the product filter, or both from the base list when that kind
	 * of filtering is off. Each loop breaks right after removing an item, so the iterator is never
	 * advanced after the collection has changed.
	 */
	protected Collection<DataFilter> getFilters() {
		Collection<DataFilter> dataFilters = super.getFilters();

		if (!filterByProductType) {
			for (Iterator<DataFilter> iterator = dataFilters.iterator(); iterator.hasNext();) {
				DataFilter item = iterator.next();
				if (item.getFilterName().equals(PRODUCT_TYPE_FILTER)) {
					dataFilters.remove(item);
					break;
				}
			}
		}

		if (!filterByProduct) {
			for (Iterator<DataFilter> iterator = dataFilters.iterator(); iterator.hasNext();) {
				DataFilter item = iterator.next();
				if (item.getFilterName().equals(PRODUCT_FILTER)) {
					dataFilters.remove(item);
					break;
				}
			}
		}
		return dataFilters;
	}

	/**
	 * Refills the filter choices from the collector. The type filter gets every product type id,
	 * and the product filter gets the keys of the products whose type loosely matches the type
	 * chosen before the refill. With a null collector, both filters are emptied.
	 */
	private void updateProductFilter(PpsCollector collector) {

		ChartItem selectedType = null;
		if (filterByProductType) {
			DataFilter typeFilter = getFilter(PRODUCT_TYPE_FILTER);
			// Read before setItems replaces the type choices, so the previous choice still narrows
			// the product list below.
			selectedType = typeFilter.getCurrentFilterItem();

			if (collector == null) {
				typeFilter.removeAllItems(false);
			} else {
				List<String> matches = new ArrayList<String>();

				for (ProductType type : collector.getPpsProductTypeCollection()) {
					matches.add(type.getId());
				}
				typeFilter.setItems(matches.toArray(new String[matches.size()]), null, false);
			}
		}
		if (filterByProduct) {
			DataFilter productFilter = getFilter(PRODUCT_FILTER);
			if (collector == null) {
				productFilter.removeAllItems(false);
			} else {
				List<String> matches = new ArrayList<String>();

				for (Product prod : collector.getPpsProductCollection()) {
					// With no type chosen, every product is listed.
					if (selectedType != null && !selectedType.matchesLoosely(prod.getType().getId())) {
						continue;
					}

					matches.add(productAsString(prod));
				}
				// Products are offered in alphabetical order of their name or id key.
				Collections.sort(matches);
				List<String> choices = new ArrayList<String>();
				choices.addAll(matches);
				productFilter.setItems(matches.toArray(new String[matches.size()]), null, false);
			}
		}
	}

	/**
	 * Builds the stock curve for the selected product as a running total that starts at zero.
	 * Every production, consumption, expiry, availability and customer-delivery event adds two
	 * points at its date: the total before and the total after, giving vertical steps. For
	 * example, producing 100 at t1 and consuming 30 at t2 gives the points (t1,0), (t1,100),
	 * (t2,100), (t2,70). The total is not clipped, so it can drop below zero.
	 */
	private IlvDataSet createStockDataSet(String name, PpsCollector collector,
			java.util.Date start, java.util.Date end){



		IlvDefaultDataSet dataset = createDataset(name, (int)((end.getTime() - start.getTime()) / ModelUtils.DAY), true);
		ModelUtils modelUtils = ModelUtils.getInstance();
		assignDatasetColor(getODMApplication().getCurrentScenario(), dataset, null);

		//check if a Product is selected
		ChartItem product = null;

		if (filterByProduct) {
			product = getFilter(PRODUCT_FILTER).getCurrentFilterItem();

		}
		// No product chosen in the filter means an empty series.
		if (product==null) return dataset;

		//now check if product matches an item that is recognized by the filter
		//we need this to resume the product from the filter
		Product sfprod=null;

		// Maps the filter item back to a Product through the same key used to fill the filter; the
		// first product that loosely matches is used.
		for (Iterator iterator = collector.getPpsProductCollection().iterator(); iterator.hasNext();) {
			Product item = (Product) iterator.next();

			if (product.matchesLoosely(productAsString(item))) {
				//we found the product
				sfprod = item;
				break;
			}
		}



		if (sfprod==null) return dataset;

		//if we are here we got the product

		List<StockEvent> events = new ArrayList<StockEvent>();

		//easy part first - register all production:
		for (ProductionOrder order : collector.getPpsProductionOrderCollection()) {
			// Only producer or step orders count as production when order types are used.
			if (useProductionOrderType) {
				if ((order.getType() == null) || ( (!order.getType().equals(producerType)) && (!order.getType().equals(stepType)))) continue;//only care about producer, recipe step or pps only job types
			}
			// An order counts as production when it makes the product as its main output, or when
			// ModelUtils reports a positive produced quantity of it as a by-product.
			if (order.getProduct()!=null && order.getProduct().equals(sfprod)) {
				//quite simple when we are the final product
				events.add(new StockEvent(modelUtils.getProductionDate(order),  modelUtils.getProducedQuantity(order, order.getProduct()), 0,0,0,0));
			} else {
				//you actually can have another product that has sub-product also making this product! So, cannot assume that being the main product will be our only production event!
				double qty = modelUtils.getProducedQuantity(order, sfprod);//here when our product is a sub-product
				if (qty>0) events.add(new StockEvent(modelUtils.getProductionDate(order),  qty, 0,0,0,0));
			} 	
		}

		//now consumption

		for (ProductionOrder order : collector.getPpsProductionOrderCollection()) {
			// Only consumer orders count as consumption when order types are used.
			if (useProductionOrderType) {
				if ((order.getType() == null) || (!order.getType().equals(consumerType))) continue;//only care about consumer job type
			}
			// The consumed quantity depends on whether production order dependencies are used;
			// orders that consume none of it add no event.
			double qty = modelUtils.getConsumedQuantity(order, sfprod, useProductionOrderDependencies);
			if (qty>0) events.add(new StockEvent(modelUtils.getProductionDate(order),  0,qty,0,0,0));
		}

		//expiry of unused production
		if (manageShelfTime) {
			// Shelf time is in hours and is turned into milliseconds by multiplying by 3.6E06. For
			// example, 48 hours gives 172,800,000 ms after the production date, which is when the
			// unused quantity leaves stock.
			double shelfLife = sfprod.getShelfTime().toDouble();
			if (shelfLife>0) {
				for (ProductionOrder order : collector.getPpsProductionOrderCollection()) {
					// As in the production and consumption loops, when order types are used, expiry
					// events are only made for orders of producer or step type.
					if (useProductionOrderType && ((order.getType() == null) || (!order.getType().equals(producerType) && !order.getType().equals(stepType)))) continue;//only care about producer job type
					if (order.getProduct()==null) continue;
					if (order.getProduct().equals(sfprod)) {
						double qty = modelUtils.getUnusedProduction(order, sfprod);
						//shelf life is in hours
						events.add(new StockEvent(new java.util.Date((long)(modelUtils.getProductionDate(order).getTime() + shelfLife * 3.6E06)),  0, 0, qty, 0, 0));
					}
				}
			}
		}
		//register all availability:
		if (usePlannedProductAvailability) {
			// Planned availability adds to stock at its production date.
			for (PlannedProductAvailability ppa : collector.getPpsPlannedProductAvailabilityCollection()) {
				if (!ppa.getProduct().equals(sfprod)) {
					continue;
				}
				events.add(new StockEvent(modelUtils.getProductionDate(ppa),0, 0, 0, ppa.getQuantity(), 0));
			}
		}
		//Customer Delivery plan
		if (usePlannedCustomerDelivery) {
			// Customer deliveries leave stock one DAY after the end of their period, and the
			// forecast and order quantities are counted together.
			for (PlanCustomer ppa : collector.getPpsPlanCustomerCollection()) {
				if (!ppa.getProduct().equals(sfprod)) {
					continue;
				}
				events.add(new StockEvent(new java.util.Date(ppa.getPeriod().getEnd().getId().getTime() + ModelUtils.DAY),0, 0, 0, 0 , ppa.getForecastQuantityDelivered()+ ppa.getOrderQuantityDelivered()));
			}
		}

		// The running total needs the events in date order. The sort is stable, so events on the
		// same date keep the order in which they were added above.
		sortEvents(events);

		double qty = 0;
		for (StockEvent event : events) {
			dataset.addData(event.date.getTime(), qty);
			// Only positive amounts are applied, so a zero or negative field in an event never
			// changes the total.
			if (event.production>0) {
				qty += event.production;
				logger.fine("Produces " + event.production);
			}
			if (event.consumption>0) {
				qty -= event.consumption;
				logger.fine("Consumes " + event.consumption);
			}
			if (event.lost>0) {
				qty -= event.lost;
				logger.fine("Lost " + event.lost);
			}
			if (event.availability>0) {
				qty += event.availability;
				logger.fine("Availability " + event.availability);

			}
			if (event.customer>0)  {
				qty -= event.customer;
				logger.fine("Customer delivery(plan) " + event.customer);
			}


			logger.fine("--> " + qty);


			// This second point at the same x value draws the vertical step to the new total.
			dataset.addData(event.date.getTime(), qty);
		}
		return dataset;
	}

	/**
	 * Builds one bar per order that makes the selected product, placed at the order's production
	 * date with its full order quantity. An order counts either through its main product or
	 * through a positive bill-of-materials item for the product.
	 */
	private IlvDataSet createProductionDataSet(String name, PpsCollector collector,
			java.util.Date start, java.util.Date end){



		IlvDefaultDataSet dataset = createDataset(name, (int) ((end.getTime() - start.getTime()) / ModelUtils.DAY), true);
		assignDatasetColor(getODMApplication().getCurrentScenario(), dataset, null);
		ModelUtils modelUtils = ModelUtils.getInstance();

		//check if a Product is selected
		ChartItem product = filterByProduct ? getFilter(PRODUCT_FILTER).getCurrentFilterItem() : null;
		if (product==null) return dataset;

		//now check if product matches an item that is recognized by the filter
		//we need this to resume the product from the filter
		Product sfprod=null;
		for (Iterator iterator = collector.getPpsProductCollection().iterator(); iterator.hasNext();) {
			Product item = (Product) iterator.next();
			if (product.matchesLoosely(productAsString(item))) {
				//we found the product
				sfprod = item;
				break;
			}
		}
		if (sfprod==null) return dataset;

		//if we are here we got the product
		List<ProductionOrder> producers = new ArrayList<ProductionOrder>();

		for (ProductionOrder order : collector.getPpsProductionOrderCollection()) {
			if (useProductionOrderType) {
				if (order.getType() == null || (!order.getType().equals(producerType) && !order.getType().equals(stepType))) continue;//only care about producer job type
			}
			if (order.getProduct()!=null && order.getProduct().equals(sfprod)) {
				//easy when we are the final product
				producers.add(order);
			} else if (order.getRecipe() != null && order.getRecipe().getBillOfMaterials() != null) {
				//or maybe a subproduct?
				for (BillOfMaterialsItem item : order.getRecipe().getBillOfMaterials().getItems()) { 
					// A positive bill-of-materials quantity marks an output of the recipe;
					// createConsumptionDataSet uses negative quantities to mark inputs.
					if (item.getQuantity()>0&& item.getProduct().equals(sfprod)) {
						producers.add(order);
						break;
					}
				}
			}
		}

		ModelUtils.sortEnd(producers);

		// Takes orders from the head of the sorted list, so points are added in the order the sort
		// produced.
		while (!producers.isEmpty()) {
			ProductionOrder order = producers.get(0);
			producers.remove(0);

			dataset.addData( modelUtils.getProductionDate(order).getTime(), order.getQuantity());
		}
		return dataset;
	}

	/**
	 * Builds one bar per planned availability of the selected product, placed at its production
	 * date with its planned quantity.
	 */
	private IlvDataSet createInDataSet(String name, PpsCollector collector,
			java.util.Date start, java.util.Date end){



		IlvDefaultDataSet dataset = createDataset(name, (int) ((end.getTime() - start.getTime()) / ModelUtils.DAY), true);
		assignDatasetColor(getODMApplication().getCurrentScenario(), dataset, null);
		ModelUtils modelUtils = ModelUtils.getInstance();

		//check if a Product is selected
		ChartItem product = filterByProduct ? getFilter(PRODUCT_FILTER).getCurrentFilterItem() : null;
		if (product==null) return dataset;

		//now check if product matches an item that is recognized by the filter
		//we need this to resume the product from the filter
		Product sfprod=null;
		for (Product prod : collector.getPpsProductCollection()) {
			if (product.matchesLoosely(productAsString(prod))) {
				sfprod=prod;
				break;
			}
		}
		if (sfprod==null) return dataset;

		List<PlannedProductAvailability> producers = new ArrayList<PlannedProductAvailability>();

		for (PlannedProductAvailability ppa : collector.getPpsPlannedProductAvailabilityCollection()) {
			//easy when we are the final product
			if (ppa.getProduct()!=null && ppa.getProduct().equals(sfprod)) {
				producers.add(ppa);
			}
		}
		ModelUtils.sortPlannedProductAvailabilityStart(producers);

		while (!producers.isEmpty()) {
			PlannedProductAvailability order = producers.get(0);
			producers.remove(0);
			double qty = order.getQuantity();
			dataset.addData( modelUtils.getProductionDate(order).getTime(), qty);
		}
		return dataset;
	}

	/**
	 * Pairs a date with a quantity.
	 */
	class Lost {
		java.util.Date date;
		double  qty;
		Lost(java.util.Date date, double  qty){
			this.date=date;
			this.qty=qty;
		}
		java.util.Date getDate() {
			return date;
		}
		double getQuantity() {
			return qty;
		}
	}

	/**
	 * Builds bars for the part of each production order of the selected product that no dependency
	 * uses, placed at the time it expires. The series stays empty when the product has no positive
	 * shelf time or when production order dependencies are off, since the unused part comes from
	 * those dependencies.
	 */
	private IlvDataSet createLostDataSet(String name, PpsCollector collector,java.util.Date start, java.util.Date end){

		ModelUtils modelUtils = ModelUtils.getInstance();

		IlvDefaultDataSet dataset = createDataset(name, (int) ((end.getTime() - start.getTime()) / ModelUtils.DAY), true);
		assignDatasetColor(getODMApplication().getCurrentScenario(), dataset, null);

		//check if a Product is selected

		ChartItem product = filterByProduct ? getFilter(PRODUCT_FILTER).getCurrentFilterItem() : null;
		if (product==null) return dataset;

		//now check if product matches an item that is recognized by the filter
		//we need this to resume the product from the filter
		Product sfprod=null;
		for (Product prod : collector.getPpsProductCollection()) {
			if (product.matchesLoosely(productAsString(prod))) {
				sfprod=prod;
				break;
			}
		}
		if (sfprod==null) return dataset;

		//if we are here we got the product -now we need to find production orders
		double shelfLife = sfprod.getShelfTime().toDouble();
		if (shelfLife <= 0 || !useProductionOrderDependencies) return dataset;

		//easy part first - find all production orders
		List<ProductionOrder> producers = new ArrayList<ProductionOrder>();
		for (ProductionOrder order : collector.getPpsProductionOrderCollection()) {
			if (useProductionOrderType) {
				if ((order.getType() == null) || (!order.getType().equals(producerType) && !order.getType().equals(stepType))) continue;//only care about producer job type
			}
			// Only orders whose main product is the selected one are counted; by-product output is
			// not included here.
			if (order.getProduct()==null) continue;
			if (order.getProduct().equals(sfprod)) {
				//easy when we are the final product
				producers.add(order);
			}
		}
		ModelUtils.sortEnd(producers);

		while (!producers.isEmpty()) {
			ProductionOrder order = producers.get(0);
			producers.remove(0);

			//now calculate the quantity not used yet
			double qty = order.getQuantity();
			// The unused part is the order quantity minus every outgoing dependency quantity. For
			// example, an order of 100 with dependencies of 60 and 30 leaves 10 to expire at its
			// production date plus the shelf life.
			for(com.ibm.optx.pps.dmn.ProductionOrderDependency pegging : order.getDependenciesFrom()) {
				qty -= pegging.getQuantity();
			}
			// Fully used orders (or over-used ones, below zero) give no bar.
			if (qty <= 0) continue;
			//ok we found our quantity not yet used in everything below - it will expire at some point in the future (shelf life is in hours).
			dataset.addData( modelUtils.getProductionDate(order).getTime() + shelfLife * 3.6E06, qty);
		}
		
		return dataset;
	}

	/**
	 * Builds one bar per customer plan of the selected product, using forecast plus order
	 * delivered quantities and placed one DAY after its period end, the same date the stock curve
	 * uses.
	 */
	private IlvDataSet createCustomerDataSet(String name, PpsCollector collector,
			java.util.Date start, java.util.Date end){



		IlvDefaultDataSet dataset = createDataset(name, (int) ((end.getTime() - start.getTime()) / ModelUtils.DAY), true);
		assignDatasetColor(getODMApplication().getCurrentScenario(), dataset, null);


		//check if a Product is selected
		ChartItem product = filterByProduct ? getFilter(PRODUCT_FILTER).getCurrentFilterItem() : null;
		if (product==null) return dataset;

		//now check if product matches an item that is recognized by the filter
		//we need this to resume the product from the filter
		Product sfprod=null;
		for (Product prod : collector.getPpsProductCollection()) {
			if (product.matchesLoosely(productAsString(prod))) {
				sfprod=prod;
				break;
			}
		}
		if (sfprod==null) return dataset;

		List<PlanCustomer> producers = new ArrayList<PlanCustomer>();

		for (PlanCustomer ppa : collector.getPpsPlanCustomerCollection()) {
			//easy when we are the final product
			if (ppa.getProduct().equals(sfprod)) {
				producers.add(ppa);
			}
		}
		ModelUtils.sortPlanCustomerEnd(producers);

		while (!producers.isEmpty()) {
			PlanCustomer order = producers.get(0);
			producers.remove(0);
			double qty = order.getForecastQuantityDelivered() + order.getOrderQuantityDelivered();
			// Plans that deliver nothing give no bar.
			if (qty <= 0) continue;
			dataset.addData( order.getPeriod().getEnd().getId().getTime() + ModelUtils.DAY, qty);
		}
		return dataset;
	}

	/**
	 * Builds one bar per order whose recipe has the selected product as an input, placed at the
	 * consumption date with the quantity from ModelUtils.getConsumedQuantity.
	 */
	private IlvDataSet createConsumptionDataSet(String name, PpsCollector collector,java.util.Date start, java.util.Date end){

		ModelUtils modelUtils = ModelUtils.getInstance();

		IlvDefaultDataSet dataset = createDataset(name, (int) ((end.getTime() - start.getTime()) / ModelUtils.DAY), true);
		assignDatasetColor(getODMApplication().getCurrentScenario(), dataset, null);

		ChartItem product = filterByProduct ? getFilter(PRODUCT_FILTER).getCurrentFilterItem() : null;
		if (product==null) return dataset;

		//now check if product matches an item that is recognized by the filter
		//we need this to resume the product from the filter
		Product sfprod=null;
		for (Product prod : collector.getPpsProductCollection()) {
			if (product.matchesLoosely(productAsString(prod))) {
				sfprod=prod;
				break;
			}
		}
		if (sfprod==null) return dataset;

		List<ProductionOrder> consumers = new ArrayList<ProductionOrder>();

		for (ProductionOrder order : collector.getPpsProductionOrderCollection()) {

			if (useProductionOrderType) {
				if (order.getType() == null || (!order.getType().equals(consumerType))) continue;//only care about consumers

			}
			// Orders without a recipe or bill of materials cannot consume the product and are
			// skipped.
			if (order.getRecipe() == null || order.getRecipe().getBillOfMaterials() == null) continue;
			for (BillOfMaterialsItem item : order.getRecipe().getBillOfMaterials().getItems()) {
				// A negative quantity marks a recipe input; the break keeps an order from being
				// listed twice when several items match.
				if (item.getQuantity()<0 && item.getProduct().equals(sfprod)) {
					consumers.add(order);
					break;
				}
			}
		}

		ModelUtils.sortStart(consumers);

		while (!consumers.isEmpty()) {
			ProductionOrder order = consumers.get(0);
			consumers.remove(0);

			dataset.addData( modelUtils.getConsumptionDate(order).getTime(), modelUtils.getConsumedQuantity(order, sfprod, useProductionOrderDependencies));
		}
		return dataset;
	}

	/**
	 * One dated stock movement; each event built in createStockDataSet sets exactly one of the
	 * five amounts and leaves the others at zero.
	 */
	class StockEvent {
		java.util.Date date;
		double production, consumption, lost, availability, customer;
		StockEvent(java.util.Date date, double production, double consumption, double lost, double availability, double customer){
			this.date = date;
			this.production = production;
			this.consumption = consumption;
			this.lost = lost;
			this.availability = availability;
			this.customer = customer;
		}
	}

	/**
	 * Sorts the events in place by date, earliest first.
	 */
	public static void sortEvents(List<? extends StockEvent> events) {
		Comparator<StockEvent> comparator = new StockEventComparator();
		Collections.sort(events, comparator);
	}

	static class StockEventComparator implements Comparator<StockEvent> {

		/**
		 * Returns only the sign of the time difference. Casting the long difference to int could
		 * overflow and give the wrong sign, for example for dates more than about 24.8 days apart.
		 */
		@Override
		public int compare(StockEvent event1, StockEvent event2) {
			// Return 1 if event1 is after event2, -1 if event1 is before event2
			// and 0 if both events are on the same date.
			long diff = event1.date.getTime() - event2.date.getTime();
			if (diff > 0)
				return 1;
			else if (diff < 0)
				return -1;
			else
				return 0;
		}
	}

	/**
	 * The product key that both fills the product filter and finds a product again from the
	 * filter's choice, so the two always use the same form.
	 */
	String productAsString(Product p) {
		if (useProductName) {
			return p.getName();
		}
		return p.getId();
	}

}
