/*
 * Shows KPI aggregates from a model as a bar, radar, pie or line chart inside a Swing panel, using
 * the ilog.views.chart library. Callers first set the current model, an optional reference model,
 * one or two dimension names and optional value filters, then call updateDataSource. That method
 * aggregates the model into a series-by-category matrix, applies optional cumulation, computes the
 * value range and hands everything to configureChart, which installs the renderer for the current
 * chart type. Changing the type, mode, cumulation or aggregation, or asking for the toolbar the
 * first time, empties the panel, rebuilds the chart with createChart and reloads the data. When
 * the legend is enabled it sits west of the chart, and in radar charts clicking a legend entry
 * highlights that series.
 */
package com.ibm.optx.kpi.view.chart;

import com.ibm.optx.kpi.dimension.Dimension;
import com.ibm.optx.kpi.model.KpiAggregationType;
import com.ibm.optx.kpi.model.KpiModel;
import com.ibm.optx.kpi.view.KpiViewItem;
import com.ibm.optx.shared.utils.MessageHandler;

import ilog.odm.dom.ui.IloDomScenarioView;
import ilog.views.chart.IlvChart;
import ilog.views.chart.IlvChartRenderer;
import ilog.views.chart.IlvColor;
import ilog.views.chart.IlvLegend;
import ilog.views.chart.IlvRendererLegendItem;
import ilog.views.chart.IlvStyle;
import ilog.views.chart.data.IlvDataSet;
import ilog.views.chart.data.IlvDataSource;
import ilog.views.chart.data.IlvDefaultDataSource;
import ilog.views.chart.event.LegendEvent;
import ilog.views.chart.event.LegendListener;
import ilog.views.chart.graphic.IlvMarkerFactory;
import ilog.views.chart.interactor.IlvChartInfoViewInteractor;
import ilog.views.chart.renderer.IlvAreaChartRenderer;
import ilog.views.chart.renderer.IlvBarChartRenderer;
import ilog.views.chart.renderer.IlvPieChartRenderer;
import ilog.views.chart.renderer.IlvPolylineChartRenderer;
import ilog.views.chart.renderer.IlvSinglePolylineRenderer;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.GridLayout;
import java.awt.Paint;
import java.awt.Stroke;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * The core part of the KPI Chart view.
 */
public class KpiChartItem extends KpiViewItem {
	private static final long serialVersionUID = 1L;
  
	/**
	 * The owning scenario view, used to build the toolbar and to ask its application's comparison
	 * manager whether reference differences should be shown.
	 */
	IloDomScenarioView<?> parentView;
	
	/**
	 * Created lazily by getToolbar and null until then, so the setters only notify it once it
	 * exists.
	 */
	ChartToolbar chartToolbar;
	
	/**
	 * Replaced on every createChart; configureChart and the legend selector always act on the
	 * current instance.
	 */
	protected IlvChart _chart;
	
	/**
	 * The renderer installed by the last configureChart; the radar legend selector casts it to an
	 * area renderer.
	 */
	private IlvChartRenderer _renderer;
	
	/**
	 * Exists only when hasLegend is true; updateDataSource retitles its border to name what the
	 * series stand for.
	 */
	JPanel _legendPanel;
	
	/**
	 *  The chart types.
	 */
	public static final int BAR_TYPE = 0;
	/**
	 * createChart and configureChart both switch on these values to pick the chart and renderer.
	 */
	public static final int RADAR_TYPE = 1;
	public static final int PIE_TYPE = 2;
    public static final int LINE_TYPE = 3;
    
    /**
     * The chart type.
     */
    private int chartType = BAR_TYPE;
    
    /**
     * Dimension whose values become the chart categories (matrix columns); it must name a
     * dimension of the current model when updateDataSource runs.
     */
    String dimensionName1;
    /**
     * A null collection means no filtering; otherwise filter1Include decides whether the listed
     * values are kept or dropped.
     */
    Collection<Object> filter1Values;
    boolean filter1Include;
    
    /**
     * Dimension whose values become the data series (matrix rows); null or the localized none
     * label selects the single-dimension layout instead.
     */
    String dimensionName2;
    Collection<Object> filter2Values;
    boolean filter2Include;
    
    /**
     * Values for the mode of the histogram.
     */
    public static final int NORMAL = 0;
    /**
     * STACKED and STACKED100 both pick the stacked renderer variant; STACKED100 also fixes the
     * value range to 0..100.
     */
    public static final int STACKED = 1;
    public static final int STACKED100 = 2;
    
    /**
     *  The mode of the histogram.
     */
    private int mode = NORMAL;
    
    /**
     * Flag for the legend.
     */
    boolean hasLegend;
    
    /**
     * Values for the cumulation.
     */
    public static final int NO_CUMUL = 0;
    /**
     * CUMUL_ON_DIM1 keeps a running total down the series within each category, while
     * CUMUL_ON_DIM2 keeps one across the categories within each series.
     */
    public static final int CUMUL_ON_DIM1 = 1;
    public static final int CUMUL_ON_DIM2 = 2;
    
    /**
     * The cumulation.
     */
    private int cumul = NO_CUMUL;

    /**
     * The aggregation type
     */
    private KpiAggregationType aggregationType = KpiAggregationType.SUM;

	/**
	 * The current KPI model.
	 */
	KpiModel _kpiModel;
	
	/**
	 * The reference KPI model.
	 */
	KpiModel _refKpiModel;
	
    /**
     * Localized label for "no second dimension"; updateDataSource compares dimensionName2 with it
     * using equals, so choosing it gives the single-dimension layout.
     */
    private String none = null;

    /**
     * Number of styles generated for the data series.
     */
    static final int DSCOUNT = 50;
	
	/**
	 * The constructor.
	 */
	public KpiChartItem(IloDomScenarioView<?> parentView, boolean hasLegend) {
		super();

		// store initial parameters
		this.parentView = parentView;
		this.hasLegend = hasLegend;
		this.chartType = BAR_TYPE;
		this.mode = NORMAL;
		this.cumul = NO_CUMUL;
		this.aggregationType = KpiAggregationType.SUM;
		
		// create the chart
		createChart();
		
        // Only updateDataSource reads this label, and the constructor never calls it, so loading
        // it after createChart is enough.
        this.none = MessageHandler.getLocalizedText("com.ibm.optx.kpi.view.none", new Object[0]);
	}

    /**
     * Return the chart type.
     */
    public int getChartType() {
    	return chartType;
    }
    

    /**
     * Set the chart type.
     */
    public void setChartType(int chartType) {
    	// Only a real change triggers the rebuild: the toolbar is told, the panel is emptied, a
    	// chart of the new type is created and the data is re-read. Passing the current type does
    	// nothing.
    	int prev = this.chartType;
    	this.chartType = chartType;
    	if(prev != this.chartType) {
    		if(chartToolbar != null) {
    			chartToolbar.updated();
    		}
        	// createChart adds a new chart and legend panel, so without removeAll the previous
        	// ones would stay children of this panel.
        	removeAll();
        	createChart();
    		updateDataSource();
    	}
    }

    /**
     * Return the chart mode. 
     */
   public int getMode() {
    	return mode;
    }
    
    /**
     * Set the chart mode. 
     */
    public void setMode(int mode) {
    	// Same rebuild sequence as setChartType, because the stacked and normal modes need
    	// different renderer variants.
    	int prev = this.mode;
    	this.mode = mode;
    	if(prev != this.mode) {
    		if(chartToolbar != null) {
    			chartToolbar.updated();
    		}
        	removeAll();
        	createChart();
    		updateDataSource();
    	}
    }
    
    /**
     * Return the chart cumulation. 
     */
   public int getCumul() {
    	return cumul;
    }
    
    /**
     * Set the chart cumulation. 
     */
    public void setCumul(int cumul) {
    	// Same rebuild sequence; the cumulation itself is applied to the data matrix inside
    	// updateDataSource.
    	int prev = this.cumul;
    	this.cumul = cumul;
    	if(prev != this.cumul) {
    		if(chartToolbar != null) {
    			chartToolbar.updated();
    		}
        	removeAll();
        	createChart();
    		updateDataSource();
    	}
    }

    /**
     * Get the aggregation type.
     */
    public KpiAggregationType getAggregationType() {
    	return aggregationType;
    }

    /**
     * Set the aggregation type.
     */
    public void setAggregationType(KpiAggregationType aggregationType) {
    	// The change is detected by comparing the integer codes of the old and new aggregation
    	// types.
    	int prev = this.aggregationType.toInt();
    	this.aggregationType = aggregationType;
    	if (prev != this.aggregationType.toInt()) {
    		if(chartToolbar != null) {
    			chartToolbar.updated();
    		}
        	removeAll();
        	createChart();
    		updateDataSource();
    	}
    }
    
   /**
	 * Get the toolbar.
	 */
	public JPanel getToolbar() {
		// The first call creates the toolbar and rebuilds the chart with data; later calls just
		// return the same toolbar.
		if(chartToolbar == null) {
			chartToolbar = new ChartToolbar(parentView, this);
        	removeAll();
        	createChart();
        	updateDataSource();
		}
		return chartToolbar;
	}	 
    
	/*
	 * setFilter
	 * @see com.ibm.optx.kpi.view.KpiViewItem#setFilterDimension1(java.util.Collection, boolean)
	 */
	public void setFilterDimension1(Collection<Object> values, boolean include) {
		// Filters are only stored here and take effect on the next updateDataSource.
		this.filter1Values = values;
		this.filter1Include = include;
	}
	
	/*
	 * setFilter
	 * @see com.ibm.optx.kpi.view.KpiViewItem#setFilterDimension2(java.util.Collection, boolean)
	 */
	public void setFilterDimension2(Collection<Object> values, boolean include) {
		this.filter2Values = values;
		this.filter2Include = include;
	}
	
	/*
	 * setKpiModel
	 * @see com.ibm.optx.kpi.view.KpiViewItem#setKpiModel(com.ibm.optx.kpi.model.KpiModel)
	 */
	public void setKpiModel(KpiModel kpiModel) {
		// The model is only stored; nothing is redrawn until updateDataSource is called.
		this._kpiModel = kpiModel;
	}
	
	/*
	 * setRefKpiModel
	 * @see com.ibm.optx.kpi.view.KpiViewItem#setReferenceKpiModel(com.ibm.optx.kpi.model.KpiModel)
	 */
	public void setReferenceKpiModel(KpiModel kpiModel) {
		this._refKpiModel = kpiModel;
	}
	
	/**
	 * setDimension1
	 * @see com.ibm.optx.kpi.view.KpiViewItem#setDimension1(java.lang.String)
	 */
	public void setDimension1(String dimensionName1) {
		this.dimensionName1 = dimensionName1;
	}

	/**
	 * setDimension2
	 * @see com.ibm.optx.kpi.view.KpiViewItem#setDimension2(java.lang.String)
	 */
	public void setDimension2(String dimensionName2) {
		this.dimensionName2 = dimensionName2;
	}

	/* (non-Javadoc)
	 * @see com.ibm.optx.kpi.view.KpiViewItem#updateDataSource()
	 */
	public final void updateDataSource() {
		// With no current model set, nothing is rebuilt and the chart keeps whatever it showed
		// before.
		if(_kpiModel != null) {
			double[][] data = (double[][])null;
			String[] names = null;
			
			// nDim is the number of categories left after filter 1, and it must equal the count
			// the fill loops accept. For example, five values with include filter {A, B} give nDim
			// 2.
			int nDim = _kpiModel.getDimension(dimensionName1).getValues().size();
			if(filter1Values != null) {
				nDim = this.size(_kpiModel.getDimension(dimensionName1), filter1Values, filter1Include);
			}
		
			// dimension2 was specified
			if (dimensionName2 != null && !dimensionName2.equals(none)) {
				int nDataSet =  _kpiModel.getDimension(dimensionName2).getValues().size();
				if(filter2Values != null) {
					nDataSet = this.size(_kpiModel.getDimension(dimensionName2), filter2Values, filter2Include);
				}
			
				// The matrix is indexed [series][category], so index2 chooses the row and index1
				// the column below.
				data = new double[nDataSet][nDim];
				names = new String[nDataSet];
				List<Dimension> dimensions = new ArrayList<Dimension>();
				dimensions.add(_kpiModel.getDimension(dimensionName1));
				dimensions.add(_kpiModel.getDimension(dimensionName2));
				// The aggregation map is keyed by value lists in the order the dimensions were
				// passed, here (dim1 value, dim2 value).
				Map<List<Object>, Double> aggs = _kpiModel.aggregate(dimensions, aggregationType);
				int index1 = 0;
				for(Object o1 : _kpiModel.getDimension(dimensionName1).getValues()) {
					if(filter1Values != null) {
						if(!this.accept(o1, filter1Values, filter1Include)) {
							continue;
						}
					}

					int index2 = 0;
					for(Object o2 : _kpiModel.getDimension(dimensionName2).getValues()) {
						if(filter2Values != null) {
							if(!this.accept(o2, filter2Values, filter2Include)) {
								continue;
							}
						}
						// Lookup relies on List equality, so the key must list the values in the
						// same order as the dimensions given to aggregate.
						List<Object> key = new ArrayList<Object>();
						key.add(o1);
						key.add(o2);
						// Combinations absent from the aggregation are shown as zero.
						data[index2][index1] = 0;
						if(aggs.containsKey(key)) {
							data[index2][index1] = aggs.get(key).doubleValue();
						}
						++index2;
					}
					++index1;
				}
				// Series names walk dimension 2 again with the same filter, so that names[i] lines
				// up with row i of the matrix.
				int index2 = 0;
				for(Object o2 : _kpiModel.getDimension(dimensionName2).getValues()) {
					if(filter2Values != null) {
						if(!this.accept(o2, filter2Values, filter2Include)) {
							continue;
						}
					}
					names[index2] = _kpiModel.getDisplayValue(_kpiModel.getDimension(dimensionName2), o2);
					++index2;
				}

				// The legend is titled with the series dimension's name.
				if(hasLegend && _legendPanel != null) {
					_legendPanel.setBorder(BorderFactory.createTitledBorder(dimensionName2));
				}
			}
			
			// only dimension1 was specified:
			else {
				int nDataSet = 1;
				
				// Determine how many data sets are needed
				boolean useRefScenario = false;
				// A second series is added only when the comparison manager asks to show
				// differences and a reference model has been set.
				if( parentView.getODMApplication().getComparisonManager().shouldShowDifferences() && _refKpiModel != null) {
					useRefScenario = true ;
				}
				if (useRefScenario) {
					nDataSet = 2 ;
				}
				
				// Row 0 holds the current model and row 1, when present, holds the reference
				// model.
				data = new double[nDataSet][nDim];
				names = new String[nDataSet];
				List<Dimension> dimensions = new ArrayList<Dimension>();
				dimensions.add(_kpiModel.getDimension(dimensionName1));
				Map<List<Object>, Double> aggs = _kpiModel.aggregate(dimensions, aggregationType);
				int index1 = 0;
				for(Object o1 : _kpiModel.getDimension(dimensionName1).getValues()) {
					if(filter1Values != null) {
						if(!this.accept(o1, filter1Values, filter1Include)) {
							continue;
						}
					}
					// Categories with no aggregate are shown as zero.
					data[0][index1] = 0;
					List<Object> key = new ArrayList<Object>();
					key.add(o1);
					if(aggs.containsKey(key)) {
						data[0][index1] = aggs.get(key).doubleValue();
					}
					++index1;
				}
				names[0] = _kpiModel.getName();  // putting the current kpi model name
				
				// Fill the second series from the reference scenario.
				if (useRefScenario) {	
					List<Dimension> refDimensions = new ArrayList<Dimension>();
					// The reference model is aggregated on its own dimension; its values are
					// matched to the current model's columns by display value.
					Dimension refDimension1 = _refKpiModel.getDimension(dimensionName1);
					refDimensions.add(refDimension1);
					Map<List<Object>, Double> refAggs = _refKpiModel.aggregate(refDimensions, aggregationType);
					// The reference model's aggregates are re-keyed by display text. For example,
					// if the reference aggregates to 12.0 for a category displayed as "North", the
					// current model's "North" column gets 12.0. If two reference values share a
					// display text, the one iterated last wins.
					Map<String, Double> refByDisplayValue = new HashMap<String, Double>();
					for (Map.Entry<List<Object>, Double> refAgg : refAggs.entrySet()) {
						refByDisplayValue.put(_refKpiModel.getDisplayValue(refDimension1, refAgg.getKey().get(0)), refAgg.getValue());
					}
					int refIndex1 = 0;
					for(Object o1 : _kpiModel.getDimension(dimensionName1).getValues()) {
						if(filter1Values != null) {
							if(!this.accept(o1, filter1Values, filter1Include)) {
								continue;
							}
						}
						// Columns are visited in the same filtered order as row 0, and categories
						// missing from the reference become zero.
						Double refValue = refByDisplayValue.get(_kpiModel.getDisplayValue(_kpiModel.getDimension(dimensionName1), o1));
						data[1][refIndex1] = refValue == null ? 0 : refValue.doubleValue();
						++refIndex1;
					}
					names[1] = _refKpiModel.getName(); 
				}
				if(hasLegend && _legendPanel != null) {
					// Here the series are scenarios rather than dimension values, hence this
					// title.
					_legendPanel.setBorder(BorderFactory.createTitledBorder("Scenarios"));
				}
				
			}
					
			// Category labels use the same filter and iteration order as the matrix columns, so
			// label i names column i.
			Collection<?> uniques = _kpiModel.getDimension(dimensionName1).getValues();
			int n = uniques.size();
			if(filter1Values != null) {
				n = this.size(_kpiModel.getDimension(dimensionName1), filter1Values, filter1Include);
			}
			String[] dataLabels = new String[n];
			int i = 0;
			for(Object o : uniques) {
				if(filter1Values != null) {
					if(!this.accept(o, filter1Values, filter1Include)) {
						continue;
					}
				}
				dataLabels[i] =  _kpiModel.getDisplayValue(_kpiModel.getDimension(dimensionName1), o);
				++i;
			}

			// Update cumulation
			if(this.cumul == CUMUL_ON_DIM1) {
				for(int index2=0; index2<nDim; ++index2) {
					// This local cumul shadows the field, which is why the mode tests use
					// this.cumul.
					double cumul = 0.0;
					for(int index1=0; index1<data.length; ++index1) {
						cumul += data[index1][index2];
						data[index1][index2] = cumul;
					}
				}
			}
			if(this.cumul == CUMUL_ON_DIM2) {
				for(int index1=0; index1<data.length; ++index1) {
					double cumul = 0.0;
					for(int index2=0; index2<data[index1].length; ++index2) {
						cumul += data[index1][index2];
						data[index1][index2] = cumul;
					}
				}
			}
			
			// The range starts at zero, so the minimum is never above 0 and the maximum never
			// below 0. For example, values 3..8 give 0..8, and an all-zero matrix gives 0..0.
			double dataMin = 0.0;
			double dataMax = 0.0;
			for(int index1=0; index1<data.length; ++index1) {
				for(int index2=0; index2<data[index1].length; ++index2) {
					dataMin = Math.min(dataMin, data[index1][index2]);
					dataMax = Math.max(dataMax, data[index1][index2]);
				}
			}
			// Stacked percentages are always drawn on a fixed 0..100 scale, whatever the raw
			// values are.
			if(mode == STACKED100) {
				dataMin = 0.0;
				dataMax = 100.0;
			}
			 IlvDataSource dataSource = null;
			     // Each matrix row becomes a data set named from names, and its points are
			     // labelled with dataLabels.
			     dataSource = new IlvDefaultDataSource(data, -1, names, dataLabels);
			
			// configure from data source
			configureChart(dataSource, mode, dataMin, dataMax);
		}
	}
	
	/**
	 * Accept?
	 * @param o
	 * @param values
	 * @param include
	 * @return did accept?
	 */
	private boolean accept(Object o, Collection<Object> values, boolean include) {
		// With include true only listed values pass; with include false only unlisted values pass.
		// Membership uses the collection's contains, so it depends on equals.
		if(include) {
			return values.contains(o);
		}
		else {
			return !values.contains(o);
		}
	}
	
	/**
	 * Size
	 * @param dimension
	 * @param values
	 * @param include
	 * @return size
	 */
	private int size(Dimension dimension, Collection<Object> values, boolean include) {
		// Counts the values accept would keep, in one pass over the dimension; updateDataSource
		// uses this count to size arrays that the accept-filtered loops then fill.
		int size = 0;
		for(Object o : dimension.getValues()) {
			if(include) {
				if(values.contains(o)) size++;
			}
			else {
				if(!values.contains(o)) size++;
			}
		}
		return size;
	}
	
	/**
	 * Create the chart (but do not initialize it with data)
	 */
	protected void createChart() {
		// Bar and line charts are built with the same constructor argument; they differ only in
		// the renderer that configureChart adds.
		switch(this.chartType) {
			case BAR_TYPE: 
				_chart = new IlvChart(1);
				break;
			case RADAR_TYPE: 
				_chart = new IlvChart(4);
				break;
			case PIE_TYPE: 
				_chart = new IlvChart(3);
				break;
			case LINE_TYPE: 
				_chart = new IlvChart(1);
				break;
		}
		setLayout(new BorderLayout());
		// Each new chart gets the library's info-view interactor.
		_chart.addInteractor(new IlvChartInfoViewInteractor());
		// The legend is a one-column grid with 10-pixel vertical gaps, wrapped in a panel placed
		// west of the chart.
		if (hasLegend) {
			_legendPanel = new JPanel();
			IlvLegend legend = new IlvLegend();
			GridLayout legendLayout = new GridLayout(0, 1);
			legendLayout.setVgap(10);
			legend.setLayout(legendLayout);
			legend.setBorder(null);
			_chart.setLegend(legend);
			_legendPanel.add(legend);
			// This placeholder title stays until updateDataSource sets "Scenarios" or the series
			// dimension's name.
			_legendPanel.setBorder(BorderFactory.createTitledBorder("Legend"));
			add(_legendPanel, BorderLayout.WEST);
		}
		add(_chart, BorderLayout.CENTER);
	}
	
	
	/**
	 * Initialize the chart.
	 */
	protected void initChart() {
		switch(this.chartType) {
			case BAR_TYPE: 
			case PIE_TYPE: 
			case LINE_TYPE:
				_chart.getLegend();
				break;
		}
	}
	
	/**
	 * Return a set of styles useful to display overlapping entities.
	 */
	IlvStyle[] getCartStyles() {
		// Generates DSCOUNT distinct colours and pairs each with a darker stroke, so adjacent bars
		// or slices stay apart.
		Color[] colors = IlvColor.generateColors(DSCOUNT);
		IlvStyle[] styles = new IlvStyle[DSCOUNT];
		for(int i=0; i<DSCOUNT; i++) {
			styles[i] = new IlvStyle(IlvColor.darker(colors[i]), colors[i]);
		}
		return styles;
	}    
  
	/**
	 * Returns a set of styles useful to display radar charts
	 * @return an array of styles
	 */
	IlvStyle[] getRadarStyles() {
		IlvStyle[] result;
		IlvStyle sa;
		// Radar styles use a 3-pixel round stroke and the same colour at 0.4 alpha as fill, so
		// overlapping areas remain visible.
		Stroke stroke = new BasicStroke(3f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
		result = new IlvStyle[DSCOUNT];
		Color[] colors = IlvColor.generateColors(DSCOUNT);
		Color strokeColor, fillColor;
	
		for (int i = 0; i < DSCOUNT; i++) {
			strokeColor = colors[i];
			fillColor = IlvColor.setAlpha(strokeColor, 0.4f);
			sa = new IlvStyle(stroke, strokeColor, fillColor);
			result[i] = sa;
		}
		return result;
	}
		
	/**
	 * Chart configuration
	 */
	protected void configureChart(IlvDataSource dataSource, final int mode, double dataMin, double dataMax) {
		
		switch(this.chartType) {
			case BAR_TYPE: 
				// Category labels on the x scale are taken from the first data set.
				_chart.getXScale().setCategory(dataSource.getDataSet(0),true);
				_chart.getXScale().setSkippingLabel(true);
				_chart.getYAxis(0).setDataMin(dataMin);
				_chart.setBorder(BorderFactory.createCompoundBorder( BorderFactory.createEtchedBorder(),BorderFactory.createEmptyBorder(3,3,3,3)));
				_chart.setForeground(Color.black);
			
				// renderer
				if(mode == NORMAL) {
					_renderer = new IlvBarChartRenderer(2);
				}
				else {
					_renderer = new IlvBarChartRenderer(3);
					if(mode == STACKED100) {
						((IlvBarChartRenderer)_renderer).setStacked100Percent(true);
					}
				}
				_renderer.setDataSource(dataSource);
			
				// styles
				_renderer.setStyles(this.getCartStyles());
				// Renderers are removed from the last index down, so the indices still to be
				// visited stay valid while the list shrinks.
				final int nrenderer = _chart.getRendererCount();
				for (int i = nrenderer-1; i >= 0; i--) {
					_chart.removeRenderer(_chart.getRenderer(i));
				}
			
				// add renderer
				_chart.addRenderer(_renderer);
				break;
				
			case RADAR_TYPE: 
						
				// Create renderer 
				_renderer = new IlvAreaChartRenderer();
				// Normal and stacked modes get different area renderer variants, and STACKED100
				// additionally switches on percentage stacking.
				if (mode == NORMAL) {
					_renderer = new IlvAreaChartRenderer(1);
				} 
				else {
					_renderer = new IlvAreaChartRenderer(2);				
					if (mode == STACKED100) {
						((IlvAreaChartRenderer) _renderer).setStacked100Percent(true);
					}
				}			
				
				// styles
				_renderer.setDataSource(dataSource);
				// Each area gets its own translucent style from getRadarStyles.
				IlvStyle[] styles = this.getRadarStyles();
				_renderer.setStyles(styles);
				final int nircs = _chart.getRendererCount();
				for (int i = nircs-1; i >= 0; i--) {
					_chart.removeRenderer(_chart.getRenderer(i));
				}
		
				// add renderer
				_chart.addRenderer(_renderer);
				
				// Heavy black major lines on the x grid and light grey major lines on the y grid.
				_chart.getXGrid().setMajorStroke(new BasicStroke(2f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL));
				_chart.getXGrid().setMajorPaint(Color.black);
				_chart.getYGrid(0).setMajorPaint(Color.lightGray);
				_chart.setAntiAliasing(true);
				
				// configuring data
				_chart.getXScale().setCategory(dataSource.getDataSet(0),false);
				_chart.getYAxis(0).setDataMin(dataMin);
				_chart.setBorder(BorderFactory.createCompoundBorder( BorderFactory.createEtchedBorder(),BorderFactory.createEmptyBorder(3,3,3,3)));
				_chart.setForeground(Color.black);
				
				// Only radar charts install the legend selector, which matches Selector's cast of
				// _renderer to an area renderer.
				final IlvLegend legend = _chart.getLegend();
				if (legend != null) {
					legend.addLegendListener(new Selector());
				}
				break;
				
			case PIE_TYPE:
				// Pie charts set no category scale; slices come straight from the renderer's data
				// source.
				_chart.getYAxis(0).setDataMin(dataMin);
				_chart.setBorder(BorderFactory.createCompoundBorder( BorderFactory.createEtchedBorder(),BorderFactory.createEmptyBorder(3,3,3,3)));
				_chart.setForeground(Color.black);

				// renderer
				_renderer = new IlvPieChartRenderer();
				_renderer.setDataSource(dataSource);

				// styles
				_renderer.setStyles(this.getCartStyles());
				final int nprenderer = _chart.getRendererCount();
				for (int i = nprenderer-1; i >= 0; i--) {
					_chart.removeRenderer(_chart.getRenderer(i));
				}

				// add renderer
				_chart.addRenderer(_renderer);
				break;
                
            case LINE_TYPE:
				// Line charts use the same category scale and label skipping as bar charts.
				_chart.getXScale().setCategory(dataSource.getDataSet(0),true);
				_chart.getXScale().setSkippingLabel(true);
				_chart.getYAxis(0).setDataMin(dataMin);
				_chart.setBorder(BorderFactory.createCompoundBorder( BorderFactory.createEtchedBorder(),BorderFactory.createEmptyBorder(3,3,3,3)));
				_chart.setForeground(Color.black);

				// renderer
				_renderer = new IlvPolylineChartRenderer();
				_renderer.setDataSource(dataSource);

				// styles
				_renderer.setStyles(this.getCartStyles());
				// Existing renderers are removed from the end backwards before the polyline
				// renderer is added.
				final int lineRenderer = _chart.getRendererCount();
				for (int i = lineRenderer-1; i >= 0; i--) {
					_chart.removeRenderer(_chart.getRenderer(i));
				}

				// add renderer
				_chart.addRenderer(_renderer);

				break;
		}
	}
  
	/**
	 * Implementation of LegendListener, used to select/unselect 
	 * a single data series. It selects the data series for which the 
	 * user click the corresponding label in the legend. 
	 */
	class Selector implements LegendListener {
	  
		/**
		 * The selected renderer and its style from before highlighting, which unselect restores.
		 */
		IlvChartRenderer selected = null;
		IlvStyle savedStyle = null;
	  
		public void itemClicked(LegendEvent evt) {
			IlvRendererLegendItem item = (IlvRendererLegendItem)evt.getItem();
			select(item.getRenderer());
		}
    
		/**
		 * Selects the given renderer
		 * @param r chart renderer to select
		 */
		void select(final IlvChartRenderer r) {
			// Any earlier highlight is undone first. Clicking the selected series again clears it:
			// click A highlights A, click A again restores it, click B then restores A and
			// highlights B.
			unselect();
			if (selected == r) {
				selected = null;
				return;
			}

			final IlvStyle style = r.getStyle(0);
			selected = r;
			savedStyle = style;
			Color fillColor = style.getFillColor();
			Color strokeColor = style.getStrokeColor();
			// The highlight is drawn only when the style has both fill and stroke colours: a
			// 10-pixel dark-grey-to-fill gradient, a black stroke and 3-pixel square markers on
			// the series polyline.
			if ( (fillColor != null) && (strokeColor != null) ) {
				Paint fillPaint = new GradientPaint(0f, 0f, Color.darkGray, 10.0f, 10.0f, fillColor);
				r.setStyle(0, style.setFillPaint(fillPaint).setStrokePaint(Color.black));
				IlvDataSet dataSet = r.getDataSource().getDataSet(0);
				IlvSinglePolylineRenderer poly = ((IlvAreaChartRenderer)_renderer).getPolyline(dataSet);
				if (poly != null) {
					poly.setMarker(IlvMarkerFactory.getSquareMarker());
					poly.setMarkerSize(3);		
					poly.setMarkerStyle(new IlvStyle(Color.black, Color.white));
				}
			}
		}
    
		/**
		 * Unselect the selected data series, if any.
		 */
		void unselect() {
			if (selected == null) {
				return;
			}
			// The saved style is restored and the markers removed, but selected is left set
			// because select compares against it to toggle off.
			selected.setStyle(0, savedStyle);
			IlvDataSet dataSet = selected.getDataSource().getDataSet(0);
			IlvSinglePolylineRenderer poly = ((IlvAreaChartRenderer)_renderer).getPolyline(dataSet);
			if (poly != null) {
				poly.setMarker(null);
			}
		}
	}

}
