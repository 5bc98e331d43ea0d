package com.ibm.optx.client.chart.view;

import com.ibm.icu.text.MessageFormat;
import com.ibm.optx.client.chart.action.ChartActions;
import com.ibm.optx.client.chart.filter.DataFilter;
import com.ibm.optx.client.chart.filter.DataFilterListener;
import com.ibm.optx.client.chart.filter.DataSetFilter;
import com.ibm.optx.client.chart.filter.DataTableFilter;
import com.ibm.optx.client.chart.filter.UserFilter;
import com.ibm.optx.client.chart.filter.ValuesFilter;
import com.ibm.optx.client.chart.renderer.AreaChartRenderer;
import com.ibm.optx.client.chart.renderer.BarChartRenderer;
import com.ibm.optx.client.chart.renderer.PolylineChartRenderer;
import com.ibm.optx.client.chart.renderer.StairChartRenderer;
import com.ibm.optx.client.chart.util.ChartItem;
import com.ibm.optx.client.chart.util.ChartRenderingHint;
import com.ibm.optx.client.chart.util.NamedDataSource;
import com.ibm.optx.client.ui.utils.ColorAllocator;
import com.ibm.optx.shared.solution.global.SolutionContextProvider;
import com.ibm.optx.shared.solution.tasks.PropertyContext;
import com.ibm.optx.shared.solution.tasks.TaskContextProvider;

import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloTable;
import ilog.odm.studio.views.IloComparisonManager;
import ilog.odm.studio.views.IloODMApplication;
import ilog.odm.viewconfig.IloCustomViewDescription;
import ilog.odm.viewconfig.IloViewDescription;
import ilog.ui.IloComponentService;
import ilog.views.chart.IlvChart;
import ilog.views.chart.IlvChartDecoration;
import ilog.views.chart.IlvChartInteractor;
import ilog.views.chart.IlvChartRenderer;
import ilog.views.chart.IlvLegend;
import ilog.views.chart.IlvTimeStepsDefinition;
import ilog.views.chart.IlvTimeUnit;
import ilog.views.chart.IlvValueFormat;
import ilog.views.chart.data.IlvDataSet;
import ilog.views.chart.data.IlvDataSource;
import ilog.views.chart.data.IlvDefaultDataSet;
import ilog.views.chart.data.IlvDefaultDataSource;
import ilog.views.chart.event.ChartInteractionEvent;
import ilog.views.chart.event.ChartInteractionListener;
import ilog.views.chart.interactor.IlvChartZoomInteractor;
import ilog.views.chart.renderer.IlvHiLoChartRenderer;
import ilog.views.chart.renderer.IlvPolylineChartRenderer;
import ilog.views.util.swing.IlvSwingUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.io.Serializable;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Common base class that implements the core behavior for an IBM  ILOG ODM view presenting a chart based on data from a scenario.
 * 
 * This class should be extended by subclasses that implements their specific charting features. These subclasses can be used
 * as is, or may be further subclassed in order to utilize specific filtering that might be needed.
 * 
 * Subclasses should, as a minimum, provide and implementation of the following method:
 * <li>{@link #createDataSourcesAndRenderers(IloScenario scenario, IlvChart chart)}</li>
 * 
 * There are several different types of filters that can be set up for charts that implement this class.
 * Subclasses should override the method {@link #createFilters(Collection)} in order to set up the necessary filters
 * for their specific data requirements.
 * 
 * Instances of this class are not thread safe; care should be taken to always access them from the Swing event handling thread.
 * This can be done by using {@link ilog.views.util.swing.IlvSwingUtil#invokeNowOrLater(Runnable)}.
 * In many cases, within the methods that this class calls, the application can be assured that it is running on the Swing
 * event handling thread.
 */
public abstract class BaseChart extends ChartView implements ChartInteractionListener, DataFilterListener {

	/**
	 * This is a general property that can be put in the DataSet class returned from 
	 * {@link BaseChart#createDataset(String, int, boolean)} for a particular renderer. 
	 * If this property has a value of true then the dataset will be considered to be 
	 * a filter result in the UI. If this property has a value of false or is not 
	 * defined then it will not be a filter result.
	 */
	public final static String PROPERTY_DATASET_FILTER = "chart:filter_on";
	/**
	 * This is a general property that can be put in the DataSet class returned from 
	 * {@link BaseChart#createDataset(String, int, boolean)} for a particular renderer. 
	 * If this property has a value then it will be used by the UI as the color 
	 * for all data from the DataSet.
	 */
	public final static String PROPERTY_DATASET_COLOR = "chart:color";
	/**
	 * This is a general property that can be put in the DataSet class returned from 
	 * {@link BaseChart#createDataset(String, int, boolean)} for a particular renderer. 
	 * If this property has a value then it will be used by the UI as a key to look 
	 * up the color that is to be used as the color for all data from the DataSet.
	 */
	public final static String PROPERTY_DATASET_COLOR_KEY = "chart:color_key";
	/**
	 * This is a general property that can be put in the DataSet class returned from 
	 * {@link BaseChart#createDataset(String, int, boolean)} for a particular renderer. 
	 * If this property has a value then it will be used by the UI as the line width
	 * for all data from the DataSet.
	 */
	public final static String PROPERTY_DATASET_LINE_WIDTH = "chart:line_width";
	
	/** Header text for the chart */
	private final static String ARG_CHART_HEADER	  	  = "HEADER";
	/** Footer text for the chart */
	private final static String ARG_CHART_FOOTER	  	  = "FOOTER";
	/** The filter parameters for the chart */
    private final static String ARG_FILTERS               = "FILTERS";
	/** The xaxis properties for the chart */
    private final static String ARG_XAXIS                 = "XAXIS";
	/** The yaxis properties for the chart */
    private final static String ARG_YAXIS                 = "YAXIS";
	/** The legend properties for the chart */
    private final static String ARG_LEGEND                = "LEGEND";
	/** The interactors for the chart */
    private final static String ARG_INTERACTORS           = "INTERACTORS";
	/** The action parameters for the chart */
    private final static String ARG_ACTIONS           	  = "ACTIONS";
    
	/** Task context converter key for the start size of combobox items */
    private final static String CUSTOM_PROPERTY_FILTER_INCREMENT = "com.ibm.optx.client.chart.view.BaseChart.filter.size.increment";
    
	/** Colors for chart datasources */
    private static ColorAllocator colorAllocator = new ColorAllocator();

	/** the rendering hint for all chart renderers */
	private static ChartRenderingHint chartRenderingHint;
	
	/** the default chart actions that should be presented in the UI */
	private static final String[] DEFAULT_CHART_ACTIONS = { "ZoomIn", "ZoomOut", "Fit" };
	
    /** A logger to use within this class. */
    private static final Logger logger = Logger.getLogger(BaseChart.class.getName());
    private static final Level logLevel = Level.FINE;

    /** The task context to use with the IBM  ILOG ODM view */
    private PropertyContext taskContext;
    /** The dataFilters currently visible in the UI */
    private Collection<DataFilter> dataFilters;

	/** the filters for the chart */
	private String[] filterDetails;
    /** The header text for the chart */
	private String header;
    /** The footer text for the chart */
	private String footer;
	/** the XAxis details for the chart */
	private String xaxisDetail;
	/** the YAxis details for the chart */
	private String[] yaxisDetails;
	/** the legend details for the chart */
	private String legendDetails;
	/** the interactor details for the chart */
	private String[] interactorsDetails;
	/** if this chart has a way to show/hide dataset renderers in the UI */
	private boolean hasLegendSelector = false;
	/** the default filter size increment */
	private int defaultFilterSizeIncrement;
    /** The panel holding the legend selector check boxes. */
    private JComponent legendSelectorBar;
    /** the list of default chart actions that should be presented in the UI */
    private String[] chartActions;
	
	/**
	 * Creates an instance of this class for the given IBM  ILOG ODM view using the specified scenario.
	 * 
	 * @param viewDescription a description of the IBM  ILOG ODM view. 
	 * @param solution is an object providing the application with access to general information related 
	 * to the solution package and solution configuration
	 * @param passive true if this instance will be passive, false otherwise
	 */
	protected BaseChart(IloViewDescription viewDescription, IloODMApplication solution, boolean passive) {
		super(viewDescription, solution, passive);
		
	}
	
	private static boolean chartInteractorsInitialized = false;
	
	/**
	 * Runs at most once per class loader; the static flag is set before loading so a failure part
	 * way through is never retried. The method is synchronized because several views may open
	 * their panels concurrently.
	 */
	static private synchronized void initializeChartInteractors() {
		
		// register the chart interactor classes explicitly by loading them
		if ( !chartInteractorsInitialized ) {
			chartInteractorsInitialized = true;
			final String[] interactorClassNames = new String[] {
					"ilog.views.chart.interactor.IlvChart3DViewInteractor",
					"ilog.views.chart.interactor.IlvChartActionInteractor",
					"ilog.views.chart.interactor.IlvChartDataIndicatorInteractor",
					"ilog.views.chart.interactor.IlvChartEditPointInteractor",
					"ilog.views.chart.interactor.IlvChartHighlightInteractor",
					"ilog.views.chart.interactor.IlvChartInfoViewInteractor",
					"ilog.views.chart.interactor.IlvChartPickInteractor",
					"ilog.views.chart.interactor.IlvTreemapChartFocusInteractor",
					"ilog.views.chart.interactor.IlvChartLocalReshapeInteractor",
					"ilog.views.chart.interactor.IlvChartPanInteractor",
					"ilog.views.chart.interactor.IlvChartLocalPanInteractor",
					"ilog.views.chart.interactor.IlvChartXScrollInteractor",
					"ilog.views.chart.interactor.IlvChartYScrollInteractor",
					"ilog.views.chart.interactor.IlvChartZoomInteractor",
					"ilog.views.chart.interactor.IlvChartLocalZoomInteractor"
			};
			// Each class is loaded by name only so that its static initialization runs;
			// IlvChartInteractor.create(String, boolean) in customizeInteractors relies on the
			// interactor types being known by then.
			for ( String interactorClassName : interactorClassNames ) {
				try {
					// A class that cannot be loaded is skipped silently, so an interactor missing
					// from the classpath only shows up later as a warning when that interactor is
					// requested.
					Class.forName(interactorClassName);
				} catch ( Exception e ) {
					;
				}
				
			}
		
		}
		
	}

	/**
	 * Allows subclasses to implement some initialization before the {@link #getPanel()} method is called.
	 * Called from {@link #getPanel()} before the panel is created.
	 * 
	 * This implementation creates the task context for the view.
	 * It then parses the arguments in order to set up the data filters for the view's toolbar (if any).
	 */
	public void initializeChartView() {
		
		// make sure the chart interactors are all registered
		initializeChartInteractors();
		
        // Create a task context converter
        taskContext = TaskContextProvider.createTaskContext(this);

        // Every parameter lookup below casts to IloCustomViewDescription, so this class only works
        // with custom view descriptions; any other description type fails with a
        // ClassCastException here.
        IloViewDescription viewDescription = getViewDescription();

        // get the parameters for the chart
        header = getViewParameter((IloCustomViewDescription)viewDescription, ARG_CHART_HEADER, false);
        footer = getViewParameter((IloCustomViewDescription)viewDescription, ARG_CHART_FOOTER, false);
        // List-valued parameters are split on commas, each entry optionally surrounded by one
        // newline, carriage return or tab; a missing parameter leaves the field null, which later
        // steps read as "nothing configured".
        filterDetails = getViewParameter((IloCustomViewDescription)viewDescription, ARG_FILTERS, ',', false, null);
        xaxisDetail = getViewParameter((IloCustomViewDescription)viewDescription, ARG_XAXIS, false);
        yaxisDetails = getViewParameter((IloCustomViewDescription)viewDescription, ARG_YAXIS, ',', false, null);
        legendDetails = getViewParameter((IloCustomViewDescription)viewDescription, ARG_LEGEND, false);
        interactorsDetails = getViewParameter((IloCustomViewDescription)viewDescription, ARG_INTERACTORS, ',', false, null);
        
        // The filter list must exist before createFilters() runs from getPanel(); it starts empty
        // on every initialization.
        dataFilters = new ArrayList<DataFilter>();
        // Unlike the other list parameters, actions fall back to ZoomIn, ZoomOut and Fit, so a
        // chart gets a toolbar even when no ACTIONS argument is given.
        chartActions = getViewParameter((IloCustomViewDescription)viewDescription, ARG_ACTIONS, ',', false, DEFAULT_CHART_ACTIONS);

        // The property is read as a long with a default of 22 and narrowed to int; a configured
        // value beyond the int range would wrap when narrowed.
        defaultFilterSizeIncrement = (int) getPropertyContext().getProperty(CUSTOM_PROPERTY_FILTER_INCREMENT, 22L);
        
	}
	
	/**
	 * Allows any subclass access to the colors used by the renderers on the chart.
	 * Outside of either using the colors here to ensure consistency with the chart,
	 * the colors can also be used to allow access to the color of a particular 
	 * dataset through {@link ColorAllocator#colorForKey(String)}.
	 * 
	 * @return the colors being used by the renderers
	 */
	public ColorAllocator getColorAllocator() {
		
		// The allocator is static, so all charts share one set of colors and the same key maps to
		// the same color in every view.
		return colorAllocator;
		
	}

	/**
	 * Retrieves the task context
	 * @return the task context converter.
	 */
	public PropertyContext getPropertyContext() {
		// Before initializeChartView() has run, the solution-wide context stands in for the task
		// context; initializeChartView() later replaces it with the view's own task context.
		if ( taskContext == null ) {
			taskContext = SolutionContextProvider.getSolutionContext();
		}
	    return taskContext;
	}
    
	/**
	 * Retrieves the base filter size that can then be added to once
	 * the filter combo boxes know their underlying contents.
	 * 
	 * The default value is set in a task context converter.
	 * 
	 * @return the base size that will be used in a combo box
	 */
	public int getFilterSizeIncrement() {
		// Zero until initializeChartView() has run, because the field is only assigned there.
		return defaultFilterSizeIncrement;
	}

	/**
	 * A convenience method that will set the preferred size of a
	 * combo box so that its contents will display but not take
	 * up too much room on the screen
	 * 
	 * @param comboBox the combo box to have its size adjusted
	 */
	public void resizeComboBox(JComboBox comboBox) {
		
		DataFilter.resizeComboBox(comboBox, getFilterSizeIncrement());
		
	}

	/**
	 * Checks whether this chart should show differences between two or more scenarios.
	 * Default implementation delegates to the registered {@link IloComparisonManager}.
	 * 
	 * @return true if differences are to be shown, otherwise false
	 */
	protected boolean shouldShowDifferences() {
		
		// A missing comparison manager means "no differences", so single-scenario applications
		// need not register one.
		IloComparisonManager comparisonManager = this.getODMApplication().getComparisonManager();
		if ( comparisonManager != null ) {
			return comparisonManager.shouldShowDifferences();
		}
		
		return false;
		
	}

	/**
	 * Parses an argument from the diagram description and returns the text for it.
	 * 
	 * @param customViewDescription the description of this chart 
	 * @param argName is the name of the argument to lookup in the diagram description.
	 * @param required a boolean to control whether an exception will be thrown if 
	 * the argument does not have a text value associated with it.
	 * 
	 * @return the text of the description with any leading or trailing white space removed
	 * 
	 * @throws IllegalArgumentException if the diagram with argument value is null and this
	 * parameter is required. 
	 */
	static protected String getViewParameter(IloCustomViewDescription customViewDescription
												 , String argName, boolean required) {
		
		// A missing argument yields null, never an empty string, unless required is true, in which
		// case it throws; a present value is only trimmed, so a blank argument comes back as "".
		String argValue = customViewDescription.getProperty(argName);
		if ( argValue == null && required ) {
			throw new IllegalArgumentException("Error: failed to find arg '" + argName + "' for custom view '" + customViewDescription.getDisplayName() + "'");
		}
		if ( argValue != null ) {
			argValue = argValue.trim();
		}
		
		return argValue;
		
	}
	
	/**
	 * Parses an argument from the diagram description and returns the text for it, assuming that the
	 * text contains multiple values that should be split using newline plus the specified separator 
	 * character as the parameter separator. White space is always removed from the beginning and end of each value. 
	 * 
	 * @param customViewDescription the description of this chart 
	 * @param argName is the name of the argument to lookup in the diagram description.
	 * @param separator the separator character to search for in the text
	 * @param required a boolean to control whether an exception will be thrown if 
	 * the argument does not have a text value associated with it.
	 * @param defaultValue the default value to be used if no value is found for the argument and required is false
	 * 
	 * @return the values of the argument with any leading or trailing white space removed, or the default value
	 * 
	 * @throws IllegalArgumentException if the diagram with argument value is null and this
	 * parameter is required. 
	 */
	static protected String[] getViewParameter(IloCustomViewDescription customViewDescription
												   , String argName, char separator, boolean required
												   , String[] defaultValue) {
		
		String argValue = getViewParameter(customViewDescription, argName, required);
		String[] argValues;
		if ( argValue != null ) {
			// The separator sits inside a character class, so a separator that is special in a
			// class (for example ']' or '\\') would break the pattern. With ',' and input "a,\nb"
			// this gives ["a", "b"].
			String regex = "[\n\r\t]?[" + separator + "][\n\r\t]?";
			// String.split drops trailing empty entries, so "a,b," yields two values, while an
			// empty argument yields a single "" entry rather than an empty array.
			argValues = argValue.split(regex);
			for ( int ii = 0; ii < argValues.length; ++ii ) {
				argValues[ii] = argValues[ii].trim();
			}
		} else {
			// The default array is returned as is, not copied, so callers share it with the caller
			// that supplied it.
			argValues = defaultValue;
		}
		
		return argValues;
		
	}

	@Override
	public JPanel getPanel() {
		
        // Once the panel exists it is returned unchanged, so the initialization and customization
        // below run only for the first call.
        if ( hasPanel() ) {
            return super.getPanel();
        }
        
        // Must run before super.getPanel() and the customize steps, because they read the parsed
        // arguments and the filter list set up here.
        initializeChartView();
        
		JPanel chartPanel = super.getPanel();

		IlvChart chart = getChart();
		
		// create the legend for the chart
		createLegend(chart);
		
		// customize the chart
		customizeChart(chart);
		
		// add any customize axes for this chart
		customizeXAxis(chart);
		// Axes are customized before interactors and filters so that any scale formats are in
		// place before the first data is rendered.
		customizeYAxes(chart);

		// customize any interactors for the chart
		customizeInteractors(chart);

		// create any specific filters that this chart needs
		createFilters();
		
		// now create the toolbar based on the data filters and any additional
		// buttons defined by the specific chart for the chart toolbar
        JComponent toolbar = createToolbar(chart);
		// The toolbar is null when there are no actions and no filters; the legend selector then
		// has no place to go.
		if ( hasLegendSelector && toolbar != null ) {
			legendSelectorBar = new JPanel();
			// Check boxes are filled in later by updateLegendSelector(), each time the renderers
			// are rebuilt.
			toolbar.add(legendSelectorBar);
		}

		// add the toolbar if it has contents
		if ( toolbar != null ) {
            chartPanel.add(toolbar, BorderLayout.NORTH);
        }
		
        return chartPanel;
        
	}

	/**
     * When a {@link DataFilter} has changed call the chart contents again so that the
     * data renderers can be repainted.
	 * 
	 * @see DataFilterListener#filterChanged(DataFilter, Object)
	 */
	@Override
    public void filterChanged(DataFilter dataFilter, Object source) {
		
		// filters in general change a lot of things with respect to chart renderers
		// so bring them all down and create new ones at this point
		
        resetChartContents(false /* don't update filter items */);
        
    }
	
	/**
	 * Return an empty datasource that should be applied to the view when an empty scenario is applied to it.
	 * Default implmentation returns a new object of type {@link IlvDefaultDataSource}
	 * 
	 * @param chart the chart for which to return an empty datasource 
	 * 
	 * @return the empty IlvDataSource
	 */
	protected IlvDataSource getEmptyDataSource(IlvChart chart) {
		
		return new IlvDefaultDataSource();
		
	}

	/**
	 * Every table counts as interesting, so any table change in the scenario leads to a chart
	 * reset.
	 */
	@Override
	protected boolean isInterestingTable(String tableName) {
		return true;
	}

	/**
	 * Base implementation of this method which ensures that an empty datasource is attached to the chart.
	 * 
	 * This method will then call {@link #updateFilters(IloScenario)} with a null scenario once the 
	 * empty datasource has been attached to the chart.
	 */
	@Override
	public void emptyChartContents() {

		IlvChart chart = getChart();
		// An empty datasource replaces the old one so that no stale data stays visible when the
		// scenario goes away.
		chart.setDataSource(getEmptyDataSource(getChart()));
		logger.log(logLevel, "Added empty datasource to chart");
    	
		// A null scenario tells the dataset filters to clear their items.
		updateFilters(null);

	}

	/**
     * Resets the chart contents and updates the filter items, running the reset
     * on the Swing event handling thread.
     * 
	 * @see #resetChartContents(boolean)
	 */
	@Override
	public final void resetChartContents() {
	
		// A full reset also reloads the items of the dataset filters from the current scenario.
		resetChartContents(true /* update filter items */);
		
	}

    /** 
     * Default implementation ignores chart interaction events.
     */
	public void interactionPerformed(ChartInteractionEvent e) {

	}

    /**
     * A convenience method used indirectly by {@link #resetChartContents()}. Removes all chart renderers.
     * 
     * @param chart the chart being processed
     */
    protected void removeRenderers( IlvChart chart ) {
    	
    	// The renderers are copied first because removing them while iterating the chart's own
    	// collection could fail or skip entries.
    	Iterator<IlvChartRenderer> renderers = new ArrayList<IlvChartRenderer>(chart.getRenderers()).iterator();
    	while ( renderers.hasNext() ) {
    		chart.removeRenderer(renderers.next());
    	}

    }
    
    /**
     * A convenience method used internally to ensure logic used by {@link #resetChartContents()} gets run on the Swing
     * event handling thread. It resets the contents of the chart by removing all renderers and then using 
     * {@link #createDataSourcesAndRenderers(IloScenario, IlvChart)} to create new renderers to use based on the
     * current input scenario.
     * 
     * @param updateFilters if true then the filter items will also be updated based on the current input scenario, otherwise 
     * they will not 
     */
    protected void resetChartContents(final boolean updateFilters) {
        
    	// Runs immediately when already on the Swing event thread, otherwise it is queued; callers
    	// must not expect the chart to be rebuilt when this returns.
    	IlvSwingUtil.invokeNowOrLater(new Runnable() {
            public void run() {
            	
            	// remove all renderers
            	logger.log(logLevel, "Resetting chart contents");
            	IlvChart chart = getChart();
        		removeRenderers(chart);
            	    		
            	// if necessary, update the filters with updated data
            	if ( updateFilters ) {
                    // Filters are refreshed before the renderers are built, since
                    // createDataSourcesAndRenderers reads the current filter selections.
                    updateFilters(getODMApplication().getCurrentScenario());
            	}
            	
            	// create the new set of renderers based on the current filter states
            	createDataSourcesAndRenderers(getODMApplication().getCurrentScenario(), chart);
            	
            	// ensure the legend reflects the updated set of chart renderers
                updateLegend(chart);
                        			
            }
        });

    }
    
    /**
     * Updates all of the filters that have items based on a data table.
     * Must be called on the Swing event handling thread, which is done
     * from this method.
     *  
     * @param scenario the current scenario for the view. Note if the scenario does
     * not have a table with the name required by the filter then the default
     * table for the filter will be used.
     */
    protected void updateFilters(final IloScenario scenario) {
    	
    	// only the dataset filters are updated
        final Collection<DataFilter> filters = getFilters();
        // The null check covers calls made before initializeChartView() has created the filter
        // list.
        if ( filters != null ) {
        	IlvSwingUtil.invokeNowOrLater(new Runnable() {
                public void run() {
                	// set the input items for the filter
                	for ( DataFilter dataFilter : filters ) {
                		// Only DataSetFilter items come from the scenario here; user, values and
                		// table filters keep their items.
                		if ( dataFilter instanceof DataSetFilter ) {
                			// The false second argument is passed through to the filter, whose
                			// meaning for this flag is defined there.
                			dataFilter.setItems(scenario, false);
                		}
                	}
                }
            });
        }

    }

    /**
     * Make a chart renderer visible (or invisible) in the UI.
     * 
     * @param rendererName the name of the renderer
     * @param visible the boolean setting to make renderer visible (or invisible)
     */
    protected void setChartRendererVisible(final String rendererName, final boolean visible) {
    	
    	IlvSwingUtil.invokeNowOrLater(new Runnable() {
            public void run() {
    	 		// Every renderer with a matching name is changed, so duplicate names are all
    	 		// affected; a null rendererName throws when the task runs.
    	 		for ( IlvChartRenderer renderer : BaseChart.this.chart.getRenderers() ) {
                 	if ( rendererName.equals(renderer.getName()) ) {
                 		// The legend entry is hidden together with the renderer, unlike the legend
                 		// selector, which keeps legend entries visible.
                 		renderer.setVisible(visible);
                 		renderer.setVisibleInLegend(visible);
                 	}
    			}
            }
        });
  
    }
    
    /**
     * Called to perform the creation of the datasources and renderers for this chart.
     * This method should be overridden by any subclass to actually create that datasources and renderers that make up
     * the custom view. The default implementation does nothing.
     * 
     * This method should be provide the useful data to the datasources of the renderers and the renderers should be 
     * added to the chart. It may use {@link IlvPolylineChartRenderer}, {@link IlvHiLoChartRenderer} 
     * or any other sub class of {@link IlvChartRenderer}.
     * 
     * This method is called on the Swing event handling thread by {@link #resetChartContents(boolean)}.
     * 
     * @param scenario the scenario that is the current solution
     * @param chart can be used to add any datasources to the chart
     */
    protected void createDataSourcesAndRenderers(IloScenario scenario, IlvChart chart) {
    	
    }

	/**
	 * Used in a utility method to extract numbers into a double[]
	 * for all processing based on variable input lists of values.
	 * NaN is used to indicate a value not specified.
	 * 
	 * @param list the list of numbers to parse
	 * @param delimiters the characters separating the numbers
	 * @param d the double array to place the doubles into
	 */
	private void getAsDoubles(String list, String delimiters, double[] d) {

		// A null or blank list leaves the array untouched, so every slot keeps its previous value
		// (NaN in createChartRenderer).
		if ( list == null || list.trim().length() < 1 ) {
			return;
		}
		double value;
		// Runs of delimiters count as one, so "0.8::0.2" and "0.8 0.2" both give two values.
		String[] values = list.trim().split("[" + delimiters + "]+");
		// elem advances even when a value fails to parse, so a bad entry leaves its slot unchanged
		// rather than shifting later values left. There is no bounds check: more values than the
		// array holds throw ArrayIndexOutOfBoundsException.
		for ( int ii = 0, elem = 0; ii < values.length; ++ii, ++elem ) {
			if ( values[ii].trim().length() > 0 ) {
				try {
					value = Double.parseDouble(values[ii].trim());
					d[elem] = value;
				} catch ( Exception e ) {
					logger.log(Level.WARNING, "Warning: failed to get a double from '" + values[ii].trim() + "'");
					continue;
				}
			}
		}
		
	}

	/**
	 * Used in processing variable length input lists of numbers.
	 * NaN is used to indicate a value not specified.
	 * 
	 * @param d the double array that is going to be read from
	 * @param index if non-negative then that element of the array is returned, otherwise the first non-NaN element
	 * @return the next double value that should be used or NaN if nothing is available
	 */
	private double getNextValue(double d[], int index) {
		
		double value;
		if ( index >= 0 ) {
			// Reading a slot consumes it by resetting it to NaN, so the later search for the first
			// non-NaN value does not see it again.
			value = d[index];
			d[index] = Double.NaN;
		} else {
			// With index < 0 the first remaining value is taken. Example: after
			// clustered:0.8:0.2:5 has consumed slots 0 and 1, this returns 5 as the x shift.
			for ( int ii = 0; ii < d.length; ++ii ) {
				if ( !Double.isNaN(d[ii]) ) {
					value = d[ii];
					d[ii] = Double.NaN;
					return value;
				}
			}
			value = Double.NaN;
		}
		
		return value;
		
	}

	/**
	 * Used in processing variable length input lists of numbers.
	 * NaN is used to indicate a value not specified.
	 * 
	 * @param d the double array that is going to be read from
	 * @return the next double value that should be used or NaN if nothing is available
	 */
	private double getNextValue(double d[]) {
		
		return getNextValue(d, -1);
		
	}

	/**
	 * Utility method used to determine if a given description
	 * contains a specific type. Allows for the type to begin
	 * with the test string and can incorporate different 
	 * delimiters to separate the type from a list of values
	 * that can be parsed within this utility.
	 * 
	 * @param desc the description to examine
	 * @param type the type that the description should begin with
	 * @param values the array that will receive any values 
	 * associated with the description
	 * @return true if the description contains the type and false
	 * otherwise
	 */
	protected boolean typeBeginsWith(String desc, String type, double[] values) {
		
		// The match is a case-insensitive prefix test, so the order of checks in the callers
		// matters: "stacked" also matches "stacked-percent" and "stacked-diverging", which are
		// therefore tested first.
		if ( desc.toLowerCase().startsWith(type.toLowerCase()) ) {
			// Substring by type.length() is safe because the lower-cased prefix check matches the
			// same number of characters in the common case of ASCII type names.
			String rhs = desc.substring(type.length()).trim();
			int index = rhs.indexOf(':');
			// Only the text after the first ':' holds numbers. Example: "clustered:0.8:0.2"
			// becomes "0.8:0.2", which fills values[0]=0.8 and values[1]=0.2.
			if ( index >= 0 ) {
				rhs = rhs.substring(index + 1).trim();
			}
			getAsDoubles(rhs, ": ", values);
			return true;
		}

		return false;

	}

	/**
	 * This method creates a chart renderer based on the specified renderer type, and the renderer specific
	 * description string.
	 * 
	 * Support for the following renderer types with specific descriptions is included:
	 * bar(superimposed|stacked-percent|stacked-diverging|stacked|clustered[:clusterwidth[:overlap]])[:xshift]
	 * polyline(superimposed|stacked-percent|stacked)[:xshift]
	 * stair(superimposed|stacked|summed)[:xshift]
	 * hilo(candle|clustered|openclose)[:xshift]
	 * area(superimposed|stacked-percent|stacked)[:xshift]
	 * 
	 * @param rendererName the name to assign to the renderer, or null
	 * @param type the type of renderer to create
	 * @param desc a description string that is parsed for renderer specific values; the rest
	 * of the description can be populated after creation of the chart renderer class is completed
	 * @return the chart renderer of the specified type
	 * @throws IllegalArgumentException if the renderer type is not "bar", "polyline", "stair", "area", or "hilo"
	 * or the description is not recognized
	 */
	protected IlvChartRenderer createChartRenderer( String rendererName, String type, String desc) {
		
		logger.log(logLevel, "Creating renderer from " + type + (( desc != null ) ? ":" + desc : ""));
		IlvChartRenderer renderer = null;
		// Ten NaN slots bound how many numeric options a description may carry; NaN marks a slot
		// as "not given".
		double[] values = { Double.NaN, Double.NaN, Double.NaN, Double.NaN, Double.NaN, Double.NaN
						  , Double.NaN, Double.NaN, Double.NaN, Double.NaN };
		
		// create the desired chart renderer class for the type
		if ( "bar".equalsIgnoreCase(type) ) {
			if ( desc == null ) {
				logger.log(logLevel, "Creating default bar renderer");
				renderer = new BarChartRenderer();
			} else if ( typeBeginsWith(desc, "superimposed", values) ) {
				logger.log(logLevel, "Creating superimposed bar renderer");
				// The integer passed to each renderer constructor selects its mode; the same
				// number means different modes for different renderer classes.
				renderer = new BarChartRenderer(1);
			} else if ( typeBeginsWith(desc, "stacked-percent", values) ) {
				logger.log(logLevel, "Creating stacked percent bar renderer");
				renderer = new BarChartRenderer(3);
				((BarChartRenderer) renderer).setStacked100Percent(true);
			} else if ( typeBeginsWith(desc, "stacked-diverging", values) ) {
				logger.log(logLevel, "Creating stacked diverging bar renderer");
				renderer = new BarChartRenderer(3);
				((BarChartRenderer) renderer).setStacked100Percent(true);
				((BarChartRenderer) renderer).setDiverging(true);
			} else if ( typeBeginsWith(desc, "stacked", values) ) {
				logger.log(logLevel, "Creating stacked bar renderer");
				renderer = new BarChartRenderer(3);
			} else if ( typeBeginsWith(desc, "clustered", values) ) {
				logger.log(logLevel, "Creating clustered bar renderer: " + values[0] + ',' + values[1] + ',' + values[2]);
				BarChartRenderer barRenderer = new BarChartRenderer(2);
				// Clustered bars take slot 0 as cluster width and slot 1 as overlap; consuming
				// them means a third value, if any, becomes the x shift.
				double value = getNextValue(values, 0);
				if ( !Double.isNaN(value) ) {
					barRenderer.setClusterWidth(value);
				}
				value = getNextValue(values, 1);
				if ( !Double.isNaN(value) ) {
					barRenderer.setOverlap(value);
				}
				renderer = barRenderer;
			} else {
				throw new IllegalArgumentException("Error: unrecognized bar chart renderer type: " + desc);
			}
		} else if ( "polyline".equalsIgnoreCase(type) ) {
			if ( desc == null ) {
				logger.log(logLevel, "Creating default polyline renderer");
				renderer = new PolylineChartRenderer();
			} else if ( typeBeginsWith(desc, "superimposed", values) ) {
				logger.log(logLevel, "Creating superimposed polyline renderer");
				renderer = new PolylineChartRenderer(1);
			} else if ( typeBeginsWith(desc, "stacked-percent", values) ) {
				logger.log(logLevel, "Creating stacked percent polyline renderer");
				renderer = new PolylineChartRenderer(2);
				((PolylineChartRenderer) renderer).setStacked100Percent(true);
			} else if ( typeBeginsWith(desc, "stacked", values) ) {
				logger.log(logLevel, "Creating stacked polyline renderer");
				renderer = new PolylineChartRenderer(2);
			} else {
				throw new IllegalArgumentException("Error: unrecognized polyline chart renderer type: " + desc);
			}
		} else if ( "stair".equalsIgnoreCase(type) ) {
			if ( desc == null ) {
				logger.log(logLevel, "Creating default stair renderer");
				renderer = new StairChartRenderer();
			} else if ( typeBeginsWith(desc, "superimposed", values) ) {
				logger.log(logLevel, "Creating superimposed stair renderer");
				renderer = new StairChartRenderer(1);
			} else if ( typeBeginsWith(desc, "stacked", values) ) {
				logger.log(logLevel, "Creating stacked stair renderer");
				renderer = new StairChartRenderer(2);
			} else if ( typeBeginsWith(desc, "summed", values) ) {
				logger.log(logLevel, "Creating summed stair renderer");
				renderer = new StairChartRenderer(3);
			} else {
				throw new IllegalArgumentException("Error: unrecognized stair chart renderer type: " + desc);
			}
		} else if ( "hilo".equalsIgnoreCase(type) ) {
			if ( desc == null ) {
				logger.log(logLevel, "Creating default hilo renderer");
				renderer = new IlvHiLoChartRenderer();
			} else if ( typeBeginsWith(desc, "candle", values) ) {
				logger.log(logLevel, "Creating candle hilo renderer");
				renderer = new IlvHiLoChartRenderer();
				((IlvHiLoChartRenderer) renderer).setMode(2);
			} else if ( typeBeginsWith(desc, "clustered", values) ) {
				logger.log(logLevel, "Creating clustered hilo renderer");
				renderer = new IlvHiLoChartRenderer();
				((IlvHiLoChartRenderer) renderer).setMode(1);
			} else if ( typeBeginsWith(desc, "openclose", values) ) {
				logger.log(logLevel, "Creating open-close hilo renderer");
				renderer = new IlvHiLoChartRenderer();
				((IlvHiLoChartRenderer) renderer).setMode(3);
			} else {
				throw new IllegalArgumentException("Error: unrecognized hilo chart renderer type: " + desc);
			}
		} else if ( "area".equalsIgnoreCase(type) ) {
			if ( desc == null ) {
				logger.log(logLevel, "Creating default area renderer");
				renderer = new AreaChartRenderer();
			} else if ( typeBeginsWith(desc, "superimposed", values) ) {
				logger.log(logLevel, "Creating superimposed area renderer");
				renderer = new AreaChartRenderer(1);
			} else if ( typeBeginsWith(desc, "stacked-percent", values) ) {
				logger.log(logLevel, "Creating stacked percent area renderer");
				renderer = new AreaChartRenderer(2);
				((AreaChartRenderer) renderer).setStacked100Percent(true);
			} else if ( typeBeginsWith(desc, "stacked", values) ) {
				logger.log(logLevel, "Creating stacked area renderer");
				renderer = new AreaChartRenderer(2);
			} else {
				throw new IllegalArgumentException("Error: unrecognized area chart renderer type: " + desc);
			}
		} else {
			throw new IllegalArgumentException("Error: unrecognized chart renderer: " + type);
		}

		// ensure that colors are managed in a consistent fashion based on a shared instance of a rendering hint
		synchronized ( BaseChart.class ) {
			if ( chartRenderingHint == null ) {
				chartRenderingHint = new ChartRenderingHint(getColorAllocator());
			}
		}
		renderer.setRenderingHint(chartRenderingHint);
		
		// set the name for the renderer
		if ( rendererName != null ) {
			logger.log(logLevel, "Set chart renderer name " + rendererName);
			renderer.setName(rendererName);
		}

		// process any optional size or offset values
		double value = getNextValue(values);
		if ( !Double.isNaN(value) ) {
			logger.log(logLevel, "Set x-axis shift " + value);
			renderer.setXShift(value);
		}

		return renderer;
					
	}
	
	/**
	 * Creates a default Legend object. To modify the legend just override this method.
	 * @return the created legend
	 */
	protected IlvLegend createLegend() {
		
		return new IlvLegend();
		
	}

	/**
	 * Inspects the custom view description to see if there is a request to create a chart legend. If one is
	 * requested then it will create it and attach it to the specified chart.
	 * 
	 * If a legend exists and is to be used a modifications to the legend or its properties can be done
	 * in an override of this method, or for general needs override {@link #createLegend()} so that a particular
	 * subclass can be instantiated and populated with additional features.
	 * 
	 * @param chart the chart to which the created legend will be assigned
	 */
	protected void createLegend( IlvChart chart ) {
		
		// The LEGEND argument only needs to be present; "LEGEND=" with an empty value still
		// creates a legend with the East default.
		if ( legendDetails != null ) {
			LegendInfo legendInfo = new LegendInfo(legendDetails);
			IlvLegend legend = createLegend();
			legend.setAntiAliasing(true);
			legend.setAntiAliasingText(true);
			legend.setMovable(legendInfo.movable);
			chart.setLegend(legend);
			chart.setLegendVisible(true);
			// The position string is passed straight through, so it must be a value the chart
			// accepts as a legend position.
			chart.setLegendPosition(legendInfo.position); // this can customized from the default using properties in the diagram description
		}
	
	}

	/**
	 * Allows subclasses to enable automatic creation of a legend selector which 
	 * allows easy hiding and showing of chart renderers using a check box
	 * for each dataset in the UI toolbar. Default value for this flag is false.
	 * Each check box is named using the legend text for the data 
	 * associated with that renderer, and keeps its selection state
	 * across calls to {@link #updateLegend(IlvChart)}.
	 * 
	 * @param enable signals whether the legend selector toolbar can be created
	 */
	protected void setLegendSelector(boolean enable) {
		
		hasLegendSelector = enable;
		
	}

	/**
	 * Called at a point in time where the renderers attached to the legend
	 * may have changed and will update the legend. This updates the legend
	 * only if the chart has a legend. If
	 * {@link #setLegendSelector(boolean)} is called it will also update the
	 * contents of the toolbar for the view. This is also very useful
	 * when a dataset is shown or hidden in the chart or if the renderers 
	 * that contribute data to it change.
	 * 
	 * This implementation calls the repaint method of the legend if one has been created.
	 * 
	 * @param chart the chart that may have updated legend contents
	 */
	protected void updateLegend(IlvChart chart) {
	
		if ( chart.getLegend() != null ) {
			chart.getLegend().repaint();
		}
		if ( hasLegendSelector ) {
			updateLegendSelector(chart);
		}
				
	}

	/**
     * Sets up the customizations for the will be used to get
     * the chart ready to start rendering data.
     * 
     * @param chart the IlvChart used by the view
     */
    protected void customizeChart(IlvChart chart) {

		// define these properties right now so that they are the default 
		// in case the diagram does not contain them
		chart.setType(1);
		// Type and rendering type are set first so that later settings apply to the chosen chart
		// type.
		chart.setRenderingType(0);
		
		// set up the chart header and or footer if specified
		if ( header != null ) {
		    chart.setHeaderText(header);
		}
		if ( footer != null ) {
		    chart.setFooterText(footer);
		}

        // customize any additional aspects of the chart	
        chart.setAntiAliasing(true);
        chart.setAntiAliasingText(true);
        	        
        // disable dynamic styling
        chart.setDynamicStyling(false);

    }

    /**
     * Creates the toolbar for the chart view with both the filters for the view and 
     * any additional buttons needed by the view. A toobar is created only if there
     * are filters defined or additional actions to be displayed.
     * 
     * @param chart the IlvChart used by the view
     */
    protected JComponent createToolbar(IlvChart chart) {
    	
		// The component service is assumed to be registered; without it the toolbar creation below
		// throws.
		IloComponentService componentService = (IloComponentService)getODMApplication().getService(IloComponentService.class);
		JComponent toolbar = null;

		// try to create the desired actions for this chart
        if ( chartActions != null ) {
        	for ( String action : chartActions ) {
                // The toolbar is created lazily so that a view with no actions and no filters gets
                // none, and getPanel() adds nothing at the top.
                if ( toolbar == null ) {
                	// use a 32x32 size icon for all add-on buttons
            		toolbar = componentService.createToolBar(false, IloComponentService.IconSize.SIZE_32x32);
                }
    			toolbar.add(ChartActions.getAction(componentService, chart, action, getPropertyContext()));
            }
        }
        
		// add filters to the toolbar as well
        Collection<DataFilter> filters = getFilters();
        if ( filters != null ) {
        	for ( DataFilter filter : filters ) {
        		if ( toolbar == null ) {
                	// use a 32x32 size icon for all add-on buttons
            		toolbar = componentService.createToolBar(false, IloComponentService.IconSize.SIZE_32x32);
        		}
        		filter.addToContainer(toolbar);
        	}
        }
        
        return toolbar;
		
    }
    
	/**
	 * Retrieves the label for a specific dataset and renderer combination.
	 * This implementation picks the name from the dataset, if one is present,
	 * otherwise the legend title associated with the renderer, if one is present,
	 * otherwise the name of the renderer for the dataset.
	 * 
	 * @param dataSet the datatset whose renderer will be painted
	 * @param renderer the dataset within the chart
	 * @return the label to use to identify the dataset in a legend 
	 */
	protected String getLegendLabel(IlvDataSet dataSet, IlvChartRenderer renderer) {

		// A dataset name always wins; an empty legend title falls back to the renderer name, which
		// may itself be null.
		String legendLabel = dataSet.getName();
		if ( legendLabel == null ) {
			legendLabel = renderer.getDefaultLegendTitle();
			if ( legendLabel == null || legendLabel.isEmpty() ) {
				legendLabel = renderer.getName();
			}
		}
		
		return legendLabel;
		
	}

	/**
	 * Updates a toolbar panel with check boxes reflecting all datasets of the renderers
	 * of the specified chart. Each check box is labeled to match the dataset's legend.
	 * 
	 * Once the chart and legend have been updated and a set of renderers is added
	 * a set of check boxes is made to show/hide each renderer.
	 * 
	 * @param chart the chart that may have updated legend contents
	 */
	private void updateLegendSelector(IlvChart chart) {

		if ( legendSelectorBar  != null ) {
			
            // sets the default selection state for any item in the toolbar
			Component[] toolComponents = legendSelectorBar.getComponents();
			// Selection state is keyed by label, so datasets with the same label share one state,
			// and a renamed dataset comes back selected.
			HashMap<String, Boolean> legendButtonSelection = new HashMap<String, Boolean>();
			if ( toolComponents != null && toolComponents.length > 0 ) {
				for ( Component tool : toolComponents ) {
					if ( tool != null && tool instanceof JCheckBox ) {
						JCheckBox checkBox = (JCheckBox) tool;
						legendButtonSelection.put(checkBox.getText(), checkBox.isSelected());
					}
				}
			}
			// All check boxes are rebuilt from scratch each time; the saved map is the only link
			// to the previous state.
			legendSelectorBar.removeAll();
		    final IlvChart myChart = chart;

			// create the legend selector bar for hiding and showing renderers
			// attach each tool bar button to the renderer's legend
    		IloComponentService componentService = (IloComponentService)getODMApplication().getService(IloComponentService.class);
		    Iterator<IlvChartRenderer> rendererIt = chart.getRenderers().iterator();
			while( rendererIt.hasNext() ) {
				final IlvChartRenderer renderer =rendererIt.next();
				final IlvChartRenderer mainRenderer = renderer;
				final IlvDataSource dataSource = mainRenderer.getDataSource();
				for ( IlvDataSet dataSet : dataSource.getDataSets() ) {
					// The check box controls the dataset's own main renderer, which may differ
					// from the outer renderer that owns the data source.
					final IlvChartRenderer renderToUse = mainRenderer.getDataSetMainRenderer(dataSet);
					String legendLabel = getLegendLabel(dataSet, renderToUse);
					AbstractAction action = new AbstractAction(legendLabel) {
						
						private static final long serialVersionUID = -7361587107997093390L;

						@Override
						public void actionPerformed(ActionEvent event)
						{
							JCheckBox box = (JCheckBox) event.getSource();
							// Unselecting hides the data but keeps the legend entry, so the
							// dataset can still be identified while hidden.
							if ( !box.isSelected() ) {
						    	renderToUse.setVisibleInLegend(true);
						    	renderToUse.setVisible(false);
							} else {
						    	renderToUse.setVisibleInLegend(true);
						    	renderToUse.setVisible(true);
							}
							
							myChart.repaint();
						}
					};
					
					AbstractButton legendBar = componentService.createBarButton(true);
					legendBar.setAction(action);
					legendBar.setText(legendLabel);
					// setSelected does not fire the action, so a freshly built box starts checked
					// without changing renderer visibility.
					legendBar.setSelected(true); // by default
					
					// reset any selection state in the toolbar box
					if ( legendButtonSelection.containsKey(legendLabel) ) {
						if ( !legendButtonSelection.get(legendLabel) ) {
							// doClick fires the action as well as unchecking the box, so the
							// renderer is hidden again after a rebuild, keeping the UI and chart
							// in step.
							legendBar.doClick(); // to unselect it from its default on state
						}
					}

					legendSelectorBar.add(legendBar);
			    }

		    }

		}
		
	}
	
	/**
     * Creates the filters for the view. After calling this method, all filters are
     * registered with this as a {@link DataFilterListener}. Subclasses should override
     * {@link #createFilters(Collection)} in order to create the filters that they need.
     */
    public void createFilters() {
    	
    	// Listeners are attached after the subclass has filled the list, so filters added by
    	// overrides are included; calling this twice would register this view twice on each
    	// filter.
    	createFilters(dataFilters);
    	for ( DataFilter filter : dataFilters ) {
    		filter.addListener(this);
    	}

    }

	/**
	 * Maps a case-insensitive unit name to a time unit; "DEFAULT" returns null so the caller
	 * leaves the unit unset, and any other text, including null, throws.
	 */
	protected IlvTimeUnit getTimeUnit( String timeUnit ) {

		if ( "DAY".equalsIgnoreCase(timeUnit) ) {
			return IlvTimeUnit.DAY;
		} else if ( "DECADE".equalsIgnoreCase(timeUnit) ) {
			return IlvTimeUnit.DECADE;
		} else if ( "HOUR".equalsIgnoreCase(timeUnit) ) {
			return IlvTimeUnit.HOUR;
		} else if ( "MILLISECOND".equalsIgnoreCase(timeUnit) ) {
			return IlvTimeUnit.MILLISECOND;
		} else if ( "MINUTE".equalsIgnoreCase(timeUnit) ) {
			return IlvTimeUnit.MINUTE;
		} else if ( "MONTH".equalsIgnoreCase(timeUnit) ) {
			return IlvTimeUnit.MONTH;
		} else if ( "QUARTER".equalsIgnoreCase(timeUnit) ) {
			return IlvTimeUnit.QUARTER;
		} else if ( "SECOND".equalsIgnoreCase(timeUnit) ) {
			return IlvTimeUnit.SECOND;
		} else if ( "WEEK".equalsIgnoreCase(timeUnit) ) {
			return IlvTimeUnit.WEEK;
		} else if ( "YEAR".equalsIgnoreCase(timeUnit) ) {
			return IlvTimeUnit.YEAR;
		} else if ( "DEFAULT".equalsIgnoreCase(timeUnit) ) {
			return null;  // default means do not set and keep whatever is in place
		} else {
			throw new IllegalArgumentException("Error: unrecognized time unit " + timeUnit);
		}

	}

	/**
	 * Provides customized interactions for a chart.
	 * @param chart the chart for the view
	 */
    protected void customizeInteractors(IlvChart chart) {

		if ( interactorsDetails != null ) {
			for ( String interactorsDetail : interactorsDetails ) {
				InteractorsInfo interactorsInfo = new InteractorsInfo(interactorsDetail);
				if ( interactorsInfo.type != null ) {
					IlvChartInteractor interactor = null; 
					// The zoom interactor is built directly so its animation step can be set; a
					// negative value (the default when not given) keeps the interactor's own step.
					if ( "Zoom".equalsIgnoreCase(interactorsInfo.type) ) { // need to set the animation steps from the standard interactor
						IlvChartZoomInteractor zoomInteractor = new IlvChartZoomInteractor(); 
						 if ( interactorsInfo.animationSteps >= 0 ) { // the zoom scroll resolution is set in the description
							 zoomInteractor.setAnimationStep(interactorsInfo.animationSteps);
						 }
						 interactor = zoomInteractor;
					} else {
					    try {
						    // Creation failures are swallowed and reported by the null check
						    // below, so one bad interactor name does not stop the others.
						    interactor = IlvChartInteractor.create(interactorsInfo.type, false);
					    } catch ( Exception e ) {
					    	;
					    }
					    if ( interactor == null ) {
					    	logger.log(Level.WARNING, "Warning: not able to create the interactor '" + interactorsInfo.type + "'");
					    }
					}
				    if ( interactor != null ) {
				    	chart.addInteractor(interactor);
				    	// Each interactor reports to this view; the default interactionPerformed
				    	// ignores the events unless a subclass overrides it.
				    	interactor.addChartInteractionListener(this);
				    	logger.log(logLevel, "Adding " + interactorsInfo.type + " interactor to chart");
				    }
						
				}
			}
						
		}
			
	}

	/**
	 * Provides a default implementation for the x axis.
	 * @param chart the chart for the view
	 */
	protected void customizeXAxis(IlvChart chart) {

		if ( xaxisDetail != null ) {
			XAxisInfo xAxisInfo = new XAxisInfo(xaxisDetail);
			if ( xAxisInfo.timeUnit != null ) {
				IlvTimeStepsDefinition timeStepsDefinition = new IlvTimeStepsDefinition();
				IlvTimeUnit timeUnit = getTimeUnit(xAxisInfo.timeUnit); 
				// A null unit means DEFAULT, so the steps definition is still installed but keeps
				// its own unit.
				if ( timeUnit != null ) { // do not explicitly define it if the time unit is default
					timeStepsDefinition.setUnit(timeUnit);
				}
				chart.getXScale().setStepsDefinition(timeStepsDefinition);
				logger.log(logLevel, "Setting xscale to " + xAxisInfo.timeUnit);
			}
			// Offsets of zero or less, including the -1 used when none is given, leave the label
			// offset as it is.
			if ( xAxisInfo.labelOffset > 0 ) {
				chart.getXScale().setLabelOffset(xAxisInfo.labelOffset);
			}
		}
		
	}

	/**
	 * Provides a default implementation for the y axes.
	 * These methods can be overridden in subclasses in order to ensure desired number range 
	 * based on the specific data intended to be displayed.
	 * @param chart the chart for the view
	 */
	protected void customizeYAxes(IlvChart chart) {

		// format the scale appropriately
		if ( yaxisDetails != null ) {
			for ( String yaxisDetail : yaxisDetails ) {
				YAxisInfo yAxisInfo = new YAxisInfo(yaxisDetail);
				// Locate the Y axis to work with and provide this chart view with a number format
				if ( yAxisInfo != null ) {
					// A missing index gives -1, which is passed straight to getYScale; each entry
					// should give the axis index first.
					chart.getYScale(yAxisInfo.yAxisIndex).setLabelFormat(new ScaleFormat(yAxisInfo.yScaleFormat, yAxisInfo.numDecimals, yAxisInfo.roundingMode));
					logger.log(logLevel, "Set the y scale " + yAxisInfo.yAxisIndex + " format to " + yAxisInfo.yScaleFormat + ":" + yAxisInfo.numDecimals);
				}
			}						
		}

	}
	
	/**
	 * This constructs all filters for the chart based on the arguments
	 * in the diagram description.
	 * 
	 * @param dataFilters the filters being populated
	 */
	protected void createFilters(Collection<DataFilter> dataFilters) {
		
		TableFilterInfo tableFilterInfo;
		
		if ( filterDetails != null ) {
			for ( String filterDetail : filterDetails ) {
				// The prefix test is case sensitive and matches any text starting with "user".
				// Example: "user:region:key:N|North:S" gives items N labeled North, and S labeled
				// S.
				if ( filterDetail.startsWith("user") ) {
					String delimiters = filterDetail.substring(4).trim();
					if ( delimiters.startsWith(":") ) {
						delimiters = delimiters.substring(1).trim();
					}
					UserFilterInfo userFilterInfo = new UserFilterInfo(delimiters);
					dataFilters.add(new UserFilter(this, userFilterInfo.filterName
															   , userFilterInfo.filterLabelKey
															   , userFilterInfo.getItems()));
				} else {
					// Table filters take colon separated fields: type, name, label key, table,
					// match column, display column, then showAll, sort, removeDuplicates and
					// ignoreEmptyItems, each boolean defaulting to true.
					tableFilterInfo = new TableFilterInfo(filterDetail);
					// parse the args array for parameters for this filter and then create it
					DataTableFilter dataFilter = null;
					// DataSetFilter is tested first, though ValuesFilter and DataSetFilter are
					// both DataTableFilter subclasses here, only the declared type matters for the
					// toolbar.
					if ( "dataset".equalsIgnoreCase(tableFilterInfo.filterType) ) {
						dataFilter = new DataSetFilter(this, tableFilterInfo.filterName
														   , tableFilterInfo.filterLabelKey
														   , tableFilterInfo.tableName
														   , tableFilterInfo.matchColumnName
														   , tableFilterInfo.displayColumnName
														   , tableFilterInfo.showAll
														   , tableFilterInfo.sort
														   , tableFilterInfo.removeDuplicates
														   , tableFilterInfo.ignoreEmptyItems);
					} else if ( "values".equalsIgnoreCase(tableFilterInfo.filterType) ) {
						dataFilter = new ValuesFilter(this, tableFilterInfo.filterName
													 	  , tableFilterInfo.filterLabelKey
													 	  , tableFilterInfo.tableName
													 	  , tableFilterInfo.matchColumnName
													 	  , tableFilterInfo.displayColumnName
													 	  , tableFilterInfo.showAll
													 	  , tableFilterInfo.sort
													 	  , tableFilterInfo.removeDuplicates
														  , tableFilterInfo.ignoreEmptyItems);
					} else if ( "table".equalsIgnoreCase(tableFilterInfo.filterType) ) {
						dataFilter = new DataTableFilter(this, tableFilterInfo.filterName
														     , tableFilterInfo.filterLabelKey
															 , tableFilterInfo.tableName
															 , tableFilterInfo.matchColumnName
															 , tableFilterInfo.displayColumnName
															 , tableFilterInfo.showAll
															 , tableFilterInfo.sort
															 , tableFilterInfo.removeDuplicates
															 , tableFilterInfo.ignoreEmptyItems);
					} else {
						throw new IllegalArgumentException("Error: unrecognized filter type '" + tableFilterInfo.filterType + "' in " + filterDetail);
					}
					
					// customize the filter subclass
					customizeFilter(dataFilter);
					
					// finally add it to the list of filters
					dataFilters.add(dataFilter);
				}
				
			}
			
		}
		
	}
	
	/**
	 * Called after a table filter is completely created based on its
	 * description in the diagram description. The default implementation does nothing.
	 * Subclasses should override this method to further configure the filter as needed.
	 * 
	 * @param dataFilter the filter just created for the view's toolbar
	 */
	protected void customizeFilter(DataFilter dataFilter) {

	}
	
	/**
	 * A convenience method to create an IlvDataSource with a specified name.
	 * 
	 * @param name the name of the IlvDataSource
	 * @return the data source created with the specifed name
	 */
    protected IlvDataSource createDatasource(String name) {
    	
	    return new NamedDataSource(name);
	    
    }
	
	/**
	 * A convenience method to create a dataset with a specified name used with
	 * a specified number of values. If the size is not positive the dataset
	 * is created without an explicit size. 
	 * 
	 * @param name the name for the dataset
	 * @param size the initial size of the dataset
	 * @param append passed on to the dataset constructor
	 * @return the data set with that name
	 */
    protected IlvDefaultDataSet createDataset(String name, int size, boolean append) {

    	IlvDefaultDataSet dataSet;
    	if ( size > 0 ) {
    		// A non-positive size falls back to the constructor without a size, so zero or
    		// negative sizes never reach the dataset.
    		dataSet = new IlvDefaultDataSet(name, size, append);
    	} else {
    		dataSet = new IlvDefaultDataSet(name, append);
    	}

	    return dataSet;

    }
    
    /**
     * Assigns a color property to a dataset.
     * If the color argument is null then {@link #getDatasetColor(IloScenario, IlvDataSet)}
     * is used to find one; if there is still no color nothing is assigned.
     * 
     * @param scenario the current scenario for the view or null if none
     * @param dataSet the dataSet to whom the color is assigned
     * @param defaultColor the color to use, or null to look one up
     */
    protected void assignDatasetColor(IloScenario scenario, IlvDataSet dataSet, Color defaultColor) {

    	if ( defaultColor == null ) {
    		defaultColor = getDatasetColor(scenario, dataSet);
    	}
    	
    	if ( defaultColor != null ) {
			// An explicit color takes precedence over the one from getDatasetColor, and nothing is
			// stored when both are null, leaving any earlier color property in place.
			dataSet.putProperty(PROPERTY_DATASET_COLOR, defaultColor, false);
    	}
        
    }
    
    /**
     * Assigns a line width to a data set.
     * 
     * @param dataSet the dataSet to whom the line width is assigned
     * @param lineWidth float indicating the width of the line associated with a dataset
     */
    protected void assignDatasetLineWidth(IlvDataSet dataSet, Float lineWidth) {

    	if ( lineWidth != null ) {
			dataSet.putProperty(PROPERTY_DATASET_LINE_WIDTH, lineWidth, false);
    	}
        
    }
    
    /**
     * Base implementation does nothing and returns null.
     * Subclasses can override this method method to provide 
     * custom processing for color to dataset.
     * 
     * @param scenario the current scenario for the view or null if none
     * @param dataSet the dataSet to whom the color is assigned
     * @return the default color to use for the specified data set
     */
    protected Color getDatasetColor(IloScenario scenario, IlvDataSet dataSet) {

    	// subclasses can override this method to process color for their specific datasets
    	return null;

    }
    
	/**
	 * Retrieves the color to be used for a particular filter item.
	 * This method should only be used for filters that represent
	 * specific datasets from the input scenario.
	 * 
	 * @param dataFilter the data filter to query for a color
	 * @param item the item in the filter for which to find a color
	 * @return the color for the specified filter or null if none
	 */
	public Color getFilterColor(DataFilter dataFilter, ChartItem item) {
		// Without a current scenario no color is looked up and null is returned.
		if ( getODMApplication().getCurrentScenario() != null ) {
			return getFilterColor(getODMApplication().getCurrentScenario(), dataFilter, item);
		} else {
			return null;
		}
		
	}

	/**
	 * Allows subclasses to return a color for a specific filter item.
	 * This method should be overridden only for filters that represent 
	 * specific data
	 * 
	 * @param scenario is the current scenario for the view
	 * @param dataFilter the data filter to query for a color.
	 * @param item the item in the filter for which to find a color
	 * @return the color for the specified filter or null if none
	 */
	protected Color getFilterColor(IloScenario scenario, DataFilter dataFilter, ChartItem item) {

		return null;
		
	}
    
    /**
     * Retrieves the collection of filters that have been created for the view
     * 
     * @return a collection of data filters
     */
    protected Collection<DataFilter> getFilters() {
    	
	    return dataFilters;
	    
    }
    
    /**
     * Retrieves the filter for the specified name.
     * 
     * @param filterName
     * @return the data filter with the specified name
     */
    protected DataFilter getFilter(String filterName) {
    	
        Collection<DataFilter> dataFilters = getFilters();
        if ( dataFilters != null ) {
        	for ( DataFilter dataFilter : dataFilters ) {
        		// A filter with a null name throws here; the first filter with a matching name
        		// wins.
        		if ( dataFilter.getFilterName().equals(filterName) ) {
        			return dataFilter;
        		}
        	}
        }
        
	    return null;
	    
    }
    
    /**
     * Retrieves the DataTableFilter that corresponds to the specified filter name.
     * If the filter name is not that of one of the DataTableFilter instances then null is returned.
     * 
     * @param filterName the name of the DataTableFilter
     * @return the filter with the specified name or null if not found with that name
     */
    protected DataTableFilter getTableFilter(String filterName) {
    	
        Collection<DataFilter> dataFilters = getFilters();
        if ( dataFilters != null ) {
        	for ( DataFilter dataFilter : dataFilters ) {
        		if ( dataFilter instanceof DataTableFilter && dataFilter.getFilterName().equals(filterName) ) {
    				return (DataTableFilter) dataFilter;
        		}
        	}
        }
        
	    return null;

    }
    
    /**
     * Retrieves the collection of DataSetFilter instances.
     * 
     * @return a collection of data set filters
     */
    protected Collection<DataSetFilter> getDataSetFilters() {
    	
    	Collection<DataSetFilter> dataSetFilters = new ArrayList<DataSetFilter>();
        // Unlike the other lookups this does not check for null, so it must run after
        // initializeChartView().
        for ( DataFilter dataFilter : getFilters() ) {
   			if ( dataFilter instanceof DataSetFilter ) {
   				dataSetFilters.add((DataSetFilter) dataFilter);
   			}
   		}
	    return dataSetFilters;
	    
    }
    
    /**
     * Retrieves the collection of ValuesFilter instances.
     * 
     * @return a collection of values filters
     */
    protected Collection<ValuesFilter> getValuesFilters() {
    	
    	Collection<ValuesFilter> valuesFilters = new ArrayList<ValuesFilter>();
        for ( DataFilter dataFilter : getFilters() ) {
   			if ( dataFilter instanceof ValuesFilter ) {
   				valuesFilters.add((ValuesFilter) dataFilter);
   			}
   		}
	    return valuesFilters;
	    
    }
    
	/**
	 * This convenience method removes all chart decorations.
	 * 
	 * @param chart the chart used by the view - the chart must not be null
	 */
	protected void removeAllIndicators(IlvChart chart) {

	    // Decorations are copied first so they can be removed while iterating.
	    Iterator<IlvChartDecoration> decorations = new ArrayList<IlvChartDecoration>(chart.getDecorations()).iterator();
	    while ( decorations.hasNext() ) {
	    	chart.removeDecoration(decorations.next());
	    }
		
	}

	/**
	 * This utility method should be used by subclasses in place of obtaining a table from the scenario object.
	 * 
	 * @param scenario the input scenario for the view or null if none
	 * @param tableName the name of the table to retrieve from the scenario
	 * @return scenario a table from the specified scenario or null if none was found for that name or the scenario argument is null 
	 */
	protected IloTable getTable(IloScenario scenario, String tableName) {
		
		if ( scenario != null ) {
			return scenario.getTable(tableName);
		} else {
			return null;
		}
		
	}
	
	/**
	 * Uses {@link #getTable(IloScenario, String)} to find a table in the 
	 * reference scenario (as indicated by the {@link IloComparisonManager}).
	 * If no reference scenario exists then null is returned.
	 *   
	 * @param tableName the name of the table to retrieve
	 * @return a table from the reference scenario or null if none was found 
	 * for that name or if there is no reference scenario
	 */
	protected IloTable getReferenceTable(String tableName) {
		
		// delegate to the registered comparison manager
		return getTable(getODMApplication().getComparisonManager().getReferenceScenario(), tableName);
		
	}

	/**
	 * @param values the array of values to be extracted
	 * @param index of the element in the array to return
	 */
	static protected String getDetail(String[] values, int index) {
		
		return getDetail(values, index, (String)null);
		
	}
	
	/**
	 * An index past the end, a null entry and a blank entry all give the default, so trailing
	 * fields may be left out.
	 */
	static protected String getDetail(String[] values, int index, String defaultValue) {
		
		String value;
		
		if ( values.length > index
		   && values[index] != null ) {
			value = values[index].trim();
			if ( value.length() < 1 ) {
				value = null;
			}
		} else {
			value = null;
		}
		
		return ( value != null ) ? value : defaultValue;
		
	}
	
	static protected int getDetail(String[] values, int index, int defaultValue) {
		
		String value = getDetail(values, index);
		// A non-numeric entry throws NumberFormatException rather than using the default.
		return ( value != null ) ? Integer.parseInt(value) : defaultValue;
		
	}
	
	static protected boolean getDetail(String[] values, int index, boolean defaultValue) {
		
		String value = getDetail(values, index);
		// Any text other than "true", ignoring case, parses as false rather than falling back to
		// the default.
		return ( value != null ) ? Boolean.parseBoolean(value) : defaultValue;
		
	}
	/**
	 * Retrieves a value for the specified column as a double.
	 * 
	 * @param row the row from which inspecting for column
	 * @param column the column to get the double for - this value must not be negative
	 * @return the double for that column
	 */
	protected double getValueAsDouble(IloRow row, int column) {
		return getValueAsDouble(row, column, true /* required */);
	}
	
	/**
	 * Retrieves a value for the specified column as a double.
	 * 
	 * @param row the row from which inspecting for column
	 * @param column the column to get the double for
	 * @param required if false, a negative column index yields 0
	 * @return the double for that column
	 */
	protected double getValueAsDouble(IloRow row, int column, boolean required) {
		
		// allow for handling of optional columns using an index of -1
		if ( !required && column < 0 ) {  
			// A negative column is treated as an optional column only when not required; a
			// required negative column goes on to row.getValue.
			return 0;
		}
		
		Serializable value = row.getValue(column);
		if ( value instanceof Number ) {
			return ((Number)value).doubleValue();
		} else if ( value instanceof String ) {
			try {
				// Unparseable text is logged and read as 0, as are null and non-numeric values, so
				// bad data never stops the chart from rendering.
				double doubleValue = Double.parseDouble((String)value);
				return doubleValue;
			} catch ( Exception e ) {
				logger.log(Level.WARNING, "Warning: failed to find double value for column " + column + " in row " + row + " from " + value);
				return 0.0;
			}
		} else {
			return 0.0;
		}
		
	}
	
	/**
	 * Retrieves a value, required to be in a specific column, as a float
	 * from the the given row.
	 * 
	 * @param row the data row for the scenario
	 * @param column the index of the column in the table to get the float from
	 * @return the float from the table or 0 if there is no float value
	 */
	protected float getValueAsFloat(IloRow row, int column, boolean required) {
		// allow for handling of optional columns using an index of -1
		if ( !required && column < 0 ) {  
			return 0;
		}
		
		Serializable value = row.getValue(column);
		if ( value instanceof Number ) {
			return ((Number)value).floatValue();
		} else if ( value instanceof String ) {
			try {
				float floatValue = Float.parseFloat((String)value);
				return floatValue;
			} catch ( Exception e ) {
				logger.log(Level.WARNING, "Warning: failed to find float value for column " + column + " in row " + row + " from " + value);
				return 0;
			}
		} else {
			return 0;
		}
		
	}
	
	/**
	 * Retrieves a value, required to be in a specific column, as a long
	 * from the the given row.
	 * 
	 * @param row the data row for the scenario
	 * @param column the index of the column in the table to get the long from
	 * @return the long from the table or 0 if there is no long value of specified
	 */
	protected long getValueAsLong(IloRow row, int column, boolean required) {
		// allow for handling of optional columns using an index of -1
		if ( !required && column < 0 ) {  
			return 0;
		}
		
		Serializable value = row.getValue(column);
		if ( value instanceof Number ) {
			return ((Number)value).longValue();
		} else if ( value instanceof String ) {
			try {
				// Text such as "2.5" does not parse as a long and gives 0 with a warning rather
				// than 2.
				long longValue = Long.parseLong((String)value);
				return longValue;
			} catch ( Exception e ) {
				logger.log(Level.WARNING, "Warning: failed to find long value for column " + column + " in row " + row + " from " + value);
				return 0;
			}
		} else {
			return 0;
		}
		
	}
	
	/**
	 * Retrieves the value for a specified column as a String.
	 * 
	 * @param row the row to inspect 
	 * @param column the column to get the string for
	 * @return the string for that column if it exists as a non-null value, otherwise null
	 */
	protected String getValueAsString( IloRow row, int column ) {
		
		Serializable value = row.getValue(column);
		// Null stays null instead of becoming the text "null".
		return ( value != null ) ? value.toString() : null;

	}
	
	/**
	 * Retrieves the actual index number for the specified column. 
	 * The table is required to have the column and an exception is 
	 * thrown if not.
	 * 
	 * @param table the table to query
	 * @param columnName the name of the column whose index is being requested
	 * @return the index of the column or negative
	 */
	protected int getColumnIndex(IloTable table, String columnName) {
		
		return getColumnIndex(table, columnName, true /* required */);

	}

	/**
	 * Retrieves the actual index number for the specified column. 
	 * If the table does not contain the column name then an exception
	 * is thrown only if specified. If no exception is thrown then the
	 * returned index is negative.
	 * 
	 * @param table the table to query
	 * @param columnName the name of the column whose index is being requested
	 * @param required signals whether to throw an exception if there is no column in the table with the specified name
	 * @return the index of the column or negative
	 */
	protected int getColumnIndex(IloTable table, String columnName, boolean required) {
		
        if ( columnName == null ) {
        	if ( required ) {
        		throw new IllegalArgumentException("Error: NULL column whilst getting index in table '" + table.getId() + "'");
        	} else {
        		// used for optional columns
        		return -1;
        	}
        }
        
        // With required false a missing column gives a negative index, which the optional-column
        // readers above turn into 0.
        int index = table.getTableSchema().getColumnIndex(columnName);
        if ( index < 0 && required ) {
        	throw new IllegalArgumentException("Error: failed to get index for column '" + columnName + "' in table '" + table.getId() + "'");
        }

        return index;

	}

	/**
	 * An internal convenience method that converts column names to indexes based on
	 * the table.
	 * 
	 * @param table is the data table to query
	 * @param columnNames an array of column names
	 * @return an array of column indexes
	 */
	protected int[] getColumnIndexes(IloTable table, String[] columnNames) {
		
		// Every name is required, so one missing column throws for the whole array.
		int[] indexes = new int[columnNames.length];
		for ( int ii = 0; ii < columnNames.length; ++ii ) {
			indexes[ii] = getColumnIndex(table, columnNames[ii]);
		}
		
		return indexes;
		
	}

	private static final String toString(String[] values, String delimiter) {
		StringBuffer buffer = new StringBuffer();
		if ( values != null ) {
			for ( String value : values ) {
				if ( buffer.length() > 0 ) {
					buffer.append(delimiter);
				}
				buffer.append(value);
			}
		}
		return buffer.toString();
	}
	
	private final class UserFilterInfo {
		
		public final String filterName;
		public final String filterLabelKey;
		public final String[] filterValues;
		
		private UserFilterInfo(String delimitedUserValues) {
			// The first two colon separated fields are the filter name and label key; all later
			// fields are filter values.
			String[] args = delimitedUserValues.split("[\n\r\t]?[:][\n\r\t]?");
			int ii = 0;
			this.filterName = getDetail(args, ii++);
			this.filterLabelKey = getDetail(args, ii++);
			List<String> argList = new ArrayList<String>();
			for ( ; ii < args.length; ++ii ) {
				argList.add(getDetail(args, ii));
			}
			filterValues = argList.toArray(new String[argList.size()]);
			logger.log(logLevel, "Adding user filter: [filterName:" + this.filterName + "] [filterLabelKey:"
					+ this.filterLabelKey + "] [filterValues:" + BaseChart.toString(this.filterValues, ":") + "]");
		}
		
		private Iterable<ChartItem> getItems() {
			List<ChartItem> items = new ArrayList<ChartItem>();
			if ( filterValues != null ) {
				for ( String value : filterValues ) {
					if ( value == null ) {
						continue;
					}
					// Each value may be "key|label"; without a label the key is also used as the
					// label.
					String[] vals = value.split("[\n\r\t]?[|][\n\r\t]?");
					items.add(new ChartItem(vals[0], (vals.length > 1) ? vals[1] : vals[0]));
				}
			}
			return items;
		}
		
	}

	private final class TableFilterInfo {
		
		public final String filterType;
		public final String filterName;
		public final String filterLabelKey;
		public final String tableName;
		public final String matchColumnName;
		public final String displayColumnName;
		public final boolean showAll;
		public final boolean sort;
		public final boolean removeDuplicates;
		public final boolean ignoreEmptyItems;
		
		private TableFilterInfo(String filterDetail) {
			String[] args = filterDetail.split("[\n\r\t]?[:][\n\r\t]?");
			int ii = 0;
			filterType = getDetail(args, ii++);
			filterName = getDetail(args, ii++);
			filterLabelKey = getDetail(args,ii++);
			tableName = getDetail(args, ii++);
			matchColumnName = getDetail(args, ii++);
			displayColumnName = getDetail(args, ii++);
			showAll = getDetail(args, ii++, true);
			sort = getDetail(args, ii++, true);
			removeDuplicates = getDetail(args, ii++, true);
			ignoreEmptyItems = getDetail(args, ii++, true);
			// More fields than expected throw, so a stray colon in a filter description is
			// reported rather than ignored.
			if ( args.length > ii ) {
				throw new IllegalArgumentException("Error: found " + args.length + " arguments for filter when expecting " + ii + ": " + filterDetail);
			}
			logger.log(logLevel, "Adding filter: [filterType:" + filterType + "] [filterName:" + filterName + "] [filterLabelKey:" + filterLabelKey + "] [tableName:" + tableName + "] [matchColumnName:" + matchColumnName + "] [displayColumnName:" + displayColumnName
				+ "] [showAll:" + showAll + "][sort:" + sort + "][removeDuplicates:" + removeDuplicates + "][ignoreEmptyItems:" + ignoreEmptyItems + "]");
		}
		
	}
	
	private final class XAxisInfo {
		
		public final String timeUnit;
		public final int labelOffset;
		
		private XAxisInfo( String xaxisDetail ) {
			String[] args = xaxisDetail.split("[\n\r\t]?[:][\n\r\t]?");
			int ii = 0;
			timeUnit = getDetail(args, ii++);
			// -1 means no label offset was given, which customizeXAxis ignores.
			labelOffset = getDetail(args, ii++, -1);
			if ( args.length > ii ) {
				throw new IllegalArgumentException("Error: found " + args.length + " arguments for x-axis when expecting " + ii + ": " + xaxisDetail);
			}
			logger.log(logLevel, "Adding x-axis format: [timeUnit:" + timeUnit + ']'
					+ "[labelOffset: " + labelOffset + ']');
		}

	}
	
	static final protected class ScaleFormat implements IlvValueFormat {
		private final NumberFormat numberFormat;
		private final String scaleFormat;
		private final int numDecimals;
		private final String roundingMode;
		
		protected ScaleFormat(String scaleFormat, int numDecimals, String roundingMode) {
			this.scaleFormat = scaleFormat;
			this.numDecimals = numDecimals;
			this.roundingMode = roundingMode;
			this.numberFormat = getNumberFormat(this.numDecimals, this.roundingMode);
	    }
	    /*
	     * @see ilog.views.chart.IlvValueFormat#formatValue(double)
	     */
	    public String formatValue(double val) {
		    String formattedVal = numberFormat.format(val);
		    // The formatted number replaces {0} in the scale format. Example: with "{0} kg" and
		    // two decimals, 1234.567 becomes "1,234.56 kg" in an English locale, since rounding
		    // defaults to DOWN.
		    return MessageFormat.format(scaleFormat, new Object[] { formattedVal });
	    }
	    
	    static private NumberFormat getNumberFormat(int numDecimals, String roundingMode) {
	    	
			// The format is cloned so that changing digits and rounding does not affect any shared
			// instance.
			NumberFormat numberFormat = (NumberFormat)NumberFormat.getNumberInstance().clone();
			numberFormat.setMinimumFractionDigits(0);
		    // A negative decimal count, the default when none is given, keeps the format's own
		    // maximum.
		    if ( numDecimals >= 0 ) {
		    	numberFormat.setMaximumFractionDigits(numDecimals);
		    }
		    // DOWN is the default, so an unknown or missing rounding name truncates toward zero.
		    RoundingMode roundingModeVal = RoundingMode.DOWN;
		    if ( "down".equalsIgnoreCase(roundingMode) ) {
		    	roundingModeVal = RoundingMode.DOWN;
		    } else if ( "up".equalsIgnoreCase(roundingMode) ) {
		    	roundingModeVal = RoundingMode.UP;
		    } else if ( "ceiling".equalsIgnoreCase(roundingMode) ) {
		    	roundingModeVal = RoundingMode.CEILING;
		    } else if ( "floor".equalsIgnoreCase(roundingMode) ) {
		    	roundingModeVal = RoundingMode.FLOOR;
		    } else if ( "half_up".equalsIgnoreCase(roundingMode) ) {
		    	roundingModeVal = RoundingMode.HALF_UP;
		    } else if ( "half_down".equalsIgnoreCase(roundingMode) ) {
		    	roundingModeVal = RoundingMode.HALF_DOWN;
		    } else if ( "half_even".equalsIgnoreCase(roundingMode) ) {
		    	roundingModeVal = RoundingMode.HALF_EVEN;
		    }
		    numberFormat.setRoundingMode(roundingModeVal);
    	
	    	return numberFormat;
	    	
	    }
	    
	}
	
	private final class YAxisInfo {
		
		public final int yAxisIndex;
		public final String yScaleFormat;
		public final int numDecimals;
		public final String roundingMode;
		
		private YAxisInfo( String yaxisDetail ) {
			String[] args = yaxisDetail.split("[\n\r\t]?[:][\n\r\t]?");
			int ii = 0;
			// The y-axis description is index:format:decimals:rounding; only the index is parsed
			// as an int here and a bad index throws NumberFormatException.
			yAxisIndex = getDetail(args, ii++, -1);
			yScaleFormat = getDetail(args, ii++);
			numDecimals = getDetail(args, ii++, -1);
			roundingMode = getDetail(args, ii++);
			if ( args.length > ii ) {
				throw new IllegalArgumentException("Error: found " + args.length + " arguments for y-axis when expecting " + ii + ": " + yaxisDetail);
			}
			logger.log(logLevel, "Adding y-axis format: [yAxisIndex:" + yAxisIndex + "] [yScaleFormat:" + yScaleFormat + "] [numDecimals:" + numDecimals + "] [roundingMode:" + roundingMode + "]");
		}
		
	}
	
	private final class InteractorsInfo {
		
		public final String type;
		public final int animationSteps;
		
		private InteractorsInfo( String interactorsDetail ) {
			String[] args = interactorsDetail.split("[\n\r\t]?[:][\n\r\t]?");
			int ii = 0;
			type = getDetail(args, ii++);
			animationSteps = getDetail(args, ii++, -1);
			if ( args.length > ii ) {
				throw new IllegalArgumentException("Error: found " + args.length + " arguments for interactors when expecting " + ii + ": " + interactorsDetail);
			}
			logger.log(logLevel, "Adding interactors format: [type:" + type + "]");
		}
		
	}
	
	private final class LegendInfo {
		
		public final String position;
		public final boolean movable;
		
		private LegendInfo( String legendDetails ) {
			String[] args = legendDetails.split("[\n\r\t]?[:][\n\r\t]?");
			int ii = 0;
			// The legend description is position:movable, defaulting to East and not movable.
			position = getDetail(args, ii++, "East");
			movable = getDetail(args, ii++, false);
			if ( args.length > ii ) {
				throw new IllegalArgumentException("Error: found " + args.length + " arguments for legend when expecting " + ii + ": " + legendDetails);
			}
			logger.log(logLevel, "Adding legend format: [position:" + position + "] [movable:" + movable + "]");
		}
		
	}
	
}
