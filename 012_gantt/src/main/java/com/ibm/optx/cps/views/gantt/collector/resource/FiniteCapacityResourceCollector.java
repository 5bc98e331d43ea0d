/*
 * Supplies finite capacity resources as Gantt rows, each labelled with its own id and long name.
 * The rows come from a private copy of the given list, which getObjects returns and objectAdded
 * and objectRemoved edit for FiniteCapacityResource objects only.
 */
package com.ibm.optx.cps.views.gantt.collector.resource;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.FiniteCapacityResource;

import ilog.odm.dom.IloDomModelManager;
import ilog.odm.studio.views.gantt.model.IloResourceCollector;

import java.util.ArrayList;
import java.util.List;

public class FiniteCapacityResourceCollector extends IloResourceCollector<CpsCollector, FiniteCapacityResource>
{
	private final List<FiniteCapacityResource> resources;

	public FiniteCapacityResourceCollector(List<FiniteCapacityResource> resources)
	{
		// Because the list is copied, later changes to the caller's list are not seen here, and
		// changes made through the callbacks do not reach the caller.
		this.resources = new ArrayList<FiniteCapacityResource>(resources);
	}
	
	@Override
	protected String getResourceId(FiniteCapacityResource resource)
	{
		return resource.getId();
	}
	
	@Override
	protected String getResourceName(FiniteCapacityResource resource)
	{
		return resource.getLongName();
	}

	public List<FiniteCapacityResource> getObjects(IloDomModelManager<CpsCollector> modelMgr, Object parent)
	{
		return resources;
	}

	public boolean acceptObject(Object object)
	{
		return object instanceof FiniteCapacityResource;
	}

	public void objectAdded(Object object, Object parent)
	{
		if (object instanceof FiniteCapacityResource)
		{
			resources.add((FiniteCapacityResource)object);
		}
	}

	public void objectRemoved(Object object, Object parent)
	{
		if (object instanceof FiniteCapacityResource)
		{
			resources.remove((FiniteCapacityResource)object);
		}
	}
}
