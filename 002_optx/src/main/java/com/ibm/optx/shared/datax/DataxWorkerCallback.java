package com.ibm.optx.shared.datax;

import com.ibm.optx.shared.datax.config.DataxCallbackDef;
import com.ibm.optx.shared.datax.util.DataxException;

/**
 * Represents a single callback for a worker request. Executing it always fails.
 */
public class DataxWorkerCallback {
    DataxCallbackDef def;

    /**
     * The job is not kept; only the callback definition is stored.
     */
    public DataxWorkerCallback( DataxCallbackDef def, DataxJob job ) {
        this.def = def;
    }

    /**
     * Always throws, whatever the definition holds.
     */
    public Object execute() throws DataxException {
        throw new DataxException();
    }

}
