package com.ibm.optx.cps.views.chart.load;

import com.ibm.icu.text.SimpleDateFormat;
import com.ibm.optx.calendar.dmn.DateResourceAvailability;
import com.ibm.optx.client.chart.filter.DataFilter;
import com.ibm.optx.client.chart.util.ChartItem;
import com.ibm.optx.client.chart.view.BaseChart;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.Resource;
import com.ibm.optx.cps.dmn.ResourceCalendar;
import com.ibm.optx.cps.dmn.ResourceRequest;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.dmn.config.Feature;
import com.ibm.optx.cps.model.utils.CPSResourceCalendarExtractor;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.model.utils.SolutionSelectionUtils;
import com.ibm.optx.cps.service.DomServiceControllerInitHook;
import com.ibm.optx.cps.utils.PSchedColor;
import com.ibm.optx.cps.views.chart.load.TimeBucketUtils.BucketInfo;
import com.ibm.optx.cps.views.chart.load.TimeBucketUtils.BucketType;
import com.ibm.optx.shared.solution.tasks.TaskContext;
import com.ibm.optx.shared.utils.MessageHandler;

import ilog.odm.datasvc.IloScenario;
import ilog.odm.dom.transaction.IloDomModelChangeEvent;
import ilog.odm.dom.transaction.IloDomTransactionListener;
import ilog.odm.resource.IloOdmResourceProvider;
import ilog.odm.studio.views.IloODMApplication;
import ilog.odm.viewconfig.IloCustomViewDescription;
import ilog.odm.viewconfig.IloViewDescription;
import ilog.ui.IloComponentService;
import ilog.views.appframe.swing.IlvToolBar;
import ilog.views.chart.IlvAxis;
import ilog.views.chart.IlvChart;
import ilog.views.chart.IlvChartRenderer;
import ilog.views.chart.IlvDataInterval;
import ilog.views.chart.IlvDoublePoints;
import ilog.views.chart.IlvScale;
import ilog.views.chart.IlvStepsDefinition;
import ilog.views.chart.IlvTimeStepsDefinition;
import ilog.views.chart.IlvTimeUnit;
import ilog.views.chart.IlvValueFormat;
import ilog.views.chart.data.IlvDataSet;
import ilog.views.chart.data.IlvDataSource;
import ilog.views.chart.data.IlvDefaultDataSet;
import ilog.views.chart.event.AxisChangeEvent;
import ilog.views.chart.event.AxisListener;
import ilog.views.chart.event.AxisRangeEvent;
import ilog.views.util.IlvColorUtil;
import ilog.views.util.swing.IlvSwingUtil;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;

public class ResourceLoadChart extends BaseChart implements IloDomTransactionListener {

	/**
	 * View argument names which can be accessed from outside of the class.
	 */
	public static final String VIEW_ARG_RESOURCE_LOAD_CHART_CFG_RSC = "customProperties";
	public static final String VIEW_ARG_RESOURCE_LOAD_CHART_RESOURCE_TYPE = "resourceType";

	/**
	 * The threshold used to decide the visibility of capacity rendering. When
	 * the zoom factor is not below this threshold, the capacity chart is
	 * hidden. If the property is not configured, then the property defaults to
	 * -1, which always shows the capacity.
	 */
	public static final String CUSTOM_PROPERTY_CAPACITY_DISPLAY_THRESHOLD = "com.ibm.optx.cps.views.chart.load.capacity.display.threshold";
	/**
	 * Whether we support forward/backward plan direction. The direction is
	 * supported when the forward/backward schedule feature is selected and this
	 * property is not set to false.
	 */
	public static final String CUSTOM_PROPERTY_SUPPORT_DIRECTION = "com.ibm.optx.cps.views.chart.load.support.direction";
	/**
	 * Whether we support aggregation per bucket. The property has to contain at
	 * least one of "day", "week", "month" or "quarter" for the matching
	 * aggregation to be enabled. When the property is empty and aggregation by
	 * time period is allowed, all buckets are supported.
	 */
	public static final String CUSTOM_PROPERTY_SUPPORT_AGGREGATION = "com.ibm.optx.cps.views.chart.load.support.aggregation";

	/**
	 * Resource bundle and resource keys for this class.
	 */
	private static final String RESOURCE_BUNDLE = ResourceLoadChart.class.getPackage().getName().replace('.', '/')
			+ "/messages";

	/**
	 * Filter and renderer names for this class.
	 */
	private static final String ID_RESOURCES_FILTER = "Resource";
	private static final String ID_RESOURCE_LOAD_FORWARD_RENDERER = "ResourceLoadForwardRenderer";
	private static final String ID_RESOURCE_LOAD_BACKWARD_RENDERER = "ResourceLoadBackwardRenderer";
	private static final String ID_CAPACITY_RENDERER = "CapacityRenderer";

	private static final String STR_RESOURCES_DATASOURCE_FORWARD_NAME = "com.ibm.optx.cps.views.chart.load.datasource.resources.forward.name";
	private static final String STR_RESOURCES_DATASOURCE_BACKWARD_NAME = "com.ibm.optx.cps.views.chart.load.datasource.resources.backward.name";

	/**
	 * Key for capacity dataset display name
	 */
	private static final String STR_CAPACITY_DATASET_NAME = "com.ibm.optx.cps.views.chart.load.dataset.capacity.name";

	/**
	 * Key for capacity dataset color.
	 */
	private static final String STR_CAPACITY_DATASET_COLOR = "com.ibm.optx.cps.views.chart.load.dataset.capacity.color";

	/**
	 * Keys for the generic time range format. One for when the start and end
	 * dates are in the same day, the other for different days.
	 */
	private static final String STR_RANGE_FORMAT_DIFFERENT = "com.ibm.optx.cps.views.chart.load.time.range.format.different";
	private static final String STR_RANGE_FORMAT_SAME = "com.ibm.optx.cps.views.chart.load.time.range.format.same";

	/**
	 * Keys for the month and day date formats.
	 */
	private static final String STR_FORMAT_MONTH = "com.ibm.optx.cps.views.chart.load.time.range.format.month";
	private static final String STR_FORMAT_DAY = "com.ibm.optx.cps.views.chart.load.time.range.format.day";

	/**
	 * Keys for dataset names
	 */
	private static final String STR_RESOURCE_DATASET_NAME_FORWARD = "com.ibm.optx.cps.views.chart.load.dataset.forward.name";
	private static final String STR_RESOURCE_DATASET_NAME_BACKWARD = "com.ibm.optx.cps.views.chart.load.dataset.backward.name";

	/**
	 * Keys for chart type names.
	 */
	private static final String STR_CHART_TYPE_FORWARD = "com.ibm.optx.cps.views.chart.load.type.forward";
	private static final String STR_CHART_TYPE_BACKWARD = "com.ibm.optx.cps.views.chart.load.type.backward";
	private static final String STR_CHART_TYPE_BOTH = "com.ibm.optx.cps.views.chart.load.type.both";

	/*
	 * The minimum number of axis label to be shown on the x axis.
	 */
	private static final int MIN_NB_X_AXIS_LABEL = 5;

	private static final Logger logger = Logger.getLogger(ResourceLoadChart.class.getName());

	private static final Level logLevel = Level.FINE;

	/**
	 * Handler for differences between types of resources can make use of this
	 * chart. (e.g. individual resource, fixed capacity resource, pool resource)
	 */
	private ResourceHandler resourceHandler;

	/**
	 * Direction of the task chart, forward and backward plan.
	 */
	public enum ChartType {
		FORWARD, BACKWARD, BOTH;

		@Override
		public String toString() {
			switch (this) {
			case BACKWARD:
				return getString(STR_CHART_TYPE_BACKWARD);
			case BOTH:
				return getString(STR_CHART_TYPE_BOTH);
			default:
				return getString(STR_CHART_TYPE_FORWARD);
			}
		}
	};

	private ChartType chartType = ChartType.FORWARD;

	/**
	 * Bucket type for the chart aggregation.
	 */
	private BucketType bucketType;

	/**
	 * Capacity display threshold
	 */
	private double capacityDisplayThreshold;

	/**
	 * Chart capability configuration
	 */
	private boolean supportDirection;
	private boolean supportResourceCapacityProfile;
	private Set<BucketType> aggregationBuckets;

	/**
	 * Colors for rendering datasets.
	 */
	private PSchedColor pschedColor = PSchedColor.getInstance();
	private final int datasetAlpha = 100;

	/**
	 * Capacity rendering dataset color.
	 */
	private Color capacityColor;

	// UI controlling capacity visibility
	private AbstractButton showCapacityButton;

	private CPSResourceCalendarExtractor calendarExtractor = null;

	private CpsCollector calendarExtractorModel = null;

	private static final long DAY_RESOLUTION = 1000L * 60L * 60L * 24L;

	/**
	 * View client to map between the DOM model and the CollaboratorModel, and
	 * listen to model changes.
	 */
	private ChartModelViewClient scenarioViewClient;

	/**
	 * Label used for current range window description.
	 */
	private JLabel description;

	public ResourceLoadChart(IloViewDescription viewDescription, IloODMApplication odmApplication) {
		super(viewDescription, odmApplication, false);

		if (odmApplication != null && odmApplication.getEditFactory() != null) {
			// Create the view client to map between DOM and Collaborator
			// Create the view client for ODM Studio need a custom view
			// description
			IloCustomViewDescription customViewDescription = (IloCustomViewDescription) viewDescription;
			logger.log(logLevel, "Creating the scenario view client for application "
					+ customViewDescription.getStudioImplementationClassName());

			scenarioViewClient = new ChartModelViewClient(
					DomServiceControllerInitHook.createDescription(viewDescription, odmApplication),
					new IloDomTransactionListener[] { this });
		}
	}

	/**
	 * Initializes the view just after constructing it. This is the place where
	 * the setup of the chart is done.
	 */
	@Override
	public void initializeChartView() {
		super.initializeChartView();

		IloViewDescription viewDescription = getViewDescription();

		logger.log(logLevel, "Registered MessageHandler bundle " + RESOURCE_BUNDLE);
		MessageHandler.addMessageBundle(RESOURCE_BUNDLE);

		// customize chart capability
		capacityDisplayThreshold = getTaskContext().getProperty(CUSTOM_PROPERTY_CAPACITY_DISPLAY_THRESHOLD, -1L);
		logger.log(logLevel, "Setting capacity display threshold (" + CUSTOM_PROPERTY_CAPACITY_DISPLAY_THRESHOLD
				+ ") to " + capacityDisplayThreshold);

		supportDirection = SolutionSelectionUtils
				.isSelectedSolutionFeature(Feature.ManageForwardAndBackwardSchedule.class)
				&& getTaskContext().getProperty(CUSTOM_PROPERTY_SUPPORT_DIRECTION, true);
		logger.log(logLevel, "Support of forward/backward is "
				+ (isDirectionSupported() ? "enabled" : "disabled"));

		String supportAggregation = getTaskContext().getProperty(
				CUSTOM_PROPERTY_SUPPORT_AGGREGATION, null);
		boolean allowAggregationByTimePeriod = getTaskContext().getTask().isSelectedFeature(Feature.AllowAggregationByTimePeriod.class);
		// If the property is blank and the feature is selected, all buckets are enabled. A
		// non-blank property limits the choice even when the feature is on.
		if (allowAggregationByTimePeriod && (supportAggregation == null || supportAggregation.trim().isEmpty())) {
			supportAggregation = BucketType.allBucketsSupportString();
		}
		aggregationBuckets = getAggregationBuckets(supportAggregation);
		// The default is the finest bucket enabled (the set iterates in DAY..QUARTER order).
		bucketType = aggregationBuckets != null ? aggregationBuckets.iterator().next() : null;
		if (isAggregationSupported()) {
			logger.log(logLevel, "Support of aggregation by time bucket is enabled: " + aggregationBuckets);
		} else {
			logger.log(logLevel, "Support of aggregation by time bucket is disabled");
		}

		// capacity related
		Color color = PSchedColor.lookupColor(STR_CAPACITY_DATASET_COLOR
				, datasetAlpha, new Color(200, 200, 200));
		pschedColor.setColor(STR_CAPACITY_DATASET_NAME, color);
		capacityColor = pschedColor.getColor(STR_CAPACITY_DATASET_NAME, datasetAlpha);

		supportResourceCapacityProfile = getTaskContext().getTask().isSelectedFeature(Feature.ShowResourceCapacityProfile.class);

		resourceHandler = getResourceHandler(viewDescription, getTaskContext());
	}

	@Override
	public String toString() {
		return getViewDescription().getDisplayName();
	}

	/**
	 * Takes care of the differences between subsets of resources are considered
	 * in the chart.
	 * 
	 * ShowLoadChartForIndividualResources ShowLoadChartForFiniteCapacityResource ShowLoadChartForPoolResources
	 * 
	 * This is a factory method to create the proper implementation of the
	 * handler.
	 * 
	 * @param viewDescription the chart view description
	 * @param taskContext     the task properties
	 * 
	 * @return a resource handler
	 */
	private static ResourceHandler getResourceHandler(IloViewDescription viewDescription, TaskContext taskContext) {

		boolean showPool = taskContext.getTask().isSelectedFeature(Feature.ShowLoadChartForPoolResources.class);
		boolean showFiniteCapacity = taskContext.getTask().isSelectedFeature(Feature.ShowLoadChartForFiniteCapacityResource.class);
		boolean showIndividual = taskContext.getTask().isSelectedFeature(Feature.ShowLoadChartForIndividualResources.class);

		// Features take priority in the order individual, finite capacity, pool. The resourceType
		// view argument is used only when none of them is selected, and finite capacity is the
		// default.
		if (showIndividual) {
			return (new IndividualResourceHandler());
		}
		if (showFiniteCapacity) {
			return (new FiniteCapacityResourceHandler());
		}
		if (showPool) {
			return (new PoolResourceHandler());
		}

		// use the Resource configuration to determine the type of
		// resources to handle.
		IloCustomViewDescription customViewDescription = (IloCustomViewDescription) viewDescription;
		String resourceType = customViewDescription.getProperty(VIEW_ARG_RESOURCE_LOAD_CHART_RESOURCE_TYPE);
		// Matching on "individual" is checked before "pool", so a value containing both picks the
		// individual handler.
		if ((resourceType != null) && (resourceType.toLowerCase().contains("individual"))) {
			return (new IndividualResourceHandler());
		}
		if ((resourceType != null) && (resourceType.toLowerCase().contains("pool"))) {
			return (new PoolResourceHandler());
		}

		return (new FiniteCapacityResourceHandler());
	}

	/**
	 * Get the unique instance of the calendar extractor
	 * 
	 * @return the unique instance of the calendar extractor
	 */
	public CPSResourceCalendarExtractor getCalendarExtractor(CpsCollector pschedModel) {
		// The extractor is created lazily from the model passed, and created again when a
		// different model is passed.
		if (calendarExtractor == null || calendarExtractorModel != pschedModel) {
			calendarExtractor = CPSResourceCalendarExtractor.getInstance(pschedModel);
			calendarExtractorModel = pschedModel;
		}

		return (calendarExtractor);
	}

	/**
	 * Get the properties context
	 * 
	 * @return the properties context
	 */
	public TaskContext getTaskContext() {
		return ((TaskContext) getPropertyContext());
	}

	public boolean isDirectionSupported() {
		return supportDirection;
	}

	public boolean isResourceCapacityProfileSupported() {
		return supportResourceCapacityProfile;
	}

	private static Set<BucketType> getAggregationBuckets(String aggregation) {
		if (aggregation != null) {
			Set<BucketType> agg = EnumSet.noneOf(BucketType.class);
			for (BucketType type : BucketType.values()) {
				// The match is a case-insensitive substring, so any text containing "week" enables
				// WEEK. A string with no match gives null, which means aggregation is off.
				if (aggregation.toLowerCase().contains(type.name().toLowerCase())) {
					agg.add(type);
				}
			}

			if (agg.size() > 0) {
				return agg;
			}
		}
		return null;
	}

	public boolean isAggregationSupported() {
		return aggregationBuckets != null;
	}

	public boolean isAggregationSupported(BucketType type) {
		if (aggregationBuckets != null) {
			return aggregationBuckets.contains(type);
		}
		return false;
	}

	public ChartType getChartType() {
		return chartType;
	}

	public void setChartType(ChartType chartType) {
		this.chartType = chartType;

		// reset the chart contents
		resetChartContents(false);
	}

	/**
	 * Gets the bucket type used for aggregation.
	 * 
	 * @return the current bucket type
	 */
	public BucketType getBucketType() {
		return bucketType;
	}

	public void setBucketType(BucketType bucketType) {
		this.bucketType = bucketType;

		resetChartContents(false);
	}

	/**
	 * Toggle reaction for showCapacityAction
	 */
	public void showCapacityToggled() {
		// make sure the y axis max value clears
		resetChartContents(false);
	}

	/**
	 * Increments the current selection in the resource filter.
	 * The selection wraps back to the first filter element if needed.
	 */
	public void showNextResource() {
		DataFilter filter = getFilter(ID_RESOURCES_FILTER);
		java.util.List<ChartItem> items = filter.getFilterItems();
		ChartItem resource = filter.getCurrentFilterItem();

		// An unknown current item gives indexOf of -1, so index 0 is chosen; the last item wraps
		// to the first.
		if (resource != null) {
			int index = items.indexOf(resource) + 1;
			if (index < items.size()) {
				filter.setCurrentFilterItem(items.get(index), true);
				return;
			}
		}

		if (items.size() > 0) {
			filter.setCurrentFilterItem(items.get(0), true);
		}
	}

	private boolean isShowCapacity() {
		return showCapacityButton != null && showCapacityButton.isSelected();
	}

	/**
	 * Get the model view client
	 * 
	 * @return the model view client
	 */
	private ChartModelViewClient getDomScenarioViewClient() {
		return scenarioViewClient;
	}

	/**
	 * The files to retrieve resources from.
	 */
	@Override
	public String[] getResourceFiles() {
		// For i18n support
		List<String> files = new ArrayList<String>();
		String[] resfiles = super.getResourceFiles();
		if (resfiles != null) {
			for (String resfile : resfiles) {
				if (resfile != null) {
					files.add(resfile);
				}
			}
		}
		files.add("/" + RESOURCE_BUNDLE);

		for (String file : files) {
			logger.log(logLevel, "Registered ODME resource file " + file);
		}

		return files.toArray(new String[files.size()]);
	}

	/**
	 * Returns a i18n message from the resource bundle.
	 * 
	 * @param key  the i18n key
	 * @param args the format args if any
	 * 
	 * @return the resource string, formatted if needed.
	 */
	private static String getString(String key, Object... args) {
		try {
			if (args != null && args.length > 0) {
				return IloOdmResourceProvider.getResourceProvider().getFormattedString(key, args);
			}
			return IloOdmResourceProvider.getResourceProvider().getString(key);
		} catch (Exception e) {
			logger.log(Level.WARNING, "Not able to find resource key: " + key + " : " + e.getLocalizedMessage());
			// A missing key returns the key itself, so labels never end up null.
			return key;
		}
	}

	/**
	 * Called when the current scenario changes. This is how we get notified
	 * that scenario-specific data has changed.
	 */
	@Override
	public void currentScenarioChanged() {
		super.currentScenarioChanged();
		if (this.scenarioViewClient != null) {
			this.scenarioViewClient.currentScenarioChanged();
		}
	}

	/**
	 * Called by the ILOG Views Studio framework when the view is rendered.
	 * 
	 * @param displayed
	 *            if the view becomes rendered or not
	 */
	@Override
	public void setDisplayed(boolean displayed) {
		super.setDisplayed(displayed);

		if (this.scenarioViewClient != null) {
			this.scenarioViewClient.setDisplayed(displayed);
			// The view recomputes when it is shown, because commits are ignored while it is
			// hidden.
			if (isDisplayed())
				recomputePanelContents();
		}
	}

	@Override
	public void transactionCommitted(IloDomModelChangeEvent event) {
		// Commits are skipped while hidden; setDisplayed recomputes when the view comes back.
		if (!isDisplayed()) {
			return;
		}
		logger.log(logLevel, "Chart transaction committed");

		// Recompute the chart from scratch on each change.
		recomputePanelContents();
	}

	/**
	 * This method is called initially and each time the tool bar is hidden
	 * and then displayed. We use this method to add the controls that let the
	 * user select the plan direction, the aggregation bucket and the resource.
	 * 
	 * @param chart the ILOG Views chart
	 * 
	 * @return the tool bar component
	 */
	@Override
	protected JComponent createToolbar(IlvChart chart) {
		JComponent toolbar = super.createToolbar(chart);

		final IloComponentService componentService = (IloComponentService) getODMApplication().getService(
			IloComponentService.class);

		// add capability controlling UI
		if (isDirectionSupported()) {
			final JComboBox comboBox = componentService.createComboBox();
			comboBox.addItem(ChartType.FORWARD);
			comboBox.addItem(ChartType.BACKWARD);
			comboBox.addItem(ChartType.BOTH);
			comboBox.setSelectedItem(getChartType());
			resizeComboBox(comboBox);

			comboBox.addItemListener(new ItemListener() {
				@Override
				public void itemStateChanged(ItemEvent event) {
					ChartType type = (ChartType) comboBox.getSelectedItem();
					setChartType(type);
				}
			});
			toolbar.add(comboBox);
		}
		if (isAggregationSupported()) {
			final JComboBox comboBox = componentService.createComboBox();
			if (isAggregationSupported(BucketType.DAY)) {
				comboBox.addItem(BucketType.DAY);
			}
			if (isAggregationSupported(BucketType.WEEK)) {
				comboBox.addItem(BucketType.WEEK);
			}
			if (isAggregationSupported(BucketType.MONTH)) {
				comboBox.addItem(BucketType.MONTH);
			}
			if (isAggregationSupported(BucketType.QUARTER)) {
				comboBox.addItem(BucketType.QUARTER);
			}
			comboBox.setSelectedItem(getBucketType());
			resizeComboBox(comboBox);

			comboBox.addItemListener(new ItemListener() {
				@Override
				public void itemStateChanged(ItemEvent event) {
					BucketType type = (BucketType) comboBox.getSelectedItem();
					setBucketType(type);

					// adapt the x scale steps to the new bucket
					updateXScale(getChart());
				}
			});
			toolbar.add(comboBox);
		}

		/**
		 * Action to switch to the next resource
		 */
		final Action nextResourceAction = new NextResourceAction(this);
		AbstractButton button = componentService.addAction(toolbar, nextResourceAction, -1);
		button.setText((String) nextResourceAction.getValue(Action.NAME));

		/**
		 * Add a UI to control capacity visibility only if resource capacity
		 * profile is supported
		 */
		if (isResourceCapacityProfileSupported()) {
			showCapacityButton = componentService.createBarButton(true);
			// Capacity starts visible each time the toolbar is rebuilt.
			showCapacityButton.setSelected(true);
			showCapacityButton.putClientProperty(IlvToolBar.HIDE_BUTTON_TEXT, null);
			showCapacityButton.putClientProperty("hideActionText", null);
			showCapacityButton.setAction(new ShowCapacityAction(this, true));

			toolbar.add(showCapacityButton);
		}

		/**
		 * Add a description showing the current range in use.
		 * 
		 * Keeps the last description if the toolbar is recreated
		 */
		if (description == null) {
			description = componentService.createLabel("              ");
		}
		componentService.addSeparator(toolbar, -1);
		toolbar.add(description);

		return toolbar;
	}

	@Override
	protected void customizeXAxis(IlvChart chart) {
		super.customizeXAxis(chart);

		IlvAxis xAxis = chart.getXAxis();

		// listen when the range of the axis is updated.
		xAxis.addAxisListener(new AxisListener() {

			// flag to avoid reentrancy of axisRangeChanged
			private boolean inAxisRangeChanged = false;

			@Override
			public void axisChanged(AxisChangeEvent event) {
				// do nothing for now
			}

			@Override
			public void axisRangeChanged(AxisRangeEvent event) {
				// updateXScale can change the axis and fire this event again; the flag drops those
				// nested calls.
				if (!inAxisRangeChanged) {
					inAxisRangeChanged = true;
					try {
						if (event.isChangedEvent() && event.isVisibleRangeEvent()) {
							// update the description label
							updateDescription(getODMApplication().getCurrentScenario(), chart);

							updateCapacityVisibility(chart, chart.getXAxis());

							// then update x scale
							updateXScale(chart);
						}
					} finally {
						inAxisRangeChanged = false;
					}
				}
			}

		});
	}

	private void updateXScale(IlvChart chart) {
		// change dates drawn in X axis --- depending on time span
		IlvScale xScale = chart.getXScale();
		IlvStepsDefinition stepsDefinition = xScale.getStepsDefinition();
		if (stepsDefinition instanceof IlvTimeStepsDefinition) {
			IlvTimeStepsDefinition defs = (IlvTimeStepsDefinition) stepsDefinition;

			if (isAggregationSupported()) {
				// only change the unit when aggregation is enabled
				switch (getBucketType()) {
				case DAY:
					defs.setUnit(IlvTimeUnit.DAY);
					break;
				case WEEK:
					defs.setUnit(IlvTimeUnit.WEEK);
					break;
				case MONTH:
					defs.setUnit(IlvTimeUnit.MONTH);
					break;
				case QUARTER:
					defs.setUnit(IlvTimeUnit.QUARTER);
					break;
				default:
					// ignore
				}

				// then we check date granularity between start date and end
				// date and change the interval if needed
				IlvTimeUnit minTimeUnitToDisplay = getMinTimeUnitToDisplay(chart);
				IlvTimeUnit maxTimeUnitToDisplay = getMaxTimeUnitToDisplay(chart);
				// The unit is capped by the calendar span of the visible range. For example, a
				// range within one day shows no unit coarser than HOUR.
				if (defs.getUnit().getMillis() > minTimeUnitToDisplay.getMillis()) {
					defs.setUnit(minTimeUnitToDisplay);
				}
				// The unit is also raised so that at most about MIN_NB_X_AXIS_LABEL steps fit.
				// Example: with 60 days visible the spacing is 12 days, which is above a week, so
				// the unit becomes at least WEEK.
				if (defs.getUnit().getMillis() < maxTimeUnitToDisplay.getMillis()) {
					defs.setUnit(maxTimeUnitToDisplay);
				}
				xScale.setStepsDefinition(defs);
			}

		}
	}

	private IlvTimeUnit getMinTimeUnitToDisplay(IlvChart chart) {
		long startMsecs = Math.round(chart.getXAxis().getVisibleMin());
		long endMsecs = Math.round(chart.getXAxis().getVisibleMax());

		// start and end msecs are in the same day?
		Date startDate = new Date(startMsecs);
		DateInfo start = getDateInfo(startDate);

		// compute what date this is, allows comparison of dates
		Date endDate = new Date(endMsecs);
		DateInfo end = getDateInfo(endDate);

		if (start.year != end.year) {
			return IlvTimeUnit.YEAR;
		}
		if (start.month != end.month) {
			return IlvTimeUnit.MONTH;
		}
		if (start.day != end.day) {
			return IlvTimeUnit.DAY;
		}

		return IlvTimeUnit.HOUR;
	}

	private IlvTimeUnit getMaxTimeUnitToDisplay(IlvChart chart) {
		long startMsecs = Math.round(chart.getXAxis().getVisibleMin());
		long endMsecs = Math.round(chart.getXAxis().getVisibleMax());
		// Target spacing between at least MIN_NB_X_AXIS_LABEL labels; a unit is chosen only when
		// the spacing exceeds that unit.
		long xRange = (endMsecs - startMsecs) / MIN_NB_X_AXIS_LABEL;
		if (xRange > IlvTimeUnit.YEAR.getMillis()) {
			return IlvTimeUnit.YEAR;
		}
		if (xRange > IlvTimeUnit.MONTH.getMillis()) {
			return IlvTimeUnit.MONTH;
		}
		if (xRange > IlvTimeUnit.WEEK.getMillis()) {
			return IlvTimeUnit.WEEK;
		}
		if (xRange > IlvTimeUnit.DAY.getMillis()) {
			return IlvTimeUnit.DAY;
		}

		return IlvTimeUnit.HOUR;
	}

	@Override
	protected void customizeYAxes(IlvChart chart) {
		super.customizeYAxes(chart);

		IlvScale yScale = chart.getYScale(0);

		// format numbers
		final NumberFormat numberFormat = NumberFormat.getInstance();
		IlvValueFormat format = new IlvValueFormat() {
			@Override
			public String formatValue(double value) {
				final int NUM_DIGITS = 7;

				String fv = numberFormat.format(value);
				// Pads on the left to 7 characters, so labels keep a steady axis width when using
				// a monospaced font.
				while (fv.length() < NUM_DIGITS) {
					fv = " " + fv;
				}

				return fv;
			}
		};

		yScale.setLabelFormat(format);
	}

	private static final class DateInfo {
		public final int year;
		public final int month;
		public final int day;

		public DateInfo(int year, int month, int day) {
			this.year = year;
			this.month = month;
			this.day = day;
		}

		@Override
		public boolean equals(Object obj) {
			if (obj instanceof DateInfo) {
				DateInfo di = (DateInfo) obj;
				return day == di.day && month == di.month && year == di.year;
			}
			return super.equals(obj);
		}

		@Override
		public String toString() {
			StringBuffer s = new StringBuffer();
			s.append(day);
			s.append('/');
			s.append(month);
			s.append('/');
			s.append(year);

			return s.toString();
		}

	}

	private DateInfo getDateInfo(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);

		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);

		return new DateInfo(year, month, day);
	}

	/**
	 * Updates the description label which lists the current time range being
	 * viewed.
	 * 
	 * @param scenario the current scenario
	 * @param chart    the chart
	 */
	private void updateDescription(IloScenario scenario, IlvChart chart) {
		long startMsecs = Math.round(chart.getXAxis().getVisibleMin());
		long endMsecs = Math.round(chart.getXAxis().getVisibleMax());

		// The label is recomputed only when the visible range crosses a day boundary, since
		// positions are compared in whole days.
		long currentStart = startMsecs / DAY_RESOLUTION;
		long currentEnd = endMsecs / DAY_RESOLUTION;
		if (currentStart == lastStart && currentEnd == lastEnd) {
			return;
		}

		lastStart = currentStart;
		lastEnd = currentEnd;

		// Check if start and end are in the same day
		Date startDate = new Date(startMsecs);
		DateInfo start = getDateInfo(startDate);

		// compute what date this is, allows comparison of dates
		Date endDate = new Date(endMsecs);
		DateInfo end = getDateInfo(endDate);

		logger.log(logLevel, "Updating description for range " + start + " to " + end);

		String desc = null;
		if (start.year != end.year) {
			SimpleDateFormat format = new SimpleDateFormat(getString(STR_FORMAT_MONTH));
			Object[] args = new Object[] { format.format(startDate), format.format(endDate) };
			desc = getString(STR_RANGE_FORMAT_DIFFERENT, args);
		} else if (start.month != end.month) {
			SimpleDateFormat format = new SimpleDateFormat(getString(STR_FORMAT_MONTH));
			Object[] args = new Object[] { format.format(startDate), format.format(endDate) };
			desc = getString(STR_RANGE_FORMAT_DIFFERENT, args);
		} else if (start.day != end.day) {
			SimpleDateFormat format = new SimpleDateFormat(getString(STR_FORMAT_DAY));
			Object[] args = new Object[] { format.format(startDate), format.format(endDate) };
			desc = getString(STR_RANGE_FORMAT_DIFFERENT, args);
		} else {
			// same day, so only show the date
			SimpleDateFormat format = new SimpleDateFormat(getString(STR_FORMAT_DAY));
			Object[] args = new Object[] { format.format(startDate) };
			desc = getString(STR_RANGE_FORMAT_SAME, args);
		}
		final String newDescription = desc;
		// update description in the event dispatch thread
		IlvSwingUtil.invokeNowOrLater(new Runnable() {
			@Override
			public void run() {
				if (description != null) {
					description.setText(newDescription);
				}
			}
		});

	}

	private long lastStart;
	private long lastEnd;

	private void updateCapacityVisibility(IlvChart chart, IlvAxis xAxis) {
		long startMsecs = Math.round(xAxis.getVisibleMin());
		long endMsecs = Math.round(xAxis.getVisibleMax());

		long currentStart = startMsecs / DAY_RESOLUTION;
		long currentEnd = endMsecs / DAY_RESOLUTION;

		Rectangle rect = chart.getBounds();
		// Days visible per pixel, in whole days because both ends are truncated to days. Example:
		// 30 days over 600 px gives 0.05.
		double zoomFactor = (currentEnd - currentStart) / rect.getWidth();

		logger.log(logLevel, "Resource load chart zoom factor: " + zoomFactor + " with capacity threshold "
				+ capacityDisplayThreshold);

		// update the capacity to be displayed when zoom factor does not go above
		// the threshold
		setChartRendererVisible(ID_CAPACITY_RENDERER, capacityDisplayThreshold < 0
				|| zoomFactor < capacityDisplayThreshold);
	}

	/**
	 * Updates the resource data filter with all the leaf resources from the
	 * model. Populates the filter with the list of leaf resources: each resource
	 * that can be displayed in the chart.
	 * 
	 * Preserves the current selection if possible
	 * 
	 * @param model the CPS model
	 */
	private void updateResourceFilter(CpsCollector model) {
		DataFilter filter = getFilter(ID_RESOURCES_FILTER);
		ChartItem resource = filter.getCurrentFilterItem();
		filter.removeAllItems(false);

		// Add all leaf resources
		List<String> match = new ArrayList<String>();
		List<String> display = new ArrayList<String>();
		for (Resource res : resourceHandler.getResources(model)) {
			if (resourceHandler.isLeafResource(res)) {
				match.add(res.getId());
				display.add(res.getLongName());
			}
		}
		filter.setItems(match, display, false);

		// restore filter selection
		for (ChartItem item : filter.getFilterItems()) {
			// The earlier selection is matched loosely by item. If nothing matches, the filter
			// keeps whatever setItems selected.
			if (item.matchesLoosely(resource)) {
				filter.setCurrentFilterItem(item, false);
				break;
			}
		}
	}

	/**
	 * Gets the resource that's currently selected in the filter.
	 * If none is selected, returns null
	 * 
	 * @param model the CPS model
	 * 
	 * @return the current resource
	 */
	private Resource getCurrentResource(CpsCollector model) {
		DataFilter filter = getFilter(ID_RESOURCES_FILTER);
		ChartItem resource = filter.getCurrentFilterItem();

		if (resource != null) {
			for (Resource res : resourceHandler.getResources(model)) {
				// Resources are matched on long name, not id, so two resources sharing a long name
				// resolve to the first one.
				if (resource.matchesLoosely(res.getLongName())) {
					return res;
				}
			}
		}

		return null;
	}

	/**
	 * This method is called by the parent class when something significant
	 *  has happened to the model that would cause us to have to recompute the data
	 *  sources and renderers.
	 */
	@Override
	protected void createDataSourcesAndRenderers(IloScenario scenario, IlvChart chart) {
		BucketType bucketType = getBucketType();

		logger.log(logLevel, "Updating the chart");
		// Without a model manager the method returns before emptying the panel, so whatever was
		// drawn before is kept.
		if (getDomScenarioViewClient() == null || getDomScenarioViewClient().getCurrentModelManager() == null) {
			logger.log(logLevel, "Chart not updated - no model manager");
			return;
		}
		CpsCollector model = (CpsCollector) getDomScenarioViewClient().getCurrentModelManager().getCollector();
		if (model == null) {
			logger.log(logLevel, "Chart not updated - no model");
			emptyPanelContents();
			return;
		}

		// The Start and End Planning dates of the scenario impact the date range of
		// the X axis
		// If the model has valid start and end Planning data, set the x axis data range
		Date start = ModelDataAccess.getStartPlanning(model);
		Date end = ModelDataAccess.getEndPlanning(model);
		// The axis range is fixed to the planning window only when both dates exist; otherwise
		// auto range stays on.
		if (start != null && end != null) {
			IlvAxis xAxis = chart.getXAxis();
			xAxis.setAutoDataRange(false);
			xAxis.setDataRange(start.getTime(), end.getTime());
		}

		// If the X axis has no visible range yet, set it to the data range
		IlvAxis xAxis = chart.getXAxis();
		// A zero-length visible range is the sign that the range was never set.
		if (xAxis.getVisibleRange().getLength() == 0) {
			xAxis.setVisibleRange(xAxis.getDataRange());
		}

		updateResourceFilter(model);

		// Get the chart type to display the reservations and the selected resource
		ChartType type = getChartType();
		Resource resource = getCurrentResource(model);
		if (resource != null) {
			// This interval is shared by both directions, so in BOTH mode it covers the union of
			// forward and backward tasks.
			TaskDuration dataInterval = new TaskDuration(null, null);
			// creating forward chart by default
			if (type.equals(ChartType.FORWARD) || type.equals(ChartType.BOTH)) {
				// create forward data source
				IlvDataSource datasource = createDatasource(getString(STR_RESOURCES_DATASOURCE_FORWARD_NAME));
				// Add forward dataset for the current resource
				IlvDataSet dataset = createResourceDataSet(bucketType, scenario, resource, model, false, dataInterval);
				datasource.addDataSet(dataset);

				// Add renderer for the forward data
				IlvChartRenderer renderer = createChartRenderer(ID_RESOURCE_LOAD_FORWARD_RENDERER, "stair", "summed");
				renderer.setDataSource(datasource);
				chart.addRenderer(renderer);
			}
			// create backward chart
			if (type.equals(ChartType.BACKWARD) || type.equals(ChartType.BOTH)) {
				// create backward data source
				IlvDataSource datasource = createDatasource(getString(STR_RESOURCES_DATASOURCE_BACKWARD_NAME));
				// Add backward dataset for the current resource
				IlvDataSet dataset = createResourceDataSet(bucketType, scenario, resource, model, true, dataInterval);
				datasource.addDataSet(dataset);

				// Add renderer for the backward data
				IlvChartRenderer renderer = createChartRenderer(ID_RESOURCE_LOAD_BACKWARD_RENDERER, "stair", "summed");
				renderer.setDataSource(datasource);
				chart.addRenderer(renderer);

			}

			// Update x axis range to match the effective task range.
			if (dataInterval.start != null && dataInterval.end != null) {
				IlvAxis xAxis1 = chart.getXAxis();
				if (dataInterval.start.getTime() < xAxis1.getDataMin())
					xAxis1.setDataMin(dataInterval.start.getTime());
				if (dataInterval.end.getTime() > xAxis1.getDataMax())
					xAxis1.setDataMax(dataInterval.end.getTime());
			}
			// The capacity of the resource is always rendered.
			// This capacity can either be a static capacity defined in the resource or
			// the value computed from the resource calendar.
			resetYMax();
			IlvDataSource datasource = createDatasource(getString(STR_CAPACITY_DATASET_NAME));
			IlvDataSet dataset = null;
			IlvAxis xAxis1 = chart.getXAxis();
			Date start1 = new Date(Math.round(xAxis1.getDataMin()));
			Date end1 = new Date(Math.round(xAxis1.getDataMax()));
			if (isAggregationSupported()) {
				dataset = createCapacityDataSet(bucketType, scenario, resource, model, start1, end1);
			} else {
				dataset = createCapacityDataSet(scenario, resource, model, start1, end1);
			}
			datasource.addDataSet(0, dataset);
			// add datasource to renderer
			IlvChartRenderer renderer = createChartRenderer(ID_CAPACITY_RENDERER, "stair", null);
			renderer.setDataSource(datasource);
			chart.addRenderer(renderer);
			if (isShowCapacity()) {
				resetYMax();
			}
		}

		// update description
		updateDescription(scenario, chart);

		// update capacity displaying
		if (isShowCapacity()) {
			updateCapacityVisibility(chart, chart.getXAxis());
		}
	}

	/**
	 * Resets the Y axis auto-max.
	 */
	private void resetYMax() {
		IlvAxis yAxis = chart.getYAxis(0);
		yAxis.setAutoDataMin(false);
		yAxis.setDataMin(0);
		yAxis.setAutoDataMax(true);

		IlvDataInterval interval = yAxis.getDataRange();
		if (interval != null) {
			yAxis.setAutoDataMax(false);
			yAxis.setDataMax(interval.getMax());
		}
	}

	/**
	 * Gets the duration of the provided task, depending on the plan direction.
	 * 
	 * @param task              the task
	 * @param useBackwardPlan true to use backward plan, false for the forward plan
	 * 
	 * @return the duration of the task
	 */
	private TaskDuration getTaskDuration(Task task, boolean useBackwardPlan) {
		Date start = ModelDataAccess.getStart(task, useBackwardPlan);
		Date end = ModelDataAccess.getEnd(task, useBackwardPlan);

		return new TaskDuration(start, end);
	}

	/**
	 * Gets the name of the dataset to use for the requested resource and plan
	 * direction.
	 * 
	 * @param resource        the resource to display
	 * @param useBackwardPlan true if looking for backward data
	 * 
	 * @return the name to use
	 */
	private String getDataSetName(Resource resource, boolean useBackwardPlan) {
		if (useBackwardPlan) {
			return getString(STR_RESOURCE_DATASET_NAME_BACKWARD, resource.getLongName());
		}
		return getString(STR_RESOURCE_DATASET_NAME_FORWARD, resource.getLongName());
	}

	/**
	 * Gets the color to use for rendering the requested resource according to the
	 * provided plan direction.
	 * 
	 * @param resource        the resource to display
	 * @param useBackwardPlan true if looking for backward data
	 * 
	 * @return the color to use
	 */
	private Color getResourceColor(Resource resource, boolean useBackwardPlan) {
		Color color = null;
		if (isDirectionSupported()) {
			// With direction support, color depends only on direction, so every resource shares
			// the forward and backward colors.
			color = pschedColor.getTaskDirectionColor(!useBackwardPlan, false);
		} else {
			color = pschedColor.getColor(resource, useBackwardPlan ? "backward"
					: null, datasetAlpha);
		}

		logger.log(logLevel, "Created color " + IlvColorUtil.toString(color) + " for type "
				+ (useBackwardPlan ? ChartType.BACKWARD : ChartType.FORWARD) + " and resource "
				+ resource);

		return color;
	}

	private IlvDataSet createResourceDataSet(BucketType bucketType, IloScenario scenario, Resource resource,
			CpsCollector model, boolean useBackwardPlan, TaskDuration interval) {

		IlvDefaultDataSet dataset = createDataset(getDataSetName(resource, useBackwardPlan), 0, true);
		assignDatasetColor(scenario, dataset, getResourceColor(resource, useBackwardPlan));

		IlvDoublePoints points = new IlvDoublePoints(0);

		/*
		 * For each scheduled request on this resource, add the necessary points
		 * At the start of the activity, load increases
		 * At the end of the activity, load decreases back to 0
		 */
		DataValue[] dv = new DataValue[2];
		Map<BucketInfo, Double> aggregatedValueByBucket = new HashMap<BucketInfo, Double>();
		List<? extends ResourceRequest> requests = resourceHandler.getSortedResourceRequests(model, resource,
				useBackwardPlan);
		if (isAggregationSupported()) {
			for (ResourceRequest request : requests) {
				createActivityData(model, request, useBackwardPlan, bucketType, aggregatedValueByBucket, interval);
			}
			// The data which will be used to display the points in a stair chart.
			for (BucketInfo bucketInfo : aggregatedValueByBucket.keySet()) {
				Double value = aggregatedValueByBucket.get(bucketInfo);
				dv[0] = new DataValue(bucketInfo.getStartDate(), value);
				dv[1] = new DataValue(bucketInfo.getEndDate(), 0);
				addActivityData(points, dv);
			}
		} else {
			for (ResourceRequest request : requests) {
				TaskDuration duration = getTaskDuration(request.getTask(), useBackwardPlan);
				if (duration != null && duration.start != null && duration.end != null) {
					// get the hours per day for the request
					double hoursPerDay = resourceHandler.getResourceRequestQuantity(request);

					// The data which will be used to display the points in a stair chart.
					// This is the theoretical amount at the activity start date,
					// then it is set back to 0 at the end date of the activity.
					dv[0] = new DataValue(duration.start, hoursPerDay);
					dv[1] = new DataValue(duration.end, 0);
					addActivityData(points, dv);

					// The non-aggregated interval uses exact task dates, not bucket boundaries.
					if (interval.start == null || duration.start.before(interval.start)) {
						interval.start = duration.start;
					}
					if (interval.end == null || duration.end.after(interval.end)) {
						interval.end = duration.end;
					}
				}
			}
		}

		dataset.setData(points.getXValues(), points.getYValues(), points.size());

		return (dataset);
	}

	private void updateAggregatedValueForBucket(Map<BucketInfo, Double> aggregatedValueByBucket, BucketInfo bucketInfo,
			double value) {
		// The first contribution to a bucket starts from 0.0; later ones add up.
		Double aggregatedValue = aggregatedValueByBucket.get(bucketInfo);
		if (aggregatedValue == null) {
			aggregatedValue = 0.0;
		}
		aggregatedValue = aggregatedValue + value;
		aggregatedValueByBucket.put(bucketInfo, aggregatedValue);
	}

	private long calculateWorkingDurationInTimeIntervalInMsecs(CpsCollector pschedModel, ResourceCalendar breaksCal,
			Date start, Date end) {
		// Starts from the wall-clock length and subtracts every zero-capacity break, clipped to
		// [start, end]. Example: 24h minus a 16h break leaves 8h. Breaks with nonzero capacity are
		// ignored.
		long observedDurationInMsecs = end.getTime() - start.getTime();
		if (breaksCal != null) {
			List<? extends DateResourceAvailability> breaks = getCalendarExtractor(pschedModel)
					.getComputedCalendarAvailabilities(breaksCal.getId(), start, end, false);

			if (breaks != null) {
				for (DateResourceAvailability b : breaks) {
					if (b.getAvailableCapacity() == 0) {
						Date breakStart = b.getStartDate();
						if (breakStart.before(start)) {
							breakStart = start;
						}
						Date breakEnd = b.getEndDate();
						if (breakEnd.after(end)) {
							breakEnd = end;
						}
						// Clipping can leave a break with no overlap. Only a positive overlap is
						// subtracted, so the duration never grows.
						if (breakEnd.after(breakStart)) {
							observedDurationInMsecs -= breakEnd.getTime() - breakStart.getTime();
						}
					}
				}
			}
		}
		return observedDurationInMsecs;
	}

	/**
	 * Turns a per-day rate into an amount for the interval. Example: 8 hours per day over 36 hours
	 * (1.5 days) gives 12.
	 */
	private double calculateTotalHoursPerDayInBucket(double hoursPerDay, long observedDurationInMsecs) {
		return hoursPerDay * observedDurationInMsecs / (1000. * 60 * 60 * 24);
	}

	private void createActivityData(CpsCollector pschedModel, ResourceRequest request, boolean useBackwardPlan,
			BucketType bucketType, Map<BucketInfo, Double> aggregatedValueByBucket, TaskDuration interval) {
		TaskDuration duration = getTaskDuration(request.getTask(), useBackwardPlan);
		if (duration != null && duration.start != null && duration.end != null) {
			ResourceCalendar breaksCal = ModelDataAccess.getBreaksCalendar(request.getTask());

			// fragment computation:
			BucketInfo startBucketInfo = TimeBucketUtils.getBucketInfo(bucketType, duration.start);
			BucketInfo endBucketInfo = TimeBucketUtils.getBucketInfo(bucketType, duration.end);
			long startBucketStartTime = startBucketInfo.getStartDate().getTime();
			long startTimeInBucket = duration.start.getTime() - startBucketStartTime;
			long endBucketStartTime = endBucketInfo.getStartDate().getTime();
			long endBucketEndTime = endBucketInfo.getEndDate().getTime();
			long endTimeInBucket = duration.end.getTime() - endBucketStartTime;
			// default is the start of the start bucket:
			long earliestTime = startBucketStartTime;
			// default is the end of the end bucket:
			long latestTime = (endTimeInBucket != 0L) ? endBucketEndTime : endBucketStartTime;

			// get the hours per day for the request and the resource, we add it to
			// the aggregation bucket for each part of the activity located in that
			// bucket:
			double hoursPerDay = resourceHandler.getResourceRequestQuantity(request);

			// A task inside a single bucket contributes its working duration only once.
			if (startBucketInfo.equals(endBucketInfo)) {
				long observedDurationInMsecs = calculateWorkingDurationInTimeIntervalInMsecs(pschedModel, breaksCal,
						duration.start, duration.end);
				double totalHoursPerDayInBucket = calculateTotalHoursPerDayInBucket(hoursPerDay,
						observedDurationInMsecs);
				updateAggregatedValueForBucket(aggregatedValueByBucket, startBucketInfo, totalHoursPerDayInBucket);
			} else {
				// start & end buckets are not the same so we need to cut:
				BucketInfo prevBucketInfo;
				// For a start inside its bucket (offset >= 0), only the part from the task start
				// to the bucket end is counted here. The loop below then fills in the full buckets
				// in between.
				if (startTimeInBucket >= 0L) {
					// add the start fragment:
					long observedDurationInMsecs = calculateWorkingDurationInTimeIntervalInMsecs(pschedModel,
							breaksCal, duration.start, startBucketInfo.getEndDate());
					double totalHoursPerDayInBucket = calculateTotalHoursPerDayInBucket(hoursPerDay,
							observedDurationInMsecs);
					updateAggregatedValueForBucket(aggregatedValueByBucket, startBucketInfo,
							totalHoursPerDayInBucket);
					prevBucketInfo = startBucketInfo;
				} else {
					prevBucketInfo = startBucketInfo;
				}

				// iterate on full buckets:
				int cpt = 0;
				// Walks bucket by bucket, taking each next bucket from the previous end date. The
				// counter is checked but never incremented in the code shown, so the guard cannot
				// fire here.
				while (prevBucketInfo.getEndDate().before(endBucketInfo.getStartDate())) {
					logger.fine(prevBucketInfo.toString());
					prevBucketInfo = TimeBucketUtils.getBucketInfo(bucketType, prevBucketInfo.getEndDate());

					if (cpt > 100000) {
						throw new RuntimeException("Infinite loop, think of using GMT timezone?");
					}

					long observedDurationInMsecs = calculateWorkingDurationInTimeIntervalInMsecs(pschedModel,
							breaksCal, prevBucketInfo.getStartDate(), prevBucketInfo.getEndDate());
					double totalHoursPerDayInBucket = calculateTotalHoursPerDayInBucket(hoursPerDay,
							observedDurationInMsecs);
					updateAggregatedValueForBucket(aggregatedValueByBucket, prevBucketInfo,
							totalHoursPerDayInBucket);
				}
				// add the end fragment:
				if (endTimeInBucket > 0L) {
					long observedDurationInMsecs = calculateWorkingDurationInTimeIntervalInMsecs(pschedModel,
							breaksCal, endBucketInfo.getStartDate(), duration.end);
					double totalHoursPerDayInBucket = calculateTotalHoursPerDayInBucket(hoursPerDay,
							observedDurationInMsecs);
					updateAggregatedValueForBucket(aggregatedValueByBucket, endBucketInfo, totalHoursPerDayInBucket);
				}
			}

			Date earliestStart = new Date(earliestTime);
			Date latestEnd = new Date(latestTime);
			if (interval.start == null || earliestStart.before(interval.start)) {
				interval.start = earliestStart;
			}
			if (interval.end == null || latestEnd.after(interval.end)) {
				interval.end = latestEnd;
			}
		}
	}

	/**
	 * Appends the provided data value to the points
	 * 
	 * @param points the points
	 * @param data   the data value to append
	 */
	private static void appendData(IlvDoublePoints points, DataValue data) {
		points.add(data.date.getTime(), data.value);
	}

	/**
	 * Appends the provided data values to the points
	 * 
	 * @param points the points
	 * @param data   the data values to append
	 */
	private static void appendData(IlvDoublePoints points, DataValue[] data) {
		for (DataValue d : data) {
			appendData(points, d);
		}
	}

	/**
	 * Inserts a new data point into the points as the i-th point
	 * 
	 * @param points the points
	 * @param i      the position
	 * @param x      the x value
	 * @param y      the y value
	 */
	private static void insertData(IlvDoublePoints points, int i, double x, double y) {
		points.add(i, new double[] { x }, new double[] { y }, 1);
	}

	/**
	 * Adds the data of the new activity in the points such that the data for the
	 * whole chart keeps ordered from start to end date, considering similar dates
	 * accumulate the values:
	 * 
	 * @param points the points
	 * @param reservationData  the data with the start and end of the activity
	 *                         and the load of the activity at the start
	 */
	private void addActivityData(IlvDoublePoints points, DataValue[] reservationData) {
		// A null or empty array leaves the points untouched.
		if (reservationData == null || reservationData.length < 1) {
			return;
		}

		int dataCount = reservationData.length;
		int ptCount = points.size();

		// An empty series takes the pair as is, with no merging needed.
		if (ptCount == 0) {
			appendData(points, reservationData);
			return;
		}

		// add points in chart dataset:

		// get the first data with its date
		int dataIdx = -1;
		DataValue curData = null, nxtData = reservationData[0];
		double curDataX = 0, nxtDataX = nxtData.date.getTime(), curDataY = 0, nxtDataY = nxtData.value;

		double ptY;
		int ptIdx = 0;

		// Merges one activity's start/end pair into points that stay sorted by x. Each existing
		// point lying between two reservation dates is raised by the earlier date's value;
		// reservation dates falling before an existing point are inserted with the running sum.
		// Example: with points (10,2),(20,0), adding (15,3),(25,0) gives
		// (10,2),(15,5),(20,3),(25,0).
		loop1: while (dataIdx < dataCount) {

			// loop over the points till the next of the data's points are greater
			ptY = 0;
			// Points before the next reservation date get the current reservation value added, so
			// overlapping activities stack. The first pass adds 0 because curDataY starts at 0.
			while (ptIdx < ptCount && points.getX(ptIdx) < nxtDataX) {
				ptY = points.getY(ptIdx);
				points.setY(ptIdx, ptY + curDataY);
				ptIdx++;
			}

			// make the next of the data become the current data
			curData = nxtData;
			curDataX = nxtDataX;
			curDataY = nxtDataY;
			dataIdx++;
			if (dataIdx < dataCount - 1) {
				nxtData = reservationData[dataIdx + 1];
				nxtDataX = nxtData.date.getTime();
				nxtDataY = nxtData.value;
			} else {
				nxtData = null;
				nxtDataX = 0;
				nxtDataY = 0;
			}

			// Insert points in the dataset when needed,
			// when curData is behind the current point:

			if (ptIdx < ptCount) {

				// get the current point of the points
				double ptX = points.getX(ptIdx);
				// as long as curData is before ptX,
				// add a point at curData's time with sum(prevPt.y + curData.y)
				boolean insertPointsDone = curData == null || curDataX >= ptX;

				while (!insertPointsDone) {
					// The inserted point carries this reservation's value plus the load of the
					// last point passed, so the stair height is the sum of both.
					insertData(points, ptIdx, curDataX, curDataY + ptY);
					ptIdx++;
					ptCount++;
					insertPointsDone = nxtData == null || nxtDataX >= ptX;
					if (!insertPointsDone) {
						// move the next to the current
						curData = nxtData;
						curDataX = nxtDataX;
						curDataY = nxtDataY;
						dataIdx++;
						if (dataIdx < dataCount - 1) {
							// get next from the reservationData
							nxtData = reservationData[dataIdx + 1];
							nxtDataX = nxtData.date.getTime();
							nxtDataY = nxtData.value;
						} else {
							nxtData = null;
							nxtDataX = 0;
							nxtDataY = 0;
						}
					}
				}

			} else {

				// append all data values after the last point:
				while (curData != null) {
					appendData(points, curData);
					// make the next of the data become the current data
					curData = nxtData;
					curDataX = nxtDataX;
					curDataY = nxtDataY;
					dataIdx++;
					if (dataIdx < dataCount - 1) {
						nxtData = reservationData[dataIdx + 1];
						nxtDataX = nxtData.date.getTime();
						nxtDataY = nxtData.value;
					} else {
						nxtData = null;
						nxtDataX = 0;
						nxtDataY = 0;
					}
				}
				break loop1;
			}

		}

	}

	/**
	 * Checks whether the date lies in the date range of the provided resource
	 * availability
	 * 
	 * @param availability the availability
	 * @param date         the date
	 * 
	 * @return true if the date is inside the range, false otherwise
	 */
	private boolean intersects(DateResourceAvailability availability, Date date) {
		// Both ends count as inside; a null availability never intersects.
		if (availability == null || date.before(availability.getStartDate()) || date.after(availability.getEndDate())) {
			return (false);
		}
		return (true);
	}

	/**
	 * @param d1 first date to compare
	 * @param d2 second date
	 * @return true if both dates are exactly equal
	 */
	private boolean datesEqual(Date d1, Date d2) {
		return d1.equals(d2);
	}

	private void addData(IlvDataSet dataset, Date date, double value) {
		dataset.addData(date.getTime(), value);
	}

	private static class CapacityDataPointInfo {

		public final Date date;
		public final BucketInfo bucketInfo;
		public final double valuePerDay;
		public final double aggregatedValue;

		public CapacityDataPointInfo(Date date, BucketInfo bucketInfo, double valuePerDay, double aggregatedValue) {
			this.date = date;
			this.bucketInfo = bucketInfo;
			this.valuePerDay = valuePerDay;
			this.aggregatedValue = aggregatedValue;
		}
	}

	/**
	 * Builds the aggregated capacity step for one change point. Inside the same bucket it
	 * accumulates the previous rate times the elapsed days. When the bucket changes, it flushes
	 * the previous bucket total at that bucket's start, adds one point for each whole bucket
	 * skipped, and returns the partial amount already accrued in the new bucket.
	 */
	private CapacityDataPointInfo addCapacityDataPoint(BucketType bucketType, CapacityDataPointInfo prevDataPoint,
			IlvDataSet dataset, Date date, double valuePerDay) {
		BucketInfo bucketInfo = TimeBucketUtils.getBucketInfo(bucketType, date);
		double aggregatedValue = 0.0;
		if (prevDataPoint != null) {
			if (prevDataPoint.bucketInfo.equals(bucketInfo)) {
				// same bucket: accumulate the value
				aggregatedValue = prevDataPoint.aggregatedValue + prevDataPoint.valuePerDay
						* (date.getTime() - prevDataPoint.date.getTime()) / (1000. * 60 * 60 * 24);
			} else {
				// Value in previous date's bucket:
				aggregatedValue = prevDataPoint.aggregatedValue + prevDataPoint.valuePerDay
						* (prevDataPoint.bucketInfo.getEndDate().getTime() - prevDataPoint.date.getTime())
						/ (1000. * 60 * 60 * 24);

				addData(dataset, prevDataPoint.bucketInfo.getStartDate(), aggregatedValue);
				// add a point for each full bucket between the previous bucket and the
				// current one
				BucketInfo prevBucketInfo = prevDataPoint.bucketInfo;
				while (prevBucketInfo.getEndDate().before(bucketInfo.getStartDate())) {
					prevBucketInfo = TimeBucketUtils.getBucketInfo(bucketType, prevBucketInfo.getEndDate());
					// A full skipped bucket holds only the previous rate times the bucket length
					// in days. Example: a rate of 8 over a 7-day week gives 56.
					aggregatedValue = prevDataPoint.valuePerDay * (prevBucketInfo.getEndDate().getTime() -
							prevBucketInfo.getStartDate().getTime()) / (1000. * 60 * 60 * 24);
					addData(dataset, prevBucketInfo.getStartDate(), aggregatedValue);
				}

				// when the date is exactly at the start of its bucket, close the previous
				// bucket at its end date
				long interval = date.getTime() - bucketInfo.getStartDate().getTime();
				// When the date falls exactly at its bucket start, the previous bucket is closed
				// at its end date. Otherwise the stair would carry on past it.
				if (interval == 0) {
					addData(dataset, prevBucketInfo.getEndDate(), aggregatedValue);
				}

				// then add start point for date:
				aggregatedValue = prevDataPoint.valuePerDay * interval / (1000. * 60 * 60 * 24);
			}
		}
		return new CapacityDataPointInfo(date, bucketInfo, valuePerDay, aggregatedValue);
	}

	/**
	 * This is the aggregated version of the capacity dataset. It matches the per-point version
	 * below except that points go through addCapacityDataPoint, so values are bucket totals rather
	 * than rates.
	 */
	private IlvDataSet createCapacityDataSet(BucketType bucketType, IloScenario scenario, Resource resource,
			CpsCollector model, Date start, Date end) {
		IlvDefaultDataSet dataset = createDataset(getString(STR_CAPACITY_DATASET_NAME), 0, true);
		assignDatasetColor(scenario, dataset, capacityColor);
		assignDatasetLineWidth(dataset, -1.0f);

		// Make sure there are at least 2 data points in the data set to show the
		// resource capacity
		double maxValue = resourceHandler.getResourceCapacity(resource);

		List<? extends DateResourceAvailability> availabilities = null;
		if (resource.getCalendar() != null) {
			// get the availabilities for the resource
			CPSResourceCalendarExtractor extractor = CPSResourceCalendarExtractor.getNewExtraction(model, start, end);
			availabilities = extractor.getComputedCalendarAvailabilities(resource.getCalendar().getId());
		}

		CapacityDataPointInfo prevCDP = null;

		if (availabilities != null) {
			// loop on all dates and add a point each time capacity change
			// stop when start date is equal to end
			// skip availabilities ending before start
			List<DateResourceAvailability> filteredAvailabilities = new ArrayList<DateResourceAvailability>();
			// Availabilities that end before the range are dropped so that the first one kept can
			// be checked against start.
			for (DateResourceAvailability dra : availabilities) {
				if (dra.getEndDate().before(start))
					continue;
				filteredAvailabilities.add(dra);
			}

			Iterator<? extends DateResourceAvailability> it = filteredAvailabilities.iterator();

			DateResourceAvailability availability = it.hasNext() ? it.next() : null;

			// check if the first availability contains the start date
			if (intersects(availability, start)) {
				// start at the availability start (will be added by while below)
				start = availability.getStartDate();
			} else {
				// start at the start date with the max value
				prevCDP = addCapacityDataPoint(bucketType, null, dataset, start, maxValue);
			}

			while (start.before(end)) {
				DateResourceAvailability next = it.hasNext() ? it.next() : null;
				// Any following availability that begins before the current position is skipped.
				// The iterator moves on but availability stays, and the loop runs again.
				if (next != null && next.getStartDate().before(start)) {
					// skip availabilities starting before the current date, which can happen
					// if the calendar has been cut to adapt to timezones
					continue;
				}

				if (availability != null) {
					prevCDP = addCapacityDataPoint(bucketType, prevCDP, dataset, availability.getStartDate(),
							availability.getAvailableCapacity());

					start = availability.getEndDate();

					// Contiguous availabilities chain directly to the next capacity. A gap between
					// them falls back to maxValue.
					if (next != null && datesEqual(start, next.getStartDate())) {
						prevCDP = addCapacityDataPoint(bucketType, prevCDP, dataset, start,
								next.getAvailableCapacity());
					} else {
						// render max value until end date:
						prevCDP = addCapacityDataPoint(bucketType, prevCDP, dataset, start, maxValue);
					}
				} else {
					// no more availabilities: draw the max value until the end
					prevCDP = addCapacityDataPoint(bucketType, prevCDP, dataset, end, maxValue);
					start = end; // leave the loop
				}

				availability = next;
			}
		} else {
			// One available can be drawn for the whole model time:
			prevCDP = addCapacityDataPoint(bucketType, prevCDP, dataset, start, maxValue);
			prevCDP = addCapacityDataPoint(bucketType, prevCDP, dataset, end, maxValue);
		}

		return dataset;
	}

	/**
	 * Creates a data set that contains points showing intervals of resource
	 * capacity, based on the calendar for availability.
	 * 
	 * For each change in resource calendar availability, points are added at the
	 * start and end of the availability.
	 * 
	 * @param scenario the current scenario
	 * @param resource the resource to show
	 * @param model    the CPS model
	 * @param start    the start of the range
	 * @param end      the end of the range
	 * 
	 * @return the capacity data set
	 */
	private IlvDataSet createCapacityDataSet(IloScenario scenario, Resource resource, CpsCollector model, Date start,
			Date end) {
		IlvDefaultDataSet dataset = createDataset(getString(STR_CAPACITY_DATASET_NAME), 0, true);
		assignDatasetColor(scenario, dataset, capacityColor);
		assignDatasetLineWidth(dataset, -1.0f);

		// Make sure there are at least 2 data points in the data set to show the
		// resource capacity
		double maxValue = resourceHandler.getResourceCapacity(resource);

		List<? extends DateResourceAvailability> availabilities = null;
		if (resource.getCalendar() != null) {
			// get the availabilities for the resource
			CPSResourceCalendarExtractor extractor = CPSResourceCalendarExtractor.getNewExtraction(model, start, end);
			availabilities = extractor.getComputedCalendarAvailabilities(resource.getCalendar().getId());
		}

		if (availabilities != null) {
			// loop on all dates and add a point each time capacity change
			// stop when start date is equal to end
			// skip availabilities ending before start
			List<DateResourceAvailability> filteredAvailabilities = new ArrayList<DateResourceAvailability>();
			for (DateResourceAvailability dra : availabilities) {
				if (dra.getEndDate().before(start))
					continue;
				filteredAvailabilities.add(dra);
			}

			Iterator<? extends DateResourceAvailability> it = filteredAvailabilities.iterator();

			DateResourceAvailability availability = it.hasNext() ? it.next() : null;

			// check if the first availability contains the start date
			if (intersects(availability, start)) {
				// start at the availability start (will be added by while below)
				start = availability.getStartDate();
			} else {
				// start at the start date with the max value
				addData(dataset, start, maxValue);
			}
			
			// Unlike the aggregated version, this loop does not skip availabilities that start
			// before the current position.
			while (start.before(end)) {
				DateResourceAvailability next = it.hasNext() ? it.next() : null;

				if (availability != null) {
					addData(dataset, availability.getStartDate(), availability.getAvailableCapacity());

					start = availability.getEndDate();

					if (next != null && datesEqual(start, next.getStartDate())) {
						addData(dataset, start, next.getAvailableCapacity());
					} else {
						addData(dataset, start, maxValue);
					}
				} else {
					// no more availabilities: draw the max value until the end
					addData(dataset, end, maxValue);
					start = end; // leave the loop
				}

				availability = next;
			}
		} else {
			// One available can be drawn for the whole model time:
			addData(dataset, start, maxValue);
			addData(dataset, end, maxValue);
		}

		return dataset;
	}

	/**
	 * @param task the task to check
	 * @return true if the task is scheduled
	 */
	public static boolean isScheduled(Task task) {
		return ModelDataAccess.isScheduled(task);
	}

	/**
	 * @param task the task to check
	 * @return true if the task is on critical path
	 */
	public static boolean isOnCriticalPath(Task task) {
		return ModelDataAccess.isOnCriticalPath(task);
	}

	/**
	 * Checks whether the task is scheduled or on the critical path.
	 * 
	 * @param task  the task 
	 * @return true if the task is performed
	 */
	public static boolean isPerformedTask(Task task) {
		if (isScheduled(task)) {
			return true;
		}
		if (isOnCriticalPath(task)) {
			return true;
		}
		return false;
	}

	/**
	 * Internal class for holding data values.
	 */
	private static final class DataValue {
		public final Date date;
		public final double value;

		public DataValue(Date date, double value) {
			this.date = date;
			this.value = value;
		}
	}

	/**
	 * Internal class for holding task duration.
	 */
	private static final class TaskDuration {
		public Date start;
		public Date end;

		public TaskDuration(Date start, Date end) {
			this.start = start;
			this.end = end;
		}
	}
}
