/*
 * Supplies the Gantt view with reservations from module pool resource requests. The request's
 * module is the activity, and it is drawn on the row of the one individual resource that
 * ModelDataAccess reports as assigned to the request. Resolving that resource needs exactly one
 * assigned individual and throws otherwise. The requests are copied once, and getObjects returns
 * that copy.
 */
package com.ibm.optx.cps.views.gantt.collector.reservation;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.IndividualResource;
import com.ibm.optx.cps.dmn.ModulePoolResourceRequest;
import com.ibm.optx.cps.model.utils.ModelDataAccess;

import ilog.odm.dom.IloDomModelManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ModulePoolResourceRequestCollector extends ReservationCollector<ModulePoolResourceRequest> {

	private final List<ModulePoolResourceRequest> requests;
	
	public ModulePoolResourceRequestCollector(List<ModulePoolResourceRequest> requests) {
		this.requests = new ArrayList<ModulePoolResourceRequest>(requests);
	}
	
	@Override
	protected Object getActivity(ModulePoolResourceRequest request) {
		return request.getModule();
	}
	
	@Override
	protected Object getResource(ModulePoolResourceRequest request) {
		// Exactly one assigned individual is needed. A null or empty collection throws. More than
		// one also throws, and the message names each candidate by long name.
		final Collection<IndividualResource> resources = ModelDataAccess.getAssignedIndividualResources(request);
		if ((resources == null) || (resources.size() < 1)) {
			throw new RuntimeException("No individual resources found for " + request);
		} else if (resources.size() > 1) {
			final StringBuffer ress = new StringBuffer();
			for (IndividualResource res: resources) {
				// The comma goes before every name but the first, so resources A and B give "A,B".
				if (ress.length() > 0) {
					ress.append(',');
				}
				ress.append(res.getLongName());
			}
			throw new RuntimeException("More than one individual resource found (" + ress + ") for " + request);
		} else {
			return resources.iterator().next();
		}
	}
	
	@Override
	public List<ModulePoolResourceRequest> getObjects(IloDomModelManager<CpsCollector> modelMgr, Object parent) {
		return requests;
	}

}
