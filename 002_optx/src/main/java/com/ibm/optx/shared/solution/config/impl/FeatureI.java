/*
 * Abstract base for features, built on DomainEntityI with only pass-through constructors.
 */
package com.ibm.optx.shared.solution.config.impl;

import com.ibm.optx.shared.solution.config.Feature;

import java.net.URI;

public abstract class FeatureI extends DomainEntityI implements Feature
{

	protected FeatureI(URI uri, String domName, String locName) {
		super(uri, domName, locName);
	}

	protected FeatureI(String uri, String domName, String locName) {
		super(uri, domName, locName);
	}
}
