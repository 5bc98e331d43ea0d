package com.ibm.optx.shared.solution.config;

/**
 * This interface mark a class that may hold a list of (selected) featured
 *
 */
public interface FeatureHolder
{
}
