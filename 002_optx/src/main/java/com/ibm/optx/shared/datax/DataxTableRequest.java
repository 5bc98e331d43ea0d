/*
 * Carries one table's load or extract request from a job to a worker. accept connects an adapter
 * for the mapped table and hands it to the worker with the dataset settings. The adapter stays in
 * this request until release closes it.
 */
package com.ibm.optx.shared.datax;

import com.ibm.optx.shared.datax.config.DataxLoadDef;
import com.ibm.optx.shared.datax.config.DataxTableRequestDef;
import com.ibm.optx.shared.datax.util.DataxException;
import com.ibm.optx.shared.datax.util.DataxMessage;

import java.sql.ResultSet;

/**
 * Job request for a single Datax table being loaded or extracted.
 * 
 * The fields are partly defined inside the base class, but some extra parameters are defined in
 * the subclass.
 */
public class DataxTableRequest extends DataxJobRequest {

    DataxTableAdapter table;

    public DataxTableRequest( DataxJobBase job, DataxTableRequestDef r ) {
        super( job, r );
    }

    public DataxTableRequest( int id, DataxJobBase job, ResultSet set ) {
        super( id, job, set );
    }

    @Override
    public DataxTableRequestDef getDef() {
        return (DataxTableRequestDef) super.getDef();
    }

    public boolean isLoad() {
        return getOperation() == Operation.LOAD;
    }

    @Override
    protected void accept( DataxWorker wkr, DataxJobImpl job ) throws DataxException {

        // Stored before the dataset check, so a blank dataset still leaves the adapter for release
        // to close.
        table = job.connectTable( getDef().getMappingDef(), wkr );
        String ds = getDataset();
        // A null dataset means none is used; an empty or all-space name is rejected.
        if( ds != null && ds.trim().isEmpty() )
            throw new DataxException( DataxMessage.getMessage( "com.ibm.optx.shared.datax.exception.job.dataset.not.defined" ) );
        if( getOperation() == Operation.LOAD ) {
            Boolean resetTable = ( (DataxLoadDef) getDef() ).getResetTable();

            // Set before the worker gets the table, so rows the adapter reads are selected by the
            // dataset's job id, or -1 when the manager knows no such dataset.
            if( ds != null )
                table.setDataset( ds );
            // A reset flag left unset in the definition counts as true.
            wkr.acceptLoadTable( getId(), table, ( resetTable == null ) ? true : resetTable );
        }
        else {
            wkr.acceptExtractTable( getId(), table );
            if( ds != null )
                job.setDataSetTable( getDataxTableName(), ds );
        }
    }

    protected String getDataset() {
        return getDef().getDataset( getJob() );
    }

    @Override
    public void release() throws DataxException {

        if( table != null ) {

            // Clearing the field makes a second release do nothing.
            table.release();
            table = null;
        }
    }

    @Override
    public String getDataxTableName() {
        return getDef().getDataxTable();
    }
}
