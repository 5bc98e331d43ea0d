/*
 * Wraps a lazily built KpiChartItem as a dashboard cell. The constructor and setters only record
 * the dimensions, filters, chart type, mode, legend flag and cumulation, and the first getPanel
 * call copies them into the chart and loads its data. Model-manager calls then give the chart KPI
 * models that the subclass builds from each manager's collector. Configuration must be set before
 * the first getPanel, and getPanel must run before any model-manager call, since the chart exists
 * only from then on.
 */
package com.ibm.optx.kpi.view.dashboard;

import com.ibm.optx.kpi.model.KpiModel;
import com.ibm.optx.kpi.view.chart.KpiChartItem;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.dom.ui.edit.IloDomEditModelManager;

import java.util.Collection;

import javax.swing.JPanel;

public abstract class AbstractDashboardChartItem<X extends IloDomCollector> extends AbstractDashboardViewItem<X> implements DashboardItem<X> {
	KpiDashboardView<X> dashboardView;
	private KpiChartItem item;
	private int type;
	private int mode=0;
	private boolean hasLegend=true;
	/**
	 * Passed to the chart's setCumul when the chart is built, so changing it afterwards does not
	 * reach an existing chart.
	 */
	private int useCumul=0;
	@Override
	public void setFilter1(Collection<Object> values) {
		setFilter1(values,true);
	}
	@Override
	public void setFilter1(Collection<Object> values, boolean include) {
		filter1Values=values;
		filter1Include=include;
	}
	@Override
	public void setFilter2(Collection<Object> values,boolean include) {
		filter2Values=values;
		filter2Include=include;
	}
	public void setUseCumul(int useCumul) {
		this.useCumul=useCumul;
	}
	public AbstractDashboardChartItem(KpiDashboardView<X>  dashboardView, int type, String dimension1, String dimension2,int mode, boolean hasLegend) {
		super(dimension1,dimension2);
		this.dashboardView=dashboardView;
		this.type=type;
		this.mode=mode;
		this.hasLegend=hasLegend;
	}
	@Override
	public JPanel getPanel() {
		// The chart is built once, and later calls return the same panel.
		if (item==null) {
			item=new KpiChartItem(dashboardView,hasLegend);
			item.setDimension1(dimension1);
			item.setDimension2(dimension2);
			if (filter1Values!=null) item.setFilterDimension1(filter1Values, filter1Include);
			if (filter2Values!=null) item.setFilterDimension2(filter2Values, filter2Include);
			item.setChartType(type);
			item.setMode(mode);
			item.setCumul(useCumul);
			item.updateDataSource();
		}
		return item;
	}
	@Override
	public void setModelManager(IloDomEditModelManager<X> modelManager) {
		// A null manager clears the model without refreshing the data source, unlike the reference
		// case below, which always refreshes.
		if (modelManager!=null) {
			item.setKpiModel(makeKpiModel(modelManager.getCollector()));
			item.updateDataSource();
		} else item.setKpiModel(null);
	}
	
	@Override
	public void setReferenceModelManager(IloDomEditModelManager<X> refModelManager) {
		if (refModelManager!=null) {
			item.setReferenceKpiModel(makeKpiModel(refModelManager.getCollector()));
		} else  item.setReferenceKpiModel(null);
		item.updateDataSource();
	}
		
	abstract protected KpiModel makeKpiModel(X collector);
		


}
