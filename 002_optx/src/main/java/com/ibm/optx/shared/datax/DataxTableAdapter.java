package com.ibm.optx.shared.datax;

import com.ibm.optx.shared.datax.config.DataxDataType;
import com.ibm.optx.shared.datax.config.DataxMappingDef;
import com.ibm.optx.shared.datax.config.DataxTableDef;
import com.ibm.optx.shared.datax.sql.DataxSQLHelper;
import com.ibm.optx.shared.datax.util.DataxException;
import com.ibm.optx.shared.datax.util.DataxMessage;
import com.ibm.optx.shared.datax.util.DataxRuntimeException;

import java.util.Arrays;

/**
 * Input/Output object mapping rows between a Datax table and the worker's columns.
 * 
 * Load requests push worker rows into the Datax table, extract requests read Datax database rows
 * and return them as worker rows.
 */
public class DataxTableAdapter {
    /**
     * Count of Datax table columns, used as the last 1-based position filled when pushing a row.
     */
    int dataxColCount;
    DataxInputSet inputSet;
    DataxResultSet resultSet;
    DataxMappingDef mapping;
    DataxJobImpl job;
    int loadJobId;
    /**
     * Reused per row and cleared before each fill so values from the previous row never leak in.
     */
    Object[] dataxValues;
    Object[] wkrValues;
    DataxEvaluated[] evaluators;
    DataxWorker worker;
    DataxDataType[] dataxTypes;
    int fetchSize = 0;

    /**
     * 
     * 
     * @param map
     *            mapping between Datax table and worker columns
     * @param job
     *            job the table belongs to
     * @param worker
     *            worker processing the table
     */
    public DataxTableAdapter( DataxMappingDef map, DataxJobImpl job, DataxWorker worker ) {
        // Fails at construction when the job has no database connection, before any set is opened.
        super();
        this.job = job;
        loadJobId = job.getId();
        mapping = map;
        this.worker = worker;
        dataxColCount = map.getTableDef().getColumns().size();

        try {
            // initialize constant evaluators if defined
            evaluators = map.createEvaluators( this, worker );
        }
        catch( DataxException e ) {
            throw new DataxRuntimeException( e );
        }

        if( job.getDbConnection() == null ) {
            throw new DataxRuntimeException( DataxMessage.getMessage(
                    "com.ibm.optx.shared.datax.exception.job.no.db.connection", job.getId() ) );
        }

        // Types indexed by Datax column position, used for both conversion and statement binding.
        dataxTypes = map.getColumnTypes( false, true );
    }

    public int getFetchSize() {
        return fetchSize;
    }

    public void setFetchSize( int fetchSize ) {
        this.fetchSize = fetchSize;
    }

    public DataxMappingDef getMappingDef() {
        return mapping;
    }

    public DataxTableDef getTableDef() {
        return mapping.getTableDef();
    }

    public String getDataxTableName() {
        return mapping.getDataxTable();
    }

    public DataxWorker getWorker() {
        return worker;
    }

    protected void setLoadJobId(int jobId) {
        loadJobId = jobId;
    }

    public int getLoadJobId() {
        return loadJobId;
    }

    /**
     * Flushes pending input rows; release calls it first so buffered rows are written before the
     * sets close.
     */
    public void synchronize() throws DataxException {
        if( inputSet != null )
            inputSet.synchronize();
    }

    public void release() throws DataxException {
        synchronize();

        if( resultSet != null ) {
            resultSet.release();
            resultSet = null;
        }
        if( inputSet != null ) {
            inputSet.release();
            inputSet = null;
        }
    }

    /**
     * Sets the load job id to the job of the named dataset for this table, or -1 if the dataset is
     * unknown.
     * 
     * @param name
     */
    public void setDataset( String name ) {
        DataxDataset ds = ( job.getManager().getDataset( name ) );
        // A job id of -1 marks an unknown dataset.
        setLoadJobId( ( ds == null ) ? -1 : ds.getJobId( mapping.getDataxTable() ) );
    }

    public String[] getDataxColumnNames() {
        return mapping.getDataxColumnNames();
    }

    public String[] getWorkerColumnNames() {
        return mapping.getWorkerColumnNames();
    }

    /**
     * Returns the number of columns mapped from DB on the worker side.
     * 
     * @return number of worker columns
     */
    public int getWorkerColumnSize() {
        return mapping.getWorkerColumnNames().length;
    }

    /**
     * Can be called only on load jobs.
     * 
     * @param vals
     *            row of worker column values
     * @throws DataxException
     */
    public void pushValues( Object[] vals ) throws DataxException {
        // The input set is opened lazily on the first pushed row.
        if( inputSet == null )
            inputSet = new DataxInputSet( this );

        String[] wkrCols = getWorkerColumnNames();

        int[] wkr2dataxIx = mapping.getMapToWkrIndices();
        int[] datax2wkrIx = mapping.getMapToDataxIndices();
        // The pushed row must have exactly one value per worker column.
        if( vals.length != wkrCols.length )
            throw new DataxException( DataxMessage.getMessage(
                    "com.ibm.optx.shared.datax.exception.job.push.table.size", wkrCols.length, vals.length, getMappingDef().getDataxTable() ) );

        if( wkrValues == null )
            wkrValues = new Object[datax2wkrIx.length];
        else
            Arrays.fill( wkrValues, null );
        for( int ix = 0; ix < datax2wkrIx.length; ix++ ) {
            if( wkr2dataxIx[ix] >= 0 ) {
                assert( wkr2dataxIx[ix] < wkrCols.length );
                wkrValues[ix] = vals[wkr2dataxIx[ix]];
            }
        }

        if( dataxValues == null )
            dataxValues = new Object[datax2wkrIx.length];
        else
            Arrays.fill( dataxValues, null );
        for( int ix = 0; ix < datax2wkrIx.length; ix++ ) {
            // Evaluators flagged as Datax values replace the worker value with a constant; all
            // other columns are converted to the Datax type.
            if( evaluators[ix] != null && evaluators[ix].isDataxValue() ) {
                dataxValues[ix] = evaluators[ix].getValue();
            }
            else {
                dataxValues[ix] = dataxTypes[ix].convert( wkrValues[ix] );
            }
        }

        inputSet.nextRow();
        // Parameter 1 is always the job id, so mapped columns start at parameter 2.
        inputSet.setInteger( 1, job.getId() );
        int lastIx = 2;
        for( int ix = 0; ix < datax2wkrIx.length; ix++ ) {
            int columnIx = datax2wkrIx[ix];
            if( columnIx >= 0 ) {
                // set nulls for skipped columns (1-based columns)
                for( ; lastIx < columnIx + 1; lastIx++ ) {
                    assert( dataxTypes.length > lastIx );
                    inputSet.setValue( lastIx, null, dataxTypes[lastIx] );
                }
                inputSet.setValue( columnIx + 1, dataxValues[ix], dataxTypes[ix] );
                lastIx = columnIx + 2;
            }
        }
        // set the remaining columns to null
        for( ; lastIx <= dataxColCount; lastIx++ ) {
            inputSet.setValue( lastIx, null, dataxTypes[lastIx] );
        }

    }

    public DataxJob getJob() {
        return job;
    }

    public DataxDataType[] getWorkerColumnTypes() {
        return mapping.getColumnTypes( true, false );
    }

    /**
     * 
     * @return data types of the mapped Datax columns.
     */
    public DataxDataType[] getDataxTypes() {
        return dataxTypes;
    }

    /**
     * 
     * @return array of extracted objects, or null at the end of data.
     * @throws DataxException
     */
    public Object[] nextValues() throws DataxException {
        if( resultSet == null )
            resultSet = new DataxResultSet( this );

        // end of data
        if( !resultSet.nextRow() )
            return null;

        String[] wkrCols = getWorkerColumnNames();
        int[] wkr2dataxIx = mapping.getMapToWkrIndices();
        int[] datax2wkrIx = mapping.getMapToDataxIndices();

        if( dataxValues == null )
            dataxValues = new Object[datax2wkrIx.length];
        else
            Arrays.fill( dataxValues, null );
        for( int ix = 0; ix < datax2wkrIx.length; ix++ ) {
            if( datax2wkrIx[ix] >= 0 ) {
                assert( dataxTypes.length > ix );
                // The result set is read with 1-based indices, hence the plus one.
                dataxValues[ix] = resultSet.getValue( datax2wkrIx[ix] + 1, dataxTypes[ix] );
            }
        }
        // evaluate columns that have transformations defined
        Object[] rc = new Object[wkrCols.length];
        for( int ix = 0; ix < wkr2dataxIx.length; ix++ ) {
            if( wkr2dataxIx[ix] >= 0 ) {
                // Evaluators not flagged as Datax values override the read value on extract, the
                // reverse of the push rule.
                if( evaluators[ix] != null && !evaluators[ix].isDataxValue() )
                    rc[wkr2dataxIx[ix]] = evaluators[ix].getValue();
                else
                    rc[wkr2dataxIx[ix]] = dataxValues[ix];
            }
        }

        return rc;
    }

    public DataxSQLHelper getSQLHelper() {
        return job.getManager().getSQLHelper();
    }

    protected DataxConnection getConnection() {
        return job.getDbConnection();
    }

    /**
     * Returns index in Datax table for the column name.
     * 
     * @param name
     * @return column index
     */
    public int getDataxColumnIndex( String name ) {
        return mapping.getDataxColumnIndex( name );
    }

    public int getWorkerColumnIndex( String name ) {
        return mapping.getWorkerColumnIndex( name );
    }

}
