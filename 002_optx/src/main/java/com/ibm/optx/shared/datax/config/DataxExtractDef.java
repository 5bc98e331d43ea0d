/*
 * Extract-table definition: accept hands it to the configuration's visit overload, and
 * getOperation tags its work as an EXTRACT job request.
 */
package com.ibm.optx.shared.datax.config;

import com.ibm.optx.shared.datax.DataxJobRequest;
import com.ibm.optx.shared.datax.config.xsdgen.ExtractTable;

public class DataxExtractDef extends ExtractTable {
    public void accept(DataxConfiguration config) { 
        config.visit(this);
    }
    
    public DataxJobRequest.Operation getOperation() {
        return DataxJobRequest.Operation.EXTRACT;
    }
}
