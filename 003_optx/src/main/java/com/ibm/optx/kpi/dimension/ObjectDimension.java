/*
 * Discrete dimension over objects collected one by one through the protected add method; getValues
 * returns the backing list itself, so objects added later also appear in a list obtained earlier.
 */
package com.ibm.optx.kpi.dimension;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ObjectDimension<X> implements Dimension {

	List<X> objects = new ArrayList<X>();
	String name;
	Class<? extends Object> myClass;
	
	public ObjectDimension(String name, Class<? extends Object> myClass) {
		this.name = name;
		this.myClass = myClass;
	}
	
	@Override
	public String getName() {
		return name;
	}
	
	protected void add(X object) {
		objects.add(object);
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
