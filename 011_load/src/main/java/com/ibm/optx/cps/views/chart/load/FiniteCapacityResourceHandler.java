/*
 * Supplies the resource load chart with finite capacity resources. The resource list is a new copy
 * of the model's collection, and each request's load and each resource's capacity are read from
 * the finite capacity objects themselves. Every method casts its argument, so it must receive only
 * finite capacity resources and requests.
 */
package com.ibm.optx.cps.views.chart.load;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.FCResourceRequest;
import com.ibm.optx.cps.dmn.FiniteCapacityResource;
import com.ibm.optx.cps.dmn.Resource;
import com.ibm.optx.cps.dmn.ResourceRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Finite capacity resources: a resource may include other ones, only those including none are
 * leaves.
 */
public class FiniteCapacityResourceHandler extends ResourceHandler {

	@Override
	public List<? extends Resource> getResources(CpsCollector model) {
		return new ArrayList<FiniteCapacityResource>(model.getCpsFiniteCapacityResourceCollection());
	}

	@Override
	public boolean isLeafResource(Resource resource) {
		List<FiniteCapacityResource> included = ((FiniteCapacityResource) resource).getIncludedFiniteCapacityResources();
		// A resource whose included list is null or empty counts as a leaf; one that includes
		// others does not.
		return included == null || included.isEmpty();
	}

	@Override
	protected List<? extends ResourceRequest> getResourceRequests(CpsCollector model, Resource resource) {
		return ((FiniteCapacityResource) resource).getResourceRequests();
	}

	@Override
	public double getResourceRequestQuantity(ResourceRequest request) {
		return ((FCResourceRequest) request).getQuantity();
	}

	@Override
	public double getResourceCapacity(Resource resource) {
		return ((FiniteCapacityResource) resource).getCapacity();
	}
}
