/*
 * Passes every value, including null, whatever the argument; FilterFactoryI returns it for
 * unrecognized data types.
 */
package com.ibm.optx.server.web.core.datafilter.impl;

import com.ibm.optx.server.web.core.datafilter.FilterAlgo;

import java.io.Serializable;

public class AcceptAllFilterAlgo implements FilterAlgo {

	@Override
	public boolean accept(Serializable value, Serializable argument) {
		return true;
	}

}
