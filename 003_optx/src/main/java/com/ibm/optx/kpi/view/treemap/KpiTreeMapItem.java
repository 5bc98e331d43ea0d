package com.ibm.optx.kpi.view.treemap;

import com.ibm.optx.kpi.dimension.Dimension;
import com.ibm.optx.kpi.model.KpiModel;
import com.ibm.optx.kpi.model.TableModelFromKpiModel;
import com.ibm.optx.kpi.view.KpiViewItem;
import com.ibm.optx.shared.utils.MessageHandler;

import ilog.odm.dom.ui.IloDomScenarioView;
import ilog.views.chart.IlvChart;
import ilog.views.chart.IlvLegend;
import ilog.views.chart.data.IlvTreeTableDataSource;
import ilog.views.chart.datax.IlvDataColumnInfo;
import ilog.views.chart.datax.IlvDefaultDataColumnInfo;
import ilog.views.chart.datax.IlvModelWithColumns;
import ilog.views.chart.datax.adapter.IlvTableToFlatTableModel;
import ilog.views.chart.datax.adapter.partition.IlvPartitionerFactory;
import ilog.views.chart.datax.adapter.partition.IlvStringPartitionerFactory;
import ilog.views.chart.graphic.IlvDataLabelAnnotation;
import ilog.views.chart.interactor.IlvChartInfoViewInteractor;
import ilog.views.chart.renderer.IlvTreemapChartRenderer;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.table.TableModel;

/**
 * The Class KpiTreeMapItem.
 */
public class KpiTreeMapItem extends KpiViewItem {

  /** The parent scenario view. */
  IloDomScenarioView<?> parentView;

  /** The tree map tool bar panel. */
  TreeMapToolBarPanel treeMapToolBarPanel;

  /** The chart. */
  protected IlvChart _chart;
  JPanel _legendPanel;
  
  /** The dimension names. */
  private String[] dimensionNames = null;

  /** The quantity dimension name. */
  private String quantityDimensionName = null;

  /** The none String. */
  private String none = null;

  /** The selected values of the first filtered dimension. */
  Collection<Object> filter1Values;

  /** Is the filter1 an inclusive or exclusive filter. */
  boolean filter1Include;
  
  /** The selected values of the second filtered dimension. */
  Collection<Object> filter2Values;

  /** Is the filter2 an inclusive or exclusive filter. */
  boolean filter2Include;

  /** The has legend. */
  boolean hasLegend;

  /** The kpi model. */
  KpiModel _kpiModel;

  /** The baseline kpi model. */
  KpiModel _refKpiModel;

  /**
   * Instantiates a new kpi tree map item.
   * 
   * @param parentView
   *          the parent view
   * @param hasLegend
   *          whether a legend is shown
   */
  public KpiTreeMapItem(IloDomScenarioView<?> parentView, boolean hasLegend) {
    // Both fields must be set before the tool bar and chart are built below, since createChart
    // reads hasLegend.
    this.parentView = parentView;
    this.hasLegend = hasLegend;
    none =
        MessageHandler.getLocalizedText("com.ibm.optx.kpi.view.none", new Object[] //$NON-NLS-1$
        {});
    // Slot 0 starts as the KPI dimension and slots 1 and 2 as "none"; the array always has three
    // entries, matching the loop in updateDataSource.
    dimensionNames =
        new String[] {
            MessageHandler.getLocalizedText("com.ibm.optx.kpi.view.kpi", new Object[] //$NON-NLS-1$
            {}),
            MessageHandler.getLocalizedText("com.ibm.optx.kpi.view.none", new Object[] //$NON-NLS-1$
            {}),
            MessageHandler.getLocalizedText("com.ibm.optx.kpi.view.none", new Object[] //$NON-NLS-1$
            {}) };
    quantityDimensionName =
        MessageHandler.getLocalizedText("com.ibm.optx.kpi.view.quantity", new Object[] {});
    // The tool bar is built after the names are set and before createChart, so the tool bar may
    // read settings before any chart exists.
    treeMapToolBarPanel = new TreeMapToolBarPanel(parentView, this);
    createChart();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public JPanel getToolbar() {
    return treeMapToolBarPanel;
  }

  /**
   * Gets the kpi model.
   * 
   * @return the kpi model
   */
  KpiModel getKpiModel() {
    return _kpiModel;
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.ibm.optx.kpi.view.KpiViewItem#setFilterDimension1(java.util.Collection, boolean)
   */
  @Override
  public void setFilterDimension1(Collection<Object> values, boolean include) {
    filter1Values = values;
    filter1Include = include;
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.ibm.optx.kpi.view.KpiViewItem#setFilterDimension2(java.util.Collection, boolean)
   */
  @Override
  public void setFilterDimension2(Collection<Object> values, boolean include) {
    filter2Values = values;
    filter2Include = include;
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.ibm.optx.kpi.view.KpiViewItem#setKpiModel(com.ibm.optx.kpi.model.KpiModel)
   */
  @Override
  public void setKpiModel(KpiModel kpiModel) {
    _kpiModel = kpiModel;
    // Refreshes the combo boxes so they list the dimensions of the new model; the chart itself is
    // only rebuilt by updateDataSource.
    if (treeMapToolBarPanel != null)
      treeMapToolBarPanel.update();
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.ibm.optx.kpi.view.KpiViewItem#setReferenceKpiModel(com.ibm.optx.kpi.model.KpiModel)
   */
  @Override
  public void setReferenceKpiModel(KpiModel kpiModel) {
    _refKpiModel = kpiModel;
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.ibm.optx.kpi.view.KpiViewItem#setDimension1(java.lang.String)
   */
  @Override
  public void setDimension1(String dimensionName1) {
    this.dimensionNames[0] = dimensionName1;
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.ibm.optx.kpi.view.KpiViewItem#setDimension2(java.lang.String)
   */
  @Override
  public void setDimension2(String dimensionName2) {
    this.dimensionNames[1] = dimensionName2;
  }

  /**
   * (Re-)create the table model containing the kpis and dimensions values.
   */
  @Override
  public final void updateDataSource() {

    // Slot 2 is re-read from the tool bar on every rebuild, so the third dimension always follows
    // the current tool bar choice.
    dimensionNames[2] = treeMapToolBarPanel.getDimension3Name();

    if (_kpiModel != null) {
      // Create the data source and set it into the chart
      IlvTreeTableDataSource dataSource = new IlvTreeTableDataSource();

      // Create the table model

      List<Dimension> dims = new ArrayList<Dimension>();
      List<Collection<Object>> filters = new ArrayList<Collection<Object>>();

      // Dimensions are collected in model order, not slot order, and a dimension that matches
      // several slots is added once per match, each with its own filter entry.
      for (int i = 0; i < _kpiModel.getDimensionCount(); i++) {
        Dimension dim = _kpiModel.getDimension(i);
        if (dim.isDiscrete()) {
          String name = dim.getName();
          if (name.equals(dimensionNames[0])) {
            filters.add(filter1Values);
            dims.add(dim);
          }
          if (name.equals(dimensionNames[1])) {
            filters.add(filter2Values);
            dims.add(dim);
          }
          // The third, color and quantity dimensions are added without any filter, so filters
          // stays the same length as dims.
          if (name.equals(dimensionNames[2]) || name.equals(treeMapToolBarPanel.getColorDimensionName())
              || name.equals(quantityDimensionName)) {
            filters.add(null);
            dims.add(dim);
          }
        }
      }

      TableModel model = new TableModelFromKpiModel(_kpiModel, dims, filters);

      // Create the column infos

      Map<String, IlvDataColumnInfo> colsMap = new HashMap<String, IlvDataColumnInfo>();
      IlvDataColumnInfo cols[] = new IlvDataColumnInfo[model.getColumnCount()];
      for (int i = 0; i < cols.length; i++) {
        cols[i] =
            new IlvDefaultDataColumnInfo(model.getColumnName(i), model.getColumnClass(i),
                !model.getColumnClass(i).equals(Double.class));
        colsMap.put(cols[i].getName(), cols[i]);
      }

      IlvModelWithColumns ilvModel = new IlvTableToFlatTableModel(model, cols);
      dataSource.setUnderlyingModel(ilvModel);

      // Create the partitioner factories

      List<IlvPartitionerFactory> factories = new ArrayList<IlvPartitionerFactory>();
      
      // tool bar items management
      for (int i = 0; i < 3; i++) {// there's always three dimensions
        // A slot set to the localized "none" text adds no partitioning level, so zero to three
        // levels can result.
        if (!dimensionNames[i].equals(none)) { // exclude dimension if set to none
          factories.add(new IlvStringPartitionerFactory(colsMap.get(dimensionNames[i])));
        }
      }
      
      // With no factories the data source keeps its default partitioning.
      if (factories.size() > 0) {
        dataSource.setPartitionerFactories(factories.toArray(new IlvPartitionerFactory[0]));
      }

      _chart.setDataSource(dataSource);

      // Change the renderer areaColumn
      IlvTreemapChartRenderer renderer =
          (IlvTreemapChartRenderer) _chart.getRenderer(0);
      // The area column is looked up by the localized quantity name; if no column has that name
      // the lookup yields null.
      renderer.setAreaColumn(colsMap.get(quantityDimensionName));
      renderer.setColorColumn(colsMap.get(treeMapToolBarPanel.getColorDimensionName()));
      // String color columns get a qualitative scheme and numeric ones a sequential hue; a color
      // name with no matching column makes this lookup null.
      if(colsMap.get(treeMapToolBarPanel.getColorDimensionName()) != null
          && colsMap.get(treeMapToolBarPanel.getColorDimensionName()).getType() == String.class)
        renderer.setColorScheme(IlvTreemapChartRenderer.COLORSCHEME_QUALITATIVE);
      else
        renderer.setColorScheme(IlvTreemapChartRenderer.COLORSCHEME_SEQUENTIAL_HUE);
        
      renderer.setAnnotation(new IlvDataLabelAnnotation());
      // Labels are shown down to two levels below the current focus level.
      renderer.setAnnotationVisibility(renderer.getFocusLevel() + 2);
    }
  }

  /**
   * Creates the chart content. The partitioner are created in the updateDataSource method
   */
  protected void createChart() {

    // treemap chart type
    _chart = new IlvChart(5);
    // The layout must be set before the chart is added in the center below.
    setLayout(new BorderLayout());

    IlvChartInfoViewInteractor interactor = new IlvChartInfoViewInteractor();
    _chart.addInteractor(interactor);
    // The legend is placed at the bottom and only when requested at construction.
    if (hasLegend) {
      _chart.addLegend(new IlvLegend(), "South_Bottom");
    }
    add(_chart, BorderLayout.CENTER);
  }

}
