/*
 * Supplies the Gantt view with reservations from disable requests on finite-capacity resources.
 * Each request's task is drawn on the row of that request's finite-capacity resource. The quantity
 * property is always reported as 0. The starting requests are copied into a list that getObjects
 * returns as is. objectAdded and objectRemoved update that list for objects of this type and
 * ignore everything else.
 */
package com.ibm.optx.cps.views.gantt.collector.reservation;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.DisableFCResourceRequest;
import com.ibm.optx.cps.views.gantt.GanttModel;

import ilog.odm.dom.IloDomModelManager;

import java.util.ArrayList;
import java.util.List;

public class DisableFCResourceRequestCollector extends ReservationCollector<DisableFCResourceRequest> {

	private final List<DisableFCResourceRequest> requests;
	
	@SuppressWarnings("unused")
	public DisableFCResourceRequestCollector(GanttModel ganttModel, List<DisableFCResourceRequest> requests) {
		// The copy keeps later changes to the caller's list from reaching this collector; a null
		// list fails here.
		this.requests = new ArrayList<DisableFCResourceRequest>(requests);
	}
	
	@Override
	public List<DisableFCResourceRequest> getObjects(	IloDomModelManager<CpsCollector> modelMgr, Object parent) {
		return requests;
	}
	
	@Override
	protected Object getActivity(DisableFCResourceRequest request) {
		return request.getTask();
	}

	@Override
	protected Object getResource(DisableFCResourceRequest request) {
		// The row comes straight from the request, with no lookup through GanttModel.
		return request.getFiniteCapacityResource();
	}
	
	@Override
	public String[] getCustomPropertyNames() {
		return RESERVATION_PROPERTIES;
	}
	
	@Override
	public Object getCustomPropertyValue(String propertyName, DisableFCResourceRequest object) {
		// Only the quantity name is overridden; other names are answered by the base class.
		if (isQuantityProperty(propertyName)) {
			// 0 (disable resource requests do not have a quantity structure !)
			return 0;
		} else {
			return super.getCustomPropertyValue(propertyName, object);
		}
	}
	
	@Override
	public boolean acceptObject(Object object) {
		return object instanceof DisableFCResourceRequest;
	}

	@Override
	public void objectAdded(Object object, Object parent) {
		if (object instanceof DisableFCResourceRequest) {
			// Appends even if the request is already present.
			requests.add((DisableFCResourceRequest) object);
		}
	}

	@Override
	public void objectRemoved(Object object, Object parent) {
		if (object instanceof DisableFCResourceRequest) {
			// Removes the first equal entry only; an absent request leaves the list unchanged.
			requests.remove((DisableFCResourceRequest) object);
		}
	}

}
