/*
 * Scenario view that lays out its dashboard items in a square grid and pushes the current and
 * reference model managers to each of them. Items are registered with addItem, and the panel is
 * built on the first getPanel call. Activation and reference changes reach the items only once
 * that panel exists, because the items build their inner views inside getPanel.
 */
package com.ibm.optx.kpi.view.dashboard;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.dom.ui.IloDomScenarioView;
import ilog.odm.dom.ui.IloDomScenarioViewDescription;
import ilog.odm.dom.ui.edit.IloDomEditModelManager;

import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class KpiDashboardView<X extends IloDomCollector> extends IloDomScenarioView<X> {
	private JPanel _panel;
	private List<DashboardItem<X>> items=new ArrayList<>();
	IloDomEditModelManager<X> _modelManager=null;
	IloDomEditModelManager<X> _referenceModelManager=null;
	
	public KpiDashboardView(IloDomScenarioViewDescription<X> viewDesc) {
		super (viewDesc);
	}
	public JPanel getPanel() {
		if (_panel==null) makePanel();
		return _panel;
	}
	protected void addItem(DashboardItem<X> item) {
		items.add(item);
	}
	
	private void makePanel() {
		_panel=new JPanel();
		int nItems=items.size();
		// Smallest square grid that holds every item: 5 items give ceil(2.24) = 3, a 3x3 grid.
		// Items added after this point are not placed in the panel.
		int n=(int) Math.ceil(Math.sqrt(nItems));
		_panel.setLayout(new GridLayout(n,n));
		for (DashboardItem<?> item:items) {
			_panel.add(item.getPanel());
		}
	}
	
	private void updateItems() {
		for (DashboardItem<X> item:items){
			item.setModelManager(_modelManager);
			item.setReferenceModelManager(_referenceModelManager);
		}
	}
	@Override
	protected void referenceModelManagerChanged(IloDomEditModelManager<X> referenceModelManager) {
		super.referenceModelManagerChanged(referenceModelManager);
		_referenceModelManager=referenceModelManager;
		if (_panel!=null) updateItems();
	}
	protected void activateModelManager(IloDomEditModelManager<X> modelManager) {
		_modelManager=modelManager;
		if (_panel!=null) updateItems();
	}
	protected void disposeModelManager(IloDomEditModelManager<X> modelManager) {
		_modelManager=null;
		updateItems();
	}
	protected void passivateModelManager(
			IloDomEditModelManager<X> modelManager) {
		
	}
}
