/*
 * Validates one evaluator argument from the configuration and turns it into a runtime argument
 * with a data type. `complete` requires exactly one source: a Datax column, a worker column, a
 * constant or a job parameter. For columns and constants it resolves `argType` and builds `arg` at
 * once. For a job parameter it only resolves the type, checking it against every job that uses the
 * mapping. `getArg` then builds the job-parameter argument from the adapter's job, so `complete`
 * must run before `getArg` or `getArgType`.
 */
package com.ibm.optx.shared.datax.config;

import com.ibm.optx.shared.datax.DataxFunctor;
import com.ibm.optx.shared.datax.DataxTableAdapter;
import com.ibm.optx.shared.datax.config.xsdgen.FunctorArg;
import com.ibm.optx.shared.datax.util.DataxException;
import com.ibm.optx.shared.datax.util.DataxMessage;
import com.ibm.optx.shared.datax.util.DataxRuntimeException;

import javax.xml.bind.annotation.XmlTransient;

public class DataxFunctorArg extends FunctorArg {
	
  /**
   * Set by complete for constants and columns; stays null for job parameters, which getArg
   * resolves per adapter instead.
   */
  @XmlTransient DataxFunctor.Arg arg;	
  @XmlTransient DataxDataType argType;
	
  protected void complete(DataxEvaluatorDef funciton, DataxMappingDef mapping) throws DataxException {
	boolean hasDatax = getDataxColumn() != null;
    boolean hasWorker = getWorkerColumn() != null;
    boolean hasConst = getConstant()!= null;
    boolean hasJobParam = getJobParam()!= null;
    // exactly one source
    if ((hasDatax ? 1 : 0) + (hasWorker ? 1 : 0) + (hasConst ? 1 : 0) + (hasJobParam ? 1 : 0) != 1) {
	  // The message names each attribute that was set, e.g. a constant together with a jobParam
	  // gives "constant, jobParam ,"; no attribute at all gives an empty list.
	  throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.config.internal", 
			                     "Incompatible use of attributes " +
			                     							    (hasDatax? "DataxName ," : "") + 
			                     							    (hasWorker ? "workerName ," : "") + 
			                     							    (hasConst ? "constant, " : "") + 
			                     							    (hasJobParam ? "jobParam ," : "") + 
			                     				" in arguments of evaluator " + funciton.getFunctor() + " of mapping " + mapping.getId());
	}
	// Neither column is referenced, so the source is either a job parameter or a constant.
	if (!hasDatax && !hasWorker) {
		if (hasJobParam) {
            // checkJobParam throws if any user job lacks the parameter or the jobs disagree on its
            // type; only then is the type read from the first user job. With no user jobs, neither
            // throws, the type is null and the next check fails.
            mapping.checkJobParam(getJobParam());
            argType = mapping.getJobParamType(getJobParam());
            if (argType == null) {
		      throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.config.internal", 
		    		                     "Cannot resolve type of job parameter " + getJobParam() + 
				                         " in definition of evaluator of mapping " + mapping.getId());           	
            }
            // An explicit type attribute is optional here, but if present it must name the same
            // type the job declares.
            if (getType()!= null && DataxDataType.getType(getType())!= argType) {
  		      throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.config.internal", 
                                         "Illegal redefinition of type for job parameter " + getJobParam() +
		                                 " in definition of evaluator in mapping " + mapping.getId());
		    }
		} else {
			// A constant carries no type of its own, so the type attribute is mandatory in this
			// branch.
			if (getType() == null) {
  		      throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.config.internal", 
		                                 "Missing type for constant in definition of evaluator in mapping " + 
		                                 mapping.getId());
			}
            argType = DataxDataType.getType(getType());			
            try {
			  // Any conversion failure is rethrown as a configuration error naming the expected
			  // Java type.
			  arg = new DataxFunctor.ConstantArg(argType.convert(getConstant()));
			} catch (Exception e) {
	  		  throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.config.internal", 
                                         "Bad constant value " + getConstant() + 
                                         " in definition of evaluator of mapping " + mapping.getId() + 
                                         ". Expecting " + argType.getJavaType().getClass().getName() + 
                                         " value");				
			}
		}
	} else {
        String columnName = hasDatax ? getDataxColumn() : getWorkerColumn();          
        // Looks the name up in the mapping's Datax-name or worker-name map, depending on which
        // attribute was set.
        DataxColMappingDef colMapping = mapping.getColumnMapping(columnName, hasDatax);
        if (colMapping == null) {
  		  throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.config.internal", 
                                     "Reference to unknown " + (hasDatax? "Datax" : "worker") + 
                                     " column " + columnName + 
				                     " in definition of evaluator in mapping " + mapping.getId());
	    }
        argType = colMapping.getColumnType();
        if (getType()!= null && DataxDataType.getType(getType())!= argType) {
  		  throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.config.internal", 
                                     "Illegal redefinition of type for " + 
		                             (hasDatax? "Datax" : "worker") + " column " + 
                                     columnName + 
		                             " in definition of evaluator in mapping " + mapping.getId());
        }
        // The column's index within the mapping's active columns selects the value at runtime.
        arg = hasDatax ? 
        		         new DataxFunctor.DataxValue(colMapping.getIndex()) : 
        		         new DataxFunctor.WorkerValue(colMapping.getIndex());
	} 
  }
	
  /**
   * Returns the argument built by complete; for a job parameter, builds a fresh argument from that
   * parameter's index in the adapter's job on each call. Throws a runtime exception if arg is null
   * and no job parameter is set.
   */
  DataxFunctor.Arg getArg(DataxTableAdapter adapter) {
	if (arg == null) {		
        if (getJobParam()!= null) {
          try {	
            return new DataxFunctor.JobParam(adapter.getJob().getParameterIndex(getJobParam()));
		  } catch (DataxException e) {
             throw new DataxRuntimeException(e.getMessage());					
		  }
        }
		throw new DataxRuntimeException();
	}
	return arg;
  }
  
  /**
   * Null until complete has succeeded.
   */
  public DataxDataType getArgType() { return argType; }
  
}
