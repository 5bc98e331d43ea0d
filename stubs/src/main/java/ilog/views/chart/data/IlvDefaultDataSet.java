// Stand-in for the chart/Gantt library (chart); only what this project calls.
package ilog.views.chart.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Points kept in memory; without x values the x of a point is its index. */
public class IlvDefaultDataSet implements IlvDataSet, java.io.Serializable {
	private static final long serialVersionUID = 1L;

	private String name;
	private final List<double[]> points = new ArrayList<double[]>();
	private String[] dataLabels;
	private final Map<String, Object> properties = new HashMap<String, Object>();

	public IlvDefaultDataSet() {
	}

	public IlvDefaultDataSet(String name) {
		this.name = name;
	}

	public IlvDefaultDataSet(String name, boolean append) {
		this.name = name;
	}

	public IlvDefaultDataSet(String name, int capacity, boolean append) {
		this.name = name;
	}

	public IlvDefaultDataSet(String name, double[] xValues, double[] yValues) {
		this.name = name;
		for (int i = 0; i < yValues.length; i++) addData(xValues != null ? xValues[i] : i, yValues[i]);
	}

	public IlvDefaultDataSet(String name, double[] yValues) {
		this(name, null, yValues);
	}

	/**
	 * One data set per row of values (except row xSeriesIndex, which gives the x values when it
	 * is not -1), named from names, each point labelled from labels.
	 */
	public static IlvDefaultDataSet[] create(double[][] values, int xSeriesIndex, String[] names, String[] labels) {
		List<IlvDefaultDataSet> sets = new ArrayList<IlvDefaultDataSet>();
		double[] x = (xSeriesIndex >= 0) ? values[xSeriesIndex] : null;
		for (int i = 0; i < values.length; i++) {
			if (i == xSeriesIndex) continue;
			IlvDefaultDataSet ds = new IlvDefaultDataSet(names != null && i < names.length ? names[i] : null, x, values[i]);
			ds.setDataLabels(labels);
			sets.add(ds);
		}
		return sets.toArray(new IlvDefaultDataSet[0]);
	}

	public void addData(double x, double y) { points.add(new double[] { x, y }); }

	// addData with a label: called by the production planning inventory charts
	public void addData(double x, double y, String label) {
		addData(x, y);
		String[] l = new String[points.size()];
		if (dataLabels != null) System.arraycopy(dataLabels, 0, l, 0, Math.min(dataLabels.length, l.length - 1));
		l[l.length - 1] = label;
		dataLabels = l;
	}

	public void setData(int index, double x, double y) { points.set(index, new double[] { x, y }); }

	public void setDataLabels(String[] labels) { dataLabels = labels; }

	public void setName(String name) { this.name = name; }

	@Override
	public String getName() { return name; }

	@Override
	public int size() { return points.size(); }

	@Override
	public double getXData(int index) { return points.get(index)[0]; }

	@Override
	public double getYData(int index) { return points.get(index)[1]; }

	@Override
	public String getDataLabel(int index) {
		return (dataLabels != null && index < dataLabels.length) ? dataLabels[index] : null;
	}

	@Override
	public Object getProperty(String key) { return properties.get(key); }

	/**
	 * The notify flag is ignored here, so no property change event is ever sent, unlike the
	 * library, which sends one when notify is true.
	 */
	@Override
	public void putProperty(String key, Object value, boolean notify) { properties.put(key, value); }

	@Override
	public String toString() { return name; }

	// added for the resource load chart (cps 011): replaces the points by the first count ones of the arrays
	public void setData(double[] xValues, double[] yValues, int count) {
		points.clear();
		for (int i = 0; i < count; i++) addData(xValues[i], yValues[i]);
	}
}
