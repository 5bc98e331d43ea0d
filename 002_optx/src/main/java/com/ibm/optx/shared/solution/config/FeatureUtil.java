package com.ibm.optx.shared.solution.config;

import java.util.Comparator;

/**
 * Utility class for {@link Feature} objects.
 *
 */
public class FeatureUtil {

	/**
	 * Features are ordered by URI alone, so two features with equal URIs compare as equal. A null
	 * URI throws a NullPointerException.
	 */
	static Comparator<Feature> comparator = new Comparator<Feature>() {
		public int compare(Feature f1, Feature f2) {
			return f1.getURI().compareTo(f2.getURI());
		}
	};

	/**
	 * Returns a comparator for {@link Feature} objects.
	 * 
	 * @return the feature object comparator
	 */
	public static Comparator<Feature> getFeatureComparator() {
		return comparator;
	}

}
