/*
 * Supplies the load chart with individual resources, each counted as a single unit. An
 * individual's requests are gathered from the tasks that its pool assigns to the individual's
 * index, and each such request weighs 1 against a capacity of 1.
 */
package com.ibm.optx.cps.views.chart.load;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.IndividualResource;
import com.ibm.optx.cps.dmn.IndividualResourceAssignment;
import com.ibm.optx.cps.dmn.PoolResource;
import com.ibm.optx.cps.dmn.PoolResourceRequest;
import com.ibm.optx.cps.dmn.Resource;
import com.ibm.optx.cps.dmn.ResourceRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Individual resources: the requests of an individual are the pool requests of the tasks assigned
 * to it; an individual is one unit of its pool.
 */
public class IndividualResourceHandler extends ResourceHandler {

	@Override
	public List<? extends Resource> getResources(CpsCollector model) {
		return new ArrayList<IndividualResource>(model.getCpsIndividualResourceCollection());
	}

	@Override
	protected List<? extends ResourceRequest> getResourceRequests(CpsCollector model, Resource resource) {
		IndividualResource individual = (IndividualResource) resource;
		PoolResource pool = individual.getPool();
		List<PoolResourceRequest> requests = new ArrayList<PoolResourceRequest>();
		// An individual without a pool has no requests, so the empty list is returned.
		if (pool == null) {
			return requests;
		}
		for (IndividualResourceAssignment assignment : pool.getAssignedTasks()) {
			// Assignments to other individuals of the same pool, and assignments without a task,
			// are skipped.
			if (assignment.getIndividualIndex() != individual.getIndividualIndex() || assignment.getTask() == null) {
				continue;
			}
			for (PoolResourceRequest request : assignment.getTask().getPoolResourceRequests()) {
				// Only requests on this exact pool object are kept, and a request reached through
				// several assignments is added once. For a task with requests on pools P and Q,
				// scanned for an individual of P, only the request on P is taken.
				if (request.getPool() == pool && !requests.contains(request)) {
					requests.add(request);
				}
			}
		}
		return requests;
	}

	@Override
	public double getResourceRequestQuantity(ResourceRequest request) {
		return 1;
	}

	@Override
	public double getResourceCapacity(Resource resource) {
		return 1;
	}
}
