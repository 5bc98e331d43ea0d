// Stand-in for the chart/Gantt library (chart); only what this project calls.
package ilog.views.chart;

import ilog.views.chart.data.IlvDataSet;

/** One point of a data set as drawn. */
public class IlvDisplayPoint {
	private final IlvDataSet dataSet;
	private final int index;

	public IlvDisplayPoint(IlvDataSet dataSet, int index) {
		this.dataSet = dataSet;
		this.index = index;
	}

	public IlvDataSet getDataSet() { return dataSet; }
	public int getIndex() { return index; }
	public double getXData() { return dataSet.getXData(index); }
	public double getYData() { return dataSet.getYData(index); }
}
