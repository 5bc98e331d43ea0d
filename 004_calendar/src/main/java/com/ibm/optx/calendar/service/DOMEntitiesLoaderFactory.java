/*
 * Supplies a list of DOM object class types to be loaded.
 */
package com.ibm.optx.calendar.service;

import ilog.odm.dom.IloDomObject;

import java.util.List;

public interface DOMEntitiesLoaderFactory {

	public List<Class<? extends IloDomObject>> getEntities();

}
