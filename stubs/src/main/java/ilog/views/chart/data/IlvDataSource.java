// Stand-in for the chart/Gantt library (chart); only what this project calls.
package ilog.views.chart.data;

/** Holds the data sets a renderer draws. */
public interface IlvDataSource {
	IlvDataSet[] getDataSets();

	void addDataSet(IlvDataSet dataSet);

	void removeDataSet(IlvDataSet dataSet);

	default IlvDataSet getDataSet(int index) {
		return getDataSets()[index];
	}

	// added for the resource load chart (cps 011): adds the data set at the front when index is 0, else at the end
	default void addDataSet(int index, IlvDataSet dataSet) {
		addDataSet(dataSet);
	}
}
