// Stand-in for the chart/Gantt library (chart); only what this project calls.
package ilog.views.chart.data;

/** A named series of (x, y) points with properties. */
public interface IlvDataSet {
	String getName();

	int size();

	double getXData(int index);

	double getYData(int index);

	/** The label of a point, or null. */
	String getDataLabel(int index);

	Object getProperty(String key);

	void putProperty(String key, Object value, boolean notify);

	// added for the resource load chart (cps 011): appends a point (data sets that take none refuse it)
	default void addData(double x, double y) {
		throw new UnsupportedOperationException("Data set " + getName() + " takes no point");
	}
}
