package com.ibm.optx.cps.model.utils;

/**
 * Marker interface. There are no member methods that need to be
 * implemented.
 */
public interface ModelDataAccessSingletonInterface {

}
