package com.ibm.optx.shared.solution.property;

/**
 * Describes a property controlled by a feature or one of its
 * children.
 */
public interface PropertyDescriptor {
	/**
	 * Label shown to the user for this property, as opposed to the longer text returned by
	 * getDescription.
	 */
	String getDisplayName();

	String getDescription();

	/**
	 * Used by the UI to decide what sort of control to present to the user,
	 * i.e. text editor vs. boolean selection, etc.
	 * 
	 * @return the class of the value of the property.
	 */
	Class<?> getType();
}
