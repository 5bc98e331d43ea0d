// Stand-in for the chart/Gantt library (chart data); only what this project calls.
package ilog.views.chart.data;

import ilog.views.chart.datax.IlvModelWithColumns;
import ilog.views.chart.datax.adapter.partition.IlvPartitionerFactory;

/** Rows of a model grouped into a tree by partitioners (one level each), for a treemap; it has no data sets. */
public class IlvTreeTableDataSource implements IlvDataSource {
	private IlvModelWithColumns model;
	private IlvPartitionerFactory[] partitionerFactories = new IlvPartitionerFactory[0];

	public void setUnderlyingModel(IlvModelWithColumns model) {
		this.model = model;
	}

	public IlvModelWithColumns getUnderlyingModel() {
		return model;
	}

	public void setPartitionerFactories(IlvPartitionerFactory[] factories) {
		this.partitionerFactories = factories;
	}

	public IlvPartitionerFactory[] getPartitionerFactories() {
		return partitionerFactories;
	}

	public IlvDataSet[] getDataSets() {
		return new IlvDataSet[0];
	}

	public void addDataSet(IlvDataSet dataSet) {
		throw new UnsupportedOperationException("a tree table data source holds rows, not data sets");
	}

	public void removeDataSet(IlvDataSet dataSet) {
		throw new UnsupportedOperationException("a tree table data source holds rows, not data sets");
	}
}
