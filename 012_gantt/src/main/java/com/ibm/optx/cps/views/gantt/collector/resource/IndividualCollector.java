/*
 * Supplies Individual objects as Gantt rows from a private copy of the given group, which
 * objectAdded and objectRemoved keep current for Individual instances only. Rows are named by
 * getName and get ids built from the individual index, so index 3 gives "Individual3".
 */
package com.ibm.optx.cps.views.gantt.collector.resource;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.model.utils.Individual;

import ilog.odm.dom.IloDomModelManager;
import ilog.odm.studio.views.gantt.model.IloResourceCollector;

import java.util.ArrayList;
import java.util.List;

public class IndividualCollector extends IloResourceCollector<CpsCollector, Individual> {
	
	private final List<Individual> group;
	
	public IndividualCollector(List<Individual> group) {
		this.group = new ArrayList<Individual>(group);
	}

	public List<Individual> getObjects(IloDomModelManager<CpsCollector> modelMgr, Object parent) {		
		return group;
	}

	@Override
	protected String getResourceName(Individual resource) {
		return resource.getName();
	}

	@Override
	protected String getResourceId(Individual resource) {
		return "Individual"+resource.getIndividualIndex();
	}

	public boolean acceptObject(Object object) {
		return object instanceof Individual;
	}

	public void objectAdded(Object object, Object parent) {
		if (object instanceof Individual)
		{
			group.add((Individual)object);
		}		
	}

	public void objectRemoved(Object object, Object parent) {
		if (object instanceof Individual)
		{
			// Removes only the first equal element, so an object that was added twice stays listed
			// once.
			group.remove((Individual)object);
		}		
	}

}
