/*
 * Arguments passed to a worker callback's execute method, each resolved once against the
 * configuration and then evaluated on every run. DataxCallbackDef calls complete while the
 * configuration is being completed, and complete stores resolved types, parameter indexes or table
 * mappings in transient fields. getJavaType then supplies the parameter types used to look up the
 * execute method, and evaluate produces the runtime value for a given job and worker. The base
 * methods throw, so only the three nested kinds are usable. Configuration errors are raised as
 * DataxException with the owning job's name appended.
 */
package com.ibm.optx.shared.datax.config;

import com.ibm.optx.shared.datax.DataxJob;
import com.ibm.optx.shared.datax.DataxJobImpl;
import com.ibm.optx.shared.datax.DataxTableAdapter;
import com.ibm.optx.shared.datax.DataxWorker;
import com.ibm.optx.shared.datax.config.xsdgen.CallbackArg;
import com.ibm.optx.shared.datax.config.xsdgen.ConstantArg;
import com.ibm.optx.shared.datax.config.xsdgen.JobParamArg;
import com.ibm.optx.shared.datax.config.xsdgen.MappingContext;
import com.ibm.optx.shared.datax.config.xsdgen.TableArg;
import com.ibm.optx.shared.datax.util.DataxException;
import com.ibm.optx.shared.datax.util.DataxMessage;
import com.ibm.optx.shared.datax.util.DataxRuntimeException;

import java.util.List;

import javax.xml.bind.annotation.XmlTransient;

public class DataxCallbackArg extends CallbackArg {
	public static class Constant extends ConstantArg {
		
		@XmlTransient
		DataxDataType type;
		
		@XmlTransient
		Object value;
		
		/**
		 * Parses the declared type and the literal value once. If the type lookup fails, error
		 * throws, so parse is never reached with a null type.
		 */
		void complete(DataxCallbackDef ownerCallback, DataxConfiguration config, DataxJobDef owner) throws DataxException {
			try {
				type = DataxDataType.getType(this.getType());
			} catch (DataxException e) {
				error(e.getMessage(), owner);
			}
			try {
				value = this.type.parse(this.getValue());
			} catch (DataxException e) {
				error (e.getMessage(), owner);
			}
		}
		
		/**
		 * Returns the value parsed at completion, so every execution shares the same object.
		 */
		Object evaluate(DataxJobImpl job, DataxWorker worker) {
			return value;
		}
		
		public Class<?> getJavaType() {
			return type.getJavaType();
		}
	}

	public static class JobParam extends JobParamArg {
		@XmlTransient
		int index;
		@XmlTransient
		Class<?> type;
		
		/**
		 * Caches the parameter's position so that evaluate can read it by index. error throws on
		 * an unknown name, so getParameter is only reached for a parameter that exists.
		 */
		void complete(DataxCallbackDef ownerCallback, DataxConfiguration config, DataxJobDef owner) throws DataxException {
			index = owner.getParameterIndex(this.getName());
			if (index < 0) {
				error("Reference to unknown job parameter " + this.getName(), owner);
			}
			type = owner.getParameter(getName()).getDataType().getJavaType();
		}
		
		Object evaluate(DataxJobImpl job, DataxWorker worker) {
			return job.getParameter(index);
		}
		
		public Class<?> getJavaType() {
			return type;
		}
	}

	public static class Table extends TableArg {
		@XmlTransient
		DataxMappingDef mappingDef;
		
		@XmlTransient
		int datasetParamIdx = -1;
		
		/**
		 * An explicit mapping registered for the callback's worker and this table pair takes
		 * precedence. Without one, a default LOAD mapping is built from the schema table. More
		 * than one matching mapping is rejected as ambiguous.
		 */
		void complete (DataxCallbackDef ownerCallback, DataxConfiguration config, DataxJobDef owner) throws DataxException{
			String dataxTableName = this.getDataxTable();
			if (dataxTableName == null) {
				error("Table argument should specify dataxTame attribute", owner);
			}
			// getWorkerTable falls back to the Datax table name, so the lookup is made with a
			// worker table name whenever a Datax table is given.
			List<DataxMappingDef> mappings = config.getMapping(ownerCallback.getWorker(), this.getDataxTable(), this.getWorkerTable(), true);

			if (mappings != null && mappings.size() > 0) {
				if (mappings.size() > 1) {
					throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.config.internal", DataxMessage.CreateAmbiguousMappingMessage(owner.getName(), ownerCallback.getWorker(), this.getDataxTable(), this.getWorkerTable(), true));
				}
				mappingDef = mappings.get(0);
			} else if (dataxTableName != null){
				DataxTableDef table = config.getSchema().getTable(dataxTableName);
				if (table == null) {
					error("Reference to unknown table " + dataxTableName, owner);
				}
				if (this.getWorkerTable() == null) {
					throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.config.internal",DataxMessage.CreateMissingMappingMessage(owner.getName(), ownerCallback.getWorker(), this.getDataxTable(), this.getWorkerTable(), true));
				}
				mappingDef = table.buildDefaultMapping(config, ownerCallback.getWorker(), this.getWorkerTable(), MappingContext.LOAD);
			}
			// A non-negative index makes the dataset come from that job parameter at run time.
			// Otherwise the literal dataset name applies.
			if (this.getDataset() != null) {
				datasetParamIdx = owner.getDatasetParamIndex(this.getDataset());
			}
			// Records the owning job as a user of the resolved mapping.
			if (mappingDef != null) {
				mappingDef.addUser(owner);
			}
		}
		
		/**
		 * Resolution order is the job parameter value, then the literal dataset, then the job's
		 * default dataset. Unlike evaluate, this method never returns null because of the default
		 * fallback.
		 */
		public String getDataset(DataxJob job) {
			if (datasetParamIdx >= 0) {
				return job.getParameter(datasetParamIdx).toString();				
			}
			String dataset = this.getDataset();
			return dataset != null ? dataset : job.getDefaultDataset();
		}
		
		/**
		 * Builds a fresh adapter per call; a dataset bound to a job parameter, or else a literal
		 * dataset, is applied here.
		 */
		Object evaluate(DataxJobImpl job, DataxWorker worker) {
			DataxTableAdapter table = new DataxTableAdapter(mappingDef, job, worker);
			String dataset = datasetParamIdx >= 0 ? job.getParameter(datasetParamIdx).toString() : this.getDataset();
			if (dataset != null) {
				table.setDataset(dataset);
			}
			return table;
		}
		
		public Class<?> getJavaType() {
			return DataxTableAdapter.class;
		}
		
		/**
		 * Falls back to the Datax table name. For example, an argument naming only Datax table
		 * ORDERS uses worker table ORDERS.
		 */
		public String getWorkerTable() {
			String wk = super.getWorkerTable();
			return wk != null ? wk: this.getDataxTable();
		}
	}
	
	/**
	 * Each nested subclass overrides all three of these methods.
	 */
	void complete(DataxCallbackDef ownerCallback, DataxConfiguration config, DataxJobDef owner) throws DataxException  {
		throw new DataxRuntimeException("Method should be overriden");
	}
	
	Object evaluate(DataxJobImpl job, DataxWorker worker) {
		throw new DataxRuntimeException("Method should be overriden");
	}
	
	public Class<?> getJavaType() {
		throw new DataxRuntimeException("Method should be overriden");
	}
	
	/**
	 * Always throws, which stops completion at the first bad argument.
	 */
	private static void error(String msg, DataxJobDef job) throws DataxException {
		throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.config.internal", msg + " in definition of callback of job " + job.getName());
	}

}
