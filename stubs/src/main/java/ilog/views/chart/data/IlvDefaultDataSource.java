// Stand-in for the chart/Gantt library (chart); only what this project calls.
package ilog.views.chart.data;

import java.util.ArrayList;
import java.util.List;

/** Data sets kept in a list. */
public class IlvDefaultDataSource implements IlvDataSource, java.io.Serializable {
	private static final long serialVersionUID = 1L;
	private final List<IlvDataSet> dataSets = new ArrayList<IlvDataSet>();

	public IlvDefaultDataSource() {
	}

	public IlvDefaultDataSource(IlvDataSet[] sets) {
		for (IlvDataSet s : sets) dataSets.add(s);
	}

	@Override
	public IlvDataSet[] getDataSets() { return dataSets.toArray(new IlvDataSet[0]); }

	@Override
	public void addDataSet(IlvDataSet dataSet) { dataSets.add(dataSet); }

	@Override
	public void removeDataSet(IlvDataSet dataSet) { dataSets.remove(dataSet); }

	public void setDataSets(IlvDataSet[] sets) {
		dataSets.clear();
		for (IlvDataSet s : sets) dataSets.add(s);
	}

	/** One data set per row of values (the row at xSeriesIndex, if not -1, gives the x values). */
	public IlvDefaultDataSource(double[][] values, int xSeriesIndex, String[] names, String[] dataLabels) {
		this(IlvDefaultDataSet.create(values, xSeriesIndex, names, dataLabels));
	}
}
