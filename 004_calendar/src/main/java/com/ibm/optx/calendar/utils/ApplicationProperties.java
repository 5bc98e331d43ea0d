package com.ibm.optx.calendar.utils;

import com.ibm.optx.client.ui.property.PropertyInspector;

/**
 * Properties that can be shown and edited in a property sheet. A copy of the
 * properties is edited, and the changes are then saved back into the original
 * properties.
 */
public interface ApplicationProperties {

	/** No changes which affect the state of the program. */
	int NO_CHANGE = 0;

	/** Some values which don't affect the state of the program have changed. */
	int MODIFIED = 1;

	/** Some values have changed that require the view to be redrawn. */
	int REDRAW = 2;

	/**
	 * Some critical values have changed. The model needs to be reloaded.
	 */
	int RELOAD = 4;

	/** Solution constraints have changed. */
	int CONSTRAINTS_MODIFIED = 8;

	/** PERT view related property changed. */
	int PERT_MODIFIED = 16;

	/**
	 * @return a new instance of ApplicationProperties that holds a copy of this
	 * object.
	 * @throws Exception
	 *             if any failure happens during copying the object
	 */
	ApplicationProperties copy() throws Exception;

	/**
	 * Adds the properties to the given property inspector
	 */
	void addProperties(PropertyInspector propertyInspector) throws Exception;

	/**
	 * Copies the updated properties back into this object
	 * @param otherProperties - the properties to copy.
	 * @return the type of impact that the new properties have.
	 */
	int save(ApplicationProperties otherProperties);

}
