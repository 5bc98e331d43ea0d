/*
 * Supplies IndividualResource objects as Gantt rows from a private copy of the given list.
 * getObjects hands back that live list whatever the model manager or parent, and the added and
 * removed callbacks edit it for matching objects only.
 */
package com.ibm.optx.cps.views.gantt.collector.resource;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.IndividualResource;

import ilog.odm.dom.IloDomModelManager;
import ilog.odm.studio.views.gantt.model.IloResourceCollector;

import java.util.ArrayList;
import java.util.List;

public class IndividualResourceCollector extends IloResourceCollector<CpsCollector, IndividualResource> {
	
	private final List<IndividualResource> resources;

	public IndividualResourceCollector(List<IndividualResource> resources) {
		this.resources = new ArrayList<IndividualResource>(resources);
	}

	public List<IndividualResource> getObjects(IloDomModelManager<CpsCollector> modelMgr, Object parent) {
		return resources;
	}

	@Override
	protected String getResourceName(IndividualResource resource) {
		return resource.getLongName();
	}

	@Override
	protected String getResourceId(IndividualResource resource) {
		// The type name is put before the id, so id 12 gives "IndividualResource12".
		return "IndividualResource"+resource.getId();

	}

	public boolean acceptObject(Object object) {
		return object instanceof IndividualResource;
	}

	public void objectAdded(Object object, Object parent) {
		if (object instanceof IndividualResource)
		{
			// There is no duplicate check, so adding an object that is already listed shows it
			// twice.
			resources.add((IndividualResource)object);
		}	
	}

	public void objectRemoved(Object object, Object parent) {
		if (object instanceof IndividualResource)
		{
			resources.remove((IndividualResource)object);
		}	
	}


}
