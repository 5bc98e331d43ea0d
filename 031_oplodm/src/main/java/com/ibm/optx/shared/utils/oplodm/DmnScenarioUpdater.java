package com.ibm.optx.shared.utils.oplodm;

import com.ibm.optx.shared.utils.oplodm.mapping.CpsOplToRMMappingHandler;
import com.ibm.optx.shared.utils.oplodm.mapping.CustomMappingDefinition;
import com.ibm.optx.shared.utils.oplodm.mapping.CustomMappingDefinition.CompositeFieldMapping;
import com.ibm.optx.shared.utils.oplodm.mapping.Mapper;
import com.ibm.optx.shared.utils.oplodm.mapping.MappingDefinition;
import com.ibm.optx.shared.utils.oplodm.mapping.MappingDefinitionsList;

import ilog.concert.cppimpl.concert_wrapJNI;
import ilog.odm.dataproc.datasource.IloAbstractScenarioUpdater;
import ilog.odm.dataproc.xml.datasources.IloHelper;
import ilog.odm.datasvc.IloColumn;
import ilog.odm.datasvc.IloDataServiceContext;
import ilog.odm.datasvc.IloForeignKey;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloTable;
import ilog.odm.datasvc.IloTemplateInstance;
import ilog.opl.IloOplElement;
import ilog.opl.IloOplModel;
import ilog.opl.IloOplModelDefinition;
import ilog.oplodm.util.IloReportHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class is an implementation of the
 * {@link IloAbstractScenarioUpdater scenario updater} which writes the data
 * of an Opl Model into the tables of a Decision Management Scenario.
 * 
 * After the tables have been written, the foreign key columns of tables mapped
 * with a custom mapping definition are filled by looking up, in the referenced
 * tables, the rows whose opl primary key fields match the values of the opl
 * element.
 * 
 * @see IloAbstractScenarioUpdater
 */

public class DmnScenarioUpdater extends IloAbstractScenarioUpdater {
	private IloReportHandler _reportHandler;
	private IloOplModel oplModel = null;
	private MappingDefinitionsList mappingDefs = null;

	private Logger log = Logger.getLogger(this.getClass().getName());

	public DmnScenarioUpdater(IloOplModel oplModel, MappingDefinitionsList mappingDefs, boolean adviseMultithreadedModel) {
		super(adviseMultithreadedModel);
		this.oplModel = oplModel;
		this.mappingDefs = mappingDefs;

	}

	public void setReportHandler(IloReportHandler reportHandler) {
		_reportHandler = reportHandler;
	}

	@Override
	public void updateScenario(IloScenario scenario,
			IloTemplateInstance childScenarioAlias,
			IloDataServiceContext context) throws Exception {
		if (oplModel.hasPublishers()) {
			_reportHandler.warning("warning_opl_datasource_had_publishers");
		}
		if (mappingDefs != null) {
			scenario.beginModifications();
			for (MappingDefinition def : mappingDefs.getMappings()) {
				// Mappings of type 1 are neither emptied here nor written below; every other
				// OPL-to-RM table is cleared so the write starts from no rows.
				if (def.isOplToRM() && def.getMappingType() != 1) {
					log.log(Level.FINE, "emptying table " + def.getTableID());
					IloTable iloTable = scenario.getTable(IloHelper.makeFullAppId(scenario.getSchemaCatalog(),
							def.getTableID()));
					iloTable.removeAllRows();
				}
			}
			IloOplModelDefinition modelDef = oplModel.getModelDefinition();
			CpsOplToRMMappingHandler mapping = new CpsOplToRMMappingHandler(modelDef, _reportHandler, null);
			mapping.addMappings(mappingDefs);
			mapping.setTableContainer(scenario);
			mapping.setOplModel(oplModel);
			// The string cache is only enabled while the tables are written, and the outer finally
			// always disables it and ends the scenario modifications, even when a write throws.
			concert_wrapJNI.enableStringCache();
			try {
				List<Mapper> datasetTableMappings = new ArrayList<Mapper>();
				for (MappingDefinition def : mappingDefs.getMappings()) {
					if (def.isOplToRM()) {
						if (!def.isSubMapping() && def.getMappingType() != 1) {
							IloOplElement e = oplModel.getElement(def.getOplElementName());
							if (modelDef.getElementDefinition(def.getOplElementName()).isInternalData()) {
								Mapper m = mapping.getMapper(e, false);
								if (m != null) {
									datasetTableMappings.add(m);
									String tableId = IloHelper.makeFullAppId(
											scenario.getSchemaCatalog(), m.getMappingDef().getTableID());
									IloTable iloTable = scenario.getTable(tableId);
									log.log(Level.FINE, "importing table " + tableId);
									try {
										// endModifications is in a finally so the table is always
										// closed, even if the write fails.
										iloTable.beginModifications(false);
										mapping.write(e);
									} finally {
										iloTable.endModifications();
									}
									commitIfNeeded(scenario, iloTable);
								}
							}
						}
					}
				}
				// The index is built only after every table has been written, so referenced tables
				// already hold the rows just imported; tables with no rows get no entry in the
				// returned map.
				final Map<IloTable, TableOplPrimaryKey> sheetOplByPKs = indexRelevantTablesBasedOnOplPrimaryKeys(scenario, datasetTableMappings);
				for (Mapper m : datasetTableMappings) {
					String tableId = IloHelper.makeFullAppId(scenario.getSchemaCatalog(), m.getMappingDef().getTableID());
					IloTable iloTable = scenario.getTable(tableId);
					log.log(Level.FINE, "Calculating Foreign Keys for table " + tableId);
					try {
						iloTable.beginModifications(false);
						MappingDefinition mappingDef = m.getMappingDef();
						if (mappingDef instanceof CustomMappingDefinition) {
							// An empty table has no foreign keys to fill, so the lookup work is
							// skipped.
							if (iloTable.getRows().size() > 0) {
								CustomMappingDefinition cMapping = (CustomMappingDefinition) mappingDef;
								Set<IloTable> referencedTables = getSetOfReferencedTables(scenario, m);
								for (IloTable referencedTable : referencedTables) {
									// Each referenced table comes from the same foreign key walk
									// that built the index, and only tables with rows were
									// indexed.
									TableOplPrimaryKey tblOplPrimaryKey = sheetOplByPKs.get(referencedTable);
									if (tblOplPrimaryKey == null) {
										continue;
									}
									Map<String, CompositeFieldMapping[]> tmpMap = getOplFieldsForFieldsIdByRootTableFK(
											scenario, iloTable, referencedTable, cMapping, tblOplPrimaryKey.oplPKFieldsId);
									Collection<CompositeFieldMapping[]> compositeFieldMappers = tmpMap.values();
									Map<CompositeFieldMapping[], int[]> odmSourceColumnsInRootTableByCompositeFieldMappers = new HashMap<CompositeFieldMapping[], int[]>();
									Map<CompositeFieldMapping[], int[]> odmTargetColumnsInReferencedTableByCompositeFieldMappers = new HashMap<CompositeFieldMapping[], int[]>();
									for (CompositeFieldMapping[] compositeFieldMapping : compositeFieldMappers) {
										// Every mapping of the tuple starts with the same key, so any
										// filled slot gives its columns.
										CompositeFieldMapping firstMapping = compositeFieldMapping[0];
										for (int i = 1; firstMapping == null; i++) {
											firstMapping = compositeFieldMapping[i];
										}
										int[] odmSourceColumnsInRootTable = getODMSourceColumnsInRootTable(iloTable,
												firstMapping);
										int[] odmTargetColumnsInReferencedTable = getODMTargetColumnsInReferencedTable(
												scenario, iloTable, firstMapping);
										odmSourceColumnsInRootTableByCompositeFieldMappers.put(compositeFieldMapping,
												odmSourceColumnsInRootTable);
										odmTargetColumnsInReferencedTableByCompositeFieldMappers.put(
												compositeFieldMapping, odmTargetColumnsInReferencedTable);
									}
									// The OPL foreign key values of a row are read once and reused
									// for every composite field mapping.
									for (IloRow row : (Collection<IloRow>) iloTable.getRows()) {
										Object[] mapperStateRow = mapping.getOplFKFieldValues(cMapping, row);
										for (CompositeFieldMapping[] compositeFieldMapping : compositeFieldMappers) {
											int[] odmSourceColumnsInRootTable = odmSourceColumnsInRootTableByCompositeFieldMappers
													.get(compositeFieldMapping);
											int[] odmTargetColumnsInReferencedTable = odmTargetColumnsInReferencedTableByCompositeFieldMappers
													.get(compositeFieldMapping);
											// The searched key has the same field order as the
											// index keys, so equals can compare it position by
											// position.
											OplPrimaryKey searchedPK = new OplPrimaryKey(compositeFieldMapping.length);
											for (int i = 0; i < compositeFieldMapping.length; i++) {
												// An indexed field that no mapping of this key names
												// matches any value.
												searchedPK.pkFieldsValue[i] = compositeFieldMapping[i] == null ? OplPrimaryKey.ANY_VALUE
														: mapperStateRow[compositeFieldMapping[i].getFieldMapperIndex()];
											}
											// The hash is computed here, after all values are set;
											// computing it earlier would hash the empty array and
											// the lookup would miss.
											searchedPK.validate();
											IloRow referencedRow = tblOplPrimaryKey.getRowForOplPK(searchedPK);
											// Source and target column arrays are paired by
											// position, so the value of the i-th target column
											// goes into the i-th source column.
											for (int i = 0; i < odmSourceColumnsInRootTable.length; i++) {
												Serializable cellValue = referencedRow
														.getValue(odmTargetColumnsInReferencedTable[i]);
												row.setValue(odmSourceColumnsInRootTable[i], cellValue);
											}
										}

									}
								}
							}
						}
					} finally {
						iloTable.endModifications();
					}

				}
			} finally {
				concert_wrapJNI.disableStringCache();
				scenario.endModifications();
			}
		}
	}

	/**
	 * Calculate the list of fields of the opl primary key collection for each composite
	 * field mapping is linked to the tableOrColumn (end of the fk field mapping) with the
	 * current table as root table.
	 * 
	 * @param scenario
	 * @param currentTable is the implicit root table, since it is the table fk that define
	 *            the relation (source => target), the current table is the source.
	 * @param tableOrColumn
	 * @param mappings
	 * @param oplPKFieldsId contains all the root field ids of the opl data table.
	 * @return each tuple of CompositeFieldMapping[] contains subset
	 *         of fields that define the joining foreign key from the table to
	 *         the tableOrColumn
	 *         those tuples are keyed by their first fkId
	 */
	private Map<String, CompositeFieldMapping[]> getOplFieldsForFieldsIdByRootTableFK(IloScenario scenario,
			IloTable currentTable, IloTable tableOrColumn, CustomMappingDefinition mappings, String[] oplPKFieldsId) {
		// Tuples are keyed by the first foreign key id, so mappings that start with the same key
		// share one tuple.
		Map<String, CompositeFieldMapping[]> result = new HashMap<String, CompositeFieldMapping[]>();
		for (int i = 0, n = mappings.getNbCompositeFieldMappers(); i < n; i++) {
			CompositeFieldMapping mapping = mappings.getCompositeFieldMappingForIndex(i);
			String columnName = mapping.getColumnOrTableID();

			String fkId = mapping.getFkIds()[0];
			if (getTargetTable(scenario, currentTable, mapping) == tableOrColumn) {
				CompositeFieldMapping[] tuple = result.get(fkId);
				if (tuple == null) {
					// The tuple has one slot per indexed field; a slot stays null when no mapping
					// of this key names that field.
					tuple = new CompositeFieldMapping[oplPKFieldsId.length];
					result.put(fkId, tuple);
				}
				for (int j = 0; j < oplPKFieldsId.length; j++) {
					// A mapping whose column id matches no indexed field is left out of the tuple.
					if (columnName.equals(oplPKFieldsId[j])) {
						tuple[j] = mapping;
						break;
					}
				}
			}
		}
		return result;
	}

	/**
	 * @param iloTable
	 * @param firstCompositeFieldMapping
	 * @return the literal index of the odm source columns involved composite mapping definition in
	 *         the correct order as declared in the mapping definition.
	 */
	private int[] getODMSourceColumnsInRootTable(IloTable iloTable,
			CompositeFieldMapping firstCompositeFieldMapping) {
		String[] fks = firstCompositeFieldMapping.getFkIds();
		// Returns null when the mapping has no foreign keys.
		if (fks == null || fks.length == 0) {
			return null;
		}
		String fkId = fks[0];

		// Only the first foreign key matters here, since it is the one that leaves the root table.
		List<IloColumn> referencedSourceColumns = iloTable.getTableSchema().getForeignKey(fkId).getSourceColumns();
		IloColumn[] foreignKeyColumns = referencedSourceColumns
				.toArray(new IloColumn[referencedSourceColumns.size()]);
		int[] referencedRootfieldsIndex = new int[foreignKeyColumns.length];
		for (int i = 0; i < foreignKeyColumns.length; i++) {
			referencedRootfieldsIndex[i] = iloTable.getTableSchema().getColumnIndex(foreignKeyColumns[i].getId());
		}
		return referencedRootfieldsIndex;
	}
	/**
	 * @param scenario
	 * @param currentTable
	 * @param firstCompositeFieldMapping
	 * @return the literal index of the odm target columns involved composite mapping definition in
	 *         the correct order as declared in the mapping definition.
	 */
	private int[] getODMTargetColumnsInReferencedTable(IloScenario scenario, IloTable currentTable,
			CompositeFieldMapping firstCompositeFieldMapping) {
		String[] fks = firstCompositeFieldMapping.getFkIds();
		if (fks == null || fks.length == 0) {
			return null;
		}
		IloTable tblIterator = currentTable;
		IloForeignKey lastFk = null;
		// The chain is followed key by key; each key id is looked up in the schema of the table
		// reached so far.
		for (int i = 0; i < fks.length; i++) {
			String fkId = fks[i];
			lastFk = tblIterator.getTableSchema().getForeignKey(fkId);
			tblIterator = scenario.getTable(lastFk.getTargetTableSchema().getId());
		}
		// The target columns belong to the last key of the chain, so their indexes are taken from
		// the last table reached, not the root table.
		List<IloColumn> referencedSourceColumns = lastFk.getTargetColumns();
		IloColumn[] foreignKeyColumns = referencedSourceColumns
				.toArray(new IloColumn[referencedSourceColumns.size()]);
		int[] referencedRootfieldsIndex = new int[foreignKeyColumns.length];
		for (int i = 0; i < foreignKeyColumns.length; i++) {
			referencedRootfieldsIndex[i] = tblIterator.getTableSchema().getColumnIndex(foreignKeyColumns[i].getId());
		}
		return referencedRootfieldsIndex;
	}

	/**
	 * Return the target table following the chained fkId in current table context
	 * 
	 * @param scenario
	 * @param currentTable
	 * @param compositeFieldMapping
	 * @return the target table of the fks collection
	 */
	private IloTable getTargetTable(IloScenario scenario, IloTable currentTable,
			CompositeFieldMapping compositeFieldMapping) {
		String[] fks = compositeFieldMapping.getFkIds();
		// Returns null when there are no foreign keys, which never equals a referenced table in
		// the caller.
		if (fks == null || fks.length == 0) {
			return null;
		}
		IloTable tblIterator = currentTable;
		IloForeignKey lastFk = null;
		for (int i = 0; i < fks.length; i++) {
			String fkId = fks[i];
			lastFk = tblIterator.getTableSchema().getForeignKey(fkId);
			tblIterator = scenario.getTable(lastFk.getTargetTableSchema().getId());
		}
		return tblIterator;
	}
	/**
	 * Follow the foreign keys of the composite field mappings of the mapping
	 * definition and build a set of all the tables they lead to (starting from
	 * the table of the mapper)
	 * 
	 * @param scenario
	 * @param mapper
	 * @return table set
	 */
	private Set<IloTable> getSetOfReferencedTables(IloScenario scenario, Mapper mapper) {
		Map<IloTable, Set<String>> mapOfRelevantTableId = new HashMap<IloTable, Set<String>>();
		MappingDefinition mappingDef = mapper.getMappingDef();
		if (mappingDef instanceof CustomMappingDefinition) {
			CustomMappingDefinition cMapping = (CustomMappingDefinition) mappingDef;
			IloTable scenarioTable = scenario.getTable(
					IloHelper.makeFullAppId(scenario.getSchemaCatalog(), mapper.getMappingDef().getTableID()));
			for (int i = 0, n = cMapping.getNbCompositeFieldMappers(); i < n; i++) {
				CompositeFieldMapping compositeFieldMapping = cMapping.getCompositeFieldMappingForIndex(i);
				updateSetOfRelevantTablesToIndex(scenario, compositeFieldMapping, 0 /*
																					 * iFk
																					 */,
						scenarioTable, mapOfRelevantTableId);
			}

		}
		// Only the tables are needed here; the collected field names are dropped.
		return mapOfRelevantTableId.keySet();
	}

	/**
	 * Follow the foreign keys of the composite field mappings of the given
	 * mappers, collect the tables they lead to with the fields used in each of
	 * them, and index the rows of every non-empty table by the values of those
	 * fields.
	 * 
	 * @param scenario
	 * @param mappers
	 * @return the row index by opl primary key, keyed by table
	 */
	private Map<IloTable, TableOplPrimaryKey> indexRelevantTablesBasedOnOplPrimaryKeys(IloScenario scenario,
			List<Mapper> mappers) {
		Map<IloTable, Set<String>> mapOfRelevantTableId = new HashMap<IloTable, Set<String>>();
		for (Mapper m : mappers) {
			MappingDefinition mappingDef = m.getMappingDef();
			if (mappingDef instanceof CustomMappingDefinition) {
				CustomMappingDefinition cMapping = (CustomMappingDefinition) mappingDef;
				String tableId = IloHelper.makeFullAppId(scenario.getSchemaCatalog(), m.getMappingDef().getTableID());
				IloTable scenarioTable = scenario.getTable(tableId);
				log.log(Level.FINE, "Calculating list of tables to index based on Opl Primary Keys, and root table:"
						+ tableId);
				for (int i = 0, n = cMapping.getNbCompositeFieldMappers(); i < n; i++) {
					CompositeFieldMapping compositeFieldMapping = cMapping.getCompositeFieldMappingForIndex(i);
					updateSetOfRelevantTablesToIndex(scenario, compositeFieldMapping, 0 /*
																						 * iFk
																						 */,
							scenarioTable, mapOfRelevantTableId);
				}

			}
		}
		Map<IloTable, TableOplPrimaryKey> sheetOplByPKs = new HashMap<IloTable, TableOplPrimaryKey>();
		for (IloTable scenarioTable : mapOfRelevantTableId.keySet()) {
			log.log(Level.FINE, "Calculating indexing based on Opl Primary Keys for table:" + scenarioTable.getId());
			Set<String> relevantFkNames = mapOfRelevantTableId.get(scenarioTable);
			// The order of this array, taken from a hash set, sets the order of the values in
			// every key of this table and must be reused for lookups.
			String[] oplPKFieldsId = relevantFkNames.toArray(new String[relevantFkNames.size()]);
			if (scenarioTable.getRows().size() > 0) {
				int[] oplPKfieldsIndex = new int[oplPKFieldsId.length];
				for (int i = 0; i < oplPKFieldsId.length; i++) {
					oplPKfieldsIndex[i] = scenarioTable.getTableSchema().getColumnIndex(oplPKFieldsId[i]);
				}
				TableOplPrimaryKey tableOplPKs = new TableOplPrimaryKey(scenarioTable, oplPKFieldsId);
				sheetOplByPKs.put(scenarioTable, tableOplPKs);
				for (IloRow row : (Collection<IloRow>) scenarioTable.getRows()) {
					OplPrimaryKey primaryKey = new OplPrimaryKey(oplPKFieldsId.length);
					for (int i = 0; i < oplPKFieldsId.length; i++) {
						primaryKey.pkFieldsValue[i] = row.getValue(oplPKfieldsIndex[i]);
					}
					primaryKey.validate();
					// Rows with equal key values overwrite each other, so the last row read wins.
					tableOplPKs.addIndexedRow(primaryKey, row);
				}
			}
		}
		return sheetOplByPKs;
	}

	/**
	 * Build the relation tableToFields recursively through the collection of FK that must
	 * be followed at the root of a compositeFieldMapping
	 * 
	 * @param scenario
	 * @param compositeFieldMapping
	 * @param iFkCounter
	 * @param scenarioTable
	 * @param tableToFields
	 */
	private void updateSetOfRelevantTablesToIndex(IloScenario scenario,
			CompositeFieldMapping compositeFieldMapping, int iFkCounter, IloTable scenarioTable,
			Map<IloTable, Set<String>> tableToFields) {
		String[] fks = compositeFieldMapping.getFkIds();
		// Recursion depth equals the number of foreign keys; once they are used up the table
		// reached is the one holding the field.
		if (iFkCounter < fks.length) {
			String fkName = fks[iFkCounter];
			IloForeignKey fk = scenarioTable.getTableSchema().getForeignKey(fkName);
			String referencedTabledId = fk.getTargetTableSchema().getId();
			IloTable referencedTable = scenario.getTable(referencedTabledId);
			updateSetOfRelevantTablesToIndex(scenario, compositeFieldMapping, iFkCounter + 1 /*
																							 * iFk
																							 */,
					referencedTable, tableToFields);
		} else {
			// this is a field
			Set<String> set = tableToFields.get(scenarioTable);
			if (set == null) {
				set = new HashSet<String>();
				tableToFields.put(scenarioTable, set);
			}
			// Several mappings naming the same field of the same table add it only once.
			set.add(compositeFieldMapping.getColumnOrTableID());
		}
	}
	
	
	/**
	 * Key built from the values of the OPL fields of a row; the hash is cached and must be
	 * refreshed through validate after the values change.
	 */
	private static class OplPrimaryKey {
		static final Object ANY_VALUE = new Object();
		Object[] pkFieldsValue;
		int hashCode;
		boolean isValid = false;
		
		public OplPrimaryKey(int nbFields) {
			super();
			this.pkFieldsValue = new Object[nbFields];
			invalidate();
		}

		public boolean equals(Object obj) {
			// A key with no fields falls back to identity, so two such keys never match unless
			// they are the same object.
			if (pkFieldsValue == null || (pkFieldsValue.length == 0)) {
				return super.equals(obj);
			}
			if (obj instanceof OplPrimaryKey) {
				OplPrimaryKey other = (OplPrimaryKey) obj;
				if (other.pkFieldsValue == null || (other.pkFieldsValue.length != pkFieldsValue.length)) {
					return false;
				}
				// Values are compared position by position, with two nulls counting as equal; ANY_VALUE
				// in this key matches any value.
				for (int i = 0; i < pkFieldsValue.length; i++) {
					Object thisObj = pkFieldsValue[i];
					Object otherObj = other.pkFieldsValue[i];
					if (thisObj == ANY_VALUE) {
						continue;
					}
					if (thisObj == null) {
						if (otherObj != null) {
							return false;
						}
					} else {
						if (otherObj == null) {
							return false;
						}
						if (!thisObj.equals(otherObj)) {
							return false;
						}
					}
				}
				return true;
			} else {
				return false;
			}
		}

		public int hashCode() {
			// A key that was never validated recomputes its hash on each call.
			if(!isValid) {
				refreshHashCode();
			}
			return hashCode;
		}

		private void refreshHashCode() {
			if (pkFieldsValue == null || (pkFieldsValue.length == 0)) {
				hashCode = super.hashCode();
			} else {
				hashCode = 0;
				for (int i = 0; i < pkFieldsValue.length; i++) {
					Object thisObj = pkFieldsValue[i];
					// XOR makes the hash independent of field order, and equal values cancel out:
					// the values 7 and 7 give 7 ^ 7 = 0. Equality still checks each position.
					hashCode ^= (thisObj == null ? 0 : thisObj.hashCode());

				}
			}
		}
		private void validate() {
			refreshHashCode();
			isValid = true;
		}
		private void invalidate() {
			isValid = false;
		}
	}

	/**
	 * Row index of one referenced table, keyed by the values of its fields in the order of
	 * oplPKFieldsId.
	 */
	private static class TableOplPrimaryKey {

		Map<OplPrimaryKey, IloRow> rowByOplPK = new HashMap<OplPrimaryKey, IloRow>();
		String[] oplPKFieldsId;

		public TableOplPrimaryKey(IloTable table, String[] oplPKFieldsId) {
			super();
			// The table argument is not stored; only the field ids are kept.
			this.oplPKFieldsId = oplPKFieldsId;
		}
		void addIndexedRow(OplPrimaryKey key, IloRow row) {
			rowByOplPK.put(key, row);
		}
		IloRow getRowForOplPK(OplPrimaryKey oplPK) {
			IloRow row = rowByOplPK.get(oplPK);
			// A key holding ANY_VALUE has another hash than the rows it matches, so it is compared
			// with each indexed key.
			if (row == null && Arrays.asList(oplPK.pkFieldsValue).contains(OplPrimaryKey.ANY_VALUE)) {
				for (Map.Entry<OplPrimaryKey, IloRow> entry : rowByOplPK.entrySet()) {
					if (oplPK.equals(entry.getKey())) {
						return entry.getValue();
					}
				}
			}
			return row;
		}
	}

}
