/*
 * Exposes a caller-supplied collection of DOM objects as a discrete dimension; getValues hands
 * back that same collection reference, so its contents follow the caller's, and the dimension
 * class is whatever was passed in rather than taken from the objects.
 */
package com.ibm.optx.kpi.dimension;

import ilog.odm.dom.IloDomObject;

import java.util.Collection;

public class DomDimension<X extends IloDomObject> implements Dimension {

	Collection<X> objects;
	String name;
	Class<? extends Object> myClass;
	
	public DomDimension(Collection<X> objects, String name, Class<? extends Object> myClass) {
		this.objects = objects;
		this.name = name;
		this.myClass = myClass;
	}
	
	@Override
	public String getName() {
		return name;
	}

	@Override
	public Collection<? extends Object> getValues() {
		return objects;
	}

	@Override
	public final Class<?> getDimensionClass() {
		return myClass;
	}
	
	@Override
	public final boolean isDiscrete() {
		return true;
	}

}
