/*
 * Builds chart data from scenario tables, driven by a comma-separated DATASOURCES view parameter
 * read in initializeChartView. For each datasource spec, createDataSourcesAndRenderers creates an
 * IlvDataSource, an optional x-axis, and the datasets from its "<name>_datasets" parameter, then
 * attaches a renderer to the chart. Each dataset spec yields a values matrix with one row per
 * series, taken from a series table, and one column per x-axis label. Each cell holds the first
 * matching data-table value, or NaN when none matches. Filters from the base class narrow both the
 * series and the labels before the matrix is sized.
 */
package com.ibm.optx.client.chart.view;

import com.ibm.optx.client.chart.filter.DataFilter;
import com.ibm.optx.client.chart.util.ChartItem;
import com.ibm.optx.client.chart.util.NamedDataSource;

import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloTable;
import ilog.odm.studio.views.IloODMApplication;
import ilog.odm.viewconfig.IloCustomViewDescription;
import ilog.odm.viewconfig.IloViewDescription;
import ilog.views.chart.IlvChart;
import ilog.views.chart.IlvChartRenderer;
import ilog.views.chart.data.IlvDataSet;
import ilog.views.chart.data.IlvDataSource;
import ilog.views.chart.data.IlvDefaultDataSet;

import java.awt.Color;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A BaseChart that creates one dataset for each distinct item of a dataset table.
 */
public class TableDataChart extends BaseChart {

	/**
	 * Every trace message in this class goes through this logger at FINE, so it only appears when
	 * logging is configured at FINE or finer.
	 */
	private static final Logger logger = Logger.getLogger(TableDataChart.class.getName());
	private static final Level logLevel = Level.FINE;

	// a list of datasources specified by the TableDataChart view
	private String[] datasources;

	// custom view arguments
	private static final String ARG_DATASOURCES = "DATASOURCES";

	public TableDataChart(IloViewDescription viewDescription,
			IloODMApplication application) {
		this(viewDescription, application, true);
	}

	public TableDataChart(IloViewDescription viewDescription,
			IloODMApplication application, boolean createSwitchProxyModel) {
		super(viewDescription, application, createSwitchProxyModel);
	}
	
	/**
	 * Initializes this chart by reading the datasource specifications
	 * from the arguments in the IloCustomViewDescription.
	 */
	@Override
	public void initializeChartView() {
		// The base initialization runs first, before this class reads its own parameters.
		super.initializeChartView();
		
		IloCustomViewDescription customViewDescription = (IloCustomViewDescription) getViewDescription();

		// The parsed specs are kept for createDataSourcesAndRenderers, which creates nothing while
		// this array is null.
		datasources = getViewParameter(customViewDescription, ARG_DATASOURCES, ',', false, null);
	}
	
	/**
	 * Returns the value column of the first row matching both the dataset and the x-axis label,
	 * or NaN if no row matches.
	 */
	protected double getValue(ChartItem dataSet, ChartItem xAxisLabel, IloTable table, int rowNameColumn, int valueColumn, int columnNameColumn) {
		// Linear scan of the whole table for each cell, so building an S-series by L-label matrix
		// reads the table S times L times.
		Collection<IloRow> rows = table.getRows();
		
		for (Iterator<IloRow> it = rows.iterator(); it.hasNext(); ) {
			IloRow row = it.next();
			
			Serializable columnName = row.getValue(columnNameColumn);
			Serializable rowName = row.getValue(rowNameColumn);
			
			// The first row that matches both items wins; for rows (Jan, A, 3) and (Jan, A, 5) the
			// result for series A at label Jan is 3, and the later row is ignored.
			if (dataSet.matches(columnName) && xAxisLabel.matches(rowName)) {
				return getValueAsDouble(row, valueColumn);
			}
		}
		
		// NaN marks a missing point, so the chart can leave a gap instead of plotting zero.
		return Double.NaN;
	}
	

	protected Collection<ChartItem> getFilteredItems(Collection<? extends DataFilter> filters, Collection<ChartItem> items) {
		// A null item collection or an empty filter list returns the input unchanged and without
		// deduplication; filters itself must not be null.
		if (items == null || filters.size() < 1) {
			return items;
		}
		
		Collection<ChartItem> filtered = new ArrayList<ChartItem>();
		
		for (Iterator<ChartItem> it = items.iterator(); it.hasNext(); ) {
			ChartItem item = it.next();
			
			boolean filterOut = false;
			
			// Filters combine with AND: the item is dropped as soon as any one filter rejects it.
			for (Iterator<? extends DataFilter> it2 = filters.iterator(); it2.hasNext(); ) {
				DataFilter filter = it2.next();
				
				if (!filter.matches(item)) {
					filterOut = true;
					break;
				}
			}
			
			// Duplicates are removed using ChartItem equality, keeping first-seen order; the
			// contains check makes this quadratic in the item count.
			if (!filterOut && !filtered.contains(item)) {
				filtered.add(item);
			}
		}
		
		return filtered;
	}

	protected Collection<ChartItem> getFilteredDatasets(Collection<ChartItem> datasets) {
		return getFilteredItems(getDataSetFilters(), datasets);
		
	}

	protected Collection<ChartItem> getFilteredValues(Collection<ChartItem> valuesLabels) {
		return getFilteredItems(getValuesFilters(), valuesLabels);
	}

	/**
	 * Create the IlvDataSets described by a dataset specification.
	 * @param datasetSpec argument describing a dataset.
	 * @return the created IlvDataSets
	 */
	protected IlvDataSet[] createDataSets(IloScenario scenario, IlvChart dataChart, DatasetInfo datasetSpec, XAxis xAxis) {
		IloTable table = getTable(scenario, datasetSpec.tableName); 
		
		int firstAxisColumnIndex = getColumnIndex(table, datasetSpec.xColumnName);
		int dataColumnIndex = getColumnIndex(table, datasetSpec.yColumnName);
		// The match column tells the series apart, the x column holds the label each row belongs
		// to, and the y column holds the plotted value.
		int seriesColumnIndex = getColumnIndex(table, datasetSpec.matchColumnName);
	
		// compute the first axis labels
		Collection<ChartItem> firstAxisLabels = getFilteredValues(xAxis != null ? xAxis.getLabels() : null);
		
		// compute the series names of the datasets to be created
		Collection<ChartItem> seriesNames = getFilteredDatasets(datasetSpec.getDatasets(scenario));
		
		// Only the labelled path is built; a datasource with no "_xaxis" parameter reaches the
		// exception below.
		if (firstAxisLabels != null) {
			// The matrix is indexed as values[series][label]; two series and three labels give a 2
			// by 3 array whose rows line up with datasetNames.
			double[][] values = new double[seriesNames.size()][];
			String[] datasetNames = new String[seriesNames.size()];
			String[] firstAxisLabelNames = new String[firstAxisLabels.size()];
			
			int i = 0, j = 0;
			
			for (Iterator<ChartItem> it = seriesNames.iterator(); it.hasNext(); ) {
				ChartItem seriesName = it.next();
				
				double[] seriesValues = new double[firstAxisLabels.size()];
				
				j = 0;
				for (Iterator<ChartItem> it2 = firstAxisLabels.iterator(); it2.hasNext(); ) {
					ChartItem firstAxisLabel = it2.next();
					
					// The x column is passed as the row-name column and the series column as the
					// column-name column, so each cell matches one series and one label.
					seriesValues[j] = getValue(seriesName, firstAxisLabel, table, firstAxisColumnIndex, dataColumnIndex, seriesColumnIndex);
					
					j++;
				}
				
				values[i] = seriesValues;
				datasetNames[i] = seriesName.toString();
				i++;
			}
			
			// add first axis labels
			i = 0;
			// The counter advances in the loop header, so each label name lands at the same index
			// as its column in every series row.
			for (Iterator<ChartItem> it = firstAxisLabels.iterator(); it.hasNext(); i++) {
				ChartItem x = it.next();
				
				firstAxisLabelNames[i] = x.toString();
			}
			
			// Each row of values becomes one dataset named by datasetNames, and all of them share
			// the label names.
			return IlvDefaultDataSet.create(values, -1, datasetNames, firstAxisLabelNames);
		} else {
			throw new RuntimeException("Not yet implemented");
		}
	}
		
	// TODO make multi-column sorting
	/**
	 * Build a single array of all values in <code>table</code> column <code>columnIndex</code> sorted
	 * in increasing order.
	 * 
	 * @param table
	 * @param columnIndex
	 * @param distinct whether duplicate values are skipped
	 * @return
	 */
	protected Object[] getDataValues(IloTable table, int columnIndex, boolean distinct) {
		// Values keep table row order until the sort below; with distinct set, membership is
		// checked with equals, so the cost grows quadratically with row count.
		List<Object> labels = new ArrayList<Object>();
		
		for (Iterator<IloRow> it = table.getRows().iterator(); it.hasNext();) {
			IloRow row = it.next();
			
			Object label = row.getValue(columnIndex);
			
			if (distinct) {
				if (!labels.contains(label)) {
					labels.add(label);
				}
			} else {
				labels.add(label);
			}
		}
		
		Collections.sort(labels, new Comparator<Object>() {

			// The comparator picks its cast from the type of the first argument, so every value in
			// the column must share one of the listed types for the sort to succeed.
			@Override
			public int compare(Object o1, Object o2) {
				// TODO make others.
				if (o1 instanceof String) {
					return ((String) o1).compareTo((String) o2);
				} else if (o1 instanceof Double) {
					return ((Double) o1).compareTo((Double) o2);
				} else if (o1 instanceof Float) {
					return ((Float) o1).compareTo((Float) o2);
				} else if (o1 instanceof Long) {
					return ((Long) o1).compareTo((Long) o2);
				} else if (o1 instanceof Integer) {
					return ((Integer) o1).compareTo((Integer) o2);
				} else if (o1 instanceof Boolean) {
					return ((Boolean) o1).compareTo((Boolean) o2);
				} else {
					throw new IllegalArgumentException("Unrecognized type " + o1.getClass().getName());
				}
			}
			
		});
		
		return labels.toArray(new Object[labels.size()]);
	}
	
	protected String getDatasourceName(IlvDataSource datasource) {
		// A NamedDataSource supplies its own name; any other source is named after its datasets,
		// for example "[a],[b]" for datasets named a and b, or an empty string when it has none.
		if (datasource instanceof NamedDataSource) {
			return ((NamedDataSource) datasource).getName();
		} else {
			StringBuffer name = new StringBuffer();
			
			IlvDataSet[] datasets = datasource.getDataSets();
			
			if (datasets != null) {
				for (IlvDataSet dataset : datasets) {
					if (name.length() > 0) {
						name.append(',');
					}

					name.append('[');
					name.append(dataset.getName());
					name.append(']');
				}
			}
			
			return name.toString();
		}
	}
	
	private String getColorName(IlvDataSet set) {
		// Renders a color set under "chart:color" as red:green:blue:alpha, for example
		// "255:0:0:255" for opaque red; anything else logs as "not set".
		Object color = set.getProperty("chart:color");
		
		if (color instanceof Color) {
			Color c = (Color) color;
			
			return "" + c.getRed() + ':' + c.getGreen() + ':' + c.getBlue() + ':' + c.getAlpha();
		} else {
			return "not set";
		}
	}
	
	/**
	 * For each datasource specification, create the datasource with its datasets
	 * and a renderer, and add the renderer to <code>dataChart</code>.
	 *
	 * @param scenario
	 * @param dataChart
	 */
	@Override
	protected void createDataSourcesAndRenderers(IloScenario scenario, IlvChart dataChart) {
		if (datasources != null) {
			for (String sourceSpec : datasources) {
				// Parsing throws IllegalArgumentException when the spec has more than three
				// colon-separated parts.
				DatasourceInfo datasourceSpec = new DatasourceInfo(sourceSpec);
			
				IlvDataSource datasource = createDatasource(datasourceSpec.name);
				XAxis xAxis = getXAxis(scenario, datasourceSpec.name);
				
				IloCustomViewDescription customViewDescription = (IloCustomViewDescription) getViewDescription();
				
				// Each datasource looks up its own dataset list under the parameter
				// "<name>_datasets".
				String[] datasetsSpecs = getViewParameter(customViewDescription, datasourceSpec.name + "_datasets", (char) 0x2C, true, null);
				
				if (datasetsSpecs != null) {
					for (String datasetSpec : datasetsSpecs) {
						// Every dataset spec of this datasource is built against the same x-axis,
						// so all its datasets share one set of label columns.
						IlvDataSet[] sets = createDataSets(scenario, dataChart, new DatasetInfo(datasetSpec), xAxis);
					
						for (IlvDataSet set : sets) {
							datasource.addDataSet(set);
							
							// The color is applied after the set is added and only when one is
							// returned; a null color leaves the property as it was.
							Color color = getDatasetColor(scenario, set);
							
							if (color != null) {
								set.putProperty("chart:color", color, false);
							}
							
							logger.log(logLevel, "Added dataset " + set.getName() + " to datasource " + getDatasourceName(datasource) + " with color " + getColorName(set));
						}
					}
				}
				
				// A renderer is created and added even when the datasource received no datasets.
				IlvChartRenderer renderer = createChartRenderer(datasourceSpec.name, datasourceSpec.renderer, datasourceSpec.rendererType);
				renderer.setDataSource(datasource);
				
				dataChart.addRenderer(renderer);
				
				logger.log(logLevel, "Added renderer and datasource '" + getDatasourceName(datasource) +  "' to chart");

				// With x-axis labels, the x scale is switched to category mode so points sit at
				// the label positions rather than at numeric values.
				if (xAxis != null) {
					dataChart.getXScale().setCategory(true);
				}
			}
		}
	}

	/**
	 * This class stores parsed data for each datasource.
	 * Format: "name:renderer:rendererType"
	 */
	private final class DatasourceInfo {

		private final String name;
		private final String renderer;
		private final String rendererType;
		
		private DatasourceInfo(String spec) {
			// Parts are split at each colon, consuming at most one newline, carriage return or tab
			// on either side; "sales:bar:stacked" gives name sales, renderer bar and type stacked.
			String[] details = spec.split("[\n\r\t]?[:][\n\r\t]?");
			int i = 0;
			name = getDetail(details, i++);
			renderer = getDetail(details, i++);
			rendererType = getDetail(details, i++);
			
			if (details.length > i) {
				throw new IllegalArgumentException("Error: found " + details.length + " arguments for datasource when expecting " + i + ": " + spec);
			}
			
			logger.log(logLevel, "Adding datasource: [name:" + name + "] [renderer:" + renderer + "] [rendererType:" + rendererType + "]");
		}
	}
	
	/**
	 * This class stores parsed data of dataset specifications.
	 * Format: "datasetTable:displayColumn:matchColumn:table:xColumn:yColumn:matchColumn"
	 */
	private final class DatasetInfo {

		private final String datasetTableName;
		private final String datasetDisplayColumnName;
		private final String datasetMatchColumnName;
		
		private final String tableName;
		private final String xColumnName;
		private final String yColumnName;
		private final String matchColumnName;
				
		private DatasetInfo(String spec) {
			// A spec needs the series table, its display and match columns, then the data table
			// with its x, y and match columns; an eighth part throws.
			String[] details = spec.split("[\n\r\t]?[:][\n\r\t]?");
			int i = 0;
	
			datasetTableName = getDetail(details, i++);
			datasetDisplayColumnName = getDetail(details, i++);
			datasetMatchColumnName = getDetail(details, i++);

			tableName = getDetail(details, i++);
			xColumnName = getDetail(details, i++);
			yColumnName = getDetail(details, i++);
			matchColumnName = getDetail(details, i++);
			
			if (details.length > i) {
				throw new IllegalArgumentException("Error: found " + details.length + " arguments for dataset when expecting " + i + ": " + spec);
			}
			
			logger.log(logLevel, "Adding dataset: [datasetTableName:" + datasetTableName + "] [datasetDisplayColumnName:" + datasetDisplayColumnName + "] [datasetMatchColumnName:" + datasetMatchColumnName + "] [tableName:" + tableName + "] [xColumnName:" + xColumnName + "] [yColumnName:" + yColumnName + "] [matchColumnName:" + matchColumnName + "]");
		}
		
		/**
		 * Collects the distinct (match value, display value) pairs from the series table, sorted
		 * by ChartItem natural order so series appear in a stable sequence.
		 */
		public Collection<ChartItem> getDatasets(IloScenario scenario) {
			List<ChartItem> datasets = new ArrayList<ChartItem>();
			
			IloTable table = scenario.getTable(datasetTableName);
			
			// Column indexes come straight from the table schema here, unlike the getColumnIndex
			// helper used for the data table.
			int matchColumnIndex = table.getTableSchema().getColumnIndex(datasetMatchColumnName);
			int displayColumnIndex = table.getTableSchema().getColumnIndex(datasetDisplayColumnName);
			
			for (IloRow row : (Collection<IloRow>) table.getRows()) {
				ChartItem dataset = new ChartItem(row.getValue(matchColumnIndex), row.getValue(displayColumnIndex));
				
				if (!datasets.contains(dataset)) {
					datasets.add(dataset);
				}
			}
			
			Collections.sort(datasets);
			
			logger.log(logLevel, "Found the following datasets from " + datasetTableName + ':' + datasetMatchColumnName + ':' + datasetDisplayColumnName);
			for (ChartItem i : datasets) {
				logger.log(logLevel, "    " + i.toString());
			}
			
			return datasets;
		}
	}
	
	/**
	 * The x-axis is optional: it is read from the "<name>_xaxis" parameter, and without it null is
	 * returned and createDataSets throws.
	 */
	private XAxis getXAxis(IloScenario scenario, String name) {
		IloCustomViewDescription customViewDescription = (IloCustomViewDescription) getViewDescription();
		
		String xAxisSpec = getViewParameter(customViewDescription, name + "_xaxis", false);
		
		if (xAxisSpec != null) {
			return new XAxis(scenario, xAxisSpec);
		}
		
		return null;
	}
	
	private final class XAxis {
		private final String tableName;
		private final String displayColumnName;
		private final String valueColumnName;
		
		private final List<ChartItem> labels;
		
		/**
		 * Parses a "table:displayColumn:valueColumn" specification and reads
		 * the labels from that table.
		 */
		private XAxis(IloScenario scenario, String spec) {
			// A spec has three parts, the label table, its display column and its value column; a
			// fourth part throws.
			String[] details = spec.split("[\n\r\t]?[:][\n\r\t]?");
			int i = 0;
	
			tableName = getDetail(details, i++);
			displayColumnName = getDetail(details, i++);
			valueColumnName = getDetail(details, i++);
			
			if (details.length > i) {
				throw new IllegalArgumentException("Error: found " + details.length + " arguments for x-axis when expecting " + i + ": " + spec);
			}
			
			IloTable table = scenario.getTable(tableName);
			int displayColumn = getColumnIndex(table, displayColumnName);
			int valueColumn = getColumnIndex(table, valueColumnName);
			
			labels = new ArrayList<ChartItem>();
			// Labels keep table row order and are neither sorted nor deduplicated here;
			// getFilteredItems removes duplicates only when filters are configured.
			for (Iterator<IloRow> it = table.getRows().iterator(); it.hasNext(); ) {
				IloRow row = it.next();
				
				// Both the value and the display text are converted to strings before being
				// wrapped, so label matching in getValue works on the string form.
				ChartItem item = new ChartItem(getValueAsString(row, valueColumn), getValueAsString(row, displayColumn));
				labels.add(item);
			}
		}
		
		public Collection<ChartItem> getLabels() {
			return labels;
		}
	}
}
