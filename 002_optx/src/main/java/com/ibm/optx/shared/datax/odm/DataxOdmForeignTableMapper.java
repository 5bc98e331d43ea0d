/*
 * Reads one cell of an ODM scenario table, chosen by named key columns and key values. Mapping
 * data is built once per table and column and then reused for each lookup. With isKeySet true,
 * each primary key column is matched to a key name and rows are fetched by row key. With it false,
 * the key names are plain column indexes and every row is scanned. getForeignTableMappingData
 * tries the primary key mapping first and falls back to the scan mapping on DataxException;
 * getForeignTableValue picks the lookup to match. Table and column names get static prefixes,
 * shared by all callers, that must be set before mappings are built.
 */
package com.ibm.optx.shared.datax.odm;

import com.ibm.optx.shared.datax.util.DataxException;
import com.ibm.optx.shared.datax.util.DataxMessage;

import ilog.odm.datasvc.IloColumn;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloTable;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DataxOdmForeignTableMapper {
	// trace ---
	private static final Logger logger = Logger.getLogger(DataxOdmForeignTableMapper.class.getName());
	
	
	/**
	 * Prefixes are prepended to every table id and column id looked up; they start empty and apply
	 * process-wide.
	 */
	private static String odmTablePrefix="";
	private static  String odmTableColumnPrefix="";
	
	public synchronized static void setOdmeTablePrefix(String prefix) {
		odmTablePrefix=prefix;
	}
	
	public synchronized static void setOdmeTableColumnPrefix(String prefix) {
		odmTableColumnPrefix=prefix;
	}
	
	public static class ForeignTableMappingData{
		IloTable table;
		int[] keyColumnsIndexes;	// if isKeySet, table keys Indexes mapped to keyValues[ ] index
		int foreignColumnIndex;
		/**
		 * Selects the lookup: true means keyColumnsIndexes gives each key value's primary key
		 * position, and false means it holds table column indexes to compare during a scan.
		 */
		boolean isKeySet;
	}
	
	static public ForeignTableMappingData getForeignTableMappingByKeyData(IloScenario scenario, String foreignTableName, 
			String[] keyNames, String foreignColumnName) throws DataxException {
		IloTable table = scenario.getTable(odmTablePrefix+foreignTableName);
		
		// The number of key names must equal the number of primary key columns, otherwise no
		// mapping is built.
		if (table.getTableSchema().getPrimaryKeyColumns().size() != keyNames.length)
			throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.internal", 
					"ResolveODMEForeignKey issue number of keys of " + foreignTableName + " should be " + table.getTableSchema().getPrimaryKeyColumns().size());

		ForeignTableMappingData mappingData=new ForeignTableMappingData();
		mappingData.table=table;
		
		int keyIndexes[]= new int[keyNames.length];
		
		int k=0;
		// k is the position of each primary key column; the key name equal to prefix plus name
		// records that position. Example: primary key (region, id) and keyNames {id, region} give
		// keyIndexes {1, 0}.
		for (Iterator<IloColumn> keyColIter = ((List<IloColumn>) (List) table.getTableSchema()
				.getPrimaryKeyColumns()).iterator(); keyColIter.hasNext();) {
			IloColumn keyCol = keyColIter.next();
			
			boolean found=false;
			for (int i=0 ; i< keyNames.length; i++) {
				if  (keyCol.getId().equals(odmTableColumnPrefix + keyNames[i])) {
					keyIndexes[i]=k;
					found=true;
					break;
				}
			}
			// Each primary key column must match some key name; one without a match aborts the
			// mapping.
			if (!found)
				throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.internal", 
						"ResolveODMEForeignKey missing keys for " + foreignTableName + " : " + keyCol.getId());
			k++;
		}
			
		mappingData.foreignColumnIndex=table.getTableSchema().getColumnIndex(odmTableColumnPrefix + foreignColumnName);
		mappingData.keyColumnsIndexes=keyIndexes;
		mappingData.isKeySet=true;
		return mappingData;
	}
	
	static public Serializable getForeignTableValueByKey(IloScenario scenario, String foreignTableName, 
			String[] keyNames, Serializable[] keyValues, String foreignColumnName) throws DataxException {
		
		return getForeignTableValueByKey(getForeignTableMappingByKeyData(scenario,foreignTableName,keyNames, foreignColumnName), keyValues);
	}
	
	static public Serializable getForeignTableValueByKey(ForeignTableMappingData mappingData, Serializable[] keyValues) {
		return getForeignTableValueByKey(mappingData.table, mappingData.keyColumnsIndexes,keyValues ,mappingData.foreignColumnIndex);			
	}
	
	static public Serializable getForeignTableValueByKey(IloTable table, int[] keyOrder, Serializable[] keyValues, int valuesColumnIndex) {
		Serializable[] localKeyValues= new Serializable[keyOrder.length];
		for (int i=0; i< keyOrder.length; i++){
			// Puts the caller's values into primary key order: keyOrder {1, 0} and keyValues {42,
			// EU} give {EU, 42}.
			localKeyValues[keyOrder[i]]=keyValues[i];
		}
		return getForeignTableValueByKey(table, localKeyValues, valuesColumnIndex);
	}

	
	static public Serializable getForeignTableValueByKey(IloTable table, Serializable[] keyValues, int valuesColumnIndex) {
		// Any exception from building the row key or reading the row yields null, so a missing row
		// and a lookup failure look the same to callers.
		try {
			IloRow row = table.getRowAtKey(table.makeRowKey(keyValues));
			return row.getValue(valuesColumnIndex);
		} catch (Exception exc ){
			return null;
		}
	}

	static public ForeignTableMappingData getForeignTableMappingData(IloScenario scenario, String foreignTableName, 
			String[] keyNames, String foreignColumnName) throws DataxException {
		ForeignTableMappingData mappingData= null;
		try {
			mappingData=getForeignTableMappingByKeyData( scenario,  foreignTableName,
					 keyNames,  foreignColumnName);
    	} catch (DataxException e) {
    		// fallback strategy
    		logger.log(Level.SEVERE, "Downgrade to FirstColumnMatchData to extract  "+foreignTableName+"."+foreignColumnName, e);
    		// If this fallback also fails, its DataxException reaches the caller.
    		mappingData=getForeignTableMappingByFirstColumnMatchData( scenario,  foreignTableName,
       					keyNames,  foreignColumnName);
    	}
    	
		return mappingData;
	}


	//------------

	/**
	 * implemented as a FALLBACK solution to  recover the error induced  ForeignTableMapper.getForeignTableMappingByKeyData
	 * LIMITATION : do not support multiple Dataset containing the same hierarchical column name
	 * @param scenario
	 * @param foreignTableName
	 * @param keyNames
	 * @param foreignColumnName
	 * @return
	 * @throws DataxException
	 */
	static public ForeignTableMappingData getForeignTableMappingByFirstColumnMatchData(IloScenario scenario, String foreignTableName, 
			String[] keyNames, String foreignColumnName) throws DataxException {
		IloTable table = scenario.getTable(odmTablePrefix+foreignTableName);
		ForeignTableMappingData mappingData=new ForeignTableMappingData();
		mappingData.table=table;
		mappingData.keyColumnsIndexes= new int[keyNames.length];
		for (int i=0; i< keyNames.length; i++){
			// Here the index is the column's position in the table schema, not in the primary key,
			// and an unknown column fails right away.
			int keyIndex=table.getTableSchema().getColumnIndex(odmTableColumnPrefix + keyNames[i]);
			if (keyIndex <0 )  
				throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.internal", 
						"ResolveODMEForeignKey ByFirstColumnMatch not known column " + keyNames[i]);
			mappingData.keyColumnsIndexes[i]=keyIndex;
		}
		mappingData.foreignColumnIndex=table.getTableSchema().getColumnIndex(odmTableColumnPrefix + foreignColumnName);
		mappingData.isKeySet=false;
		return mappingData;
	}
	
	
	static public Serializable getForeignTableValueByColumnMatch (IloScenario scenario, String foreignTableName, 
			String[] keyNames, Object[] keyValues, String foreignColumnName) throws DataxException {
		ForeignTableMappingData mappingData= getForeignTableMappingByFirstColumnMatchData( scenario,  foreignTableName,
			 keyNames,  foreignColumnName);
		 
		return getForeignTableValueByColumnMatch( mappingData, keyValues) ;
	}

	//CAUTION this is very expensive as a full Table scan is required...
	static public Serializable getForeignTableValueByColumnMatch (ForeignTableMappingData mappingData, Object[] keyValues) throws DataxException {
		
		try {
			
			// Returns the foreign column of the first row whose key cells all equal keyValues, by
			// equals, so an Integer never matches a Long of the same value; no match returns null.
			for (Iterator<IloRow> rows = mappingData.table.getRows().iterator(); rows.hasNext(); ) {
	
				IloRow row=rows.next();
				boolean found=true;
				// The check does not stop at the first mismatch; each key column is still
				// compared.
				for (int i=0; i< mappingData.keyColumnsIndexes.length; i++){
					// A null cell value never matches.
					if (row.getValue(mappingData.keyColumnsIndexes[i]) == null
							|| !row.getValue(mappingData.keyColumnsIndexes[i]).equals(keyValues[i])) 
						found=false;
				}
				if (found) 
					return row.getValue(mappingData.foreignColumnIndex);
			}
		} catch (Exception exc ){
				// Any failure during the scan, such as keyValues shorter than the key columns, is
				// wrapped in a DataxException naming the table.
				throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.internal", 
						"ForeignTableValueByColumnMatch issue " + mappingData.table.getId(), exc);
		}
		return null;
	}
	
	static public Serializable getForeignTableValue(ForeignTableMappingData mappingData, Serializable[] keyValues) throws DataxException{
		// The lookup must match how the mapping was built, since keyColumnsIndexes means primary
		// key positions in one case and schema columns in the other.
		if (mappingData.isKeySet) {
			return getForeignTableValueByKey(mappingData, keyValues);
		} else {
			return getForeignTableValueByColumnMatch(mappingData, keyValues);
		}
	}
	
	
}
