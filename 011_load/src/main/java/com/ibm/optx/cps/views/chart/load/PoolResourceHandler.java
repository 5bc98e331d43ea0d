/*
 * Supplies the load chart with pool resources, reading each request's load from its quantity and
 * each pool's capacity from the pool itself. The resource list is a new copy of the model's pool
 * collection. Every method casts its argument, so only pool resources and pool requests may be
 * passed.
 */
package com.ibm.optx.cps.views.chart.load;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.PoolResource;
import com.ibm.optx.cps.dmn.PoolResourceRequest;
import com.ibm.optx.cps.dmn.Resource;
import com.ibm.optx.cps.dmn.ResourceRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Pool resources: a request asks for a quantity of the pool, whose capacity is its number of
 * individuals.
 */
public class PoolResourceHandler extends ResourceHandler {

	@Override
	public List<? extends Resource> getResources(CpsCollector model) {
		return new ArrayList<PoolResource>(model.getCpsPoolResourceCollection());
	}

	@Override
	protected List<? extends ResourceRequest> getResourceRequests(CpsCollector model, Resource resource) {
		return ((PoolResource) resource).getResourceRequests();
	}

	@Override
	public double getResourceRequestQuantity(ResourceRequest request) {
		return ((PoolResourceRequest) request).getQuantity();
	}

	@Override
	public double getResourceCapacity(Resource resource) {
		return ((PoolResource) resource).getCapacity();
	}
}
