/*
 * Holds the state that dashboard items share: two dimension names and, for each one, an optional
 * collection of filter values with an include flag. Subclasses read these protected fields when
 * they build their inner view, and supply makeKpiModel to turn a model manager's collector into a
 * KPI model.
 */
package com.ibm.optx.kpi.view.dashboard;

import com.ibm.optx.kpi.model.KpiModel;
import com.ibm.optx.kpi.view.KpiViewItem;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.dom.ui.edit.IloDomEditModelManager;

import java.util.Collection;

public abstract class AbstractDashboardViewItem<X extends IloDomCollector> implements DashboardItem<X>  {
	private KpiViewItem item;
	protected String dimension1;
	protected String dimension2;
	protected Collection<Object> filter1Values;
	protected boolean filter1Include;
	protected Collection<Object> filter2Values;
	protected boolean filter2Include;
	/**
	 * Same as the two-argument form with include set to true.
	 */
	public void setFilter1(Collection<Object> values) {
		setFilter1(values,true);
	}
	public void setFilter1(Collection<Object> values, boolean include) {
		filter1Values=values;
		filter1Include=include;
	}
	public void setFilter2(Collection<Object> values,boolean include) {
		filter2Values=values;
		filter2Include=include;
	}
	public AbstractDashboardViewItem(String dimension1, String dimension2) {
		super();
		this.dimension1=dimension1;
		// A null filter means that no filter was set for that dimension, and subclasses skip
		// passing it on.
		filter1Values=null;
		this.dimension2=dimension2;
		filter2Values=null;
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
		item.updateDataSource();
	}
		
	abstract protected KpiModel makeKpiModel(X theObject);

}
