package com.ibm.optx.client.ui.property;

import ilog.odm.dom.IloDomObject;

/**
 * This interface provides a definition of details for displaying a
 * DOM Feature property.
 * When building the property sheet the property sheet needs to be able
 * to change the editor for and item to a combo box.
 */
public interface DomReferencePropertyDetail extends DomPropertyDetail 
{

	/**
	 * Returns the reference under which the names of the possible reference values are to be listed.
	 * If these cannot be specified for this property then this function must return either <code>null</code> or an empty list.
	 * @return a list of names or <code>null</code> if not editable
	 */
	String [] getReferenceNames(IloDomObject object);
	
	/**
	 * Return the class of the reference values.
	 * @return the class of the reference values.
	 */
	Class<?> getReferenceClass(IloDomObject object);
	
	/**
	 * Returns the reference under which the values of the possible reference values are to be listed.
	 * The corresponding array of names is provided by {@link #getReferenceNames(IloDomObject)}. This array must not have
	 * <code>null</code> elements.
	 * @return an array of values or <code>null</code> if not editable
	 */
	Object[] getReferenceValues(IloDomObject object);
	
	/**
	 * Return the initial reference value that has been specified for this property.
	 * If the property value is <code>null</code> then this function must return
	 * <code>null</code>.
	 * @return an object value or null if none is specified
	 */
	IloDomObject getCurrentReferenceValue(IloDomObject object);

}
