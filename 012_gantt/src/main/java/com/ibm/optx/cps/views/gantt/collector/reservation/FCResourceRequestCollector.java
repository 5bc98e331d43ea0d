/*
 * Supplies the Gantt view with reservations from finite-capacity resource requests. Each request's
 * task is placed on the row of its finite-capacity resource. Unlike the disable-request collector,
 * the quantity property returns the request's own quantity. The starting requests are copied into
 * a list that getObjects returns as is. The add and remove callbacks update it for objects of this
 * type.
 */
package com.ibm.optx.cps.views.gantt.collector.reservation;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.FCResourceRequest;
import com.ibm.optx.cps.views.gantt.GanttModel;

import ilog.odm.dom.IloDomModelManager;

import java.util.ArrayList;
import java.util.List;

public class FCResourceRequestCollector extends ReservationCollector<FCResourceRequest> {

	private final List<FCResourceRequest> requests;
	
	@SuppressWarnings("unused")
	public FCResourceRequestCollector(GanttModel ganttModel, List<FCResourceRequest> requests) {
		// Copied so that changes to the caller's list do not show up in the view.
		this.requests = new ArrayList<FCResourceRequest>(requests);
	}
	
	@Override
	public List<FCResourceRequest> getObjects(	IloDomModelManager<CpsCollector> modelMgr, Object parent) {
		return requests;
	}
	
	@Override
	protected Object getActivity(FCResourceRequest request) {
		return request.getTask();
	}

	@Override
	protected Object getResource(FCResourceRequest request) {
		return request.getFiniteCapacityResource();
	}
	
	@Override
	public String[] getCustomPropertyNames() {
		return RESERVATION_PROPERTIES;
	}
	
	@Override
	public Object getCustomPropertyValue(String propertyName, FCResourceRequest object) {
		if (isQuantityProperty(propertyName)) {
			// The request's value is passed through unchanged, with no scaling or default.
			return object.getQuantity();
		} else {
			return super.getCustomPropertyValue(propertyName, object);
		}
	}
	
	@Override
	public boolean acceptObject(Object object) {
		return object instanceof FCResourceRequest;
	}

	@Override
	public void objectAdded(Object object, Object parent) {
		if (object instanceof FCResourceRequest) {
			// No duplicate check: a request added twice appears twice.
			requests.add((FCResourceRequest) object);
		}
	}

	@Override
	public void objectRemoved(Object object, Object parent) {
		if (object instanceof FCResourceRequest) {
			// Only the first equal entry is removed; a missing request is ignored.
			requests.remove((FCResourceRequest) object);
		}
	}

}
