/*
 * Base for functions that map key values to a value column of a foreign table in the job's ODM
 * scenario. The constructor takes the worker and job from the table adapter. The first resolve
 * call fetches the scenario and builds a mapping that is cached in instance fields, and later
 * calls reuse it. The eval overloads wrap one or two key columns into arrays and choose between
 * default lookup and first-column matching. Subclasses fix the value type T, which is cast
 * unchecked from the mapper's result.
 */
package com.ibm.optx.shared.datax.functor;

import com.ibm.optx.shared.datax.DataxJob;
import com.ibm.optx.shared.datax.DataxTableAdapter;
import com.ibm.optx.shared.datax.odm.DataxOdmForeignTableMapper;
import com.ibm.optx.shared.datax.odm.DataxOdmWorker;
import com.ibm.optx.shared.datax.util.DataxException;

import ilog.odm.datasvc.IloScenario;

import java.io.Serializable;

/**
 * Generic DataX Function to map keys to any defined type.
 *   
 * 
 * @param <T>  Type of value to be resolved   
 *
 */


abstract public class ResolveODMEForeignKey <T extends Serializable> {

	/**
	 * Cast in the constructor, so the adapter's worker must be a DataxOdmWorker or construction
	 * throws ClassCastException.
	 */
	DataxOdmWorker odmWorker;
	DataxJob job;
	IloScenario scenario = null;
	/**
	 * Built once per instance on the first lookup, after which later table and column arguments
	 * are not consulted. All three resolve methods share this field, so whichever is called first
	 * decides the kind of mapping built.
	 */
	DataxOdmForeignTableMapper.ForeignTableMappingData mapingData = null;

	public ResolveODMEForeignKey(DataxTableAdapter m) {
		this.odmWorker = (DataxOdmWorker)m.getWorker();
		this.job = m.getJob();
	}
	
	/**
	 * The unchecked cast to T is erased, so a value of the wrong type surfaces as a
	 * ClassCastException only where the caller uses it.
	 */
	@SuppressWarnings("unchecked")
	public T resolveByFirstColumnMatch(String foreignTableName, String[] columnKey, Object[] columnKeyValue, String valueColumn) throws DataxException{
		if(mapingData == null) {
			scenario = odmWorker.getScenario(job);
			mapingData = DataxOdmForeignTableMapper.getForeignTableMappingByFirstColumnMatchData(scenario, foreignTableName, columnKey, valueColumn);
		}
		
		return (T) DataxOdmForeignTableMapper.getForeignTableValueByColumnMatch(mapingData, columnKeyValue);
	}

	/**
	 * Builds the mapper's by-key data. The eval overloads do not route here; they reach resolve or
	 * resolveByFirstColumnMatch.
	 */
	@SuppressWarnings("unchecked")
	public T resolveByKey(String foreignTableName, String[] columnKey, Serializable[] columnKeyValue, String valueColumn) throws DataxException{
		if(mapingData == null) {
			scenario = odmWorker.getScenario(job);
			mapingData = DataxOdmForeignTableMapper.getForeignTableMappingByKeyData(scenario, foreignTableName, columnKey, valueColumn);
		}
		
		return (T) DataxOdmForeignTableMapper.getForeignTableValueByKey(mapingData, columnKeyValue);
	}

	/**
	 * Default lookup, taken whenever resolveByColumnMatch is false.
	 */
	@SuppressWarnings("unchecked")
	protected T resolve(String foreignTableName, String[] columnKey, Serializable[] columnKeyValue, String valueColumn) throws DataxException{
		if(mapingData == null) {
			scenario = odmWorker.getScenario(job);
			mapingData = DataxOdmForeignTableMapper.getForeignTableMappingData(scenario, foreignTableName, columnKey, valueColumn);
		}
		
		return (T) DataxOdmForeignTableMapper.getForeignTableValue(mapingData, columnKeyValue);
	}
	
	/**
	 * Dispatch point for every eval overload: true selects first-column matching, false the
	 * default mapping.
	 */
	protected T resolve(String foreignTableName, String[] columnKey, Serializable[] columnKeyValue, String valueColumn, boolean resolveByColumnMatch) throws DataxException{
		if (resolveByColumnMatch) return resolveByFirstColumnMatch(foreignTableName, columnKey, columnKeyValue, valueColumn);
		else return resolve(foreignTableName, columnKey, columnKeyValue, valueColumn);
	}

	/**
	 * Example: eval("T", "id", 7, "name") becomes resolve("T", {"id"}, {7}, "name", false).
	 */
	public T eval(String foreignTableName, String columnKey1, Serializable columnKeyValue1, String valueColumn) throws DataxException{
		return eval(foreignTableName, columnKey1, columnKeyValue1, valueColumn, false);
	}
	
	public T eval(String foreignTableName, String columnKey1, Serializable columnKeyValue1, String valueColumn, boolean resolveByColumnMatch ) throws DataxException{
		return resolve(foreignTableName, new String[] {columnKey1}, new Serializable[] {columnKeyValue1}, valueColumn, resolveByColumnMatch);
	}
	
	/**
	 * Two-key form in which key names and values are paired by position.
	 */
	public T eval(String foreignTableName, String columnKey1, Serializable columnKeyValue1, String columnKey2, Serializable columnKeyValue2, String valueColumn) throws DataxException{
		return eval(foreignTableName, columnKey1, columnKeyValue1, columnKey2, columnKeyValue2, valueColumn, false);
	}
	
	public T eval(String foreignTableName, String columnKey1, Serializable columnKeyValue1, String columnKey2, Serializable columnKeyValue2, String valueColumn, boolean resolveByColumnMatch ) throws DataxException{
		return resolve(foreignTableName, new String[] {columnKey1, columnKey2}, new Serializable[] {columnKeyValue1, columnKeyValue2}, valueColumn, resolveByColumnMatch);
	}

}
