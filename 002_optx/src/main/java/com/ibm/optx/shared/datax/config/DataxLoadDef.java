/*
 * Load request definition: dispatches to the configuration's visit overload for loads and reports
 * the LOAD operation.
 */
package com.ibm.optx.shared.datax.config;

import com.ibm.optx.shared.datax.DataxJobRequest;
import com.ibm.optx.shared.datax.config.xsdgen.LoadTable;

public class DataxLoadDef extends LoadTable {
	
	public void accept(DataxConfiguration config) { config.visit(this); }
	public DataxJobRequest.Operation getOperation() { return DataxJobRequest.Operation.LOAD; }
}
