/*
 * Supplied to OdmeService table loads to turn one table into JSON.
 */
package com.ibm.optx.server.web.core;

import com.ibm.json.java.JSONObject;

import ilog.odm.datasvc.IloTable;

public interface TableConverter {
	JSONObject convert(IloTable table);
}
