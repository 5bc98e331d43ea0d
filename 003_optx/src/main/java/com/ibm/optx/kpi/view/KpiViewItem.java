/*
 * Abstract Swing panel for one KPI display that receives the two dimension names, their filter
 * value sets, the data source refresh and the current and reference KPI models.
 */
package com.ibm.optx.kpi.view;

import com.ibm.optx.kpi.model.KpiModel;

import java.util.Collection;

import javax.swing.JPanel;

public abstract class KpiViewItem extends JPanel {

	public abstract void setFilterDimension1(Collection<Object> values, boolean show);
	public abstract void setFilterDimension2(Collection<Object> values, boolean show);
	public abstract void setDimension1(String name);
	public abstract void setDimension2(String name);
	public abstract void updateDataSource();
	public abstract void setKpiModel(KpiModel kpiModel);
	public abstract void setReferenceKpiModel(KpiModel kpiModel);
	
	/**
	 * Defaults to no toolbar; subclasses may return their own panel.
	 */
	public JPanel getToolbar() {
		return null;
	}

}
