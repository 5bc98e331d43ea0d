/*
 * Supplies the Gantt view with reservations taken from actual task pool resources. Each
 * reservation puts the resource's task on the row of the individual that GanttModel resolves for
 * it. Of ReservationCollector's properties, only quantity is answered here, and it is always 1.
 * The starting list is copied once; getObjects returns that copy as is, and objectAdded and
 * objectRemoved keep it current for objects of this type only.
 */
package com.ibm.optx.cps.views.gantt.collector.reservation;

import com.ibm.optx.cps.dmn.ActualTaskPoolResource;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.views.gantt.GanttModel;

import ilog.odm.dom.IloDomModelManager;

import java.util.ArrayList;
import java.util.List;

public class ActualTaskPoolResourceCollector extends ReservationCollector<ActualTaskPoolResource> {

	private final GanttModel ganttModel;
	private final List<ActualTaskPoolResource> reservations;
	
	public ActualTaskPoolResourceCollector(GanttModel ganttModel, List<ActualTaskPoolResource> reservations) {
		this.ganttModel = ganttModel;
		this.reservations = new ArrayList<ActualTaskPoolResource>(reservations);
	}
	
	@Override
	public List<ActualTaskPoolResource> getObjects(IloDomModelManager<CpsCollector> modelMgr, Object parent) {
		return reservations;
	}
	
	@Override
	protected Object getActivity(ActualTaskPoolResource actual) {
		return actual.getTask();
	}

	@Override
	protected Object getResource(ActualTaskPoolResource actual) {
		// Finding the row resource is left to the GanttModel given to the constructor, not to the
		// reservation itself.
		return ganttModel.getIndividual(actual);
	}
	
	@Override
	public String[] getCustomPropertyNames() {
		return RESERVATION_PROPERTIES;
	}
	
	@Override
	public Object getCustomPropertyValue(String propertyName, ActualTaskPoolResource object) {
		// Only the quantity name gets the fixed value; any other name falls through to the base
		// class.
		if (isQuantityProperty(propertyName)) {
			// 1 (actual task pool resources cannot have a quantity structure !)
			return 1;
		} else {
			return super.getCustomPropertyValue(propertyName, object);
		}
	}
	
	@Override
	public boolean acceptObject(Object object) {
		return object instanceof ActualTaskPoolResource;
	}

	@Override
	public void objectAdded(Object object, Object parent) {
		if (object instanceof ActualTaskPoolResource) {
			// No duplicate check, so adding the same object twice lists it twice.
			reservations.add((ActualTaskPoolResource) object);
		}
	}

	@Override
	public void objectRemoved(Object object, Object parent) {
		if (object instanceof ActualTaskPoolResource) {
			// ArrayList.remove drops only the first equal entry and does nothing if the object is
			// absent.
			reservations.remove((ActualTaskPoolResource) object);
		}
	}

}
