/*
 * Supplies the Gantt view with reservations from individual resource assignments. The activity is
 * the assignment's task. The resource is the individual that ModelDataAccess finds from the
 * assignment's pool and index. Quantity is always 1. The collector owns a copy of the starting
 * assignments. getObjects returns that list itself, and the add and remove callbacks keep it in
 * step with the model for objects of this type.
 */
package com.ibm.optx.cps.views.gantt.collector.reservation;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.IndividualResourceAssignment;
import com.ibm.optx.cps.model.utils.ModelDataAccess;

import ilog.odm.dom.IloDomModelManager;

import java.util.ArrayList;
import java.util.List;

public class IndividualResourceAssignmentCollector extends ReservationCollector<IndividualResourceAssignment> {

	private final List<IndividualResourceAssignment> assignments;
	
	public IndividualResourceAssignmentCollector(List<IndividualResourceAssignment> assignments) {
		// Copying decouples this list from the caller's; a null argument fails immediately.
		this.assignments = new ArrayList<IndividualResourceAssignment>(assignments);
	}
	
	@Override
	public List<IndividualResourceAssignment> getObjects(IloDomModelManager<CpsCollector> modelMgr, Object parent) {
		return assignments;
	}
	
	@Override
	protected Object getActivity(IndividualResourceAssignment assignment) {
		return assignment.getTask();
	}
	
	@Override
	protected Object getResource(IndividualResourceAssignment assignment) {
		// The row is found by position within the pool rather than held by the assignment, so it
		// depends on the index stored in the assignment.
		return ModelDataAccess.getIndividualResource(assignment.getPool(), assignment.getIndividualIndex());
	}
	
	@Override
	public String[] getCustomPropertyNames() {
		return RESERVATION_PROPERTIES;
	}
	
	@Override
	public Object getCustomPropertyValue(String propertyName, IndividualResourceAssignment object) {
		// Names other than quantity go to the base class.
		if (isQuantityProperty(propertyName)) {
			// 1 (individual resource assignments cannot have a quantity structure !)
			return 1;
		} else {
			return super.getCustomPropertyValue(propertyName, object);
		}
	}
	
	@Override
	public boolean acceptObject(Object object) {
		return object instanceof IndividualResourceAssignment;
	}

	@Override
	public void objectAdded(Object object, Object parent) {
		if (object instanceof IndividualResourceAssignment) {
			// Appends even when the assignment is already listed.
			assignments.add((IndividualResourceAssignment) object);
		}
	}

	@Override
	public void objectRemoved(Object object, Object parent) {
		if (object instanceof IndividualResourceAssignment) {
			// Removes by equality without a cast, which has the same effect as the typed calls in
			// the other collectors; only the first match goes.
			assignments.remove(object);
		}
	}

}
