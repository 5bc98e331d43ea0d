/*
 * Supplies Module objects as Gantt rows, labelled with their long name and an id prefixed by
 * "Module", so id 5 gives "Module5". The row list is a private copy of the constructor argument
 * that objectAdded and objectRemoved edit in place for Module instances only.
 */
package com.ibm.optx.cps.views.gantt.collector.resource;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.Module;

import ilog.odm.dom.IloDomModelManager;
import ilog.odm.studio.views.gantt.model.IloResourceCollector;

import java.util.ArrayList;
import java.util.List;

public class ModuleResourceCollector extends IloResourceCollector<CpsCollector, Module> {
	
	private final List<Module> module;
	
	public ModuleResourceCollector(List<Module> group) {
		// The caller's list is copied here rather than shared.
		this.module = new ArrayList<Module>(group);
	}

	public List<Module> getObjects(IloDomModelManager<CpsCollector> modelMgr, Object parent) {		
		return module;
	}

	@Override
	protected String getResourceName(Module resource) {
		return resource.getLongName(); 
	}

	@Override
	protected String getResourceId(Module resource) {			
		return "Module"+resource.getId();
	}

	public boolean acceptObject(Object object) {
		return object instanceof Module ;
	}

	public void objectAdded(Object object, Object parent) {
		if (object instanceof Module)
		{
			module.add((Module)object);
		}

	}

	public void objectRemoved(Object object, Object parent) {
		if (object instanceof Module)
		{
			module.remove((Module)object);
		}

	}
	
}
