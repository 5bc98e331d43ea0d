package com.ibm.optx.shared.datax;

import com.ibm.optx.shared.datax.util.DataxException;
import com.ibm.optx.shared.utils.Properties;

/**
 * Extraction worker interface.
 * 
 * Each worker implements this interface to process Datax connection requests: loading tables
 * through a table adapter and extracting tables from it.
 * 
 * @see DataxJob
 */
public interface DataxWorker {
    /**
     * Callbacks run in the order initialize, initializeJob, accept calls, completeTableRequests,
     * then completeJob or abortJob.
     */
    public void setName( String name );

    public String getName();

    /**
     * Executed upon opening worker access.
     * 
     * @param props
     * @throws DataxException
     */
    public void initialize( Properties props ) throws DataxException;

    /**
     * Executed upon getting job from job manager.
     * 
     * @param job
     * @return initialization result of the worker for the job.
     */
    public boolean initializeJob( DataxJob job ) throws DataxException;

    /**
     * Accepts a Datax table to be loaded through the adapter.
     * 
     * @param jobId
     * @param table
     * @param reset
     * @throws DataxException
     */
    public void acceptLoadTable( int jobId, DataxTableAdapter table, boolean reset )
        throws DataxException;

    /**
     * Accepts a Datax table to be extracted through the adapter.
     * 
     * @param jobId
     * @param table
     * @throws DataxException
     */
    public void acceptExtractTable( int jobId, DataxTableAdapter table ) throws DataxException;

    /**
     * Invoked when all table requests of the job are processed.
     */
    public void completeTableRequests( DataxJob job ) throws DataxException;

    /**
     * Executed when job is being completed by Datax.
     * 
     * @param job
     * @throws DataxException
     */
    public void completeJob( DataxJob job ) throws DataxException;

    /**
     * Executed when job is being aborted by Datax.
     * 
     * @param job
     * @throws DataxException
     */
    public void abortJob( DataxJob job ) throws DataxException;

    /**
     * Get extra explanation text for a Datax exception.
     * 
     * @param job
     * @return extra error explanation text
     */
    public String getExplanation( DataxJob job );

}
