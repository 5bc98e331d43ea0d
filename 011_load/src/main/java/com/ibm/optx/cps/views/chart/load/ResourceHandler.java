package com.ibm.optx.cps.views.chart.load;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.Resource;
import com.ibm.optx.cps.dmn.ResourceRequest;
import com.ibm.optx.cps.model.utils.ModelDataAccess;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * The kind of resources shown by the resource load chart: which resources, their requests, the
 * quantity of a request and the capacity of a resource.
 */
public abstract class ResourceHandler {

	/** All the resources of this kind in the model. */
	public abstract List<? extends Resource> getResources(CpsCollector model);

	/** Whether the resource holds no other resource (only leaves are listed in the chart). */
	public boolean isLeafResource(Resource resource) {
		// By default every resource is a leaf. Kinds with nested resources override this.
		return true;
	}

	/** The requests on the resource. */
	protected abstract List<? extends ResourceRequest> getResourceRequests(CpsCollector model, Resource resource);

	/** The load a request puts on its resource. */
	public abstract double getResourceRequestQuantity(ResourceRequest request);

	/** The capacity of the resource. */
	public abstract double getResourceCapacity(Resource resource);

	/**
	 * The requests on the resource, by start date of their task in the given plan (tasks without
	 * a start last).
	 */
	public List<? extends ResourceRequest> getSortedResourceRequests(CpsCollector model, Resource resource,
			final boolean useBackwardPlan) {
		// The requests are copied so that sorting does not reorder the list the subclass returns.
		List<ResourceRequest> requests = new ArrayList<ResourceRequest>(getResourceRequests(model, resource));
		Collections.sort(requests, new Comparator<ResourceRequest>() {
			public int compare(ResourceRequest r1, ResourceRequest r2) {
				Date d1 = r1.getTask() == null ? null : ModelDataAccess.getStart(r1.getTask(), useBackwardPlan);
				Date d2 = r2.getTask() == null ? null : ModelDataAccess.getStart(r2.getTask(), useBackwardPlan);
				// Requests with no task or no start sort last. The sort is stable, so requests
				// with equal dates keep their order.
				if (d1 == null)
					return d2 == null ? 0 : 1;
				if (d2 == null)
					return -1;
				return d1.compareTo(d2);
			}
		});
		return requests;
	}
}
