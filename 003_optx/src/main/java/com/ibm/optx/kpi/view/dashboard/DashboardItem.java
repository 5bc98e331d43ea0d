/*
 * Contract between a dashboard view and its cells: a cell supplies its Swing panel and receives
 * the current and reference model managers.
 */
package com.ibm.optx.kpi.view.dashboard;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.dom.ui.edit.IloDomEditModelManager;

import javax.swing.JPanel;

public interface DashboardItem<X extends IloDomCollector>  {
	public JPanel getPanel();
	public void setModelManager(IloDomEditModelManager<X> modelmanager);
	public void setReferenceModelManager(IloDomEditModelManager<X> modelmanager);
}
