/*
 * Implements DataxWorker with no behaviour beyond holding a name, so it accepts every job and
 * table callback without touching the tables or adapters passed in.
 */
package com.ibm.optx.shared.datax;

import com.ibm.optx.shared.datax.util.DataxException;
import com.ibm.optx.shared.utils.Properties;

/**
 * Base class for unmanaged workers. All job and table callbacks do nothing.
 */
public class DataxUnmanagedWorker implements DataxWorker {
    String name;

    public DataxUnmanagedWorker( String name ) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName( String name ) {
        this.name = name;
    }

    @Override
    public void initialize( Properties props ) throws DataxException {
        // nothing
    }

    /**
     * Returns false for every job, since no job setup is done.
     */
    @Override
    public boolean initializeJob( DataxJob job ) throws DataxException {
        // nothing
        return false;
    }

    /**
     * The adapter is neither read nor written, so no rows move for this table.
     */
    @Override
    public void acceptLoadTable( int jobId, DataxTableAdapter table, boolean reset ) throws DataxException {
    }

    @Override
    public void acceptExtractTable( int jobId, DataxTableAdapter table ) throws DataxException {
    }

    @Override
    public void completeTableRequests( DataxJob job ) throws DataxException {
    }

    @Override
    public void completeJob( DataxJob job ) throws DataxException {
    }

    @Override
    public String getExplanation( DataxJob job ) {
        // No extra explanation is added to Datax errors.
        return null;
    }

    @Override
    public void abortJob( DataxJob job ) throws DataxException {
    }

}
