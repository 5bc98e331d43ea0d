/*
 * Holds one shared comparator that sorts Property objects by their URIs.
 */
package com.ibm.optx.shared.solution.config;

import java.util.Comparator;

public class PropertyUtil {
	static Comparator<Property> comparator = new Comparator<Property>() {
		@Override
		public int compare(Property o1, Property o2) {
			// Compares the URIs' string forms, so order is plain character order rather than
			// URI.compareTo; a null URI throws NullPointerException.
			return o1.getURI().toString().compareTo(o2.getURI().toString());
		}	
	};

	//------------------------------------------------------------------

	public static Comparator<Property> getPropertyComparator() {
		return comparator;
	}

	//------------------------------------------------------------------
}
