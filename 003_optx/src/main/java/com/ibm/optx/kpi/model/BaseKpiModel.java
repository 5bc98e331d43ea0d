/*
 * KPI model bound to a DOM collector, whose model manager only supplies the name: the scenario
 * name when it is a connected manager, otherwise the fixed text "Scenario".
 */
package com.ibm.optx.kpi.model;

import com.ibm.optx.kpi.dimension.Dimension;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.dom.IloDomModelManager;
import ilog.odm.dom.scenario.IloDomConnectedModelManager;

public class BaseKpiModel<X extends IloDomCollector> extends AbstractKpiModel {

	X collector;
	
	public BaseKpiModel(X collector, Dimension[] dims) {
		super(dims);
		this.collector = collector;
	}

	/**
	 * Uses the no-argument super constructor, so only the KPI and quantity dimensions exist until
	 * a subclass calls addDimension.
	 */
	protected BaseKpiModel(X collector) {
		this.collector = collector;
	}
	
	@Override
	public String getName() {
		IloDomModelManager<?> mgr = collector.getModelManager();
		if (mgr instanceof IloDomConnectedModelManager) {
			IloDomConnectedModelManager<?> mgr2 = (IloDomConnectedModelManager<?>) mgr;
			return mgr2.getScenario().getName();
		}
		
		return "Scenario"; // disconnected model manager has no scenario name
	}
}
