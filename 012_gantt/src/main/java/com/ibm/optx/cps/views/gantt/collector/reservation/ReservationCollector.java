/*
 * Common base for the Gantt reservation collectors: defines the single custom quantity property
 * and the name test that subclasses use to answer it.
 */
package com.ibm.optx.cps.views.gantt.collector.reservation;

import com.ibm.optx.cps.dmn.CpsCollector;

import ilog.odm.studio.views.gantt.model.IloReservationCollector;

public abstract class ReservationCollector<T> extends IloReservationCollector<CpsCollector, T> {

	protected static final String[] RESERVATION_PROPERTIES = new String[] { "optx:quantity" };
	
	protected boolean isQuantityProperty(String propertyName) {
		return "optx:quantity".equals(propertyName);
	}
}
