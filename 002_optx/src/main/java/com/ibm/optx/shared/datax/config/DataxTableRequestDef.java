/*
 * Configures one table-level job request and, when completed against a configuration, resolves the
 * table definition, the single mapping that applies to the request's operation, and the job
 * parameter slot holding its dataset name. The resolved mapping records the job as a user and is
 * kept for the runtime request that createRequest builds. getDataset then picks the dataset per
 * job: the parameter value if a slot was found, else the configured name, else the job's default.
 */
package com.ibm.optx.shared.datax.config;

import com.ibm.optx.shared.datax.DataxJob;
import com.ibm.optx.shared.datax.DataxJobBase;
import com.ibm.optx.shared.datax.DataxJobRequest;
import com.ibm.optx.shared.datax.DataxJobRequest.Operation;
import com.ibm.optx.shared.datax.DataxTableRequest;
import com.ibm.optx.shared.datax.config.xsdgen.MappingContext;
import com.ibm.optx.shared.datax.config.xsdgen.TableRequest;
import com.ibm.optx.shared.datax.util.DataxException;
import com.ibm.optx.shared.datax.util.DataxMessage;

import java.util.List;

import javax.xml.bind.annotation.XmlTransient;

public class DataxTableRequestDef extends TableRequest
{

	@XmlTransient
	DataxMappingDef mappingDef;
		
	@XmlTransient
	int datasetParamIdx = -1;
	
	protected void complete(int iJob, DataxConfiguration conf, DataxJobDef job, boolean strict)
			throws DataxException
	{
		// The parent completes first, so getters such as getDataxTable and getWorker reflect the
		// finished request.
		super.complete(iJob, conf, job, strict);

		DataxTableDef tabDef = conf.getSchema().getTable(getDataxTable());
		
		// In non-strict mode a missing table is tolerated and tabDef stays null, which later stops
		// a default mapping from being built.
		if (tabDef == null)
		{
			if ( strict )
			{
				throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.config.internal",
					"Cannot find table " + getDataxTable()   + " referenced  in job " + job.getName());
			}
		}
		
		mappingDef = selectMapping(conf,job,tabDef,strict);


		if (mappingDef != null)
		{
			mappingDef.addUser(job);
		}
		
		String dataset = getDataset();
		if ( dataset != null )
		{
			// Stays -1 when no dataset is configured, which getDataset treats as having no
			// parameter slot.
			datasetParamIdx = job.getDatasetParamIndex(dataset);
		}
	}
	private DataxMappingDef selectMapping(DataxConfiguration conf, DataxJobDef job, DataxTableDef tabDef, boolean strict)
		throws DataxException
	{
	
		DataxMappingDef mapping = null;
		// May be forced to true below, even in non-strict mode.
		boolean throwIfNone = strict;
		
		List<DataxMappingDef> tableMapList = conf.getMapping(getWorker(), getDataxTable(), getWorkerTable(), getOperation() == Operation.LOAD );
		if (tableMapList != null
				&& tableMapList.size() > 0)
		{
			for (DataxMappingDef mappingDef : tableMapList)
			{
				// Only LOAD and EXTRACT can match; a second match for the same operation is
				// ambiguous and throws.
				if ((getOperation() == Operation.LOAD && mappingDef.usedOnLoad())
						|| (getOperation() == Operation.EXTRACT && mappingDef .usedOnExtract()))
				{

					if (mapping != null)
					{
						throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.config.internal",
								DataxMessage.CreateAmbiguousMappingMessage(job.getName(), getWorker(),
										getDataxTable(), getWorkerTable(), getOperation() == Operation.LOAD));
					}
					mapping = mappingDef;
				}
			}
		}
		
		if ( mapping == null )
		{
			// If mappings exist for this worker and table without a worker table, no default
			// mapping is built and finding no match becomes an error.
			List<DataxMappingDef> tableMapListWithDefaultWorker = conf.getMapping(getWorker(), getDataxTable(), null, getOperation() == Operation.LOAD );
			if ( tableMapListWithDefaultWorker != null && tableMapListWithDefaultWorker.size() > 0 )
			{
				throwIfNone = true;
			}
			else
			{
				if ( tabDef != null )
				{
					mapping = tabDef.buildDefaultMapping(
							conf, 
							getWorker(), 
							getWorkerTable(), 
							( getOperation() == Operation.LOAD) 
								? MappingContext.LOAD
								: MappingContext.EXTRACT
							);
				}
			}				  
		}

		if ( mapping == null && throwIfNone ) 
		{
			
			throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.config.internal",
							DataxMessage.CreateMissingMappingMessage(job.getName(), getWorker(), getDataxTable(), getWorkerTable(), (getOperation() == Operation.LOAD) ));
		}
		
		return mapping;
	
	}
	@Override
	public DataxJobRequest createRequest(DataxJobBase jobBase) 
	{
		return new DataxTableRequest(jobBase, this);
	}
	
	
	public DataxMappingDef getMappingDef()
	{
		return mappingDef;
	}
	
	/** 
	 * returns the dataset associated with this request
	 */
	public String getDataset(DataxJob job)
	{
		if (datasetParamIdx >= 0)
        {
		      // A null parameter yields an empty string rather than null.
		      if ( job.getParameter(datasetParamIdx) == null )
		      {
		    	  return "";
		      }
		      else
		      {
		    	  return job.getParameter(datasetParamIdx).toString();
		      }
        }
        else 
        {
        	 String dataset = getDataset();
        	 return ( dataset != null ) 
        	  	  	  	 ? dataset 
        	  	  	  	 : job.getDefaultDataset();
        }
	}
}
