/*
 * One column entry of a table mapping: it links a Datax column and/or a worker column, optionally
 * with a constant, a job parameter or an evaluator as the value source. complete runs in three
 * phases that must be called in order. Phase 1 checks the attribute combination and resolves the
 * Datax column, phase 2 derives and checks the column type, and phase 3 completes the evaluator
 * with that type. compare orders the entries of a mapping, and getConstantValue supplies the
 * values of constant or parameter columns at run time.
 */
package com.ibm.optx.shared.datax.config;

import com.ibm.optx.shared.datax.DataxJob;
import com.ibm.optx.shared.datax.DataxTableAdapter;
import com.ibm.optx.shared.datax.config.xsdgen.ColMapping;
import com.ibm.optx.shared.datax.util.DataxException;
import com.ibm.optx.shared.datax.util.DataxMessage;

import javax.xml.bind.annotation.XmlTransient;

public class DataxColMappingDef extends ColMapping {
	
	@XmlTransient
	DataxColumnDef dataxColumn;
	
	@XmlTransient
	int index;
	
	@XmlTransient
	DataxDataType colType;
	
	/**
	 * Entries bound to a Datax column sort first, ordered by column index, and unbound entries
	 * follow in their own index order. For example, Datax indexes 3 and 1 give 2, so this entry
	 * sorts after the other; a bound entry against an unbound one gives -1.
	 */
	int compare(DataxColMappingDef other) {
		DataxColumnDef odmCol = other.dataxColumn;
		if (this.dataxColumn != null) {
			return odmCol != null ? this.dataxColumn.getIndex() - odmCol.getIndex() : -1;
		}
		if (odmCol != null) {
			return 1;
		}
		return this.index - other.index;
	}
	
	public DataxColumnDef getDataxColumn() {
		return dataxColumn;
	}
	
	protected void complete (int phase, DataxMappingDef dataxMapping, DataxTableDef dataxTable) throws DataxException{
		if (phase == 1) {
			checkAttrs(dataxMapping);
			dataxColumn = null;
			// An unknown Datax column name fails here, with a hint added when the table was
			// derived from the ODM data model.
			if (this.getDataxName() != null) {
				dataxColumn = dataxTable.getColumn(this.getDataxName());
				
				if (dataxColumn == null) {
					StringBuilder builder = new StringBuilder();
					builder.append("Column ").append(this.getDataxName()).append(" referenced in mapping ").append(dataxMapping.getId())
					.append(" is not defined in Datax table ").append(dataxTable.getName());
					if (dataxTable.isDerived()) {
						builder.append(" generated from ODM data model. Hint : explicitly declare the table in Datax schema");
					}
					builder.append('.');
					throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.config.internal",builder.toString());
				}
			}
			if (this.getJobParam() != null) {
				dataxMapping.checkJobParam(this.getJobParam());
			}
		} else if (phase == 2) {
			// The Datax column's type is taken first, then a job parameter's type replaces it,
			// then a declared type must equal whatever has been chosen. If none of these sources
			// is present, the mapping is rejected.
			colType = null;
			if (dataxColumn != null) {
				DataxDataType odmColType = dataxColumn.getDataxType();
				if (colType == null) {
					colType = odmColType;
				} else if (colType != odmColType) {
					throwImcompatbleTypes(dataxMapping);
				}
			}
			if (this.getJobParam() != null) {
				colType = dataxMapping.getJobParamType(this.getJobParam());
			}
			if (this.getType() != null) {
				DataxDataType type = DataxDataType.getType(this.getType());
				if (colType == null) {
					colType = type;
				} else if (colType != type) {
					throwImcompatbleTypes(dataxMapping);
				}
			}
			if (colType == null) {
				throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.config.internal","Missing type on worker column " + this.getWorkerName() + " in mapping " + dataxMapping.getId());
			}

		} else if (phase == 3) {
			// Phase 3 depends on the colType set in phase 2. The flag tells the evaluator whether
			// a Datax column is named.
			DataxEvaluatorDef eval = (DataxEvaluatorDef) this.getEval();

			if (eval != null) {
				eval.complete(dataxMapping, colType, this.getDataxName() != null);
			}
		}
	}
	
	void throwImcompatbleTypes(DataxMappingDef dataxMapping) throws DataxException {
		throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.config.internal", "Incompatible types in mapping of " 
                + (dataxColumn != null ? "datax " : "worker ")  + " column "  
                + (dataxColumn != null ? this.getDataxName() : this.getWorkerName() ) + " of  table mapping " + dataxMapping.getId() + ". ");
	}
	
	void checkAttrs(DataxMappingDef mapping) throws DataxException {
		boolean dataxVar = this.getDataxName() != null;
		boolean workerVar = this.getWorkerName() != null;
		boolean evalVar = this.getEval() != null;
		boolean cstVar =  this.getConstant() != null;
		boolean paramVar =  this.getJobParam() != null;
		boolean typeVar =  this.getType() != null;

		// Allowed forms: skipped with exactly one side named and no eval or constant; both sides
		// named with no value source; one side with exactly one of eval, constant or param; or one
		// side alone.
		boolean ok = 
			    (this.skip() && (dataxVar ^ workerVar)  && ! evalVar && ! cstVar)   
			|| (! this.skip() && dataxVar && workerVar && ! evalVar && ! cstVar && ! paramVar) 
			|| (! this.skip() && (dataxVar ^ workerVar) && (evalVar ? 1 : 0) + (cstVar ? 1 : 0) + (paramVar ? 1 : 0) == 1)
			|| (! this.skip() && (dataxVar ^ workerVar) && ! evalVar && ! cstVar && ! paramVar);
		
		if (! ok) {
			throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.config.internal",  "Incompatible or missing attributes on definition of column " 
                    + (this.getDataxName() != null ? this.getDataxName() : this.getWorkerName()) 
                    + " of mapping " + mapping.getId());
		}
		// A worker-only column with neither a job parameter nor a declared type would have no type
		// source in phase 2, so it is rejected here.
		if (workerVar && ! dataxVar && ! paramVar &&  ! typeVar){
			throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.config.internal", "Missing type on definition of column " 
					+ this.getWorkerName() + " in mapping " + mapping.getId()); 
		}
	}
	
	/**
	 * An absent skip attribute counts as false.
	 */
	public boolean skip() {
		Boolean skip = this.getSkip();
		return skip == null ? false : skip;		
	}
	
	public DataxEvaluatorDef getEvaluator() {
		return (DataxEvaluatorDef) this.getEval();
	}
	
	public DataxDataType getColumnType() {
		return colType;
	}
	
	void setIndex(int index) {
		this.index = index;
	}
	
	public int getIndex() {
		return index;
	}
	
	/**
	 * A constant is parsed again with the column type on every call. A job parameter is looked up
	 * by name on the adapter's job. Returns null when neither is set.
	 */
	public Object getConstantValue(DataxTableAdapter adapter) throws DataxException {
		if (this.getConstant() != null) {
			Object val = getColumnType().parse(this.getConstant());
			return val;
		}
		if (this.getJobParam() != null) {
			DataxJob job = adapter.getJob();
			return job.getParameter(job.getParameterIndex(this.getJobParam()));
		}
		return null;
	}
	
	public String toString() {
		return "ColMapping["+getIndex() + ", " + this.dataxName + ", " +  (this.workerName == null ? "null" : this.workerName) + ']';  
	}
}
