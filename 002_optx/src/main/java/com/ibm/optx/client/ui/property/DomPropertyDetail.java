package com.ibm.optx.client.ui.property;

import ilog.odm.dom.IloDomEntityFeature;
import ilog.odm.dom.IloDomObject;

/**
 * This interface provides a definition of detail information about
 * particular DOM properties.
 * When building the property sheet the property sheet needs
 * additional information beyond the basic DOM property information
 * to build the displayed row and set the appropriate combo boxes
 * if an editor is required.
 * These details are provided for the DOM features that require additional
 * information beyond the property itself.
 */
public interface DomPropertyDetail
{
	
	/**
	 * Returns the DOM Entity Feature associated with this detail row.
	 */
	public IloDomEntityFeature getFeature();
	
	/**
	 * Returns a name for the association between this class and the given object.
	 * @return the name of the specified object.
	 */
	public String getReferenceName(IloDomObject object);

}
