/*
 * Empty marker type; it declares no methods at all.
 */
package com.ibm.optx.server.web.core.datafilter;

public interface FilterOperator {

}
