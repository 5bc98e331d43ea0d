/*
 * Wraps a lazily built KpiTableItem as a dashboard cell, like the chart variant but without chart
 * type, mode or legend settings. Dimensions and filters are stored first and are copied into the
 * table only on the first getPanel call, which also loads its data. Model-manager calls later give
 * the table KPI models that the subclass builds from each manager's collector, so getPanel must
 * have run before them.
 */
package com.ibm.optx.kpi.view.dashboard;

import com.ibm.optx.kpi.model.KpiModel;
import com.ibm.optx.kpi.view.table.KpiTableItem;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.dom.ui.edit.IloDomEditModelManager;

import java.util.Collection;

import javax.swing.JPanel;

public abstract class AbstractDashboardTableItem<X extends IloDomCollector> extends AbstractDashboardViewItem<X> implements DashboardItem<X> {
	KpiDashboardView<X> dashboardView;
	private KpiTableItem item;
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
	
	public AbstractDashboardTableItem(KpiDashboardView<X>  dashboardView, String dimension1, String dimension2) {
		super(dimension1,dimension2);
		this.dashboardView=dashboardView;
	}
	@Override
	public JPanel getPanel() {
		if (item==null) {
			item=new KpiTableItem(dashboardView);
			// A null filter collection is not passed on, which leaves the table's filter for that
			// dimension unset.
			if (filter1Values!=null) item.setFilterDimension1(filter1Values, filter1Include);
			if (filter2Values!=null) item.setFilterDimension2(filter2Values, filter2Include);
			item.setDimension1(dimension1);
			item.setDimension2(dimension2);
			item.updateDataSource();
		}
		return item;
	}
	@Override
	public void setModelManager(IloDomEditModelManager<X> modelManager) {
		if (modelManager!=null) {
			item.setKpiModel(makeKpiModel(modelManager.getCollector()));
			item.updateDataSource();
		} else item.setKpiModel(null);
	}
	
	@Override
	public void setReferenceModelManager(IloDomEditModelManager<X> refModelManager) {
		if (refModelManager!=null) {
			item.setReferenceKpiModel(makeKpiModel(refModelManager.getCollector()));
		} else item.setReferenceKpiModel(null);
		// Refreshes even when the reference is cleared, so the table goes back to showing the
		// current model alone.
		item.updateDataSource();
	}
	
	abstract protected KpiModel makeKpiModel(X theObject);

}
