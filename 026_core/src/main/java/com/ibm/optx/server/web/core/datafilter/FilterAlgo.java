/*
 * Decides whether one cell value passes against the filter argument.
 */
package com.ibm.optx.server.web.core.datafilter;

import java.io.Serializable;

public interface FilterAlgo {
	boolean accept(Serializable value, Serializable argument);
}
