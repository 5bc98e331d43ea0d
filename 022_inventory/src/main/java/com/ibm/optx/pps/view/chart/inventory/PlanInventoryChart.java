/*
 * Builds a Swing chart of planned inventory for the current scenario. It draws an area series of
 * end inventory, optional polylines for target, minimum and maximum inventory, and one clustered
 * bar group for production, consumption, shipped in/out and flows. The constructor turns selected
 * task features and model concepts into display and filter flags and registers the chart as a
 * transaction listener, so scenario changes, display toggles and committed transactions all lead
 * to recomputePanelContents. createDataSourcesAndRenderers refreshes the filter choices, reads the
 * current selections and passes them to one dataset builder per series. Each builder either sums
 * values per time period or feeds events into a ValuedEventList grouped by the chosen time bucket,
 * widening the shared start/end date range as it adds points.
 */
package com.ibm.optx.pps.view.chart.inventory;

import com.ibm.optx.client.chart.filter.DataFilter;
import com.ibm.optx.client.chart.util.ChartItem;
import com.ibm.optx.client.chart.view.TableDataChart;
import com.ibm.optx.pps.dmn.BillOfMaterials;
import com.ibm.optx.pps.dmn.BillOfMaterialsItem;
import com.ibm.optx.pps.dmn.Day;
import com.ibm.optx.pps.dmn.Location;
import com.ibm.optx.pps.dmn.Month;
import com.ibm.optx.pps.dmn.PlanFlowIn;
import com.ibm.optx.pps.dmn.PlanFlowInner;
import com.ibm.optx.pps.dmn.PlanFlowOut;
import com.ibm.optx.pps.dmn.PlanInventory;
import com.ibm.optx.pps.dmn.PlanProduction;
import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.pps.dmn.Product;
import com.ibm.optx.pps.dmn.ProductGroup;
import com.ibm.optx.pps.dmn.ProductType;
import com.ibm.optx.pps.dmn.ProductionLine;
import com.ibm.optx.pps.dmn.Recipe;
import com.ibm.optx.pps.dmn.TimePeriod;
import com.ibm.optx.pps.dmn.config.Concept;
import com.ibm.optx.pps.dmn.config.Feature;
import com.ibm.optx.pps.dmn.config.Task;
import com.ibm.optx.pps.utils.ModelUtils;
import com.ibm.optx.pps.utils.XomUtils;
import com.ibm.optx.pps.view.chart.ChartModelViewClient;
import com.ibm.optx.pps.view.chart.inventory.events.PlanConsumptionEvent;
import com.ibm.optx.pps.view.chart.inventory.events.PlanFlowInEvent;
import com.ibm.optx.pps.view.chart.inventory.events.PlanFlowInnerEvent;
import com.ibm.optx.pps.view.chart.inventory.events.PlanFlowOutEvent;
import com.ibm.optx.pps.view.chart.inventory.events.PlanInventoryEndEvent;
import com.ibm.optx.pps.view.chart.inventory.events.PlanInventoryInEvent;
import com.ibm.optx.pps.view.chart.inventory.events.PlanInventoryMaxEvent;
import com.ibm.optx.pps.view.chart.inventory.events.PlanInventoryMinEvent;
import com.ibm.optx.pps.view.chart.inventory.events.PlanInventoryOutEvent;
import com.ibm.optx.pps.view.chart.inventory.events.PlanInventoryTargetEvent;
import com.ibm.optx.pps.view.chart.inventory.events.PlanProductionEvent;
import com.ibm.optx.shared.scheduling.TimeBucket;
import com.ibm.optx.shared.scheduling.ValuedEventList;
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
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Relies on TableDataChart for the helpers it calls (getFilter, createDataset,
 * createChartRenderer, assignDatasetColor, createDatasource) and implements
 * IloDomTransactionListener so the ChartModelViewClient built in the constructor can hand
 * committed model changes to transactionCommitted. initializeChartView must run before any dataset
 * is built, because it fills the static localized names that datasets are named with and that
 * getDatasetColor matches against.
 */
public class PlanInventoryChart
         extends TableDataChart
         implements IloDomTransactionListener
{
    /**
     * Display and filter flags. When the constructor builds the view client, createDescription
     * overwrites every flag in this block except usePlanStatus. Otherwise the defaults written
     * here stay in force. The flags are read on every rebuild, so they decide which renderers are
     * added, which filters survive getFilters and which filters updateFilters fills.
     */
    private boolean showProduction = true;
    private boolean showInventoryInOut = true;
    private boolean showFlows = false;
    private boolean showTarget = true;
    private boolean showMin = true;
    private boolean showMax = true;
    private boolean showConsumption = true;
    /**
     * When false, getFilters drops the Bucket filter, no Month entities are requested, and
     * createDataSourcesAndRenderers finds no bucket filter, so every series falls back to the
     * per-time-period plot.
     */
    private boolean drillDownByMonth = false;
    /**
     * Each filterBy flag does three things together: it keeps the matching DataFilter in
     * getFilters, it lets updateFilters fill that filter's items, and it lets
     * createDataSourcesAndRenderers read the filter's current selection. With the flag off, the
     * selection is always treated as null, meaning no restriction.
     */
    private boolean filterByLocation = false;
    private boolean filterByProductType = false;
    private boolean filterByProductGroup = false;
    private boolean filterByProduct = false;
    /**
     * Never reassigned in this class. When true, createEndInventoryDataSet first plots inventories
     * whose status equals ModelUtils.FROZEN_STATUS, then limits its main pass to status "OPTIM".
     */
    private boolean usePlanStatus = false;
    /**
     * Set from whether the PlanFlowIn and PlanFlowInner concepts are selected. createFlowInDataSet
     * reads each kind of flow only when its flag is true. The flow-out builder does not consult
     * these flags.
     */
    private boolean usePlanFlowIn = false;
    private boolean usePlanFlowInner = false;
    private boolean usePlanFlowOut = false;

    /**
     * Each non-final name field is filled from the message key in its _STR partner by
     * initializeChartView. The fields are static, so all instances share one set of localized
     * names, and they stay null until the first initialization. Datasets are created with these
     * names, and getDatasetColor compares dataset names against them to choose a color.
     */
    private static String END_INVENTORY_DATASET_NAME;
    private static final String END_INVENTORY_DATASET_NAME_STR = "view.chart.inventory.EndInventory";
    private static String BAR_DATASOURCE_NAME;
    private static final String BAR_DATASOURCE_NAME_STR = "view.chart.inventory.InventoryChanges";
    private static String IN_INVENTORY_DATASET_NAME;
    private static final String IN_INVENTORY_DATASET_NAME_STR = "view.chart.inventory.InInventory";
    private static String OUT_INVENTORY_DATASET_NAME;
    private static final String OUT_INVENTORY_DATASET_NAME_STR = "view.chart.inventory.OutInventory";
    private static String PRODUCTION_DATASET_NAME;
    private static final String PRODUCTION_DATASET_NAME_STR = "view.chart.inventory.Production";
    private static String CONSUMPTION_DATASET_NAME;
    private static final String CONSUMPTION_DATASET_NAME_STR = "view.chart.inventory.Consumption";
    private static String FLOW_IN_DATASET_NAME;
    private static final String FLOW_IN_DATASET_NAME_STR = "view.chart.inventory.FlowIn";
    private static String FLOW_OUT_DATASET_NAME;
    private static final String FLOW_OUT_DATASET_NAME_STR = "view.chart.inventory.FlowOut";
    private static String TARGET_INVENTORY_DATASET_NAME;
    private static final String TARGET_INVENTORY_DATASET_NAME_STR = "view.chart.inventory.TargetInventory";
    private static String MIN_INVENTORY_DATASET_NAME;
    private static final String MIN_INVENTORY_DATASET_NAME_STR = "view.chart.inventory.MinInventory";
    private static String MAX_INVENTORY_DATASET_NAME;
    private static final String MAX_INVENTORY_DATASET_NAME_STR = "view.chart.inventory.MaxInventory";

    /**
     * ALL is the first entry of every filter list and means no restriction. The localized bucket
     * labels are compared with the Bucket filter's current item to pick a TimeBucket.
     * updateFilters offers only PERIOD and MONTH, but WEEK and DAY are still recognized when the
     * selection is read.
     */
    private static String ALL;
    private static String PERIOD;
    private static String PERIOD_STR = "view.chart.inventory.Period";
    private static String MONTH;
    private static String MONTH_STR = "view.chart.inventory.Month";
    private static String WEEK;
    private static String WEEK_STR = "view.chart.inventory.Week";
    private static String DAY;
    private static String DAY_STR = "view.chart.inventory.Day";

    /**
     * Filter names used with getFilter and in getFilters. They must equal the names under which
     * the superclass registers its DataFilter objects, or the lookups return nothing and the
     * removal loops never match.
     */
    private static final String BUCKET_FILTER = "Bucket";
    private static final String LOCATION_FILTER = "Location";
    private static final String PRODUCT_FILTER = "Product";
    private static final String PRODUCT_TYPE_FILTER = "ProductType";
    private static final String PRODUCT_GROUP_FILTER = "ProductGroup";

    /**
     * Line width applied to the target, minimum and maximum polyline datasets so they stand out
     * against the end-inventory area.
     */
    private static final float MIN_MAX_LINE_WIDTH = 4;

    /**
     * Every log call in this class uses logLevel, which is WARNING. Under the default
     * java.util.logging configuration these messages are therefore printed, one per added bucketed
     * point in several builders.
     */
    private static final Logger logger = Logger.getLogger(PlanInventoryChart.class.getName());
    private static final Level logLevel = Level.WARNING;

    /**
     * Bridge to the scenario model. It supplies the current model manager whose collector holds
     * all plan data, and it forwards transaction commits to this chart. It is created only in the
     * constructor.
     */
    private ChartModelViewClient scenarioViewClient;

    /**
     * Earliest and latest dates among the points added during the latest rebuild. Both are reset
     * to null at the start of createDataSourcesAndRenderers and widened by updateStartEnd.
     */
    private Date start = null;
    private Date end = null;

    /**
     * Shared helper that supplies series colors, period start/mid/end dates, the display string of
     * a product and the choice between location names and ids.
     */
    private ModelUtils modelUtils = ModelUtils.getInstance();

    /**
     * Passes false to the superclass. The view client is built only when an application with an
     * edit factory is supplied, and this chart is its only transaction listener. createDescription
     * sets the display flags as a side effect while the client is built. currentScenarioChanged,
     * setDisplayed and createDataSourcesAndRenderers use the client without a null check, so they
     * expect it to have been created here.
     */
    public PlanInventoryChart(IloViewDescription viewDescription, IloODMApplication odmApp)
    {
        super(viewDescription, odmApp, false);
        if (odmApp != null && odmApp.getEditFactory() != null) {
            IloCustomViewDescription customViewDescription = (IloCustomViewDescription) viewDescription;
            if (this.scenarioViewClient == null) {
                this.scenarioViewClient =
                         new ChartModelViewClient(
                                 createDescription(viewDescription, odmApp),
                                 new IloDomTransactionListener[] { this });
            }
        }
    }

    @Override
    public void initializeChartView()
    {
        // The superclass is initialized first. The message bundle is then registered before any
        // getLocalizedText call, so the keys below resolve against this chart's messages.
        super.initializeChartView();
        MessageHandler.addMessageBundle("com.ibm.optx.pps.view.chart.inventory.planinventorychartmessages");

        // These assignments overwrite static fields shared by every instance. Whichever chart
        // initializes last sets the names, and with a single locale they all hold the same text.
        END_INVENTORY_DATASET_NAME = MessageHandler.getLocalizedText(END_INVENTORY_DATASET_NAME_STR);
        BAR_DATASOURCE_NAME = MessageHandler.getLocalizedText(BAR_DATASOURCE_NAME_STR);
        IN_INVENTORY_DATASET_NAME = MessageHandler.getLocalizedText(IN_INVENTORY_DATASET_NAME_STR);
        OUT_INVENTORY_DATASET_NAME = MessageHandler.getLocalizedText(OUT_INVENTORY_DATASET_NAME_STR);
        PRODUCTION_DATASET_NAME = MessageHandler.getLocalizedText(PRODUCTION_DATASET_NAME_STR);
        CONSUMPTION_DATASET_NAME = MessageHandler.getLocalizedText(CONSUMPTION_DATASET_NAME_STR);
        FLOW_IN_DATASET_NAME = MessageHandler.getLocalizedText(FLOW_IN_DATASET_NAME_STR);
        FLOW_OUT_DATASET_NAME = MessageHandler.getLocalizedText(FLOW_OUT_DATASET_NAME_STR);
        TARGET_INVENTORY_DATASET_NAME = MessageHandler.getLocalizedText(TARGET_INVENTORY_DATASET_NAME_STR);
        MIN_INVENTORY_DATASET_NAME = MessageHandler.getLocalizedText(MIN_INVENTORY_DATASET_NAME_STR);
        MAX_INVENTORY_DATASET_NAME = MessageHandler.getLocalizedText(MAX_INVENTORY_DATASET_NAME_STR);

        // ALL is taken from ModelUtils rather than from this chart's bundle, so the "all" entry
        // reads the same as the value ModelUtils supplies to other code.
        ALL = ModelUtils.getInstance().getStringAll();
        PERIOD = MessageHandler.getLocalizedText(PERIOD_STR);
        MONTH = MessageHandler.getLocalizedText(MONTH_STR);
        WEEK = MessageHandler.getLocalizedText(WEEK_STR);
        DAY = MessageHandler.getLocalizedText(DAY_STR);
    }

    private ChartModelViewClient getDomScenarioViewClient()
    {
        return this.scenarioViewClient;
    }

    /**
     * Creates the scenario view description of this chart.
     *
     * This method reads the selected task features and model properties into
     * the display and filter flags of the chart and sets the entities required
     * by the view, as returned by the static method getEntities.
     *
     * @param description
     *           The view description of the chart.
     * @param application
     *           The main application object
     * @return An instance of IloDomScenarioViewDescription.
     */
    private IloDomScenarioViewDescription<PpsCollector> createDescription(
             IloViewDescription description,
             IloODMApplication application)
    {
        IloDomScenarioViewDescription<PpsCollector> desc =
                new IloDomScenarioViewDescription<PpsCollector>(
                        (IloCustomViewDescription) description,
                        application,
                        SolutionContextProvider.getSolutionModelId());
        // The task context resolves this chart's task together with its feature enum.
        // task.isSelected then reports, feature class by feature class, whether a chart option is
        // switched on.
        TaskContext tctx = TaskContextProvider.createTaskContext(this);
        Task.PlanInventoryChart<Task.PlanInventoryChart.Feature> task =
                tctx.getTask(Task.PlanInventoryChart.class, Task.PlanInventoryChart.Feature.class);
        tctx.getSolutionModel();
        // Feature Selection
        this.showProduction = task.isSelected(Feature.ShowProductionInChart.class);
        // showInventoryInOut and showFlows are both read from the ShowFlowsInChart feature, so the
        // shipped in/out bars and the flow bars are switched on and off together.
        this.showInventoryInOut = task.isSelected(Feature.ShowFlowsInChart.class);
        this.showTarget = task.isSelected(Feature.ShowTargetInventory.class);
        // The min and max lines depend on whether the min/max days-of-inventory properties are
        // selected in the model, not on a chart feature. They therefore appear whenever those
        // properties exist in the configuration.
        this.showMin = XomUtils.isSelectedProperty(
                        Concept.ProductLocationProperties.SINGLETON,
                        Concept.ProductLocationProperties.minDaysOfInventory);
        this.showMax = XomUtils.isSelectedProperty(
                        Concept.ProductLocationProperties.SINGLETON,
                        Concept.ProductLocationProperties.maxDaysOfInventory);
        this.showFlows = task.isSelected(Feature.ShowFlowsInChart.class);
        this.showConsumption = task.isSelected(Feature.ShowConsumptionInChart.class);
        this.drillDownByMonth = task.isSelected(Feature.AllowAggregationPerMonth.class);
        // Filter flags follow the model configuration: a location filter only when the Location
        // concept is selected, and type or group filters only when Product has those properties.
        // The product filter is always on.
        this.filterByLocation = XomUtils.isSelectedConcept(Location.class);
        this.filterByProductType =
                XomUtils.isSelectedProperty(Concept.Product.SINGLETON, Concept.Product.type);
        this.filterByProductGroup =
                XomUtils.isSelectedProperty(Concept.Product.SINGLETON, Concept.Product.group);
        this.filterByProduct = true;
        // Record which flow concepts exist. createFlowInDataSet uses these flags so it never walks
        // a flow kind the model does not define.
        this.usePlanFlowIn = XomUtils.isSelectedConcept(PlanFlowIn.class);
        this.usePlanFlowInner = XomUtils.isSelectedConcept(PlanFlowInner.class);
        this.usePlanFlowOut = XomUtils.isSelectedConcept(PlanFlowOut.class);
        // The entity list is derived from the same flags, so the classes each dataset builder
        // walks are requested from the scenario. showMin and showMax are not passed; the min and
        // max builders read PlanInventory, which getEntities always includes.
        desc.setEntities(getEntities(this.showProduction,
                                     this.showTarget,
                                     this.showFlows,
                                     this.showConsumption,
                                     this.drillDownByMonth,
                                     this.filterByLocation,
                                     this.filterByProductType,
                                     this.filterByProductGroup));
        // Turns on scenario comparison for this view description before it is handed to the
        // ChartModelViewClient.
        desc.enableComparison(true);
        return desc;
    }

    /**
     * Retrieves the list of entity classes required by the view. The list
     * varies depending on the selected options.
     *
     * @param showProduction
     *           Indicates if production-related entities should be included in
     *           the list.
     * @param showTarget
     *           Not used.
     * @param showFlows
     *           Indicates if flow entities should be included in the list.
     * @param showConsumption
     *           Indicates if consumption entities should be included in the
     *           list.
     * @param drillDownByMonth
     *           Indicates if entities for drill-down by month should be included
     *           in the list.
     * @param filterByLocation
     *           Indicates if location filtering entities should be included in
     *           the list.
     * @param filterByProductType
     *           Indicates if product type filtering entities should be included
     *           in the list.
     * @param filterByProductGroup
     *           Indicates if product group filtering entities should be included
     *           in the list.
     * @return A list of entity classes based on the selected options.
     */
    private static List<Class<? extends IloDomObject>> getEntities(
             boolean showProduction,
             boolean showTarget,
             boolean showFlows,
             boolean showConsumption,
             boolean drillDownByMonth,
             boolean filterByLocation,
             boolean filterByProductType,
             boolean filterByProductGroup)
    {
        List<Class<? extends IloDomObject>> list = new ArrayList<Class<? extends IloDomObject>>();
        // PlanInventory is always required, because the end-inventory, target, min, max and
        // shipped in/out datasets all read it.
        list.addAll(XomUtils.getConcreteClasses(PlanInventory.class));
        if (showProduction) {
            list.addAll(XomUtils.getConcreteClasses(PlanProduction.class));
        }
        if (showFlows) {
            // All three flow classes are requested whenever flows are shown, regardless of which
            // flow concepts the usePlanFlow flags say are selected.
            list.addAll(XomUtils.getConcreteClasses(PlanFlowIn.class));
            list.addAll(XomUtils.getConcreteClasses(PlanFlowInner.class));
            list.addAll(XomUtils.getConcreteClasses(PlanFlowOut.class));
        }
        if (showConsumption) {
            // Consumption is derived by walking plan production recipes to their bill of materials
            // and its items, so all three classes are needed for createConsumptionDataSet.
            list.addAll(XomUtils.getConcreteClasses(Recipe.class));
            list.addAll(XomUtils.getConcreteClasses(BillOfMaterials.class));
            list.addAll(XomUtils.getConcreteClasses(BillOfMaterialsItem.class));
        }
        // Time periods drive the per-period plot in every builder, and Day is always loaded
        // alongside them.
        list.addAll(XomUtils.getConcreteClasses(TimePeriod.class));
        if (drillDownByMonth) {
            list.addAll(XomUtils.getConcreteClasses(Month.class));
        }
        list.addAll(XomUtils.getConcreteClasses(Day.class));
        // Product is always loaded, because every filter predicate and the product filter list
        // read the product's group, type and display string.
        list.addAll(XomUtils.getConcreteClasses(Product.class));
        if (filterByProductType) {
            list.addAll(XomUtils.getConcreteClasses(ProductType.class));
        }
        if (filterByProductGroup) {
            list.addAll(XomUtils.getConcreteClasses(ProductGroup.class));
        }
        if (filterByLocation) {
            // Production lines are loaded with locations because the production and consumption
            // builders reach a location through the plan's line.
            list.addAll(XomUtils.getConcreteClasses(Location.class));
            list.addAll(XomUtils.getConcreteClasses(ProductionLine.class));
        }
        list.addAll(XomUtils.getConcreteClasses(TimePeriod.class));
        return list;
    }

    @Override
    public void currentScenarioChanged()
    {
        // The superclass and the view client are updated first so that the client points at the
        // new scenario's model manager before a rebuild reads it. A hidden chart skips the
        // rebuild; setDisplayed rebuilds when it is shown again.
        super.currentScenarioChanged();
        this.scenarioViewClient.currentScenarioChanged();
        if (!isDisplayed())
            return;
        logger.log(logLevel, "Scenario Changed");
        recomputePanelContents();
    }

    @Override
    public void setDisplayed(boolean f)
    {
        // The display state is passed on to the view client as well. Rebuilding when the chart
        // becomes visible picks up any scenario change or commit that was skipped while it was
        // hidden.
        super.setDisplayed(f);
        this.scenarioViewClient.setDisplayed(f);
        if (isDisplayed()) {
            recomputePanelContents();
        }
    }

    /**
     * This method is called when a transaction is committed. If this chart is
     * displayed, it logs the event and recomputes the contents of the panel by
     * calling {@code recomputePanelContents()}.
     */
    public void transactionCommitted(IloDomModelChangeEvent event)
    {
        // The event itself is not examined. Any committed transaction, whatever it changed, causes
        // a full rebuild of every dataset while the chart is shown.
        if (!isDisplayed())
            return;
        logger.log(logLevel, "Chart transaction committed");
        recomputePanelContents();
    }

    /**
     * Chooses a color by comparing the dataset name with the localized name fields in a fixed
     * order, so the first field whose text equals the name wins. Target inventory has no branch
     * here and gets the superclass color, as does any unmatched name. The name fields must already
     * be set by initializeChartView, or no branch can match.
     */
    protected Color getDatasetColor(IloScenario scenario, IlvDataSet dataSet)
    {
        if (dataSet.getName().equals(PRODUCTION_DATASET_NAME)) {
            return modelUtils.getProductionColor();
        } else if (dataSet.getName().equals(CONSUMPTION_DATASET_NAME)) {
            return modelUtils.getConsumptionColor();
        } else if (dataSet.getName().equals(IN_INVENTORY_DATASET_NAME)) {
            return modelUtils.getInventoryInColor();
        } else if (dataSet.getName().equals(OUT_INVENTORY_DATASET_NAME)) {
            return modelUtils.getInventoryOutColor();
        } else if (dataSet.getName().equals(FLOW_IN_DATASET_NAME)) {
            return modelUtils.getShippedInColor();
        } else if (dataSet.getName().equals(FLOW_OUT_DATASET_NAME)) {
            return modelUtils.getShippedOutColor();
        } else if (dataSet.getName().equals(END_INVENTORY_DATASET_NAME)) {
            return modelUtils.getInventoryColor();
        } else if (dataSet.getName().equals(MIN_INVENTORY_DATASET_NAME)) {
            return modelUtils.getMinInventoryColor();
        } else if (dataSet.getName().equals(MAX_INVENTORY_DATASET_NAME)) {
            return modelUtils.getMaxInventoryColor();
        }
        return super.getDatasetColor(scenario, dataSet);
    }

    protected Collection<DataFilter> getFilters()
    {
        // Starts from the superclass collection and removes each filter whose flag is off. The
        // same collection object is modified and returned, so the removals apply to what
        // super.getFilters handed back.
        Collection<DataFilter> filters = super.getFilters();
        if (!filterByLocation) {
            for (DataFilter filter : filters) {
                if (filter.getFilterName().equals(LOCATION_FILTER)) {
                    // The loop breaks right after the removal, so the for-each iterator is never
                    // advanced over a collection it has just changed. This also means only the
                    // first filter with that name is removed.
                    filters.remove(filter);
                    break;
                }
            }
        }
        if (!filterByProductType) {
            for (DataFilter filter : filters) {
                if (filter.getFilterName().equals(PRODUCT_TYPE_FILTER)) {
                    filters.remove(filter);
                    break;
                }
            }
        }
        if (!filterByProductGroup) {
            for (DataFilter filter : filters) {
                if (filter.getFilterName().equals(PRODUCT_GROUP_FILTER)) {
                    filters.remove(filter);
                    break;
                }
            }
        }
        if (!filterByProduct) {
            for (DataFilter filter : filters) {
                if (filter.getFilterName().equals(PRODUCT_FILTER)) {
                    filters.remove(filter);
                    break;
                }
            }
        }
        // The Bucket filter survives only with monthly drill-down. When it is removed,
        // getFilter(BUCKET_FILTER) later yields null and every series uses the per-time-period
        // plot.
        if (!drillDownByMonth) {
            for (DataFilter filter : filters) {
                if (filter.getFilterName().equals(BUCKET_FILTER)) {
                    filters.remove(filter);
                    break;
                }
            }
        }
        return filters;
    }

    private void updateFilters(PpsCollector ppsCollection)
    {
        // Filter widgets are Swing state, so this must run on the event dispatch thread. The
        // assert is checked only when assertions are enabled.
        assert IlvSwingUtil.isDispatchThread() : "Not in UI thread";
        // For each enabled filter, a null collection clears the items. Otherwise the list is
        // rebuilt from scratch with ALL first, so ALL is always entry zero. Passing false and null
        // to setItems is the same for every filter here.
        if (filterByLocation) {
            DataFilter lFilter = getFilter(LOCATION_FILTER);
            if (ppsCollection == null) {
                lFilter.removeAllItems(false);
            } else {
                List<String> matches = new ArrayList<String>();
                matches.add(ALL);
                for (Location l : ppsCollection.getPpsLocationCollection()) {
                    // Locations are listed by name or by id according to useLocationName. The
                    // dataset builders compare the location selection using the same choice, so
                    // the two must stay in step.
                    if (modelUtils.useLocationName()) {
                        matches.add(l.getName());
                    } else {
                        matches.add(l.getId());
                    }
                }
                lFilter.setItems(matches.toArray(new String[matches.size()]), null, false);
            }
        }
        if (filterByProductType) {
            DataFilter lFilter = getFilter(PRODUCT_TYPE_FILTER);
            if (ppsCollection == null) {
                lFilter.removeAllItems(false);
            } else {
                List<String> matches = new ArrayList<String>();
                matches.add(ALL);
                for (ProductType l : ppsCollection.getPpsProductTypeCollection()) {
                    // Product types and groups are listed by id. The builders compare these
                    // selections with product.getType().getId() and product.getGroup().getId().
                    matches.add(l.getId());
                }
                lFilter.setItems(matches.toArray(new String[matches.size()]), null, false);
            }
        }
        if (filterByProductGroup) {
            DataFilter lFilter = getFilter(PRODUCT_GROUP_FILTER);
            if (ppsCollection == null) {
                lFilter.removeAllItems(false);
            } else {
                List<String> matches = new ArrayList<String>();
                matches.add(ALL);
                for (ProductGroup l : ppsCollection.getPpsProductGroupCollection()) {
                    matches.add(l.getId());
                }
                lFilter.setItems(matches.toArray(new String[matches.size()]), null, false);
            }
        }
        // The product list is narrowed by the current type and group selections, and an ALL
        // selection counts as no restriction. For example, with type "A" selected and group ALL,
        // only products whose type id loosely matches "A" are listed, after ALL. Entries use
        // displayProduct, the same string the builders compare the product selection against.
        if (filterByProduct) {
            DataFilter lFilter = getFilter(PRODUCT_FILTER);
            if (ppsCollection == null) {
                lFilter.removeAllItems(false);
            } else {
                List<String> matches = new ArrayList<String>();
                matches.add(ALL);
                // These reads come after the type and group lists have just been refreshed above
                // in the same call, so the product list follows whatever those filters report as
                // current at this point.
                ChartItem selectedProductType =
                        filterByProductType ? getFilter(PRODUCT_TYPE_FILTER).getCurrentFilterItem()
                                : null;
                if (selectedProductType != null && selectedProductType.matchesLoosely(ALL)) {
                    selectedProductType = null;
                }
                ChartItem selectedProductGroup =
                        filterByProductGroup ? getFilter(PRODUCT_GROUP_FILTER).getCurrentFilterItem()
                                : null;
                if (selectedProductGroup != null && selectedProductGroup.matchesLoosely(ALL)) {
                    selectedProductGroup = null;
                }
                for (Product product : ppsCollection.getPpsProductCollection()) {
                    if ((selectedProductGroup == null || selectedProductGroup
                            .matchesLoosely(product.getGroup().getId()))
                            && (selectedProductType == null || selectedProductType
                                    .matchesLoosely(product.getType().getId()))) {
                        matches.add(modelUtils.displayProduct(product));
                    }
                }
                lFilter.setItems(matches.toArray(new String[matches.size()]), null, false);
            }
        }
        // The Bucket filter is looked up defensively, because getFilters may have removed it. The
        // list offers PERIOD first and then MONTH, and createDataSourcesAndRenderers maps these
        // labels to a null bucket and to TimeBucket.Month.
        if (drillDownByMonth) {
            DataFilter bFilter = getFilter(BUCKET_FILTER);
            if (bFilter != null) {
                if (ppsCollection == null) {
                    bFilter.removeAllItems(false);
                } else {
                    List<String> matches = new ArrayList<String>();
                    matches.add(PERIOD);
                    if (drillDownByMonth) {
                        matches.add(MONTH);
                    }
                    bFilter.setItems(matches.toArray(new String[matches.size()]), null, false);
                }
            }
        }
    }

    protected void createDataSourcesAndRenderers(IloScenario scenario, IlvChart chart)
    {
        // Runs on the event dispatch thread because it rebuilds filter widgets and adds renderers
        // to the chart. The steps are: refresh filters, read selections, then add the area,
        // polyline and bar renderers in that order.
        assert IlvSwingUtil.isDispatchThread() : "Not in UI thread";
        logger.log(logLevel, "Updating the chart");

        // Without a model manager it returns without touching filters or the panel. A manager with
        // a null collector clears the filters and empties the panel instead.
        if (getDomScenarioViewClient().getCurrentModelManager() == null) {
            logger.log(logLevel, "Chart not updated - no model manager");
            return;
        }
        PpsCollector ppsCollection =
                (PpsCollector) getDomScenarioViewClient().getCurrentModelManager().getCollector();

        // Update filters; note that if this is a separate thread, update of
        // filters should be done on the AWT thread.
        updateFilters(ppsCollection);

        if (ppsCollection == null) {
            logger.log(logLevel, "Chart not updated - no model");
            emptyPanelContents();
            return;
        }

        // Maps the Bucket filter's current label to a TimeBucket. The checks run in sequence, so a
        // later match overrides an earlier one. With no Bucket filter, or with the PERIOD label,
        // bucket stays null, and every builder then plots one point per TimePeriod.
        DataFilter filter = getFilter(BUCKET_FILTER);
        TimeBucket bucket = null;
        if (filter != null) {
            ChartItem item = filter.getCurrentFilterItem();
            if (item.matchesLoosely(PERIOD)) {
                bucket = null;
            }
            if (item.matchesLoosely(MONTH)) {
                bucket = TimeBucket.Month;
            }
            if (item.matchesLoosely(WEEK)) {
                bucket = TimeBucket.Week;
            }
            if (item.matchesLoosely(DAY)) {
                bucket = TimeBucket.Day;
            }
        }

        // The date range is reset here so that each builder called below widens it from scratch
        // for this rebuild only.
        start = null;
        end = null;

        // Each selection is read only when its filter is enabled, and ALL is turned into null. A
        // null selection makes every builder's predicate accept all values for that dimension.
        ChartItem selectedLoc =
                filterByLocation ? getFilter(LOCATION_FILTER).getCurrentFilterItem() : null;
        if (selectedLoc != null && selectedLoc.matchesLoosely(ALL)) {
            selectedLoc = null;
        }
        ChartItem selectedType =
                filterByProductType ? getFilter(PRODUCT_TYPE_FILTER).getCurrentFilterItem() : null;
        if (selectedType != null && selectedType.matchesLoosely(ALL)) {
            selectedType = null;
        }
        ChartItem selectedGroup =
                filterByProductGroup ? getFilter(PRODUCT_GROUP_FILTER).getCurrentFilterItem()
                        : null;
        if (selectedGroup != null && selectedGroup.matchesLoosely(ALL)) {
            selectedGroup = null;
        }
        ChartItem selectedProduct =
                filterByProduct ? getFilter(PRODUCT_FILTER).getCurrentFilterItem() : null;
        if (selectedProduct != null && selectedProduct.matchesLoosely(ALL)) {
            selectedProduct = null;
        }

        // End inventory is always drawn, as an area, in its own data source with its own renderer.
        IlvDataSource datasource =
                createDatasource(END_INVENTORY_DATASET_NAME);
        IlvDataSet dataset =
                createEndInventoryDataSet(END_INVENTORY_DATASET_NAME,
                                          ppsCollection,
                                          bucket,
                                          selectedLoc,
                                          selectedType,
                                          selectedGroup,
                                          selectedProduct);
        datasource.addDataSet(dataset);
        IlvChartRenderer renderer = createChartRenderer("area", "area", null);
        renderer.setDataSource(datasource);
        chart.addRenderer(renderer);

        // Target, min and max each get a separate data source and polyline renderer with the wider
        // line width. Each is added only when its flag is set.
        if (showTarget) {
            IlvDataSource datasource1 =
                    createDatasource(TARGET_INVENTORY_DATASET_NAME);
            IlvDataSet dataset1 =
                    createTargetInventoryDataSet(TARGET_INVENTORY_DATASET_NAME,
                                                 ppsCollection,
                                                 bucket,
                                                 selectedLoc,
                                                 selectedType,
                                                 selectedGroup,
                                                 selectedProduct);
            datasource1.addDataSet(dataset1);
            IlvChartRenderer renderer1 = createChartRenderer("polyline", "polyline", null);
            assignDatasetLineWidth(dataset1, MIN_MAX_LINE_WIDTH);
            renderer1.setDataSource(datasource1);
            chart.addRenderer(renderer1);
        }
        if (showMin) {
            IlvDataSource datasource1 =
                    createDatasource(MIN_INVENTORY_DATASET_NAME);
            IlvDataSet dataset1 =
                    createMinInventoryDataSet(MIN_INVENTORY_DATASET_NAME,
                                              ppsCollection,
                                              bucket,
                                              selectedLoc,
                                              selectedType,
                                              selectedGroup,
                                              selectedProduct);
            datasource1.addDataSet(dataset1);
            IlvChartRenderer renderer1 = createChartRenderer("polyline", "polyline", null);
            assignDatasetLineWidth(dataset1, MIN_MAX_LINE_WIDTH);
            renderer1.setDataSource(datasource1);
            chart.addRenderer(renderer1);
        }
        if (showMax) {
            IlvDataSource datasource1 =
                    createDatasource(MAX_INVENTORY_DATASET_NAME);
            IlvDataSet dataset1 =
                    createMaxInventoryDataSet(MAX_INVENTORY_DATASET_NAME,
                                              ppsCollection,
                                              bucket,
                                              selectedLoc,
                                              selectedType,
                                              selectedGroup,
                                              selectedProduct);
            datasource1.addDataSet(dataset1);
            IlvChartRenderer renderer1 = createChartRenderer("polyline", "polyline", null);
            assignDatasetLineWidth(dataset1, MIN_MAX_LINE_WIDTH);
            renderer1.setDataSource(datasource1);
            chart.addRenderer(renderer1);
        }

        // All bar series share one data source and one clustered bar renderer, so they are drawn
        // side by side per date. Datasets are added in a fixed order: production, consumption,
        // shipped in, shipped out, flow in, flow out.
        IlvDataSource bardatasource =
                createDatasource(BAR_DATASOURCE_NAME);
        // The style string depends on the bucket: day or per-period plots (null bucket) use one
        // clustering style, and week or month buckets use another.
        String style = "clustered:50:10";
        if (bucket == TimeBucket.Day || bucket == null) style = "clustered:50:10";
        if (bucket == TimeBucket.Week) style = "clustered:10:10";
        if (bucket == TimeBucket.Month) style = "clustered:10:10";
        IlvChartRenderer clusteredBarRenderer = createChartRenderer("bar", "bar", style);

        // add all the datasets to this datasource, they will be rendered as
        // clustered bars
        IlvDataSet dataset2 = null;
        if (showProduction) {
            dataset2 = createProductionDataSet(PRODUCTION_DATASET_NAME,
                                               ppsCollection,
                                               bucket,
                                               selectedLoc,
                                               selectedType,
                                               selectedGroup,
                                               selectedProduct);
            bardatasource.addDataSet(dataset2);
        }
        if (showConsumption) {
            dataset2 = createConsumptionDataSet(CONSUMPTION_DATASET_NAME,
                                                ppsCollection,
                                                bucket,
                                                selectedLoc,
                                                selectedType,
                                                selectedGroup,
                                                selectedProduct);
            bardatasource.addDataSet(dataset2);
        }
        // Shipped in and shipped out come from the same builder; the boolean picks shippedIn or
        // shippedOut and the matching event type.
        if (showInventoryInOut) {
            dataset2 = createInOutInventoryDataSet(IN_INVENTORY_DATASET_NAME,
                                                   ppsCollection,
                                                   true,
                                                   bucket,
                                                   selectedLoc,
                                                   selectedType,
                                                   selectedGroup,
                                                   selectedProduct);
            bardatasource.addDataSet(dataset2);
            dataset2 = createInOutInventoryDataSet(OUT_INVENTORY_DATASET_NAME,
                                                   ppsCollection,
                                                   false,
                                                   bucket,
                                                   selectedLoc,
                                                   selectedType,
                                                   selectedGroup,
                                                   selectedProduct);
            bardatasource.addDataSet(dataset2);
        }
        if (showFlows) {
            dataset2 = createFlowInDataSet(FLOW_IN_DATASET_NAME,
                                           ppsCollection,
                                           bucket,
                                           selectedLoc,
                                           selectedType,
                                           selectedGroup,
                                           selectedProduct);
            bardatasource.addDataSet(dataset2);
            dataset2 = createFlowOutDataSet(FLOW_OUT_DATASET_NAME,
                                            ppsCollection,
                                            bucket,
                                            selectedLoc,
                                            selectedType,
                                            selectedGroup,
                                            selectedProduct);
            bardatasource.addDataSet(dataset2);
        }
        // The bar renderer is always added, even when no bar dataset was added to its source.
        clusteredBarRenderer.setDataSource(bardatasource);
        chart.addRenderer(clusteredBarRenderer);
    }

    /**
     * Widens the shared range to include the given date; null bounds take the first date. For
     * example, with start day 5 and end day 20: date day 3 makes start day 3, date day 25 makes
     * end day 25, and date day 10 changes nothing. A null date would throw.
     */
    private void updateStartEnd(Date date)
    {
        if (start == null || date.before(start)) {
            start = date;
        }
        if (end == null || end.before(date)) {
            end = date;
        }
    }

    /**
     * Per-period mode sums matching end inventories at each period's end date. If any matching
     * inventory has a start inventory, it also adds a point for the summed starts at the period's
     * start date. Bucketed mode feeds one end event per matching inventory into a Last-mode event
     * list and adds every point its iterator yields, including zero or negative values. The
     * four-part predicate (group, type, location by name or id, product display string) mirrors
     * what updateFilters lists.
     */
    private IlvDataSet createEndInventoryDataSet(
             String name,
             PpsCollector ppsCollection,
             TimeBucket bucket,
             ChartItem selectedLoc,
             ChartItem selectedType,
             ChartItem selectedGroup,
             ChartItem selectedProduct)
    {
        IlvDefaultDataSet dataset = createDataset(name, 1, true);
        // The color is taken from the current scenario at build time, using the dataset name
        // assigned just above.
        assignDatasetColor(getODMApplication().getCurrentScenario(), dataset, null);

        // time series or history plot
        if (bucket == null) {
            for (TimePeriod tp : ppsCollection.getPpsTimePeriodCollection()) {
                double qt = 0;
                double sqt = 0;
                boolean set = false;
                // Status mode first plots inventories whose status equals
                // ModelUtils.FROZEN_STATUS, and only when at least one matched. The second pass
                // below then keeps only status "OPTIM".
                if (usePlanStatus) {
                    boolean computed = false;
                    for (PlanInventory pi : tp.getPlanInventories()) {
                        if ((pi.getStatus().equals(ModelUtils.FROZEN_STATUS))
                                && (selectedGroup == null || selectedGroup
                                        .matchesLoosely(pi.getProduct().getGroup().getId()))
                                && (selectedType == null || selectedType
                                        .matchesLoosely(pi.getProduct().getType().getId()))
                                && (modelUtils.useLocationName() ? selectedLoc == null
                                        || selectedLoc.matchesLoosely(pi.getLocation().getName())
                                        : selectedLoc == null || selectedLoc.matchesLoosely(pi
                                                .getLocation().getId()))
                                && (selectedProduct == null || selectedProduct
                                        .matchesLoosely(modelUtils.displayProduct(pi.getProduct())))) {
                            // Example: inventories A (end 10, start 8 set) and B (end 5, start
                            // unset) both match. qt becomes 15 and sqt becomes 8, because only set
                            // starts are summed. The period therefore gets a start point of 8 and
                            // an end point of 15.
                            qt += pi.getEndInventory();
                            if (pi.isSetStartInventory()) {
                                // compute three point plot
                                sqt += pi.getStartInventory();
                                set = true;
                            }
                            computed = true;
                        }
                    }
                    if (computed) {
                        if (set) {
                            dataset.addData(modelUtils.getStartDate(tp).getTime(),
                                            sqt,
                                            "Start Inventory: " + sqt);
                            updateStartEnd(modelUtils.getStartDate(tp));
                        }
                        dataset.addData(modelUtils.getEndDate(tp).getTime(), qt, "End Inventory: " + qt);
                        updateStartEnd(modelUtils.getStartDate(tp));
                    }
                }
                // The accumulators are reset so the main pass does not include values summed by
                // the status pass above.
                qt = 0;
                sqt = 0;
                set = false;
                for (PlanInventory pi : tp.getPlanInventories()) {
                    if ((!usePlanStatus || pi.getStatus().equals("OPTIM"))
                            && (selectedGroup == null || selectedGroup.matchesLoosely(pi
                                    .getProduct().getGroup().getId()))
                            && (selectedType == null || selectedType.matchesLoosely(pi
                                    .getProduct().getType().getId()))
                            && (modelUtils.useLocationName() ? selectedLoc == null
                                    || selectedLoc.matchesLoosely(pi.getLocation().getName())
                                    : selectedLoc == null || selectedLoc.matchesLoosely(pi
                                            .getLocation().getId()))
                            && (selectedProduct == null || selectedProduct.matchesLoosely(modelUtils
                                    .displayProduct(pi.getProduct())))) {
                        qt += pi.getEndInventory();
                        if (pi.isSetStartInventory()) {
                            // compute three point plot
                            sqt += pi.getStartInventory();
                            set = true;
                        }
                    }
                }
                if (set) {
                    dataset.addData(modelUtils.getStartDate(tp).getTime(),
                                    sqt,
                                    "Start Inventory: " + sqt);
                    updateStartEnd(modelUtils.getStartDate(tp));
                }
                // The end point is added for every period, even when nothing matched. In that case
                // it plots 0 at the period's end date.
                dataset.addData(modelUtils.getEndDate(tp).getTime(), qt, "End Inventory: " + qt);
                updateStartEnd(modelUtils.getEndDate(tp));
            }
        }
        // buckets
        else {
            // the event list is a suite of valued points that could be made
            // sorted in growing or decreasing order, the actual rendering is
            // done after, when it comes to create the dataset.
            ValuedEventList cumul = new ValuedEventList(ValuedEventList.Last);

            for (PlanInventory pi : ppsCollection.getPpsPlanInventoryCollection()) {
                if ((!usePlanStatus || pi.getStatus().equals("OPTIM"))
                        && (selectedGroup == null || selectedGroup.matchesLoosely(pi.getProduct()
                                .getGroup().getId()))
                        && (selectedType == null || selectedType.matchesLoosely(pi.getProduct()
                                .getType().getId()))
                        && (modelUtils.useLocationName() ? selectedLoc == null
                                || selectedLoc.matchesLoosely(pi.getLocation().getName())
                                : selectedLoc == null || selectedLoc.matchesLoosely(pi
                                        .getLocation().getId()))
                        && (selectedProduct == null || selectedProduct.matchesLoosely(modelUtils
                                .displayProduct(pi.getProduct())))) {
                    // Events are taken from the whole plan inventory collection rather than per
                    // period. The iterator below regroups them by the chosen bucket.
                    cumul.add(new PlanInventoryEndEvent(pi));
                }
            }

            // iterator(bucket) yields one date and value per bucket. Every yielded point is added,
            // and each widens the date range.
            ValuedEventList.Iterator it = cumul.iterator(bucket);
            while (it.hasNext()) {
                it.next();
                dataset.addData(it.date().getTime(), it.value(), "Inventory: " + it.value());
                logger.log(logLevel, "dataset.add End Inv " + it.date());
                updateStartEnd(it.date());
            }
        }
        return dataset;
    }

    /**
     * Per-period mode sums targetInventory of matching inventories and plots the total at each
     * period's end date, including zero. Bucketed mode adds PlanInventoryTargetEvent values to a
     * Last-mode list and keeps only buckets whose value is above zero.
     */
    private IlvDataSet createTargetInventoryDataSet(
             String name,
             PpsCollector ppsCollection,
             TimeBucket bucket,
             ChartItem selectedLoc,
             ChartItem selectedType,
             ChartItem selectedGroup,
             ChartItem selectedProduct)
    {
        IlvDefaultDataSet dataset = createDataset(name, 0, true);
        assignDatasetColor(getODMApplication().getCurrentScenario(), dataset, null);

        // time series
        if (bucket == null) {
            for (TimePeriod tp : ppsCollection.getPpsTimePeriodCollection()) {
                double qt = 0;
                for (PlanInventory pi : tp.getPlanInventories()) {
                    if ((selectedGroup == null || selectedGroup.matchesLoosely(pi.getProduct()
                            .getGroup().getId()))
                            && (selectedType == null || selectedType.matchesLoosely(pi.getProduct()
                                    .getType().getId()))
                            && (modelUtils.useLocationName() ? selectedLoc == null
                                    || selectedLoc.matchesLoosely(pi.getLocation().getName())
                                    : selectedLoc == null || selectedLoc.matchesLoosely(pi
                                            .getLocation().getId()))
                            && (selectedProduct == null || selectedProduct.matchesLoosely(modelUtils
                                    .displayProduct(pi.getProduct())))) {
                        qt += pi.getTargetInventory();
                    }
                }
                dataset.addData(modelUtils.getEndDate(tp).getTime(), qt, "Target Inventory: " + qt);
                updateStartEnd(modelUtils.getEndDate(tp));
            }
        }
        // buckets
        else {
            // the event list is a suite of valued points that could be made
            // sorted in growing or decreasing order, the actual rendering is
            // done after, when it comes to create the dataset.
            ValuedEventList cumul = new ValuedEventList(ValuedEventList.Last);

            for (PlanInventory pi : ppsCollection.getPpsPlanInventoryCollection()) {
                if ((selectedGroup == null || selectedGroup.matchesLoosely(pi.getProduct()
                        .getGroup().getId()))
                        && (selectedType == null || selectedType.matchesLoosely(pi.getProduct()
                                .getType().getId()))
                        && (modelUtils.useLocationName() ? selectedLoc == null
                                || selectedLoc.matchesLoosely(pi.getLocation().getName())
                                : selectedLoc == null || selectedLoc.matchesLoosely(pi
                                        .getLocation().getId()))
                        && (selectedProduct == null || selectedProduct.matchesLoosely(modelUtils
                                .displayProduct(pi.getProduct())))) {
                    cumul.add(new PlanInventoryTargetEvent(pi));
                }
            }

            ValuedEventList.Iterator it = cumul.iterator(bucket);
            while (it.hasNext()) {
                it.next();
                // Buckets whose value is zero or negative get no point at all, unlike the
                // per-period branch, which always adds one.
                if (it.value() > 0) {
                    dataset.addData(it.date().getTime(), it.value(),
                                    "Target Inventory: " + it.value());
                    logger.log(logLevel, "dataset.add Target Inventory " + it.date() + " " + it.value());
                    updateStartEnd(it.date());
                }
            }
        }
        return dataset;
    }

    /**
     * Same structure as the target builder but sums getMinInventory, with PlanInventoryMinEvent in
     * bucketed mode. Points are placed at period end dates, and non-positive bucket values are
     * skipped.
     */
    private IlvDataSet createMinInventoryDataSet(
             String name,
             PpsCollector ppsCollection,
             TimeBucket bucket,
             ChartItem selectedLoc,
             ChartItem selectedType,
             ChartItem selectedGroup,
             ChartItem selectedProduct)
    {
        IlvDefaultDataSet dataset = createDataset(name, 0, true);
        assignDatasetColor(getODMApplication().getCurrentScenario(), dataset, null);

        // time series
        if (bucket == null) {
            for (TimePeriod tp : ppsCollection.getPpsTimePeriodCollection()) {
                double qt = 0;
                for (PlanInventory pi : tp.getPlanInventories()) {
                    if ((selectedGroup == null || selectedGroup.matchesLoosely(pi.getProduct()
                            .getGroup().getId()))
                            && (selectedType == null || selectedType.matchesLoosely(pi.getProduct()
                                    .getType().getId()))
                            && (modelUtils.useLocationName() ? selectedLoc == null
                                    || selectedLoc.matchesLoosely(pi.getLocation().getName())
                                    : selectedLoc == null || selectedLoc.matchesLoosely(pi
                                            .getLocation().getId()))
                            && (selectedProduct == null || selectedProduct.matchesLoosely(modelUtils
                                    .displayProduct(pi.getProduct())))) {
                        qt += pi.getMinInventory();
                    }
                }
                dataset.addData(modelUtils.getEndDate(tp).getTime(), qt, "Target Inventory: " + qt);
                updateStartEnd(modelUtils.getEndDate(tp));
            }
        }
        // buckets
        else {
            // the event list is a suite of valued points that could be made
            // sorted in growing or decreasing order, the actual rendering is
            // done after, when it comes to create the dataset.
            ValuedEventList cumul = new ValuedEventList(ValuedEventList.Last);

            for (PlanInventory pi : ppsCollection.getPpsPlanInventoryCollection()) {
                if ((selectedGroup == null || selectedGroup.matchesLoosely(pi.getProduct()
                        .getGroup().getId()))
                        && (selectedType == null || selectedType.matchesLoosely(pi.getProduct()
                                .getType().getId()))
                        && (modelUtils.useLocationName() ? selectedLoc == null
                                || selectedLoc.matchesLoosely(pi.getLocation().getName())
                                : selectedLoc == null || selectedLoc.matchesLoosely(pi
                                        .getLocation().getId()))
                        && (selectedProduct == null || selectedProduct.matchesLoosely(modelUtils
                                .displayProduct(pi.getProduct())))) {
                    cumul.add(new PlanInventoryMinEvent(pi));
                }
            }

            ValuedEventList.Iterator it = cumul.iterator(bucket);
            while (it.hasNext()) {
                it.next();
                if (it.value() > 0) {
                    dataset.addData(it.date().getTime(), it.value(),
                                    "Target Inventory: " + it.value());
                    logger.log(logLevel, "dataset.add Target Inventory " + it.date() + " " + it.value());
                    updateStartEnd(it.date());
                }
            }
        }
        return dataset;
    }

    /**
     * Same structure as the target builder but sums getMaxInventory, with PlanInventoryMaxEvent in
     * bucketed mode. Points are placed at period end dates, and non-positive bucket values are
     * skipped.
     */
    private IlvDataSet createMaxInventoryDataSet(
             String name,
             PpsCollector ppsCollection,
             TimeBucket bucket,
             ChartItem selectedLoc,
             ChartItem selectedType,
             ChartItem selectedGroup,
             ChartItem selectedProduct)
    {
        IlvDefaultDataSet dataset = createDataset(name, 0, true);
        assignDatasetColor(getODMApplication().getCurrentScenario(), dataset, null);

        // time series
        if (bucket == null) {
            for (TimePeriod tp : ppsCollection.getPpsTimePeriodCollection()) {
                double qt = 0;
                for (PlanInventory pi : tp.getPlanInventories()) {
                    if ((selectedGroup == null || selectedGroup.matchesLoosely(pi.getProduct()
                            .getGroup().getId()))
                            && (selectedType == null || selectedType.matchesLoosely(pi.getProduct()
                                    .getType().getId()))
                            && (modelUtils.useLocationName() ? selectedLoc == null
                                    || selectedLoc.matchesLoosely(pi.getLocation().getName())
                                    : selectedLoc == null || selectedLoc.matchesLoosely(pi
                                            .getLocation().getId()))
                            && (selectedProduct == null || selectedProduct.matchesLoosely(modelUtils
                                    .displayProduct(pi.getProduct())))) {
                        qt += pi.getMaxInventory();
                    }
                }
                dataset.addData(modelUtils.getEndDate(tp).getTime(), qt, "Target Inventory: " + qt);
                updateStartEnd(modelUtils.getEndDate(tp));
            }
        }
        // buckets
        else {
            // the event list is a suite of valued points that could be made
            // sorted in growing or decreasing order, the actual rendering is
            // done after, when it comes to create the dataset.
            ValuedEventList cumul = new ValuedEventList(ValuedEventList.Last);

            for (PlanInventory pi : ppsCollection.getPpsPlanInventoryCollection()) {
                if ((selectedGroup == null || selectedGroup.matchesLoosely(pi.getProduct()
                        .getGroup().getId()))
                        && (selectedType == null || selectedType.matchesLoosely(pi.getProduct()
                                .getType().getId()))
                        && (modelUtils.useLocationName() ? selectedLoc == null
                                || selectedLoc.matchesLoosely(pi.getLocation().getName())
                                : selectedLoc == null || selectedLoc.matchesLoosely(pi
                                        .getLocation().getId()))
                        && (selectedProduct == null || selectedProduct.matchesLoosely(modelUtils
                                .displayProduct(pi.getProduct())))) {
                    cumul.add(new PlanInventoryMaxEvent(pi));
                }
            }

            ValuedEventList.Iterator it = cumul.iterator(bucket);
            while (it.hasNext()) {
                it.next();
                if (it.value() > 0) {
                    dataset.addData(it.date().getTime(), it.value(),
                                    "Target Inventory: " + it.value());
                    logger.log(logLevel, "dataset.add Target Inventory " + it.date() + " " + it.value());
                    updateStartEnd(it.date());
                }
            }
        }
        return dataset;
    }

    /**
     * The in flag selects shippedIn or shippedOut values, their event type and the tooltip label.
     * Per-period sums are plotted at each period's mid date so the bars sit inside their period.
     * Bucketed mode uses a Cumul list iterated with 0.5 and keeps values of zero or more.
     */
    private IlvDataSet createInOutInventoryDataSet(
             String name,
             PpsCollector ppsCollection,
             boolean in,
             TimeBucket bucket,
             ChartItem selectedLoc,
             ChartItem selectedType,
             ChartItem selectedGroup,
             ChartItem selectedProduct)
    {
        IlvDefaultDataSet dataset = createDataset(name, 0, true);
        assignDatasetColor(getODMApplication().getCurrentScenario(), dataset, null);

        // time series
        if (bucket == null) {
            for (TimePeriod tp : ppsCollection.getPpsTimePeriodCollection()) {
                double qt = 0;
                for (PlanInventory pi : tp.getPlanInventories()) {
                    if ((selectedGroup == null || selectedGroup.matchesLoosely(pi.getProduct()
                            .getGroup().getId()))
                            && (selectedType == null || selectedType.matchesLoosely(pi.getProduct()
                                    .getType().getId()))
                            && (modelUtils.useLocationName() ? selectedLoc == null
                                    || selectedLoc.matchesLoosely(pi.getLocation().getName())
                                    : selectedLoc == null || selectedLoc.matchesLoosely(pi
                                            .getLocation().getId()))
                            && (selectedProduct == null || selectedProduct.matchesLoosely(modelUtils
                                    .displayProduct(pi.getProduct())))) {
                        if (in)
                            qt += pi.getShippedIn();
                        else
                            qt += pi.getShippedOut();
                    }
                }
                if (in) {
                    dataset.addData(modelUtils.getMidDate(tp).getTime(), qt, "ShippedIn: " + qt);
                } else {
                    dataset.addData(modelUtils.getMidDate(tp).getTime(), qt, "ShippedOut: " + qt);
                }
                updateStartEnd(modelUtils.getMidDate(tp));
            }
        }
        // buckets
        else {
            // the event list is a suite of valued points that could be made
            // sorted in growing or decreasing order, the actual rendering is
            // done after, when it comes to create the dataset.
            ValuedEventList cumul = new ValuedEventList(ValuedEventList.Cumul);
            for (PlanInventory pi : ppsCollection.getPpsPlanInventoryCollection()) {
                if ((selectedGroup == null || selectedGroup.matchesLoosely(pi.getProduct()
                        .getGroup().getId()))
                        && (selectedType == null || selectedType.matchesLoosely(pi.getProduct()
                                .getType().getId()))
                        && (modelUtils.useLocationName() ? selectedLoc == null
                                || selectedLoc.matchesLoosely(pi.getLocation().getName())
                                : selectedLoc == null || selectedLoc.matchesLoosely(pi
                                        .getLocation().getId()))
                        && (selectedProduct == null || selectedProduct.matchesLoosely(modelUtils
                                .displayProduct(pi.getProduct())))) {
                    if (in)
                        cumul.add(new PlanInventoryInEvent(pi));
                    else
                        cumul.add(new PlanInventoryOutEvent(pi));
                }
            }

            ValuedEventList.Iterator it = cumul.iterator(bucket, 0.5);
            while (it.hasNext()) {
                it.next();
                // Zero-valued buckets are kept, so each bucket gets a bar slot; only negative
                // totals are dropped.
                if (it.value() >= 0) {
                    if (in) {
                        dataset.addData(it.date().getTime(), it.value(), "ShippedIn: " + it.value());
                    } else {
                        dataset.addData(it.date().getTime(), it.value(), "ShippedOut: " + it.value());
                    }
                    logger.log(logLevel, "dataset.add " + (in ? "ShipIn" : "SHipOut") + " " + it.date()
                            + " " + it.value());
                    updateStartEnd(it.date());
                }
            }
        }
        return dataset;
    }

    /**
     * Sums PlanProduction quantities. The location test uses the location of the production line,
     * because a plan production is tied to a line rather than directly to a location. Per-period
     * points sit at mid dates; bucketed mode uses PlanProductionEvent in a Cumul list and keeps
     * values of zero or more.
     */
    private IlvDataSet createProductionDataSet(
             String name,
             PpsCollector ppsCollection,
             TimeBucket bucket,
             ChartItem selectedLoc,
             ChartItem selectedType,
             ChartItem selectedGroup,
             ChartItem selectedProduct)
    {
        IlvDefaultDataSet dataset = createDataset(name, 0, true);
        assignDatasetColor(getODMApplication().getCurrentScenario(), dataset, null);

        // time series
        if (bucket == null) {
            for (TimePeriod tp : ppsCollection.getPpsTimePeriodCollection()) {
                double qt = 0;
                for (PlanProduction plan : tp.getPlanProductions()) {
                    if ((selectedGroup == null || selectedGroup.matchesLoosely(plan.getProduct()
                            .getGroup().getId()))
                            && (selectedType == null || selectedType.matchesLoosely(plan
                                    .getProduct().getType().getId()))
                            && (modelUtils.useLocationName() ? selectedLoc == null
                                    || selectedLoc.matchesLoosely(plan.getLine().getLocation()
                                            .getName()) : selectedLoc == null
                                    || selectedLoc.matchesLoosely(plan.getLine().getLocation()
                                            .getId()))
                            && (selectedProduct == null || selectedProduct.matchesLoosely(modelUtils
                                    .displayProduct(plan.getProduct())))) {
                        qt += plan.getQuantity();
                    }
                }
                dataset.addData(modelUtils.getMidDate(tp).getTime(), qt, "Production: " + qt);
                updateStartEnd(modelUtils.getMidDate(tp));
            }
        }
        // buckets
        else {
            // the event list is a suite of valued points that could be made
            // sorted in growing or decreasing order, the actual rendering is
            // done after, when it comes to create the dataset.
            ValuedEventList cumul = new ValuedEventList(ValuedEventList.Cumul);
            for (PlanProduction prod : ppsCollection.getPpsPlanProductionCollection()) {
                if ((selectedGroup == null || selectedGroup.matchesLoosely(prod.getProduct()
                        .getGroup().getId()))
                        && (selectedType == null || selectedType.matchesLoosely(prod.getProduct()
                                .getType().getId()))
                        && (modelUtils.useLocationName() ? selectedLoc == null
                                || selectedLoc.matchesLoosely(prod.getLine().getLocation().getName())
                                : selectedLoc == null
                                        || selectedLoc.matchesLoosely(prod.getLine().getLocation()
                                                .getId()))
                        && (selectedProduct == null || selectedProduct.matchesLoosely(modelUtils
                                .displayProduct(prod.getProduct())))) {
                    cumul.add(new PlanProductionEvent(prod));
                }
            }

            ValuedEventList.Iterator it = cumul.iterator(bucket, 0.5);
            while (it.hasNext()) {
                it.next();
                if (it.value() >= 0) {
                    dataset.addData(it.date().getTime(), it.value(), "Production: " + it.value());
                    logger.log(logLevel, "dataset.add Production " + it.date());
                    updateStartEnd(it.date());
                }
            }
        }
        return dataset;
    }

    /**
     * Derives consumption from production: for each plan production, its recipe's
     * bill-of-materials items with non-positive quantity are the consumed inputs. The product
     * filters apply to the item's product, while the location comes from the producing line.
     * Per-period points sit at mid dates; bucketed mode uses a Cumul list and keeps values of zero
     * or more.
     */
    private IlvDataSet createConsumptionDataSet(
             String name,
             PpsCollector ppsCollection,
             TimeBucket bucket,
             ChartItem selectedLoc,
             ChartItem selectedType,
             ChartItem selectedGroup,
             ChartItem selectedProduct)
    {
        IlvDefaultDataSet dataset = createDataset(name, 0, true);
        assignDatasetColor(getODMApplication().getCurrentScenario(), dataset, null);

        // time series
        if (bucket == null) {
            for (TimePeriod tp : ppsCollection.getPpsTimePeriodCollection()) {
                double qt = 0;
                for (PlanProduction plan : tp.getPlanProductions()) {
                    // Recipes without a bill of materials consume nothing and are skipped, so the
                    // getItems call below is not reached for them.
                    if (plan.getRecipe().getBillOfMaterials() == null) continue;
                    for (BillOfMaterialsItem item : plan.getRecipe().getBillOfMaterials().getItems()) {
                        // consumption is encoded as a bill of materials
                        // quantity (negative value)
                        if (item.getQuantity() > 0) continue;
                        // Group, type and product are tested on the consumed item's product, not
                        // on the produced product, so selecting a product shows how much of it is
                        // used up.
                        if ((selectedGroup == null || selectedGroup.matchesLoosely(item.getProduct()
                                .getGroup().getId()))
                                && (selectedType == null || selectedType.matchesLoosely(item
                                        .getProduct().getType().getId()))
                                && (modelUtils.useLocationName() ? selectedLoc == null
                                        || selectedLoc.matchesLoosely(plan.getLine().getLocation()
                                                .getName()) : selectedLoc == null
                                        || selectedLoc.matchesLoosely(plan.getLine().getLocation()
                                                .getId()))
                                && (selectedProduct == null || selectedProduct
                                        .matchesLoosely(modelUtils.displayProduct(item.getProduct())))) {
                            // The negative item quantity is flipped to a positive amount. For
                            // example, a plan quantity of 100 with an item quantity of -2 gives
                            // 100 * -2 * -1 = 200 consumed. Zero-quantity items pass the check
                            // above and add 0.
                            qt += plan.getQuantity() * item.getQuantity() * -1;
                        }
                    }
                }
                dataset.addData(modelUtils.getMidDate(tp).getTime(), qt, "Production: " + qt);
                updateStartEnd(modelUtils.getMidDate(tp));
            }
        }
        // buckets
        else {
            // the event list is a suite of valued points that could be made
            // sorted in growing or decreasing order, the actual rendering is
            // done after, when it comes to create the dataset.
            ValuedEventList cumul = new ValuedEventList(ValuedEventList.Cumul);
            for (PlanProduction prod : ppsCollection.getPpsPlanProductionCollection()) {
                // Bucketed mode applies the same null-BOM skip and sign test over the whole plan
                // production collection.
                if (prod.getRecipe().getBillOfMaterials() == null) continue;
                for (BillOfMaterialsItem item : prod.getRecipe().getBillOfMaterials().getItems()) {
                    // consumption is encoded as a bill of materials
                    // quantity (negative value)
                    if (item.getQuantity() > 0) continue;
                    if ((selectedGroup == null || selectedGroup.matchesLoosely(item.getProduct()
                            .getGroup().getId()))
                            && (selectedType == null || selectedType.matchesLoosely(item
                                    .getProduct().getType().getId()))
                            && (modelUtils.useLocationName() ? selectedLoc == null
                                    || selectedLoc.matchesLoosely(prod.getLine().getLocation()
                                            .getName()) : selectedLoc == null
                                    || selectedLoc.matchesLoosely(prod.getLine().getLocation()
                                            .getId()))
                            && (selectedProduct == null || selectedProduct.matchesLoosely(modelUtils
                                    .displayProduct(item.getProduct())))) {
                        // Each event is built from the production plan and the consumed product,
                        // one event per matching item.
                        cumul.add(new PlanConsumptionEvent(prod, item.getProduct()));
                    }
                }
            }

            ValuedEventList.Iterator it = cumul.iterator(bucket, 0.5);
            while (it.hasNext()) {
                it.next();
                if (it.value() >= 0) {
                    dataset.addData(it.date().getTime(), it.value(), "Production: " + it.value());
                    logger.log(logLevel, "dataset.add Production " + it.date());
                    updateStartEnd(it.date());
                }
            }
        }
        return dataset;
    }

    /**
     * Flow in adds PlanFlowIn records filtered on their own location and PlanFlowInner records
     * filtered on their destination (getTo). Each kind is read only when its usePlanFlow flag is
     * set. Per-period sums sit at mid dates; bucketed mode uses a Cumul list and keeps only
     * positive totals.
     */
    private IlvDataSet createFlowInDataSet(
             String name,
             PpsCollector ppsCollection,
             TimeBucket bucket,
             ChartItem selectedLoc,
             ChartItem selectedType,
             ChartItem selectedGroup,
             ChartItem selectedProduct)
    {
        IlvDefaultDataSet dataset = createDataset(name, 0, true);
        assignDatasetColor(getODMApplication().getCurrentScenario(), dataset, null);
        // time series
        if (bucket == null) {
            for (TimePeriod tp : ppsCollection.getPpsTimePeriodCollection()) {
                double qt = 0;
                if (usePlanFlowIn) {
                    for (PlanFlowIn plan : tp.getPlanFlowsIn()) {
                        if ((selectedGroup == null || selectedGroup.matchesLoosely(plan.getProduct()
                                .getGroup().getId()))
                                && (selectedType == null || selectedType.matchesLoosely(plan
                                        .getProduct().getType().getId()))
                                && (modelUtils.useLocationName() ? selectedLoc == null
                                        || selectedLoc.matchesLoosely(plan.getLocation().getName())
                                        : selectedLoc == null
                                                || selectedLoc.matchesLoosely(plan.getLocation()
                                                        .getId()))
                                && (selectedProduct == null || selectedProduct
                                        .matchesLoosely(modelUtils.displayProduct(plan.getProduct())))) {
                            qt += plan.getQuantity();
                        }
                    }
                }
                // Example: an inner flow of 30 units from location L1 to L2. With L2 selected it
                // counts here; with L1 selected it does not. With no location selected it counts
                // in both flow in and flow out.
                if (usePlanFlowInner) {
                    for (PlanFlowInner plan : tp.getPlanFlowsInner()) {
                        if ((selectedGroup == null || selectedGroup.matchesLoosely(plan.getProduct()
                                .getGroup().getId()))
                                && (selectedType == null || selectedType.matchesLoosely(plan
                                        .getProduct().getType().getId()))
                                && (modelUtils.useLocationName() ? selectedLoc == null
                                        || selectedLoc.matchesLoosely(plan.getTo().getName())
                                        : selectedLoc == null
                                                || selectedLoc.matchesLoosely(plan.getTo().getId()))
                                && (selectedProduct == null || selectedProduct
                                        .matchesLoosely(modelUtils.displayProduct(plan.getProduct())))) {
                            qt += plan.getQuantity();
                        }
                    }
                }
                dataset.addData(modelUtils.getMidDate(tp).getTime(), qt, "FlowIn: " + qt);
                updateStartEnd(modelUtils.getMidDate(tp));
            }
        }
        // buckets
        else {
            // the event list is a suite of valued points that could be made
            // sorted in growing or decreasing order, the actual rendering is
            // done after, when it comes to create the dataset.
            ValuedEventList cumul = new ValuedEventList(ValuedEventList.Cumul);
            if (usePlanFlowIn) {
                for (PlanFlowIn plan : ppsCollection.getPpsPlanFlowInCollection()) {
                    if ((selectedGroup == null || selectedGroup.matchesLoosely(plan.getProduct()
                            .getGroup().getId()))
                            && (selectedType == null || selectedType.matchesLoosely(plan
                                    .getProduct().getType().getId()))
                            && (modelUtils.useLocationName() ? selectedLoc == null
                                    || selectedLoc.matchesLoosely(plan.getLocation().getName())
                                    : selectedLoc == null
                                            || selectedLoc.matchesLoosely(plan.getLocation()
                                                    .getId()))
                            && (selectedProduct == null || selectedProduct
                                    .matchesLoosely(modelUtils.displayProduct(plan.getProduct())))) {
                        cumul.add(new PlanFlowInEvent(plan));
                    }
                }
            }
            if (usePlanFlowInner) {
                for (PlanFlowInner plan : ppsCollection.getPpsPlanFlowInnerCollection()) {
                    if ((selectedGroup == null || selectedGroup.matchesLoosely(plan.getProduct()
                            .getGroup().getId()))
                            && (selectedType == null || selectedType.matchesLoosely(plan
                                    .getProduct().getType().getId()))
                            && (modelUtils.useLocationName() ? selectedLoc == null
                                    || selectedLoc.matchesLoosely(plan.getTo().getName())
                                    : selectedLoc == null
                                            || selectedLoc.matchesLoosely(plan.getTo().getId()))
                            && (selectedProduct == null || selectedProduct
                                    .matchesLoosely(modelUtils.displayProduct(plan.getProduct())))) {
                        cumul.add(new PlanFlowInnerEvent(plan));
                    }
                }
            }

            ValuedEventList.Iterator it = cumul.iterator(bucket, 0.5);
            while (it.hasNext()) {
                it.next();
                // Empty or zero buckets are dropped here, whereas the production and shipped
                // builders keep zero-valued buckets.
                if (it.value() > 0) {
                    dataset.addData(it.date().getTime(), it.value(), "FlowIn:" + it.value());
                    updateStartEnd(it.date());
                }
            }

        }
        return dataset;
    }

    /**
     * Flow out adds PlanFlowOut records filtered on their location and PlanFlowInner records
     * filtered on their origin (getFrom). Both collections are read without checking the
     * usePlanFlow flags. Per-period sums sit at mid dates; bucketed mode keeps only positive
     * totals.
     */
    private IlvDataSet createFlowOutDataSet(
             String name,
             PpsCollector ppsCollection,
             TimeBucket bucket,
             ChartItem selectedLoc,
             ChartItem selectedType,
             ChartItem selectedGroup,
             ChartItem selectedProduct)
    {
        IlvDefaultDataSet dataset = createDataset(name, 0, true);
        assignDatasetColor(getODMApplication().getCurrentScenario(), dataset, null);
        // time series
        if (bucket == null) {
            for (TimePeriod tp : ppsCollection.getPpsTimePeriodCollection()) {
                double qt = 0;
                for (PlanFlowOut plan : tp.getPlanFlowsOut()) {
                    if ((selectedGroup == null || selectedGroup.matchesLoosely(plan.getProduct()
                            .getGroup().getId()))
                            && (selectedType == null || selectedType.matchesLoosely(plan
                                    .getProduct().getType().getId()))
                            && (modelUtils.useLocationName() ? selectedLoc == null
                                    || selectedLoc.matchesLoosely(plan.getLocation().getName())
                                    : selectedLoc == null
                                            || selectedLoc.matchesLoosely(plan.getLocation()
                                                    .getId()))
                            && (selectedProduct == null || selectedProduct
                                    .matchesLoosely(modelUtils.displayProduct(plan.getProduct())))) {
                        qt += plan.getQuantity();
                    }
                }
                // Inner flows are matched on their source location here, mirroring the flow-in
                // builder's match on the destination. A transfer therefore counts as outgoing at
                // its origin and incoming at its destination.
                for (PlanFlowInner plan : tp.getPlanFlowsInner()) {
                    if ((selectedGroup == null || selectedGroup.matchesLoosely(plan.getProduct()
                            .getGroup().getId()))
                            && (selectedType == null || selectedType.matchesLoosely(plan
                                    .getProduct().getType().getId()))
                            && (modelUtils.useLocationName() ? selectedLoc == null
                                    || selectedLoc.matchesLoosely(plan.getFrom().getName())
                                    : selectedLoc == null
                                            || selectedLoc.matchesLoosely(plan.getFrom().getId()))
                            && (selectedProduct == null || selectedProduct
                                    .matchesLoosely(modelUtils.displayProduct(plan.getProduct())))) {
                        qt += plan.getQuantity();
                    }
                }
                dataset.addData(modelUtils.getMidDate(tp).getTime(), qt, "FlowOut: " + qt);
                updateStartEnd(modelUtils.getMidDate(tp));
            }
        }
        // buckets
        else {
            // the event list is a suite of valued points that could be made
            // sorted in growing or decreasing order, the actual rendering is
            // done after, when it comes to create the dataset.
            ValuedEventList cumul = new ValuedEventList(ValuedEventList.Cumul);
            for (PlanFlowOut plan : ppsCollection.getPpsPlanFlowOutCollection()) {
                if ((selectedGroup == null || selectedGroup.matchesLoosely(plan.getProduct()
                        .getGroup().getId()))
                        && (selectedType == null || selectedType.matchesLoosely(plan.getProduct()
                                .getType().getId()))
                        && (modelUtils.useLocationName() ? selectedLoc == null
                                || selectedLoc.matchesLoosely(plan.getLocation().getName())
                                : selectedLoc == null
                                        || selectedLoc.matchesLoosely(plan.getLocation().getId()))
                        && (selectedProduct == null || selectedProduct.matchesLoosely(modelUtils
                                .displayProduct(plan.getProduct())))) {
                    cumul.add(new PlanFlowOutEvent(plan));
                }
            }
            for (PlanFlowInner plan : ppsCollection.getPpsPlanFlowInnerCollection()) {
                if ((selectedGroup == null || selectedGroup.matchesLoosely(plan.getProduct()
                        .getGroup().getId()))
                        && (selectedType == null || selectedType.matchesLoosely(plan.getProduct()
                                .getType().getId()))
                        && (modelUtils.useLocationName() ? selectedLoc == null
                                || selectedLoc.matchesLoosely(plan.getFrom().getName())
                                : selectedLoc == null
                                        || selectedLoc.matchesLoosely(plan.getFrom().getId()))
                        && (selectedProduct == null || selectedProduct.matchesLoosely(modelUtils
                                .displayProduct(plan.getProduct())))) {
                    // Inner flows go into the same Cumul list as outbound flows, so each bucket
                    // total combines both kinds.
                    cumul.add(new PlanFlowInnerEvent(plan));
                }
            }

            ValuedEventList.Iterator it = cumul.iterator(bucket, 0.5);
            while (it.hasNext()) {
                it.next();
                if (it.value() > 0) {
                    dataset.addData(it.date().getTime(), it.value(), "FlowOut:" + it.value());
                    updateStartEnd(it.date());
                }
            }
        }
        return dataset;
    }
}
