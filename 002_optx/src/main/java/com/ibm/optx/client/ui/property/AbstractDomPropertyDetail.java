package com.ibm.optx.client.ui.property;

import ilog.odm.dom.IloDomEntityFeature;
import ilog.odm.dom.IloDomObject;

/**
 * This class provides a definition of details of the DOM property.
 * This Detail class is used when building the row information for the 
 * property sheet.
 */
public abstract class AbstractDomPropertyDetail<R extends IloDomObject> 
	implements DomPropertyDetail 
{

	private final IloDomEntityFeature feature;
	
	protected AbstractDomPropertyDetail(IloDomEntityFeature feature)
	{
		super();
		this.feature = feature;
	}
	
	/**
	 * Returns the DOM Entity Feature associated with this detail row.
	 */
	public IloDomEntityFeature getFeature()
	{
		return this.feature;
	}
	
	/**
	 * Returns the display name of the DOM entity class of the given object. It does not use this
	 * detail's feature. The object must be non-null and must belong to a collector.
	 */
	public String getReferenceName(IloDomObject object) 
	{
		return object.getCollector().getModelManager().getDomEntityClass(object.getClass()).getDisplayName();
	}
}
