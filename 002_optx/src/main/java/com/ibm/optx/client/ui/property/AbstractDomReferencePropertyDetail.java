package com.ibm.optx.client.ui.property;

import ilog.odm.dom.IloDomEntityFeature;
import ilog.odm.dom.IloDomObject;

import java.util.List;

/**
 * This class provides a definition of details of the DOM property.
 * This Detail class is used when building the row information for the 
 * property sheet.
 */
public abstract class AbstractDomReferencePropertyDetail<R extends IloDomObject> 
	extends AbstractDomPropertyDetail<R> 
	implements DomReferencePropertyDetail 
{

	protected AbstractDomReferencePropertyDetail(IloDomEntityFeature feature)
	{
		super(feature);
	}
	
	/**
	 * Returns the collection of reference values that can be set.
	 * If these cannot be specified for this property then this function 
	 * must return either <code>null</code> or an empty list.
	 * @return a list of references or <code>null</code> if not editable
	 */
	public abstract List<R> getReferenceCollection(IloDomObject object);
	
	/**
	 * Return the reference display name for value of the given object.
	 * @return the name of the specified object.
	 */
	public abstract String getReferenceDisplayName(R value);
	
	/**
	 * Return the initial reference value that has been specified for this property.
	 * If the property value is <code>null</code> then this function must return
	 * <code>null</code>.
	 * @return the current reference value or null
	 */
	public abstract R getInitialReferenceValue(IloDomObject object);

	/**
	 * Returns the entity class of the given object, not the class of the listed reference values.
	 */
	public Class<?> getReferenceClass(IloDomObject object) 
	{
		return object.getCollector().getModelManager().getDomEntityClass(object.getClass()).getEntity();
	}
	
	/**
	 * Null when the collection is null. An empty collection gives an empty array. The names are in
	 * the same order as getReferenceValues, because the combo-box converter pairs the two by
	 * index.
	 */
	public String [] getReferenceNames(IloDomObject object)
	{
		List <R> list = this.getReferenceCollection(object);
		if (list == null) {
			return null;
		}
		int size = list.size();
		String [] names = new String [size];
		for (int i = 0; i < size; i++) {
			names[i] = this.getReferenceDisplayName(list.get(i));
		}
		return names;
	}
	
	/**
	 * Keeps the same order as getReferenceNames. Each call queries getReferenceCollection again,
	 * so both calls must see the same list.
	 */
	public Object [] getReferenceValues(IloDomObject object)
	{
		List <R> list = this.getReferenceCollection(object);
		if (list == null) {
			return null;
		}
		int size = list.size();
		Object [] objects = new Object [size];
		for (int i = 0; i < size; i++) {
			objects[i] = list.get(i); 
		}
		return objects;
	}
	
	/**
	 * By default this returns the initial value. A subclass may override it to report a pending
	 * edit.
	 */
	public IloDomObject getCurrentReferenceValue(IloDomObject object)
	{
		return this.getInitialReferenceValue(object);
	}
}
