package com.ibm.optx.shared.solution.config.impl;

import com.ibm.optx.shared.solution.config.Feature;
import com.ibm.optx.shared.solution.config.Task;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;

/**
 * Features kept in insertion order, and duplicates are allowed because the list has no comparator.
 */
public class TaskI<F extends Feature> extends DomainEntityI implements Task<F>{

	/**
	 * Selected features.
	 * At this level, we couldn't use a comparator (there is no known method to compare 2 Feature)
	 * so we prefer not to extract complexity and subclass features in descendants
	 */
	Collection<F> features ;

	/**
	 * Constructor
	 * @param uri
	 * @param domName
	 * @param label
	 */
	public TaskI(URI uri, String domName, String label) {
		super(uri, domName, label);
	}

	/**
	 * Constructor
	 * @param uri
	 * @param domName
	 * @param label
	 */
	public TaskI(String uri, String domName, String label) {
		super(uri, domName, label);
	}

	public boolean isSelectedFeature(Class<? extends Feature> featureFilterClass) {
		if (features != null) {
			for (Feature next : this.features) {
				// A null filter matches any feature, so it tests whether any feature is selected
				// at all.
				if (featureFilterClass == null || featureFilterClass.isAssignableFrom(next.getClass())) {
					return true;
				}
			}
		}
		return false;
	}

	@SuppressWarnings("unchecked")
	public boolean isSelected(Class<? extends F> featureFilterClass) {
		return isSelectedFeature(featureFilterClass);
	}

	@SuppressWarnings("unchecked")
	public <F1 extends Feature> Collection<F1> getSelectedFeatures(Class<F1> featureFilterClass) {
		Collection<F1> featureList = new LinkedList<F1>();
		if (features != null) {
			for (Feature next : this.features) {
				// A null filter returns every selected feature.
				if (featureFilterClass == null || featureFilterClass.isAssignableFrom(next.getClass())) {
					featureList.add((F1)next);
				}
			}
		}
		return featureList;
	}

	@SuppressWarnings("unchecked")
	public void registerSelectedFeature(F feature) {
		// The list is created lazily, so a task with no features costs nothing and the readers
		// accept null.
		if (this.features == null) {
			// create a list that will handle at least the initially stored objects
			this.features = new ArrayList<F>();
		}
		this.features.add(feature);
	}

	public void unregisterSelectedFeature(F feature) {
		if (this.features != null) {
			// Removes only the first equal occurrence if the feature was added twice.
			this.features.remove(feature);
		}
	}


}
