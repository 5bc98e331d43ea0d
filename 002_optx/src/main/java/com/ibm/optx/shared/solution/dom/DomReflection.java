/*
 * Its constructor stores neither argument, setSingleton has no effect, and every other method
 * returns null whatever its arguments, so callers get no DOM objects or names from it.
 */
package com.ibm.optx.shared.solution.dom;

import com.ibm.optx.shared.solution.config.SolutionModel;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.dom.IloDomObject;

import java.util.List;

/**
 * Central object to get the DOM root elements
 *
 */
public class DomReflection {

	public DomReflection(IloDomCollector domCollector, SolutionModel solution) {
	}

	public <E extends IloDomObject> E getSingleton(Class<E> type) {
		return null;
	}

	public <E extends IloDomObject>void setSingleton(E obj) {

	}

	public <E extends IloDomObject> List<E> getCollection(Class<E> type) {
		return null;

	}

	public <E extends IloDomObject> E createEntity(Class<E> type) {
		return null;

	}

	public String getDisplayName(IloDomObject dom, String defaultVal) {
		return null;


	}
}
