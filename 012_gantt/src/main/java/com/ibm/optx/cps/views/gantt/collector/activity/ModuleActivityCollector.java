/*
 * Supplies the Gantt model with one activity per module, named by its long name and spanning the
 * module's earliest start to its latest end as computed by ModelDataAccess. The module list is
 * copied at construction and then kept in step with the model through objectAdded and
 * objectRemoved, which ignore anything that is not a Module.
 */
package com.ibm.optx.cps.views.gantt.collector.activity;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.Module;
import com.ibm.optx.cps.model.utils.ModelDataAccess;

import ilog.odm.dom.IloDomModelManager;
import ilog.odm.studio.views.gantt.model.IloActivityCollector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class ModuleActivityCollector extends IloActivityCollector<CpsCollector, Module>{
	
	private final List<Module> modules;
	
	/**
	* Create an instance of the activity collector that will create activities
	* for the modules specified.
	*/
	public ModuleActivityCollector(Collection<Module> modules){
		// Copied so that later add and remove notifications change this collector's list and not
		// the caller's collection.
		this.modules = new ArrayList<Module>(modules);
	}
	
	@Override
	protected String getActivityName(Module module) {
		return module.getLongName();
	}

	@Override
	protected Date getActivityStartDate(Module module) {
		return ModelDataAccess.getEarliestStartDate(module);
	}

	@Override
	protected Date getActivityEndDate(Module module) {
		return ModelDataAccess.getLatestEndDate(module);
	}

	/**
	 * Returns the live list whatever manager or parent is passed.
	 */
	public List<Module> getObjects(IloDomModelManager<CpsCollector> modelMgr, Object parent) {
		return modules;
	}

	public boolean acceptObject(Object object) {
		return object instanceof Module;
	}

	@Override
	public void objectAdded(Object object, Object parent) {
		if (object instanceof Module)
			this.modules.add((Module)object);
	}

	@Override
	public void objectRemoved(Object object, Object parent) {
		if (object instanceof Module)
			this.modules.remove(object);
	}
}
