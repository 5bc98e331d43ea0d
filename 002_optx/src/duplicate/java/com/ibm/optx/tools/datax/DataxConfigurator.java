package com.ibm.optx.tools.datax;

import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.optx.shared.datax.config.DataModelMapper;
import com.ibm.optx.shared.datax.config.DataxColMappingDef;
import com.ibm.optx.shared.datax.config.DataxColumnDef;
import com.ibm.optx.shared.datax.config.DataxConfigParser;
import com.ibm.optx.shared.datax.config.DataxConfiguration;
import com.ibm.optx.shared.datax.config.DataxMappingDef;
import com.ibm.optx.shared.datax.config.DataxTableDef;
import com.ibm.optx.shared.datax.config.xsdgen.DataType;
import com.ibm.optx.shared.datax.odm.DataxOdmUtils;
import com.ibm.optx.shared.datax.sql.DataxSQLHelper;
import com.ibm.optx.shared.datax.util.DataxException;
import com.ibm.optx.shared.datax.util.DataxMessage;
import com.ibm.optx.shared.utils.Properties;

import ilog.odm.config.adm.IloAdmUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.gmf.runtime.notation.NotationPackage;

public class DataxConfigurator implements DataModelMapper{
	static final String ODM_ADM_PATH_PROP= "odm.adm.path";
	static final String SCHEMA_CREATE_SQL="datax.schema.create.sql";
	static final String TABLES_CLEAR_SQL="datax.tables.clear.sql";
	static final String SCHEMA_DROP_SQL="datax.schema.drop.sql";
	static final String DATAX_TABLESPACE="datax.tablespace";
	DataxConfiguration cfg; // Datax configuration abstraction (built on top of input configuration, propFile, ADM).
	                        // Provides mapping to both ODM and DataX datamodels
	IloAdmUtils adm;// ADM representation of ODM data model
	private String tablespace; // SQL tablespace to associate with the schema (only one currently supported)
	DataxSQLHelper helper;
	static Logger logger= Logger.getLogger(DataxConfigurator.class.getName());

	public DataxConfigurator(DataxSQLHelper helper) {
		this.helper= helper;
	}
	
	public static void main(String[] args) throws DataxException  {
		// The ADM path is optional. Without it, only tables that need no data model, such as the
		// KPI table, can be mapped.
		String admPath= System.getProperty(ODM_ADM_PATH_PROP);
		File configDir= DataxConfiguration.getConfigDir();
		Properties props= DataxConfiguration.getProperties(configDir);
		String dataxURL= props.getProperty("datax.url", true);
		DataxSQLHelper helper= DataxSQLHelper.initializeHelper(dataxURL);
		DataxConfigurator configurator= new DataxConfigurator(helper);

		String dataxCfgPath= props.getProperty("datax.config.input", true);
		String dataxCfgFinalPath= props.getProperty("datax.config.final", true);
		String schemaCreatePath= props.getProperty(SCHEMA_CREATE_SQL, true);
		String tablesClearPath= props.getProperty(TABLES_CLEAR_SQL, true);
		String schemaDropPath= props.getProperty(SCHEMA_DROP_SQL, true);
		// The false flag lets the tablespace be absent. A null tablespace then reaches schema
		// generation.
		String tableSpace= props.getProperty(DATAX_TABLESPACE, false);
		configurator.setTableSpace(tableSpace);
		
		File inputConfig= new File(configDir, dataxCfgPath);
		// The data model is loaded before the configuration so that completion can map ODM tables
		// right away.
		if (admPath != null){
			configurator.loadApplicationDataModel(admPath);
		}
		configurator.loadConfiguration(inputConfig.getAbsolutePath(), props, true);
		          
		configurator.genSQLFiles(new File(configDir, schemaCreatePath).getAbsolutePath(), 
				new File(configDir, tablesClearPath).getAbsolutePath(), 
				new File(configDir, schemaDropPath).getAbsolutePath());
		configurator.writeConfiguration(new File(configDir, dataxCfgFinalPath).getAbsolutePath());
		logger.info("done");
	}
      
      
	/**
	 * In support of optional tablespace specification
	 * @param usingTableSpace
	 */
	private void setTableSpace(String usingTableSpace) {
		this.tablespace= usingTableSpace;
	}
	
	/** Accessor for local class variable 
	 * @return the (potentially null) tablespace used in table creation DDL
	 */
	protected String getTableSpace() {
		return this.tablespace;
	}

	/** Process the given file as a serialized EMF data model.
	 * @throws  DataxException if ADS cannot be accessed, or file cannot be loaded as an EMF model
	 */
	public void loadApplicationDataModel(String path) throws DataxException  {
        try {
            URI admUri= URI.createURI(new File(path).toURI().toString());
    		adm= loadApplicationDataModel(admUri); // cache data model
        	// If a configuration was loaded before the model, it is completed again so that the
        	// ODM mappings get resolved.
        	if (cfg != null) {
                cfg.setDataModelMapper(this);// allows updating input config, and generating SQL
                cfg.complete(true); // regenerate the already loaded configuration against the data model
            }
        } catch (IOException exc) {
     	   throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.config.internal", exc.getMessage(), exc);
        }
	}

	/**
	 * @param propFilePath is path of configuration file
	 * @param props with any property value overrides
	 * @return new processed (loaded and completed) configuration 
	 * @throws DataxException 
	 */
	public DataxConfiguration loadConfiguration(String propFilePath, Properties props, boolean addKPIETable) throws DataxException {
		cfg= new DataxConfiguration(DataxConfigParser.load(new File(propFilePath), true), props);
		cfg.setDataModelMapper(this);// allows updating input config, and generating SQL
		// The flag passed to completion is true when a data model exists or when the KPI table is
		// requested.
		cfg.complete(adm != null || addKPIETable);
		return cfg;
	}

	/** Check that the worker table and columns of a mapping exist in the ODM data model.
	 * @param mpg is mapping def currently being checked
	 * @param conf is live configuration model -- unused
	 */
	@Override
	public void check(DataxMappingDef mpg, DataxConfiguration conf) throws DataxException {

		String wkTab= mpg.getWorkerTable();
		// The KPI name is checked before the data model is used, so KPI mappings validate even
		// with no ADM loaded.
		assert wkTab != null;

		// predefined KPI table
		if (wkTab.equals("ODME_KPI")) {
			// no ODM table to check
			checkKPITable(mpg, conf);
			return; 
		}
		
		// no data model, no ODM table to check
		if (adm == null) {
			return;
		}
		// Determine table
		BaseTable tab= adm.getTableByName(wkTab);
		if (tab == null) {
			throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.config.internal", "ODM table "+wkTab+" used in mapping " + mpg.getId() +
					" cannot be find in ODM data model");
		}
		// Determine columns
		EList/*<Column> */ cols= tab.getColumns();
		// build a lookup table
		HashMap<String, Column> lookup= new HashMap<String, Column>();
		for (Object o: cols) {
			Column col= (Column )o;
			lookup.put(col.getName(), col);
		}
		for (DataxColMappingDef col: mpg.getActiveCols()) {
			String wkCol= col.getWorkerName();
			// no verification needed for constant columns
			if (wkCol == null) {
				continue;
			}
			Column odmCol= lookup.get(wkCol);
			if (odmCol == null) {
				throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.config.internal", "Column "+wkCol+" used in mapping " + mpg.getId() +
						" cannot be find in ODM table "+wkTab);
			}
			// To strengthen the validation, check that types do match
			if (!DataxOdmUtils.isCompatible(col.getColumnType(), odmCol.getDataType())) {
				throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.config.internal", "Column "+wkCol+" used in mapping " + mpg.getId() +
						" cannot be find in ODM table "+wkTab);
			}
		}			
	}

	/** Utility function supporting refactoring
	 * @param uri target model location
	 * @return IloAdmUtils corresponding to the given file system file location
	 * @throws IOException if cannot process
	 */
	private IloAdmUtils loadApplicationDataModel(URI uri) throws IOException {
		registerEcorePackages();
		Map<String, Object> options= new HashMap<String, Object>();
		// Unknown XMI features are recorded rather than rejected, so models with extra features
		// still load.
		options.put("RECORD_UNKNOWN_FEATURE", Boolean.TRUE);
		Resource resource= new XMIResourceFactoryImpl().createResource(uri)  ;
		resource.load(options);
		IloAdmUtils ads= new IloAdmUtils(resource);
		return ads;
	}
	/** Generate SQL scripts in support  of the current configuration in the standard default locations.
	 * @param sqlSchemaPath path to schema creation script
	 * @param sqlClearPath path to tables truncation script
	 * @param sqlDropPath path to schema drop script
	 */
	public void genSQLFiles(String sqlSchemaPath, String sqlClearPath, String sqlDropPath) throws DataxException {
		if (cfg == null){
			logger.severe("Cannot generate Datax schema. Datax config not loaded");
			throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.config.internal", "Cannot generate Datax schema. Datax config not loaded");
		}
		// All three scripts are generated from the same completed configuration, so it must be
		// loaded before this call.
		cfg.writeCreateSchemaSQL(sqlSchemaPath, helper, tablespace);
		cfg.writeClearTablesSQL(sqlClearPath, helper);
		cfg.writeDropSchemaSQL(sqlDropPath, helper);
	}
	
	/** Write or rewrite the property file represented in the live model.
	 * @param completedPropFile will be (re)written with current live model content
	 * @throws DataxException thrown for unknown cause (I/O exceptions mostly)
	 */

	public void writeConfiguration(String completedPropFile) throws DataxException {
		File finalCfgFile= new File(completedPropFile);
		// cfg must already be loaded, since no null check is made here.
		cfg.write(finalCfgFile);

	}
	
	private void registerEcorePackages() {
	    // Initialize the model
	    new ResourceSetImpl()
	       .getResourceFactoryRegistry().getExtensionToFactoryMap()
	       .put("dbm", new XMIResourceFactoryImpl());
	    
		// accessing eINSTANCE registers each package
		SQLSchemaPackage sqlPackage= SQLSchemaPackage.eINSTANCE;
		DatanotationPackage dataPackage= DatanotationPackage.eINSTANCE;
	    NotationPackage notePackage= NotationPackage.eINSTANCE;
	}  
	   @Override
	   public DataxTableDef mapOdmTableToDatax(String dataxTab,
	         DataxMappingDef mpg) {
	      String wkTabName= dataxTab;
	      if (mpg != null) {
	         // A worker table on the mapping overrides the passed name. The DataX name falls back
	         // to the mapping's own table.
	         if (mpg.getWorkerTable() != null) {
	            // predefined ODM table (hash resolution below)
	            wkTabName= mpg.getWorkerTable();
	         }
	         if (dataxTab == null) {
	            // predefined DataX table
	            dataxTab= mpg.getDataxTable();
	         }
	      }
	      BaseTable tab= adm != null ?adm.getTableByName(wkTabName) : null;
	      // With no data model, every table except the KPI table maps to null.
	      if (tab == null) {
	         // predefined KPI table
	         if (wkTabName.equals("ODME_KPI")) {
	            return defineKPITable(dataxTab, mpg);
	         }

	         return null;
	      }      
	      return defineTable(dataxTab, tab, mpg);
	   }

	protected DataxTableDef defineTable(String dataxTab, BaseTable tab, DataxMappingDef mpg) {
		DataxTableDef tt= new DataxTableDef(dataxTab, true);
		// The job id column is added first so it precedes every mapped column.
		tt.addJobIdColumn();
		// Map every ODM column unless the mapping disables default mapping or skips the column
		Boolean mapAllCols= mpg != null ?mpg.getMapDefault() : null;
		// A null mapDefault means map every column. Only an explicit false disables it.
		if (mapAllCols == null || mapAllCols.booleanValue()) {
			EList/*<Column> */ cols= tab.getColumns();
			for (Object o: cols) {
				Column col= (Column )o;
				String dataxColName= getDataxColName(col.getName(), mpg);
				if (dataxColName == null) {
					continue;
				}
				DataxColumnDef dc= new DataxColumnDef(dataxColName, cfg.getDataxType(col.getDataType()), 
						cfg.getTypeLength(col.getDataType()));
				tt.addColumn(dc);
			}
		}
		completeTableSchema(tt, mpg);
		cfg.getSchema().addTable(tt);
		return tt;
	}
	/** Utility function carrying over logic for odm column to DataX column mapping
	 * @param colName ODM column name
	 * @return dataX column name (or null if skipped)
	 */
	private String getDataxColName(String colName, DataxMappingDef mpg) {
		DataxColMappingDef colDef= mpg == null ? null :getColMapping(mpg, colName);
		// explicit exclusion(s)
		if (colDef != null && colDef.getSkip() != null) {
			if (colDef.getSkip()) {
				return null;
			}
		}
		// name change or default
		return colDef != null && colDef.getDataxName() != null ? colDef.getDataxName() : colName;
	}
	/** Utility function
	 * @param mpg Mapping assumed mapped to the given table
	 * @param wrkCol is worker column name
	 * @return column description
	 */
	private DataxColMappingDef getColMapping(DataxMappingDef mpg, String wrkCol) {
		for (DataxColMappingDef col: mpg.getColumnMappings()) {
			if (wrkCol.equals(col.getWorkerName())) {
				return col;
			}
		}
		return null;
	}

	/** Utility function -- should be called to augment special tables as well as standard one
	 * @param tt table definition receiving the extra columns
	 * @param mpg (possibly null) mapping declaring columns without worker column
	 */
	private void completeTableSchema(DataxTableDef tt, DataxMappingDef mpg) {
		if (mpg == null) {
			return;
		}
		for (DataxColMappingDef col: mpg.getColumnMappings()) {
			String dataxCol= col.getDataxName();
			// Add new DataX columns as needed
			if (col.getWorkerName() == null && dataxCol != null) {
				// ensure compatible type is guaranteed
				if (col.getType() != null && tt.getColumn(dataxCol) == null) {
					// The length is fixed at 1 for these added columns.
					tt.addColumn(new DataxColumnDef(dataxCol, col.getType(), 1));
				}
			}
		}
	}

	/** Define the predefined KPI table.
	 * @param dxTab is DataX table name
	 * @param mpg (possibly null) mapping 
	 * @return table definition
	 */
	protected DataxTableDef defineKPITable(String dxTab, DataxMappingDef mpg) {
		DataxTableDef tt= new DataxTableDef(dxTab, true); // Datax does not know about ODM tables (since odm.adm is missing)
		tt.addJobIdColumn();
		String dxName= getDataxColName("Name", mpg);
		if (dxName != null) {
			// The KPI name column is a string of length 256. Value and IsActive use the type's
			// default length.
			tt.addColumn(new DataxColumnDef(dxName, DataType.STRING, 256));
		}
		String dxVal= getDataxColName("Value", mpg);
		if (dxVal != null) {
			tt.addColumn(new DataxColumnDef(dxVal, DataType.DOUBLE));
		}
		String dxActive= getDataxColName("IsActive", mpg);
		if (dxActive != null) {
			tt.addColumn(new DataxColumnDef(dxActive, DataType.BOOLEAN));
		}
		completeTableSchema(tt, mpg);
		cfg.getSchema().addTable(tt);
		return tt;
	}
	/** Check that the active columns of a KPI mapping are KPI table columns.
	 * @param mpg KPI mapping being checked
	 * @param conf live configuration model -- unused
	 * @throws DataxException if a column is not a KPI table column
	 */
	protected void checkKPITable(DataxMappingDef mpg, DataxConfiguration conf) throws DataxException {
		for (DataxColMappingDef col: mpg.getActiveCols()) {
			String wrkCol= col.getWorkerName();
				// Like the generic check, constant columns need no verification.
				if (wrkCol == null) {
					continue;
				}
				boolean found= false;
				if (wrkCol.equals("Name")) {
					found= true;
				} else if (wrkCol.equals("Value")) {
					found= true;
				} else if (wrkCol.equals("IsActive")) {
					found= true;
				}
				if (!found) {
					throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.config.internal", "KPI column "+wrkCol+" used in mapping " + mpg.getId() +
							" cannot be find in ODM KPI table ");
				}
		}			
	}
}
